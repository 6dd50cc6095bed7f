package com.teldavia.libad.common.api

import kotlinx.coroutines.CoroutineScope

/**
 * timeout is in seconds; the loader's watchdog runs in coroutineScope and calls onTimeout when it
 * fires.
 */
interface IHQTimeOutConfig {
    val timeout: Int

    val coroutineScope: CoroutineScope

    fun onTimeout()
}
