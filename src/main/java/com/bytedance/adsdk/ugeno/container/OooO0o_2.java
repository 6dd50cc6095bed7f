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
 * aq(name, value) and are applied in hh(), which also starts the node's triggers ("triggers"), v3
 * events ("events") and animations ("animation" keyframes, "animatorSet"). The view reports its
 * lifecycle back through the Renderer hooks.
 */
public abstract class OooO0o_2<T extends View> implements Renderer, EventHandler.EventCallback, EventHandler.EventExtra {
    /**
     * Keys of if__2, taken from each event's "trigger": tap, delay, interval, slide.
     */
    public static final int EVENT_TAP = 1;
    public static final int EVENT_DELAY = 2;
    public static final int EVENT_INTERVAL = 3;
    public static final int EVENT_SLIDE = 4;

    protected Context hh_3;
    protected T wp_3;
    protected EventHandler cw;
    protected RenderContext m;
    protected float ar;
    protected float ft;
    protected int kg;
    protected int h;
    protected GradientParser.GradientInfo vg;
    protected boolean xs;
    protected Map<Integer, UGenEvent> if__2 = new HashMap<>();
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
    private boolean hasBackground;
    private String triggers;
    private String startedTriggers;
    private ViewEventHandler triggerHandler;
    private String animation;
    private String animatorSet;
    private AnimationPlayer player;
    private AnimatorController animator;
    private String startedAnimation;
    private String startedAnimatorSet;
    private boolean eventsStarted;
    private TapGesture tapGesture;
    private SlideGesture slideGesture;
    private DelayedAction delayedAction;
    private IntervalAction intervalAction;

    public OooO0o_2(Context context) {
        this(context, null);
    }

    public OooO0o_2(Context context, ChildContainer parent) {
        this.hh_3 = context;
        this.parent = parent;
        this.wp_3 = (T) aq();
    }

    /**
     * Creates this widget's view; called once from the constructor.
     */
    public View aq() {
        return null;
    }

    public View m() {
        return wp_3;
    }

