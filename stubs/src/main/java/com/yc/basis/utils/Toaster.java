/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.utils;

import android.widget.Toast;

import com.yc.basis.entrance.MyApplication;

public class Toaster {

    public static void toast(int id) {
        Toast.makeText(MyApplication.context, id, Toast.LENGTH_SHORT).show();
    }
}
