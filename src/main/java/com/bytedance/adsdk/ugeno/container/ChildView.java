/*
 * A widget gets its view once, at construction, from onCreateView, and then receives string
 * attributes one at a time. alpha and visibility go to the view at once, while background, events,
 * triggers and animations are only recorded until applyAttributes builds and starts them.
 * applyAttributes can run again, as refresh does after re-resolving props against data. On a
 * rerun, triggers and animations restart only if their string changed, and events start at most
 * once. Touches pass through handleTouch to the pressed hooks, an optional TouchHandler, the
 * trigger handler and one gesture. The view's Renderer hooks drive drawing, resizing, attach and
 * detach for the player and animator.
 */
package com.bytedance.adsdk.ugeno.container;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import animation.AnimationConfig;
import animation.AnimatorController;
import animation.EventHandler;
import animation.RenderCallback;
import animation.RenderContext;
import animation.RippleSource;
import animation.TemplateParser;
import animation.TouchHandler;
import animation.UGenEvent;
import animation.WidgetCallback;

import app.action.ViewEventHandler;
import app.callback.Renderer;
import app.template.TemplateUtils;
import app.ui.animation.AnimationPlayer;
import app.ui.animation.AnimationUtils;
import app.ui.animation.EffectParams;
import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.JsonUtils;
import app.ui.util.NumberParser;

import org.json.JSONArray;
import org.json.JSONObject;

import state.StateHolder;

import touch.DelayedAction;
import touch.IntervalAction;
import touch.SlideGesture;
import touch.TapGesture;

/**
 * Base widget: one template node bound to one Android view. Attributes arrive as strings through
 * setAttribute(name, value) and are applied in applyAttributes(), which also starts the node's
 * triggers ("triggers"), v3 events ("events") and animations ("animation" keyframes,
 * "animatorSet"). The view reports its lifecycle back through the Renderer hooks.
 */
public abstract class ChildView<T extends View> implements Renderer, EventHandler.EventCallback, EventHandler.EventExtra {
    /**
     * Keys of events, taken from each event's "trigger": tap, delay, interval, slide.
     */
    public static final int EVENT_TAP = 1;
    /**
     * events holds at most one event per kind, so a second entry with the same trigger replaces
     * the first.
     */
    public static final int EVENT_DELAY = 2;
    public static final int EVENT_INTERVAL = 3;
    public static final int EVENT_SLIDE = 4;

    protected Context context;
    protected T view;
    protected EventHandler eventHandler;
    protected RenderContext renderContext;
    protected float borderRadius;
    protected float borderWidth;
    protected int borderColor;
    protected int backgroundColor;
    protected GradientParser.GradientInfo gradient;
    /**
     * Chooses between gradient and backgroundColor when the background is built; every
     * backgroundColor attribute sets it again.
     */
    protected boolean hasGradient;
    /**
     * Keyed by the EVENT_ constants and rebuilt by each events attribute.
     */
    protected Map<Integer, UGenEvent> events = new HashMap<>();
    protected String id;
    protected String tag;

    private String type;
    private JSONObject props = new JSONObject();
    private TemplateParser.LayoutNode node;
    private JSONObject data;
    private boolean v3;
    private StateHolder stateHolder;
    private ChildContainer parent;
    private ViewGroup.LayoutParams layoutParams;
    private RenderCallback renderCallback;
    private WidgetCallback widgetCallback;
    private TouchHandler touchHandler;
    /**
     * Set by any background or border attribute. While it is false, applyAttributes leaves the
     * view's background untouched.
     */
    private boolean hasBackground;
    private String triggers;
    /**
     * The strings last started. Comparing against them lets applyAttributes rerun without
     * restarting unchanged triggers.
     */
    private String startedTriggers;
    private ViewEventHandler triggerHandler;
    private String animation;
    private String animatorSet;
    private AnimationPlayer player;
    private AnimatorController animator;
    /**
     * Same role for animation and animatorSet.
     */
    private String startedAnimation;
    private String startedAnimatorSet;
    /**
     * Once true, later events attributes are still parsed, but their gestures and timers are not
     * rebuilt.
     */
    private boolean eventsStarted;
    private TapGesture tapGesture;
    private SlideGesture slideGesture;
    private DelayedAction delayedAction;
    private IntervalAction intervalAction;

