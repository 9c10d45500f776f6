/* Stand-in for the maker's base library com.yc.basis (not served anywhere): only the members that
 * the app calls, written from its callers. */
package com.yc.basis.dialog;

import android.content.Context;
import android.widget.TextView;

import com.yc.basis.R;

/**
 * 标题、描述、确定按钮的通用弹框
 */
public class CommonDialog extends BaseDialog {
    private TextView title, desc, ok;

    public CommonDialog(Context context) {
        super(context, R.layout.basis_dialog_common);
        title = findViewById(R.id.basis_dialog_title);
        desc = findViewById(R.id.basis_dialog_desc);
        ok = findViewById(R.id.basis_dialog_ok);
        ok.setOnClickListener(v -> {
            dismiss();
            if (listener != null) {
                listener.ok(null);
            }
        });
    }

    public void setTitle(String text) {
        title.setText(text);
    }

    public void setDesc(String text) {
        desc.setText(text);
    }

    public void setOk(String text) {
        ok.setText(text);
    }
}
