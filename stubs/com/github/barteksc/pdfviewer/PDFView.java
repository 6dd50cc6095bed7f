// Stand-in for AndroidPdfViewer's PDFView (native Pdfium renderer, not on Maven Central): opens the asset and reports
// its page count or the error through the configurator chain the PDF page calls (obfuscated names kept).
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PDFView extends FrameLayout {
    /**
     * Pages are counted by matching page-object markers in the raw file text, with the lookahead
     * keeping /Pages tree nodes out; nothing is drawn, unlike the library, which renders pages
     * with Pdfium.
     */
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?!s)");

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** fromAsset */
    public Configurator OooOo00(String assetName) {
        return new Configurator(assetName);
    }

    public interface OnLoadCompleteListener {
        void loadComplete(int pages);
    }

    public interface OnErrorListener {
        void onError(Throwable error);
    }

    public class Configurator {
        private final String assetName;
        private int defaultPage;
        private OnLoadCompleteListener onLoad;
        private OnErrorListener onError;

        Configurator(String assetName) {
            this.assetName = assetName;
        }

        /** defaultPage */
        public Configurator OooO00o(int page) {
            defaultPage = page;
            return this;
        }

        /** enableSwipe */
        public Configurator OooO0O0(boolean enable) {
            return this;
        }

        /** swipeHorizontal */
        public Configurator OooO0o(boolean horizontal) {
            return this;
        }

        /** onLoad */
        public Configurator OooO0o0(OnLoadCompleteListener listener) {
            onLoad = listener;
            return this;
        }

        /** onError */
        public Configurator OooO0Oo(OnErrorListener listener) {
            onError = listener;
            return this;
        }

        /** load: reads the asset and counts its pages. */
        public void OooO0OO() {
            // Loading and the callback run synchronously on the calling thread here, while the
            // library decodes in the background first.
            try (InputStream in = getContext().getAssets().open(assetName)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                Matcher matcher = PAGE.matcher(out.toString("ISO-8859-1"));
                int pages = 0;
                while (matcher.find()) {
                    pages++;
                }
                if (onLoad != null) {
                    onLoad.loadComplete(pages);
                }
            } catch (IOException e) {
                if (onError != null) {
                    onError.onError(e);
                }
            }
        }
    }
}
