/*
 * Feed-ad loader with no members of its own; all of its behaviour comes from HQBaseAdLoader for
 * the given activity.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import com.teldavia.libad.common.api.IHQFeedAdLoader

class HQFeedAdLoader(activity: Activity) : HQBaseAdLoader(activity), IHQFeedAdLoader
