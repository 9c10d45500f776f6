/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 弹框的基类：布局在创建时放入，myShow显示
 */
public class BaseDialog extends Dialog {
    protected BaseDialogListener listener;

    public BaseDialog(Context context, int layout) {
        super(context);
        setContentView(layout);
    }

    public void setBaseDialogListener(BaseDialogListener listener) {
        this.listener = listener;
    }

    public void myShow() {
        show();
    }
}
