/*
 * Supplies the Map<String, Any> type used to serialize JSON bodies for cvType 71.
 */
package com.teldavia.advertising

import com.teldavia.base.net.convert.TypeToken

internal class EcpmParamsMapTypeToken : TypeToken<Map<String, Any>>()
