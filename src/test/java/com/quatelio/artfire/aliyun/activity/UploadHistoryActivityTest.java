/*
 * Saves one finished upload record under AppConfig.uploadedEndVideoListKey through SpUtils, then
 * builds the upload history screen and checks that its list shows that record's title and
 * formatted duration.
 */
package com.quatelio.artfire.aliyun.activity;

import static org.junit.Assert.assertEquals;

import android.widget.ListView;
import android.widget.TextView;

import com.quatelio.artfire.R;
import com.quatelio.artfire.global.AppConfig;
import com.quatelio.artfire.recordCourse.bean.PickVideoLocalSharedBean;
import com.quatelio.artfire.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class UploadHistoryActivityTest {

    /** The upload history lists the finished uploads kept on the phone. */
    @Test
    public void listsTheFinishedUploads() {
        PickVideoLocalSharedBean done = new PickVideoLocalSharedBean();
        done.setTitle("课堂实录");
        // 61500 ms is 61.5 seconds; the expected text is 01:02, not 01:01, so the half second must
        // round up rather than be cut off.
        done.setDuration(61500);
        done.setSize(2048);
        done.setDateAdd(1765929600000L);
        Map<String, PickVideoLocalSharedBean> records = new HashMap<>();
        records.put("vid0009", done);
        // Written before the activity is built, because the list is expected to be filled as soon
        // as setup() returns.
        SpUtils.putMap(RuntimeEnvironment.getApplication(), AppConfig.uploadedEndVideoListKey, records);

        UploadHistoryActivity history = Robolectric.buildActivity(UploadHistoryActivity.class).setup().get();
        ListView list = history.findViewById(R.id.my_list_view);
        assertEquals(1, list.getAdapter().getCount());
        // A fresh row is inflated for position 0 with a null convertView, so the check does not
        // depend on the list's layout.
        assertEquals("课堂实录", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_video_title)).getText().toString());
        assertEquals("时长:01:02", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.tv_duration)).getText().toString());
    }
}
