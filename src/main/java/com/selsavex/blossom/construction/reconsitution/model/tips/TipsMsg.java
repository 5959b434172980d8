/*
 * Carries one Type constant that describes an error, empty-data or loading state for display. Each
 * constant bundles a negative code, a default message string and a drawable resource id. Both the
 * wrapper and the enum implement Serializable, so an instance can be written with Java
 * serialization.
 */
package com.selsavex.blossom.construction.reconsitution.model.tips;

import com.selsavex.blossom.construction.R;

import java.io.Serializable;

public class TipsMsg implements Serializable {
    private Type mError;

    public TipsMsg(Type mError) {
        this.mError = mError;
    }

    public Type getError() {
        return mError;
    }

    /**
     * Ids run from -1 to -15 in declaration order, one per constant. The trailing comments group
     * them into failures, empty data and default pages.
     */
    public enum Type implements Serializable{
        ERROR_RESULT_NULL(-1,"网络请求失败",R.drawable.tips_error),//失败
        ERROR_RESULT_STATUS_ERROR(-2,"服务器响应错误",R.drawable.tips_error),//失败
        ERROR_HTTP_UNKNOW_ERROR(-3,"未知网络异常",R.drawable.tips_error),//失败
        ERROR_HTTP_SOCKET_TIME_OUT(-4,"服务器连接超时",R.drawable.tips_error_net),//失败
        ERROR_WALLET_UNSUPPORT(-5,"该工程不支持工程开单",R.drawable.tips_error),//失败

        EMPTY_DEFAULT_RESULT(-6,"暂无数据",R.drawable.tips_empty),//空数据
        /**
         * Built with the two-argument constructor, so getTipsDrawableResId returns 0 for this
         * constant.
         */
        LOADING_DEFAULT_PAGE(-7,"数据加载中..."),//缺省页
        ERROR_HTTP_NET_ERROR(-8,"网络不给力，请点击重试",R.drawable.tips_error_net),//网络异常
        ERROR_HTTP_CODE_500(-9,"服务器运算异常",R.drawable.tips_error),//服务器错误
        EMPTY_SYSTEM_MSG(-10,"暂无数据",R.drawable.nbls_zwxx_icon),//系统消息空数据
        ERROR_LOCATION_FAIL(-11,"定位失败，无法获取附近的工地",R.drawable.location_error_icon),
        EMPTY_NO_HAS_NEAR_PROJECT(-12,"10公里范围内没有您的工地",R.drawable.location_error_icon),
        EMPTY_CONSTRUCTION_PROGRESS(-13,"暂无工序信息\n请通知工程部经理操作工期排期",R.drawable.tips_empty_construction_progress),

        ERROR_GET_PROJECT_MENU(-14,"获取菜单选项失败",R.drawable.tips_error),
        EMPTY_GET_PROJECT_MENU(-15,"当前工地无任何菜单选项",R.drawable.tips_empty_construction_progress);
        private int mId;
        private String mTipsMsg;
        private int mTipsDrawableResId;

        /**
         * Leaves the message null and the drawable id at 0.
         */
        Type(int id) {
            mId = id;
        }

        Type(int id, String msg) {
            mId = id;
            mTipsMsg = msg;
        }

        Type(int id, String msg,int mTipsDrawableResId) {
            mId = id;
            mTipsMsg = msg;
            this.mTipsDrawableResId = mTipsDrawableResId;
        }

        public int getId(){
            return mId;
        }

        public String getTipsMsg() {
            return mTipsMsg;
        }

        public int getTipsDrawableResId() {
            return mTipsDrawableResId;
        }

        /**
         * Enum constants are single shared instances. This replaces the message for every holder
         * of the constant for the rest of the process, not only for the current TipsMsg, and
         * returns this for chaining.
         */
        public Type setTipsMsg(String tipsMsg) {
            this.mTipsMsg = tipsMsg;
            return this;
        }
    }
}
