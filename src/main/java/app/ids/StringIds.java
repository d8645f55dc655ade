package app.ids;

/**
 * Compile-time constants. stringId02 to stringId07 are consecutive, 2131886906 to 2131886911.
 */
public final class StringIds {
    public static final int stringId01 = 2131886685;

    public static final int stringId02 = 2131886906;

    public static final int stringId03 = 2131886907;

    public static final int stringId04 = 2131886908;

    public static final int stringId05 = 2131886909;

    public static final int stringId06 = 2131886910;

    public static final int stringId07 = 2131886911;

}
