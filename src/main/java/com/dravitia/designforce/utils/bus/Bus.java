package com.dravitia.designforce.utils.bus;

import de.greenrobot.event.EventBus;

/**
 * Static access to the app's event bus. Subscribers declare public onEvent(X) methods, run on the
 * posting thread, or onEventMainThread(X) methods, run on the main thread; X is the event's class.
 */
public class Bus {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
