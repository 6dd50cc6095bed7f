/*
 * Mutable holder for one event: the widget it came from, its JSON body and an int type. It can be
 * linked to a parent event and a next event, so events can form a chain. toString prints the
 * widget, type and JSON but not the links.
 */
package animation;

import com.bytedance.adsdk.ugeno.container.ChildView;

import org.json.JSONObject;

public class UGenEvent {
    private ChildView mWidget;

    /**
     * The parent link is the one that can be read back, through getParentEvent.
     */
    private UGenEvent parentEvent;
    private UGenEvent nextEvent;
    private JSONObject mEvent;

    private int mEventType;

    public JSONObject getEvent() {
        return mEvent;
    }

    public ChildView getWidget() {
        return mWidget;
    }

    public void setEventType(int type) {
        this.mEventType = type;
    }

    public void setWidget(ChildView mWidget) {
        this.mWidget = mWidget;
    }

    public void setParentEvent(UGenEvent parentEvent) {
        this.parentEvent = parentEvent;
    }

    public UGenEvent getParentEvent() {
        return parentEvent;
    }

    public void setEvent(JSONObject mEvent) {
        this.mEvent = mEvent;
    }

    public int getEventType() {
        return mEventType;
    }

    public void setNextEvent(UGenEvent nextEvent) {
        this.nextEvent = nextEvent;
    }

    @Override
    public String toString() {
        return "UGenEvent{" +
                "mWidget=" + mWidget +
                ", mEventType=" + mEventType +
                ", mEvent=" + mEvent +
                '}';
    }
}
