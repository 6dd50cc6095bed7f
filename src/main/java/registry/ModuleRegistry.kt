package registry

import org.koin.core.context.loadKoinModules
import org.koin.core.module.Module

/**
 * Adds Koin modules to the running Koin application.
 */
object ModuleRegistry {
    fun register(modules: List<Module>) = loadKoinModules(modules)
}
