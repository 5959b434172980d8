// Stand-in for xUtils 2's HttpRequest: only its HttpMethod, which names the method of a send.
package com.lidroid.xutils.http.client;

public class HttpRequest {

    public enum HttpMethod {
        POST
    }
}
