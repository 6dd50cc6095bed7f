// Stand-in for the GroMore Kuaishou adapter's BaseFunction: a function answered by code with SparseArray arguments.
package com.bytedance.msdk.adapter.ks.base.proto;

import android.util.SparseArray;

public abstract class BaseFunction {

    public abstract <T> T applyFunction(int code, SparseArray<Object> args, Class<T> returnType);
}
