/*
 * Keeps simple values and Base64-encoded Java-serialized objects and maps in "Config", and the
 * logged-in user's fields in "login". User data moves between AppConfig's static fields and
 * "login" through USER_KEYS and the arrays from userValues and setUserValues, which are matched by
 * index. saveUserInfo copies AppConfig to disk and loadUserInfo copies it back. clearUserInfo
 * wipes only the file, while clearUserData also resets AppConfig. Many methods are other names
 * that forward to put, get, remove, putObject, readObject or getMap.
 */
package com.quatelio.artfire.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.quatelio.artfire.global.AppConfig;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Map;

/**
 * SharedPreferences 工具：普通值在 "Config"，登录用户的信息在 "login"；
 * 对象和 Map 序列化后存成 Base64 字符串。不论传来哪个 Context（也可能是 null，如 getParent()），都用应用的。
 */
public class SpUtils {

    public static final String FILE_NAME = "Config";
    public static final String USER_FILE_NAME = "login";

    /**
     * 登录用户的 AppConfig 字段，按这里的顺序存取
     */
    private static final String[] USER_KEYS = {"umiid", "utoken", "umid", "umphone", "umalias", "umsmallpic",
            "timusersig", "umfavornum", "umlargepic", "hasauthority", "paynumcr1", "paynumcrs", "paynumsc",
            "umcareer", "umsex", "headimgurl", "umcity", "umbirth", "o1"};

