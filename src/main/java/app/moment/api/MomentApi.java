/*
 * Declares Retrofit service methods for moment feeds, comments, likes, notifications, member
 * relations, rooms, and a few wallet and chat actions. Each method describes one HTTP request, and
 * Retrofit generates the implementation. Methods return one of three shapes. A Call sends nothing
 * until execute or enqueue is called. An Observable of Response emits non-2xx replies as ordinary
 * values. An Observable of the body turns non-2xx replies into HttpException errors. Several
 * endpoints are declared twice with different return shapes, and the methods share no state.
 */
package app.moment.api;

import com.cydanix.core.common.data.bosom.BosomFriendExpendBean;
import com.cydanix.core.common.data.live.RecomRoomWrapper;
import com.cydanix.core.common.data.live.SpinePetInfo;
import com.cydanix.core.common.data.member.MemberStateExtModel;
import com.cydanix.feature.common.bean.event.RecommendPopData;
import com.daltavia.business.moment.bean.CpRelationBgUrlWrapper;
import com.daltavia.business.moment.bean.CpRelationWallData;
import com.daltavia.business.moment.bean.EncounterMatchRemainCount;
import com.daltavia.business.moment.bean.IntimacyFriendApplyBean;
import com.daltavia.business.moment.bean.MomentCommentRootBean;
import com.daltavia.business.moment.bean.MomentConversationId;
import com.daltavia.business.moment.bean.MomentGameTabsWrapper;
import com.daltavia.business.moment.bean.MomentPartnerListFriends;
import com.daltavia.business.moment.bean.MomentRecentMoodWrapper;
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean;
import com.daltavia.business.moment.bean.RegisterGiftBean;
import com.daltavia.business.moment.bean.ReplyNotification;
import com.daltavia.business.moment.bean.ReplyNotificationUnReadCount;
import com.cydanix.member.setting.bean.UserSetting;
import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;
import com.daltavia.core.common.bean.BaseBean;
import com.daltavia.feature.moment.common.bean.ApiEmotionList;
import com.daltavia.feature.moment.common.bean.DynamicCommentBean;
import com.daltavia.feature.moment.common.bean.FriendListBean;
import com.daltavia.feature.moment.common.bean.FriendState;
import com.daltavia.feature.moment.common.bean.Moment;
import com.daltavia.feature.moment.common.bean.MomentComment;
import com.daltavia.feature.moment.common.bean.MomentCommentEmoJinBean;
import com.daltavia.feature.moment.common.bean.MomentQueryFriends;
import com.daltavia.feature.moment.common.bean.RecommendEntity;
import com.daltavia.feature.moment.common.bean.RecommendMoment;
import com.daltavia.feature.moment.common.bean.RecommendUserBean;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.Response;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

/**
 * 动态内容模块接口
 */
public interface MomentApi {

    /**
     * 分页获取动态
     */
    @GET("moment/v1/moments/list")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getMomentListResponse(@Query("category") String category, @Query("moment_id") String momentId, @Query("tag_id") String tagId, @Query("page") int page, @Query("same_city") boolean sameCity, @Query("tab_id") String tabId);

    /**
     * Same endpoint as the paged query above, but it filters by member_id instead of tag and tab.
     * A null memberId or momentId drops that parameter, because Retrofit omits null query values.
     */
    @GET("moment/v1/moments/list")
    Call<ResponseBaseBean<RecommendMoment>> getMomentList(@Query("category") String category, @Query("member_id") String memberId, @Query("moment_id") String momentId);

    /**
     * Rx twin of getMomentList. The request is sent again on each subscription, and an HTTP error
     * status arrives as an emitted Response rather than an error, so callers must check
     * isSuccessful.
     */
    @GET("moment/v1/moments/list")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getMomentListByMemberResponse(@Query("category") String category, @Query("member_id") String memberId, @Query("moment_id") String momentId);

    /**
     * mask is a primitive int, so it is always sent, including 0.
     */
    @GET("moment/v1/moments/get_recent_moods")
    Call<ResponseBaseBean<MomentRecentMoodWrapper>> getRecentMoods(@Query("mask") int mask);

    @GET("moment/v1/moments/get_recent_moods")
    Observable<Response<ResponseBaseBean<MomentRecentMoodWrapper>>> getRecentMoodsResponse(@Query("mask") int mask);

    /**
     * Response-wrapped like the states call below, so a failed status still reaches onNext and
     * must be checked there.
     */
    @GET("moment/v1/moments/closed_friend_list")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getClosedFriendStatesResponse();

