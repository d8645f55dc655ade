/*
 * Re-exports animation resource ids from the com.mltech.cyrerex R class as constants in this
 * package, so callers here can use AnimRes instead.
 */
package com.cydanix.dranolor.dranolor_api;

public final class AnimRes {
    /**
     * Each constant points at its own anim resource, and the field name is the camel-case form of
     * that resource's name.
     */
    public static final int enter = com.mltech.cyrerex.R.anim.enter;
    public static final int exit = com.mltech.cyrerex.R.anim.exit;
    public static final int popEnter = com.mltech.cyrerex.R.anim.pop_enter;
    public static final int popExit = com.mltech.cyrerex.R.anim.pop_exit;
    public static final int enterAnim = com.mltech.cyrerex.R.anim.enter_anim;
    public static final int exitAnim = com.mltech.cyrerex.R.anim.exit_anim;
    public static final int slideIn = com.mltech.cyrerex.R.anim.slide_in;
    public static final int slideOut = com.mltech.cyrerex.R.anim.slide_out;
    public static final int swipeOut = com.mltech.cyrerex.R.anim.swipe_out;
    public static final int slideOutUp = com.mltech.cyrerex.R.anim.slide_out_up;
}
