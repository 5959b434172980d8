// Stand-in for the Rong IM SDK's UserInfo: a chat user's id, name and portrait. No screen of the
// stand-in shows users, so it keeps only the id.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    private final String userId;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }
}
