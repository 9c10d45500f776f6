/*
 * Shows a 3-column grid of 32 sounds built from parallel arrays, with a playback panel below it
 * that holds a play toggle, a count of playing sounds, a volume dialog and a sleep timer. The
 * adapter holds the playing state. The fragment drives it through startAll, stopAll, delete and
 * volume calls, and upDate re-syncs the panel from adapter.getSize() whenever the set of playing
 * sounds changes. Timer choices flow from TimingDialog or CustomizeTimeDialog into setTime.
 * setTime replaces any running CountDownTimer, and when the countdown runs out it calls
 * play(false) to stop every sound.
 */
package com.sc.whitenoise.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.whitenoise.R;
import com.sc.whitenoise.adapter.AmsrAdapter;
import com.sc.whitenoise.dialog.CustomizeTimeDialog;
import com.sc.whitenoise.dialog.PlayDialog;
import com.sc.whitenoise.dialog.TimingDialog;
import com.sc.whitenoise.entity.TimingEntity;
import com.sc.whitenoise.entity.TypeEntity;
import com.sc.whitenoise.ui.MainActivity;
import com.yc.basis.base.BaseFragment;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.satusbar.StatusBarUtil;
import com.yc.basis.utils.DataUtils;

import java.util.ArrayList;
import java.util.List;

public class ErMingFragment extends BaseFragment {

    /**
     * ASMR声音的适配器
     */
    private AmsrAdapter adapter;

    /**
     * 声音的列表
     */
    private RecyclerView rlv;

    /**
     * 播放UI、定时UI
     */
    private View layoutOne;

    /**
     * 音量、播放按钮
     */
    private ImageView yl, bf;

    /**
     * 播放中声音数量的显示、定时时间的显示
     */
    private TextView count, timeDesc;

    /**
     * 定时按钮、顶部的title
     */
    private View ds;
    private TextView title;

    /**
     * 播放列表的dialog、定时的dialog
     */
    private PlayDialog dialog;
    private TimingDialog timingDialog;

    /**
     * 声音列表
     */
    private List<TypeEntity> mData = new ArrayList<>();

    /**
     * 声音图标
     */
    private int[] ids = new int[]{
            R.drawable.asmr_cuoshou,
            R.drawable.asmr_xu,
            R.drawable.asmr_chuier,
            R.drawable.asmr_rouzhi,
            R.drawable.asmr_baotang,
            R.drawable.asmr_tansuanyinliao,
            R.drawable.asmr_linyu,
            R.drawable.asmr_pijiupaomo,
            R.drawable.asmr_naotou,
            R.drawable.asmr_foyinwan,
            R.drawable.asmr_gangqin,
            R.drawable.asmr_shutoufa,
            R.drawable.asmr_rouruandemianliao,
            R.drawable.asmr_shaocai,
            R.drawable.asmr_dazi,
            R.drawable.asmr_suliaodiaodeng,
            R.drawable.qiaoshouzhi,
            R.drawable.asmr_yixijijingdian,
            R.drawable.asmr_bingkuai,
            R.drawable.asmr_jujue,
            R.drawable.asmr_senglin,
            R.drawable.asmr_zhuanao,
            R.drawable.asmr_mingxiangbo,
            R.drawable.asmr_mingxiangbo2,
            R.drawable.asmr_qiaoshouzhi2,
            R.drawable.asmr_qipao,
            R.drawable.asmr_yu,
            R.drawable.asmr_gouhuo,
            R.drawable.asmr_shuiliu,
            R.drawable.asmr_hailang,
            R.drawable.asmr_kongtiao,
            R.drawable.asmr_chongkafei
    };

    /**
     * 声音名称
     */
    private int[] names = new int[]{
            R.string.asmr_7,
            R.string.asmr_8,
            R.string.asmr_9,
            R.string.asmr_10,
            R.string.asmr_11,
            R.string.asmr_12,
            R.string.asmr_13,
            R.string.asmr_14,
            R.string.asmr_15,
            R.string.asmr_16,
            R.string.asmr_17,
            R.string.asmr_18,
            R.string.asmr_19,
            R.string.asmr_20,
            R.string.asmr_21,
            R.string.asmr_22,
            R.string.asmr_23,
            R.string.asmr_24,
            R.string.asmr_25,
            R.string.asmr_26,
            R.string.asmr_27,
            R.string.asmr_28,
            R.string.asmr_29,
            R.string.asmr_30,
            R.string.asmr_31,
            R.string.asmr_32,
            R.string.asmr_1,
            R.string.asmr_2,
            R.string.asmr_3,
            R.string.asmr_4,
            R.string.asmr_5,
            R.string.asmr_6
    };

