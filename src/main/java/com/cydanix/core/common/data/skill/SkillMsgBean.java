/*
 * Plain bean for a skill message. Its private fields are reached only through getter and setter
 * pairs, and the lasting effect is kept as a SkillBuffBean with its effect_id and a deadline in
 * seconds.
 */
package com.cydanix.core.common.data.skill;

import com.cydanix.core.common.data.member.Member;
import com.daltavia.core.common.bean.BaseBean;

/** A skill released in a live room: who released it on whom, how often, and the buff it leaves. */
public class SkillMsgBean extends BaseBean {
    private Member member;
    private Member target;
    /**
     * A primitive int, so an absent id reads 0.
     */
    private int skill_id;
    private String skill_name;
    /**
     * Boxed, unlike skill_id, so a missing hit count stays null rather than 0.
     */
    private Integer hit_times;
    /**
     * Stays null until set, so callers must check it before reading the effect.
     */
    private SkillBuffBean buff_data;

    public Member getMember() { return member; }
    public void setMember(Member member) { this.member = member; }
    public Member getTarget() { return target; }
    public void setTarget(Member target) { this.target = target; }
    public int getSkill_id() { return skill_id; }
    public void setSkill_id(int skill_id) { this.skill_id = skill_id; }
    public String getSkill_name() { return skill_name; }
    public void setSkill_name(String skill_name) { this.skill_name = skill_name; }
    public Integer getHit_times() { return hit_times; }
    public void setHit_times(Integer hit_times) { this.hit_times = hit_times; }
    public SkillBuffBean getBuff_data() { return buff_data; }
    public void setBuff_data(SkillBuffBean buff_data) { this.buff_data = buff_data; }
}
