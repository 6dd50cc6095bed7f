package reflect

import java.lang.reflect.Type

object ReflectUtils {
    /**
     * The type as declared; generic types keep their arguments.
     */
    fun resolveType(type: Type): Type = type
}
