/*
 * Re-exports the shared back_icon drawable id from com.mltech.cyrerex.R for this package.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DranolorApiDrawables {
    public static final int backIcon = com.mltech.cyrerex.R.drawable.back_icon;
}
