/*
 * Shows a modal privacy reminder whose message holds two links, to the user agreement and privacy
 * policy pages, both opened through WebPageFragment. With back and outside touches disabled, it
 * ends only through its buttons: agreeing runs the AgreeCallback and dismisses, disagreeing
 * dismisses and finishes the host Activity. The public urlSpan builds the same kind of link for
 * any caller-given address and colour.
 */
package app.privacy;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.teldavia.lib.R;
import com.teldavia.lib.module.web.WebPageFragment;

import app.security.AppMetaUtil;

import logging.Logger;

/**
 * 隐私政策提醒Dialog
 */
public class PrivacyPolicyDialog extends Dialog {

    /**
     * Set in the constructor before setupMessage runs, because setupMessage passes it to linkSpan
     * for launching pages and theming the links.
     */
    private Context context;

    public PrivacyPolicyDialog(@NonNull Activity context, AgreeCallback callback) {
        super(context, R.style.MyDialog);
        this.context = context;
        setContentView(R.layout.dialog_privacy_policy);
        // Touch-outside and back cancelling are both off, so the two buttons are the only ways to
        // close the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setupMessage(findViewById(R.id.tv_message));
        findViewById(R.id.btn_submit).setOnClickListener(v -> onAgreeClicked(callback, v));
        // Uses the Activity parameter rather than the Context field, since onDisagreeClicked needs
        // an Activity to finish.
        findViewById(R.id.tv_disagree).setOnClickListener(v -> onDisagreeClicked(context, v));
    }

    /**
     * Turns the whole text into one clickable span. Type 0 opens the address from
     * getUserAgreementUrl and any other type opens the one from getPrivacyPolicyUrl. Type 1 also
     * registers a scroll-to-bottom log listener before the page starts.
     */
    private static SpannableString linkSpan(Context context, String text, int type) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //隐私政策
                if (type == 1) {
                    WebPageFragment.Companion.setCallback(() -> Logger.log("隐私政策滚动到底"));
                }

                WebPageFragment.Companion.launch(context,
                        type == 0 ? AppMetaUtil.getUserAgreementUrl() : AppMetaUtil.getPrivacyPolicyUrl(),
                        text, false, null, true, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    Resources.Theme theme = context.getTheme();
                    TypedArray a = theme.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
                    // Reads the theme's colorPrimary; if the theme defines none, the link is drawn
                    // green.
                    int color = a.getColor(0, Color.GREEN);
                    ds.setColor(color);
                    a.recycle();
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        // The span covers the whole label, e.g. 0 to 6 for the six-character 《用户协议》; exclusive
        // bounds keep text appended right after it out of the link.
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Like linkSpan but with a caller-given address; a null colour falls back to the theme's
     * colorPrimary, then to green.
     */
    public static SpannableString urlSpan(Context context, String text, String url, @ColorInt Integer color) {
        SpannableString spannableString = new SpannableString(text);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                WebPageFragment.Companion.launch(context, url, text, false, null, true, true);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                try {
                    if (color != null) {
                        ds.setColor(color);
                    } else {
                        Resources.Theme theme = context.getTheme();
                        TypedArray a = theme.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
                        int color = a.getColor(0, Color.GREEN);
                        ds.setColor(color);
                        a.recycle();
                    }
                    ds.setUnderlineText(false);
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        };
        spannableString.setSpan(clickableSpan, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The callback runs before dismiss, so it is called while the dialog is still showing.
     */
    private void onAgreeClicked(AgreeCallback callback, View v) {
        callback.accept();
        dismiss();
    }

    private void setupMessage(TextView messageView) {
        messageView.setLineSpacing(8, 1f);
        // Without LinkMovementMethod the ClickableSpans would be drawn but never receive taps.
        messageView.setMovementMethod(LinkMovementMethod.getInstance());
        // setText then the appends build, in order: intro, agreement link, 以及, policy link, then
        // the closing statement.
        messageView.setText("您点击“同意“即表示您已阅读并同意");
        messageView.append(linkSpan(context, "《用户协议》", 0));
        messageView.append("以及");
        messageView.append(linkSpan(context, "《隐私政策》", 1));
        messageView.append("我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺：" +
                " \n我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权．我们不会使用您的个人信息用于您未授权的其他途径或目的。");
    }

    /**
     * Dismisses first so the dialog is closed before its owning Activity finishes.
     */
    private void onDisagreeClicked(Activity activity, View v) {
        dismiss();
        activity.finish();
    }
}
