/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.satusbar;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public class StatusBarUtil {

    /**
     * 给view加上状态栏高度的上边距
     */
    public static void setStatusBarHeightMargin(View view) {
        Resources res = view.getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        params.topMargin += id > 0 ? res.getDimensionPixelSize(id) : 0;
        view.setLayoutParams(params);
    }
}
