/*
 * Holds six int constants: three literal ones and three copied from another class's string fields,
 * which are inlined only if those fields are compile-time constants.
 */
package app.auth3;

public final class StringRes {

    public static final int string1 = 2131820600;
    public static final int string2 = 2131820608;
    public static final int string3 = 2131820609;

    public static final int UNBIND_SUCCESS = com.mltech.cyrerex.R.string.UNBIND_SUCCESS;
    public static final int AUTH_SUCCESS = com.mltech.cyrerex.R.string.AUTH_SUCCESS;
    public static final int AUTH_FAILED = com.mltech.cyrerex.R.string.AUTH_FAILED;
}
