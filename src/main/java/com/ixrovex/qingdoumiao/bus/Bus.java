package com.ixrovex.qingdoumiao.bus;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件总线
 */
public class Bus {
    private static final Bus sInstance = new Bus();

    /**
     * Copy-on-write, so a listener may remove itself while an event is being delivered.
     */
    private final List<IBusListener> mListeners = new CopyOnWriteArrayList<>();

    public static Bus getInstance() {
        return sInstance;
    }

    /**
     * A listener added twice still hears each event once.
     */
    public void addListener(IBusListener listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeListener(IBusListener listener) {
        mListeners.remove(listener);
    }

    /**
     * Every listener gets the event on the main thread: at once when sent from it, else posted there.
     */
    public void sendEvent(BusEvent event) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> sendEvent(event));
            return;
        }
        for (IBusListener listener : mListeners) {
            listener.onBusEvent(event);
        }
    }
}
