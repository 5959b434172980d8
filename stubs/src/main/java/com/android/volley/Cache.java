// Stand-in for the Volley fork's Cache: only the Entry that a parsed response carries.
package com.android.volley;

import java.util.Map;

public interface Cache {

    class Entry {
        public byte[] data;

        /**
         * Time (ms since the epoch) after which the entry must not be served any more.
         */
        public long ttl;

        public Map<String, String> responseHeaders;

        public boolean isExpired() {
            return ttl < System.currentTimeMillis();
        }
    }
}
