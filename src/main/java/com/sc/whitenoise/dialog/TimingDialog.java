/*
 * Offers five timer choices, held as view ids in ids. Tapping the view at index i dismisses the
 * dialog and reports i to the inherited listener, so the first id gives 0 and the last gives 4.
 */
package com.sc.whitenoise.dialog;

import android.app.Activity;
import android.view.View;

import com.sc.whitenoise.R;
import com.yc.basis.dialog.BaseDialog;

/**
 * 定时弹框：关闭、10分钟、30分钟、60分钟、自定义，回调位置0-4
 */
public class TimingDialog extends BaseDialog {
    private int[] ids = new int[]{R.id.tv_timing_0, R.id.tv_timing_1, R.id.tv_timing_2,
            R.id.tv_timing_3, R.id.tv_timing_4};

    public TimingDialog(Activity activity) {
        super(activity, R.layout.dialog_timing);
        for (int i = 0; i < ids.length; i++) {
            // A copy for each iteration gives every click handler its own effectively final index,
            // which the loop variable cannot provide.
            int position = i;
            findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    listener.ok(position);
                }
            });
        }
    }
}
