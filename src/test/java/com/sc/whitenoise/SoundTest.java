/*
 * Tests picking sounds on the two grid pages. The fetched address becomes a looping MediaPlayer's
 * data source. Guests get one free sound, then sign-in, then a VIP prompt. Members can play five
 * at once. An ASMR pick replaces white noise, and a server error plays nothing.
 */
package com.sc.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sc.whitenoise.adapter.OneAdapter;
import com.sc.whitenoise.http.response.HttpVoide;
import com.sc.whitenoise.ui.VipActivity;
import com.sc.whitenoise.ui.fragment.ErMingFragment;
import com.sc.whitenoise.ui.fragment.OneFragment;
import com.yc.basis.utils.SPUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class SoundTest extends AppTest {

    @Test
    public void firstPickPlaysFreeThenNeedsLoginThenVip() throws Exception {
        OneFragment noise = page(OneFragment.class);
        tap(noise, 1);
        MediaPlayer rain = players.get(0);
        // The address the server returns for the key xiaoyu.mp3 becomes the data source.
        assertEquals(address("xiaoyu.mp3"), shadowOf(rain).getDataSource());
        assertTrue(rain.isLooping());
        assertTrue(rain.isPlaying());
        assertEquals("1", ((TextView) view(noise, R.id.tv_yl_number)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.basis_load).getVisibility());

        // A guest's second pick signs in instead of playing, so no new player is created.
        tap(noise, 2);
        assertTrue(SPUtils.isLogin());
        assertEquals(1, players.size());

        // The same pick after sign-in shows a VIP dialog, and its OK opens VipActivity.
        tap(noise, 2);
        assertEquals(1, players.size());
        ShadowDialog.getLatestDialog().findViewById(R.id.basis_dialog_ok).performClick();
        assertEquals(VipActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vipPlaysFiveAtOnceSetsRowVolumeAndPausesAll() throws Exception {
        buyVip();
        OneFragment noise = page(OneFragment.class);
        // Of six picks by a member, the sixth is refused with toast_1, leaving five players.
        for (int position = 1; position <= 6; position++) {
            tap(noise, position);
        }
        assertEquals(activity.getString(R.string.toast_1), ShadowToast.getTextOfLatestToast());
        assertEquals(5, players.size());
        assertEquals("5", ((TextView) view(noise, R.id.tv_yl_number)).getText().toString());

        RecyclerView grid = view(noise, R.id.rlv_one);
        SeekBar bar = grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sb_one_son);
        // The row's own bar sets that sound's volume when the drag stops, so 30 becomes 0.3.
        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(0.3f, shadowOf(players.get(0)).getLeftVolume(), 0.001f);

        View play = view(noise, R.id.iv_one_bf);
        // iv_one_bf toggles every player: the first click pauses them all and the second resumes
        // them all.
        play.performClick();
        for (MediaPlayer player : players) {
            assertFalse(player.isPlaying());
        }
        play.performClick();
        for (MediaPlayer player : players) {
            assertTrue(player.isPlaying());
        }
    }

    @Test
    public void asmrPickUsesFileNameAndClearsWhiteNoise() throws Exception {
        OneFragment noise = page(OneFragment.class);
        tap(noise, 1);
        activity.findViewById(R.id.tv_main_one).performClick();
        // The ASMR pick sends its asmrName as the key, so the data source ends in
        // app_assets_finger.mp3.
        tap(page(ErMingFragment.class), 0);

        assertEquals(address("app_assets_finger.mp3"), shadowOf(players.get(1)).getDataSource());
        assertTrue(players.get(1).isPlaying());
        // The white-noise player is released (END), and fl_one on the white-noise page is hidden.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(View.GONE, view(noise, R.id.fl_one).getVisibility());
    }

    @Test
    public void serverErrorLeavesRowUnplayed() throws Exception {
        // An unknown path on the host makes loadOne report an error instead of an address.
        HttpVoide.host = host + "missing/";
        OneFragment noise = page(OneFragment.class);
        tap(noise, 1);
        assertTrue(players.isEmpty());
        // The adapter records no playing sound, and the loading view is hidden again.
        assertEquals(0, ((OneAdapter) ((RecyclerView) view(noise, R.id.rlv_one)).getAdapter()).getSize());
        assertEquals(View.GONE, activity.findViewById(R.id.basis_load).getVisibility());
    }
}
