// Stand-in for the Volley fork's Volley: the factory of request queues.
package com.android.volley.toolbox;

import android.content.Context;

import com.android.volley.RequestQueue;

public class Volley {

    /**
     * The queue keeps its cache in memory, so the context is not needed for a cache folder.
     */
    public static RequestQueue newRequestQueue(Context context) {
        return new RequestQueue();
    }
}
