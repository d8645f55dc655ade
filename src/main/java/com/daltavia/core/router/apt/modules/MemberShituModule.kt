/*
 * Registers ten consumer classes with the router through one ModuleMeta at priority -1 and adds no
 * pages or injections. Each consumer is passed as a class object, not an instance, and every
 * getMeta call builds a new ModuleMeta.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.daltavia.core.router.apt.consumers.ShituApiModuleBecomeCaptainDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleFirstCaptainFleetSuccessDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleGotoBaishiConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleReceiveBaishiDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleReceiveShoutuDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleShituEstablishDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleShituTaskDetailDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleShituWaitDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleShowBaishiDialogConsumer
import com.daltavia.core.router.apt.consumers.ShituApiModuleShowShoutuDialogConsumer

import routermeta.ConsumerEntry
import routermeta.ModuleMeta
import routerapi.ModuleProvider
@Keep
public class MemberShituModule : ModuleProvider {
  public override fun getMeta(): ModuleMeta {
    val meta: ModuleMeta = ModuleMeta()
    // This uses the same -1 priority as the other member modules in this document.
    meta.setPriority(-1)
    // The classes are listed in alphabetical order of class name and all carry the ShituApiModule
    // prefix, although this module's own name says MemberShitu.
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleBecomeCaptainDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleFirstCaptainFleetSuccessDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleGotoBaishiConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleReceiveBaishiDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleReceiveShoutuDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleShituEstablishDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleShituTaskDetailDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleShituWaitDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleShowBaishiDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(ShituApiModuleShowShoutuDialogConsumer::class.java))
    // Returns meta holding only the ten consumers added above; this method adds nothing else.
    return meta
  }
}
