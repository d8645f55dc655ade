package app.auth3;

/**
 * Static final ints are inlined into callers at compile time, so callers must be rebuilt.
 */
public final class StringRes {

    public static final int string1 = 2131820600;
    public static final int string2 = 2131820608;
    public static final int string3 = 2131820609;

}
