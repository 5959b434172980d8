// Stand-in for AMap's place search web service (restapi.amap.com v3/place/text and v3/place/around),
// which the AMap search SDK's PoiSearch posts its searches to: the places are those of the seed
// (amap_places, kept in the service's own POI fields), chosen by the request's keywords, types,
// city or circle, and answered paged in the service's JSON. The key is not checked: the app
// configures none.
package standin.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import static standin.server.Router.empty;
import static standin.server.Router.intOf;
import static standin.server.Router.list;
import static standin.server.Router.obj;

final class Places {

    /** What the service searches when a keyword search names neither keywords nor types. */
    private static final String DEFAULT_TYPES = "120000|150000";

    private Places() {
    }

    static void routes() {
        Router.add("L", "POST place/text", "POST place/around");
        Router.PUBLIC.add("POST place/text");
        Router.PUBLIC.add("POST place/around");
    }

    static Object handle(String key, Http.Req r) {
        String keywords = r.param("keywords");
        String types = r.param("types");
        List<JSONObject> found = new ArrayList<JSONObject>();
        if ("POST place/text".equals(key)) {
            if (empty(keywords) && empty(types)) {
                types = DEFAULT_TYPES;
            }
            // The city's places come first; others follow unless the search is limited to the city.
            String city = r.param("city");
            List<JSONObject> elsewhere = new ArrayList<JSONObject>();
            for (JSONObject p : Store.all("amap_places")) {
                if (ofTypes(p, types) && named(p, keywords)) {
                    if (empty(city) || city.equals(p.getString("cityname")) || city.equals(p.getString("citycode"))
                            || city.equals(p.getString("adcode"))) {
                        found.add(Store.copy(p));
                    } else if (!"true".equals(r.param("citylimit"))) {
                        elsewhere.add(Store.copy(p));
                    }
                }
            }
            found.addAll(elsewhere);
        } else {
            // Places are "lng,lat": read as {lng, lat}.
            double[] center = Projects.gps(r.param("location"));
            if (center == null) {
                return obj("status", "0", "info", "INVALID_PARAMS", "infocode", "20000");
            }
            int radius = Math.min(intOf(r.param("radius"), 3000), 50000);
            for (JSONObject p : Store.all("amap_places")) {
                double[] at = Projects.gps(p.getString("location"));
                double d = Projects.distance(center[1], center[0], at[1], at[0]);
                if (d <= radius && ofTypes(p, types) && named(p, keywords)) {
                    JSONObject poi = Store.copy(p);
                    poi.put("distance", String.valueOf(Math.round(d)));
                    found.add(poi);
                }
            }
            if (!"weight".equals(r.param("sortrule"))) {
                Collections.sort(found, new Comparator<JSONObject>() {
                    @Override
                    public int compare(JSONObject a, JSONObject b) {
                        return Long.compare(a.getLongValue("distance"), b.getLongValue("distance"));
                    }
                });
            }
        }
        int offset = Math.max(1, intOf(r.param("offset"), 20));
        int page = Math.max(1, intOf(r.param("page"), 1));
        return obj("status", "1", "count", String.valueOf(found.size()), "info", "OK", "infocode", "10000",
                "suggestion", obj("keywords", new JSONArray(), "cities", new JSONArray()),
                "pois", list(Store.page(found, page - 1, offset)));
    }

    /** Whether one of the '|'-separated keywords is in the place's name or address. */
    private static boolean named(JSONObject p, String keywords) {
        if (empty(keywords)) {
            return true;
        }
        for (String k : keywords.split("\\|")) {
            k = k.trim();
            if (k.length() > 0 && (p.getString("name").contains(k) || String.valueOf(p.getString("address")).contains(k))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the place is of one of the '|'-separated types: a category name (any level of the
     * place's "big;middle;small" type) or a six-digit code (a big or middle class takes in its
     * subclasses).
     */
    private static boolean ofTypes(JSONObject p, String types) {
        if (empty(types)) {
            return true;
        }
        List<String> names = new ArrayList<String>();
        Collections.addAll(names, String.valueOf(p.getString("type")).split(";"));
        String code = String.valueOf(p.getString("typecode"));
        for (String t : types.split("\\|")) {
            t = t.trim();
            if (t.matches("\\d{6}")) {
                String prefix = t.endsWith("0000") ? t.substring(0, 2) : t.endsWith("00") ? t.substring(0, 4) : t;
                if (code.startsWith(prefix)) {
                    return true;
                }
            } else if (t.length() > 0 && names.contains(t)) {
                return true;
            }
        }
        return false;
    }
}
