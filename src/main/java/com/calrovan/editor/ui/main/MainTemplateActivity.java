package com.calrovan.editor.ui.main;

import app.androidx.AnimUtils;
import app.androidx.Analytics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import app.androidx.LifecycleHelper;
import kotlin.jvm.functions.Function0;
import kotlin.LazyKt;
import kotlin.Lazy;
import app.androidx.MainPage;
import kotlin.collections.MapsKt;
import kotlin.Metadata;
import app.androidx.MyContent;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import com.calrovan.editor.ui.mycontent.SelectCreationsIf;
import org.greenrobot.eventbus.Subscribe;
import kotlin.TuplesKt;
import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.AndroidViewModel;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.gyf.immersionbar.ImmersionBar;
import com.calrovan.editor.R;
import com.calrovan.editor.base.BaseActivity;
import com.calrovan.editor.base.BaseFragment;
import com.calrovan.editor.base.EmptyViewModel;
import com.calrovan.editor.base.SimpleDialogFragment;
import com.calrovan.editor.databinding.ActivityMainTemplateBinding;
import com.calrovan.editor.databinding.FragmentSubscriptionSucBinding;
import com.calrovan.editor.ui.batchmode.BatchModeFragment;
import com.calrovan.editor.ui.mycontent.MyContentFragment;
import com.calrovan.editor.ui.subscription.SubscriptionSucDialog;

import org.greenrobot.eventbus.ThreadMode;

