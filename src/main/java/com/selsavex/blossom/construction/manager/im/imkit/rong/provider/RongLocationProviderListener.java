/*
 * When the RongIM SDK asks for a location, the SDK's callback is stored in the current IM session
 * under a fixed key and LocationActivity is launched. The callback can then be found again from
 * the session by that key.
 */
package com.selsavex.blossom.construction.manager.im.imkit.rong.provider;

import android.content.Context;
import android.content.Intent;

import com.selsavex.blossom.construction.manager.im.IMmanager;
import com.selsavex.blossom.construction.manager.im.session.IMSession;
import com.selsavex.blossom.construction.manager.im.ui.rong.LocationActivity;

import io.rong.imkit.RongIM;

public class RongLocationProviderListener implements RongIM.LocationProvider {

    @Override
    public void onStartLocation(Context context, LocationCallback locationCallback) {
        IMSession session = IMmanager.getInstance().getSession();
        // An earlier callback stored under this key is replaced.
        session.putAttribute("session.im.rong.last.location.callback", locationCallback);

        Intent intent = new Intent(context, LocationActivity.class);
        // NEW_TASK is required because the given context may not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);

    }
}
