/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.entrance;

import android.app.Application;

public class MyApplication {
    /**
     * 应用的context，工具类都从这里取
     */
    public static Application context;

    public static void init(Application application) {
        context = application;
    }
}
