// Stand-in for the Rong IM SDK's RongIM. There is no IM server: it checks the token, keeps the
// group provider and group info that the app hands in, and opens the app's conversation screen.
// Callbacks run on the main looper.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Group;
import io.rong.imlib.model.UserInfo;
import io.rong.message.LocationMessage;

import java.util.HashMap;
import java.util.Map;

public class RongIM {

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface GroupInfoProvider {
        /**
         * May return null and hand the info in later through refreshGroupInfoCache.
         */
        Group getGroupInfo(String groupId);
    }

    public interface LocationProvider {
        void onStartLocation(Context context, LocationCallback callback);

        interface LocationCallback {
            void onSuccess(LocationMessage message);
        }
    }

    private static final RongIM INSTANCE = new RongIM();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private static GroupInfoProvider groupInfoProvider;
    private static boolean cacheGroupInfo;
    private static LocationProvider locationProvider;

    private final Map<String, Group> groupInfoCache = new HashMap<String, Group>();

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /**
     * Nothing to start: there is no IM service behind the stand-in.
     */
    public static void init(Context context) {
    }

    /**
     * An empty token is refused as incorrect. On success the callback gets the user id the token
     * was issued for: the back end's tokens read "&lt;user id&gt;@&lt;secret&gt;".
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback == null) {
                    return;
                }
                if (TextUtils.isEmpty(token)) {
                    callback.onTokenIncorrect();
                } else {
                    int at = token.indexOf('@');
                    callback.onSuccess(at > 0 ? token.substring(0, at) : null);
                }
            }
        });
    }

    /**
     * No screen of the stand-in shows users, so it never asks the provider.
     */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
    }

    public static void setGroupInfoProvider(GroupInfoProvider provider, boolean isCacheGroupInfo) {
        groupInfoProvider = provider;
        cacheGroupInfo = isCacheGroupInfo;
    }

    public static void setLocationProvider(LocationProvider provider) {
        locationProvider = provider;
    }

    public static LocationProvider getLocationProvider() {
        return locationProvider;
    }

    /**
     * Nothing keeps users (see setUserInfoProvider).
     */
    public void refreshUserInfoCache(UserInfo userInfo) {
    }

    public synchronized void refreshGroupInfoCache(Group group) {
        if (group != null) {
            groupInfoCache.put(group.getId(), group);
        }
    }

    /**
     * The cached group, else what the provider gives (null while it is still fetching).
     */
    public Group getGroupInfo(String groupId) {
        synchronized (this) {
            Group cached = groupInfoCache.get(groupId);
            if (cached != null && cacheGroupInfo) {
                return cached;
            }
        }
        Group group = groupInfoProvider == null ? null : groupInfoProvider.getGroupInfo(groupId);
        if (group != null && cacheGroupInfo) {
            refreshGroupInfoCache(group);
        }
        synchronized (this) {
            return group != null ? group : groupInfoCache.get(groupId);
        }
    }

    /**
     * Opens the app's conversation screen through
     * rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..&amp;title=..
     */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation")
                .appendPath(type.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