    @GET("moment/v1/moments/latest/states")
    Observable<Response<ResponseBaseBean<List<FriendState>>>> getLatestFriendStatesResponse();

    @GET("moment/v1/moments/recom_nearby_user")
    Observable<Response<ResponseBaseBean<RecommendMoment>>> getRecomNearbyUsersResponse();

    @GET("moment/v1/moments/recom_nearby_user")
    Call<ResponseBaseBean<RecommendMoment>> getRecomNearbyUsers();

    /**
     * A null operate or recomContext makes Retrofit omit the query parameter or the RecomContext
     * header rather than send an empty value. The id is path-encoded, so a value like a/b becomes
     * a%2Fb and stays one segment, while a null id throws IllegalArgumentException when the
     * request is built.
     */
    @POST("moment/v1/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> likeMoment(@Path("id") String id, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    /**
     * Same request as likeMoment with emoji_id added; a null emojiId produces exactly the
     * likeMoment request.
     */
    @POST("moment/v1/moment/{id}/like")
    Call<ResponseBaseBean<Moment>> likeMomentWithEmoji(@Path("id") String id, @Query("emoji_id") String emojiId, @Query("operate") String operate, @Header("RecomContext") String recomContext);

    /**
     * The comment text travels in the query string, not a body, so it is percent-encoded into the
     * URL. A null parentId or repliedId is dropped, while isCopy, enterTime and tabId are
     * primitives and always sent.
     */
    @POST("moment/v1/moment/{id}/comment")
    Call<ResponseBaseBean<MomentComment>> postMomentComment(@Path("id") String id, @Query("parent_id") String parentId, @Query("replied_id") String repliedId, @Query("is_copy") int isCopy, @Query("enter_time") long enterTime, @Query("content") String content, @Query("tab_id") int tabId, @Header("RecomContext") String recomContext);

    @POST("moment/v1/moment_comments/{id}/like")
    Call<ResponseBaseBean<MomentComment>> likeMomentComment(@Path("id") String id, @Query("operate") String operate);

    /**
     * This path is moment_comments/{id}, unlike moment/{id} in getMomentCommentsResponse below, so
     * the id is resolved by a different endpoint. A null lastId or filterId is left out of the
     * URL.
     */
    @GET("moment/v1/moment_comments/{id}/comment")
    Call<ResponseBaseBean<List<MomentComment>>> getMomentComments(@Path("id") String id, @Query("last_id") String lastId, @Query("filter_id") String filterId);

    /**
     * Returns a root wrapper instead of a bare list, and also sends jump_id when it is non-null.
     */
    @GET("moment/v1/moment/{id}/comment")
    Observable<Response<ResponseBaseBean<MomentCommentRootBean>>> getMomentCommentsResponse(@Path("id") String id, @Query("last_id") String lastId, @Query("jump_id") String jumpId, @Query("tab_id") int tabId);

    /**
     * The reply carries an ApiResult rather than the deleted comment.
     */
    @DELETE("moment/v1/moment_comments/{id}")
    Call<ResponseBaseBean<ApiResult>> deleteMomentComment(@Path("id") String id);

    @POST("moment/v1/moments/ignore")
    Call<ResponseBaseBean<ApiResult>> ignoreMoment(@Query("action") String action, @Query("moment_id") String momentId);

    /**
     * PUT with no declared body; Retrofit sends an empty request body because OkHttp requires one
     * for PUT.
     */
    @PUT("moment/v1/moment/{id}/destroy")
    Call<ResponseBaseBean<Moment>> destroyMoment(@Path("id") String id);

    /**
     * Form-encoded, so target_id goes into an application/x-www-form-urlencoded body, and a null
     * targetId leaves that field out.
     */
    @FormUrlEncoded
    @POST("moment/v1/moments/expressions_read")
    Call<ResponseBaseBean<ApiResult>> markExpressionsRead(@Field("target_id") String targetId);

    /**
     * id and num are primitives and are always written into the form body.
     */
    @FormUrlEncoded
    @POST("moment/v1/moments/expressions_send")
    Call<ResponseBaseBean<ApiResult>> sendExpressions(@Field("id") int id, @Field("target_id") String targetId, @Field("num") int num);

    @GET("moment/v1/moments/expressions_list")
    Call<ResponseBaseBean<ApiEmotionList>> getExpressionsList(@Query("target_id") String targetId);

    @GET("moment/v1/notifications")
    Call<ResponseBaseBean<List<ReplyNotification>>> getNotifications(@Query("last_id") String lastId);

    @GET("moment/v1/notifications/unread")
    Call<ResponseBaseBean<ReplyNotificationUnReadCount>> getUnreadNotifications();

    @GET("moment/v1/notifications/like")
    Call<ResponseBaseBean<List<ReplyNotification>>> getLikeNotifications(@Query("last_id") String lastId, @Query("type") String type, @Query("id") String id);

    /**
     * Returns the body directly, so a non-2xx status reaches onError as an HttpException, and the
     * status code is only available from that exception.
     */
    @GET("moment/v1/moments/like/list")
    Observable<ResponseBaseBean<List<MomentCommentEmoJinBean>>> getMomentLikeList(@Query("page_like_id") String pageLikeId, @Query("click_id") String clickId, @Query("moment_id") String momentId);

    @GET("moment/v1/moments/like-comment/list")
    Observable<ResponseBaseBean<List<DynamicCommentBean>>> getLikeCommentList(@Query("moment_id") String momentId);

    @GET("moment/v1/moment/{id}")
    Call<ResponseBaseBean<Moment>> getMomentById(@Path("id") String id);

    /**
     * The Response-wrapped and body-only versions of the detail request share the same path,
     * tab_id and RecomContext header; they differ only in how HTTP errors are delivered.
     */
    @GET("moment/v1/moment/{id}")
    Observable<Response<ResponseBaseBean<Moment>>> getMomentDetailResponse(@Path("id") String id, @Query("tab_id") int tabId, @Header("RecomContext") String recomContext);

    @GET("moment/v1/moment/{id}")
    Observable<ResponseBaseBean<Moment>> getMomentDetail(@Path("id") String id, @Query("tab_id") int tabId, @Header("RecomContext") String recomContext);

    /**
     * Each list item becomes a repeated mm_list field, so ["a","b"] is sent as
     * mm_list=a&mm_list=b. The Object result type means the reply body is parsed without a fixed
     * shape.
     */
    @FormUrlEncoded
    @POST("moment/v1/moments/exposure_report")
    Call<ResponseBaseBean<Object>> reportExposure(@Field("mm_list") List<String> momentList);

    @POST("moment/v1/moments/invitation/publish")
    Call<ResponseBaseBean<ApiResult>> publishInvitation();

    @GET("moment/v1/moments/tag")
    Observable<ResponseBaseBean<List<RecommendEntity>>> getMomentsByTag(@Query("tag_id") String tagId);

    /**
     * Same user_define request as updateUserSetting below; only the delivery style differs.
     */
    @FormUrlEncoded
    @POST("members/v1/cfg/user_define")
    Observable<ResponseBaseBean<UserSetting>> updateUserSettingResponse(@Field("act") int act, @Field("scene_type") String sceneType, @Field("scene_value") int sceneValue);

    @FormUrlEncoded
    @POST("members/v1/cfg/user_define")
    Call<ResponseBaseBean<UserSetting>> updateUserSetting(@Field("act") int act, @Field("scene_type") String sceneType, @Field("scene_value") int sceneValue);

    @FormUrlEncoded
    @POST("members/v1/friends/apply_friend")
    Observable<ResponseBaseBean<BaseBean>> applyFriend(@Field("target_id") String targetId, @Field("action") String action, @Field("recommend_id") String recommendId);

    @GET("members/v1/friends/popup_event")
    Observable<ResponseBaseBean<RecommendPopData>> getFriendsPopupEvent(@Query("jump_id") int jumpId);

    @GET("members/v1/block/member")
    Observable<ResponseBaseBean<BaseBean>> getBlockedMembers(@Query("member_id") String memberId);

    /**
     * A list query value repeats its key: ext "x" with ["1","2"] gives ext=x&list=1&list=2, and an
     * empty list adds no list parameter.
     */
    @GET("members/v1/siminfo")
    Call<ResponseBaseBean<List<MemberStateExtModel>>> getSimInfo(@Query("ext") String ext, @Query("list") List<String> list);

    @GET("members/v1/relation/second_degree")
    Observable<ResponseBaseBean<RecommendUserBean>> getSecondDegreeRelations(@Query("page") int page);

    /**
     * This path has no leading slash, so it resolves under the base URL's path, while the
     * /members/v1/friends calls below start at the host root. Both reach the same URL only when
     * the base URL has no path.
     */
    @GET("members/v1/friends")
    Observable<ResponseBaseBean<FriendListBean>> getFriends();

    /**
     * A leading-slash path replaces any path in the base URL and keeps only its scheme and host.
     */
    @GET("/members/v1/get_wedding_relation_wall")
    Call<ResponseBaseBean<CpRelationWallData>> getWeddingRelationWall(@Query("target") String target);

    @FormUrlEncoded
    @POST("/members/v1/set_relation_wall_bg")
    Call<ResponseBaseBean<CpRelationBgUrlWrapper>> setRelationWallBg(@Field("bg_id") int bgId);

    @GET("/members/v1/friends")
    Call<ResponseBaseBean<MomentQueryFriends>> getMomentQueryFriends();

    @GET("/members/v1/friends")
    Observable<ResponseBaseBean<MomentQueryFriends>> getMomentQueryFriendsResponse();

    /**
     * The caller builds the whole body, and Retrofit sends it unchanged with the body's own
     * content type.
     */
    @POST("/members/v1/intimacy_relation/apply")
    Observable<ResponseBaseBean<Object>> applyIntimacyRelation(@Body RequestBody requestBody);

    @GET("/members/v1/intimacy_relation/add_intimacy_position")
    Observable<ResponseBaseBean<Object>> addIntimacyPosition(@Query("target_id") String targetId);

    /**
     * This endpoint takes the camel-case query key targetId, unlike the target_id used elsewhere.
     */
    @GET("/members/v1/intimacy_relation/relation_members_new")
    Observable<ResponseBaseBean<BosomFriendExpendBean>> getIntimacyRelationMembers(@Query("targetId") String targetId);

    /**
     * The ArrayList in the generic type makes the converter produce that concrete list class.
     */
    @GET("/members/v1/intimacy_relation/apply_list")
    Observable<ResponseBaseBean<ArrayList<IntimacyFriendApplyBean>>> getIntimacyApplyList(@Query("action") int action, @Query("page") int page, @Query("jumpId") int jumpId);

    @GET("/members/v1/pet/info")
    Call<ResponseBaseBean<SpinePetInfo>> getPetInfo(@Query("member_id") String memberId);

    @GET("/members/v1/get_piggy_coupon")
    Call<ResponseBaseBean<RegisterGiftBean>> getPiggyCoupon();

    /**
     * Relative path, resolved under the base URL's path, whereas playmate_list below uses a root
     * path.
     */
    @GET("v1/room_intimate/new_register_room_recom")
    Call<ResponseBaseBean<PlayTogetherBean>> getRegisterRoomRecom();

    /**
     * All three ints are primitives, so every request carries mode, sub_requires and page.
     */
    @GET("/live/v1/rooms/room_tab_recommend")
    Call<ResponseBaseBean<RecomRoomWrapper>> getRoomTabRecommend(@Query("mode") int mode, @Query("sub_requires") int subRequires, @Query("page") int page);

    @GET("/live/v1/rooms/game_tabs")
    Call<ResponseBaseBean<MomentGameTabsWrapper>> getRoomGameTabs();

    @GET("/live/v1/rooms/find_games_entry")
    Call<ResponseBaseBean<MomentGameTabsWrapper>> findGamesEntry();

    @GET("/live/v1/rooms/room_friends")
    Call<ResponseBaseBean<RecomRoomWrapper>> getRoomFriends(@Query("page") int page);

    @GET("/live/v1/rooms/find_recommend")
    Call<ResponseBaseBean<RecomRoomWrapper>> findRecommendRooms(@Query("page") int page);

    @GET("/v1/room_intimate/playmate_list")
    Call<ResponseBaseBean<MomentPartnerListFriends>> getPlaymateList(@Query("type") String type, @Query("page") int page);

    /**
     * group_id is always written to the form body, and the reply body type is Object.
     */
    @FormUrlEncoded
    @POST("/member-asset/v1/wallet/exchange_gift")
    Call<ResponseBaseBean<Object>> exchangeGift(@Field("group_id") int groupId);

    /**
     * Relative path with no parameters, resolved under the base URL's path.
     */
    @GET("v1/match/active/meet_num")
    Call<ResponseBaseBean<EncounterMatchRemainCount>> getEncounterMatchRemainCount();

    /**
     * source is sent as a form field and is left out when null. The reply wraps a conversation id.
     */
    @FormUrlEncoded
    @POST("/chats/v1/say_hi")
    Call<ResponseBaseBean<MomentConversationId>> sayHi(@Field("target_id") String targetId, @Field("source") String source);
}
