package com.cydanix.core.common.data.live;

import com.daltavia.core.common.bean.BaseBean;
import java.util.List;

/**
 * A room category (game card): its type and tag, and the sub tags picked under it.
 * Both names start null and are never checked here.
 */
public class PublicLiveCategoryBean extends BaseBean {

    public Integer tag_type_id;
    public String tag_type_name;
    public Integer tag_id;
    public String tag_name;
    public String game_icon;
    public Integer game_ty;
    public Integer mode;
    public Integer rank;
    public boolean selected;
    public String area;
    public String nickname;
    public List<String> random_room_name;
    public List<SubTag> sub_tags;

    public Integer getTag_id() { return tag_id; }
    public String getTag_name() { return tag_name; }
    public List<SubTag> getSub_tags() { return sub_tags; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }

    public static class SubTag extends BaseBean {
        public List<Tag> tags;

        public List<Tag> getTags() { return tags; }
    }

    public static class Tag extends BaseBean {
        public String name;

        public String getName() { return name; }
    }
}
