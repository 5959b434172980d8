// Stand-in for the Rong IM SDK's UserInfo: a chat user's id, name and portrait. No screen of the
// stand-in shows users, so it keeps none of them.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {

    public UserInfo(String userId, String name, Uri portraitUri) {
    }
}
