/*
 * Handler that passes each non-null message on its Looper to a listener held through a
 * WeakReference, so the handler never keeps the listener reachable; after collection, messages are
 * dropped.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakMessageHandler extends Handler {

    public interface MessageListener {
        void onMessage(Message msg);
    }

    public final WeakReference<MessageListener> listenerRef;

    public WeakMessageHandler(Looper looper, MessageListener listener) {
        super(looper);
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        final MessageListener listener = this.listenerRef.get();
        if (listener != null && msg != null) {
            listener.onMessage(msg);
        }
    }
}
