/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.base;

import android.view.View;

/**
 * 点击监听：onClick交给baseClick
 */
public interface BaseClickListener extends View.OnClickListener {

    void baseClick(View v);

    @Override
    default void onClick(View v) {
        baseClick(v);
    }
}
