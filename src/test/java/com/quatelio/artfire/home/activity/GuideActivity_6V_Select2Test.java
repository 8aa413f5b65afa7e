/*
 * Picks the first category on the second onboarding screen and confirms. It then checks that the
 * first-open flag is saved as false and the screen finishes with result code 100.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivity_6V_Select2Test {

    @Test
    public void confirmingThePickedCategoriesEndsTheFirstOpen() {
        GuideActivity_6V_Select2 select2 = Robolectric.buildActivity(GuideActivity_6V_Select2.class).setup().get();
        RecyclerView list = select2.findViewById(R.id.recycle_view);
        // Robolectric does no layout on its own, so the list is measured and laid out by hand.
        // Without this, getChildAt(0) would have no row to click.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.getChildAt(0).performClick();

        select2.findViewById(R.id.tv_confirm).performClick();

        // The default true comes back only if the key is missing, so false shows the flag was
        // written.
        assertEquals(false, SpUtils.get(select2, AppConfig.isFirstOpenKey, true));
        assertEquals(100, shadowOf(select2).getResultCode());
        assertTrue(select2.isFinishing());
    }
}
