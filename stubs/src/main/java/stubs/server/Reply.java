package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** The app's reply wrapper: {message, resultType (1 = ok), appendData, logMessage}. */
public final class Reply {
    private Reply() {
    }

    public static JsonObject ok(JsonElement appendData) {
        return wrap(1, "操作成功", appendData);
    }

    public static JsonObject ok() {
        return ok(new JsonObject());
    }

    /** A refused request: resultType 0, the reason in message. */
    public static JsonObject fail(String message) {
        return wrap(0, message, new JsonObject());
    }

    /** A refused request with the app's own special result types (e.g. 2 = phone not bound). */
    public static JsonObject fail(int resultType, String message) {
        return wrap(resultType, message, new JsonObject());
    }

    /** The answer to a request that needs a signed-in user and carries no valid umiid/utoken. */
    public static JsonObject notSignedIn() {
        return fail("请先登录");
    }

    private static JsonObject wrap(int resultType, String message, JsonElement appendData) {
        JsonObject reply = new JsonObject();
        reply.addProperty("message", message);
        reply.addProperty("resultType", resultType);
        reply.add("appendData", appendData);
        reply.addProperty("logMessage", "");
        return reply;
    }
}
