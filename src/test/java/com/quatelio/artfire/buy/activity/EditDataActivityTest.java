/*
 * Opens EditDataActivity with a title, a length of 15 and starting content, edits the field and
 * presses the title bar's right button. It then checks that the activity finished with result code
 * 1 and handed back the trimmed text.
 */
package com.quatelio.artfire.buy.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.quatelio.artfire.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The one-field editor of a mini course, opened as EditMiDataActivity opens it for the title. */
@RunWith(RobolectricTestRunner.class)
public class EditDataActivityTest {

    @Test
    public void savingTheTitleHandsItBackUnderResultOne() {
        Intent intent = new Intent(RuntimeEnvironment.application, EditDataActivity.class)
                .putExtra("title", RuntimeEnvironment.application.getString(R.string.mi_title))
                .putExtra("length", 15)
                .putExtra("content", "线条");
        EditDataActivity activity = Robolectric.buildActivity(EditDataActivity.class, intent).setup().get();
        EditText input = activity.findViewById(R.id.edt_input);
        assertEquals("线条", input.getText().toString());
        // The surrounding spaces show that saving trims: "  线条与排线  " must come back as "线条与排线".
        input.setText("  线条与排线  ");
        activity.findViewById(R.id.tv_title_right).performClick();
        // Saving closes the editor itself; the caller only reads the result code and the content
        // extra.
        assertTrue(activity.isFinishing());
        assertEquals(1, shadowOf(activity).getResultCode());
        assertEquals("线条与排线", shadowOf(activity).getResultIntent().getStringExtra("content"));
    }
}
