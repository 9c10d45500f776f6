/*
 * Shows two number pickers for hours and minutes. When the OK view is tapped, the dialog closes
 * itself and passes the picked pair as int[]{hour, minute} to the listener inherited from
 * BaseDialog.
 */
package com.sc.whitenoise.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.NumberPicker;

import com.sc.whitenoise.R;
import com.yc.basis.dialog.BaseDialog;

/**
 * 自定义定时：选择小时、分钟，回调 int[]{小时, 分钟}
 */
public class CustomizeTimeDialog extends BaseDialog {
    private NumberPicker hour, minute;

    public CustomizeTimeDialog(Activity activity) {
        super(activity, R.layout.dialog_customize_time);
        hour = findViewById(R.id.np_hour);
        minute = findViewById(R.id.np_minute);
        // Only the maximums are set, so with NumberPicker's default minimum of 0, hours range 0–23
        // and minutes 0–59.
        hour.setMaxValue(23);
        minute.setMaxValue(59);
        findViewById(R.id.tv_customize_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                listener.ok(new int[]{hour.getValue(), minute.getValue()});
            }
        });
    }
}
