// Stand-in for the Volley fork's com.android.volley.error.AuthFailureError: the server refused
// the request's credentials (HTTP 401 or 403).
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class AuthFailureError extends VolleyError {

    public AuthFailureError(NetworkResponse response) {
        super(response);
    }
}
