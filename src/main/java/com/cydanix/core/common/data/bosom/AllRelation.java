package com.cydanix.core.common.data.bosom;

import com.daltavia.core.common.bean.BaseBean;

/**
 * Relation between two members. normal_ship 3 means playmates; intimacy_ship then tells the close
 * relation (intimacy_relation 1..4). state holds a pending request (100, 101..104).
 */
public class AllRelation extends BaseBean {
    public Integer normal_ship;
    public Integer state;
    public IntimacyShip intimacy_ship;

    public Integer getNormal_ship() { return normal_ship; }
    public Integer getState() { return state; }
    public IntimacyShip getIntimacy_ship() { return intimacy_ship; }

    public static class IntimacyShip extends BaseBean {
        public Integer intimacy_relation;
        public Integer intimacy_level;
        public Integer freeze_status;
        public com.cydanix.core.common.data.keepsake.KeepsakeRes keepsake;

        public Integer getIntimacy_relation() { return intimacy_relation; }
    }
}
