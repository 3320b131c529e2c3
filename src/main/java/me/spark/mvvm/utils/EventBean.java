/*
 * Holds one immutable message that EventBusUtils posts on EventBus.
 */
package me.spark.mvvm.utils;

/**
 * EventBus事件: origin names the request, statue tells success, object carries the result.
 */
public class EventBean {

    private final String origin;
    private final boolean statue;
    private final String message;
    private final int type;
    private final Object object;

    /**
     * Package-private, so only code in this package, such as EventBusUtils, creates events.
     */
    EventBean(String origin, boolean statue, String message, int type, Object object) {
        // Null becomes the empty string so subscribers can call equals on origin without a null
        // check.
        this.origin = origin == null ? "" : origin;
        this.statue = statue;
        this.message = message;
        this.type = type;
        this.object = object;
    }

    public String getOrigin() {
        return origin;
    }

    public boolean isStatue() {
        return statue;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }
}