@Metadata(
   d1 = {"\0a\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0010\u0011\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000b\n\0\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\b\u0003\n\u0002\u0010\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0018\u0002\n\u0002\b\u0002*\u0001\u0016\u0018\0 '2\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001:\u0001'B\u0005\u00a2\u0006\u0002\u0010\u0004J\u0010\u0010\u0018\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001bH\u0007J\u0010\u0010\u001c\u001a\u00020\u00192\u0006\u0010\u001a\u001a\u00020\u001dH\u0007J\b\u0010\u001e\u001a\u00020\u0019H\u0003J\u0012\u0010\u001f\u001a\u00020\u00192\b\u0010 \u001a\u0004\u0018\u00010!H\u0016J\u0010\u0010\"\u001a\u00020\u00192\u0006\u0010#\u001a\u00020!H\u0016J\u0012\u0010$\u001a\u00020\u00192\b\u0010%\u001a\u0004\u0018\u00010&H\u0014R1\u0010\u0005\u001a\u0018\u0012\u0014\u0012\u0012\u0012\u0006\b\u0001\u0012\u00020\b\u0012\u0006\b\u0001\u0012\u00020\t0\u00070\u00068BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\f\u0010\r\u001a\u0004\b\n\u0010\u000bR\u000e\u0010\u000e\u001a\u00020\u000fX\u0082\u000e\u00a2\u0006\u0002\n\0R\u001b\u0010\u0010\u001a\u00020\u00118BX\u0082\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0014\u0010\r\u001a\u0004\b\u0012\u0010\u0013R\u0010\u0010\u0015\u001a\u00020\u0016X\u0082\u0004\u00a2\u0006\u0004\n\u0002\u0010\u0017\u00a8\u0006("},
   d2 = {"Lcom/calrovan/editor/ui/main/MainTemplateActivity;", "Lcom/calrovan/editor/base/BaseActivity;", "Lcom/calrovan/editor/databinding/ActivityMainTemplateBinding;", "Lcom/calrovan/editor/base/EmptyViewModel;", "()V", "fragments", "", "Lcom/calrovan/editor/base/BaseFragment;", "Landroidx/viewbinding/ViewBinding;", "Landroidx/lifecycle/AndroidViewModel;", "getFragments", "()[Lcom/calrovan/editor/base/BaseFragment;", "fragments$delegate", "Lkotlin/Lazy;", "isEmpty", "", "mainAdHandler", "Lcom/calrovan/editor/ui/main/MainAdHandler;", "getMainAdHandler", "()Lcom/calrovan/editor/ui/main/MainAdHandler;", "mainAdHandler$delegate", "selectCreationsIf", "com/calrovan/editor/ui/main/MainTemplateActivity$selectCreationsIf$1", "Lcom/calrovan/editor/ui/main/MainTemplateActivity$selectCreationsIf$1;", "changePage", "", "event", "Lcom/calrovan/editor/ui/main/MainPage;", "contentPage", "Lcom/calrovan/editor/ui/main/MyContent;", "handIntent", "init", "savedInstanceState", "Landroid/os/Bundle;", "onBundle", "bundle", "onNewIntent", "intent", "Landroid/content/Intent;", "Companion", "app_release"},
   k = 1,
   mv = {1, 5, 1},
   xi = 48
)
public final class MainTemplateActivity extends BaseActivity<ActivityMainTemplateBinding, EmptyViewModel> {
   @NotNull
   public final Lazy fragmentsLazy = LazyKt.lazy((Function0)(new Function0<BaseFragment<? extends ViewBinding, ? extends AndroidViewModel>[]>() {
      @NotNull
      public final BaseFragment<? extends ViewBinding, ? extends AndroidViewModel>[] invoke() {
         BaseFragment[] fragments = new BaseFragment[3];
         fragments[0] = new MainTemplateFragment();
         fragments[1] = new BatchModeFragment();
         MyContentFragment fragment = new MyContentFragment();
         fragment.setSelectCreationsCallback(MainTemplateActivity.this.selectCreationsIf);
         fragments[2] = fragment;
         return (BaseFragment[])fragments;
      }
   }));
   @NotNull
   public final Lazy mainAdHandlerLazy = LazyKt.lazy((Function0)(new Function0<MainAdHandler>() {
      @NotNull
      public final MainAdHandler invoke() {
         return new MainAdHandler(MainTemplateActivity.this);
      }
   }));
   public boolean isEmpty = true;
   @NotNull
   public final SelectCreationsIf selectCreationsIf = new SelectCreationsIf() {
      @Override
      public void bindSelect(@NotNull Function0<Unit> clickClose, @NotNull Function0<Unit> clickDelete) {
         ViewGroup selectGroup = null;
         ActivityMainTemplateBinding groupBinding = (ActivityMainTemplateBinding)MainTemplateActivity.this.getBinding();
         if (groupBinding != null) {
            selectGroup = groupBinding.clSelectCreations;
         }

         if (selectGroup != null) {
            selectGroup.setVisibility(View.VISIBLE);
         }

         ActivityMainTemplateBinding closeBinding = (ActivityMainTemplateBinding)MainTemplateActivity.this.getBinding();
         if (closeBinding != null) {
            ImageView closeButton = closeBinding.icCloseSelect;
            if (closeButton != null) {
               closeButton.setOnClickListener(view -> {
                  clickClose.invoke();
                  ViewGroup group = null;
                  ActivityMainTemplateBinding currentBinding = (ActivityMainTemplateBinding)MainTemplateActivity.this.getBinding();
                  if (currentBinding != null) {
                     group = currentBinding.clSelectCreations;
                  }

                  if (group != null) {
                     group.setVisibility(View.GONE);
                  }
               });
            }
         }

         ActivityMainTemplateBinding binding = (ActivityMainTemplateBinding)MainTemplateActivity.this.getBinding();
         if (binding != null) {
            ImageView deleteButton = binding.icDeleteSelect;
            if (deleteButton != null) {
               deleteButton.setOnClickListener(view -> {
                  ViewGroup group = null;
                  ActivityMainTemplateBinding currentBinding = (ActivityMainTemplateBinding)MainTemplateActivity.this.getBinding();
                  if (currentBinding != null) {
                     group = currentBinding.clSelectCreations;
                  }

                  if (group != null) {
                     group.setVisibility(View.GONE);
                  }
                  clickDelete.invoke();
               });
            }
         }

      }
   };
   @NotNull
   public static final String TAG = "MainTemplateActivity";
   @NotNull
   public static final String MAIN_TAG = "MAIN";
   @NotNull
   public static final String MY_CONTENT = "MY_CONTENT";
   @NotNull
   public static final String BATCH_MODE_TAG = "BATCH_MODE";
   @NotNull
   public static final MainTemplateActivity.Companion Companion = new MainTemplateActivity.Companion((DefaultConstructorMarker)null);
   public static final int SUB_TYPE_DEFAULT = 0;
   public static final int SUB_TYPE_SUCCESS = 1;
   public static final int SUB_TYPE_RETAIN = 2;
   public static final int SUB_TYPE_FIRST_NAV = 3;
   @NotNull
   public static final String SHOW_SUB_TYPE;

   static {
      SHOW_SUB_TYPE = "show_sub_type";
   }

