/*
 * Moshi adapter for Any-typed values. It reads the JSON tree and turns whole doubles into Long,
 * recursing through maps and lists. Writing is passed unchanged to the next adapter. FACTORY
 * installs it only for unannotated Any.
 */
package com.teldavia.base.net.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Values typed Object/Any: JSON numbers without a fraction are read as Long instead of Double,
 * so an id like 102345678 stays "102345678" when printed.
 */
class ObjectTypeAdapter(private val delegate: JsonAdapter<Any>) : JsonAdapter<Any>() {

    override fun fromJson(reader: JsonReader): Any? = normalize(reader.readJsonValue())

    override fun toJson(writer: JsonWriter, value: Any?) = delegate.toJson(writer, value)

    /**
     * Whole doubles within Long range become Long: 3.0 becomes 3, while 3.5 stays a Double.
     * LinkedHashMap keeps the key order.
     */
    private fun normalize(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < Long.MAX_VALUE) value.toLong() else value
        is Map<*, *> -> value.entries.associateTo(LinkedHashMap<Any?, Any?>()) { it.key to normalize(it.value) }
        is List<*> -> value.map { normalize(it) }
        else -> value
    }

    companion object {
        @JvmField
        val FACTORY: JsonAdapter.Factory = object : JsonAdapter.Factory {
            override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
                // Returns null for other types and for annotated Any, leaving them to other
                // adapters.
                if (Types.getRawType(type) != Any::class.java || annotations.isNotEmpty()) return null
                // nextAdapter skips this factory, so the delegate is the next adapter for Any, not
                // another ObjectTypeAdapter.
                return ObjectTypeAdapter(moshi.nextAdapter(this, type, annotations))
            }
        }
    }
}
