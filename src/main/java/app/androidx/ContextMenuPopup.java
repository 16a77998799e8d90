/*
 * Shows a custom popup menu built from Android menu resources. The builder collects the anchor,
 * icon and favorite settings and a listener, and build copies them onto a new ContextMenuPopup
 * before inflating each menu id into rows of the bound layout. show wraps that layout in a
 * PopupWindow, dims the host activity window, and places the popup above or below the anchor using
 * calculateOffset. Tapping a row dismisses the popup, then either reports the item id to the
 * listener or opens a new popup for the row's submenu at the same anchor.
 */
package app.androidx;

import android.app.Activity;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.annotation.MenuRes;
import androidx.appcompat.widget.PopupMenu;

import com.calrovan.editor.databinding.ContentMenuItemBinding;
import com.calrovan.editor.databinding.ContentPopupMenuBinding;
import com.calrovan.editor.R;

public class ContextMenuPopup {
    public View anchorView;
    public final Context context;
    public int gravity;
    public final LayoutInflater inflater;
    public final ContentPopupMenuBinding binding;
    /**
     * Created in show. Row click handlers call dismiss on it, so rows only work once show has run.
     */
    public PopupWindow popupWindow;
    /**
     * Read by addMenuItems while each row is built, so this flag and favorite only affect rows
     * added after they are set.
     */
    public boolean iconsEnabled = true;
    public boolean favorite = false;
    public OnMenuItemSelectedListener listener;
    public int xOffset;
    public int yOffset;

    public ContextMenuPopup(Context context) {
        this.context = context;
        this.inflater = context.getSystemService(LayoutInflater.class);
        // The root of this binding receives every menu row and later becomes the PopupWindow's
        // content view.
        this.binding = ContentPopupMenuBinding.inflate(inflater);
    }

