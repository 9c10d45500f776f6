/*
 * Shows the main sound catalogue as a 3-column grid in which category header rows span the full
 * width, above a playback panel with a play toggle, a playing-sound counter, a volume dialog and a
 * sleep timer. The list is built from two index-aligned arrays, where an icon of -1 marks a
 * header. Playback state lives in the adapter. The fragment starts, stops and deletes sounds
 * through it, and upDate re-syncs the panel after the playing set changes. Timer choices flow into
 * setTime, which swaps in a new CountDownTimer that stops all sounds when it runs out.
 */
package com.sc.whitenoise.ui.fragment;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.whitenoise.R;
import com.sc.whitenoise.adapter.OneAdapter;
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

public class OneFragment extends BaseFragment {

    /**
     * 声音的适配器
     */
    OneAdapter adapter;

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
     * 声音的列表
     */
    RecyclerView rlv;
    /**
     * 数据列表
     */
    List<TypeEntity> mData = new ArrayList<>();

    /**
     * 声音的ICON，-1为分类标题
     */
    int[] ids = new int[]{

            -1, R.drawable.xiaoyu, R.drawable.dayu,
            R.drawable.lei, R.drawable.ylss, R.drawable.ydch,
            R.drawable.xue, R.drawable.ylfd, R.drawable.ylzp,
            R.drawable.ylsk,


            -1, R.drawable.haiyang, R.drawable.hu,
            R.drawable.xiaoxi, R.drawable.senlin, R.drawable.fcsy,
            R.drawable.feng, R.drawable.pubu, R.drawable.shuidi,
            R.drawable.shuixia, R.drawable.nongcun, R.drawable.caoyuan,
            R.drawable.huo, -1, R.drawable.niao,
            R.drawable.niao2, R.drawable.niao3, R.drawable.haiou,
            R.drawable.qingwa, R.drawable.xishuai, R.drawable.maohulu,
            R.drawable.jingyu, R.drawable.mty,


            -1, R.drawable.huoche, R.drawable.qiche,
            R.drawable.feiji,


            -1, R.drawable.kafeiting, R.drawable.renqun,
            R.drawable.xinzang, R.drawable.gongdi, R.drawable.cuimianqu,
            R.drawable.hongganji, R.drawable.chuifengji, R.drawable.xichenqi,
            R.drawable.dianshan, R.drawable.zhongbiao, R.drawable.jianpan,
            R.drawable.mingxiangbo,

            -1, R.drawable.xiaotiqin, R.drawable.shuqin,
            R.drawable.fengling, R.drawable.jita, R.drawable.gangqin,
            R.drawable.changdi,


            -1, R.drawable.baizaosheng, R.drawable.hezaosheng, R.drawable.fenzaosheng


    };
    /**
     * 声音的名称
     */
    int[] names = new int[]{

            R.string.one_1, R.string.one_2, R.string.one_3, R.string.one_4, R.string.one_5,
            R.string.one_6, R.string.one_7, R.string.one_8, R.string.one_9, R.string.one_10,

            R.string.one_11, R.string.one_12, R.string.one_13, R.string.one_14, R.string.one_15,
            R.string.one_16, R.string.one_17, R.string.one_18, R.string.one_19, R.string.one_20,
            R.string.one_21, R.string.one_22, R.string.one_23, R.string.one_24, R.string.one_25,
            R.string.one_26, R.string.one_27, R.string.one_28, R.string.one_29, R.string.one_30,
            R.string.one_31,

            R.string.one_32, R.string.one_33, R.string.one_34,

            R.string.one_35, R.string.one_36, R.string.one_37, R.string.one_38,
            R.string.one_39, R.string.one_40, R.string.one_41, R.string.one_42,
            R.string.one_43, R.string.one_44, R.string.one_45, R.string.one_46,

            R.string.one_47, R.string.one_48, R.string.one_49, R.string.one_50,
            R.string.one_51, R.string.one_52, R.string.one_53,

            R.string.one_54, R.string.one_55, R.string.one_56, R.string.one_57,
            R.string.one_58, R.string.one_59, R.string.one_60, R.string.one_61
    };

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
     * 定时的倒计时
     */
    private CountDownTimer timer;
    /**
     * 自定义时间的弹框
     */
    private CustomizeTimeDialog customizeTimeDialog;

    @Override
    protected int setLayout() {
        return R.layout.fragment_one;
    }

