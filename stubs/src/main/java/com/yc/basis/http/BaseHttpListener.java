/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.http;

/**
 * 网络请求的回调，在主线程回调
 */
public interface BaseHttpListener {
    void success(Object t);

    void error(String msg);
}
