/*
 * Re-exports the shared micButtonDefaultText color id from com.mltech.cyrerex.R for this package.
 */
package com.cydanix.dranolor.dranolor_api;

public final class DranolorColors {
    public static final int micButtonDefaultText = com.mltech.cyrerex.R.color.micButtonDefaultText;
}
