/*
 * Plain data holder for a member's family. Ext carries the weekly rank, grade, nameplates and
 * operations flag, and Grade holds fighting level and member count. Only id, title_theme, ext and
 * two Ext values have getters.
 */
package com.cydanix.core.common.data.member;

import com.daltavia.core.common.bean.BaseBean;

/** The family (guild) a member belongs to; its room is entered with room_type. */
public class Family extends BaseBean {
    public Integer id;
    public String title_theme;
    public Integer room_type;
    public String family_avatar_url;
    public Ext ext;

    public Integer getId() { return id; }
    public String getTitle_theme() { return title_theme; }
    public Ext getExt() { return ext; }

    public static class Ext extends BaseBean {
        /**
         * Boxed, so it stays null when the field is absent, unlike is_operations_family.
         */
        public Integer family_rank_week;
        public Grade family_grade;
        public String nameplates;
        public boolean is_operations_family;

        /**
         * Returns the primitive field, which reads false when the JSON leaves it out.
         */
        public boolean isOperationsFamily() { return is_operations_family; }

        public Integer getFamily_rank_week() { return family_rank_week; }
    }

    public static class Grade extends BaseBean {
        public Integer fighting_level;
        public Integer cur_member_count;
    }
}
