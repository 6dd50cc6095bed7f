/*
 * Both callbacks default to no-ops, so implementers override only what they need.
 */
package com.teldavia.libad.common.api

interface IHQAdInitCallback {
    fun success() {}

    fun fail(code: Int, msg: String?) {}
}
