/*
 * Starts the app's main screens from any context. Each navTo method gets the target activity's own
 * calling intent and routes it through one private startActivity. A null context is ignored.
 */
package com.selsavex.blossom.construction.common.util;

import android.content.Context;
import android.content.Intent;

import com.selsavex.blossom.construction.ConstructApp;
import com.selsavex.blossom.construction.reconsitution.manager.getui.msg.DialogNotifyMsg;
import com.selsavex.blossom.construction.reconsitution.ui.activity.feedback.FeedbackActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.BillingCollectionListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.IssueRectificationListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.issue.PhotoAuditListActivity;
import com.selsavex.blossom.construction.reconsitution.ui.activity.main.MainActivity;

/*
 * 获取 Intent 转场
 */
public class NavUtil {

    public static void navToPhotoAuditList(Context context){
        if(context != null) {
            Intent intent = PhotoAuditListActivity.getCallingIntent(context);
            startActivity(context, intent);
        }
    }

    public static void navToBillingCollectionList(Context context){
        if(context != null) {
            Intent intent = BillingCollectionListActivity.getCallingIntent(context);
            startActivity(context, intent);
        }
    }

    public static void navToIssueRectificationList(Context context){
        if(context != null) {
            Intent intent = IssueRectificationListActivity.getCallingIntent(context);
            startActivity(context, intent);
        }
    }

    public static void navToFeedback(Context context){
        if(context != null) {
            Intent intent = FeedbackActivity.getCallingIntent(context);
            startActivity(context, intent);
        }
    }

    /**
     * The type and notification message are passed unchanged into MainActivity's calling intent.
     */
    public static void navToMain(Context context, int type, DialogNotifyMsg notifyMsg){
        if(context != null) {
            Intent intent = MainActivity.getCallingIntent(context, type, notifyMsg);
            startActivity(context, intent);
        }
    }

    /**
     * Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a non-activity context. The
     * flag is added only when the context is the application instance itself, compared by
     * identity; activity contexts start the screen in their current task.
     */
    private static void startActivity(Context context, Intent intent){
        if(context != null) {
            if(context == ConstructApp.getInstance()) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
