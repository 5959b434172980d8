// Stand-in for the Volley fork's com.android.volley.error.VolleyError: a failed request, with the
// server's reply when there was one.
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class VolleyError extends Exception {

    /**
     * The non-2xx reply that caused the error, or null when no reply came.
     */
    public final NetworkResponse networkResponse;

    public VolleyError() {
        networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        networkResponse = response;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        networkResponse = null;
    }
}
