/*
 * Finds the ViewPager child that shows the current page. Each non-decor child's layout-params
 * position is read through reflection and compared with getCurrentItem(). The method returns null
 * when no child matches.
 */
package app.androidx;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerUtils {

    /**
     * 获取ViewPager当前正在显示的View。
     */
    public static View findCurrentView(ViewPager viewPager) {
        View view = null;
        int currentPos = viewPager.getCurrentItem();
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();
            // The getter name is assembled at runtime and called through reflection.
            String methodName = new StringBuilder("get").append("p".toUpperCase()).append("osition").toString();
            Class c = lp.getClass();
            int pos;
            try {
                pos = (Integer) c.getMethod(methodName).invoke(lp);
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
            // Decor children are skipped even when their position equals the current item.
            if (!lp.isDecor && currentPos == pos) {
                view = child;
                break;
            }
        }
        return view;
    }
}
