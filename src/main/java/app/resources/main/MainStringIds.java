/*
 * Declares fourteen blank-final int constants, assigned once in the static block in ascending
 * order. Since they are not compile-time constants, referencing classes read them at run time
 * instead of inlining them.
 */
package app.resources.main;

public final class MainStringIds {
    public static final int string1;
    public static final int string2;
    public static final int string3;
    public static final int string4;
    public static final int string5;
    public static final int string6;
    public static final int string7;
    public static final int string8;
    public static final int string9;
    public static final int string10;
    public static final int string11;
    public static final int string12;
    public static final int string13;
    public static final int string14;

    static {
        string1 = 2131493034;
        string2 = 2131493194;
        string3 = 2131493288;
        string4 = 2131493295;
        string5 = 2131493661;
        // string6 and string7 hold consecutive values, 2131493674 and 2131493675.
        string6 = 2131493674;
        string7 = 2131493675;
        string8 = 2131493757;
        string9 = 2131493777;
        // string10 and string11 are consecutive as well.
        string10 = 2131494069;
        string11 = 2131494070;
        string12 = 2131494424;
        string13 = 2131494792;
        string14 = 2131494802;
    }
}
