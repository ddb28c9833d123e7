// Stand-in for Satori EventIo's event hub: the app registers one callback for the SDK's own events;
// the Embed SDK stand-in reports its install event ("w_install") through dispatch.
package com.satori.sdk.io.event.core.openapi;

import java.util.Map;

public final class EventIoHolder {
    public interface EventCallback {
        void onEvent(String eventName, Map<String, Object> properties);
    }

    private static volatile EventCallback callback;

    private EventIoHolder() {}

    public static void registerEventCallback(EventCallback eventCallback) {
        callback = eventCallback;
    }

    public static void dispatch(String eventName, Map<String, Object> properties) {
        EventCallback c = callback;
        if (c != null) c.onEvent(eventName, properties);
    }
}
