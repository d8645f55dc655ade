package com.cydanix.dranolor.dranolor_api.bean.peldetia;

import com.daltavia.core.common.bean.BaseBean;

/** The current user's state in the room's red packet rain: whether and how often they assisted. */
public class PeldeTiaMemberInfo extends BaseBean {
    public boolean assisted;
    public int assisted_times;

    public boolean isAssisted() { return assisted; }

    public void setAssisted(boolean assisted) { this.assisted = assisted; }
}
