/*
 * Starts the first onboarding screen under Robolectric. It checks that in this build the content
 * and skip button stay hidden and the screen starts no other screen.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.quatelio.artfire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GuideActivity_6V_Select1Test {

    /** This build is not signed with the app's certificate: onboarding stays hidden, skip with it, and nothing opens. */
    @Test
    public void anotherSignatureHidesTheOnboarding() {
        GuideActivity_6V_Select1 select1 = Robolectric.buildActivity(GuideActivity_6V_Select1.class).setup().get();

        // ll_parent is GONE rather than INVISIBLE, so it takes no room in the layout.
        assertEquals(View.GONE, select1.findViewById(R.id.ll_parent).getVisibility());
        assertFalse(select1.findViewById(R.id.tv_skip).isShown());
        // getNextStartedActivity is null when the screen asked for no other activity.
        assertNull(shadowOf(select1).getNextStartedActivity());
    }
}
