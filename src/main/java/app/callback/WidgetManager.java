/*
 * Holds process-wide settings in one lazily created instance: the widget source and image loader
 * given to init(), plus a template resolver, event listener and statistics object that callers set
 * and read back. init() collects widget factories from the source and registers them.
 * registerComponents() and registerActions() each register built-in defaults together with
 * optional custom entries. Every getter returns null until its setter or init() has run.
 */
package app.callback;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import animation.ComponentRegistry;
import animation.WidgetSource;
import animation.WidgetFactory;

import app.action.ActionFactoryProvider;
import app.action.ActionRegistry;
import app.action.ComponentProvider;
import app.action.DefaultActionFactoryProvider;
import app.action.DefaultComponentProvider;

import app.template.TemplateResolver;

import com.bytedance.adsdk.ugeno.chain.NodeFactory;

import touch.ActionFactory;

public class WidgetManager {
    /**
     * volatile lets the double-checked lock in getInstance() publish a fully built instance to
     * other threads.
     */
    private static volatile WidgetManager instance;
    private WidgetSource dataSource;
    private List<WidgetFactory> items;
    private ImageLoader imageLoader;
    private ActionFactory statistics;
    private TemplateResolver templateResolver;
    private NodeFactory eventListener;

    private WidgetManager() {
    }

    public static WidgetManager getInstance() {
        if (instance == null) {
            synchronized (WidgetManager.class) {
                // The second check inside the lock keeps two threads from each creating an
                // instance.
                if (instance == null) {
                    instance = new WidgetManager();
                }
            }
        }
        return instance;
    }

    /**
     * 重新收集数据源提供的组件并注册
     */
    private void refreshItems() {
        // A new list is made on every call, so repeated init() calls register the current source's
        // factories rather than adding to an old list; a null source still registers an empty
        // list.
        items = new ArrayList<>();
        if (dataSource != null) {
            items.addAll(dataSource.getWidgetFactories());
        }
        ComponentRegistry.registerAll(items);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 初始化
     *
     * @param context     上下文
     * @param dataSource  数据
     * @param imageLoader 图片加载组件
     */
    public void init(Context context, WidgetSource dataSource, ImageLoader imageLoader) {
        this.dataSource = dataSource;
        this.imageLoader = imageLoader;
        refreshItems();
    }

    public void setEventListener(NodeFactory eventListener) {
        this.eventListener = eventListener;
    }

    /**
     * 可以注册自定义组件
     *
     * @param factory 工厂
     */
    public void registerComponents(ComponentProvider factory) {
        // Built-in components come first, then the custom ones, all registered in one call; a null
        // provider registers only the defaults.
        List components = new ArrayList<>(new DefaultComponentProvider().getComponents());
        if (factory != null) {
            components.addAll(factory.getComponents());
        }
        app.action.ComponentRegistry.register(components);
    }

    public void setTemplateResolver(TemplateResolver templateResolver) {
        this.templateResolver = templateResolver;
    }

    /**
     * 可以注册自定义事件
     *
     * @param factory 工厂
     */
    public void registerActions(ActionFactoryProvider factory) {
        // Same pattern as registerComponents: default action factories first, then any custom ones.
        List components = new ArrayList<>(new DefaultActionFactoryProvider().getActionFactories());
        if (factory != null) {
            components.addAll(factory.getActionFactories());
        }
        ActionRegistry.register(components);
    }

    public void setStatistics(ActionFactory statistics) {
        this.statistics = statistics;
    }

    public ActionFactory getStatistics() {
        return statistics;
    }

    public TemplateResolver getTemplateResolver() {
        return templateResolver;
    }

    public NodeFactory getEventListener() {
        return eventListener;
    }
}
