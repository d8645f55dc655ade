/*
 * Re-exports the default name plate and the gray next-arrow drawable ids from
 * com.mltech.cyrerex.R.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DrawableResource {
    public static final int defaultNamePlate = com.mltech.cyrerex.R.drawable.default_name_plate;
    public static final int arrowNextGray = com.mltech.cyrerex.R.drawable.arrow_next_gray;
}
