/*
 * Error type for a failed check, built empty, from a NetworkResponse or from a cause, each passed
 * to VolleyError.
 */
package com.android.volley.error;

import com.android.volley.NetworkResponse;

public class VerifyFailureError extends VolleyError {
	public VerifyFailureError() {}

    public VerifyFailureError(NetworkResponse response) {
        super(response);
    }

    public VerifyFailureError(Throwable cause) {
        super(cause);
    }
}