    @Override
    protected void initView() {

        dialog = new PlayDialog(getActivity());
        dialog.setProgressListener(new PlayDialog.onProgressListener() {
            @Override
            public void progress(TypeEntity item, float yl) {
                // Applies one sound's changed volume from the dialog to the adapter.
                adapter.upDateYl(item);
            }

            @Override
            public void allProgress(int p) {
                // Master volume arrives as a whole number and is scaled to a fraction, so 80
                // becomes 0.8f.
                adapter.setAllYl(p / 100f);
            }

            @Override
            public void delete(TypeEntity entity) {
                adapter.delete(entity);
                // Deleting may leave nothing playing, so the panel is refreshed to update or hide
                // itself.
                upDate();
            }
        });
        customizeTimeDialog = new CustomizeTimeDialog(getActivity());
        customizeTimeDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object object) {
                // Read as hour at index 0 and minute at index 1; an object that is not an int
                // array would fail the cast.
                int[] ints = (int[]) object;
                setTime(ints[0], ints[1]);
            }
        });
        timingDialog = new TimingDialog(getActivity());
        timingDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object object) {
                // Position 0 sends zero minutes, which setTime treats as off. Positions 1 to 3
                // start 10, 30 and 60 minutes, 4 opens the custom picker, and other positions do
                // nothing.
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
                        setTime(60);
                        break;
                    case 4:
                        customizeTimeDialog.myShow();
                        break;
                }
            }
        });
        rlv = findViewById(R.id.rlv_one);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        // Headers need a whole row, so an entry whose typeItem is 1 takes all 3 spans and every
        // other entry takes one. Position 0 holds a header, so it fills the first row and the
        // first sound starts the second row.
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Indexes mData directly. This works because the adapter is given this same list,
                // so positions agree.
                if (mData.get(position).typeItem == 1) {
                    return 3;
                } else {
                    return 1;
                }
            }
        });
        rlv.setLayoutManager(manager);

        adapter = new OneAdapter(getActivity(), mData);

        adapter.oneFragment = this;
        rlv.setAdapter(adapter);

        //添加数据
        for (int i = 0; i < names.length; i++) {
            // names and ids are paired by index and both hold 61 entries, including 7 header slots
            // where the icon is -1. Those slots become type 1 and the rest type 2. Adding a sound
            // or category means inserting into both arrays at the same position. The second
            // argument is an empty string here.
            mData.add(new TypeEntity(getString(names[i]), "",
                    ids[i], (ids[i] == -1 ? 1 : 2)));
        }
        // One extra entry built with type 3 follows the 61 catalogue rows, giving 62 in all.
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
        title.setText(getString(R.string.main_title));
        StatusBarUtil.setStatusBarHeightMargin(title);
        // Clicks on the timer, play and volume controls all go to baseClick.
        ds.setOnClickListener(OneFragment.this);
        bf.setOnClickListener(OneFragment.this);
        yl.setOnClickListener(OneFragment.this);
        yl.setSelected(true);
    }

    @Override
    protected void initData() {
        // Brings the panel in line with the adapter's playing set once data is loaded.
        upDate();
    }

    /**
     * 按小时、分钟定时
     *
     * @param hour
     * @param minute
     */
    private void setTime(int hour, int minute) {

        // Every call starts from a new TimingEntity, so an earlier countdown's remaining time is
        // never reused. Both values at or below zero switch the timer off: it is cancelled, all
        // sounds stop and the time label is hidden.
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

        entity.hour = hour;
        entity.minute = minute;
        long time = 0;
        if (hour > 0) {
            // Adds whole hours using the long hourTime, so the sum stays in long arithmetic. Hour
            // 0 and minute 45 skip this step and give 45 × 60,000 = 2,700,000 ms.
            time = time + hour * hourTime;

        }
        if (minute > 0) {
            time = time + minute * minuteTime;
        }

        // A countdown still running is replaced, not left to tick alongside the new one.
        if (timer != null) {
            timer.cancel();
        }

        // Fires every second. The label is driven by decrementing the entity fields rather than by
        // millisUntilFinished.
        timer = new CountDownTimer(time, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Borrow chain: second below zero wraps to 59 and takes one minute, and minute
                // below zero wraps to 59 and takes one hour. From hour 1, minute 0, second 0, the
                // first tick shows 00:59:59.
                entity.second--;
                if (entity.second < 0) {
                    entity.second = 59;
                    entity.minute--;
                    if (entity.minute < 0) {
                        entity.minute = 59;
                        entity.hour--;
                        // Running past zero hours ends the countdown from inside the tick,
                        // clearing the label and stopping all sounds just as onFinish does.
                        if (entity.hour < 0) {
                            timer.cancel();
                            timeDesc.setText("");
                            timeDesc.setVisibility(View.GONE);
                            play(false);
                            return;
                        }
                    }
                }
                timeDesc.setText(DataUtils.addZero(entity.hour) + ":" + DataUtils.addZero(entity.minute) + ":" + DataUtils.addZero(entity.second));
                timeDesc.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFinish() {
                // Runs once the full duration has passed and stops playback.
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
        // Used by the preset list, where 0 means off.
        setTime(0, minute);
    }

    /**
     * 根据当前播放状态显示UI
     *
     * @param b true播放
     *
     *          false暂停
     */
    private void play(boolean b) {
        // The play button is set to match before the adapter starts or stops every sound, so icon
        // and playback agree whether the call comes from a tap or from the timer.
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
        // Frees the adapter and cancels the countdown so its callbacks do not touch views after
        // destruction.
        adapter.release();
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 当前声音播放改变
     */
    public void upDate() {
        // An empty playing set hides the panel, clears the play button and cancels the timer, so a
        // countdown never runs with nothing to stop.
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
            // Otherwise the panel shows, the button reads as playing, the host gets update(0) and
            // the counter shows the number playing. The host must be MainActivity for the cast.
            bf.setSelected(true);
            ((MainActivity) getActivity()).update(0);
            count.setText("" + adapter.getSize());
        }
    }

    /**
     * 删除全部声音
     */
    public void deleteAll() {
        // adapter is null until initView runs, so a call before then does nothing.
        if (adapter != null) {
            adapter.deleteAll();
        }
    }

    @Override
    public void baseClick(View v) {
        switch (v.getId()) {
            case R.id.iv_one_ds:
                timingDialog.myShow();
                break;
            case R.id.iv_one_bf:
                // Toggles the button and passes its new state on: selected starts all sounds and
                // unselected stops them.
                bf.setSelected(!bf.isSelected());
                play(bf.isSelected());
                break;
            case R.id.iv_one_yl:
                // Gives the volume dialog the adapter's playing entries.
                dialog.MyShow(adapter.getPlays());
                break;
        }
    }

}
