/*
 * Registers the message feature's screens with the router. getMeta builds a new ModuleMeta with
 * priority -1 and fills three tables. Routes map each path to a FRAGMENT RouteEntry that repeats
 * the same path. Injections map a class's fully qualified name to an InjectionInfo that pairs that
 * class with its ...Injection class. The consumers table gets five consumer classes.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep
import route.RouteType
import routermeta.ConsumerEntry
import routermeta.InjectionInfo
import routermeta.ModuleMeta
import routermeta.RouteEntry
import routerapi.ModuleProvider

/**
 * 本模块的路由、参数注入与消费者注册信息。
 */
@Keep
class MsgApiModule : ModuleProvider {

    /**
     * Each call builds a fresh instance inside apply. Every assignment below goes to that
     * instance, and apply returns the instance as the result, so no state is kept between calls.
     */
    override fun getMeta(): ModuleMeta {
        return ModuleMeta().apply {
            // This is set before the tables are filled, and it is the same -1 that every other
            // provider in these files uses.
            priority = -1

            // 路由注册表：以 path 为 key
            routes["/msg/common_use_audio_edit"] = RouteEntry("/msg/common_use_audio_edit", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragment::class.java)
            // The map key and the first RouteEntry argument are the same literal. Changing a path
            // means editing both, or the entry is stored under a key that no longer equals its own
            // path.
            routes["/msg/common_use_text_edit"] = RouteEntry("/msg/common_use_text_edit", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment::class.java)
            routes["/msg/conversation_detail"] = RouteEntry("/msg/conversation_detail", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation.ConversationFragment::class.java)
            routes["/msg/conversation_list"] = RouteEntry("/msg/conversation_list", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation.TabConversationListFragment::class.java)
            // The lite conversation list is the one routed class in this module that has no
            // matching injections entry below.
            routes["/msg/lite_conversation_list"] = RouteEntry("/msg/lite_conversation_list", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation_lite.LiteConversationListFragment::class.java)
            routes["/msg/message_box_list"] = RouteEntry("/msg/message_box_list", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation.MessageBoxListFragment::class.java)
            // ReportModule registers a second ReportCenterFragment from com.cydanix.feature.report
            // under /feedback/report_center. The two differ only by package.
            routes["/msg/report_center"] = RouteEntry("/msg/report_center", RouteType.FRAGMENT, com.cydanix.msg.msg_api.conversation.ReportCenterFragment::class.java)

            // 参数注入注册表：以目标类全名为 key
            injections["com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragment"] = InjectionInfo(com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragment::class.java, com.cydanix.msg.msg_api.conversation.CommonUseAudioEditFragmentInjection::class.java)
            // The key is a plain string, so moving or renaming the class does not update it. It
            // has to be kept equal to the class's full name by hand.
            injections["com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment"] = InjectionInfo(com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragment::class.java, com.cydanix.msg.msg_api.conversation.CommonUseTextEditFragmentInjection::class.java)
            injections["com.cydanix.msg.msg_api.conversation.ConversationFragment"] = InjectionInfo(com.cydanix.msg.msg_api.conversation.ConversationFragment::class.java, com.cydanix.msg.msg_api.conversation.ConversationFragmentInjection::class.java)
            injections["com.cydanix.msg.msg_api.conversation.MessageBoxListFragment"] = InjectionInfo(com.cydanix.msg.msg_api.conversation.MessageBoxListFragment::class.java, com.cydanix.msg.msg_api.conversation.MessageBoxListFragmentInjection::class.java)
            injections["com.cydanix.msg.msg_api.conversation.ReportCenterFragment"] = InjectionInfo(com.cydanix.msg.msg_api.conversation.ReportCenterFragment::class.java, com.cydanix.msg.msg_api.conversation.ReportCenterFragmentInjection::class.java)
            injections["com.cydanix.msg.msg_api.conversation.TabConversationListFragment"] = InjectionInfo(com.cydanix.msg.msg_api.conversation.TabConversationListFragment::class.java, com.cydanix.msg.msg_api.conversation.TabConversationListFragmentInjection::class.java)

            // 消费者注册表
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.ConversationModuleIsShowingConversationConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.MsgApiModuleCheckHasLoveNoticeConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.MsgApiModuleEnterCpHouseConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.MsgApiModuleSendMissYouWithDialogConsumer::class.java))
            consumers.add(ConsumerEntry(com.daltavia.core.router.apt.consumers.MsgApiModuleShowIntegralRuleDialogConsumer::class.java))
        }
    }
}
