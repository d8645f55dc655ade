/*
 * Declares the Retrofit HTTP endpoints for the live-room, match, member and member-asset services.
 * Retrofit generates the implementation, and each method only builds an unexecuted Call; nothing
 * goes over the network until the caller executes or enqueues it. Every reply is converted into a
 * ResponseBaseBean envelope around the endpoint's own bean, so callers unwrap that envelope to
 * reach the data. The interface keeps no state and needs no order of calls.
 */
package app.echo.api;

import com.cydanix.core.common.data.live.GameMatchExtras;
import com.cydanix.core.common.data.live.OnMicRedPacketBean;
import com.cydanix.feature.echo.echo_api.bean.EchoQuickAddCpBean;
import com.cydanix.feature.echo.echo_api.bean.EchoRandomAvatarsWrapper;
import com.cydanix.feature.echo.echo_api.bean.EncounterMatchResultBean;
import com.cydanix.feature.echo.echo_api.bean.EncounterRemainCount;
import com.cydanix.feature.echo.echo_api.bean.FindGameRoomResult;
import com.cydanix.feature.echo.echo_api.bean.FleetQuickMatchResult;
import com.cydanix.feature.echo.echo_api.bean.GameTabsWrapper;
import com.cydanix.feature.echo.echo_api.bean.JhActiveUserTask;
import com.cydanix.feature.echo.echo_api.bean.JhFishingRecommendRoom;
import com.cydanix.feature.echo.echo_api.bean.ListBean;
import com.cydanix.feature.echo.echo_api.bean.MatchGameRoomResult;
import com.cydanix.feature.echo.echo_api.bean.PlayTogetherBean;
import com.cydanix.feature.echo.echo_api.bean.PublicLiveRoomListBean;
import com.cydanix.feature.echo.echo_api.bean.RecomRoomDialogInfo;
import com.cydanix.feature.echo.echo_api.bean.RelationMarqueeListBean;
import com.cydanix.feature.echo.echo_api.bean.RoomMatchBean;
import com.cydanix.feature.echo.echo_api.bean.YoungUserMatchMainBean;
import com.daltavia.core.common.api.ApiResult;
import com.daltavia.core.common.api.ResponseBaseBean;

import retrofit2.Call;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.LinkedHashMap;

public interface EchoApi {

    /**
     * A path that starts with "/" ignores any path on the base URL and resolves from the host
     * root, unlike the relative paths further down.
     */
    @GET("/live/v1/rooms/game_tabs")
    Call<ResponseBaseBean<GameTabsWrapper>> getGameTabs();

    /**
     * Primitive int queries are always sent, so page 0 still appears as page=0 in the URL rather
     * than being left out.
     */
    @GET("/live/v1/rooms/room_tab_recommend")
    Call<ResponseBaseBean<PublicLiveRoomListBean>> getRoomTabRecommend(
            @Query("mode") int mode,
            @Query("sub_requires") int subRequires,
            @Query("page") int page);

    /**
     * FormUrlEncoded is required whenever a method takes Field parameters; game_ty travels in a
     * form body, not in the URL.
     */
    @FormUrlEncoded
    @POST("/live/v1/rooms/recommend_game_room")
    Call<ResponseBaseBean<FindGameRoomResult>> getRecommendGameRoom(@Field("game_ty") int gameTy);

    @GET("/live/v1/rooms/random_avatar_list")
    Call<ResponseBaseBean<EchoRandomAvatarsWrapper>> getRandomAvatarList();

    @GET("/live/v1/rooms/recommend_insert36")
    Call<ResponseBaseBean<PublicLiveRoomListBean>> getRecommendInsert36(@Query("page") int page);

    @GET("/v1/match/room/female_guide")
    Call<ResponseBaseBean<RoomMatchBean>> getFemaleGuide();

    /**
     * With no leading slash, Retrofit appends this path to the base URL's own path instead of the
     * host root. Switching a path between the two forms changes the final URL whenever the base
     * URL has a path.
     */
    @GET("v1/match/active/meet")
    Call<ResponseBaseBean<EncounterMatchResultBean>> getEncounterMatch();

    @GET("v1/match/active/meet_num ")
    Call<ResponseBaseBean<EncounterRemainCount>> getEncounterRemainCount();

    @GET("v1/echo/list_msg")
    Call<ResponseBaseBean<YoungUserMatchMainBean>> getEchoListMsg();

    @GET("/member-asset/v1/sign_mic_activity/info")
    Call<ResponseBaseBean<OnMicRedPacketBean>> getSignMicActivityInfo();

    @GET("/live/v1/jh_fishing/recommend_room")
    Call<ResponseBaseBean<JhFishingRecommendRoom>> getFishingRecommendRoom();

    @GET("/live/v1/rooms/recommend_motorcade")
    Call<ResponseBaseBean<FleetQuickMatchResult>> getRecommendMotorcade(@Query("tag_id") int tagId);

    /**
     * A null scene is left out of the form body instead of being sent as an empty value; the two
     * primitive fields are always sent.
     */
    @FormUrlEncoded
    @POST("/live/v1/match/play_together/join_pool")
    Call<ResponseBaseBean<GameMatchExtras>> joinPlayTogetherPool(
            @Field("game_ty") int gameTy,
            @Field("scene_id") long sceneId,
            @Field("scene") String scene);

    @GET("/members/v1/relation/marquee")
    Call<ResponseBaseBean<RelationMarqueeListBean>> getRelationMarquee();

    @GET("/v1/room_intimate/room_list")
    Call<ResponseBaseBean<PlayTogetherBean>> getPlayTogetherRoomList(
            @Query("tag_id") int tagId,
            @Query("page") int page,
            @Query("family_id") int familyId);

    @FormUrlEncoded
    @POST("/live/v1/activity/game_player/match")
    Call<ResponseBaseBean<MatchGameRoomResult>> matchGamePlayer(
            @Field("game_ty") int gameTy,
            @Field("cancel") int cancel,
            @Field("page") int page);

    /**
     * This is a POST with no FormUrlEncoded and no body parameter, so Retrofit sends an empty
     * request body.
     */
    @POST("/member-asset/v1/daily_sign_in")
    Call<ResponseBaseBean<ApiResult>> dailySignIn();

    @GET("/live/v1/rooms/room3_quick_entry")
    Call<ResponseBaseBean<EchoQuickAddCpBean>> getRoom3QuickEntry();

    /**
     * A null roomId drops the room_id parameter from the query string entirely.
     */
    @GET("/v1/room_intimate/room_query")
    Call<ResponseBaseBean<ListBean>> getRoomQuery(@Query("room_id") String roomId);

    /**
     * LinkedHashMap iterates in insertion order, so callers see the entries in the order the
     * converter adds them.
     */
    @GET("/member-asset/v1/active_task_info")
    Call<ResponseBaseBean<LinkedHashMap<String, JhActiveUserTask>>> getActiveTaskInfo();

    @GET("members/v1/recommend_room_pop_big")
    Call<ResponseBaseBean<RecomRoomDialogInfo>> getRecommendRoomPopBig();

    @GET("v1/match/pretend_matching")
    Call<ResponseBaseBean<ApiResult>> pretendMatching(@Query("target_id") String targetId);

}
