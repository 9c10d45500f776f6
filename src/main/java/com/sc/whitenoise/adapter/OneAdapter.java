/*
 * Shows a RecyclerView list of group headers, sound entries and spacers, and lets the user tap
 * several entries to play at once. Group rows show their entry's name. Son rows get a tap handler
 * and a volume bar. A tap goes through login and VIP checks under the "one" key. The entry then
 * joins the play map and PlayUtil at once, or after an HTTP fetch for the value utils.getUrl gives
 * for its name. The play map, keyed by name, is the shared state: bulk start, stop, volume and
 * delete calls walk it and then call oneFragment.upDate.
 */
package com.sc.whitenoise.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.whitenoise.R;
import com.sc.whitenoise.entity.TypeEntity;
import com.sc.whitenoise.http.response.HttpVoide;
import com.sc.whitenoise.pay.WeChatPay;
import com.sc.whitenoise.ui.VipActivity;
import com.sc.whitenoise.ui.fragment.OneFragment;
import com.sc.whitenoise.utils.PlayUtil;
import com.sc.whitenoise.utils.VideoUtils;
import com.yc.basis.base.BaseClickListener;
import com.yc.basis.base.BasisBaseActivity;
import com.yc.basis.base.RecyclerViewHolder;
import com.yc.basis.dialog.BaseDialogListener;
import com.yc.basis.dialog.CommonDialog;
import com.yc.basis.http.BaseHttpListener;
import com.yc.basis.utils.DataUtils;
import com.yc.basis.utils.DeviceUtils;
import com.yc.basis.utils.GlideUtil;
import com.yc.basis.utils.SPUtils;
import com.yc.basis.utils.Toaster;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OneAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    /**
     * View-type codes that getItemViewType returns for typeItem 1, 2 and 3.
     */
    private final int group = 0x01;
    private final int son = 0x02;
    private final int kong = 0x03;

    private Context context;
    private List<TypeEntity> mData;
    private PlayUtil playUtil;
    private VideoUtils utils;
    /**
     * Entries now playing, keyed by name. That same name is the key passed to PlayUtil, so a
     * duplicate name replaces the earlier entry.
     */
    private Map<String, TypeEntity> play = new HashMap<>();
    /**
     * Must be set by the owner before deleteAll or any tap, since both call upDate on it.
     */
    public OneFragment oneFragment;
    /**
     * Built lazily by showDialog and then reused.
     */
    private CommonDialog commonDialog;

    public OneAdapter(Context context, List<TypeEntity> mData) {
        this.context = context;
        this.mData = mData;
        utils = new VideoUtils();
        playUtil = new PlayUtil();
    }


    /**
     * Sends the entry's yl to the player under its name, then redraws all rows.
     */
    public void upDateYl(TypeEntity entity) {
        playUtil.setVolume(entity.name, entity.yl);
        notifyDataSetChanged();
    }

    /**
     * Sets one yl on every entry in play and applies each through upDateYl. Entries outside play
     * are untouched.
     */
    public void setAllYl(float yl) {
        for (String key : play.keySet()) {
            play.get(key).yl = yl;
            upDateYl(play.get(key));
        }
        notifyDataSetChanged();
    }

    /**
     * Clears the flag and removes the entry by name from play and from PlayUtil.
     */
    public void delete(TypeEntity entity) {
        entity.isSelect = false;
        play.remove(entity.name);
        playUtil.remove(entity.name);
        notifyDataSetChanged();
    }

    /**
     * Clearing happens once after the loop, since removing from play while walking its keySet
     * would throw ConcurrentModificationException.
     */
    public void deleteAll() {
        for (String key : play.keySet()) {
            TypeEntity entity = play.get(key);
            entity.isSelect = false;
            playUtil.remove(entity.name);
        }
        play.clear();
        notifyDataSetChanged();
        oneFragment.upDate();
    }

    /**
     * Covers only entries in play. One whose URL is still loading is skipped.
     */
    public void startAll() {
        for (String key : play.keySet()) {
            playUtil.start(key);
        }
    }

    public void stopAll() {
        for (String key : play.keySet()) {
            playUtil.stop(key);
        }
    }

    /**
     * Closes PlayUtil. The play map and the selection flags stay as they are.
     */
    public void release() {
        playUtil.close();
    }

    /**
     * typeItem 1, 2 and 3 map to group, son and kong, and a null entry maps to group. Any other
     * typeItem yields RecyclerView's default of 0, which onCreateViewHolder turns into a son row.
     */
    @Override
    public int getItemViewType(int position) {
        if (mData.size() == 0) return group;
        if (mData.get(position) == null) return group;

        if (mData.get(position).typeItem == 1) return group;
        if (mData.get(position).typeItem == 2) return son;
        if (mData.get(position).typeItem == 3) return kong;
        return super.getItemViewType(position);
    }

    /**
     * Kong rows are bare spacer views, 1 px wide and 110 dp tall. Anything not group or kong gets
     * the son layout.
     */
    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == group) {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_one_group_item, null, false);
            return new GroupHolder(view);
        } else if (viewType == kong) {
            View view = new View(context);
            view.setLayoutParams(new ViewGroup.LayoutParams(1, DeviceUtils.dip2px(110)));
            return new KongHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.fragment_one_son_itm, null, false);
            return new SonHolder(view);
        }
    }

    /**
     * Group rows show only the entry name. Son rows get the full binding. Kong rows are left as
     * created.
     */
    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        TypeEntity entity = mData.get(position);
        if (holder instanceof GroupHolder) {
            GroupHolder groupHolder = (GroupHolder) holder;
            groupHolder.name.setText(entity.name);
        } else if (holder instanceof SonHolder) {
            SonHolder sonHolder = (SonHolder) holder;
            sonHolder.name.setText(entity.name);
            GlideUtil.loadImage(entity.icon, sonHolder.photo);
            sonHolder.layout.setSelected(entity.isSelect);

            sonHolder.bar.setVisibility(entity.isSelect ? View.VISIBLE : View.GONE);

            sonHolder.vip.setVisibility(entity.isVip ? View.VISIBLE : View.GONE);

            // While getNumber("one") is non-zero, a user who is not logged in is sent to WeChat
            // login on any tap. A non-VIP user who taps to select sees the VIP dialog. A logged-in
            // user can unselect without the VIP check.
            sonHolder.layout.setOnClickListener((BaseClickListener) v -> {
                if (SPUtils.getNumber("one") != 0 && !SPUtils.isLogin()) {
                    WeChatPay.weChatLogin(context);
                    return;
                }
                if (entity.isSelect) {
                    entity.isSelect = false;
                    delete(entity);
                } else {
                    if (SPUtils.getNumber("one") != 0 && !SPUtils.isVip()) {
                        showDialog();
                        return;
                    }
                    // saveNumber runs before the limit check, so it also runs for taps that the
                    // limit then refuses.
                    SPUtils.saveNumber("one");
                    // Once five entries are in play, more selections are refused with a toast.
                    // Entries still loading are not counted.
                    if (play.size() >= 5) {
                        Toaster.toast(R.string.toast_1);
                        return;
                    }
                    // The entry is flagged before the fetch so the load callback can tell whether
                    // the user unselected it while waiting.
                    entity.isSelect = true;
                    if (DataUtils.isEmpty(entity.ypUrl)) {
                        //这里是网络请求获取url：
                        load(entity);
                    } else {
                        // add comes before upDateYl so the volume is set for the name just added.
                        // Only a cached URL lets the entry join play here.
                        playUtil.add(entity.name, entity.ypUrl);
                        upDateYl(entity);
                        play.put(entity.name, entity);
                    }
                    notifyDataSetChanged();
                }
                // Called after every tap that passes the login check, whether it selected,
                // unselected or started a fetch.
                oneFragment.upDate();
            });

            // The bar position is yl times 100, cast to int, so a yl of 0.5 shows as 50.
            sonHolder.bar.setProgress((int) (entity.yl * 100));
            sonHolder.bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {

                }

                // The new volume applies only when the drag ends: a progress of 50 gives a yl of
                // 0.5.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    entity.yl = seekBar.getProgress() / 100f;
                    upDateYl(entity);
                }
            });
        }

    }

    /**
     * The dialog's texts are set only on first creation. Later calls reshow it. The OK listener,
     * which opens VipActivity, is set again on every call.
     */
    private void showDialog() {
        if (commonDialog == null) {
            commonDialog = new CommonDialog(context);
            commonDialog.myShow();
            commonDialog.setTitle("会员专享");
            commonDialog.setDesc(context.getString(R.string.vip_desc));
            commonDialog.setOk("开通VIP");
        } else {
            commonDialog.myShow();
        }
        commonDialog.setBaseDialogListener(new BaseDialogListener() {
            @Override
            public void ok(Object msg) {
                context.startActivity(new Intent(context, VipActivity.class));
            }
        });
    }

    /**
     * The context must be a BasisBaseActivity for the loading layout. The request uses
     * utils.getUrl(entity.name). The result is stored and played only if the entry is still
     * selected, so an entry unselected meanwhile keeps no URL.
     */
    private void load(TypeEntity entity) {
        ((BasisBaseActivity) context).showLoadLayout();
        HttpVoide.loadOne(utils.getUrl(entity.name), new BaseHttpListener() {
            @Override
            public void success(Object t) {
                if (entity.isSelect) {
                    entity.ypUrl = (String) t;
                    playUtil.add(entity.name, entity.ypUrl);
                    upDateYl(entity);
                    play.put(entity.name, entity);
                    oneFragment.upDate();
                }
                ((BasisBaseActivity) context).removeLoadLayout();
            }

            @Override
            public void error(String msg) {
                ((BasisBaseActivity) context).removeLoadLayout();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Builds a fresh list of the entries in play, in HashMap order rather than the order they were
     * selected.
     */
    public List<TypeEntity> getPlays(){
        List<TypeEntity> list =new ArrayList<>();
        for (String key : play.keySet()) {
            list.add(play.get(key));
        }
        return list;
    }

    /**
     * Count of entries in play, not counting entries whose fetch is pending.
     */
    public int getSize(){
        return play.size();
    }

    /**
     * Spacer row holder with no child views.
     */
    class KongHolder extends RecyclerViewHolder {

        public KongHolder(View v) {
            super(v);
        }
    }

    /**
     * name is looked up in a field initializer, which runs after super(v) returns.
     */
    class GroupHolder extends RecyclerViewHolder {
        TextView name = getView(R.id.tv_group);

        public GroupHolder(View v) {
            super(v);
        }
    }

    /**
     * Field initializers run after super(v), so these getView lookups happen once the row view has
     * reached the base holder.
     */
    class SonHolder extends RecyclerViewHolder {
        TextView name = getView(R.id.tv_one_son_name);
        ImageView photo = getView(R.id.iv_one_son_photo);
        SeekBar bar = getView(R.id.sb_one_son);
        View layout = getView(R.id.ll_one_son);
        ImageView vip = getView(R.id.iv_son_vip);

        public SonHolder(View v) {
            super(v);
        }
    }
}
