/*
 * Base for objects that listen to the default EventBus: register subscribes this object and
 * returns it so calls can be chained, and unregister removes it again.
 */
package com.selsavex.blossom.construction.reconsitution.model.eventbus;

import org.greenrobot.eventbus.EventBus;

/**
 * @param <T> 接收EventBus
 */
public abstract class EventBusReceiver<T extends EventBusModel> {

    public abstract void onReceiverEvent(T event);

    public EventBusReceiver<T> register() {
        EventBus.getDefault().register(this);
        return this;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

}