    /**
     * Appends one row per item of menu, in menu order, to the binding root, and returns this so
     * calls can chain.
     */
    private ContextMenuPopup addMenuItems(Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            ContentMenuItemBinding b = ContentMenuItemBinding.inflate(inflater, binding.getRoot(), false);
            String title = item.getTitle().toString();
            b.tvMenuText.setText(title);
            b.tvMenuText.setId(item.getItemId());
            if (iconsEnabled && item.getIcon() != null) {
                b.ivMenuType.setImageDrawable(item.getIcon());
            } else {
                b.ivMenuType.setVisibility(View.GONE);
            }

            // The favorites row is recognised only by its title text. Any other title hides the
            // pro tag.
            if (android.text.TextUtils.equals(item.getTitle(), context.getString(R.string.my_content_add_to_favorites))) {
                // When favorite is false, the row keeps its title and shows the pro tag icon. When
                // true, its icon and text switch to the cancel-favorites form and the tag is
                // hidden.
                if (!favorite)
                    b.ivProIcon.setImageResource(R.drawable.ic_protag_feature);
                else {
                    b.ivMenuType.setImageResource(R.drawable.ic_content_more_cancelfavorites);
                    b.tvMenuText.setText(context.getString(R.string.my_content_cancel_favorites));
                    b.ivProIcon.setVisibility(View.GONE);
                }
            } else {
                b.ivProIcon.setVisibility(View.GONE);
            }

            b.getRoot().setOnClickListener(v -> {
                popupWindow.dismiss();
                if (item.hasSubMenu()) {
                    // A submenu opens as a fresh popup with the same anchor, icon, favorite and
                    // listener settings. setMenuIds with no arguments gives an empty id array, so
                    // the submenu's items are the only rows.
                    new ContextMenuPopupBuilder(context)
                            .setAnchor(anchorView, xOffset, yOffset, gravity)
                            .setShowIcons(iconsEnabled)
                            .setListener(listener)
                            .setFavoriteMode(favorite)
                            .setMenuIds()
                            .build()
                            .addMenuItems(item.getSubMenu())
                            .show();
                } else {
                    // Leaf items report their id, so a listener must be set before a leaf row is
                    // tapped.
                    listener.onItemSelected(item.getItemId());
                }
            });

            binding.getRoot().addView(b.getRoot());
        }
        return this;
    }

    /**
     * Changes the alpha of the host activity's whole window, so context must be an Activity or the
     * cast throws ClassCastException. show passes 0.6 to dim the window, and the dismiss listener
     * passes 1 to restore it.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp =
                ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Returns the popup's screen x and y. The popup goes above the anchor when the room between
     * the anchor's bottom edge and the screen height is smaller than the menu height. Example: an
     * anchor at y 1800 with height 48 on a 2000 pixel screen leaves 152 pixels, so a 300 pixel
     * menu gets y = 1800 - 300 - 4dp. In both cases x is the anchor's left edge minus half of
     * (menu width + anchor width).
     */
    public static int[] calculateOffset(Context context, View anchor, View customView) {
        int[] popUpMenuPosition = new int[2];
        int[] viewPosition = new int[2];

        anchor.getLocationOnScreen(viewPosition);
        int heightFromViewTopToCenterY = viewPosition[1];
        int heightFromViewTopToCenterX = viewPosition[0];

        int height = anchor.getMeasuredHeight();
        int width = anchor.getMeasuredWidth();
        int padding = anchor.getPaddingTop();
        int heightFromWindowTopToScreenTop = DimensionUtils.getScreenHeight(context);
        DimensionUtils.getScreenWidth(context);
        int heightFromViewTopToScreenBottom = heightFromWindowTopToScreenTop - heightFromViewTopToCenterY - height;

        // Both specs being 0 means MeasureSpec.UNSPECIFIED, so the menu reports the size its
        // content wants.
        customView.measure(0, 0);
        int menuHeight = customView.getMeasuredHeight();
        int menuWidth = customView.getMeasuredWidth();

        // Not enough room below the anchor: show the menu above it
        if (heightFromViewTopToScreenBottom < menuHeight) {
            popUpMenuPosition[0] = (int) (heightFromViewTopToCenterX - (menuWidth + width) / 2);
            popUpMenuPosition[1] = (int) (heightFromViewTopToCenterY - menuHeight - DimensionUtils.dpToPx(context, 4f));
        } else {
            popUpMenuPosition[0] = heightFromViewTopToCenterX - (menuWidth + width) / 2;
            popUpMenuPosition[1] = heightFromViewTopToCenterY + height - padding / 2;
        }

        return popUpMenuPosition;
    }

    /**
     * Converts 228dp to pixels with the display density, giving 684 pixels at density 3.
     */
    private int getPopupWidth(Context context) {
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 228f, context.getResources().getDisplayMetrics());
    }

    /**
     * Inflates each menu resource, in argument order, into a throwaway PopupMenu just to obtain a
     * Menu. A null array fails in the loop, so the builder's setMenuIds must have been called.
     */
    private ContextMenuPopup inflateMenus(Integer... menuIds) {
        for (Integer id : menuIds) {
            PopupMenu popupMenu = new PopupMenu(context, null);
            popupMenu.inflate(id);
            addMenuItems(popupMenu.getMenu());
        }
        return this;
    }

    private ContextMenuPopup setAnchorParams(View anchor, int xOffset, int yOffset, int gravity) {
        this.anchorView = anchor;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        this.gravity = gravity;
        return this;
    }

    private ContextMenuPopup setIconsEnabled(boolean enabled) {
        this.iconsEnabled = enabled;
        return this;
    }

    private ContextMenuPopup setListener(OnMenuItemSelectedListener listener) {
        this.listener = listener;
        return this;
    }

    public ContextMenuPopup setFavorite(boolean favorite) {
        this.favorite = favorite;
        return this;
    }

    public void show() {
        // anchorView must be set by now, because calculateOffset reads its screen position.
        this.popupWindow = new PopupWindow(binding.getRoot(), getPopupWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        setWindowAlpha(0.6f);

        int[] offset = calculateOffset(context, anchorView, popupWindow.getContentView());
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, offset[0], offset[1]);
        // Restores full window alpha whenever the popup closes, whether by a row tap or otherwise.
        popupWindow.setOnDismissListener(() -> setWindowAlpha(1));
    }

    public interface OnMenuItemSelectedListener {
        void onItemSelected(int which);
    }

    /**
     * Setters may be called in any order. build inflates the menus last because addMenuItems reads
     * the icon and favorite flags while making rows.
     */
    public static class ContextMenuPopupBuilder {
        public View anchor;
        public final Context context;
        public OnMenuItemSelectedListener listener;
        public int anchorX;
        public int anchorY;
        public int anchorGravity;
        public Integer[] menuIds;
        public boolean showIcons = true;
        public boolean favoriteMode = false;

        public ContextMenuPopupBuilder(Context context) {
            this.context = context;
        }

        public ContextMenuPopupBuilder setMenuIds(@MenuRes Integer... menuIds) {
            this.menuIds = menuIds;
            return this;
        }

        public ContextMenuPopupBuilder setAnchor(View anchor, int anchorX, int anchorY, int anchorGravity) {
            this.anchor = anchor;
            this.anchorX = anchorX;
            this.anchorY = anchorY;
            this.anchorGravity = anchorGravity;
            return this;
        }

        public ContextMenuPopupBuilder setListener(OnMenuItemSelectedListener listener) {
            this.listener = listener;
            return this;
        }

        public ContextMenuPopupBuilder setShowIcons(boolean showIcons) {
            this.showIcons = showIcons;
            return this;
        }

        public ContextMenuPopupBuilder setFavoriteMode(boolean favoriteMode) {
            this.favoriteMode = favoriteMode;
            return this;
        }

        public ContextMenuPopup build() {
            return new ContextMenuPopup(context)
                    .setAnchorParams(anchor, anchorX, anchorY, anchorGravity)
                    .setIconsEnabled(showIcons)
                    .setFavorite(favoriteMode)
                    .setListener(listener)
                    .inflateMenus(menuIds);
        }
    }
}
