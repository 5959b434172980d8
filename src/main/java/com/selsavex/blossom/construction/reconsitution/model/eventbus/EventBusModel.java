/*
 * Base event type; post sends this instance to EventBus's default bus.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

import org.greenrobot.eventbus.EventBus;

public abstract class EventBusModel {
    public void post() {
        EventBus.getDefault().post(this);
    }
}
