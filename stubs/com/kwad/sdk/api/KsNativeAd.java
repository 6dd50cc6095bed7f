// Stand-in for the Kuaishou SDK's KsNativeAd: a native ad taking video play reports.
package com.kwad.sdk.api;

public interface KsNativeAd {

    void reportAdVideoPlayStart();

    void reportAdVideoPlayEnd();
}
