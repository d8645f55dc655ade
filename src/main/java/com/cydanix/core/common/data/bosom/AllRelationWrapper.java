package com.cydanix.core.common.data.bosom;

import com.daltavia.core.common.bean.BaseBean;

/** Answer of the relation API: the relation between the current member and another one. */
public class AllRelationWrapper extends BaseBean {
    public AllRelation relation_ship;

    public AllRelation getRelation_ship() { return relation_ship; }
}
