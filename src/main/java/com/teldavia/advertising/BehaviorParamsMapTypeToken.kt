/*
 * Supplies the Map<String, Any> type used to serialize JSON bodies of non-71 behaviours.
 */
package com.teldavia.advertising

import com.teldavia.base.net.convert.TypeToken

internal class BehaviorParamsMapTypeToken : TypeToken<Map<String, Any>>()
