/*
 * Registers the moment feature's screens and handlers by filling a single ModuleMeta and returning
 * it. getMeta is the only method and keeps no state: each call creates a new ModuleMeta, sets its
 * order to -1, then fills three collections in turn. These are routes from a path string to a
 * RouteEntry naming a class and route type, injections from a class name to an InjectionInfo
 * pairing a screen class with its companion Injection class, and a keyed-free list of
 * ConsumerEntry wrappers. The three sections are written independently, but every class given an
 * injection entry also appears in the route table.
 */
package com.daltavia.core.router.apt.modules

import androidx.annotation.Keep

import com.cydanix.moment.fragment.JhTabMomentFragment
import com.cydanix.moment.fragment.MemberLatestMomentFragment
import com.cydanix.moment.fragment.MemberLatestMomentFragmentInjection
import com.cydanix.moment.fragment.TtSubRoomsFragment
import com.cydanix.moment.fragment.TtSubRoomsFragmentInjection
import com.daltavia.business.moment.tourist.ui.activity.TouristMomentPreviewActivity
import com.daltavia.business.moment.tourist.ui.activity.TouristMomentPreviewActivityInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragmentInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentDetailFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentDetailFragmentInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentPreviewFragment
import com.daltavia.business.moment.tourist.ui.fragment.TouristMomentPreviewFragmentInjection
import com.daltavia.business.moment.tourist.ui.fragment.TouristRecommendMomentFragment
import com.daltavia.business.moment.ui.activity.CommentPraiseFragment
import com.daltavia.business.moment.ui.activity.CommentPraiseFragmentInjection
import com.daltavia.business.moment.ui.activity.CommentReplyFragment
import com.daltavia.business.moment.ui.activity.CommentReplyFragmentInjection
import com.daltavia.business.moment.ui.activity.MomentInputTextActivity
import com.daltavia.business.moment.ui.activity.MomentInputTextActivityInjection
import com.daltavia.business.moment.ui.activity.MomentPreviewActivity
import com.daltavia.business.moment.ui.activity.MomentPreviewActivityInjection
import com.daltavia.business.moment.ui.dialog.BosomFriendCertSuccessDialog
import com.daltavia.business.moment.ui.dialog.BosomFriendCertSuccessDialogInjection
import com.daltavia.business.moment.ui.dialog.CpCertSuccessDialog
import com.daltavia.business.moment.ui.dialog.CpCertSuccessDialogInjection
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment
import com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragmentInjection
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment
import com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragmentInjection
import com.daltavia.business.moment.ui.fragment.FriendStateDetailFragment
import com.daltavia.business.moment.ui.fragment.FriendStateDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberBosomFriendApplyFragment
import com.daltavia.business.moment.ui.fragment.MemberBosomFriendApplyFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberBosomFriendFragment
import com.daltavia.business.moment.ui.fragment.MemberBosomFriendFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberDetailFragment
import com.daltavia.business.moment.ui.fragment.MemberDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.MemberInviteFriendFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragment
import com.daltavia.business.moment.ui.fragment.MomentCommentFragmentInjection
import com.daltavia.business.moment.ui.fragment.MomentDetailFragment
import com.daltavia.business.moment.ui.fragment.MomentDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.MomentPreviewFragment
import com.daltavia.business.moment.ui.fragment.MomentPreviewFragmentInjection
import com.daltavia.business.moment.ui.fragment.NoClickMemberDetailFragment
import com.daltavia.business.moment.ui.fragment.NoClickMemberDetailFragmentInjection
import com.daltavia.business.moment.ui.fragment.RecommendMomentFragment
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckGameHallGameTypeConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckSomebodyInRoomConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckSystemDailyAndUnlockConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleCheckUnloadEmojiConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGameHallMainConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGetMomentImagesConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGotoCloseFriendListTabConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleGotoPhoneAuthenticationConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModulePublishMomentFromTabConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleSaveFileToAlbumConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleShowDailyTaskDialogConsumer
import com.daltavia.core.router.apt.consumers.MomentApiModuleWidgetShowFriendCommentConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetCommentClassConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetMemberClassConsumer
import com.daltavia.core.router.apt.consumers.MomentRouteGetRecommendClassConsumer

