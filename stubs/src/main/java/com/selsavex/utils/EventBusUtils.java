// Stand-in for the maker's utils library's EventBusUtils: the app's calls on the default greenrobot
// EventBus.
package com.selsavex.utils;

import org.greenrobot.eventbus.EventBus;

public final class EventBusUtils {

    private EventBusUtils() {
    }

    /**
     * The subscriber needs at least one @Subscribe method. Registering twice has no effect.
     */
    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
