/*
 * Fans each tracking call out to every registered EventSender in registration order, passing the
 * arguments through unchanged. The copy-on-write set means each loop walks a snapshot, so
 * listeners added or removed during a dispatch do not disturb the loop already running.
 */
package app.tracking;

import androidx.annotation.NonNull;

import java.util.concurrent.CopyOnWriteArraySet;

import app.log.EventSender;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Dispatches tracking calls to a set of registered listeners.
 */
public class EventDispatcher implements EventSender {
    /**
     * Set semantics mean a listener added twice is held once and receives each event once.
     */
    public final CopyOnWriteArraySet<EventSender> listeners = new CopyOnWriteArraySet<EventSender>();

    @Override
    public void sendCustomEvent(@NonNull final String category, @NonNull final String action,
                                @NonNull final String label) {
        for (EventSender sender : listeners) {
            sender.sendCustomEvent(category, action, label);
        }
    }

    @Override
    public void sendPageView(@NonNull final String path, @NonNull final String title) {
        for (EventSender sender : listeners) {
            sender.sendPageView(path, title);
        }
    }

    @Override
    public void sendHeader(final boolean isBackup, @NonNull final JSONObject header) {
        for (EventSender sender : listeners) {
            sender.sendHeader(isBackup, header);
        }
    }

    @Override
    public void sendRequest(final boolean isBackup, final String url, @NonNull final String method,
                             @NonNull final String contentType, @NonNull final String accept, @NonNull final String userAgent,
                             @NonNull final String body) throws JSONException {
        // A JSONException thrown by any listener leaves this loop at once, so the listeners after
        // it do not get this request.
        for (EventSender sender : listeners) {
            sender.sendRequest(isBackup, url, method, contentType, accept, userAgent, body);
        }
    }

    /**
     * Null is dropped here so the dispatch loops never call through a null entry.
     */
    public void addListener(final EventSender listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void sendBody(final boolean isBackup, JSONObject body) {
        for (EventSender sender : listeners) {
            sender.sendBody(isBackup, body);
        }
    }

    public void removeListener(final EventSender listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