import route.RouteType
import routermeta.ConsumerEntry
import routermeta.RouteEntry
import routermeta.ModuleMeta
import routermeta.InjectionInfo

import routerapi.ModuleProvider

@Keep
class MomentModule : ModuleProvider {
  /**
   * Builds the result from scratch on each call. No field is read or written, so repeated calls
   * produce separate ModuleMeta objects with identical contents: 27 routes, 22 injections and 15
   * consumers.
   */
  override fun getMeta(): ModuleMeta {
    // An empty meta that is filled in place. getRoutes, getInjections and getConsumers are called
    // again for every entry and written to directly, and no local reference to any collection is
    // held.
    val meta = ModuleMeta()
    // The order is set before any entry is added, and it is the only value here outside the three
    // collections. The value -1 is passed as a literal, and nothing in this method reads it back
    // or compares it with anything.
    meta.setOrder(-1)
    // Shared route type for every route below except /moment/input, which passes
    // RouteType.ACTIVITY directly. A new route written in the same pattern as its neighbours gets
    // FRAGMENT unless its type is spelled out the same way.
    val routeType = RouteType.FRAGMENT
    // Each route repeats its path twice, as the map key and as the first RouteEntry argument. The
    // two are separate string literals, so renaming, for example, "/moment/detail" to
    // "/moment/info" means changing both or the key and entry disagree. JhTabMomentFragment has a
    // route here but no injection entry further down.
    meta.getRoutes().put("/jh/moment/embed", RouteEntry("/jh/moment/embed", routeType, JhTabMomentFragment::class.java))
    meta.getRoutes().put("/login/guide/step", RouteEntry("/login/guide/step", routeType, LoginGuideStepPageFragment::class.java))
    meta.getRoutes().put("/media/previewNew", RouteEntry("/media/previewNew", routeType, MomentPreviewFragment::class.java))
    meta.getRoutes().put("/media/previewWrapperActivity", RouteEntry("/media/previewWrapperActivity", routeType, MomentPreviewActivity::class.java))
    // This entry and the next map /message/ paths to classes imported from the ui.activity
    // package. The same package appears in their injection keys, which must match the import for
    // those keys to name the classes.
    meta.getRoutes().put("/message/comment_praise_detail", RouteEntry("/message/comment_praise_detail", routeType, CommentPraiseFragment::class.java))
    meta.getRoutes().put("/message/reply_notification", RouteEntry("/message/reply_notification", routeType, CommentReplyFragment::class.java))
    meta.getRoutes().put("/moment/bosom_friend/cert_success", RouteEntry("/moment/bosom_friend/cert_success", routeType, BosomFriendCertSuccessDialog::class.java))
    meta.getRoutes().put("/moment/bosom_friend_fragment", RouteEntry("/moment/bosom_friend_fragment", routeType, MemberBosomFriendFragment::class.java))
    meta.getRoutes().put("/moment/comment_fragment", RouteEntry("/moment/comment_fragment", routeType, MomentCommentFragment::class.java))
    meta.getRoutes().put("/moment/cp/cert_success", RouteEntry("/moment/cp/cert_success", routeType, CpCertSuccessDialog::class.java))
    // /moment/detail, /moment/comment_fragment, /moment/recommend and the two /media/ preview
    // paths each have a twin under /tourist/ at the end of the table. Each twin is bound to its
    // own Tourist-prefixed class, not to the class used here.
    meta.getRoutes().put("/moment/detail", RouteEntry("/moment/detail", routeType, MomentDetailFragment::class.java))
    meta.getRoutes().put("/moment/friend_state_detail", RouteEntry("/moment/friend_state_detail", routeType, FriendStateDetailFragment::class.java))
    meta.getRoutes().put("/moment/friend_state_emoji_detail", RouteEntry("/moment/friend_state_emoji_detail", routeType, FriendStateEmojiInteractFragment::class.java))
    // The one route whose type is not the shared routeType. Changing routeType above leaves this
    // entry as ACTIVITY, and MomentInputTextActivity still gets its own injection entry below.
    meta.getRoutes().put("/moment/input", RouteEntry("/moment/input", RouteType.ACTIVITY, MomentInputTextActivity::class.java))
    meta.getRoutes().put("/moment/latest_moment_fragment", RouteEntry("/moment/latest_moment_fragment", routeType, MemberLatestMomentFragment::class.java))
    // MemberInviteFriendFragment is reached through two paths, this one and
    // /moment/close_friend/invite on the next line, so both open the same class. It is the only
    // class registered twice, which is why 27 routes cover 26 distinct classes. Dropping one path
    // does not remove the other.
    meta.getRoutes().put("/moment/member_invite_friend", RouteEntry("/moment/member_invite_friend", routeType, MemberInviteFriendFragment::class.java))
    meta.getRoutes().put("/moment/close_friend/invite", RouteEntry("/moment/close_friend/invite", routeType, MemberInviteFriendFragment::class.java))
    // The /moment/moment_fragment path goes to MemberDetailFragment. Its /noclick/ counterpart a
    // few entries down goes to NoClickMemberDetailFragment instead, and both classes have
    // injection entries.
    meta.getRoutes().put("/moment/moment_fragment", RouteEntry("/moment/moment_fragment", routeType, MemberDetailFragment::class.java))
    // RecommendMomentFragment has a route but no injection entry. The same holds for
    // JhTabMomentFragment, MemberInviteFriendFragment and TouristRecommendMomentFragment, and
    // these four are the only routed classes left out of the injection map.
    meta.getRoutes().put("/moment/recommend", RouteEntry("/moment/recommend", routeType, RecommendMomentFragment::class.java))
    meta.getRoutes().put("/moment/tt_sub_rooms_fragment", RouteEntry("/moment/tt_sub_rooms_fragment", routeType, TtSubRoomsFragment::class.java))
    meta.getRoutes().put("/moment/ui/fragment/apply", RouteEntry("/moment/ui/fragment/apply", routeType, MemberBosomFriendApplyFragment::class.java))
    meta.getRoutes().put("/noclick/moment/moment_fragment", RouteEntry("/noclick/moment/moment_fragment", routeType, NoClickMemberDetailFragment::class.java))
    // The five /tourist/ routes mirror existing non-tourist paths with the prefix added. Each uses
    // routeType, as the non-tourist entries do, and all except /tourist/moment/recommend have an
    // injection entry below.
    meta.getRoutes().put("/tourist/media/previewNew", RouteEntry("/tourist/media/previewNew", routeType, TouristMomentPreviewFragment::class.java))
    meta.getRoutes().put("/tourist/media/previewWrapperActivity", RouteEntry("/tourist/media/previewWrapperActivity", routeType, TouristMomentPreviewActivity::class.java))
    meta.getRoutes().put("/tourist/moment/comment_fragment", RouteEntry("/tourist/moment/comment_fragment", routeType, TouristMomentCommentFragment::class.java))
    meta.getRoutes().put("/tourist/moment/detail", RouteEntry("/tourist/moment/detail", routeType, TouristMomentDetailFragment::class.java))
    meta.getRoutes().put("/tourist/moment/recommend", RouteEntry("/tourist/moment/recommend", routeType, TouristRecommendMomentFragment::class.java))
    // An injection key is the target class's fully qualified name, for example
    // "com.cydanix.moment.fragment.MemberLatestMomentFragment" for MemberLatestMomentFragment. The
    // key is a plain string, so moving or renaming a class leaves it stale unless it is edited by
    // hand.
    meta.getInjections().put("com.cydanix.moment.fragment.MemberLatestMomentFragment", InjectionInfo(MemberLatestMomentFragment::class.java, MemberLatestMomentFragmentInjection::class.java))
    // Injection keys are listed in alphabetical order of fully qualified name, which keeps a
    // missing or doubled class easy to spot when one is added. All 22 keys name classes that also
    // appear in the route table.
    meta.getInjections().put("com.cydanix.moment.fragment.TtSubRoomsFragment", InjectionInfo(TtSubRoomsFragment::class.java, TtSubRoomsFragmentInjection::class.java))
    // Each InjectionInfo pairs a screen class with the class of the same name plus the suffix
    // Injection. Both are class literals and are checked at compile time, unlike the string key
    // before them, so a moved class breaks the build here but not in the key.
    meta.getInjections().put("com.daltavia.business.moment.tourist.ui.activity.TouristMomentPreviewActivity", InjectionInfo(TouristMomentPreviewActivity::class.java, TouristMomentPreviewActivityInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.tourist.ui.fragment.TouristMomentCommentFragment", InjectionInfo(TouristMomentCommentFragment::class.java, TouristMomentCommentFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.tourist.ui.fragment.TouristMomentDetailFragment", InjectionInfo(TouristMomentDetailFragment::class.java, TouristMomentDetailFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.tourist.ui.fragment.TouristMomentPreviewFragment", InjectionInfo(TouristMomentPreviewFragment::class.java, TouristMomentPreviewFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.activity.CommentPraiseFragment", InjectionInfo(CommentPraiseFragment::class.java, CommentPraiseFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.activity.CommentReplyFragment", InjectionInfo(CommentReplyFragment::class.java, CommentReplyFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.activity.MomentInputTextActivity", InjectionInfo(MomentInputTextActivity::class.java, MomentInputTextActivityInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.activity.MomentPreviewActivity", InjectionInfo(MomentPreviewActivity::class.java, MomentPreviewActivityInjection::class.java))
    // Dialog classes such as this one and CpCertSuccessDialog are handled like the fragments: a
    // string key, then the class and its Injection companion.
    meta.getInjections().put("com.daltavia.business.moment.ui.dialog.BosomFriendCertSuccessDialog", InjectionInfo(BosomFriendCertSuccessDialog::class.java, BosomFriendCertSuccessDialogInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.dialog.CpCertSuccessDialog", InjectionInfo(CpCertSuccessDialog::class.java, CpCertSuccessDialogInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.dialog.FriendStateEmojiInteractFragment", InjectionInfo(FriendStateEmojiInteractFragment::class.java, FriendStateEmojiInteractFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.dialog.LoginGuideStepPageFragment", InjectionInfo(LoginGuideStepPageFragment::class.java, LoginGuideStepPageFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.FriendStateDetailFragment", InjectionInfo(FriendStateDetailFragment::class.java, FriendStateDetailFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.MemberBosomFriendApplyFragment", InjectionInfo(MemberBosomFriendApplyFragment::class.java, MemberBosomFriendApplyFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.MemberBosomFriendFragment", InjectionInfo(MemberBosomFriendFragment::class.java, MemberBosomFriendFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.MemberDetailFragment", InjectionInfo(MemberDetailFragment::class.java, MemberDetailFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.MomentCommentFragment", InjectionInfo(MomentCommentFragment::class.java, MomentCommentFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.MomentDetailFragment", InjectionInfo(MomentDetailFragment::class.java, MomentDetailFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.MomentPreviewFragment", InjectionInfo(MomentPreviewFragment::class.java, MomentPreviewFragmentInjection::class.java))
    meta.getInjections().put("com.daltavia.business.moment.ui.fragment.NoClickMemberDetailFragment", InjectionInfo(NoClickMemberDetailFragment::class.java, NoClickMemberDetailFragmentInjection::class.java))
    // Consumers go into a list with add rather than a keyed put, so an entry carries no path or
    // name of its own. Each ConsumerEntry holds only a class reference. The 15 entries are added
    // in alphabetical order of class name.
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleCheckGameHallGameTypeConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleCheckSomebodyInRoomConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleCheckSystemDailyAndUnlockConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleCheckUnloadEmojiConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleGameHallMainConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleGetMomentImagesConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleGotoCloseFriendListTabConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleGotoPhoneAuthenticationConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModulePublishMomentFromTabConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleSaveFileToAlbumConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleShowDailyTaskDialogConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentApiModuleWidgetShowFriendCommentConsumer::class.java))
    // The last three consumers use the MomentRoute prefix rather than MomentApiModule and so sort
    // after the others. They are wrapped exactly like the rest, with a bare class reference.
    meta.getConsumers().add(ConsumerEntry(MomentRouteGetCommentClassConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentRouteGetMemberClassConsumer::class.java))
    meta.getConsumers().add(ConsumerEntry(MomentRouteGetRecommendClassConsumer::class.java))
    // Returns the meta with its order set and all three collections filled. Nothing is cached, so
    // the next call builds and returns a new object with the same contents.
    return meta
  }
}
