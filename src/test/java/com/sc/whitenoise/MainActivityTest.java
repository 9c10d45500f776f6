/*
 * Checks the first page's grid and the bottom tabs. The selected tab should show main_color with
 * its _s icon and the others color_999999 with the plain icon, whether the change comes from a tab
 * click or from paging.
 */
package com.sc.whitenoise;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.sc.whitenoise.ui.fragment.OneFragment;

import org.junit.Test;

public class MainActivityTest extends AppTest {

    private void assertTab(TextView tab, int color, int icon) {
        assertEquals(activity.getColor(color), tab.getCurrentTextColor());
        assertEquals(icon, shadowOf(tab.getCompoundDrawables()[1]).getCreatedFromResId());
    }

    @Test
    public void startsOnWhiteNoiseGridAndSwitchesTabs() {
        RecyclerView grid = view(page(OneFragment.class), R.id.rlv_one);
        int headers = 0, sounds = 0;
        // Types 1 and 2 are counted as TypeEntity.typeItem numbers titles and sounds; every other
        // type is skipped.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            int type = grid.getAdapter().getItemViewType(i);
            headers += type == 1 ? 1 : 0;
            sounds += type == 2 ? 1 : 0;
        }
        assertEquals(7, headers);
        // 54 is also the number of names VideoUtils maps to files.
        assertEquals(54, sounds);
        TextView noise = activity.findViewById(R.id.tv_main_two);
        TextView asmr = activity.findViewById(R.id.tv_main_one);
        TextView me = activity.findViewById(R.id.tv_main_four);
        assertTab(noise, R.color.main_color, R.drawable.baizao_s);
        assertTab(me, R.color.color_999999, R.drawable.mine);

        asmr.performClick();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // The ASMR tab is pager index 1; index 0 is the white-noise page.
        assertEquals(1, pager.getCurrentItem());
        assertTab(asmr, R.color.main_color, R.drawable.em_s);
        assertTab(noise, R.color.color_999999, R.drawable.baizao);

        // Paging directly has to update the tabs the same way a tab click does.
        pager.setCurrentItem(0);
        assertTab(noise, R.color.main_color, R.drawable.baizao_s);
        assertTab(asmr, R.color.color_999999, R.drawable.em);
    }
}
