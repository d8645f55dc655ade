package com.cydanix.core.common.data.member;

import android.graphics.Color;

import com.daltavia.core.common.bean.BaseBean;

import java.util.ArrayList;
import java.util.List;

/** A member's dress-up: avatar frame animation, pendant, nameplate title, nickname colours, chat and card frames. */
public class Brand extends BaseBean {
    public String svga_name;
    public Pendant pendant;
    public String title;
    /** Nickname gradient colours, "#RRGGBB". */
    public List<String> color_nick;
    public Integer chat_frame;
    public String card_frame;
    /** Avatar decoration image url. */
    public String decorate;

    public String getSvga_name() { return svga_name; }
    public Integer getChat_frame() { return chat_frame; }
    public String getCard_frame() { return card_frame; }
    public void setPendant(Pendant pendant) { this.pendant = pendant; }

    public List<Integer> getNickColors() {
        if (color_nick == null) return null;
        List<Integer> colors = new ArrayList<>();
        for (String c : color_nick) colors.add(Color.parseColor(c));
        return colors;
    }
}
