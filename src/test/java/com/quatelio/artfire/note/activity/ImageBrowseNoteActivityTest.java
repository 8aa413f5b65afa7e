/*
 * Checks the full-screen picture browser for a note. It is fed an ArrayList of L1Bean pictures
 * under "beans" and a start index under "position". With two pictures and index 1, it must show a
 * two-page pager on the second page with the title "2 / 2". With one picture whose comment list is
 * empty, the tv_show_larger view must be GONE.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.note.bean.NoteDetailsListBean;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** A note's pictures full screen: one page per picture, opened at the tapped one. */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseNoteActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    @Test
    public void pagesThroughTheNotesPictures() {
        NoteTestUser.signIn("13700000510");
        ArrayList<NoteDetailsListBean.AppendDataBean.ListBean.L1Bean> pictures = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            NoteDetailsListBean.AppendDataBean.ListBean.L1Bean picture = new NoteDetailsListBean.AppendDataBean.ListBean.L1Bean();
            // Every picture points at a file served by the test server, so image requests resolve
            // locally.
            picture.setDcfurl1(TestServer.store().baseUrl + "files/course.png");
            // The size string travels with each picture alongside its URL.
            picture.setDcfurl1wh("800,600");
            pictures.add(picture);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseNoteActivity.class)
                .putExtra("beans", pictures).putExtra("position", 1);
        ImageBrowseNoteActivity browse = Robolectric.buildActivity(ImageBrowseNoteActivity.class, intent).setup().get();
        ViewPager pager = browse.findViewById(R.id.view_pager_imgs);

        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        // The title counts from one: index 1 of 2 shows "2 / 2".
        assertEquals("2 / 2", ((TextView) browse.findViewById(R.id.tv_title_text)).getText().toString());
    }

    /** A picture whose comment list came back empty opens like one without comments. */
    @Test
    public void opensAPictureWithAnEmptyCommentList() {
        NoteTestUser.signIn("13700000551");
        ArrayList<NoteDetailsListBean.AppendDataBean.ListBean.L1Bean> pictures = new ArrayList<>();
        NoteDetailsListBean.AppendDataBean.ListBean.L1Bean picture = new NoteDetailsListBean.AppendDataBean.ListBean.L1Bean();
        picture.setDcfurl1(TestServer.store().baseUrl + "files/course.png");
        picture.setDcfurl1wh("800,600");
        // The case tested is an empty list rather than a missing one, and it must behave like a
        // picture without comments.
        picture.setCommentlist(new ArrayList<>());
        pictures.add(picture);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageBrowseNoteActivity.class)
                .putExtra("beans", pictures).putExtra("position", 0);
        ImageBrowseNoteActivity browse = Robolectric.buildActivity(ImageBrowseNoteActivity.class, intent).setup().get();

        // With no comments, the tv_show_larger view stays GONE.
        assertEquals(View.GONE, browse.findViewById(R.id.tv_show_larger).getVisibility());
    }
}