    /**
     * Common attributes; subclasses call super first and read their own.
     */
    public void aq(String name, String value) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "backgroundColor":
                xs = GradientParser.isLinearGradient(value);
                if (xs) {
                    vg = GradientParser.parseGradient(value);
                } else {
                    h = GradientParser.parseColorOrBlack(value);
                }
                hasBackground = true;
                break;
            case "borderRadius":
                ar = AndroidUtils.dpStringToPx(hh_3, value);
                hasBackground = true;
                break;
            case "borderWidth":
                ft = AndroidUtils.dpStringToPx(hh_3, value);
                hasBackground = true;
                break;
            case "borderColor":
                kg = GradientParser.parseColorOrBlack(value);
                hasBackground = true;
                break;
            case "alpha":
                if (wp_3 != null) {
                    wp_3.setAlpha(NumberParser.parseFloat(value, 1f));
                }
                break;
            case "visibility":
                if (wp_3 != null) {
                    wp_3.setVisibility(TextUtils.equals(value, "gone") ? View.GONE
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
    public void aq(String name, Object... values) {
        if (values != null && values.length > 0 && values[0] != null) {
            aq(name, String.valueOf(values[0]));
        }
    }

    private void parseEvents(String value) {
        if__2.clear();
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
            if__2.put(kind, event);
        }
    }

    /**
     * Applies the collected attributes to the view and starts triggers, events and animations.
     */
    public void hh() {
        if (wp_3 == null) {
            return;
        }
        if (hasBackground) {
            if (xs) {
                aq(vg);
            } else {
                ue(h);
            }
        }
        wp_3.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return handleTouch(event);
            }
        });
        if (!TextUtils.equals(triggers, startedTriggers)) {
            startedTriggers = triggers;
            triggerHandler = ViewEventHandler.create(this, triggers);
            if (triggerHandler != null) {
                triggerHandler.startComponents();
            }
        }
        startEvents();
        startAnimations();
        if (widgetCallback != null) {
            widgetCallback.onWidgetReady(this);
        }
    }

    private void startEvents() {
        if (eventsStarted || if__2.isEmpty()) {
            return;
        }
        eventsStarted = true;
        UGenEvent tap = if__2.get(EVENT_TAP);
        UGenEvent slide = if__2.get(EVENT_SLIDE);
        if (slide != null) {
            slideGesture = new SlideGesture(hh_3, slide, tap, tap != null);
        } else if (tap != null) {
            tapGesture = new TapGesture(hh_3, tap);
        }
        UGenEvent delay = if__2.get(EVENT_DELAY);
        if (delay != null) {
            delayedAction = new DelayedAction(hh_3, delay, this);
            delayedAction.setListener(cw);
            delayedAction.start();
        }
        UGenEvent interval = if__2.get(EVENT_INTERVAL);
        if (interval != null) {
            intervalAction = new IntervalAction(hh_3, interval, this);
            intervalAction.setListener(cw);
            intervalAction.start();
        }
    }

    private void startAnimations() {
        if (!TextUtils.equals(animation, startedAnimation)) {
            startedAnimation = animation;
            if (player != null) {
                player.cancel();
            }
            player = null;
            JSONObject json = JsonUtils.parseJsonObject(animation, null);
            if (json != null) {
                player = new AnimationPlayer(hh_3, this, AnimationUtils.parseAnimationModel(json));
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
            AnimationConfig config = AnimationConfig.fromString(animatorSet, this);
            if (config != null) {
                animator = new AnimatorController(wp_3, config);
                animator.startAnimations();
            }
        }
    }

    private boolean handleTouch(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            ip();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            pr();
        }
        if (touchHandler != null) {
            touchHandler.onTouch(this, event);
        }
        boolean handled = false;
        if (triggerHandler != null) {
            handled = triggerHandler.onTouch(event);
        }
        if (slideGesture != null) {
            handled = slideGesture.onTouch(cw, this, event, false) || handled;
        } else if (tapGesture != null) {
            handled = tapGesture.onTouch(cw, this, event) || handled;
        }
        return handled;
    }

    /**
     * Pressed state on; subclasses swap in their highlight look.
     */
    protected void ip() {
    }

    /**
     * Pressed state off; subclasses restore their normal look.
     */
    protected void pr() {
    }

    /**
     * Video event attributes; only video widgets react.
     */
    public void hh(String name, String value) {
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
        OooO0o_2 target = hh(this).findView(json.optString("nodeId"));
        AnimationConfig config = target == null ? null : AnimationConfig.fromJson(json.optJSONObject("animatorSet"), target);
        if (config != null) {
            new AnimatorController(target.m(), config).startAnimations();
        }
    }

    /**
     * Re-resolves the props against the current data and applies them again.
     */
    public void refresh() {
        Iterator<String> keys = props.keys();
        while (keys.hasNext()) {
            String name = keys.next();
            aq(name, TemplateUtils.resolve(props.optString(name), data));
        }
        hh();
    }

    public OooO0o_2 findView(String id) {
        if (!TextUtils.isEmpty(id) && TextUtils.equals(id, this.id)) {
            return this;
        }
        return null;
    }

    public OooO0o_2 lookupView(String id) {
        return findView(id);
    }

    public OooO0o_2 findChild(String tag) {
        if (!TextUtils.isEmpty(tag) && TextUtils.equals(tag, this.tag)) {
            return this;
        }
        return null;
    }

    public OooO0o_2 lookupChild(String tag) {
        return findChild(tag);
    }

    /**
     * Topmost ancestor of the given widget.
     */
    public OooO0o_2 hh(OooO0o_2 widget) {
        OooO0o_2 root = widget;
        while (root != null && root.kl() != null) {
            root = root.kl();
        }
        return root;
    }

    /**
     * Background from a solid colour, with the border radius and border.
     */
    public void ue(int color) {
        if (wp_3 == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        applyShape(drawable);
    }

    /**
     * Background from a gradient, with the border radius and border.
     */
    public void aq(GradientParser.GradientInfo info) {
        if (wp_3 == null || info == null) {
            return;
        }
        GradientDrawable drawable = new GradientDrawable(info.orientation, info.colors);
        applyShape(drawable);
    }

    private void applyShape(GradientDrawable drawable) {
        drawable.setCornerRadius(ar);
        if (ft > 0) {
            drawable.setStroke((int) ft, kg);
        }
        wp_3.setBackground(drawable);
    }

    public void wp(String id) {
        this.id = id;
    }

    public String gg() {
        return id;
    }

    public void ti(String type) {
        this.type = type;
    }

    public String jc() {
        return type;
    }

    public void ue(JSONObject props) {
        this.props = props == null ? new JSONObject() : props;
    }

    public JSONObject d() {
        return props;
    }

    public void aq(TemplateParser.LayoutNode node) {
        this.node = node;
    }

    public TemplateParser.LayoutNode s() {
        return node;
    }

    public void hh(JSONObject data) {
        this.data = data;
    }

    /**
     * Rebinds new data.
     */
    public void aq(JSONObject data) {
        this.data = data;
    }

    public JSONObject te() {
        return data;
    }

    public void ue(boolean v3) {
        this.v3 = v3;
    }

    public boolean dz() {
        return v3;
    }

    public void aq(RenderContext context) {
        this.m = context;
    }

    public void aq(StateHolder stateHolder) {
        this.stateHolder = stateHolder;
    }

    public StateHolder getStateHolder() {
        return stateHolder;
    }

    public void aq(ChildContainer parent) {
        this.parent = parent;
    }

    public ChildContainer kl() {
        return parent;
    }

    public void aq(ViewGroup.LayoutParams params) {
        this.layoutParams = params;
        if (wp_3 != null && params != null) {
            wp_3.setLayoutParams(params);
        }
    }

    public ViewGroup.LayoutParams kn() {
        return layoutParams;
    }

    public void aq(RenderCallback callback) {
        this.renderCallback = callback;
    }

    public void aq(WidgetCallback callback) {
        this.widgetCallback = callback;
    }

    public void aq(EventHandler handler) {
        this.cw = handler;
    }

    public EventHandler getEventHandler() {
        return cw;
    }

    public void aq(TouchHandler handler) {
        this.touchHandler = handler;
    }

    /**
     * Whether the builder adds this widget to its parent.
     */
    public boolean as() {
        return true;
    }

    /**
     * Whether the sorted builder skips adding this widget to its parent.
     */
    public boolean r() {
        return false;
    }

    // Values the keyframe builders start from, read from the view.

    public float e() {
        return wp_3 == null ? 1f : wp_3.getScaleX();
    }

    public float td() {
        return wp_3 == null ? 1f : wp_3.getScaleY();
    }

    public float j() {
        return wp_3 == null ? 0f : wp_3.getTranslationX();
    }

    public float l() {
        return wp_3 == null ? 0f : wp_3.getTranslationY();
    }

    public float w() {
        return wp_3 == null ? 0f : wp_3.getRotationX();
    }

    public float mz() {
        return wp_3 == null ? 0f : wp_3.getRotationY();
    }

    public float q() {
        return wp_3 == null ? 0f : wp_3.getRotation();
    }

    public float p() {
        return wp_3 == null ? 1f : wp_3.getAlpha();
    }

    public int h() {
        return h;
    }

    public float ui() {
        return ar;
    }

    // Effect factors, animated on the view and read back by the effects while drawing.

    public float i() {
        return wp_3 instanceof EffectParams ? ((EffectParams) wp_3).getStretch() : 0f;
    }

    public float n() {
        return wp_3 instanceof EffectParams ? ((EffectParams) wp_3).getRipple() : 0f;
    }

    public float ia() {
        return wp_3 instanceof EffectParams ? ((EffectParams) wp_3).getRubIn() : 0f;
    }

    public float ar() {
        return wp_3 instanceof EffectParams ? ((EffectParams) wp_3).getShine() : 0f;
    }

    // Renderer: hooks called by the view.

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
    }

    @Override
    public void draw(Canvas canvas) {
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
        return new int[]{width, height};
    }

    /**
     * Called when the view is detached: stops the animations.
     */
    @Override
    public void onDetachedFromWindow() {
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
