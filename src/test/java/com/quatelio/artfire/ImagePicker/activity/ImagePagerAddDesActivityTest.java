/*
 * Two tests build the pager with Robolectric from a list of two captioned beans passed as an
 * extra, then read the caption and indicator TextViews. One checks that the opening index and a
 * later page change update both views. The other checks that a recreated activity keeps the
 * selected page.
 */
package com.quatelio.artfire.ImagePicker.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.ImagePicker.bean.ImagePagerAddDesBean;
import com.quatelio.artfire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

/** The captioned image pager the course screens open on a cover tap. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagerAddDesActivityTest {

    @Test
    public void eachPageShowsItsCaptionAndIndex() {
        ArrayList<ImagePagerAddDesBean> images = new ArrayList<>();
        for (String des : new String[]{"第一幅：构图", "第二幅：上色"}) {
            ImagePagerAddDesBean bean = new ImagePagerAddDesBean();
            // Each URL is made distinct from the list size, as 0.png and 1.png. The assertions
            // only read text, so no image needs to load.
            bean.setUrl("http://127.0.0.1:1/" + images.size() + ".png");
            bean.setDes(des);
            // Turned on so that the save control's visibility can be checked below.
            bean.setShowSaveImg(true);
            images.add(bean);
        }
        ImagePagerAddDesActivity pager = Robolectric.buildActivity(ImagePagerAddDesActivity.class,
                new Intent().putExtra("EXTRA_IMAGE_INDEX", 1).putExtra("EXTRA_IMAGE_URLS", images)).setup().get();
        TextView des = pager.findViewById(R.id.tv_pager_work_des);
        TextView index = pager.findViewById(R.id.indicator);
        // Index 1 opens the second page, which shows its caption and its 1-based position over the
        // count, 2/2.
        assertEquals("第二幅：上色 2/2", des.getText() + " " + index.getText());
        assertEquals(View.VISIBLE, pager.findViewById(R.id.rl_savep_img).getVisibility());

        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(0);
        assertEquals("第一幅：构图 1/2", des.getText() + " " + index.getText());
    }

    @Test
    public void turningThePhoneKeepsTheImageShown() {
        ArrayList<ImagePagerAddDesBean> images = new ArrayList<>();
        for (String des : new String[]{"第一幅：构图", "第二幅：上色"}) {
            ImagePagerAddDesBean bean = new ImagePagerAddDesBean();
            bean.setUrl("http://127.0.0.1:1/" + images.size() + ".png");
            bean.setDes(des);
            images.add(bean);
        }
        // No index extra is given here; the pager is then moved to the second page.
        ActivityController<ImagePagerAddDesActivity> opened = Robolectric.buildActivity(ImagePagerAddDesActivity.class,
                new Intent().putExtra("EXTRA_IMAGE_URLS", images)).setup();
        ((ViewPager) opened.get().findViewById(R.id.pager)).setCurrentItem(1);

        // recreate() runs a full destroy-and-restore cycle, and the new instance must come back on
        // the second page.
        ImagePagerAddDesActivity pager = opened.recreate().get();
        assertEquals("第二幅：上色 2/2", ((TextView) pager.findViewById(R.id.tv_pager_work_des)).getText() + " "
                + ((TextView) pager.findViewById(R.id.indicator)).getText());
    }
}
