package app.callback;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import animation.WidgetTreeBuilder;

import com.bytedance.adsdk.ugeno.container.ChildContainer;
import com.bytedance.adsdk.ugeno.container.OooO0o_2;
import com.bytedance.adsdk.ugeno.swiper.OooO0O0_2;

import app.ui.util.AndroidUtils;
import app.ui.util.GradientParser;
import app.ui.util.JsonUtils;
import app.ui.util.NumberParser;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Swiper container. Attributes arrive as strings through aq(name, value), and hh() builds one page
 * per entry of dataList.
 */
@Deprecated
public class SwiperWidget extends ChildContainer<OooO0O0_2> {
    /**
     * 轮播方向
     */
    private String direction;
    /**
     * 轮播数据
     */
    private JSONArray dataList;
    private OooO0o_2 adapter;
    /**
     * 上一页/下一页显示距离
     */
    private float previousMargin, pageMargin, nextMargin;
    /**
     * Stays 0 until the attribute is given; an unparseable value becomes 1.
     */
    private float pageCount;
    private boolean loop = true, autoplay = true;
    private float delayStart = 0;
    /**
     * Kept at 2000 when the attribute is absent, but an unparseable value becomes 500.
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
    public View aq() {
        // Creates the swiper view and hands it this widget before returning it.
        wp_3 = new OooO0O0_2(hh_3);
        ((OooO0O0_2) wp_3).OooO00o(this);
        return wp_3;
    }

    @Override
    public void addChild(OooO0o_2 view) {
        this.adapter = view;
    }

    @Override
    public void addChild(OooO0o_2 view, ViewGroup.LayoutParams params) {
        addChild(view);
    }

    @Override
    public void aq(String name, String value) {
        // Common attributes go to the parent first. Empty or unknown names change nothing here.
        super.aq(name, value);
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
                indicatorColor = GradientParser.parseColorOrBlack(value);
                break;
            case "indicatorSelectedColor":
                indicatorSelectedColor = GradientParser.parseColorOrBlack(value);
                break;
            case "previousMargin":
                // Margins are converted from dp to pixels here, so hh() only truncates them to
                // int.
                previousMargin = AndroidUtils.dpToPx(hh_3, NumberParser.parseFloat(value, 0));
                break;
            case "pageMargin":
                pageMargin = AndroidUtils.dpToPx(hh_3, NumberParser.parseFloat(value, 0));
                break;
            case "nextMargin":
                nextMargin = AndroidUtils.dpToPx(hh_3, NumberParser.parseFloat(value, 0));
                break;
            case "dataList":
                // Invalid JSON leaves dataList null, and hh() then builds no pages.
                dataList = JsonUtils.parseJsonArray(value, null);
                break;

        }
    }

    @Override
    public void aq(JSONObject properties) {
    }

    @Override
    public void hh() {
        // The parent runs first. Without data, the swiper is neither configured nor started.
        super.hh();
        if (dataList == null || dataList.length() <= 0) {
            return;
        }
        ((OooO0O0_2) wp_3).setPageMargin((int) pageMargin).setPaddingStart((int) previousMargin).setPaddingEnd((int) nextMargin).setIndicatorVisible(indicator).setSelectedIndicatorColor(indicatorSelectedColor)
                .setUnSelectedIndicatorColor(indicatorColor).setPageTransformer(effect).setLoop(loop).setScale(pageCount).setAutoPlay(autoplay).setInterval((int) speed).setIndicatorVisible(indicator);


        // Needs the template adapter from addChild(OooO0o_2) before this point. Each page gets its own
        // builder and widget tree bound to entry i; a non-object entry binds null.
        for (int i = 0; i < dataList.length(); i++) {
            // 对容器进行重新创建和构建；
            WidgetTreeBuilder builder = new WidgetTreeBuilder(hh_3);
            builder.setEventHandler(cw);
            OooO0o_2<View> view = builder.buildWidgetTree(adapter.s(), null);
            builder.updateData(dataList.optJSONObject(i));
            ((OooO0O0_2) wp_3).addItem(view);
        }

        // The pager is started after every page has been added; start() itself schedules
        // autoplay only when it is on.
        ((OooO0O0_2) wp_3).start();
    }
}
