/*
 * Supplies one ModuleMeta describing this module: 39 path strings, each bound to a fragment or
 * dialog class under RouteType.FRAGMENT, 22 injection pairs keyed by a target class's fully
 * qualified name, and 75 consumer classes. All of it is built inside getMeta, which creates a
 * fresh ModuleMeta, sets its priority, fills routes, then injections, then consumers, and returns
 * it. The class holds no fields, so calls share no state. Every class is referenced through
 * ::class.java, so each listed class must be importable at compile time, and @Keep asks the
 * Android build's code shrinking to retain this provider class.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.dranolor.dranolor_api.CreatePublicLiveFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveBackgroundSelectFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragmentInjection
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragmentInjection
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragment
import com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantEditFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantMessageListFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragmentInjection
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment
import com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragmentInjection
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog
import com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialogInjection
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog
import com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialogInjection
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog
import com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialogInjection
import com.cydanix.dranolor.dranolor_api.family.ui.CreateFamilyFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyListFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyShopPageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.FamilyShopPageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.FamilySquareFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.JhFamilySquareFragment
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragment
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyManageFragment
import com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyManageFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment
import com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment
import com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragmentInjection
import com.cydanix.dranolor.dranolor_api.music.MyMusicPlayMenuFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKCreateFragment
import com.cydanix.dranolor.dranolor_api.pk.ui.PKSelectRoomListFragment
import com.cydanix.dranolor.dranolor_api.restaurant.ui.JhRestaurantHubFragment
import com.cydanix.dranolor.dranolor_api.restaurant.ui.JhRestaurantHubFragmentInjection
import com.cydanix.dranolor.dranolor_api.sayhi_setting.ui.PublicLiveSayhiSetting
import com.cydanix.dranolor.dranolor_api.ui.CpRoomBgManageFragment
import com.cydanix.dranolor.dranolor_api.view.PublicLiveRedPackageFragment
import com.daltavia.core.router.apt.consumers.DranoLorModuleChangeModeToWeddingHallConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckMemberIsMicOpenConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfCanStartMeshGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfHasBindRelationConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSelfIsRoomOwnerConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckShowHomeFemaleRedPacketConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSomebodyInRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCheckSomeoneIsRoomOwnerConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleCreatePublicLiveConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDebugJhFishingRareFloatConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDebugMicRewardTopTipConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDebugRankRewardArrivedConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDebugWealthLvUpPushConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDestroyFloatViewConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleDownMicOnGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleEnterDranoLorRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleFindCpMatchConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleFollowTaConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleForceQuitRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCpGameIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomInfoConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetCurrentRoomNameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetFamilyRolleConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetLiveRoomMessageAreaYConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMeshGameRoomIdConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetMinimizeConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetPlayingGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomMemberCountConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGetRoomMicStateConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleGotoConfessionDetailConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInGameRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLimitGrabPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLivingPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInLivingRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInMicConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsInSpecifyLivingRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsJoiningConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsMatchingOrInGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsPlayingTTGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsShowingLivingRoomPageConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleIsWeddingOnlyConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinFriendLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinFriendOrRandomLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinFriendOrSelfLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinMicConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinMicInGameConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinPublicLiveConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleJoinTargetMemberLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMatchRoomByTypeConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMatchRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleMinimizeLiveRoomConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleNotifyRefreshRedPackageAmountConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOnMicRedPacketGetRewardConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenAppWebViewDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenDialogCpCatConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenHalfScreenChatConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleOpenMemberGameInfoConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleQueryJoinFamilyHistoryConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleRequestRelationsConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleSendGiftConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindCPDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowBindPlaymateDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowGameMatchDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowInputPwdOrQqmDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowLeaguePkNonPunishDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowNativeCpSpaceDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowNoticeWithDrawDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowReceiveConfessionCardDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowRedPackageProgressDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowSendConfessionDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleShowWeddingBookDialogConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleStartCpPkMatchConsumer
import com.daltavia.core.router.apt.consumers.DranoLorModuleUploadRtcErrorLogConsumer

import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo
import routerapi.ModuleProvider
import route.RouteType
// Registers this module's routes, injections and consumers with the router.
@Keep
public class DranolorApiModule : ModuleProvider {

    /**
     * Overrides the ModuleProvider contract and is the only member of the class. It returns a
     * fully populated ModuleMeta built from literal data alone, with no branching, no input and no
     * lookups. Every call therefore yields the same content. Adding a screen or service to this
     * module means adding both an import and one put or add call here, because nothing discovers
     * entries on its own.
     */
    public override fun getMeta(): ModuleMeta {
        // A new ModuleMeta is constructed on every call rather than cached. Two callers never
        // receive the same instance from this method, and one caller's changes to its copy cannot
        // reach the next call's result.
        val meta: ModuleMeta = ModuleMeta()
        // The priority is set once, before any entries are added. Nothing else in this method
        // reads it, so its effect depends entirely on whatever consumes the returned meta.
        meta.setPriority(-1)
        // Each route is stored under a key that is the same string passed as the RouteEntry's
        // first argument, so the two literals must be edited together. All 39 keys are distinct
        // and are listed in plain character order of the path. A repeated key given to a map's put
        // would replace the earlier entry and silently drop one class.
        meta.getRoutes().put("/family/list", RouteEntry("/family/list", RouteType.FRAGMENT, FamilyListFragment::class.java))
        meta.getRoutes().put("/family/shop", RouteEntry("/family/shop", RouteType.FRAGMENT, FamilyShopPageFragment::class.java))
        meta.getRoutes().put("/family/square", RouteEntry("/family/square", RouteType.FRAGMENT, FamilySquareFragment::class.java))
        // The five /friend/live/league_assistant_* paths and the two earlier /friend/live paths
        // sort together because they share that prefix. Only the info, review and review_progress
        // screens in this group also get an injection entry further down.
        meta.getRoutes().put("/friend/live/background_select", RouteEntry("/friend/live/background_select", RouteType.FRAGMENT, PublicLiveBackgroundSelectFragment::class.java))
        meta.getRoutes().put("/friend/live/cp_room_bg_manage", RouteEntry("/friend/live/cp_room_bg_manage", RouteType.FRAGMENT, CpRoomBgManageFragment::class.java))
        meta.getRoutes().put("/friend/live/league_assistant_edit", RouteEntry("/friend/live/league_assistant_edit", RouteType.FRAGMENT, LeagueAssistantEditFragment::class.java))
        meta.getRoutes().put("/friend/live/league_assistant_info", RouteEntry("/friend/live/league_assistant_info", RouteType.FRAGMENT, LeagueAssistantInfoFragment::class.java))
        meta.getRoutes().put("/friend/live/league_assistant_message_list", RouteEntry("/friend/live/league_assistant_message_list", RouteType.FRAGMENT, LeagueAssistantMessageListFragment::class.java))
        meta.getRoutes().put("/friend/live/league_assistant_review", RouteEntry("/friend/live/league_assistant_review", RouteType.FRAGMENT, LeagueAssistantReviewFragment::class.java))
        meta.getRoutes().put("/friend/live/league_assistant_review_progress", RouteEntry("/friend/live/league_assistant_review_progress", RouteType.FRAGMENT, LeagueAssistantReviewProgressFragment::class.java))
        // Although ReceiveRingDialog is named as a dialog, it is registered with
        // RouteType.FRAGMENT like every other route here. It also appears in the injection table
        // under its fully qualified name.
        meta.getRoutes().put("/gift/ring/receive_ring", RouteEntry("/gift/ring/receive_ring", RouteType.FRAGMENT, ReceiveRingDialog::class.java))
        // "/jh/family/square" and the earlier "/family/square" are separate keys bound to
        // different classes: JhFamilySquareFragment here and FamilySquareFragment above. Because
        // '/' sorts before '_', "/jh/..." is placed ahead of "/jh_restaurant/hub".
        meta.getRoutes().put("/jh/family/square", RouteEntry("/jh/family/square", RouteType.FRAGMENT, JhFamilySquareFragment::class.java))
        meta.getRoutes().put("/jh_restaurant/hub", RouteEntry("/jh_restaurant/hub", RouteType.FRAGMENT, JhRestaurantHubFragment::class.java))
        // The three /leader paths bind the LeaderFamilyInvite dialogs. "get/integral" sorts before
        // "invite/agree", and "invite/agree" before "invite/dialog". Each of these three classes
        // also has its own injection entry below.
        meta.getRoutes().put("/leader/get/integral/dialog", RouteEntry("/leader/get/integral/dialog", RouteType.FRAGMENT, LeaderFamilyInviteGetIntegralDialog::class.java))
        meta.getRoutes().put("/leader/invite/agree/dialog", RouteEntry("/leader/invite/agree/dialog", RouteType.FRAGMENT, LeaderFamilyInviteAgreeDialog::class.java))
        meta.getRoutes().put("/leader/invite/dialog", RouteEntry("/leader/invite/dialog", RouteType.FRAGMENT, LeaderFamilyInviteDialog::class.java))
        // "/public/live/create" and "/public/live/create_old" differ only by a suffix, yet they
        // are distinct keys. PublicLiveCreateRoomDialog, which has an injection, is bound to the
        // first, and CreatePublicLiveFragment, which has none, is bound to the second.
        meta.getRoutes().put("/public/live/create", RouteEntry("/public/live/create", RouteType.FRAGMENT, PublicLiveCreateRoomDialog::class.java))
        meta.getRoutes().put("/public/live/create_old", RouteEntry("/public/live/create_old", RouteType.FRAGMENT, CreatePublicLiveFragment::class.java))
        meta.getRoutes().put("/public/live/custom_sayhi_setting", RouteEntry("/public/live/custom_sayhi_setting", RouteType.FRAGMENT, PublicLiveSayhiSetting::class.java))
        // Both the family and hall screens live under "/public/live/". Here "manage" maps to
        // FamilyManageFragment and "manage_new" maps to NewFamilyManageFragment. Both classes have
        // injections, so renaming either one requires updating its route and its injection key.
        meta.getRoutes().put("/public/live/family/create", RouteEntry("/public/live/family/create", RouteType.FRAGMENT, CreateFamilyFragment::class.java))
        meta.getRoutes().put("/public/live/family/info", RouteEntry("/public/live/family/info", RouteType.FRAGMENT, FamilyInfoFragment::class.java))
        meta.getRoutes().put("/public/live/family/invite_list", RouteEntry("/public/live/family/invite_list", RouteType.FRAGMENT, FamilyInviteListFragment::class.java))
        meta.getRoutes().put("/public/live/family/manage", RouteEntry("/public/live/family/manage", RouteType.FRAGMENT, FamilyManageFragment::class.java))
        meta.getRoutes().put("/public/live/family/manage_new", RouteEntry("/public/live/family/manage_new", RouteType.FRAGMENT, NewFamilyManageFragment::class.java))
        meta.getRoutes().put("/public/live/family/member_manage", RouteEntry("/public/live/family/member_manage", RouteType.FRAGMENT, FamilyMemberListManageFragment::class.java))
        // Of the three hall routes, only HallMemberListManageFragment is paired with an injection
        // class. HallInfoFragment and HallManageFragment are routed without one.
        meta.getRoutes().put("/public/live/hall/info", RouteEntry("/public/live/hall/info", RouteType.FRAGMENT, HallInfoFragment::class.java))
        meta.getRoutes().put("/public/live/hall/manage", RouteEntry("/public/live/hall/manage", RouteType.FRAGMENT, HallManageFragment::class.java))
        meta.getRoutes().put("/public/live/hall/member_manage", RouteEntry("/public/live/hall/member_manage", RouteType.FRAGMENT, HallMemberListManageFragment::class.java))
        // "own_room_background_setting" sorts before "own_room_setting" because 'b' precedes 's',
        // and "own_room_setting" sorts before "own_room_table_game_background_setting" because 's'
        // precedes 't'. The background and table-game setting fragments are injected, but
        // PublicLiveOwnRoomSettingFragment is not.
        meta.getRoutes().put("/public/live/own_room_background_setting", RouteEntry("/public/live/own_room_background_setting", RouteType.FRAGMENT, PublicLiveOwnRoomBackgroudSettingFragment::class.java))
        meta.getRoutes().put("/public/live/own_room_setting", RouteEntry("/public/live/own_room_setting", RouteType.FRAGMENT, PublicLiveOwnRoomSettingFragment::class.java))
        meta.getRoutes().put("/public/live/own_room_table_game_background_setting", RouteEntry("/public/live/own_room_table_game_background_setting", RouteType.FRAGMENT, PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java))
        // The two pk routes, create and select_room_list, have no injection entries below. Only a
        // route exists for these classes.
        meta.getRoutes().put("/public/live/pk/create", RouteEntry("/public/live/pk/create", RouteType.FRAGMENT, PKCreateFragment::class.java))
        meta.getRoutes().put("/public/live/pk/select_room_list", RouteEntry("/public/live/pk/select_room_list", RouteType.FRAGMENT, PKSelectRoomListFragment::class.java))
        // Of the three music-related routes, upload and musicInfo have injection pairs, while
        // musicMenu, bound to MyMusicPlayMenuFragment, has none.
        meta.getRoutes().put("/public/music/upload", RouteEntry("/public/music/upload", RouteType.FRAGMENT, MusicUpLoadFragment::class.java))
        meta.getRoutes().put("/public/my/musicInfo", RouteEntry("/public/my/musicInfo", RouteType.FRAGMENT, MyMusicInfoFragment::class.java))
        meta.getRoutes().put("/public/my/musicMenu", RouteEntry("/public/my/musicMenu", RouteType.FRAGMENT, MyMusicPlayMenuFragment::class.java))
        // "/public_live/" uses an underscore and is a different prefix from "/public/live/". Since
        // '_' sorts after '/', this path comes after every "/public/..." entry, even though both
        // prefixes read alike.
        meta.getRoutes().put("/public_live/member_activity_tab", RouteEntry("/public_live/member_activity_tab", RouteType.FRAGMENT, PublicLiveMemberActivityTabFragment::class.java))
        // PublicLiveRedPackageFragment is reachable only through this path. It has no injection
        // entry.
        meta.getRoutes().put("/red/package/container", RouteEntry("/red/package/container", RouteType.FRAGMENT, PublicLiveRedPackageFragment::class.java))
        // This path binds NewFamilyInfoFragment, while "/public/live/family/info" binds
        // FamilyInfoFragment. The two similar-looking screens therefore stay reachable under
        // separate keys, and both classes have injections.
        meta.getRoutes().put("/self/create/family/info", RouteEntry("/self/create/family/info", RouteType.FRAGMENT, NewFamilyInfoFragment::class.java))
        // Each injection key is a string literal that must equal the fully qualified name of the
        // first class in its InjectionInfo. For example,
        // "com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment" matches the
        // imported class. The string does not follow a rename or package move, but the class
        // references do, so a move must be mirrored by hand. All 22 injected classes also have a
        // route above, and 17 routed classes have no injection.
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.PublicLiveMemberActivityTabFragment", InjectionInfo(PublicLiveMemberActivityTabFragment::class.java, PublicLiveMemberActivityTabFragmentInjection::class.java))
        // The key keeps the class's own spelling, "PublicLiveOwnRoomBackgroudSettingFragment". Any
        // change to that name must be copied into this string exactly, or the key will no longer
        // match the class.
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomBackgroudSettingFragment", InjectionInfo(PublicLiveOwnRoomBackgroudSettingFragment::class.java, PublicLiveOwnRoomBackgroudSettingFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.PublicLiveOwnRoomTableGameBackgroundSettingFragment", InjectionInfo(PublicLiveOwnRoomTableGameBackgroundSettingFragment::class.java, PublicLiveOwnRoomTableGameBackgroundSettingFragmentInjection::class.java))
        // Keys in the assistant subpackage include ".assistant." in the qualified name, matching
        // their imports. A key built from the top-level package alone would not equal these
        // classes' names.
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantInfoFragment", InjectionInfo(LeagueAssistantInfoFragment::class.java, LeagueAssistantInfoFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewFragment", InjectionInfo(LeagueAssistantReviewFragment::class.java, LeagueAssistantReviewFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.assistant.LeagueAssistantReviewProgressFragment", InjectionInfo(LeagueAssistantReviewProgressFragment::class.java, LeagueAssistantReviewProgressFragmentInjection::class.java))
        // The dialog keys carry the ".dialog." package segment. Both dialogs are also routed as
        // FRAGMENT under "/public/live/create" and "/gift/ring/receive_ring".
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.dialog.PublicLiveCreateRoomDialog", InjectionInfo(PublicLiveCreateRoomDialog::class.java, PublicLiveCreateRoomDialogInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.dialog.ReceiveRingDialog", InjectionInfo(ReceiveRingDialog::class.java, ReceiveRingDialogInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteAgreeDialog", InjectionInfo(LeaderFamilyInviteAgreeDialog::class.java, LeaderFamilyInviteAgreeDialogInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteDialog", InjectionInfo(LeaderFamilyInviteDialog::class.java, LeaderFamilyInviteDialogInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.dialog.LeaderFamilyInviteGetIntegralDialog", InjectionInfo(LeaderFamilyInviteGetIntegralDialog::class.java, LeaderFamilyInviteGetIntegralDialogInjection::class.java))
        // The family.ui keys, from FamilyInfoFragment through NewFamilyManageFragment, sort by
        // simple class name within the shared package prefix. Each target class is paired with a
        // class whose name adds "Injection".
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.FamilyInfoFragment", InjectionInfo(FamilyInfoFragment::class.java, FamilyInfoFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.FamilyInviteListFragment", InjectionInfo(FamilyInviteListFragment::class.java, FamilyInviteListFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.FamilyManageFragment", InjectionInfo(FamilyManageFragment::class.java, FamilyManageFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.FamilyMemberListManageFragment", InjectionInfo(FamilyMemberListManageFragment::class.java, FamilyMemberListManageFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.FamilyShopPageFragment", InjectionInfo(FamilyShopPageFragment::class.java, FamilyShopPageFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.HallMemberListManageFragment", InjectionInfo(HallMemberListManageFragment::class.java, HallMemberListManageFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyInfoFragment", InjectionInfo(NewFamilyInfoFragment::class.java, NewFamilyInfoFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.family.ui.NewFamilyManageFragment", InjectionInfo(NewFamilyManageFragment::class.java, NewFamilyManageFragmentInjection::class.java))
        // The music keys cover MusicUpLoadFragment and MyMusicInfoFragment only.
        // MyMusicPlayMenuFragment is routed but not injected.
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.music.MusicUpLoadFragment", InjectionInfo(MusicUpLoadFragment::class.java, MusicUpLoadFragmentInjection::class.java))
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.music.MyMusicInfoFragment", InjectionInfo(MyMusicInfoFragment::class.java, MyMusicInfoFragmentInjection::class.java))
        // The restaurant injection is the last entry because "restaurant.ui" sorts after "music".
        // The next step moves on to consumers.
        meta.getInjections().put("com.cydanix.dranolor.dranolor_api.restaurant.ui.JhRestaurantHubFragment", InjectionInfo(JhRestaurantHubFragment::class.java, JhRestaurantHubFragmentInjection::class.java))
        // Consumers are added by class alone, with no key, and nothing in this method checks for a
        // repeat, so each class must be listed once. They are appended in alphabetical order of
        // class name, 75 in all, and that order is the order the consumer list receives them.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleChangeModeToWeddingHallConsumer::class.java))
        // With the first consumer at index 0, this entry sits at index 1 of the ones this method
        // appends. In general, each entry's position equals the count of entries above it, so
        // inserting a class shifts every later one by one.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckMemberIsMicOpenConsumer::class.java))
        // Within the Check group, "CheckMemberIsMicOpen" precedes the "CheckSelf…" names because
        // 'M' sorts before 'S'. Among the CheckSelf names, "Can", "Has" and "Is" follow each other
        // in that character order.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckSelfCanStartMeshGameConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckSelfHasBindRelationConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckSelfIsRoomOwnerConsumer::class.java))
        // "CheckShowHome…" falls between "CheckSelf…" and "CheckSome…" because its third letter
        // after "Check" compares as 'e' < 'h' < 'o'.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckShowHomeFemaleRedPacketConsumer::class.java))
        // "CheckSomebody…" precedes "CheckSomeone…" because 'b' sorts before 'o' at the first
        // differing letter.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckSomebodyInRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCheckSomeoneIsRoomOwnerConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleCreatePublicLiveConsumer::class.java))
        // Four consecutive consumers carry "Debug" in their names. They are added unconditionally,
        // just like every other consumer here, with no build-type check in this method.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleDebugJhFishingRareFloatConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleDebugMicRewardTopTipConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleDebugRankRewardArrivedConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleDebugWealthLvUpPushConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleDestroyFloatViewConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleDownMicOnGameConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleEnterDranoLorRoomConsumer::class.java))
        // Insertions follow the same ordering rule. A new class named DranoLorModuleFindX… would
        // be placed next to FindCpMatch, before Follow, since "Fi" sorts before "Fo".
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleFindCpMatchConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleFollowTaConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleForceQuitRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetCpGameIdConsumer::class.java))
        // The three GetCurrentRoom consumers are ordered Id, Info, Name. "Id" precedes "Info"
        // because 'd' sorts before 'n', and 'I' precedes 'N'.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetCurrentRoomIdConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetCurrentRoomInfoConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetCurrentRoomNameConsumer::class.java))
        // The class is named "GetFamilyRolle…" and must be referenced with exactly that spelling,
        // both in the import and here.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetFamilyRolleConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetLiveRoomMessageAreaYConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetMeshGameRoleOnSystemRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetMeshGameRoomIdConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetMinimizeConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetPlayingGameConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetRoomMemberCountConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGetRoomMicStateConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleGotoConfessionDetailConsumer::class.java))
        // The IsIn names run GameRoom, LimitGrab, LivingPage, LivingRoom, Mic, Specify.
        // "LivingPage" precedes "LivingRoom" because 'P' sorts before 'R'.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsInGameRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsInLimitGrabPageConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsInLivingPageConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsInLivingRoomConsumer::class.java))
        // Worked position: counting from index 0 for ChangeModeToWeddingHall, IsInMic is the 37th
        // consumer this method appends, at index 36.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsInMicConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsInSpecifyLivingRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsJoiningConsumer::class.java))
        // "IsJoining" sorts after every "IsIn…" name because 'J' comes after 'I' at the third
        // letter. "IsMatching…" then follows because 'M' comes after 'J'.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsMatchingOrInGameConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsPlayingTTGameConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsShowingLivingRoomPageConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleIsWeddingOnlyConsumer::class.java))
        // The JoinFriend consumers come first: "JoinFriendLive", then "JoinFriendOr…". Between the
        // two Or variants, Random precedes Self.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinFriendLiveRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinFriendOrRandomLiveRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinFriendOrSelfLiveRoomConsumer::class.java))
        // "JoinMic" is a prefix of "JoinMicInGame", so the shorter name comes first. Both are
        // listed separately and neither replaces the other.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinMicConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinMicInGameConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinPublicLiveConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleJoinTargetMemberLiveRoomConsumer::class.java))
        // "MatchRoomByType" precedes "MatchRoom" followed by "Consumer" because 'B' sorts before
        // 'C' at the first differing letter.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleMatchRoomByTypeConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleMatchRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleMinimizeLiveRoomConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleNotifyRefreshRedPackageAmountConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleOnMicRedPacketGetRewardConsumer::class.java))
        // The four Open consumers, AppWebViewDialog, DialogCpCat, HalfScreenChat and
        // MemberGameInfo, are ordered by the letter after "Open": A, D, H, M.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleOpenAppWebViewDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleOpenDialogCpCatConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleOpenHalfScreenChatConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleOpenMemberGameInfoConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleQueryJoinFamilyHistoryConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleRequestRelationsConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleSendGiftConsumer::class.java))
        // "ShowBindCP" precedes "ShowBindPlaymate" because 'C' sorts before 'P'. Both consumers
        // are registered, and neither depends on the other being present in this list.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowBindCPDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowBindPlaymateDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowGameMatchDialogConsumer::class.java))
        // The Show… consumers continue in character order: Input, League, Native, Notice, Receive,
        // RedPackage, Send, Wedding. "Native" sorts before "Notice" because 'a' precedes 'o'.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowInputPwdOrQqmDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowLeaguePkNonPunishDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowNativeCpSpaceDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowNoticeWithDrawDialogConsumer::class.java))
        // "ShowReceive…" precedes "ShowRedPackage…" because, after the shared "Re", 'c' sorts
        // before 'd'.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowReceiveConfessionCardDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowRedPackageProgressDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowSendConfessionDialogConsumer::class.java))
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleShowWeddingBookDialogConsumer::class.java))
        // StartCpPkMatch sorts after all Show… names because 'T' sorts after 'h' in "St" versus
        // "Sh". It sits at index 73 of the consumers this method appends.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleStartCpPkMatchConsumer::class.java))
        // This is the final consumer, at index 74, which makes 75 in all. After it, the method
        // returns the meta with all three tables filled, and nothing further is added.
        meta.getConsumers().add(ConsumerEntry(DranoLorModuleUploadRtcErrorLogConsumer::class.java))
        return meta
    }

}