    private static SharedPreferences sp(Context context) {
        // The parameter is ignored, so every value shares one file no matter which Context the
        // caller passes.
        return AppConfig.appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 按默认值的类型保存
     */
    public static void put(Context context, String key, Object object) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // Any other type is stored as text, so a Double 1.5 is saved as "1.5" and a null as
            // the string "null". It can only be read back as a String.
            editor.putString(key, String.valueOf(object));
        }
        // apply updates the in-memory values at once and writes the file in the background.
        editor.apply();
    }

    /**
     * 按默认值的类型读取
     */
    public static Object get(Context context, String key, Object defaultObject) {
        SharedPreferences sp = sp(context);
        // The default's type decides which getter is used. If the stored value has another type,
        // SharedPreferences throws ClassCastException; for example, a value saved as "3" and read
        // with default 0 throws.
        if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        // A null default or a default of any other type reads a string, with the default turned
        // into its text.
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void setParam(Context context, String key, Object object) {
        put(context, key, object);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return get(context, key, defaultObject);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void removeParam(Context context, String key) {
        remove(context, key);
    }

    public static void clear(Context context) {
        sp(context).edit().clear().apply();
    }

    public static void saveObject(Context context, String key, Object object) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        ObjectOutputStream oos = new ObjectOutputStream(bos);
        // The object must be Serializable; otherwise writeObject throws NotSerializableException,
        // which is an IOException.
        oos.writeObject(object);
        oos.close();
        // Base64.DEFAULT inserts line breaks, and readObject decodes with the same flag.
        sp(context).edit().putString(key, Base64.encodeToString(bos.toByteArray(), Base64.DEFAULT)).apply();
    }

    public static void putObject(Context context, String key, Object object) {
        try {
            // putObject swallows any IOException, so a failed save only shows up as a stack trace.
            saveObject(context, key, object);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 没有或读不出时为 null
     */
    public static Object readObject(Context context, String key) {
        // A missing key returns null without trying to decode.
        String value = sp(context).getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            // Bad Base64, a class that has changed or a class that cannot be found all land in the
            // catch and give null.
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.DEFAULT)));
            Object object = ois.readObject();
            ois.close();
            return object;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void putMap(Context context, String key, Map map) {
        putObject(context, key, map);
    }

    public static void saveMap(Context context, String key, Map map) {
        putObject(context, key, map);
    }

    public static Map getMap(Context context, String key) {
        // A stored object that is not a Map makes this cast throw ClassCastException, which is not
        // caught here.
        return (Map) readObject(context, key);
    }

    public static Map readMap(Context context, String key) {
        return getMap(context, key);
    }

    public static Map getHashMap(Context context, String key) {
        return getMap(context, key);
    }

    /**
     * 保存登录用户（AppConfig 里的登录字段）
     */
    public static void saveUserInfo(Context context) {
        // Index i of values belongs to USER_KEYS[i]; both hold 19 entries. A new field needs the
        // same position in USER_KEYS, userValues, setUserValues and the reset array in
        // clearUserData.
        String[] values = userValues();
        SharedPreferences.Editor editor = AppConfig.appContext.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE).edit();
        for (int i = 0; i < USER_KEYS.length; i++) {
            // putString with null removes the key, so AppConfig fields that are null are dropped
            // from the file rather than stored.
            editor.putString(USER_KEYS[i], values[i]);
        }
        editor.apply();
    }

    public static void saveUserData(Context context) {
        saveUserInfo(context);
    }

    /**
     * 读回登录用户到 AppConfig
     */
    public static void loadUserInfo(Context context) {
        SharedPreferences sp = AppConfig.appContext.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE);
        String[] v = userValues();
        for (int i = 0; i < USER_KEYS.length; i++) {
            // The current AppConfig values act as defaults, so keys missing from the file leave
            // those fields unchanged. For example, a file with no "umcity" keeps
            // AppConfig.userUmcity as it was.
            v[i] = sp.getString(USER_KEYS[i], v[i]);
        }
        setUserValues(v);
    }

    /**
     * 清掉保存的登录用户；AppConfig 里的值留着（入驻申请提交后调用方刚设的职业、性别还要读）
     */
    public static void clearUserInfo(Context context) {
        // Clears every key in the "login" file, including those written by
        // SharedPreferencesUtil.setLoginState.
        AppConfig.appContext.getSharedPreferences(USER_FILE_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * 登出：清掉保存的登录用户，AppConfig 里的登录字段回到未登录的值
     */
    public static void clearUserData(Context context) {
        clearUserInfo(context);
        // The logged-out values by position: index 9 (hasauthority) is "0", index 14 (umsex) is
        // "2", and all the others are empty strings.
        setUserValues(new String[]{"", "", "", "", "", "", "", "", "", "0", "", "", "", "", "2", "", "", "", ""});
    }

    private static String[] userValues() {
        // The order must stay exactly that of USER_KEYS.
        return new String[]{AppConfig.userUmiid, AppConfig.userUtoken, AppConfig.userUmid, AppConfig.userUmphone,
                AppConfig.userUmalias, AppConfig.userUmsmallpic, AppConfig.userTimUserSig, AppConfig.userUmfavornum,
                AppConfig.userUmlargepic, AppConfig.userHasAuthority, AppConfig.payNumCr1, AppConfig.payNumCrs,
                AppConfig.payNumSc, AppConfig.userJob, AppConfig.userSex, AppConfig.userWxIcon,
                AppConfig.userUmcity, AppConfig.userUmbirth, AppConfig.userO1};
    }

    private static void setUserValues(String[] v) {
        // The index-for-index inverse of userValues; v must have at least 19 entries.
        AppConfig.userUmiid = v[0];
        AppConfig.userUtoken = v[1];
        AppConfig.userUmid = v[2];
        AppConfig.userUmphone = v[3];
        AppConfig.userUmalias = v[4];
        AppConfig.userUmsmallpic = v[5];
        AppConfig.userTimUserSig = v[6];
        AppConfig.userUmfavornum = v[7];
        AppConfig.userUmlargepic = v[8];
        AppConfig.userHasAuthority = v[9];
        AppConfig.payNumCr1 = v[10];
        AppConfig.payNumCrs = v[11];
        AppConfig.payNumSc = v[12];
        AppConfig.userJob = v[13];
        AppConfig.userSex = v[14];
        AppConfig.userWxIcon = v[15];
        AppConfig.userUmcity = v[16];
        AppConfig.userUmbirth = v[17];
        AppConfig.userO1 = v[18];
    }
}
