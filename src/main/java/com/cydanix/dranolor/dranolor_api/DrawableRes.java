/*
 * Re-exports the type background and type icon drawables from com.mltech.cyrerex.R, each in a
 * mining and a default variant, for code in this package.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DrawableRes {
    public static final int typeBgMining = com.mltech.cyrerex.R.drawable.type_bg_mining;
    public static final int typeBgDefault = com.mltech.cyrerex.R.drawable.type_bg_default;
    public static final int typeIconMining = com.mltech.cyrerex.R.drawable.type_icon_mining;
    public static final int typeIconDefault = com.mltech.cyrerex.R.drawable.type_icon_default;
}
