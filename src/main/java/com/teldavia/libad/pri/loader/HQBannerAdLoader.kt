/*
 * HQBaseAdLoader's empty destroy satisfies the interface's abstract destroy; adName gives the
 * banner name.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import com.teldavia.libad.common.api.IHQBannerAdLoader

class HQBannerAdLoader(activity: Activity) : HQBaseAdLoader(activity), IHQBannerAdLoader
