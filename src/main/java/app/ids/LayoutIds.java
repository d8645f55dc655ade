package app.ids;

/**
 * All fields are compile-time constants, inlined into every user at build time. Edit a value only
 * together with a rebuild of all its users. Values rise with the name's number and none repeat.
 */
public final class LayoutIds {
    public static final int layoutId01 = 2131493032;

    public static final int layoutId02 = 2131493078;

    public static final int layoutId03 = 2131493097;

    public static final int layoutId04 = 2131493107;

    public static final int layoutId05 = 2131493109;

    public static final int layoutId06 = 2131493111;

    public static final int layoutId07 = 2131493114;

    public static final int layoutId08 = 2131493115;

    /**
     * layoutId09 through layoutId30 form one gap-free run of 22 values, so layoutIdN equals
     * 2131493239 + (N - 9) for N from 9 to 30. For example, layoutId30 is 2131493239 + 21 =
     * 2131493260. The run ends there: layoutId31 jumps to 2131493263.
     */
    public static final int layoutId09 = 2131493239;

    public static final int layoutId10 = 2131493240;

    public static final int layoutId11 = 2131493241;

    public static final int layoutId12 = 2131493242;

    public static final int layoutId13 = 2131493243;

    public static final int layoutId14 = 2131493244;

    public static final int layoutId15 = 2131493245;

    public static final int layoutId16 = 2131493246;

    public static final int layoutId17 = 2131493247;

    public static final int layoutId18 = 2131493248;

    public static final int layoutId19 = 2131493249;

    public static final int layoutId20 = 2131493250;

    public static final int layoutId21 = 2131493251;

    public static final int layoutId22 = 2131493252;

    public static final int layoutId23 = 2131493253;

    public static final int layoutId24 = 2131493254;

    public static final int layoutId25 = 2131493255;

    public static final int layoutId26 = 2131493256;

    public static final int layoutId27 = 2131493257;

    public static final int layoutId28 = 2131493258;

    public static final int layoutId29 = 2131493259;

    public static final int layoutId30 = 2131493260;

    /**
     * The jump to layoutId31 means the formula above stops at layoutId30.
     */
    public static final int layoutId31 = 2131493263;

    public static final int layoutId32 = 2131493318;

    public static final int layoutId33 = 2131493342;

    public static final int layoutId34 = 2131493347;

    public static final int layoutId35 = 2131493348;

    public static final int layoutId36 = 2131493503;

    public static final int layoutId37 = 2131493576;

    public static final int layoutId38 = 2131493611;

    public static final int layoutId39 = 2131493682;

    public static final int layoutId40 = 2131493706;

    public static final int layoutId41 = 2131493707;

    public static final int layoutId42 = 2131493708;

    public static final int layoutId43 = 2131493709;

    public static final int layoutId44 = 2131493710;

    public static final int layoutId45 = 2131493755;

    public static final int layoutId46 = 2131493756;

    public static final int layoutId47 = 2131493759;

    public static final int layoutId48 = 2131493760;

    public static final int layoutId49 = 2131493761;

    public static final int layoutId50 = 2131493762;

    public static final int layoutId51 = 2131493763;

    public static final int layoutId52 = 2131493764;

    public static final int layoutId53 = 2131493765;

    public static final int layoutId54 = 2131493766;

    public static final int layoutId55 = 2131493767;

    public static final int layoutId56 = 2131493768;

    public static final int layoutId57 = 2131493770;

    public static final int layoutId58 = 2131493771;

    public static final int layoutId59 = 2131493774;

    public static final int layoutId60 = 2131493775;

    public static final int layoutId61 = 2131493776;

    public static final int layoutId62 = 2131493778;

    public static final int layoutId63 = 2131493779;

    public static final int layoutId64 = 2131493781;

    public static final int layoutId65 = 2131493782;

    public static final int layoutId66 = 2131494658;

    public static final int layoutId67 = 2131494659;

    public static final int layoutId68 = 2131494660;

    public static final int layoutId69 = 2131494729;

    public static final int layoutId70 = 2131494796;

}
