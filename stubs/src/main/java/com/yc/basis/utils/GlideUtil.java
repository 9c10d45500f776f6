/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.utils;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.yc.basis.R;

public class GlideUtil {

    public static void loadImage(int id, ImageView view) {
        Glide.with(view).load(id).into(view);
    }

    /**
     * 用户头像，没有地址或加载失败时显示默认头像
     */
    public static void userPhoto(String url, ImageView view) {
        Drawable photo = view.getContext().getDrawable(R.drawable.user_default);
        Glide.with(view).load(url).placeholder(photo).error(photo).circleCrop().into(view);
    }
}
