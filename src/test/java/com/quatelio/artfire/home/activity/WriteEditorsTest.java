/*
 * Checks two editors the application screen opens for a result: WriteInfoActivity for one text
 * field and WriteExperienceActivity for a list of year and event entries. Each test sets up the
 * screen through its intent extras, tries a blank save to see the refusal toast and that the
 * screen stays open, then fills the fields and saves. The result code and the data sent back are
 * read from the activity's shadow.
 */
package com.quatelio.artfire.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.home.bean.DetailedInformationBean.UserExtinfoBean.ExperienceBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

/** The application's editors (JoinQuateLioSecondFragment): one text field, the experience list. */
@RunWith(RobolectricTestRunner.class)
public class WriteEditorsTest {

    @Test
    public void writeInfoRefusesBlankTextAndHandsTheTypedNameBack() {
        // Title, maximum length and starting text all go in as strings; the title also names the
        // field in the refusal message.
        Intent intent = new Intent().putExtra("TITLE", "真实姓名").putExtra("LENGTH", "10").putExtra("DATA", "");
        WriteInfoActivity write = Robolectric.buildActivity(WriteInfoActivity.class, intent).setup().get();
        EditText input = write.findViewById(R.id.et_write_input);

        // Whitespace alone counts as blank and must be refused.
        input.setText("  ");
        write.findViewById(R.id.tv_title_right).performClick();
        assertEquals("真实姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        input.setText("王小明");
        write.findViewById(R.id.tv_title_right).performClick();
        assertTrue(write.isFinishing());
        // The asserted result code is the one this editor answers with.
        assertEquals(4119, shadowOf(write).getResultCode());
        // The typed name comes back under "NEW_DATA".
        assertEquals("王小明", shadowOf(write).getResultIntent().getStringExtra("NEW_DATA"));
    }

    /** An entry the list opens with is changed: the change goes back. */
    @Test
    public void writeExperienceKeepsAChangeToAnEntryItOpensWith() {
        ExperienceBean filled = new ExperienceBean();
        filled.setStarttime("2015");
        filled.setEvent("美院毕业");
        ArrayList<ExperienceBean> list = new ArrayList<>();
        list.add(filled);
        WriteExperienceActivity write = Robolectric.buildActivity(WriteExperienceActivity.class,
                new Intent().putExtra("TITLE", list)).setup().get();
        ListView rows = write.findViewById(R.id.lv_write_experience_list);

        ((EditText) rows.getChildAt(0).findViewById(R.id.et_content)).setText("美院研究生毕业");
        Screen.tap(write.findViewById(R.id.tv_title_right));
        // The entries come back under "JINGLI"; the year and the changed event are read from the
        // first one.
        ArrayList<?> back = (ArrayList<?>) shadowOf(write).getResultIntent().getSerializableExtra("JINGLI");
        assertEquals("2015 美院研究生毕业", ((ExperienceBean) back.get(0)).getStarttime() + " "
                + ((ExperienceBean) back.get(0)).getEvent());
    }

    @Test
    public void writeExperienceAddsAnEntryOnlyOnceTheLastIsFilled() {
        ArrayList<ExperienceBean> list = new ArrayList<>();
        // A single entry with no year or event, so saving must be refused.
        list.add(new ExperienceBean());
        WriteExperienceActivity write = Robolectric.buildActivity(WriteExperienceActivity.class,
                new Intent().putExtra("TITLE", list)).setup().get();
        ListView rows = write.findViewById(R.id.lv_write_experience_list);

        write.findViewById(R.id.tv_title_right).performClick();
        assertEquals("年份，经历不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(write.isFinishing());

        // The row is inflated with no recycled view; the test relies on its fields writing into
        // entry 0 as text is typed.
        android.view.View row = rows.getAdapter().getView(0, null, rows);
        ((EditText) row.findViewById(R.id.et_input_year)).setText("2015");
        ((EditText) row.findViewById(R.id.et_content)).setText("美院毕业");
        // Position 1 is the row after the last entry, and tapping it adds an entry only because
        // the last one is now filled.
        Screen.tap(rows.getAdapter().getView(1, null, rows));
        // Footer rows are left out, so two counts entries only.
        assertEquals(2, rows.getAdapter().getCount() - rows.getFooterViewsCount());

        ((EditText) rows.getAdapter().getView(1, null, rows).findViewById(R.id.et_input_year)).setText("2018");
        ((EditText) rows.getAdapter().getView(1, null, rows).findViewById(R.id.et_content)).setText("个展");
        write.findViewById(R.id.tv_title_right).performClick();
        // The asserted result code is the one this editor answers with on save.
        assertEquals(4131, shadowOf(write).getResultCode());
        ArrayList<?> back = (ArrayList<?>) shadowOf(write).getResultIntent().getSerializableExtra("JINGLI");
        assertEquals("2015 美院毕业 2018 个展", ((ExperienceBean) back.get(0)).getStarttime() + " "
                + ((ExperienceBean) back.get(0)).getEvent() + " " + ((ExperienceBean) back.get(1)).getStarttime()
                + " " + ((ExperienceBean) back.get(1)).getEvent());
    }
}
