/*
 * Lists the sounds passed to MyShow, one inflated row per TypeEntity with its name, a volume bar
 * and a delete view, plus one bar that sets every row at once. Changes are reported through
 * onProgressListener only when a drag stops, and the dialog itself plays nothing.
 * setProgressListener has to be called before the user touches any bar or delete view, because
 * every handler calls the listener directly.
 */
package com.sc.whitenoise.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.sc.whitenoise.R;
import com.sc.whitenoise.entity.TypeEntity;
import com.yc.basis.dialog.BaseDialog;

import java.util.List;

/**
 * 播放列表：每个声音的音量、删除，以及全部声音的音量
 */
public class PlayDialog extends BaseDialog {
    /**
     * 声音行的容器
     */
    private LinearLayout list;
    private onProgressListener progressListener;

    public PlayDialog(Activity activity) {
        super(activity, R.layout.dialog_play);
        list = findViewById(R.id.ll_play_list);
        SeekBar all = findViewById(R.id.sb_play_all);
        all.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The listener gets the raw progress value, and then each row's bar is moved to
                // match. A bar set from code does not fire onStopTrackingTouch, so the rows do not
                // each report a separate volume here.
                progressListener.allProgress(seekBar.getProgress());
                for (int i = 0; i < list.getChildCount(); i++) {
                    ((SeekBar) list.getChildAt(i).findViewById(R.id.sb_play_item)).setProgress(seekBar.getProgress());
                }
            }
        });
    }

    public void setProgressListener(onProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * 显示正在播放的声音
     */
    public void MyShow(List<TypeEntity> plays) {
        // Clearing first stops rows from piling up when the dialog is shown again. An empty list
        // leaves no rows.
        list.removeAllViews();
        for (TypeEntity item : plays) {
            View row = getLayoutInflater().inflate(R.layout.dialog_play_item, list, false);
            ((TextView) row.findViewById(R.id.tv_play_name)).setText(item.name);
            SeekBar bar = row.findViewById(R.id.sb_play_item);
            // A volume of 0–1 maps to progress 0–100, so the default yl of 0.5 shows as 50.
            bar.setProgress((int) (item.yl * 100));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    // Writes the volume back into the shared TypeEntity before reporting it. For
                    // example, progress 20 becomes yl 0.2.
                    item.yl = seekBar.getProgress() / 100f;
                    progressListener.progress(item, item.yl);
                }
            });
            row.findViewById(R.id.tv_play_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes only this row's view. What happens to the sound itself is left to
                    // the listener.
                    list.removeView(row);
                    progressListener.delete(item);
                }
            });
            list.addView(row);
        }
        myShow();
    }

    public interface onProgressListener {
        void progress(TypeEntity item, float yl);

        void allProgress(int p);

        void delete(TypeEntity entity);
    }
}