    /**
     * 声音资源列表
     */
    private String[] video = new String[]{
            "app_assets_finger.mp3",
            "app_assets_shh.mp3",
            "app_assets_oil.mp3",
            "app_assets_crumpling.mp3",
            "app_assets_boiling.mp3",
            "app_assets_fizzy.mp3",
            "app_assets_bomb.mp3",
            "app_assets_beer.mp3",
            "app_assets_hair_wash.mp3",
            "app_assets_tibetan.mp3",
            "app_assets_piano.mp3",
            "app_assets_hair.mp3",
            "app_assets_soft.mp3",
            "app_assets_frying.mp3",
            "app_assets_typing.mp3",
            "app_assets_plastic.mp3",
            "app_assets_tapping.mp3",
            "app_assets_vinyl.mp3",
            "app_assets_ice.mp3",
            "app_assets_chewing.mp3",
            "app_assets_nature.mp3",
            "app_assets_scratch.mp3",
            "bo0.aac",
            "bo1.aac",
            "qsz.aac",
            "shuipao.aac",
            "app_assets_rain_sound.mp3",
            "app_assets_bonfire.mp3",
            "app_assets_watter_stream.wav",
            "app_assets_sea_wave.mp3",
            "app_assets_air.mp3",
            "app_assets_coffee.mp3"
    };
    /**
     * 定时的倒计时
     */
    private CountDownTimer timer;

    /**
     * 定时的实体
     */
    private TimingEntity entity;

    /**
     * 一分钟的时间
     */
    private long minuteTime = 1000 * 60;
    /**
     * 一小时的时间
     */
    private long hourTime = 1000 * 60 * 60;

