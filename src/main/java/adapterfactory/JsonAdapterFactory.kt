package adapterfactory

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * Adapters for Kotlin classes (constructor defaults, nullability) by reflection.
 */
class JsonAdapterFactory : JsonAdapter.Factory by KotlinJsonAdapterFactory()
