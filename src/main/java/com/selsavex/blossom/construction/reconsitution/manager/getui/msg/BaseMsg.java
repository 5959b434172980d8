/*
 * Shared data and validation for push messages: four fields bound to JSON keys through fastjson
 * annotations, a per-instance tag and marker log, and a fixed check sequence built on four
 * subclass rules. Subclasses supply execute and the individual verify rules, while verifyMsg is
 * final so the check order stays the same. Serializable lets NotifyMsg put the whole message into
 * an Intent extra.
 */
package com.selsavex.blossom.construction.reconsitution.manager.getui.msg;

import com.alibaba.fastjson.annotation.JSONField;
import com.selsavex.blossom.construction.reconsitution.utils.android.LogUtils;

import java.io.Serializable;

/**
 * 消息基类, 实现消息模板提供的所有属性, 引入日志记录对象{@link LogUtils.MarkerLog}
 */
public abstract class BaseMsg implements Serializable {

    /**
     * 消息的类型, 这是消息模式中定义的每条消息都必须携带的跳转信息, 解析后影响需要的跳转页面
     */
    @JSONField(name = "notify_type")
    private int mNotifyType;

    /**
     * 如果消息需要app跳转到指定页面或者完成指定动作, 那么需要规定好字段, 这个字段可以携带需要的任意内容, 这由消息模式决定, 例如commit_finish=true
     */
    @JSONField(name = "target_page")
    private String mTargetPage;

    /**
     * 通知消息的标题
     */
    @JSONField(name = "title")
    private String mNotifyTitle;

    /**
     * 通知消息的正文
     */
    @JSONField(name = "message")
    private String mNotifyMessage;

    /**
     * 日志标记
     */
    public final String mTag = this.getClass().getSimpleName() + "：";
    /**
     * Each message owns its marker log; queue, dispatcher and delivery steps append entries to it,
     * and early exits call finish on it.
     */
    public final LogUtils.MarkerLog mMark = new LogUtils.MarkerLog();


    /**
     * 消息执行入口, 可以实现客户端跳转或Notification的发送
     */
    public abstract void execute();


    public abstract void verifyError();

    /**
     * 验证通知消息的标题, 由消息模型来实现明确规则
     *
     * @param str
     * @return 验证结果, 返回true表示通过验证, 反之失败
     */
    public abstract boolean verifyTitleStr(String str);

    /**
     * 验证通知消息的内容, 由消息模型来实现明确规则
     *
     * @param str
     * @return 验证结果, 返回true表示通过验证, 反之失败
     */
    public abstract boolean verifyMessageStr(String str);

    /**
     * 验证目标动作, 由消息模型来实现明确规则
     *
     * @param str
     * @return 验证结果, 返回true表示通过验证, 反之失败
     */
    public abstract boolean verifyTargetPageStr(String str);

    /**
     * 验证通知消息的分类int, 由消息模型来实现明确规则
     *
     * @param type
     * @return 验证结果, 返回true表示通过验证, 反之失败
     */
    public abstract boolean verifyTypeInt(int type);

    /**
     * 验证消息合法
     *
     * @return
     */
    public final boolean verifyMsg() {


        // Checks run in the order type, title, message, target page and stop at the first failure,
        // logging which one failed; e.g. a rejected title returns false without calling
        // verifyMessageStr or verifyTargetPageStr.
        if(!verifyTypeInt(this.mNotifyType)) {
            mMark.add(mTag + "verifyTypeInt return false");
            return false;
        }

        if(!verifyTitleStr(mNotifyTitle)) {
            mMark.add(mTag + "verifyTitleStr return false");
            return false;
        }

        if(!verifyMessageStr(mNotifyMessage)) {
            mMark.add(mTag + "verifyMessageStr return false");
            return false;
        }

        if(!verifyTargetPageStr(mTargetPage)) {
            mMark.add(mTag + " verifyTarget_pageStr return false");

            return false;
        }

        mMark.add(mTag + " verifyMsg return true");

        return true;
    }

    public int getNotifyType() {
        return mNotifyType;
    }

    public void setNotifyType(int notifyType) {
        this.mNotifyType = notifyType;
    }

    public String getTargetPage() {
        return mTargetPage;
    }

    public void setTargetPage(String targetPage) {
        this.mTargetPage = targetPage;
    }

    public String getNotifyTitle() {
        return mNotifyTitle;
    }

    public void setNotifyTitle(String notifyTitle) {
        this.mNotifyTitle = notifyTitle;
    }

    public String getNotifyMessage() {
        return mNotifyMessage;
    }

    public void setNotifyMessage(String notifyMessage) {
        this.mNotifyMessage = notifyMessage;
    }

}
