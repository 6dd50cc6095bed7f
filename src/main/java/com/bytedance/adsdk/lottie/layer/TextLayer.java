/*
 * Renders a Lottie text layer with Android views instead of canvas glyphs. The constructor builds
 * an outer horizontal LinearLayout holding one bottom-gravity inner LinearLayout, with one
 * TextView per text run. Each TextView gets the slice of the bound text that its run's start and
 * length select, and the whole tree is laid out at the document size times display density. On
 * every draw, applyAlpha restyles those same TextViews, re-adds them with the current alpha and
 * re-measures before the tree is drawn under the layer matrix. Text given to setText takes
 * precedence over the font provider's text.
 */
package com.bytedance.adsdk.lottie.layer;

import util.DisplayUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.adsdk.lottie.FontProvider;
import com.bytedance.adsdk.lottie.LottieDrawable;
import com.bytedance.adsdk.lottie.TextDocument;

import java.util.ArrayList;
import java.util.List;

public class TextLayer extends BaseLayer {
    /**
     * Stays null when there is no document or no runs, and draw uses that to fall back to the base
     * layer.
     */
    private LinearLayout container;
    /**
     * Shared and mutated per run; each addView receives a copy, so later margin changes never
     * reach views already added.
     */
    private final LinearLayout.LayoutParams childParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private String text;
    /**
     * Reused buffer that getSplitTexts clears and refills; callers get this same list back, not a
     * copy.
     */
    private final List<String> splitTexts = new ArrayList<>();
    // 缓存TextView
    private final List<TextView> textViews = new ArrayList<>();

    public TextLayer(LottieDrawable lottieDrawable, LayerModel layerModel, Context context) {
        super(lottieDrawable, layerModel);
        TextDocument textDocument = this.textDocument;
        if (textDocument == null) {
            return;
        }

        final List<TextDocument.TextRun> textRuns = textDocument.getTextRuns();

        if (textRuns == null || textRuns.size() <= 0) {
            return;
        }

        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // The first run's alignment positions the whole row; later runs' alignment values are not
        // read.
        applyAlignment(textRuns.get(0).alignment);
        // 嵌套一层LinearLayout
        LinearLayout childContainer = new LinearLayout(context);
        childContainer.setOrientation(LinearLayout.HORIZONTAL);
        childContainer.setGravity(Gravity.BOTTOM);
        container.addView(childContainer);

        List<String> splitText = getSplitTexts();

        for (int i = 0; i < textRuns.size(); i++) {
            final TextDocument.TextRun textRun = textRuns.get(i);
            final TextView textView = new TextView(context);
            // Run i is paired with split entry i; a null list or a missing entry gives that run
            // empty text.
            styleText(textView, textRun, splitText != null && i < splitText.size() ? splitText.get(i) : "");
            if (textRun.marginBottom != 0) {
                //设置边距
                childParams.bottomMargin = (int) (textRun.marginBottom * DisplayUtil.getDensity());
                childContainer.addView(textView, new LinearLayout.LayoutParams(childParams));
            } else {
                childContainer.addView(textView);
            }
        }

        // 计算LinearLayout实际宽高
        final float scale = DisplayUtil.getDensity();
        final int width = (int) (textDocument.getWidth() * scale);
        final int height = (int) (textDocument.getHeight() * scale);
        measureView(container, width, height);
    }

    /**
     * Despite the name, this restyles every TextView from its run and rebuilds both containers,
     * then sets the alpha; it assumes container was built by the constructor.
     */
    private void applyAlpha(float alpha) {
        TextDocument textDocument = this.textDocument;
        if (textDocument == null) {
            return;
        }

        final List<TextDocument.TextRun> textRuns = textDocument.getTextRuns();

        if (textRuns == null || textRuns.size() <= 0) {
            return;
        }
        container.setOrientation(LinearLayout.HORIZONTAL);
        applyAlignment(textRuns.get(0).alignment);

        if (container.getChildCount() <= 0) {
            return;
        }

        LinearLayout childContainer = (LinearLayout) container.getChildAt(0);
        childContainer.setOrientation(LinearLayout.HORIZONTAL);
        childContainer.setGravity(Gravity.BOTTOM);

        container.removeAllViews();

        // Views are reused by index, so a child count that differs from the run count means they
        // cannot be paired and nothing is restyled.
        if (childContainer.getChildCount() != textRuns.size()) {
            return;
        }

        List<String> splitText = getSplitTexts();
        // Holds the existing TextViews so they survive childContainer.removeAllViews and can be
        // re-added in run order.
        textViews.clear();

        for (int i = 0; i < textRuns.size(); i++) {
            final TextDocument.TextRun textRun = textRuns.get(i);
            final TextView textView = (TextView) childContainer.getChildAt(i);
            textViews.add(textView);
            styleText(textView, textRun, splitText != null && i < splitText.size() ? splitText.get(i) : "");
        }

        childContainer.removeAllViews();

        for (int i = 0; i < textRuns.size(); i++) {
            final TextDocument.TextRun textRun = textRuns.get(i);
            final TextView textView = textViews.get(i);
            // Set on the text views only: an alpha on their containers as well would compound.
            textView.setAlpha(alpha);
            if (textRun.marginBottom != 0) {
                //设置边距
                childParams.bottomMargin = (int) (textRun.marginBottom * DisplayUtil.getDensity());
                childContainer.addView(textView, new LinearLayout.LayoutParams(childParams));
            } else {
                childContainer.addView(textView);
            }
        }

        container.addView(childContainer);

        // 计算LinearLayout实际宽高
        final float scale = DisplayUtil.getDensity();
        final int width = (int) (textDocument.getWidth() * scale);
        final int height = (int) (textDocument.getHeight() * scale);
        measureView(container, width, height);
    }

