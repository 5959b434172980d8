/*
 * Bridges an RxJava Subscriber of JsonModel responses to the presenter callback interfaces. Each
 * instance gets a RequestType and a request key, then callbacks through chained setters. Every
 * lifecycle event (start, next, error, completed) goes only to the callback that matches the type,
 * and it is dropped if that callback was never set. Server responses are classified by status in
 * resolveResult, and thrown errors by exception class in resolveException; both produce TipsMsg
 * values for the fail callback. The subscriber unsubscribes itself after completion or error.
 */
package com.selsavex.blossom.construction.reconsitution.pv_interface.rx;

import com.selsavex.blossom.construction.common.util.ToastUtil;
import com.selsavex.blossom.construction.reconsitution.BaseApplication;
import com.selsavex.blossom.construction.reconsitution.model.JsonModel;
import com.selsavex.blossom.construction.reconsitution.model.tips.TipsMsg;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public final class RequestSubscriber extends Subscriber<JsonModel> {

    /**
     * Fixed at construction; it selects which one of the five callback fields below receives
     * events.
     */
    private RequestType mReqType;
    /**
     * Passed unchanged to every callback call, so a receiver shared by several requests can tell
     * them apart.
     */
    private String mReqKey;

    /**
     * Only the field that matches mReqType is ever read; the others may stay null without harm.
     */
    private DialogReqCallback mDialogReqCallback;
    private PageReqCallback mPageReqCallback;
    private NormalReqCallback mNormalReqCallback;
    private SwipeReqCallback mSwipeReqCallback;
    private LoadMoreReqCallback mLoadMoreReqCallback;

    /**
     * Callbacks must be attached with the setters before this subscriber is subscribed, because
     * RxJava calls onStart at subscription time and an unset callback misses the start event.
     */
    public static RequestSubscriber request(RequestType type, String reqKey){
        return new RequestSubscriber(type, reqKey);
    }
    private RequestSubscriber(RequestType type, String reqKey){
        mReqType = type;
        mReqKey = reqKey;
    }

    @Override
    public void onStart() {
        // With type PAGE, for example, only reqStart4Page is invoked and the other four fields are
        // ignored.
        switch (getReqType()){
            case DIALOG:
                if(mDialogReqCallback != null){
                    mDialogReqCallback.reqStart4Dialog(getReqKey());
                }
                break;
            case PAGE:
                if(mPageReqCallback != null){
                    mPageReqCallback.reqStart4Page(getReqKey());
                }
                break;
            case BACKGROUND:
                if(mNormalReqCallback != null){
                    mNormalReqCallback.reqStart4BackGround(getReqKey());
                }
                break;
            case SWIPE:
                if(mSwipeReqCallback != null){
                    mSwipeReqCallback.reqStart4Swipe(getReqKey());
                }
                break;
            case LOADMORE:
                if(mLoadMoreReqCallback != null){
                    mLoadMoreReqCallback.reqStart4LoadMore(getReqKey());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onCompleted() {
        // Notifies the matching callback first and then unsubscribes, so this subscriber receives
        // nothing further from the stream.
        switch (getReqType()){
            case DIALOG:
                if(mDialogReqCallback != null){
                    mDialogReqCallback.reqCompleted4Dialog(getReqKey());
                }
                break;
            case PAGE:
                if(mPageReqCallback != null){
                    mPageReqCallback.reqCompleted4Page(getReqKey());
                }
                break;
            case BACKGROUND:
                if(mNormalReqCallback != null){
                    mNormalReqCallback.reqCompleted4BackGround(getReqKey());
                }
                break;
            case SWIPE:
                if(mSwipeReqCallback != null){
                    mSwipeReqCallback.reqCompleted4Swipe(getReqKey());
                }
                break;
            case LOADMORE:
                if(mLoadMoreReqCallback != null){
                    mLoadMoreReqCallback.reqCompleted4LoadMore(getReqKey());
                }
                break;
            default:
                break;
        }
        unsubscribe();
    }

    @Override
    public void onError(Throwable e) {
        // The stack trace is printed whatever the type. resolveException runs only inside a branch
        // whose callback is set.
        e.printStackTrace();
        switch (getReqType()){
            case DIALOG:
                if(mDialogReqCallback != null){
                    mDialogReqCallback.reqFail4Dialog(getReqKey(), resolveException(e));
                }
                break;
            case PAGE:
                if(mPageReqCallback != null){
                    mPageReqCallback.reqFail4Page(getReqKey(), resolveException(e));
                }
                break;
            case BACKGROUND:
                if(mNormalReqCallback != null){
                    mNormalReqCallback.reqFail4BackGround(getReqKey(), resolveException(e));
                }
                break;
            case SWIPE:
                if(mSwipeReqCallback != null){
                    mSwipeReqCallback.reqFail4Swipe(getReqKey(), resolveException(e));
                }
                break;
            case LOADMORE:
                if(mLoadMoreReqCallback != null){
                    mLoadMoreReqCallback.reqFail4LoadMore(getReqKey(), resolveException(e));
                }
                break;
            default:
                break;
        }
        // Terminal like onCompleted. For the enum's five types, onCompleted is not called after an
        // error, so a callback gets either a fail call or a completed call as the terminal event,
        // not both.
        unsubscribe();
    }

    @Override
    public void onNext(JsonModel jsonModel) {
        // Status is resolved before the callback null checks, so the status-2 toast in
        // resolveResult appears even when no callback is set.
        TipsMsg error = resolveResult(jsonModel);
        switch (getReqType()){
            case DIALOG:
                // A response can still fail here. A non-null TipsMsg goes to the fail callback
                // instead of the next callback, and no unsubscribe follows, so a completed call
                // may come after that fail call.
                if(mDialogReqCallback == null) return;
                if(error == null){
                    mDialogReqCallback.reqNext4Dialog(getReqKey(), jsonModel);
                }else{
                    mDialogReqCallback.reqFail4Dialog(getReqKey(), error);
                }
                break;
            case PAGE:
                if(mPageReqCallback == null) return;
                if(error == null){
                    mPageReqCallback.reqNext4Page(getReqKey(), jsonModel);
                }else{
                    mPageReqCallback.reqFail4Page(getReqKey(), error);
                }
                break;
            case BACKGROUND:
                if(mNormalReqCallback == null) return;
                if(error == null){
                    mNormalReqCallback.reqNext4BackGround(getReqKey(), jsonModel);
                }else{
                    mNormalReqCallback.reqFail4BackGround(getReqKey(), error);
                }
                break;
            case SWIPE:
                if(mSwipeReqCallback == null) return;
                if(error == null){
                    mSwipeReqCallback.reqNext4Swipe(getReqKey(), jsonModel);
                }else{
                    mSwipeReqCallback.reqFail4Swipe(getReqKey(), error);
                }
                break;
            case LOADMORE:
                if(mLoadMoreReqCallback == null) return;
                if(error == null){
                    mLoadMoreReqCallback.reqNext4LoadMore(getReqKey(), jsonModel);
                }else{
                    mLoadMoreReqCallback.reqFail4LoadMore(getReqKey(), error);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 解析请求状态，无错误时返回null
     */
    private TipsMsg resolveResult(JsonModel result){
        // Statuses -1, 1 and 2 all count as success. Any other status, such as 0 or 3, falls
        // through to the final return, which puts the server message into
        // ERROR_RESULT_STATUS_ERROR; in onNext a DIALOG request then gets reqFail4Dialog.
        if(result == null){
            return new TipsMsg(TipsMsg.Type.ERROR_RESULT_NULL);
        }
        //状态-1，按正常结果返回
        if(result.getStatus() == -1){
            return null;
        }
        //成功返回
        if(result.getStatus() == 1){
            return null;
        }
        //成功，同时提示返回的消息
        if(result.getStatus() == 2){
            // The server message is toasted with the application context and the response is still
            // passed on as a success.
            ToastUtil.showToast(BaseApplication.getContext(), result.getMsg());
            return null;
        }
        //失败状态码返回
        return new TipsMsg(TipsMsg.Type.ERROR_RESULT_STATUS_ERROR.setTipsMsg(result.getMsg()));
    }

    /**
     * 解析失败错误
     */
    private TipsMsg resolveException(Throwable t){
        // The checks are ordered by exception class, and the first match decides the TipsMsg type.
        if(t == null){
            return new TipsMsg(TipsMsg.Type.ERROR_HTTP_UNKNOW_ERROR);
        }
        if(t instanceof SocketTimeoutException){
            return new TipsMsg(TipsMsg.Type.ERROR_HTTP_SOCKET_TIME_OUT);
        }
        if(t instanceof ConnectException){
            return new TipsMsg(TipsMsg.Type.ERROR_HTTP_NET_ERROR);
        }
        // Any HttpException maps to ERROR_HTTP_CODE_500 whatever its actual status code; a 404,
        // for example, is reported the same way.
        if(t instanceof HttpException){
            return new TipsMsg(TipsMsg.Type.ERROR_HTTP_CODE_500);
        }

        // Every other throwable, such as a response parsing exception, ends as an unknown HTTP
        // error.
        return new TipsMsg(TipsMsg.Type.ERROR_HTTP_UNKNOW_ERROR);
    }

    public RequestType getReqType() {
        return mReqType;
    }

    public String getReqKey() {
        return mReqKey;
    }

    /**
     * Each setter returns this so configuration reads as one chained expression. A callback set
     * for a type other than mReqType is stored but never called.
     */
    public RequestSubscriber setDialogReqCallback(DialogReqCallback dialogReqCallback) {
        mDialogReqCallback = dialogReqCallback;
        return this;
    }

    public RequestSubscriber setPageReqCallback(PageReqCallback pageReqCallback) {
        mPageReqCallback = pageReqCallback;
        return this;
    }

    public RequestSubscriber setNormalReqCallback(NormalReqCallback normalReqCallback) {
        mNormalReqCallback = normalReqCallback;
        return this;
    }

    public RequestSubscriber setSwipeReqCallback(SwipeReqCallback mSwipeReqCallback) {
        this.mSwipeReqCallback = mSwipeReqCallback;
        return this;
    }

    public RequestSubscriber setLoadMoreReqCallback(LoadMoreReqCallback mLoadMoreReqCallback) {
        this.mLoadMoreReqCallback = mLoadMoreReqCallback;
        return this;
    }

}
