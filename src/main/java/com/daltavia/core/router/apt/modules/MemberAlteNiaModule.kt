/*
 * Gives the router module metadata at priority -1 holding one consumer entry and no added pages or
 * injections; each getMeta call builds a new ModuleMeta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.AlteNiaModuleCreateAlteNiaConsumer

import routermeta.ConsumerEntry
import routermeta.ModuleMeta
import routerapi.ModuleProvider
@Keep
public class MemberAlteNiaModule : ModuleProvider {
  public override fun getMeta(): ModuleMeta {
    val meta: ModuleMeta = ModuleMeta()
    meta.setPriority(-1)
    meta.getConsumers().add(ConsumerEntry(AlteNiaModuleCreateAlteNiaConsumer::class.java))
    return meta
  }
}
