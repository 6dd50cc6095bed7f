/*
 * Turns a parsed layout template into a tree of widgets. Each prop string is resolved against the
 * shared data object with TemplateUtils.resolve, and the result feeds both the widget and its
 * parent's layout params. buildFromJsonWithData is the full path: it parses, builds with
 * buildWidgetSorted, then runs applyAttributes to re-resolve props and attach the widget callback,
 * event handler and touch handler. buildFromJson and buildWidget use buildWidgetTree and skip that
 * pass. The template context and handlers should be set before building, since the builders read
 * those fields; updateData later swaps the data and reruns the pass over the stored rootWidget.
 */
package animation;

import app.callback.WidgetManager;
import state.StateHolder;
import app.template.TemplateUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.container.ChildContainer;
import com.bytedance.adsdk.ugeno.container.ChildView;
import com.bytedance.adsdk.ugeno.chain.BaseNode;
import com.bytedance.adsdk.ugeno.chain.NodeFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public class WidgetTreeBuilder {
    private Context context;
    /**
     * Parsed template, null until buildFromJson or buildFromJsonWithData runs; while null,
     * RecyclerLayout sub-templates are skipped and buildWidgetSorted marks widgets as V3.
     */
    private TemplateParser nodeModel;
    /**
     * Every non-leaf recursive build call overwrites this, so it holds the true root only after
     * the outermost build assigns its result.
     */
    private ChildView<View> rootWidget;
    /**
     * Data that every template expression resolves against; set by setTemplate,
     * buildFromJsonWithData or updateData, and written to by addI18nInfo.
     */
    private JSONObject data;
    private String templateName;
    private WidgetCallback widgetCallback;
    /**
     * This flag and forceRefresh are copied to the wrapping node in setEventHandler as its enabled
     * and cached flags; no method here changes them.
     */
    private boolean attachEnabled = true;
    private RenderContext renderContext;
    private EventHandler eventHandler;
    private boolean forceRefresh = false;
    private TouchHandler nodeHandler;
    private RenderCallback renderCallback;
    private JSONObject config;
    /**
     * Set when a node type has no registered factory; neither this nor the list is cleared, so
     * they accumulate over every build made with this builder.
     */
    private boolean unknownWidgetFound;
    private List<String> unknownWidgets;
    private TemplateListener treeListener;
    /**
     * Created fresh in buildFromJsonWithData and passed to each widget by buildWidgetSorted; the
     * other build paths leave it unset on widgets.
     */
    private StateHolder stateHolder;

    public WidgetTreeBuilder(Context context) {
        this.context = context;
    }

    public void setTreeListener(TemplateListener listener) {
        treeListener = listener;
    }

    /**
     * 从模板中创建Widget树
     */


    public ChildView<View> buildWidget(TemplateParser.LayoutNode node) {
        // Uses buildWidgetTree with no parent, so the root gets no layout params; sub-templates
        // are used only if an earlier parse left nodeModel set.
        return rootWidget = buildWidgetTree(node, null);
    }


    /**
     * Builds one node and, recursively, its children. An unknown type is recorded and replaced by
     * View, and the node is rewritten too, so the subtree survives instead of being dropped. Null
     * comes back only for an invalid node, a missing View factory or a null widget.
     */
    public ChildView<View> buildWidgetSorted(TemplateParser.LayoutNode node, ChildView<View> parent) {
        if (!TemplateParser.isValid(node)) {
            return null;
        }

        // Fires before the type is checked, so it also runs for nodes that end up returning null.
        if (treeListener != null) {
            treeListener.onNodeCreated(node);
        }

        String type = node.getType();
        WidgetFactory factory = ComponentRegistry.getComponent(type);
        if (factory == null) {
            unknownWidgetFound = true;
            if (unknownWidgets == null) {
                unknownWidgets = new ArrayList<>();
            }
            unknownWidgets.add(type);
            type = "View";
            // After this, later reads of this node's type see View.
            node.setType(type);
            factory = ComponentRegistry.getComponent(type);
            if (factory == null) {
                return null;
            }
        }

        ChildView<View> view = factory.createWidget(context);
        if (view == null) {
            return null;
        }
        final JSONObject props = node.getProps();
        // The id may hold an expression, so it is resolved against data the same way props are.
        view.setId(TemplateUtils.resolve(node.getId(), data));
        view.setType(type);
        view.setProps(props);
        view.setNode(node);
        view.setData(data);
        // With no parsed template the widget counts as V3; otherwise the template's body format
        // decides.
        if (nodeModel == null) {
            view.setV3(true);
        } else {
            view.setV3(nodeModel.isBodyFormat());
        }
        view.setRenderContext(renderContext);
        view.setStateHolder(stateHolder);

        final Iterator<String> iterator = props.keys();
        ChildContainer.LayoutParams lp = null;
        // Only a container parent supplies layout params; the root, with a null parent, sends its
        // props to the widget alone.
        if (parent instanceof ChildContainer) {
            ChildContainer container = (ChildContainer) parent;
            lp = container.newLayoutParams();
            view.setParent(container);
        }

        while (iterator.hasNext()) {
            String attrName = iterator.next();
            // Each prop is resolved once, and the same string goes to the widget's attribute and
            // to the parent's layout params.
            String value = TemplateUtils.resolve(props.optString(attrName), data);
            view.setAttribute(attrName, value);
            if (lp != null) {
                lp.setAttribute(context, attrName, value);
            }
        }

        // Applied before the children are built, so leaf containers and non-containers alike get
        // them; buildWidgetTree does this later.
        if (lp != null) {
            view.setLayoutParams(lp.toLayoutParams());
        }

        if (view instanceof ChildContainer) {
            final List<TemplateParser.LayoutNode> children = node.getChildren();
            // A container with no inline children returns here without setting rootWidget.
            if (children == null || children.size() <= 0) {
                if (TextUtils.equals(view.getType(), "RecyclerLayout") && nodeModel != null) {
                    // A RecyclerLayout with no inline children takes its items from the template's
                    // sub-templates. These come from nodeModel, which is set by buildFromJson and
                    // buildFromJsonWithData; before either there are none.
                    final List<TemplateParser.LayoutNode> subTemplates = nodeModel.buildSubTemplates();
                    // Sub-template widgets are added without explicit layout params, unlike inline
                    // children below.
                    if (subTemplates != null && subTemplates.size() > 0) {
                        for (TemplateParser.LayoutNode subTemplate : subTemplates) {
                            ChildView<View> child = buildWidgetSorted(subTemplate, view);
                            if (child != null && child.shouldAddToParent()) {
                                ((ChildContainer) view).addChild(child);
                            }
                        }
                    }
                }
                return view;
            } else {
                if (TextUtils.equals(view.getType(), "Swiper")) {
                    children.size();
                }
                // Sorts the node's own children list in place by the order prop, ascending, with a
                // missing order counting as 0; Collections.sort is stable, so ties keep template
                // order. Orders 2, none, 1 build as none (0), 1, 2.
                try {
                    Collections.sort(children, new Comparator<TemplateParser.LayoutNode>() {
                        @Override
                        public int compare(TemplateParser.LayoutNode o1, TemplateParser.LayoutNode o2) {
                            final JSONObject p1 = o1.getProps();
                            final JSONObject p2 = o2.getProps();
                            return p1.optInt("order", 0) - p2.optInt("order", 0);
                        }
                    });
                } catch (Throwable e) {
                }
                for (TemplateParser.LayoutNode childNode : children) {
                    ChildView<View> child = buildWidgetSorted(childNode, view);
                    // Inline children are added with the layout params set on them during their
                    // own build, unless they ask to be skipped.
                    if (child != null && !child.skipAddToParent()) {
                        ((ChildContainer) view).addChild(child, child.getLayoutParams());
                    }
                }
            }
        }

        // The outermost call's assignment is the one that remains, since it runs last.
        rootWidget = view;
        return view;
    }

    /**
     * Parses json against the current data, from setTemplate or a prior build, and builds with
     * buildWidgetTree. No applyAttributes pass runs, so the widget callback and handlers are not
     * attached here, and an unknown type drops its whole subtree.
     */
    public ChildView<View> buildFromJson(JSONObject json) {
        if (renderCallback != null) {
            renderCallback.onRenderStart();
        }
        // Must be set before building, because RecyclerLayout sub-templates are read from it.
        nodeModel = new TemplateParser(json, data);
        // A wrapping node made in setEventHandler before any parse has no version tag yet; it gets
        // one here.
        if (eventHandler instanceof BaseNode) {
            ((BaseNode) eventHandler).setTag(nodeModel.getVersion());
        }
        rootWidget = buildWidgetTree(nodeModel.getRootNode(), null);
        if (renderCallback != null) {
            // Ready is reported once the tree exists, before the callback is attached to the root.
            renderCallback.onRenderReady();
            // The root is null when its type is not registered.
            if (rootWidget != null) {
                rootWidget.setRenderCallback(renderCallback);
            }
        }
        return rootWidget;
    }

    /**
     * Full build: stores data, parses with config, makes a new StateHolder, builds with
     * buildWidgetSorted, then runs applyAttributes so every widget gets its props re-resolved and
     * the callback and handlers attached.
     */
    public ChildView<View> buildFromJsonWithData(JSONObject json, JSONObject data, JSONObject config) {
        this.data = data;
        if (renderCallback != null) {
            renderCallback.onRenderStart();
        }

        nodeModel = new TemplateParser(json, data, config);
        // Must exist before buildWidgetSorted, which hands it to each widget; each build gets a
        // fresh one, so state from earlier builds is not carried over.
        stateHolder = new StateHolder();
        if (eventHandler instanceof BaseNode) {
            ((BaseNode) eventHandler).setTag(nodeModel.getVersion());
        }
        // May be null for an invalid root node or a missing factory; applyAttributes then returns
        // at once.
        rootWidget = buildWidgetSorted(nodeModel.getRootNode(), null);
        if (renderCallback != null) {
            renderCallback.onRenderReady();
            if (rootWidget != null) {
                rootWidget.setRenderCallback(renderCallback);
            }
        }
        // 准备好后，再设置一下属性
        applyAttributes(rootWidget);
        return rootWidget;
    }

    /**
     * 递归设置属性
     */
    public void setAttributeRecursive(ChildView widget, String name, Object... values) {
        if (widget == null) {
            return;
        }
        // Pre-order: a container gets the attribute before its children, and the same varargs
        // array is passed down unchanged.
        widget.setAttribute(name, values);
        if (widget instanceof ChildContainer) {
            final List childList = ((ChildContainer) widget).getChildren();
            if (childList != null && !childList.isEmpty()) {
                for (ChildView child : (List<ChildView>) childList) {
                    setAttributeRecursive(child, name, values);
                }
            }
        }
    }

    /**
     * 更新
     */
    public void refreshBindings(ChildView widget) {
        if (widget == null) {
            return;
        }

        // A widget with no parent, such as the root, does not have its props re-resolved here;
        // only its children are refreshed.
        ChildContainer parent = widget.getParent();
        ChildContainer.LayoutParams lp = null;
        if (parent != null) {
            lp = parent.newLayoutParams();
            // Each value is resolved against the current data and fed both to the widget and to a
            // fresh layout params object.
            Iterator<String> iterator = widget.getProps().keys();
            while (iterator.hasNext()) {
                String attrName = iterator.next();
                String value = TemplateUtils.resolve(widget.getProps().optString(attrName), data);
                widget.setAttribute(attrName, value);
                lp.setAttribute(context, attrName, value);
            }
            widget.setLayoutParams(lp.toLayoutParams());
        }


        // Recursion runs whether or not this widget's own props were refreshed.
        if (widget instanceof ChildContainer) {
            final List childList = ((ChildContainer) widget).getChildren();
            if (childList != null && childList.size() > 0) {
                for (ChildView child : (List<ChildView>) childList) {
                    refreshBindings(child);
                }
            }
        }
    }

    /**
     * Pushes data to each widget in pre-order, parent first, through updateData; props are not
     * re-resolved here, which applyAttributes does.
     */
    public void setDataRecursive(ChildView widget, JSONObject data) {
        if (widget == null) {
            return;
        }

        boolean isContainer = widget instanceof ChildContainer;

        widget.updateData(data);

        if (isContainer) {
            final List childList = ((ChildContainer) widget).getChildren();
            if (childList != null && childList.size() > 0) {
                for (ChildView child : (List<ChildView>) childList) {
                    setDataRecursive(child, data);
                }
            }
        }
    }

    /**
     * Data is taken from the context, so a later buildFromJsonWithData or updateData replaces it.
     */
    public void setTemplate(String name, RenderContext renderContext) {
        this.renderContext = renderContext;
        this.templateName = name;
        if (this.renderContext != null) {
            this.data = this.renderContext.getData();
        }
    }

    public void setWidgetCallback(WidgetCallback callback) {
        this.widgetCallback = callback;
    }

    /**
     * If WidgetManager has a node factory and it returns a node, the handler is wrapped in that
     * node, configured from config, attachEnabled and forceRefresh; otherwise the handler is
     * stored as is. Widgets get it only in applyAttributes, so set it before buildFromJsonWithData
     * or call updateData afterwards.
     */
    public void setEventHandler(EventHandler eventHandler) {
        NodeFactory eventListener = WidgetManager.getInstance().getEventListener();
        if (eventListener == null) {
            this.eventHandler = eventHandler;
        } else {
            BaseNode node = eventListener.create(eventHandler);
            if (node == null) {
                this.eventHandler = eventHandler;
            } else {
                node.setJson(config);
                node.setEnabled(attachEnabled);
                node.setCached(forceRefresh);
                // Before any parse there is no version; the build methods tag the node later.
                if (nodeModel != null) {
                    node.setTag(nodeModel.getVersion());
                }
                this.eventHandler = node;
            }
        }
    }

    public void setNodeHandler(TouchHandler nodeHandler) {
        this.nodeHandler = nodeHandler;
    }

    /**
     * Builds one node and its children in template order, without sorting. An unknown type is
     * recorded and yields null, which drops that node's whole subtree; children are added only
     * when shouldAddToParent is true.
     */
    public ChildView<View> buildWidgetTree(TemplateParser.LayoutNode node, ChildView<View> parent) {
        if (!TemplateParser.isValid(node)) {
            return null;
        }

        // Fires onNodeBound, where buildWidgetSorted fires onNodeCreated.
        if (treeListener != null) {
            treeListener.onNodeBound(node);
        }

        String type = node.getType();
        WidgetFactory factory = ComponentRegistry.getComponent(type);
        if (factory == null) {
            unknownWidgetFound = true;
            if (unknownWidgets == null) {
                unknownWidgets = new ArrayList<>();
            }
            unknownWidgets.add(type);
            return null;
        }

        ChildView<View> view = factory.createWidget(context);
        if (view == null) {
            return null;
        }
        view.setId(TemplateUtils.resolve(node.getId(), data));
        view.setType(type);
        view.setProps(node.getProps());
        view.setNode(node);
        // Unlike buildWidgetSorted, this path sets no data, V3 flag or state holder on the widget.
        view.setRenderContext(renderContext);

        final Iterator<String> iterator = node.getProps().keys();
        ChildContainer.LayoutParams lp = null;
        if (parent instanceof ChildContainer) {
            ChildContainer container = (ChildContainer) parent;
            view.setParent(container);
            lp = container.newLayoutParams();
        }

        while (iterator.hasNext()) {
            String attrName = iterator.next();
            String value = TemplateUtils.resolve(node.getProps().optString(attrName), data);
            view.setAttribute(attrName, value);
            if (lp != null) {
                lp.setAttribute(context, attrName, value);
            }
        }

        if (view instanceof ChildContainer) {
            final List<TemplateParser.LayoutNode> children = node.getChildren();
            if (children == null || children.size() <= 0) {
                if (TextUtils.equals(view.getType(), "RecyclerLayout") && nodeModel != null) {
                    final List<TemplateParser.LayoutNode> subTemplates = nodeModel.buildSubTemplates();
                    if (subTemplates != null && subTemplates.size() > 0) {
                        for (TemplateParser.LayoutNode subTemplate : subTemplates) {
                            ChildView<View> child = buildWidgetTree(subTemplate, view);
                            if (child != null && child.shouldAddToParent()) {
                                ((ChildContainer) view).addChild(child);
                            }
                        }
                    }
                }
                // A leaf container returns here, so it takes the parent's layout params now.
                if (lp != null) {
                    view.setLayoutParams(lp.toLayoutParams());
                }
                return view;
            } else {
                if (TextUtils.equals(view.getType(), "Swiper")) {
                    children.size();
                }
                // Children are built in list order; the order prop has no effect on this path.
                for (TemplateParser.LayoutNode childNode : children) {
                    ChildView<View> child = buildWidgetTree(childNode, view);
                    if (child != null && child.shouldAddToParent()) {
                        ((ChildContainer) view).addChild(child);
                    }
                }
            }
        }

        // Leaf containers applied these before returning above.
        if (lp != null) {
            view.setLayoutParams(lp.toLayoutParams());
        }

        rootWidget = view;
        return view;
    }

    /**
     * Re-resolves props, attaches the callback and handlers, recurses, applies parent layout
     * params, then calls applyAttributes(). Because of this order, a parent's applyAttributes()
     * runs after all of its descendants'.
     */
    private void applyAttributes(ChildView<View> view) {
        if (view == null) {
            return;
        }
        final JSONObject json = view.getProps();
        final Iterator<String> iterator = json.keys();
        final ChildContainer parent = view.getParent();
        ChildContainer.LayoutParams lp = null;
        // The root has no parent, so it gets no layout params, but its props still reach the
        // widget.
        if (parent != null) {
            lp = parent.newLayoutParams();
        }
        // Runs before props are resolved, so expressions on this view can read xNode.i18n.
        addI18nInfo(view);
        while (iterator.hasNext()) {
            String attrName = iterator.next();
            String value = TemplateUtils.resolve(json.optString(attrName), data);
            view.setAttribute(attrName, value);
            if (lp != null) {
                lp.setAttribute(context, attrName, value);
            }
        }

        // Reattached on every pass, so a handler changed with setEventHandler reaches the widgets
        // at the next updateData.
        view.setWidgetCallback(widgetCallback);
        view.setEventHandler(eventHandler);
        view.setTouchHandler(nodeHandler);
        if (view instanceof ChildContainer) {
            final List children = ((ChildContainer) view).getChildren();
            if (children != null && children.size() > 0) {
                for (ChildView child : (List<ChildView>) children) {
                    applyAttributes(child);
                }
            }
        }
        // Set after the children are processed and just before this view's own applyAttributes.
        if (lp != null) {
            view.setLayoutParams(lp.toLayoutParams());
        }
        view.applyAttributes();
    }

    /**
     * For a V3 widget whose node carries i18n, stores an object holding that i18n under xNode in
     * the shared data. Each such widget replaces the previous value, so a widget without i18n
     * resolves against the last one written. Any exception thrown while building or storing it is
     * swallowed.
     */
    private void addI18nInfo(ChildView<View> view) {
        try {
            if (view.isV3() && view.getNode() != null && view.getNode().getI18n() != null) {
                final JSONObject xNode = new JSONObject();
                xNode.put("i18n", view.getNode().getI18n());
                data.put("xNode", xNode);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Stays true once any build has met an unregistered type; nothing resets it.
     */
    public boolean isUnknownWidgetFound() {
        return unknownWidgetFound;
    }

    /**
     * Null until the first unknown type; after that it holds every occurrence in build order,
     * repeats included.
     */
    public List<String> getUnknownWidgets() {
        return unknownWidgets;
    }

    /**
     * Re-renders the existing tree with new data: replaces data, pushes it to each widget, reruns
     * applyAttributes, then, if a render callback is set, sends a type-0 message carrying the
     * root. With no prior build rootWidget is null and both passes return at once.
     */
    public void updateData(JSONObject data) {
        if (renderCallback != null) {
            renderCallback.onRenderUpdate();
        }

        this.data = data;


        // Data reaches the widgets first, so their applyAttributes in the next pass sees it.
        setDataRecursive(rootWidget, data);
        applyAttributes(rootWidget);
        if (renderCallback != null) {
            final WidgetMessage message = new WidgetMessage();
            message.setType(0);
            message.setWidget(rootWidget);
            renderCallback.onMessage(message);
        }
    }
}
