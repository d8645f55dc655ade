/*
 * A plain data holder: public fields filled from the room's ext payload, with getters for some of
 * them and nested FamilyGrade and SudInfo blocks. Boxed Integer and Long fields can stay null when
 * absent, while the primitive booleans default to false.
 */
package com.cydanix.feature.common.bean.bean.dranolor;

import com.cydanix.core.common.data.live.DranoLorMember;
import com.cydanix.core.common.data.live.PublicLiveCategoryBean;
import com.daltavia.core.common.bean.BaseBean;

/** The room's ext block: owner, game card, family and game state sent with the room. */
public class DranoLorExtBean extends BaseBean {
    public DranoLorMember leader;
    public DranoLorMember guest_male;
    public DranoLorMember guest_female;
    public PublicLiveCategoryBean game_card;
    public Integer pk_id;
    public Integer related_id;
    public Integer request_join_id;
    public Integer family_rank_day;
    public Integer family_rank_week;
    public Long family_assets;
    public String family_nameplates;
    public String cp_space_url;
    public boolean same_city;
    public boolean need_one_player;
    public boolean is_jh_family;
    public boolean is_self_create_family;
    public boolean is_market_self_create_family;
    public FamilyGrade family_grade;
    public SudInfo sud_info;
    public JhHostLiveInfo jh_host_live;
    public CpPkProgressInfo cp_pk_progress_info;
    public WeddingInfo wedding_info;

    public DranoLorMember getLeader() { return leader; }
    public PublicLiveCategoryBean getGame_card() { return game_card; }
    public Integer getRequest_join_id() { return request_join_id; }
    public String getCp_space_url() { return cp_space_url; }
    public FamilyGrade getFamily_grade() { return family_grade; }
    public JhHostLiveInfo getJh_host_live() { return jh_host_live; }
    public WeddingInfo getWedding_info() { return wedding_info; }

    public boolean isJhFamily() { return is_jh_family; }
    /**
     * isMarketSelfCreateFamily below needs this flag as well as its own, so is_self_create_family
     * false with is_market_self_create_family true yields false.
     */
    public boolean isSelfCreateFamily() { return is_self_create_family; }
    /** A market self-created family is also self-created. */
    public boolean isMarketSelfCreateFamily() { return is_self_create_family && is_market_self_create_family; }

    /**
     * The family's grade plus current and upper bounds for experience and member count, all
     * nullable.
     */
    public static class FamilyGrade extends BaseBean {
        public Integer grade;
        public Integer cur_empirical;
        public Integer up_empirical;
        public Integer fighting_level;
        public Integer cur_member_count;
        public Integer up_member_count;

        public Integer getGrade() { return grade; }
    }

    /**
     * Pairs sud_game_id with a room_id, both nullable.
     */
    public static class SudInfo extends BaseBean {
        public Long sud_game_id;
        public String room_id;
    }
}
