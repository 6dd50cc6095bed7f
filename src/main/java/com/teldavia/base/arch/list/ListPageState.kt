package com.teldavia.base.arch.list

import com.teldavia.base.arch.PageState

/**
 * A list's last page state.
 */
class ListPageState(val pageState: PageState)
