/*
 * Moshi's RFC 3339 date adapter under a local name, with no behaviour added.
 */
package dateadapter

import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter

typealias DateJsonAdapter = Rfc3339DateJsonAdapter
