/*
 * Maps the title bar background to the shared white color in com.mltech.cyrerex.R.
 */
package com.cydanix.dranolor.dranolor_api;

public final class ColorResource {
    public static final int titleBarBg = com.mltech.cyrerex.R.color.white;
}
