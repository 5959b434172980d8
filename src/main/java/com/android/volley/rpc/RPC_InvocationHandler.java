/*
 * Turns calls on an interface proxy into signed Volley requests. invoke reads the method's
 * @Action, and buildRequest sends it to the POST or GET builder. Each builder fills the URL's
 * {name} placeholders from @PathVariable arguments and gathers @Parameter arguments. It then
 * creates an RPC_Request tied to the shared RPC_Handler and adds timestamp and client-signature
 * headers from an HMAC-SHA256 signature. setVollyQueue must be called before the first proxied
 * call, because invoke adds every request to that queue.
 */
package com.android.volley.rpc;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyLog;
import com.android.volley.service_api.Action;
import com.android.volley.service_api.Parameter;
import com.android.volley.service_api.PathVariable;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class RPC_InvocationHandler<T> implements InvocationHandler {

    private  boolean shouldCache=true;

    /**
     * Passed to every RPC_Request this instance builds, so all calls through one proxy share one
     * listener.
     */
    private RPC_Handler<T> handler;

    private RequestQueue vollyQueue;

    public RPC_InvocationHandler(RPC_Handler<T> handler){

        this.handler=handler;
    }

    /**
     * Runs for each proxied call and returns null, so the proxied method yields no value and any
     * outcome is left to the handler given to RPC_Request. For a method with no parameters args is
     * null, but it is never read because the annotation array is then empty.
     */
    @Override
    public  Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

        Action action=null;
        Request<T> request=null;

        if(!method.isAnnotationPresent(Action.class)){
            throw new Exception(method.getName()+"must be add Action annotation");
        }

        action=method.getAnnotation(Action.class);
        if(action==null){
            throw new Exception(method.getName()+"must be add Action annotation");
        }



        request=buildRequest(action,method,args);

        vollyQueue.add(request);
        return null;
    }

    /**
     * Only Method.POST takes the path with a body; every other Method value is built by
     * buildGetRequest.
     */
    private  Request<T> buildRequest(Action action, Method method, Object[] args) throws Exception {

        Request<T> request=null;
        if(action.method()== com.android.volley.service_api.Method.POST){

            request=this.buildPostRequest(action,method,args);

        }else{
            request=this.buildGetRequest(action,method,args);
        }
        return request;
    }

    private  Request<T> buildPostRequest(Action action, Method method, Object[] args) throws Exception {
        String methodUrl;
        RPC_Request<T> request;
        methodUrl=action.url();

        Map<String,Object> params = new HashMap<String, Object>();
        //循环获取参数的注解(参数有不止有一个“注解”)
        Annotation[][] pas = method.getParameterAnnotations();

        // Every annotation on a parameter is handled, so one argument can fill a placeholder and a
        // body field at once. A parameter with no annotations has an empty inner array and is
        // skipped without the warning, and a repeated @Parameter name keeps the later value.
        for(int i=0;i<pas.length;i++){
            Annotation[] pa=pas[i];
            for(int j=0;j<pa.length;j++){
                Annotation annotation=pa[j];
                if(annotation instanceof PathVariable){
                    if(args[i]==null){
                        throw new Exception("@PathVariable"+" arg must not be null");
                    }
                    // The name goes into a regex and the argument is quoted as literal replacement
                    // text. For example, /user/{id} with id=7 becomes /user/7.
                    methodUrl=methodUrl.replaceAll("\\{"+((PathVariable) annotation).name()+"\\}",Matcher.quoteReplacement(args[i].toString()));
                }else if(annotation instanceof Parameter){
                    if(args[i]!=null) params.put(((Parameter) annotation).name(), args[i]);
                }else{
                    VolleyLog.w("args[%d] not have annotation",i);
                }
            }
        }

        //添加body参数
        String body= com.alibaba.fastjson.JSON.toJSONString(params);
        // The request is created with the filled URL first; only the local copy is then cut down
        // for signing, so the URL sent keeps its scheme and query.
        request=new RPC_Request<T>(action.method().getMethod(),methodUrl,body,handler);

        methodUrl = methodUrl.indexOf("?")>0?methodUrl.substring(0,methodUrl.indexOf("?")):methodUrl;
        methodUrl = methodUrl.replace("http://", "").replace("https://", "");
        StringBuilder sb = new StringBuilder();
        // Field order and separators are part of the signed text:
        // url=..&method=..&body=..&timestamp=... Reordering them changes every signature.
        sb.append("url=").append(methodUrl).append("&");
        sb.append("method=").append(action.method().getMethodStr().toUpperCase()).append("&");
        sb.append("body=").append(body==null?"":body).append("&");
        sb.append("timestamp=");

        // One timestamp is both signed and sent as a header, so the two always agree.
        long timestamp = System.currentTimeMillis();

        String sign = signature(sb.append(timestamp).toString(),"YOUR_SIGNATURE_KEY");
        // signature returns null if the MAC fails; the request is then sent with neither header
        // rather than half a pair.
        if (!TextUtils.isEmpty(sign)) {
            request.addRequestHeader("timestamp",String.valueOf(timestamp));
            request.addRequestHeader("client-signature",sign);
        }

        return  request;
    }

    private  Request<T> buildGetRequest(Action action, Method method, Object[] args) throws Exception {
        String methodUrl;
        RPC_Request<T> request;
        methodUrl=action.url();

        Map<String,Object> params = new HashMap<String, Object>();
        //循环获取参数的注解(参数有不止有一个“注解”)
        Annotation[][] pas = method.getParameterAnnotations();

        Map<String,String> queryParams=new HashMap<String,String>();
        for(int i=0;i<pas.length;i++){
            Annotation[] pa=pas[i];
            for(int j=0;j<pa.length;j++){
                Annotation annotation=pa[j];
                if(annotation instanceof PathVariable){
                    if(args[i]==null){
                        throw new Exception("@PathVariable"+" arg must not be null");
                    }
                    methodUrl=methodUrl.replaceAll("\\{"+((PathVariable) annotation).name()+"\\}",Matcher.quoteReplacement(args[i].toString()));
                }else if(annotation instanceof Parameter){

                    if(args[i]!=null) {
                        queryParams.put(((Parameter) annotation).name(),args[i].toString());
                        params.put(((Parameter) annotation).name(), args[i]);
                    }

                }else{
                    VolleyLog.w("args[%d] not have annotation",i);
                }
            }
        }

        // Built without a body, and it takes the shouldCache value current at build time; POST
        // requests here do not set it.
        request=new RPC_Request<T>(action.method().getMethod(),methodUrl,handler);
        request.setShouldCache(this.shouldCache);

        methodUrl = methodUrl.indexOf("?")>0?methodUrl.substring(0,methodUrl.indexOf("?")):methodUrl;
        methodUrl = methodUrl.replace("http://", "").replace("https://", "");
        StringBuilder sb = new StringBuilder();
        sb.append("url=").append(methodUrl).append("&");
        sb.append("method=").append(action.method().getMethodStr().toUpperCase()).append("&");
        sb.append("body=").append("&");
        sb.append("timestamp=");

        long timestamp = System.currentTimeMillis();

        String sign = signature(sb.append(timestamp).toString(),"YOUR_SIGNATURE_KEY");

        if (!TextUtils.isEmpty(sign)) {
            request.addRequestHeader("timestamp",String.valueOf(timestamp));
            request.addRequestHeader("client-signature",sign);
        }


        return  request;
    }

    public void setShouldCache(boolean shouldCache){
        this.shouldCache=shouldCache;
    }

    /**
     * invoke calls add on this field without a null check, so set it before the first proxied
     * call.
     */
    public void setVollyQueue(RequestQueue vollyQueue) {
        this.vollyQueue = vollyQueue;
    }


    /**
     * Returns the HMAC-SHA256 of content under key, both UTF-8 encoded, as lowercase hex: 32 bytes
     * give 64 characters. Any exception is printed and leads to null instead of being thrown.
     */
    public  String signature(String content, String key){
        String algorithm = "HmacSHA256";
        byte[] result = null;

        try {
            Mac mac = Mac.getInstance(algorithm);

            mac.init(new SecretKeySpec(key.getBytes("utf-8"), algorithm));
            result = mac.doFinal(content.getBytes("utf-8"));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(result == null || result.length == 0)
            return null;

        StringBuilder sb = new StringBuilder(result.length*2);

        for (byte b : result) {
            // The mask maps a negative byte into 0..255, so -5 becomes 251 and is written fb;
            // values below 16 get a leading zero, so 10 is written 0a, not a, which keeps each
            // byte two characters wide.
            int uc = 0xff & (b);
            if(uc < 0x10)
                sb.append("0");
            sb.append(Integer.toHexString(uc));
        }

        return sb.toString();
    }

	
}
