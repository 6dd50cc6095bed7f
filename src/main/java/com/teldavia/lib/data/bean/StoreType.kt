/*
 * A single store type constant, HFQJZ.
 */
package com.teldavia.lib.data.bean

enum class StoreType {
    HFQJZ
}
