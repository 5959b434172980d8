/*
 * Each implementation builds and returns the OkHttp RequestBody to send.
 */
package com.selsavex.blossom.construction.reconsitution.data.remote.okhttp.post_body;

import okhttp3.RequestBody;

public interface PostBody {
	RequestBody get();
}
