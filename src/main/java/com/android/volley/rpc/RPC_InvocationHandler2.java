/*
 * Makes proxied interface calls into signed Volley requests, handing each request a
 * BusinessHandler and a UI_Handler instead of one combined handler. invoke requires @Action, and
 * buildRequest picks the POST builder for Method.POST and the GET builder otherwise. Both builders
 * fill {name} placeholders and collect @Parameter values. They sign url, method, body and
 * timestamp with HMAC-SHA256 and attach the result as headers. setVollyQueue must run before the
 * first proxied call.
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

public class RPC_InvocationHandler2<T> implements InvocationHandler {

    private  boolean shouldCache=true;

    /**
     * Both handlers are given unchanged to every RPC_Request built here, so they are shared by all
     * calls through the proxy.
     */
    BusinessHandler<T> businessHandler;

    UI_Handler<T> uiHandler;
    private RequestQueue vollyQueue;


    public RPC_InvocationHandler2(BusinessHandler<T> businessHandler, UI_Handler<T> uiHandler){

        this.businessHandler=businessHandler;
        this.uiHandler=uiHandler;
    }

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

        // An argument is used once for each annotation it carries. A parameter with no annotations
        // has an empty array and is skipped silently, and a duplicate @Parameter name keeps the
        // last value.
        for(int i=0;i<pas.length;i++){
            Annotation[] pa=pas[i];
            for(int j=0;j<pa.length;j++){
                Annotation annotation=pa[j];
                if(annotation instanceof PathVariable){
                    if(args[i]==null){
                        throw new Exception("@PathVariable"+" arg must not be null");
                    }
                    // The name is matched as a regex and the argument is inserted literally. For
                    // example, /item/{id} with id=42 gives /item/42.
                    methodUrl=methodUrl.replaceAll("\\{"+((PathVariable) annotation).name()+"\\}",Matcher.quoteReplacement(args[i].toString()));
                }else if(annotation instanceof Parameter){
                    // A null argument is left out of the body instead of being sent as null.
                    if(args[i]!=null) params.put(((Parameter) annotation).name(), args[i]);
                }else{
                    VolleyLog.w("args[%d] not have annotation",i);
                }
            }
        }

        //添加body参数
        String body= com.alibaba.fastjson.JSON.toJSONString(params);
        // Created from the filled URL before methodUrl is trimmed below, so only the signed text
        // loses the scheme and query.
        request=new RPC_Request<T>(action.method().getMethod(),methodUrl,body,uiHandler,businessHandler);


        methodUrl = methodUrl.indexOf("?")>0?methodUrl.substring(0,methodUrl.indexOf("?")):methodUrl;
        methodUrl = methodUrl.replace("http://", "").replace("https://", "");
        StringBuilder sb = new StringBuilder();
        // The signed text is url=..&method=..&body=..&timestamp=.. in this exact order with these
        // separators; changing either changes every signature.
        sb.append("url=").append(methodUrl).append("&");
        sb.append("method=").append(action.method().getMethodStr().toUpperCase()).append("&");
        sb.append("body=").append(body==null?"":body).append("&");
        sb.append("timestamp=");

        // The same timestamp value is signed and sent in the header.
        long timestamp = System.currentTimeMillis();

        // For example, url=host/item/42&method=<upper-cased method
        // name>&body={"name":"a"}&timestamp=123 is what gets signed.
        String sign = signature(sb.append(timestamp).toString(),"YOUR_SIGNATURE_KEY");
        // On a signing failure neither header is added and the request is still returned.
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

        // A GET request carries no body and takes the shouldCache value current when it is built.
        request=new RPC_Request<T>(action.method().getMethod(),methodUrl,uiHandler,businessHandler);
        request.setShouldCache(this.shouldCache);

        methodUrl = methodUrl.indexOf("?")>0?methodUrl.substring(0,methodUrl.indexOf("?")):methodUrl;
        methodUrl = methodUrl.replace("http://", "").replace("https://", "");
        StringBuilder sb = new StringBuilder();
        sb.append("url=").append(methodUrl).append("&");
        sb.append("method=").append(action.method().getMethodStr().toUpperCase()).append("&");
        // GET requests sign an empty body, so the text reads ...&body=&timestamp=123.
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

    public void setVollyQueue(RequestQueue vollyQueue) {
        this.vollyQueue = vollyQueue;
    }

    /**
     * Read only when a GET request is built, so it affects only GET requests built later.
     */
    public void setShouldCache(boolean shouldCache){
        this.shouldCache=shouldCache;
    }

    /**
     * Gives the lowercase hex HMAC-SHA256 of the UTF-8 content under the UTF-8 key, or null if any
     * step throws.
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
            // Masking makes each byte 0..255, e.g. -5 becomes fb; bytes below 16 get a leading
            // zero, so every byte gives exactly two characters.
            int uc = 0xff & (b);
            if(uc < 0x10)
                sb.append("0");
            sb.append(Integer.toHexString(uc));
        }

        return sb.toString();
    }
}
