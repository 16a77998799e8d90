package com.tech.tracing.user.buyuserlib;

public final class R {
  public static final class attr {
    public static final int font = 2130968963;
    
    public static final int fontProviderAuthority = 2130968965;
    
    public static final int fontProviderCerts = 2130968966;
    
    public static final int fontProviderFetchStrategy = 2130968967;
    
    public static final int fontProviderFetchTimeout = 2130968968;
    
    public static final int fontProviderPackage = 2130968969;
    
    public static final int fontProviderQuery = 2130968970;
    
    public static final int fontStyle = 2130968972;
    
    public static final int fontWeight = 2130968974;
  }
  
  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
  }
  
  public static final class color {
    public static final int notification_action_color_filter = 2131100014;
    
    public static final int notification_icon_bg_color = 2131100015;
    
    public static final int notification_material_background_media_default_color = 2131100016;
    
    public static final int primary_text_default_material_dark = 2131100021;
    
    public static final int ripple_material_light = 2131100031;
    
    public static final int secondary_text_default_material_dark = 2131100034;
    
    public static final int secondary_text_default_material_light = 2131100035;
  }
  
  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165313;
    
    public static final int compat_button_inset_vertical_material = 2131165314;
    
    public static final int compat_button_padding_horizontal_material = 2131165315;
    
    public static final int compat_button_padding_vertical_material = 2131165316;
    
    public static final int compat_control_corner_material = 2131165317;
    
    public static final int notification_action_icon_size = 2131165584;
    
    public static final int notification_action_text_size = 2131165585;
    
    public static final int notification_big_circle_margin = 2131165586;
    
    public static final int notification_content_margin_start = 2131165587;
    
    public static final int notification_large_icon_height = 2131165588;
    
    public static final int notification_large_icon_width = 2131165589;
    
    public static final int notification_main_column_padding_top = 2131165590;
    
    public static final int notification_media_narrow_margin = 2131165591;
    
    public static final int notification_right_icon_size = 2131165592;
    
    public static final int notification_right_side_padding_top = 2131165593;
    
    public static final int notification_small_icon_background_padding = 2131165594;
    
    public static final int notification_small_icon_size_as_large = 2131165595;
    
    public static final int notification_subtext_size = 2131165596;
    
    public static final int notification_top_pad = 2131165597;
    
    public static final int notification_top_pad_large_text = 2131165598;
  }
  
  public static final class drawable {
    public static final int notification_action_background = 2131231377;
    
    public static final int notification_bg = 2131231378;
    
    public static final int notification_bg_low = 2131231379;
    
    public static final int notification_bg_low_normal = 2131231380;
    
    public static final int notification_bg_low_pressed = 2131231381;
    
    public static final int notification_bg_normal = 2131231382;
    
    public static final int notification_bg_normal_pressed = 2131231383;
    
    public static final int notification_icon_background = 2131231384;
    
    public static final int notification_template_icon_bg = 2131231385;
    
    public static final int notification_template_icon_low_bg = 2131231386;
    
    public static final int notification_tile_bg = 2131231387;
    
    public static final int notify_panel_notification_icon_bg = 2131231388;
  }
  
  public static final class id {
    public static final int action0 = 2131296311;
    
    public static final int action_container = 2131296322;
    
    public static final int action_divider = 2131296324;
    
    public static final int action_image = 2131296325;
    
    public static final int action_text = 2131296332;
    
    public static final int actions = 2131296333;
    
    public static final int async = 2131296564;
    
    public static final int blocking = 2131296598;
    
    public static final int cancel_action = 2131296619;
    
    public static final int chronometer = 2131296634;
    
    public static final int end_padder = 2131296750;
    
    public static final int forever = 2131296799;
    
    public static final int icon = 2131296830;
    
    public static final int icon_group = 2131296831;
    
    public static final int info = 2131296850;
    
    public static final int italic = 2131296858;
    
    public static final int line1 = 2131296982;
    
    public static final int line3 = 2131296983;
    
    public static final int media_actions = 2131297180;
    
    public static final int normal = 2131297246;
    
    public static final int notification_background = 2131297249;
    
    public static final int notification_main_column = 2131297250;
    
    public static final int notification_main_column_container = 2131297251;
    
    public static final int right_icon = 2131297334;
    
    public static final int right_side = 2131297335;
    
    public static final int status_bar_latest_event_content = 2131297459;
    
    public static final int text = 2131297494;
    
    public static final int text2 = 2131297495;
    
    public static final int time = 2131297521;
    
    public static final int title = 2131297522;
  }
  
  public static final class integer {
    public static final int cancel_button_image_alpha = 2131361796;
    
    public static final int google_play_services_version = 2131361800;
    
    public static final int status_bar_notification_info_maxnum = 2131361814;
  }
  
  public static final class layout {
    public static final int notification_action = 2131493156;
    
    public static final int notification_action_tombstone = 2131493157;
    
    public static final int notification_media_action = 2131493158;
    
    public static final int notification_media_cancel_action = 2131493159;
    
    public static final int notification_template_big_media = 2131493160;
    
    public static final int notification_template_big_media_custom = 2131493161;
    
    public static final int notification_template_big_media_narrow = 2131493162;
    
    public static final int notification_template_big_media_narrow_custom = 2131493163;
    
    public static final int notification_template_custom_big = 2131493164;
    
    public static final int notification_template_icon_group = 2131493165;
    
    public static final int notification_template_lines_media = 2131493166;
    
    public static final int notification_template_media = 2131493167;
    
    public static final int notification_template_media_custom = 2131493168;
    
    public static final int notification_template_part_chronometer = 2131493169;
    
    public static final int notification_template_part_time = 2131493170;
  }
  
  public static final class string {
    public static final int app_name = 2131820634;
    
    public static final int common_google_play_services_unknown_issue = 2131820690;
    
    public static final int status_bar_notification_info_overflow = 2131820947;
  }
  
  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131886443;
    
    public static final int TextAppearance_Compat_Notification_Info = 2131886444;
    
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131886445;
    
    public static final int TextAppearance_Compat_Notification_Line2 = 2131886446;
    
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131886447;
    
    public static final int TextAppearance_Compat_Notification_Media = 2131886448;
    
    public static final int TextAppearance_Compat_Notification_Time = 2131886449;
    
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131886450;
    
    public static final int TextAppearance_Compat_Notification_Title = 2131886451;
    
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131886452;
    
    public static final int Widget_Compat_NotificationActionContainer = 2131886683;
    
    public static final int Widget_Compat_NotificationActionText = 2131886684;
  }
  
  public static final class styleable {
    public static final int[] FontFamily;
    
    public static final int FontFamilyFont_android_font = 0;
    
    public static final int FontFamilyFont_android_fontStyle = 2;
    
    public static final int FontFamilyFont_android_fontVariationSettings = 4;
    
    public static final int FontFamilyFont_android_fontWeight = 1;
    
    public static final int FontFamilyFont_android_ttcIndex = 3;
    
    public static final int[] FontFamilyFont = new int[] { 16844082, 16844083, 16844095, 16844143, 16844144, 2130968963, 2130968972, 2130968973, 2130968974, 2130969609 };
    
    public static final int FontFamilyFont_font = 5;
    
    public static final int FontFamilyFont_fontStyle = 6;
    
    public static final int FontFamilyFont_fontVariationSettings = 7;
    
    public static final int FontFamilyFont_fontWeight = 8;
    
    public static final int FontFamilyFont_ttcIndex = 9;
    
    public static final int FontFamily_fontProviderAuthority = 0;
    
    public static final int FontFamily_fontProviderCerts = 1;
    
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    
    public static final int FontFamily_fontProviderPackage = 4;
    
    public static final int FontFamily_fontProviderQuery = 5;
    
    public static final int FontFamily_fontProviderSystemFontFamily = 6;
    
    static {
      FontFamily = new int[] { 2130968965, 2130968966, 2130968967, 2130968968, 2130968969, 2130968970, 2130968971 };
    }
  }
}
