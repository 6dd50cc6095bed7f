// Stand-in for the XPopup popup library (not on Maven Central): a centred popup view shown in a plain Dialog over a colour backdrop.
package popup;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;

public abstract class PopupDialog extends FrameLayout {
    private int backdropColorRes;
    private Dialog dialog;
    private boolean created;

    protected PopupDialog(Context context) {
        super(context);
    }

    /** Layout inflated into the popup the first time it is shown. */
    @LayoutRes
    protected abstract int getImplLayoutId();

    /** Called once, after the layout is inflated and before the popup first appears. */
    protected void onCreate() {
    }

    public PopupDialog show() {
        if (!created) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
            created = true;
            onCreate();
        }
        if (dialog == null) {
            FrameLayout backdrop = new FrameLayout(getContext());
            if (backdropColorRes != 0) {
                backdrop.setBackgroundColor(getContext().getColor(backdropColorRes));
            }
            backdrop.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setCancelable(false);
            dialog.setContentView(backdrop);
        }
        dialog.show();
        return this;
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public static class Builder {
        private final Context context;
        private int colorRes;

        public Builder(Context context) {
            this.context = context;
        }

        /** Backdrop colour behind the popup. */
        public Builder setColor(@ColorRes int colorRes) {
            this.colorRes = colorRes;
            return this;
        }

        public PopupDialog create(PopupDialog popup) {
            popup.backdropColorRes = colorRes;
            return popup;
        }
    }
}
