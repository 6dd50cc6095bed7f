/*
 * Moshi adapter pair that reads booleans leniently and writes them back unchanged.
 */
package com.teldavia.base.net.convert

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.ToJson

/**
 * Server quirks: switches may come as true/false, 0/1 or "0"/"1".
 */
class CustomizeJsonAdapters {
    @FromJson
    fun booleanFromJson(reader: JsonReader): Boolean? = when (reader.peek()) {
        JsonReader.Token.NULL -> reader.nextNull()
        // Any nonzero integer reads true, for example 2. A number with a fraction makes nextInt
        // throw.
        JsonReader.Token.NUMBER -> reader.nextInt() != 0
        // Only "1" and "true" in any letter case read true; "0" or "yes" read false.
        JsonReader.Token.STRING -> reader.nextString().let { it == "1" || it.equals("true", true) }
        else -> reader.nextBoolean()
    }

    @ToJson
    fun booleanToJson(value: Boolean?): Boolean? = value
}
