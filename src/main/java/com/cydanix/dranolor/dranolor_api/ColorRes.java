/*
 * Re-exports the shared textColor color id from com.mltech.cyrerex.R for this package.
 */
package com.cydanix.dranolor.dranolor_api;

public final class ColorRes {
    public static final int textColor = com.mltech.cyrerex.R.color.textColor;
}
