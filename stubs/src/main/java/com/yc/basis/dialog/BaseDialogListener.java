/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.dialog;

public interface BaseDialogListener {
    void ok(Object object);
}
