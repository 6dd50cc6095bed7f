/*
 * Creates a ViewBinding by reflection. getTargetClass walks up the component's superclasses to the
 * first parameterized superclass whose first type argument's simple name ends in "Binding". The
 * chosen overload then calls that class's static inflate method.
 */
package com.teldavia.base.util

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import java.io.InvalidClassException
import java.lang.reflect.ParameterizedType
import logging.Logger

fun <VB : ViewBinding>invokeInflate(component: Any, inflater: LayoutInflater): VB {
    val targetClass: Class<VB> = getTargetClass<VB>(component.javaClass)
    val method = targetClass.getMethod("inflate", LayoutInflater::class.java)
    Logger.log("invokeInflate() called with: component = [$component], inflater = [$inflater], targetClass = [$targetClass]")
    // inflate is static, so the receiver passed to invoke is ignored.
    return method.invoke(targetClass, inflater) as VB
}

 fun <VB : ViewBinding> invokeInflate(component: Any, inflater: LayoutInflater, container: ViewGroup?): VB {
    val targetClass: Class<VB> = getTargetClass<VB>(component.javaClass)
    val method = targetClass.getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
    Logger.log("invokeInflate() called with: component = [$component], inflater = [$inflater], container = [$container], targetClass = [$targetClass]")
    // attachToParent is false, so the inflated root is not added to the container, which only
    // supplies layout parameters.
    return method.invoke(targetClass, inflater, container, false) as VB
}

/** 沿父类向上查找第一个以 Binding 结尾的泛型参数 */
private fun <VB : ViewBinding> getTargetClass(component: Class<Any>): Class<VB> {
    // A superclass without type arguments is skipped by recursing upward. Reaching a class with no
    // superclass throws InvalidClassException.
    if (component.genericSuperclass !is ParameterizedType) return getTargetClass(component.superclass as Class<Any>? ?: throw InvalidClassException("The first generic type a class must be ViewBinding"))
    val argument = (component.genericSuperclass as ParameterizedType).actualTypeArguments
    // Only the first type argument is checked; casting it to Class throws if it is itself a
    // parameterized type or a type variable.
    if (argument.isNotEmpty() && (argument[0] as Class<*>).simpleName.endsWith("Binding")) return argument[0] as Class<VB>
    return if (component.superclass == null) throw InvalidClassException("The first generic type a class must be ViewBinding") else getTargetClass(component.superclass as Class<Any>)
}
