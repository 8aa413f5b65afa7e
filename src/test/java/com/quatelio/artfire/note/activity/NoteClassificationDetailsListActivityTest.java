/*
 * Tests a category's note list, opened through open() with the category id under "id" and type
 * "3". The delete helper clicks the title image, the popup's delete button and the dialog's
 * confirm, in that order. A category with a linked note must survive this, while an empty one is
 * removed and returns result code 1001. Other tests cover 20-per-page paging on a pull-up, the
 * menu's 修改分类 entry opening CreateClassificationActivity with type "2", and a note stored without
 * "o2" still being listed. Notes are linked to a category by adding {tlid, dcid} rows to the
 * store's "notetagassoc" collection.
 */
package com.quatelio.artfire.note.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.quatelio.artfire.R;
import com.quatelio.artfire.Screen;
import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.home.HomeTestUser;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** A note category: its notes are listed, and it can be deleted only once it holds none. */
@RunWith(RobolectricTestRunner.class)
public class NoteClassificationDetailsListActivityTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /**
     * Supplies the extras the screen is opened with: the category id, type "3", an empty
     * coursetype and a title.
     */
    private static NoteClassificationDetailsListActivity open(String tlid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NoteClassificationDetailsListActivity.class)
                .putExtra("id", tlid).putExtra("type", "3").putExtra("coursetype", "").putExtra("title", "分类");
        return Robolectric.buildActivity(NoteClassificationDetailsListActivity.class, intent).setup().get();
    }

    /**
     * The order matters. The popup is read only after the title image's click, and the dialog only
     * after the popup's delete button.
     */
    private static void delete(NoteClassificationDetailsListActivity screen) {
        screen.getTitleRightImg().performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_del).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_ok).performClick();
    }

    @Test
    public void keepsACategoryWithNotesAndDeletesAnEmptyOne() {
        NoteTestUser.signIn("13700000509");
        String full = NoteTestUser.category("构图");
        JsonObject link = new JsonObject();
        link.addProperty("tlid", full);
        // note() returns the new dcid, and the link row ties that note to the category.
        link.addProperty("dcid", NoteTestUser.note("1", "素描入门：几何体结构", "三分法", "0"));
        TestServer.store().all("notetagassoc").add(link);
        NoteClassificationDetailsListActivity withNotes = open(full);
        View screen = withNotes.getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("三分法"));
        delete(withNotes);
        // With a note in it, the category is kept and the screen stays open after the confirm.
        assertTrue(!withNotes.isFinishing());

        String empty = NoteTestUser.category("空分类");
        NoteClassificationDetailsListActivity emptyOne = open(empty);
        delete(emptyOne);
        TestServer.await(emptyOne::isFinishing);
        // Two categories were made, "构图" and "空分类". Only the one holding a note is left, so the
        // count is 1.
        assertEquals(1, TestServer.store().where("notetags", "umiid", AppConfig.userUmiid).size());
        // The caller sees result code 1001 after the delete.
        assertEquals(1001, shadowOf(emptyOne).getResultCode());
    }

    /** Twenty notes a page: pulled up at its end, the category shows the rest of its notes. */
    @Test
    public void aCategorysNotesPageOnAPullUp() {
        NoteTestUser.signIn("13700000536");
        String tlid = NoteTestUser.category("速写");
        for (int i = 1; i <= 21; i++) {
            JsonObject link = new JsonObject();
            link.addProperty("tlid", tlid);
            // 21 notes, one more than a page, so the last one appears only after the pull-up.
            link.addProperty("dcid", NoteTestUser.note("1", "素描入门：几何体结构", "速写笔记" + i, "0"));
            TestServer.store().all("notetagassoc").add(link);
        }
        NoteClassificationDetailsListActivity notes = open(tlid);
        ListView list = notes.findViewById(R.id.mylist_note_details);
        TestServer.await(() -> list.getChildCount() == 20);
        Screen.pullUp(notes.findViewById(R.id.mylist_pull));
        TestServer.await(() -> list.getChildCount() == 21);
        // Tapping the 21st row checks that a row loaded by the pull-up can be used.
        Screen.tap(list.getChildAt(20));
    }

    /** The category's menu offers 修改分类, which opens the category's name and description to edit. */
    @Test
    public void theMenuEditsTheCategory() {
        NoteTestUser.signIn("13700000537");
        NoteClassificationDetailsListActivity category = open(NoteTestUser.category("色彩"));
        Screen.tap(category.getTitleRightImg());
        Button edit = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_set);
        assertEquals("修改分类", edit.getText().toString());
        edit.performClick();
        Intent opened = shadowOf(category).getNextStartedActivity();
        assertEquals(CreateClassificationActivity.class.getName(), opened.getComponent().getClassName());
        // Editing opens the category screen with type "2", whereas the create test opens it with
        // "1".
        assertEquals("2", opened.getStringExtra("type"));
    }

    /** A note that comes back without its author's user object is still listed. */
    @Test
    public void listsANoteWithoutItsAuthor() {
        NoteTestUser.signIn("13700000555");
        String tlid = NoteTestUser.category("透视");
        String dcid = NoteTestUser.note("1", "素描入门：几何体结构", "两点透视", "0");
        // note() always stores an empty "o2". Removing it gives a note with no author object at
        // all.
        TestServer.store().byId("notes", "dcid", dcid).remove("o2");
        JsonObject link = new JsonObject();
        link.addProperty("tlid", tlid);
        link.addProperty("dcid", dcid);
        TestServer.store().all("notetagassoc").add(link);
        View screen = open(tlid).getWindow().getDecorView();
        TestServer.await(() -> HomeTestUser.texts(screen).contains("两点透视"));
    }
}
