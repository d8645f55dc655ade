/*
 * Gift record with nested keepsake, mount and extension types; the raw extend text is parsed into
 * ExtendParsed only on request. Category names exist both as two constants and as static methods
 * that return fixed strings, and the category field is compared against these values. Nested
 * objects are left null when the data lacks them.
 */
package com.cydanix.core.common.data.gift;

import com.cydanix.core.common.data.member.Member;
import com.daltavia.core.common.bean.BaseBean;
import com.google.gson.Gson;

/** A gift as the gift list, package and keepsake APIs return it. category tells the panel it belongs to. */
public class Gift extends BaseBean {
    /**
     * Compared against category, like the strings returned by the static methods below.
     */
    public static final String MIC_MEMBER_CATEGORY = "mic_member";
    public static final String BLIND_BOX_CATEGORY = "blind_box";

    public int id;
    public String name;
    public String desc;
    public String icon_url;
    public String img_url;
    public String label_url;
    public String count_time_desc;
    public String source_desc;
    public String category;
    public int gift_category;
    public int type;
    public int price;
    public int pkg_gift_price;
    public int cost_type;
    /** Currency of a keepsake gift in chat: 0 silver coins, 1 pig coupons. */
    public int gift_type;
    public int count;
    public int gift_count;
    public int total_count;
    public int package_gift_id;
    public int package_gift_count;
    public int free_cp_blind_box_times;
    public boolean is_piece;
    public boolean selected;
    public boolean avatar_frame_effect_flag;
    public Member bind_member;
    public Extra extra;
    public Mount mount;
    /** JSON text of the gift's extension, see {@link #getExtendParsed()}. */
    public String extend;
    public String uuid;

    public int getGiftId() { return id; }
    public int getCost_type() { return cost_type; }
    public int getPackage_gift_id() { return package_gift_id; }

    /**
     * Parses extend again on every call with a new Gson, so each call returns a fresh object; null
     * or empty text gives null.
     */
    public ExtendParsed getExtendParsed() {
        if (extend == null || extend.isEmpty()) return null;
        try {
            // For example, {"blind_box":{"blind_box_created":true}} gives
            // getBlind_box().getBlind_box_created() as true; a missing blind_box stays null.
            return new Gson().fromJson(extend, ExtendParsed.class);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /**
     * Each of these methods returns a fixed literal that matches one value of category.
     */
    public static String giftCategory() { return "gift"; }
    public static String ringCategory() { return "ring"; }
    public static String stateCategory() { return "state"; }
    public static String pieceCategory() { return "piece"; }
    public static String packageCategory() { return "package"; }
    public static String micOnlyCategory() { return "mic_only"; }
    public static String getWishAngelCategory() { return "wish_angel"; }

    /** Keepsake (relation gift) details. */
    public static class Extra extends BaseBean {
        public String keepsake_bg_img;
        public String keepsake_connect_img;
        public String keepsake_bg_svg;
        public String keepsake_nocp_bg_img;
        public String keepsake_effect_img;
        public String keepsake_effect_svg;
        public int keepsake_status;
        public boolean is_using;
        public boolean only_for_cp;
        public boolean only_for_intimate;
        /**
         * These are boxed, so they stay null when the keepsake has no score or relation, rather
         * than reading 0.
         */
        public Integer intimacy_score;
        public Integer intimacy_relation;

        public boolean is_using() { return is_using; }
    }

    /** Mount (ride) sold in the dress-up mall. */
    public static class Mount extends BaseBean {
        public String mount_mall_item_bg;
        public String mount_bottom_bg;
        public String mount_effect_bg;
        public String mount_effect_bg_chat;
        public boolean can_buy;
        public boolean is_using;
    }

    public static class ExtendParsed extends BaseBean {
        public BlindBox blind_box;
        /**
         * Boxed, so an absent key stays null rather than reading false.
         */
        public Boolean no_show_wealth;

        public BlindBox getBlind_box() { return blind_box; }
    }

    public static class BlindBox extends BaseBean {
        /**
         * Primitive, so an absent key reads false.
         */
        public boolean blind_box_created;

        public boolean getBlind_box_created() { return blind_box_created; }
    }
}
