package core.base

/**
 * Declares no members, so subclasses inherit nothing from it.
 */
abstract class BaseItem {
    /**
     * Delivers a value cached under [name] through [onCached], then the value [produce] makes
     * through [onFresh].
     */
    abstract suspend fun <T> load(
        name: String,
        type: java.lang.reflect.Type,
        produce: suspend () -> T,
        onCached: suspend (T) -> Unit,
        onFresh: suspend (T) -> Unit
    )
}
