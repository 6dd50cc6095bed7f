package com.teldavia.libad.common.model

/**
 * A loaded platform ad. adParam is attached by the loader, so showAd can find the platform again.
 */
class HQAdInfoWrapper(val ad: Any?) {
    var adParam: HQAdParam? = null
}
