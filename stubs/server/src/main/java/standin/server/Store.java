// Stand-in for the app's back end: the in-memory store. It is a fresh copy of the seed JSON file
// for every run (collections of JSON objects), plus runtime state: tokens, captchas, SMS codes and
// uploaded files. Nothing is written back to the seed.
package standin.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static JSONObject db;
    static final Map<String, String> TOKENS = new HashMap<String, String>();
    static final Map<String, String> CAPTCHAS = new HashMap<String, String>();
    /** mobile -> {code, time, purpose} */
    static final Map<String, JSONObject> SMS = new HashMap<String, JSONObject>();
    /** file id -> {type, name, bytes} */
    static final Map<String, Object[]> FILES = new HashMap<String, Object[]>();
    static final SecureRandom RND = new SecureRandom();

    private Store() {
    }

    static void init(String seedPath) throws Exception {
        String text = new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8);
        db = JSON.parseObject(text, Feature.OrderedField);
        Main.log("seed loaded from " + seedPath + ": " + db.keySet());
    }

    // ---- collections -------------------------------------------------------------------------

    static JSONArray col(String name) {
        JSONArray a = db.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            db.put(name, a);
        }
        return a;
    }

    static List<JSONObject> all(String name) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (Object o : col(name)) {
            out.add((JSONObject) o);
        }
        return out;
    }

    static JSONObject find(String name, String key, Object value) {
        if (value == null) {
            return null;
        }
        String v = String.valueOf(value);
        for (Object o : col(name)) {
            JSONObject j = (JSONObject) o;
            if (v.equals(j.getString(key))) {
                return j;
            }
        }
        return null;
    }

    static List<JSONObject> where(String name, String key, Object value) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        String v = String.valueOf(value);
        for (Object o : col(name)) {
            JSONObject j = (JSONObject) o;
            if (v.equals(j.getString(key))) {
                out.add(j);
            }
        }
        return out;
    }

    /** Next numeric id of a collection: one more than the largest present. */
    static String nextId(String name, String key) {
        long max = 0;
        for (Object o : col(name)) {
            try {
                max = Math.max(max, Long.parseLong(((JSONObject) o).getString(key)));
            } catch (Exception ignored) {
            }
        }
        return String.valueOf(max == 0 ? 1 : max + 1);
    }

    static JSONObject add(String name, JSONObject item) {
        col(name).add(item);
        return item;
    }

    /** Sorts newest first on a date field (strings in yyyy-MM-dd HH:mm:ss order). */
    static void newestFirst(List<JSONObject> list, final String dateKey) {
        Collections.sort(list, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                return String.valueOf(b.getString(dateKey)).compareTo(String.valueOf(a.getString(dateKey)));
            }
        });
    }

    static <T> List<T> page(List<T> list, int pageIndex, int pageSize) {
        if (pageSize <= 0) {
            return list;
        }
        int from = Math.max(0, pageIndex) * pageSize;
        if (from >= list.size()) {
            return new ArrayList<T>();
        }
        return new ArrayList<T>(list.subList(from, Math.min(list.size(), from + pageSize)));
    }

    // ---- lookups shared by the areas ---------------------------------------------------------

    /** A project by its project id or by its customer id: the app passes either. */
    static JSONObject project(String id) {
        JSONObject p = find("projects", "project_id", id);
        return p != null ? p : find("projects", "customer_id", id);
    }

    static JSONObject user(String loginName) {
        return find("users", "user_name", loginName);
    }

    /** Projects the user works on (the user's login name is in the project's staff list). */
    static List<JSONObject> projectsOf(String loginName) {
        List<JSONObject> out = new ArrayList<JSONObject>();
        for (JSONObject p : all("projects")) {
            JSONArray staff = p.getJSONArray("staff");
            if (staff != null && staff.contains(loginName)) {
                out.add(p);
            }
        }
        return out;
    }

    // ---- time, ids ---------------------------------------------------------------------------

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String token() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 32; i++) {
            sb.append(Integer.toHexString(RND.nextInt(16)));
        }
        return sb.toString();
    }

    static String digits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(RND.nextInt(10));
        }
        return sb.toString();
    }

    static JSONArray arr(JSONObject o, String key) {
        JSONArray a = o.getJSONArray(key);
        if (a == null) {
            a = new JSONArray();
            o.put(key, a);
        }
        return a;
    }

    static JSONObject copy(JSONObject o) {
        return o == null ? null : JSON.parseObject(o.toJSONString(), Feature.OrderedField);
    }
}
