/*
 * Renders a paged carousel: attribute strings are parsed into fields, then applyAttributes()
 * pushes them onto a WidgetSwiper view and fills it with one widget tree per data entry. The only
 * child added becomes the page template rather than a direct child. So onCreateView(), addChild()
 * and every setAttribute() call must run before applyAttributes(). The view field set in
 * onCreateView() is shared by both paths and is cast to WidgetSwiper wherever it is used.
 */
package app.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import animation.WidgetTreeBuilder;

import com.bytedance.adsdk.ugeno.container.ChildContainer;
import com.bytedance.adsdk.ugeno.container.ChildView;
import com.bytedance.adsdk.ugeno.swiper.WidgetSwiper;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.JsonUtils;
import app.ui.util.NumberParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Swiper container. Attributes arrive as strings through setAttribute(name, value), and
 * applyAttributes() builds one page per entry of dataList.
 */
@Deprecated
public class SwiperWidget extends ChildContainer<WidgetSwiper> {
    /**
     * 轮播方向
     */
    private String direction;
    /**
     * 轮播数据
     */
    private JSONArray dataList;
    /**
     * Template child: its node is rebuilt once per page, so the same layout is reused for every
     * entry of dataList.
     */
    private ChildView adapter;
    /**
     * 上一页/下一页显示距离
     */
    private float previousMargin, pageMargin, nextMargin;
    /**
     * Passed to WidgetSwiper.setScale(); an unparsable value becomes 1, while an unset one stays
     * 0.
     */
    private float pageCount;
    private boolean loop = true, autoplay = true;
    private float delayStart = 0;
    /**
     * Passed to setInterval() as an int after truncation; an unparsable attribute value becomes
     * 500, not the initial 2000.
     */
    private float speed = 2000;
    private String effect = "normal";
    private boolean indicator = true;

    private int indicatorColor = Color.parseColor("#666666");
    private int indicatorSelectedColor = Color.parseColor("#ffffff");


    public SwiperWidget(Context context) {
        super(context);

    }

    @Override
    public View onCreateView() {
        view = new WidgetSwiper(context);
        ((WidgetSwiper) view).setOwner(this);
        return view;
    }

    @Override
    public void addChild(ChildView view) {
        // Each call replaces the previous template, so with several children only the last one is
        // used for the pages.
        this.adapter = view;
    }

    @Override
    public void addChild(ChildView view, ViewGroup.LayoutParams params) {
        addChild(view);
    }

    @Override
    public void setAttribute(String name, String value) {
        // The base class sees every attribute first; only the names below are also kept as fields
        // here.
        super.setAttribute(name, value);
        if (TextUtils.isEmpty(name)) {
            return;
        }
        switch (name) {
            case "direction":
                direction = value;
                break;
            case "pageCount":
                pageCount = NumberParser.parseFloat(value, 1);
                break;
            case "loop":
                loop = NumberParser.parseBoolean(value, true);
                break;
            case "autoplay":
                autoplay = NumberParser.parseBoolean(value, true);
                break;
            case "delayStart":
                delayStart = NumberParser.parseFloat(value, 0);
                break;
            case "speed":
                speed = NumberParser.parseFloat(value, 500);
                break;
            case "effect":
                effect = value;
                break;
            case "indicator":
                indicator = NumberParser.parseBoolean(value, true);
                break;
            case "indicatorColor":
                // Both indicator colors go through the same parser; the initial gray and white
                // apply only while the attribute is absent.
                indicatorColor = GradientParser.parseColorOrBlack(value);
                break;
            case "indicatorSelectedColor":
                indicatorSelectedColor = GradientParser.parseColorOrBlack(value);
                break;
            case "previousMargin":
                // Margins are converted from dp to pixels here, so applyAttributes() only
                // truncates them to int.
                previousMargin = AndroidUtils.dpToPx(context, NumberParser.parseFloat(value, 0));
                break;
            case "pageMargin":
                pageMargin = AndroidUtils.dpToPx(context, NumberParser.parseFloat(value, 0));
                break;
            case "nextMargin":
                nextMargin = AndroidUtils.dpToPx(context, NumberParser.parseFloat(value, 0));
                break;
            case "dataList":
                // Invalid JSON leaves dataList null, and applyAttributes() then builds no pages.
                dataList = JsonUtils.parseJsonArray(value, null);
                break;

        }
    }

    @Override
    public void updateData(JSONObject properties) {
    }

    @Override
    public void applyAttributes() {
        // Base attributes are applied before the swiper's own settings; margins and speed are then
        // truncated to int, so 12.7 px becomes 12.
        super.applyAttributes();
        // A missing or empty data list leaves the swiper unconfigured and unstarted.
        if (dataList == null || dataList.length() <= 0) {
            return;
        }
        ((WidgetSwiper) view).setPageMargin((int) pageMargin).setPaddingStart((int) previousMargin).setPaddingEnd((int) nextMargin).setIndicatorVisible(indicator).setSelectedIndicatorColor(indicatorSelectedColor)
                .setUnSelectedIndicatorColor(indicatorColor).setPageTransformer(effect).setLoop(loop).setScale(pageCount).setAutoPlay(autoplay).setInterval((int) speed).setIndicatorVisible(indicator);


        // Needs the template adapter from addChild(ChildView) before this point. Each page gets its own
        // builder and widget tree bound to entry i; a non-object entry binds null.
        for (int i = 0; i < dataList.length(); i++) {
            // 对容器进行重新创建和构建；
            WidgetTreeBuilder builder = new WidgetTreeBuilder(context);
            // Every page builder shares this container's event handler, so events from page
            // widgets go to the same place.
            builder.setEventHandler(eventHandler);
            // The tree is built with no parent and only then filled with entry i, so data binding
            // sees the complete tree.
            ChildView<View> view = builder.buildWidgetTree(adapter.getNode(), null);
            builder.updateData(dataList.optJSONObject(i));
            ((WidgetSwiper) this.view).addItem(view);
        }

        // The pager is started after every page has been added; start() itself schedules
        // autoplay only when it is on.
        ((WidgetSwiper) view).start();
    }
}
