/*
 * Reads, once and lazily, the first type argument of a subclass's parameterized superclass and
 * resolves it through ReflectUtils.resolveType.
 */
package com.teldavia.base.net.convert

import reflect.ReflectUtils
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** 获取子类声明的第一个泛型参数类型 */
abstract class TypeToken<T> {
    val type: Type by lazy {
        val type = javaClass.genericSuperclass as ParameterizedType
        ReflectUtils.resolveType(type.actualTypeArguments[0])
    }
}
