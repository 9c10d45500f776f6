package com.sc.whitenoise;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.sc.whitenoise.http.response.HttpVoide;
import com.sc.whitenoise.ui.MainActivity;
import com.sc.whitenoise.ui.VipActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stub.PayService;
import stub.SoundServer;

/**
 * Starts the app as its host does, with the sound server stand-in on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static String host;
    protected MainActivity activity;
    protected final List<MediaPlayer> players = new ArrayList<>();

    @Before
    public void startApp() throws Exception {
        if (host == null) {
            host = SoundServer.start(0);
        }
        HttpVoide.host = host;
        // The host's part: every sound address is playable media of one minute.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 10));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void unpaid() {
        PayService.setPaid(false);
    }

    protected void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Lets the sound server's answer reach the main thread. */
    protected void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle(20);
        }
    }

    protected <T extends Fragment> T page(Class<T> type) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError(type);
    }

    protected <T extends View> T view(Fragment page, int id) {
        return page.getView().findViewById(id);
    }

    /** Taps the grid row at this adapter position, waiting for a sound it fetches. */
    protected void tap(Fragment page, int position) throws InterruptedException {
        idle(50);
        RecyclerView grid = view(page, R.id.rlv_one);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        View load = activity.findViewById(R.id.basis_load);
        waitFor(() -> load == null || load.getVisibility() != View.VISIBLE);
        idle(50);
    }

    protected DataSource address(String key) {
        return DataSource.toDataSource(host + "audio/" + key);
    }

    /** Buys VIP on VipActivity, which signs in first, with the payment stand-in set to paid. */
    protected void buyVip() {
        PayService.setPaid(true);
        Robolectric.buildActivity(VipActivity.class).setup().get().findViewById(R.id.tv_vip_buy).performClick();
        idle(50);
    }
}
