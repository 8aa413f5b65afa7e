/*
 * Sends real requests through an HttpCallback subclass whose overrides record what arrives at
 * analysisData, defeated and errorhandle. The tests wait until one field is set and assert that
 * the others stayed null. The three cases are an accepted reply parsed into UrlBaseBean, a reply
 * the server refuses, and a connection that cannot be made.
 */
package com.quatelio.artfire.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.quatelio.artfire.TestServer;
import com.quatelio.artfire.home.bean.UrlBaseBean;
import com.quatelio.artfire.utils.GsonUtil;

import java.util.HashMap;

import okhttp3.Call;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HttpCallbackTest {

    @BeforeClass
    public static void server() {
        TestServer.start();
    }

    /** Keeps what reached each of the callbacks the screens override. */
    static class Reply extends HttpCallback {
        String ok;
        String defeated;
        Exception error;

        @Override
        public <T> void analysisData(String response, int id) {
            ok = response;
        }

        @Override
        public void defeated(String response, int id) {
            // The base class's defeated still runs before the response is recorded.
            super.defeated(response, id);
            defeated = response;
        }

        @Override
        public <T> void errorhandle(Call call, Exception e, int id) {
            error = e;
        }
    }

    @Test
    public void anOkReplyReachesAnalysisDataAndParsesIntoItsBean() {
        Reply reply = new Reply();
        reply.getRequest(null, ApiUrls.getParseInfoUrl, new HashMap<String, String>(), false, false, false, null);
        TestServer.await(() -> reply.ok != null);

        // The reply is parsed with the same GsonUtil call the app uses, and a nested page name is
        // read to show that the whole body was delivered.
        UrlBaseBean bean = GsonUtil.fromJson2(reply.ok, UrlBaseBean.class);
        assertEquals("com.quatelio.artfire.buy.activity.SeriesDetailActivity2",
                bean.getAppendData().getAndroid_info().getInfo().get(0).getFlagvalue().get(1).getPagename());
        assertNull(reply.defeated);
    }

    @Test
    public void aRefusedReplyGoesToDefeatedNotAnalysisData() {
        Reply reply = new Reply();
        // The token URL is requested with no parameters; the test expects this reply to reach
        // defeated and neither of the other callbacks.
        reply.getRequest(null, ApiUrls.tokenUrl, new HashMap<String, String>(), false, false, false, null);
        TestServer.await(() -> reply.defeated != null);

        assertNull(reply.ok);
        assertNull(reply.error);
    }

    @Test
    public void aTransportErrorGoesToErrorhandle() {
        Reply reply = new Reply();
        // Nothing in the test listens at this address, so the connection fails before any reply
        // exists.
        reply.postJson(null, "http://127.0.0.1:1/services/user/entry", "{}", false, false, false, null);
        TestServer.await(() -> reply.error != null);

        assertNull(reply.ok);
        assertNull(reply.defeated);
    }
}
