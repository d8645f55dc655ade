/*
 * Declares 57 blank-final int constants, each assigned exactly once in the static initializer, in
 * ascending order. Because the values come from a static block rather than constant expressions,
 * they are read at run time and cannot be switch case labels. Nine values also appear in
 * MainLayoutIds, so an int alone does not identify which table it belongs to.
 */
package app.resources.secondary;

public final class SecondaryDimenIds {
    /**
     * The compiler requires the static block to assign every one of these blank finals exactly
     * once.
     */
    public static final int dimen1;
    public static final int dimen2;
    public static final int dimen3;
    public static final int dimen4;
    public static final int dimen5;
    public static final int dimen6;
    public static final int dimen7;
    public static final int dimen8;
    public static final int dimen9;
    public static final int dimen10;
    public static final int dimen11;
    public static final int dimen12;
    public static final int dimen13;
    public static final int dimen14;
    public static final int dimen15;
    public static final int dimen16;
    public static final int dimen17;
    public static final int dimen18;
    public static final int dimen19;
    public static final int dimen20;
    public static final int dimen21;
    public static final int dimen22;
    public static final int dimen23;
    public static final int dimen24;
    public static final int dimen25;
    public static final int dimen26;
    public static final int dimen27;
    public static final int dimen28;
    public static final int dimen29;
    public static final int dimen30;
    public static final int dimen31;
    public static final int dimen32;
    public static final int dimen33;
    public static final int dimen34;
    public static final int dimen35;
    public static final int dimen36;
    public static final int dimen37;
    public static final int dimen38;
    public static final int dimen39;
    public static final int dimen40;
    public static final int dimen41;
    public static final int dimen42;
    public static final int dimen43;
    public static final int dimen44;
    public static final int dimen45;
    public static final int dimen46;
    public static final int dimen47;
    public static final int dimen48;
    public static final int dimen49;
    public static final int dimen50;
    public static final int dimen51;
    public static final int dimen52;
    public static final int dimen53;
    public static final int dimen54;
    public static final int dimen55;
    public static final int dimen56;
    public static final int dimen57;

    static {
        dimen1 = 2131296438;
        dimen2 = 2131296459;
        dimen3 = 2131296497;
        dimen4 = 2131296596;
        dimen5 = 2131296651;
        dimen6 = 2131296655;
        dimen7 = 2131296821;
        // Same value as MainLayoutIds.layout1.
        dimen8 = 2131297005;
        dimen9 = 2131297098;
        dimen10 = 2131297101;
        // dimen11 through dimen15 run consecutively from 2131297103 to 2131297107; dimen16 skips
        // 2131297108.
        dimen11 = 2131297103;
        dimen12 = 2131297104;
        dimen13 = 2131297105;
        dimen14 = 2131297106;
        dimen15 = 2131297107;
        dimen16 = 2131297109;
        dimen17 = 2131297168;
        dimen18 = 2131297171;
        // Same value as MainLayoutIds.layout3.
        dimen19 = 2131297303;
        dimen20 = 2131297342;
        dimen21 = 2131297572;
        dimen22 = 2131297817;
        dimen23 = 2131298081;
        // Same value as MainLayoutIds.layout7.
        dimen24 = 2131298213;
        // Same value as MainLayoutIds.layout9.
        dimen25 = 2131298309;
        dimen26 = 2131298332;
        // dimen27 through dimen29 are consecutive, 2131298395 to 2131298397.
        dimen27 = 2131298395;
        dimen28 = 2131298396;
        dimen29 = 2131298397;
        dimen30 = 2131299882;
        dimen31 = 2131299896;
        // Same value as MainLayoutIds.layout32.
        dimen32 = 2131300157;
        dimen33 = 2131300875;
        dimen34 = 2131300899;
        dimen35 = 2131301194;
        dimen36 = 2131301344;
        dimen37 = 2131301402;
        // Same value as MainLayoutIds.layout35.
        dimen38 = 2131301449;
        dimen39 = 2131301712;
        dimen40 = 2131301892;
        dimen41 = 2131301975;
        dimen42 = 2131301980;
        dimen43 = 2131301983;
        // Same value as MainLayoutIds.layout43.
        dimen44 = 2131302087;
        // dimen45 and dimen46 are consecutive values.
        dimen45 = 2131302119;
        dimen46 = 2131302120;
        dimen47 = 2131302454;
        dimen48 = 2131302681;
        dimen49 = 2131302787;
        // dimen50 and dimen51 are consecutive; dimen51 also equals MainLayoutIds.layout62.
        dimen50 = 2131303552;
        dimen51 = 2131303553;
        dimen52 = 2131303648;
        // Same value as MainLayoutIds.layout69.
        dimen53 = 2131303884;
        dimen54 = 2131303917;
        dimen55 = 2131303953;
        // dimen56 and dimen57 are consecutive, closing the ascending list.
        dimen56 = 2131303980;
        dimen57 = 2131303981;
    }
}