    public ChildView(Context context) {
        this(context, null);
    }

    public ChildView(Context context, ChildContainer parent) {
        this.context = context;
        this.parent = parent;
        // Unchecked cast. With the default onCreateView the view is null, and every method that
        // touches the view returns early. A subclass's onCreateView runs before that subclass's
        // own field initialisers, so it cannot rely on them.
        this.view = (T) onCreateView();
    }

    /**
     * Creates this widget's view; called once from the constructor.
     */
    public View onCreateView() {
        return null;
    }

    public View getView() {
        return view;
    }

    /**
     * Common attributes; subclasses call super first and read their own.
     */
    public void setAttribute(String name, String value) {
        // Empty or null names are ignored. Unknown names fall through the switch, so subclasses
        // can handle them after calling super.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "backgroundColor":
                // A linear-gradient value fills gradient; any other value is parsed as a solid
                // colour.
                hasGradient = GradientParser.isLinearGradient(value);
                if (hasGradient) {
                    gradient = GradientParser.parseGradient(value);
                } else {
                    backgroundColor = GradientParser.parseColorOrBlack(value);
                }
                hasBackground = true;
                break;
            case "borderRadius":
                // Dimension strings become pixels here, so later drawing works in px.
                borderRadius = AndroidUtils.dpStringToPx(context, value);
                hasBackground = true;
                break;
            case "borderWidth":
                borderWidth = AndroidUtils.dpStringToPx(context, value);
                hasBackground = true;
                break;
            case "borderColor":
                borderColor = GradientParser.parseColorOrBlack(value);
                hasBackground = true;
                break;
            case "alpha":
                if (view != null) {
                    view.setAlpha(NumberParser.parseFloat(value, 1f));
                }
                break;
            case "visibility":
                if (view != null) {
                    // Only the exact strings gone and invisible hide the view; anything else, null
                    // included, makes it visible.
                    view.setVisibility(TextUtils.equals(value, "gone") ? View.GONE
                            : TextUtils.equals(value, "invisible") ? View.INVISIBLE : View.VISIBLE);
                }
                break;
            case "events":
                parseEvents(value);
                break;
            case "triggers":
                triggers = value;
                break;
            case "animation":
                animation = value;
                break;
            case "animatorSet":
                animatorSet = value;
                break;
        }
    }

    /**
     * Sets one attribute from runtime values; the first value is used as the attribute string.
     */
    public void setAttribute(String name, Object... values) {
        // Only the first value is used. A null array, an empty array or a null first value leaves
        // the attribute unchanged. For example, ("alpha", 0.5f, 2) sets alpha from "0.5".
        if (values != null && values.length > 0 && values[0] != null) {
            setAttribute(name, String.valueOf(values[0]));
        }
    }

    private void parseEvents(String value) {
        // Cleared first, so each events attribute replaces the whole set; when parsing yields
        // null, no events remain.
        events.clear();
        JSONArray array = JsonUtils.parseJsonArray(value, null);
        if (array == null) {
            return;
        }
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) {
                continue;
            }
            int kind;
            // Entries that are not objects, or whose trigger is unknown, are skipped. For
            // duplicates of one kind, the later entry wins.
            switch (json.optString("trigger")) {
                case "tap":
                    kind = EVENT_TAP;
                    break;
                case "delay":
                    kind = EVENT_DELAY;
                    break;
                case "interval":
                    kind = EVENT_INTERVAL;
                    break;
                case "slide":
                    kind = EVENT_SLIDE;
                    break;
                default:
                    continue;
            }
            UGenEvent event = new UGenEvent();
            event.setEvent(json);
            event.setEventType(kind);
            event.setWidget(this);
            events.put(kind, event);
        }
    }

    /**
     * Applies the collected attributes to the view and starts triggers, events and animations.
     */
    public void applyAttributes() {
        // Without a view nothing is applied, not even triggers or animations.
        if (view == null) {
            return;
        }
        if (hasBackground) {
            if (hasGradient) {
                applyBackground(gradient);
            } else {
                applyBackground(backgroundColor);
            }
        }
        // Each call sets a new listener that replaces the previous one, so repeated applies do not
        // stack handlers.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(event);
            }
        });
        // Rebuilds the trigger handler only when the triggers string differs from the one last
        // started.
        if (!TextUtils.equals(triggers, startedTriggers)) {
            startedTriggers = triggers;
            triggerHandler = ViewEventHandler.create(this, triggers);
            if (triggerHandler != null) {
                triggerHandler.startComponents();
            }
        }
        // Events and animations start after the background and touch listener are in place. The
        // ready callback comes last, so it sees a fully applied widget.
        startEvents();
        startAnimations();
        if (widgetCallback != null) {
            widgetCallback.onWidgetReady(this);
        }
    }

    private void startEvents() {
        // Runs once per widget. An empty event set does not use up that single start, so events
        // set later can still start.
        if (eventsStarted || events.isEmpty()) {
            return;
        }
        eventsStarted = true;
        UGenEvent tap = events.get(EVENT_TAP);
        UGenEvent slide = events.get(EVENT_SLIDE);
        // Slide takes priority and also carries the tap event, so a widget never has both
        // gestures; a tap alone gets a TapGesture.
        if (slide != null) {
            slideGesture = new SlideGesture(context, slide, tap, tap != null);
        } else if (tap != null) {
            tapGesture = new TapGesture(context, tap);
        }
        UGenEvent delay = events.get(EVENT_DELAY);
        if (delay != null) {
            delayedAction = new DelayedAction(context, delay, this);
            // Delay and interval report to eventHandler as it is at this moment; a handler set
            // later is not passed on.
            delayedAction.setListener(eventHandler);
            delayedAction.start();
        }
        UGenEvent interval = events.get(EVENT_INTERVAL);
        if (interval != null) {
            intervalAction = new IntervalAction(context, interval, this);
            intervalAction.setListener(eventHandler);
            intervalAction.start();
        }
    }

    private void startAnimations() {
        // Only a changed animation string rebuilds the player. The old player is cancelled, and a
        // string that does not parse leaves no player. Applying the same string twice keeps the
        // running player.
        if (!TextUtils.equals(animation, startedAnimation)) {
            startedAnimation = animation;
            if (player != null) {
                player.cancel();
            }
            player = null;
            JSONObject json = JsonUtils.parseJsonObject(animation, null);
            if (json != null) {
                player = new AnimationPlayer(context, this, AnimationUtils.parseAnimationModel(json));
                player.buildAnimator();
                player.start();
            }
        }
        if (!TextUtils.equals(animatorSet, startedAnimatorSet)) {
            startedAnimatorSet = animatorSet;
            if (animator != null) {
                animator.cancelAnimations();
            }
            animator = null;
            // Same rule for animatorSet: the old controller is cancelled, and a new one starts
            // only when the config parses.
            AnimationConfig config = AnimationConfig.fromString(animatorSet, this);
            if (config != null) {
                animator = new AnimatorController(view, config);
                animator.startAnimations();
            }
        }
    }

    private boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        // The pressed hooks run on down and on up or cancel, before any handler and whatever the
        // handlers return.
        if (action == MotionEvent.ACTION_DOWN) {
            onPressed();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            onReleased();
        }
        if (touchHandler != null) {
            touchHandler.onTouch(this, event);
        }
        boolean handled = false;
        // Every handler gets the event, and handled is true if either the trigger handler or the
        // gesture claims it. The gesture call sits before the ||, so it runs even when handled is
        // already true.
        if (triggerHandler != null) {
            handled = triggerHandler.onTouch(event);
        }
        if (slideGesture != null) {
            handled = slideGesture.onTouch(eventHandler, this, event, false) || handled;
        } else if (tapGesture != null) {
            handled = tapGesture.onTouch(eventHandler, this, event) || handled;
        }
        return handled;
    }

    /**
     * Pressed state on; subclasses swap in their highlight look.
     */
    protected void onPressed() {
    }

    /**
     * Pressed state off; subclasses restore their normal look.
     */
    protected void onReleased() {
    }

    /**
     * Video event attributes; only video widgets react.
     */
    public void setVideoEvent(String name, String value) {
    }

    /**
     * Plays the event's own "onAnimation" action on the widget named by nodeId.
     */
    @Override
    public void onEvent(UGenEvent event) {
        JSONObject json = event == null ? null : event.getEvent();
        if (json == null || !TextUtils.equals(json.optString("type"), "onAnimation")) {
            return;
        }
        // The search starts from the root, so any widget in the tree can be animated by id. A
        // missing nodeId or an unknown target does nothing.
        ChildView target = findRoot(this).findView(json.optString("nodeId"));
        AnimationConfig config = target == null ? null : AnimationConfig.fromJson(json.optJSONObject("animatorSet"), target);
        if (config != null) {
            new AnimatorController(target.getView(), config).startAnimations();
        }
    }

    /**
     * Re-resolves the props against the current data and applies them again.
     */
    public void refresh() {
        // Each stored prop is re-resolved from its template string against data, then everything
        // is applied again. For example, after updateData, refresh makes bound values show the new
        // data.
        Iterator<String> keys = props.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            setAttribute(name, TemplateUtils.resolve(props.optString(name), data));
        }
        applyAttributes();
    }

    public ChildView findView(String id) {
        // A leaf widget matches only itself, and an empty id never matches, even against an empty
        // id.
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        return null;
    }

    public ChildView lookupView(String id) {
        return findView(id);
    }

    public ChildView findChild(String tag) {
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.tag)) {
            return this;
        }
        return null;
    }

    public ChildView lookupChild(String tag) {
        return findChild(tag);
    }

    /**
     * Topmost ancestor of the given widget.
     */
    public ChildView findRoot(ChildView widget) {
        ChildView root = widget;
        // Follows parent links to the top; a null widget yields null.
        while (root != null && root.getParent() != null) {
            root = root.getParent();
        }
        return root;
    }

    /**
     * Background from a solid colour, with the border radius and border.
     */
    public void applyBackground(int color) {
        if (view == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // A fresh drawable on each call, so radius and border come from the current fields.
        applyShape(drawable);
    }

    /**
     * Background from a gradient, with the border radius and border.
     */
    public void applyBackground(GradientParser.GradientInfo info) {
        if (view == null || info == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable(info.orientation, info.colors);
        applyShape(drawable);
    }

    private void applyShape(GradientDrawable drawable) {
        drawable.setCornerRadius(borderRadius);
        // The stroke width is truncated to whole pixels, so 2.75 px becomes 2. A zero or negative
        // width draws no border.
        if (borderWidth > 0) {
            drawable.setStroke((int) borderWidth, borderColor);
        }
        view.setBackground(drawable);
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setProps(JSONObject props) {
        // Null becomes an empty object, so refresh can iterate without a null check.
        this.props = props == null ? new JSONObject() : props;
    }

    public JSONObject getProps() {
        return props;
    }

    public void setNode(TemplateParser.LayoutNode node) {
        this.node = node;
    }

    public TemplateParser.LayoutNode getNode() {
        return node;
    }

    public void setData(JSONObject data) {
        this.data = data;
    }

    /**
     * Rebinds new data.
     */
    public void updateData(JSONObject data) {
        // Only stores the data; the view changes after refresh.
        this.data = data;
    }

    public JSONObject getData() {
        return data;
    }

    public void setV3(boolean v3) {
        this.v3 = v3;
    }

    public boolean isV3() {
        return v3;
    }

    public void setRenderContext(RenderContext context) {
        this.renderContext = context;
    }

    public void setStateHolder(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    public StateHolder getStateHolder() {
        return stateHolder;
    }

    public void setParent(ChildContainer parent) {
        this.parent = parent;
    }

    public ChildContainer getParent() {
        return parent;
    }

    public void setLayoutParams(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        // Kept even when there is no view; applied to the view only when both the view and the
        // params exist.
        if (view != null && params != null) {
            view.setLayoutParams(params);
        }
    }

    public ViewGroup.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public void setRenderCallback(RenderCallback callback) {
        this.renderCallback = callback;
    }

    public void setWidgetCallback(WidgetCallback callback) {
        this.widgetCallback = callback;
    }

    public void setEventHandler(EventHandler handler) {
        this.eventHandler = handler;
    }

    public EventHandler getEventHandler() {
        return eventHandler;
    }

    public void setTouchHandler(TouchHandler handler) {
        this.touchHandler = handler;
    }

    /**
     * Whether the builder adds this widget to its parent.
     */
    public boolean shouldAddToParent() {
        return true;
    }

    /**
     * Whether the sorted builder skips adding this widget to its parent.
     */
    public boolean skipAddToParent() {
        return false;
    }

    // Values the keyframe builders start from, read from the view.

    public float getScaleX() {
        // When there is no view, these defaults match an untransformed, opaque view.
        return view == null ? 1f : view.getScaleX();
    }

    public float getScaleY() {
        return view == null ? 1f : view.getScaleY();
    }

    public float getTranslationX() {
        return view == null ? 0f : view.getTranslationX();
    }

    public float getTranslationY() {
        return view == null ? 0f : view.getTranslationY();
    }

    public float getRotationX() {
        return view == null ? 0f : view.getRotationX();
    }

    public float getRotationY() {
        return view == null ? 0f : view.getRotationY();
    }

    public float getRotation() {
        return view == null ? 0f : view.getRotation();
    }

    public float getAlpha() {
        return view == null ? 1f : view.getAlpha();
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public float getBorderRadius() {
        return borderRadius;
    }

    // Effect factors, animated on the view and read back by the effects while drawing.

    public float getStretch() {
        // Zero unless the view implements EffectParams.
        return view instanceof EffectParams ? ((EffectParams) view).getStretch() : 0f;
    }

    public float getRipple() {
        return view instanceof EffectParams ? ((EffectParams) view).getRipple() : 0f;
    }

    public float getRubIn() {
        return view instanceof EffectParams ? ((EffectParams) view).getRubIn() : 0f;
    }

    public float getShine() {
        return view instanceof EffectParams ? ((EffectParams) view).getShine() : 0f;
    }

    // Renderer: hooks called by the view.

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
    }

    @Override
    public void draw(Canvas canvas) {
        // Only the keyframe player draws here; drawCompat draws the animatorSet ripple before
        // calling this.
        if (player != null) {
            player.draw(canvas);
        }
    }

    @Override
    public void drawCompat(Canvas canvas, RippleSource rippleAnimationEffect) {
        if (animator != null) {
            animator.drawRipple(canvas, rippleAnimationEffect);
        }
        draw(canvas);
    }

    @Override
    public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        // Both the player and the animator receive the new size, the animator through setCenter.
        if (player != null) {
            player.updateSize(width, height);
        }
        if (animator != null) {
            animator.setCenter(width, height);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
    }

    /**
     * Called when the view is attached: plays the keyframe animation again.
     */
    @Override
    public void onAttachedToWindow() {
        if (player != null) {
            player.start();
        }
    }

    @Override
    public void beforeLayout() {
    }

    @Override
    public int[] measure(int width, int height) {
        // Accepts the proposed size unchanged.
        return new int[]{width, height};
    }

    /**
     * Called when the view is detached: stops the animations.
     */
    @Override
    public void onDetachedFromWindow() {
        // Both are cancelled but kept. Reattaching restarts only the keyframe player; the
        // animatorSet controller stays stopped until its string changes.
        if (player != null) {
            player.cancel();
        }
        if (animator != null) {
            animator.cancelAnimations();
        }
    }

    @Override
    public void afterMeasure() {
    }
}
