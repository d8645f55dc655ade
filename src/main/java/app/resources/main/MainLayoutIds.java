/*
 * Declares 69 blank-final int constants, each assigned exactly once in the static initializer when
 * the class is first initialized. Because they are set in a static block rather than by constant
 * expressions, Java does not treat them as compile-time constants. Callers therefore read them at
 * run time, and the fields cannot serve as switch case labels. The values are listed in ascending
 * order, and nine of them equal values in SecondaryDimenIds.
 */
package app.resources.main;

public final class MainLayoutIds {
    /**
     * Each field is a blank final, so the compiler requires the static block to assign it exactly
     * once; dropping an assignment there fails compilation.
     */
    public static final int layout1;
    public static final int layout2;
    public static final int layout3;
    public static final int layout4;
    public static final int layout5;
    public static final int layout6;
    public static final int layout7;
    public static final int layout8;
    public static final int layout9;
    public static final int layout10;
    public static final int layout11;
    public static final int layout12;
    public static final int layout13;
    public static final int layout14;
    public static final int layout15;
    public static final int layout16;
    public static final int layout17;
    public static final int layout18;
    public static final int layout19;
    public static final int layout20;
    public static final int layout21;
    public static final int layout22;
    public static final int layout23;
    public static final int layout24;
    public static final int layout25;
    public static final int layout26;
    public static final int layout27;
    public static final int layout28;
    public static final int layout29;
    public static final int layout30;
    public static final int layout31;
    public static final int layout32;
    public static final int layout33;
    public static final int layout34;
    public static final int layout35;
    public static final int layout36;
    public static final int layout37;
    public static final int layout38;
    public static final int layout39;
    public static final int layout40;
    public static final int layout41;
    public static final int layout42;
    public static final int layout43;
    public static final int layout44;
    public static final int layout45;
    public static final int layout46;
    public static final int layout47;
    public static final int layout48;
    public static final int layout49;
    public static final int layout50;
    public static final int layout51;
    public static final int layout52;
    public static final int layout53;
    public static final int layout54;
    public static final int layout55;
    public static final int layout56;
    public static final int layout57;
    public static final int layout58;
    public static final int layout59;
    public static final int layout60;
    public static final int layout61;
    public static final int layout62;
    public static final int layout63;
    public static final int layout64;
    public static final int layout65;
    public static final int layout66;
    public static final int layout67;
    public static final int layout68;
    public static final int layout69;

    static {
        // Shares the value 2131297005 with SecondaryDimenIds.dimen8, so code that maps an int back
        // to a field cannot tell these two apart by value alone.
        layout1 = 2131297005;
        layout2 = 2131297156;
        // Same value as SecondaryDimenIds.dimen19.
        layout3 = 2131297303;
        layout4 = 2131297913;
        layout5 = 2131298109;
        layout6 = 2131298124;
        // Same value as SecondaryDimenIds.dimen24.
        layout7 = 2131298213;
        layout8 = 2131298217;
        // Same value as SecondaryDimenIds.dimen25.
        layout9 = 2131298309;
        layout10 = 2131298415;
        // layout11 through layout14 hold four consecutive values, 2131298623 to 2131298626.
        layout11 = 2131298623;
        layout12 = 2131298624;
        layout13 = 2131298625;
        layout14 = 2131298626;
        layout15 = 2131298684;
        layout16 = 2131298685;
        layout17 = 2131298953;
        layout18 = 2131299080;
        layout19 = 2131299119;
        // layout20 through layout23 run consecutively from 2131299182 to 2131299185; layout24
        // skips 2131299186.
        layout20 = 2131299182;
        layout21 = 2131299183;
        layout22 = 2131299184;
        layout23 = 2131299185;
        layout24 = 2131299187;
        // layout25 through layout29 run consecutively from 2131299238 to 2131299242.
        layout25 = 2131299238;
        layout26 = 2131299239;
        layout27 = 2131299240;
        layout28 = 2131299241;
        layout29 = 2131299242;
        layout30 = 2131299256;
        layout31 = 2131299893;
        // Same value as SecondaryDimenIds.dimen32.
        layout32 = 2131300157;
        layout33 = 2131300987;
        layout34 = 2131301337;
        // Same value as SecondaryDimenIds.dimen38.
        layout35 = 2131301449;
        layout36 = 2131301805;
        layout37 = 2131301837;
        layout38 = 2131301868;
        // layout39 through layout42 are consecutive, 2131301951 to 2131301954.
        layout39 = 2131301951;
        layout40 = 2131301952;
        layout41 = 2131301953;
        layout42 = 2131301954;
        // Same value as SecondaryDimenIds.dimen44.
        layout43 = 2131302087;
        layout44 = 2131302099;
        layout45 = 2131302126;
        layout46 = 2131302129;
        layout47 = 2131302133;
        // layout48 through layout51 are consecutive, as are layout52 through layout55 below.
        layout48 = 2131302434;
        layout49 = 2131302435;
        layout50 = 2131302436;
        layout51 = 2131302437;
        layout52 = 2131302570;
        layout53 = 2131302571;
        layout54 = 2131302572;
        layout55 = 2131302573;
        layout56 = 2131302616;
        layout57 = 2131302701;
        layout58 = 2131302731;
        layout59 = 2131302733;
        layout60 = 2131303279;
        layout61 = 2131303539;
        // Same value as SecondaryDimenIds.dimen51.
        layout62 = 2131303553;
        layout63 = 2131303579;
        // layout64 through layout67 are consecutive, 2131303761 to 2131303764.
        layout64 = 2131303761;
        layout65 = 2131303762;
        layout66 = 2131303763;
        layout67 = 2131303764;
        layout68 = 2131303827;
        // Same value as SecondaryDimenIds.dimen53, the last of the nine values shared with that
        // class.
        layout69 = 2131303884;
    }
}
