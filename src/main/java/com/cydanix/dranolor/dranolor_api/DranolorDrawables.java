/*
 * Re-exports five tab and subcategory background drawable ids from com.mltech.cyrerex.R under
 * their own names, so code in this package can use them without importing that R class.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DranolorDrawables {
    public static final int subcategory_item_background = com.mltech.cyrerex.R.drawable.subcategory_item_background;
    public static final int dranolor_api_tab_background_selected_blue = com.mltech.cyrerex.R.drawable.dranolor_api_tab_background_selected_blue;
    public static final int dranolor_api_tab_background_selected = com.mltech.cyrerex.R.drawable.dranolor_api_tab_background_selected;
    public static final int dranolor_api_tab_background_normal_blue = com.mltech.cyrerex.R.drawable.dranolor_api_tab_background_normal_blue;
    public static final int dranolor_api_tab_background = com.mltech.cyrerex.R.drawable.dranolor_api_tab_background;
}
