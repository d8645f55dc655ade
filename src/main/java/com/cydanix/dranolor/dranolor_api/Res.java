/*
 * Holds one resource id constant whose value equals the digits in its name.
 */
package com.cydanix.dranolor.dranolor_api;

public final class Res {
    public static final int resId2131230865 = 2131230865;
}
