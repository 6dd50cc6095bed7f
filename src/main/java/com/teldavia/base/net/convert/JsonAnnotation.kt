package com.teldavia.base.net.convert

/**
 * Marks an API method whose response body is the value itself, without the code/msg/data envelope.
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class JsonAnnotation
