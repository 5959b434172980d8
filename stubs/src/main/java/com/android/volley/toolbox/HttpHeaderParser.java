// Stand-in for the Volley fork's HttpHeaderParser: reads the charset and the caching headers of a
// reply.
package com.android.volley.toolbox;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class HttpHeaderParser {

    /**
     * The charset parameter of Content-Type, e.g. "text/html; charset=GBK" gives "GBK", or
     * defaultCharset when there is none.
     */
    public static String parseCharset(Map<String, String> headers, String defaultCharset) {
        String contentType = headers == null ? null : headers.get("Content-Type");
        if (contentType != null) {
            String[] params = contentType.split(";");
            for (int i = 1; i < params.length; i++) {
                String[] pair = params[i].trim().split("=");
                if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
                    return pair[1];
                }
            }
        }
        return defaultCharset;
    }

    /**
     * The cache entry the reply allows: null for no-cache or no-store, else one that lives for
     * max-age seconds, or until Expires (measured against the server's Date).
     */
    public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
        long now = System.currentTimeMillis();
        Map<String, String> headers = response.headers;
        long maxAgeMs = -1;
        boolean hasCacheControl = false;

        String cacheControl = headers.get("Cache-Control");
        if (cacheControl != null) {
            hasCacheControl = true;
            // Unlike Volley, this stub ignores stale-while-revalidate, must-revalidate and
            // proxy-revalidate, so the ttl comes only from max-age or from Expires.
            for (String token : cacheControl.split(",")) {
                token = token.trim();
                if (token.equals("no-cache") || token.equals("no-store")) {
                    return null;
                } else if (token.startsWith("max-age=")) {
                    try {
                        maxAgeMs = Long.parseLong(token.substring(8)) * 1000;
                    } catch (NumberFormatException e) {
                        maxAgeMs = 0;
                    }
                }
            }
        }

        long ttl = now;
        if (hasCacheControl) {
            if (maxAgeMs > 0) {
                ttl = now + maxAgeMs;
            }
        } else {
            long serverDate = parseDate(headers.get("Date"));
            long expires = parseDate(headers.get("Expires"));
            if (serverDate > 0 && expires >= serverDate) {
                ttl = now + (expires - serverDate);
            }
        }

        // Volley's entry also keeps the ETag, Last-Modified, server date and a soft expiry, but
        // this one keeps none of them, so an expired reply is fetched anew instead of being
        // revalidated.
        Cache.Entry entry = new Cache.Entry();
        entry.data = response.data;
        entry.ttl = ttl;
        entry.responseHeaders = headers;
        return entry;
    }

    private static long parseDate(String date) {
        if (date == null) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        try {
            Date d = format.parse(date);
            return d.getTime();
        } catch (Exception e) {
            return 0;
        }
    }
}
