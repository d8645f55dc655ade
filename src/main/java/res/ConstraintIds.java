/*
 * Copies six view ids from com.mltech.cyrerex.R.id into public int constants of this package, for
 * use from Java.
 */
package res;

public final class ConstraintIds {
    public static final int fl_container = com.mltech.cyrerex.R.id.fl_container;
    public static final int iv_icon = com.mltech.cyrerex.R.id.iv_icon;
    public static final int tv_name = com.mltech.cyrerex.R.id.tv_name;
    public static final int tv_attack_bonus = com.mltech.cyrerex.R.id.tv_attack_bonus;
    public static final int tv_expire = com.mltech.cyrerex.R.id.tv_expire;
    public static final int tv_action = com.mltech.cyrerex.R.id.tv_action;
}
