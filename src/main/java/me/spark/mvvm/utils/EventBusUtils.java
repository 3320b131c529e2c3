/*
 * Wraps the default EventBus: registration that is safe to repeat, and posts of EventBean. Success
 * posts set statue true, and error posts set it false with type 0 unless given. Login status
 * changes go out as success events carrying the status as the message.
 */
package me.spark.mvvm.utils;

import org.greenrobot.eventbus.EventBus;

/**
 * EventBus工具: plain posts (not sticky) of EventBean.
 */
public class EventBusUtils {

    public static void register(Object subscriber) {
        // EventBus throws if a subscriber registers twice, so the check makes repeated calls
        // harmless.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unRegister(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    public static void postSuccessEvent(String origin, String result, Object obj) {
        // Type defaults to 0 when the caller gives none.
        postSuccessEvent(origin, result, 0, obj);
    }

    public static void postSuccessEvent(String origin, String result, int type, Object obj) {
        EventBus.getDefault().post(new EventBean(origin, true, result, type, obj));
    }

    public static void postErrorEvent(String origin, String msg) {
        postErrorEvent(origin, msg, 0);
    }

    public static void postErrorEvent(String origin, String msg, int type) {
        EventBus.getDefault().post(new EventBean(origin, false, msg, type, null));
    }

    /**
     * Error variant that keeps type 0 but carries a payload object.
     */
    public static void postErrorEvent(String origin, String msg, Object obj) {
        EventBus.getDefault().post(new EventBean(origin, false, msg, 0, obj));
    }

    /**
     * 登录状态改变: status is "login" or "exit"
     */
    public static void loginStatusChangeEvent(String origin, String status) {
        // Marked as success, with the status string sent in the message field.
        EventBus.getDefault().post(new EventBean(origin, true, status, 0, null));
    }
}
