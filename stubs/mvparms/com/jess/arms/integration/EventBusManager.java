/*
 * Stand-in for MVPArms' EventBusManager (com.jess.arms, not served): registers an object on the
 * default EventBus only when its class declares @Subscribe methods (EventBus refuses others).
 */
package com.jess.arms.integration;

import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public final class EventBusManager {
    private EventBusManager() {
    }

    /**
     * MVPArms' EventBusManager is an instance taken from getDefault() that also posts events,
     * while this stub offers only static register and unregister.
     */
    public static void register(Object subscriber) {
        if (hasSubscribeMethod(subscriber.getClass()) && !EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    private static boolean hasSubscribeMethod(Class<?> clazz) {
        for (Class<?> c = clazz; c != null; c = c.getSuperclass()) {
            String name = c.getName();
            if (name.startsWith("java.") || name.startsWith("android.")) {
                return false;
            }
            for (Method m : c.getDeclaredMethods()) {
                if (m.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
