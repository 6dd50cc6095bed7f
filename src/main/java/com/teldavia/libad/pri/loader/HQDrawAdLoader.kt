/*
 * HQBaseAdLoader's empty destroy satisfies the interface's abstract destroy; adName gives the draw
 * name.
 */
package com.teldavia.libad.pri.loader

import android.app.Activity
import com.teldavia.libad.common.api.IHQDrawAdLoader

class HQDrawAdLoader(activity: Activity) : HQBaseAdLoader(activity), IHQDrawAdLoader
