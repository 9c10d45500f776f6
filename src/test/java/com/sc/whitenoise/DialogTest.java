/*
 * Robolectric tests of the play-list, timer and custom-time dialogs opened from the grid pages.
 * Each test clicks through the UI, then checks the page's text and the volumes and playing state
 * of the MediaPlayers collected by AppTest. Timers run by idling the main looper for simulated
 * milliseconds.
 */
package com.sc.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.sc.whitenoise.ui.fragment.ErMingFragment;
import com.sc.whitenoise.ui.fragment.OneFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class DialogTest extends AppTest {

    /**
     * Setting progress from code does not reach onStopTrackingTouch, where the dialogs act, so the
     * listener is called by hand.
     */
    private void slide(SeekBar bar, int progress) {
        bar.setProgress(progress);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
    }

    private String text(Fragment page, int id) {
        return ((TextView) view(page, id)).getText().toString();
    }

    /** Picks a preset in the page's timer dialog. */
    private void timing(Fragment page, int preset) {
        view(page, R.id.iv_one_ds).performClick();
        // The timer dialog is the latest one shown, and the preset id chooses the position its
        // listener receives.
        ShadowDialog.getLatestDialog().findViewById(preset).performClick();
    }

    @Test
    public void playDialogSetsOneAndAllVolumesAndRemoves() throws Exception {
        // Membership is needed so the second tap plays a sound instead of asking for sign-in.
        buyVip();
        OneFragment noise = page(OneFragment.class);
        tap(noise, 1);
        tap(noise, 2);
        view(noise, R.id.iv_one_yl).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        LinearLayout rows = dialog.findViewById(R.id.ll_play_list);
        assertEquals(2, rows.getChildCount());

        View row = rows.getChildAt(0);
        String name = ((TextView) row.findViewById(R.id.tv_play_name)).getText().toString();
        // Rows may not follow tap order, so the player is matched through the row's name: one_2
        // belongs to the first tap.
        MediaPlayer player = players.get(name.equals(activity.getString(R.string.one_2)) ? 0 : 1);
        slide(row.findViewById(R.id.sb_play_item), 20);
        // Progress 20 becomes volume 0.2 through PlayDialog's division by 100.
        assertEquals(0.2f, shadowOf(player).getLeftVolume(), 0.001f);

        slide(dialog.findViewById(R.id.sb_play_all), 80);
        for (MediaPlayer each : players) {
            assertEquals(0.8f, shadowOf(each).getLeftVolume(), 0.001f);
        }

        row.findViewById(R.id.tv_play_delete).performClick();
        assertEquals(1, rows.getChildCount());
        // Deleting a row also lowers the page's count of playing sounds from 2 to 1.
        assertEquals("1", text(noise, R.id.tv_yl_number));
    }

    @Test
    public void tenMinuteTimerCountsDownThenStops() throws Exception {
        OneFragment noise = page(OneFragment.class);
        tap(noise, 1);
        timing(noise, R.id.tv_timing_1);
        // Ten minutes is 600 s. After 1 s of looper time, 599 s remain, shown as 00:09:59.
        idle(1000);
        assertEquals("00:09:59", text(noise, R.id.tv_one_time));
        assertTrue(players.get(0).isPlaying());

        // Reaching zero has to pause playback and hide the time view.
        idle(10 * 60 * 1000);
        assertFalse(players.get(0).isPlaying());
        assertEquals(View.GONE, view(noise, R.id.tv_one_time).getVisibility());
    }

    @Test
    public void customTimeRunsAndOffStopsAtOnce() throws Exception {
        OneFragment noise = page(OneFragment.class);
        tap(noise, 1);
        timing(noise, R.id.tv_timing_4);
        Dialog custom = ShadowDialog.getLatestDialog();
        ((NumberPicker) custom.findViewById(R.id.np_minute)).setValue(1);
        custom.findViewById(R.id.tv_customize_ok).performClick();
        idle(1000);
        assertEquals("00:00:59", text(noise, R.id.tv_one_time));

        // Position 0 turns the timer off and pauses the sound at once.
        timing(noise, R.id.tv_timing_0);
        assertFalse(players.get(0).isPlaying());
        assertEquals(View.GONE, view(noise, R.id.tv_one_time).getVisibility());
    }

    @Test
    public void laterTimerReplacesRunningOneOnBothPages() throws Exception {
        buyVip();
        activity.findViewById(R.id.tv_main_one).performClick();
        for (Fragment page : new Fragment[] {page(ErMingFragment.class), page(OneFragment.class)}) {
            tap(page, 1);
            timing(page, R.id.tv_timing_1);
            idle(1000);
            // Choosing 30 minutes while 10 are running restarts the count from 30, so the sound
            // still plays after the first timer's end.
            timing(page, R.id.tv_timing_2);
            idle(1000);
            assertEquals("00:29:59", text(page, R.id.tv_one_time));
            idle(10 * 60 * 1000);
            assertTrue(players.get(players.size() - 1).isPlaying());
        }
    }
}