    /**
     * Forces an exact size regardless of content, for example a document width of 100 at density
     * 3.0 gives exactly 300 px; the final layout applies the measured size.
     */
    private static void measureView(View view, int width, int height) {
        view.layout(0, 0, width, height);
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    private void styleText(TextView textView, TextDocument.TextRun textRun, String bindText) {
        textView.setText(TextUtils.isEmpty(bindText) ? "" : bindText);
        // textColor wins over color; Color.parseColor throws IllegalArgumentException for a string
        // it cannot parse.
        if (!TextUtils.isEmpty(textRun.textColor)) {
            textView.setTextColor(Color.parseColor(textRun.textColor));
        } else if (!TextUtils.isEmpty(textRun.color)) {
            textView.setTextColor(Color.parseColor(textRun.color));
        }
        if (!TextUtils.isEmpty(textRun.backgroundColor)) {
            textView.setBackgroundColor(Color.parseColor(textRun.backgroundColor));
        }
        // fontWeight为0时使用粗体
        textView.setTypeface(null, (textRun.fontWeight == 0) ? Typeface.BOLD : Typeface.NORMAL);
        //设置居中
        textView.setGravity(Gravity.CENTER);
        // 同时设置字号
        textView.setTextSize(textRun.textSize);
    }

    /**
     * Only the exact lowercase strings "left" and "right" change gravity; empty or any other value
     * centers.
     */
    private void applyAlignment(String textAlignment) {
        if (TextUtils.isEmpty(textAlignment)) {
            container.setGravity(Gravity.CENTER);
            return;
        }

        switch (textAlignment) {
            case "left":
                container.setGravity(Gravity.LEFT);
                break;
            case "right":
                container.setGravity(Gravity.RIGHT);
                break;
            default:
                container.setGravity(Gravity.CENTER);
                break;
        }
    }

    /**
     * Returns null when the document, drawable, font provider, both texts, the runs or the
     * resolved text are missing; otherwise it returns one entry per run.
     */
    private List<String> getSplitTexts() {
        if (textDocument == null || lottieDrawable == null) {
            return null;
        }
        final LottieDrawable lottieDrawable = this.lottieDrawable;
        final FontProvider fontProvider = lottieDrawable.getFontProvider();
        if (fontProvider == null) {
            return null;
        }
        String originText = textDocument.getText();
        if (TextUtils.isEmpty(originText) && TextUtils.isEmpty(text)) {
            return null;
        }
        final List<TextDocument.TextRun> textRuns = textDocument.getTextRuns();
        if (textRuns == null) {
            return null;
        }
        String bindText = text;
        if (TextUtils.isEmpty(bindText)) {
            // The font provider resolves the document text only when no text was set through
            // setText.
            bindText = fontProvider.getText(originText);
        }
        if (TextUtils.isEmpty(bindText)) {
            return null;
        }
        int textLength = bindText.length();
        splitTexts.clear();
        // 根据TextRun的start、length拆分文案
        for (int i = 0; i < textRuns.size(); i++) {
            TextDocument.TextRun textRun = textRuns.get(i);
            int start = textRun.start;
            // The run's length is used as the slice length; negative start or length counts back
            // from the end of the text and clamps at zero.
            int end = textRun.length;
            if (start < 0) {
                start = Math.max(start + textLength, 0);
            }
            if (end < 0) {
                end = Math.max(end + textLength, 0);
            }
            // For "Hello" (length 5), start -2 becomes 3 and length -3 becomes 2; 3 + 2 is not
            // over 5, so the slice is "lo", while start 4 with length 3 overflows and gives "".
            if (start + end > textLength) {
                splitTexts.add("");
            } else {
                // 只有一段文本，直接使用全部文本内容
                if (textRuns.size() == 1 && start == 0 && end == 0) {
                    // Only a lone run with start 0 and length 0 means the whole text; with several
                    // runs a zero length gives "".
                    end = textLength;
                }
                splitTexts.add(bindText.substring(start, end + start));
            }
        }
        return splitTexts;
    }

    @Override
    public void draw(Canvas canvas, Matrix matrix, int parentAlpha) {
        if (container != null) {
            canvas.save();
            canvas.concat(matrix);
            // updateAlpha runs first so the fraction read next reflects this frame's parent alpha.
            updateAlpha(parentAlpha);
            applyAlpha(getAlphaFraction());
            container.draw(canvas);
            canvas.restore();
        } else {
            // With no view tree the base layer draws instead.
            super.draw(canvas, matrix, parentAlpha);
        }
    }

    public void setText(String text) {
        // Takes effect at the next draw, since applyAlpha re-splits the text on every draw.
        this.text = text;
    }
}
