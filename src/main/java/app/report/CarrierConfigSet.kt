/*
 * Holds three per-carrier fetch configurations; by default each is enabled, with 3,300,000 ms (55
 * minutes) for mobile and telecom and 40,000 ms for unicom.
 */
package app.report

class CarrierConfigSet(
    chinaMobileConfig: FetchConfig = FetchConfig(true, 55 * 60 * 1000L),
    chinaTelecomConfig: FetchConfig = FetchConfig(true, 55 * 60 * 1000L),
    chinaUnicomConfig: FetchConfig = FetchConfig(true, 40 * 1000L)
) {
    var mobileConfig: FetchConfig = chinaMobileConfig
        private set
    var telecomConfig: FetchConfig = chinaTelecomConfig
        private set
    var unicomConfig: FetchConfig = chinaUnicomConfig
        private set

    /**
     * This is the only way to change the configs after construction, because the setters are
     * private.
     */
    fun copyFrom(newConfig: CarrierConfigSet) {
        mobileConfig = newConfig.mobileConfig
        telecomConfig = newConfig.telecomConfig
        unicomConfig = newConfig.unicomConfig
    }
}
