/*
 * Wraps a KsNativeAd so that integer-coded calls from either dispatch path, applyFunction or call,
 * become video play start or end reports on that ad. Any other code is ignored, and every entry
 * point returns null.
 */
package ads.bridge;

import android.util.SparseArray;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bykv.vk.openvk.api.proto.ValueSet;
import com.bytedance.msdk.adapter.ks.base.proto.BaseFunction;
import com.kwad.sdk.api.KsNativeAd;

public class KsNativeAdBridge extends BaseFunction implements Bridge {
   /**
    * May be null, in which case both report methods do nothing.
    */
   private KsNativeAd ad;

   public KsNativeAdBridge(KsNativeAd ad){
       this.ad = ad;
   }

    public void reportVideoPlayEnd(){
       if (ad!=null){
           ad.reportAdVideoPlayEnd();
       }
    }

    public void reportVideoPlayStart(){
        if (ad!=null){
            ad.reportAdVideoPlayStart();
        }
    }


    @Override
    public <T> T applyFunction(int code, SparseArray<Object> sparseArray, Class<T> returnType) {
        // Code 8165 sends a start report and 8168 an end report. call repeats the same mapping, so
        // a change here must be made there too.
        if (code == 8165) {
            reportVideoPlayStart();
        } else if (code == 8168) {
            reportVideoPlayEnd();
        }
        return null;
    }

    @Override
    public ValueSet values() {
        // Exposes no values.
        return null;
    }

    @Override
    public <T> T call(int code, ValueSet values, Class<T> returnType) {
        if (code == 8165) {
            reportVideoPlayStart();
        } else if (code == 8168) {
            reportVideoPlayEnd();
        }
        return null;
    }
}