   private final BaseFragment<? extends ViewBinding, ? extends AndroidViewModel>[] getFragments() {
      return (BaseFragment[])this.fragmentsLazy.getValue();
   }

   private final MainAdHandler getMainAdHandler() {
      return (MainAdHandler)this.mainAdHandlerLazy.getValue();
   }

   @SuppressLint({"CheckResult"})
   private final void handIntent() {
      if (this.getIntent().getIntExtra(SHOW_SUB_TYPE, 0) == 1
              && this.getSupportFragmentManager().findFragmentByTag("first_sub_success") == null) {
         SimpleDialogFragment<FragmentSubscriptionSucBinding> fragment = new SubscriptionSucDialog();
         FragmentManager fragmentManager = this.getSupportFragmentManager();
         fragment.show(fragmentManager, "first_sub_success");
      }
   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void changePage(@NotNull MainPage event) {
      ActivityMainTemplateBinding binding = (ActivityMainTemplateBinding)this.getBinding();
      if (binding != null) {
         BottomNavigationView bottomNavigation = binding.bottomNavigation;
         bottomNavigation.setSelectedItemId(bottomNavigation.getMenu().getItem(event.getPage()).getItemId());
      }

   }

   @Subscribe(
      threadMode = ThreadMode.MAIN
   )
   public final void contentPage(@NotNull MyContent event) {
      this.isEmpty = event.isEmpty();
   }

   @Override
   public void init(@Nullable Bundle savedInstanceState) {
      ImmersionBar bar = ImmersionBar.with(this);
      bar.statusBarDarkFont(true);
      bar.init();
      LifecycleHelper.bind(this, this);
      AnimUtils.switchFragment(this, this.getFragments()[0], "MAIN", R.id.frame);
      this.getMainAdHandler().setPosition(0);
      ActivityMainTemplateBinding binding = (ActivityMainTemplateBinding)this.getBinding();
      if (binding != null) {
         BottomNavigationView bottomNavigation = binding.bottomNavigation;
         if (bottomNavigation != null) {
            bottomNavigation.setOnNavigationItemSelectedListener(item -> {
               boolean handled;
               if (item.getItemId() == R.id.batch_mode) {
                  Analytics.logEvent("batchmode_tab_show");
                  Analytics.logEventOnly("batchmode_tab_show");
                  AnimUtils.switchFragment(MainTemplateActivity.this, MainTemplateActivity.this.getFragments()[1], "BATCH_MODE", R.id.frame);
                  MainTemplateActivity.this.getMainAdHandler().setPosition(1);
                  handled = true;
               } else if (item.getItemId() == R.id.find) {
                  AnimUtils.switchFragment(MainTemplateActivity.this, MainTemplateActivity.this.getFragments()[0], "MAIN", R.id.frame);
                  MainTemplateActivity.this.getMainAdHandler().setPosition(0);
                  handled = true;
               } else if (item.getItemId() == R.id.my_content) {
                  Analytics.logEventValue("mycontent_tab_show", MainTemplateActivity.this.isEmpty ? "0" : "1");
                  Analytics.logEventParams("mycontent_tab_show", MapsKt.mapOf(TuplesKt.to("is_record", MainTemplateActivity.this.isEmpty ? 0 : 1)));
                  AnimUtils.switchFragment(MainTemplateActivity.this, MainTemplateActivity.this.getFragments()[2], "MY_CONTENT", R.id.frame);
                  MainTemplateActivity.this.getMainAdHandler().setPosition(2);
                  handled = true;
               } else {
                  handled = false;
               }

               return handled;
            });
         }
      }

      this.handIntent();
   }

   @Override
   public void onNewIntent(@Nullable Intent intent) {
      super.onNewIntent(intent);
      this.setIntent(intent);
      this.handIntent();
   }

   @Override
   public void onBundle(@NotNull Bundle bundle) {
   }

   public static final class Companion {
      public Companion() {
      }

      @NotNull
      public final String getShowSubTypeKey() {
         return MainTemplateActivity.SHOW_SUB_TYPE;
      }

      @NotNull
      public final Intent createIntent(@NotNull Context context, int subType) {
         Intent intent = new Intent(context, MainTemplateActivity.class);
         intent.putExtra(getShowSubTypeKey(), subType);
         intent.addFlags(268435456);
         return intent;
      }

      public Companion(DefaultConstructorMarker $constructor_marker) {
         this();
      }
   }
}
