package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the stand-in, its parameters merged from wherever the app puts them: the query
 * (GET maps, URLs that end in "?" with "umiid=..." appended), a form body, and a JSON body (postJson;
 * the top-level fields and, for the command style {"method":..., "params":{...}}, those of "params").
 */
public final class Request {
    public final String method;
    public final String path;
    public final byte[] body;
    /** The JSON body, or an empty object. */
    public final JsonObject json;
    private final Map<String, String> params = new LinkedHashMap<>();

    Request(String method, String path, String rawQuery, String contentType, byte[] body) {
        this.method = method;
        this.path = path;
        this.body = body;
        addPairs(rawQuery);
        String text = new String(body, StandardCharsets.UTF_8).trim();
        JsonObject parsed = new JsonObject();
        if (text.startsWith("{")) {
            try {
                parsed = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                // not JSON after all: left empty
            }
            addFields(parsed);
            if (parsed.has("params") && parsed.get("params").isJsonObject()) {
                addFields(parsed.getAsJsonObject("params"));
            }
        } else if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            addPairs(text);
        }
        this.json = parsed;
    }

    /** A parameter as text, or null when the request has none (or an empty one). */
    public String param(String name) {
        String value = params.get(name);
        return value == null || value.isEmpty() ? null : value;
    }

    public String param(String name, String fallback) {
        String value = param(name);
        return value == null ? fallback : value;
    }

    public int intParam(String name, int fallback) {
        try {
            return Integer.parseInt(param(name, "").trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public Map<String, String> params() {
        return params;
    }

    /** The command of {"method": ..., "params": {...}} bodies (services/user/entry), or null. */
    public String command() {
        return json.has("method") && json.get("method").isJsonPrimitive() ? json.get("method").getAsString() : null;
    }

    private void addFields(JsonObject object) {
        for (Map.Entry<String, JsonElement> e : object.entrySet()) {
            if (e.getValue().isJsonPrimitive()) {
                params.put(e.getKey(), e.getValue().getAsString());
            } else if (!e.getValue().isJsonNull()) {
                params.put(e.getKey(), e.getValue().toString());
            }
        }
    }

    private void addPairs(String raw) {
        if (raw == null) {
            return;
        }
        // "a=1?b=2" happens when a URL ending in "?" gets "?b=2" appended: both are separators here
        for (String pair : raw.split("[&?]")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            try {
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                params.put(key, value);
            } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                params.put(pair.substring(0, Math.max(eq, 0)), eq < 0 ? "" : pair.substring(eq + 1));
            }
        }
    }

    @Override
    public String toString() {
        return method + " " + path + " " + params;
    }
}
