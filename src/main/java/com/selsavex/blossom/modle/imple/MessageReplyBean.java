/*
 * Bundles what one reply action needs: the View of a message, the message id, the name being
 * replied to, and the item's position in the loaded data. It is filled through its constructor and
 * does not implement JsonBean.
 */
package com.selsavex.blossom.modle.imple;

import android.view.View;

/**
 * Description: 用来装一些信息
 */
public class MessageReplyBean {
    /**
     * Holding the View keeps it, and everything it references, reachable for as long as this bean
     * lives.
     */
    private View mView;//一条留言的VIEW
    private String msgId;//留言的ID
    /**
     * Set only by the constructor, since there is no setter.
     */
    private String replyName;//回复具体哪一个人？
    private int position;//条目在请求到的数据的位置

    public MessageReplyBean(View mView, String msgId, String replyName, int position) {
        this.mView = mView;
        this.msgId = msgId;
        this.replyName = replyName;
        this.position = position;
    }

    public String getReplyName() {
        return replyName;
    }

    public View getmView() {
        return mView;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setmView(View mView) {
        this.mView = mView;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }
}
