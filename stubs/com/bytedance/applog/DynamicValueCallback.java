// Stand-in for the ByteDance AppLog SDK's DynamicValueCallback: a value computed on each request.
package com.bytedance.applog;

public interface DynamicValueCallback<T> {
    T getValue();
}
