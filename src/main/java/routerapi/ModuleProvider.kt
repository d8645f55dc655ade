package routerapi

import routermeta.ModuleMeta

/** One per feature module (com.daltavia.core.router.apt.modules); the Router loads them all. */
interface ModuleProvider {
    fun getMeta(): ModuleMeta
}
