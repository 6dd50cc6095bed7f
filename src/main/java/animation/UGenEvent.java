package animation;

import com.bytedance.adsdk.ugeno.container.OooO0o_2;

import org.json.JSONObject;

/**
 * Event record that can be chained through parentEvent and nextEvent.
 */
public class UGenEvent {
    private OooO0o_2 mWidget;

    private UGenEvent parentEvent;
    private UGenEvent nextEvent;
    private JSONObject mEvent;

    private int mEventType;

    public JSONObject getEvent() {
        return mEvent;
    }

    public OooO0o_2 getWidget() {
        return mWidget;
    }

    public void setEventType(int type) {
        this.mEventType = type;
    }

    public void setWidget(OooO0o_2 mWidget) {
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

    /**
     * Leaves out the linked events, so printing one event does not walk the chain.
     */
    @Override
    public String toString() {
        return "UGenEvent{" +
                "mWidget=" + mWidget +
                ", mEventType=" + mEventType +
                ", mEvent=" + mEvent +
                '}';
    }
}
