package com.cydanix.core.common.data.member;

import com.daltavia.core.common.bean.BaseBean;

/** The member's wealth level (wealth_lv) and its tier (wealth_class, 0/10/20...). */
public class WealthInfo extends BaseBean {
    public Integer wealth_lv;
    public Integer wealth_class;

    public Integer getWealth_class() { return wealth_class; }
}