    /**
     * 定义的自定义时间的dialog
     */
    private CustomizeTimeDialog customizeTimeDialog;

    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initView() {
        customizeTimeDialog = new CustomizeTimeDialog(getActivity());
        customizeTimeDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object object) {
                // The custom-time dialog's result is cast to int[] and read as hour at index 0 and
                // minute at index 1, so any other object type would throw ClassCastException here.
                int[] ints = (int[]) object;
                setTime(ints[0], ints[1]);
            }
        });

        // These volume-dialog callbacks only fire after the dialog is shown from baseClick. By
        // then adapter has been assigned further down in this method.
        dialog = new PlayDialog(getActivity());
        dialog.setProgressListener(new PlayDialog.onProgressListener() {
            @Override
            public void progress(TypeEntity item, float yl) {
                adapter.upDateYl(item);
            }

            @Override
            public void allProgress(int p) {
                // The dialog's master volume arrives as a whole number and is scaled here to a
                // fraction: 50 becomes 0.5f and 100 becomes 1.0f.
                adapter.setAllYl(p / 100f);
            }

            @Override
            public void delete(TypeEntity entity) {
                adapter.delete(entity);
                // Removing a sound can empty the playing set, so the panel is refreshed to update
                // the counter or hide itself.
                upDate();
            }
        });
        timingDialog = new TimingDialog(getActivity());
        timingDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object object) {
                // Positions map to presets. 0 passes zero minutes, which setTime treats as
                // switching the timer off and stopping playback. 1, 2 and 3 start 10, 30 and 60
                // minute countdowns, 4 opens the custom dialog instead, and any other value is
                // ignored.
                int position = (int) object;
                switch (position) {
                    case 0:
                        setTime(0);
                        break;
                    case 1:
                        setTime(10);
                        break;
                    case 2:
                        setTime(30);
                        break;
                    case 3:
                        // 60 is passed as minutes, not hours, so the countdown starts with hour 0
                        // and minute 60.
                        setTime(60);
                        break;
                    case 4:
                        customizeTimeDialog.myShow();
                        break;
                }
            }
        });
        rlv = findViewById(R.id.rlv_one);
        // Three columns with no span lookup, so every entry, the final one included, takes one
        // cell.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rlv.setLayoutManager(manager);
        // The adapter keeps the same list object, so the rows added below appear after
        // notifyDataSetChanged without a new adapter.
        adapter = new AmsrAdapter(getActivity(), mData);
        adapter.asmrFragment = this;
        rlv.setAdapter(adapter);

        //添加数据
        for (int i = 0; i < names.length; i++) {
            // The three arrays are paired by index: entry i takes its name, audio file and icon
            // from position i of each. All three hold 32 entries and the loop bound comes from
            // names, so adding a sound means adding to all three at the same index. Each sound row
            // is built with type 2.
            mData.add(new TypeEntity(getString(names[i]), video[i], "", ids[i], 2));
        }
        // One extra entry follows the 32 sounds, built with an empty name, -1 values and type 3,
        // so the list holds 33 rows.
        mData.add(new TypeEntity("", -1, -1, 3));
        adapter.notifyDataSetChanged();
        //播放模块、定时显示
        layoutOne = findViewById(R.id.fl_one);
        timeDesc = findViewById(R.id.tv_one_time);

        count = findViewById(R.id.tv_yl_number);
        ds = findViewById(R.id.iv_one_ds);
        bf = findViewById(R.id.iv_one_bf);
        yl = findViewById(R.id.iv_one_yl);
        title = findViewById(R.id.tv_one_title);
        title.setText("耳眠");
        StatusBarUtil.setStatusBarHeightMargin(title);
        // All three controls route to baseClick through the fragment as click listener.
        ds.setOnClickListener(this);
        bf.setOnClickListener(this);
        yl.setOnClickListener(this);
        // The volume button starts selected and nothing in this class changes it.
        yl.setSelected(true);
    }



    @Override
    protected void initData() {
        // Syncs the playback panel with what the adapter is playing when data loads, hiding the
        // panel if nothing plays.
        upDate();
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one_ds:
                timingDialog.myShow();
                break;
            case R.id.iv_one_bf:
                // Flips the button first and then passes the new state. A tap on a selected button
                // stops all sounds, and a tap on an unselected one starts them all.
                bf.setSelected(!bf.isSelected());
                play(bf.isSelected());
                break;
            case R.id.iv_one_yl:
                // The dialog receives the adapter's current playing entries to list with their
                // volume controls.
                dialog.MyShow(adapter.getPlays());
                break;
        }
    }

    /**
     * 根据小时和分钟定时
     *
     * @param hour
     * @param minute
     */

    private void setTime(int hour, int minute) {

        // A fresh TimingEntity is made on every call, even the switch-off one, so a countdown
        // never resumes from an old remaining time. Hour and minute both at or below zero mean
        // off: any timer is cancelled, all sounds stop and the time label is hidden.
        entity = new TimingEntity();

        if (hour <= 0 && minute <= 0) {
            if (timer != null) {
                timer.cancel();
            }
            play(false);
            timeDesc.setText("");
            timeDesc.setVisibility(View.GONE);
            return;
        }

        // The entity holds the remaining time that onTick counts down and shows. The total in
        // milliseconds is built separately for CountDownTimer.
        entity.hour = hour;
        entity.minute = minute;
        long time = 0;
        if (hour > 0) {
            // hourTime is a long, so the product is computed in long arithmetic. Hour 1 and minute
            // 30 give 3,600,000 + 1,800,000 = 5,400,000 ms.
            time = time + hour * hourTime;

        }
        if (minute > 0) {
            time = time + minute * minuteTime;
        }

        // A countdown still running is replaced, not left to tick alongside the new one.
        if (timer != null) {
            timer.cancel();
        }

        // Ticks every 1000 ms. The label comes from the entity's own hour, minute and second
        // fields, not from millisUntilFinished.
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Counts down one second per tick with borrowing. When second goes below zero it
                // wraps to 59 and takes a minute, and when minute goes below zero it wraps to 59
                // and takes an hour. With hour 0, minute 10 and second 0, one tick shows 00:09:59.
                entity.second--;
                if (entity.second < 0) {
                    entity.second = 59;
                    entity.minute--;
                    if (entity.minute < 0) {
                        entity.minute = 59;
                        entity.hour--;
                        if (entity.hour < 0) {
                            // An hour below zero means the entity has run past zero, so the timer
                            // is stopped early here and playback ends the same way onFinish ends
                            // it.
                            timer.cancel();
                            timeDesc.setText("");
                            timeDesc.setVisibility(View.GONE);
                            play(false);
                            return;
                        }
                    }
                }
                // Each field goes through DataUtils.addZero before being joined with colons into
                // the hh:mm:ss label.
                timeDesc.setText(DataUtils.addZero(entity.hour) + ":" + DataUtils.addZero(entity.minute) + ":" + DataUtils.addZero(entity.second));
                timeDesc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // Reached when the full duration elapses. It clears the label and stops every
                // sound.
                timeDesc.setText("");
                timeDesc.setVisibility(View.GONE);
                play(false);
            }
        };
        timer.start();


    }

    /**
     * 按分钟定时
     *
     * @param minute
     */

    private void setTime(int minute) {
        // Minute-only form used by the preset choices; passing 0 switches the timer off.
        setTime(0, minute);
    }

    /**
     * 播放
     *
     * @param b
     */
    private void play(boolean b) {
        // Keeps the play button in step with the requested state before starting or stopping every
        // sound in the adapter. The timer also calls this when it runs out.
        bf.setSelected(b);
        if (b) {
            adapter.startAll();
        } else {
            adapter.stopAll();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the adapter and cancels the countdown, so no tick or finish callback runs
        // against views that are gone.
        adapter.release();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 根据当前播放的声音刷新播放模块
     */
    public void upDate() {
        // With nothing playing, the panel is hidden, the play button cleared and any countdown
        // cancelled, so a timer cannot outlive the sounds it was meant to stop.
        if (adapter.getSize() == 0) {
            layoutOne.setVisibility(View.GONE);
            bf.setSelected(false);
            if (timer != null) {
                timer.cancel();
            }
            timeDesc.setText("");
            timeDesc.setVisibility(View.GONE);
        } else {
            layoutOne.setVisibility(View.VISIBLE);
            // While sounds play, the panel shows, the play button reads as playing, the host gets
            // update(1) and the counter shows how many are playing. The host must be MainActivity
            // or the cast fails.
            bf.setSelected(true);
            ((MainActivity) getActivity()).update(1);
            count.setText("" + adapter.getSize());
        }

    }

    /**
     * 删除全部播放的声音
     */
    public void deleteAll() {
        // adapter is only assigned in initView, so a call before the view exists does nothing.
        if (adapter != null) {
            adapter.deleteAll();
        }
    }

}
