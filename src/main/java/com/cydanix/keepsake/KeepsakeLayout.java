/*
 * Holds three layout resource ids, each copied from another package's R.layout class when this
 * class initializes.
 */
package com.cydanix.keepsake;

public final class KeepsakeLayout {
    public static final int layoutRelationSelect = com.mltech.cyrerex.R.layout.layout_relation_select;
    public static final int layoutSwitchKeepsake = com.mltech.cyrerex.R.layout.layout_switch_keepsake;
    public static final int layoutRelationSelectDialog = com.mltech.cyrerex.R.layout.layout_relation_select_dialog;
}
