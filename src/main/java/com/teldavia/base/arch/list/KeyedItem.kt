package com.teldavia.base.arch.list

/**
 * An item the diff matches by key instead of equality.
 */
interface KeyedItem {
    val key: Any?
}
