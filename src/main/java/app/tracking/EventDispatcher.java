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
     * Iteration runs over a snapshot, so listeners added or removed during a dispatch only take
     * effect from the next call. Adding an equal listener twice keeps one copy.
     */
    public final CopyOnWriteArraySet<EventSender> listeners = new CopyOnWriteArraySet<EventSender>();

    @Override
    public void sendCustomEvent(@NonNull final String objectType, @NonNull final String name,
                                @NonNull final String customObjectViewTitle) {
        for (EventSender sender : listeners) {
            sender.sendCustomEvent(objectType, name, customObjectViewTitle);
        }
    }

    @Override
    public void sendPageView(@NonNull final String path, @NonNull final String title) {
        for (EventSender sender : listeners) {
            sender.sendPageView(path, title);
        }
    }

    @Override
    public void sendHeader(final boolean rawMode, @NonNull final JSONObject header) {
        for (EventSender sender : listeners) {
            sender.sendHeader(rawMode, header);
        }
    }

    @Override
    public void sendRequest(final boolean rawMode, final String requestTypes, @NonNull final String version,
                             @NonNull final String runId, @NonNull final String observerId, @NonNull final String userId,
                             @NonNull final String userEmail) throws JSONException {
        // A JSONException from one listener ends this loop, so listeners after it miss the
        // request.
        for (EventSender sender : listeners) {
            sender.sendRequest(rawMode, requestTypes, version, runId, observerId, userId, userEmail);
        }
    }

    public void addListener(final EventSender listener) {
        // Null listeners are ignored, not stored.
        if (listener != null) {
            listeners.add(listener);
        }
    }

    @Override
    public void sendBody(final boolean rawMode, JSONObject body) {
        for (EventSender sender : listeners) {
            sender.sendBody(rawMode, body);
        }
    }

    public void removeListener(final EventSender listener) {
        if (listener != null) {
            listeners.remove(listener);
        }
    }
}
