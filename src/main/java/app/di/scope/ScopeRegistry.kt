package app.di.scope

import beans.BeanDefinition
import modules.Module
import qualifiers.Qualifier
import org.koin.core.Koin
import org.koin.core.error.NoScopeDefFoundException
import org.koin.core.error.ScopeAlreadyCreatedException
import org.koin.core.scope.Scope
import org.koin.core.scope.ScopeDefinition

class ScopeRegistry(private val _koin: Koin) {
    private val scopeDefinitions = HashMap<String, ScopeDefinition>()
    private val scopes = HashMap<String, Scope>()
    private var rootScope: Scope? = null
    private var rootDefinition: ScopeDefinition? = null

    private fun createScopeInstance(scopeId: String, scopeDefinition: ScopeDefinition, source: Any?): Scope {
        return Scope(scopeId, scopeDefinition, _koin).also {
            it.OooOOo(source)
            // The root scope itself is created while rootScope is still null, so it gets an empty
            // list here.
            it.OooO0o(rootScope?.let { root -> listOf(root) } ?: emptyList())
        }
    }

    private fun registerDefinitions(definitions: HashSet<BeanDefinition<*>>) {
        definitions.forEach { registerDefinition(it) }
    }

    private fun declareScopeDefinition(qualifier: Qualifier) {
        ScopeDefinition(qualifier).apply {
            // Only the first declaration of a qualifier value is kept. A later one is dropped, so
            // the beans already attached to it survive.
            if (scopeDefinitions[qualifier.value] == null) {
                scopeDefinitions[qualifier.value] = this
            }
        }
    }

    private fun declareScopeDefinitions(scopes: List<Qualifier>) {
        scopes.forEach { declareScopeDefinition(it) }
    }

    private fun loadModule(module: Module) {
        declareScopeDefinitions(module.scopes)
        registerDefinitions(module.definitions)
        // Set only after every definition is registered. If registerDefinition throws for an
        // undeclared scope, the module stays unloaded, but the beans registered before the failure
        // remain.
        module.isLoaded = true
    }

    fun closeScope(scope: Scope) {
        scope.OooOOO().OooO0Oo()
        scopes.remove(scope.OooOO0O())
    }

    fun createRootScope() {
        // The root qualifier is only found if a definition exists under its value, normally from
        // createRootScopeDefinition. Otherwise createScope throws NoScopeDefFoundException.
        check(rootScope == null) { "Try to recreate Root scope" }
        val rootScopeId = "-Root-"
        val rootQualifier = ScopeDefinition.OooO00o()
        val scope = createScope(rootScopeId, rootQualifier, null)
        rootScope = scope
    }

    fun createRootScopeDefinition() {
        check(rootDefinition == null) { "Try to recreate Root scope definition" }
        val scopeDefinition = ScopeDefinition.OooO0O0()
        scopeDefinitions[ScopeDefinition.OooO00o().value] = scopeDefinition
        rootDefinition = scopeDefinition
    }

    fun createScope(scopeId: String, qualifier: Qualifier, source: Any?): Scope =
        if (scopes.containsKey(scopeId)) {
            throw ScopeAlreadyCreatedException("Scope with id '$scopeId' is already created")
        } else {
            val scopeDefinition = scopeDefinitions[qualifier.value]
                ?: throw NoScopeDefFoundException("No Scope Definition found for qualifer '${qualifier.value}'")
            createScopeInstance(
                scopeId,
                scopeDefinition,
                source
            ).also { scopes[scopeId] = it }
        }

    fun registerDefinition(bean: BeanDefinition<*>) {
        val definition = scopeDefinitions[bean.scopeQualifier.value]
            ?: error("Undeclared scope definition for definition: $bean")
        definition.OooO0o(bean)
        // Scopes that already exist also receive the bean, so a module loaded later reaches them.
        val scopedInstances = scopes.values.filter { scope -> scope.OooOOO() == definition }
        for (scope in scopedInstances) scope.OooOOOo(bean)
    }

    fun getRootScope(): Scope {
        return rootScope ?: error("No root scope")
    }

    fun loadModules(modules: Iterable<Module>) {
        for (module in modules) {
            // Loaded modules are skipped and only logged, so their definitions are never
            // registered twice.
            if (!module.isLoaded) {
                loadModule(module)
            } else {
                _koin.OooO0Oo().OooO0Oo("module '${module}' already loaded!")
            }
        }
    }

    fun getDefinitionsCount(): Int = scopeDefinitions.values.sumOf { it.OooO0oO() }
}
