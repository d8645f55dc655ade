/*
 * Holds forty-nine named int constants, id1 to id49, whose values rise strictly with the field
 * number. Each is static final with a literal value, so javac inlines it into every class that
 * reads it, and a changed value only reaches those classes once they are recompiled.
 */
package app.auth3;

public final class IdRes {

    /**
     * id1 to id5 form an unbroken run, each exactly one above the previous; for example, id2 is
     * 2131296424 and id3 is 2131296425.
     */
    public static final int id1 = 2131296423;
    public static final int id2 = 2131296424;
    public static final int id3 = 2131296425;
    public static final int id4 = 2131296426;
    public static final int id5 = 2131296427;
    /**
     * From id6 on, the values still ascend but with gaps: 2131296478 minus 2131296427 is a step of
     * 51 from id5. A few neighbours, such as id29 to id31, are still exactly one apart.
     */
    public static final int id6 = 2131296478;
    public static final int id7 = 2131296562;
    public static final int id8 = 2131296564;
    public static final int id9 = 2131296592;
    public static final int id10 = 2131296650;
    public static final int id11 = 2131296720;
    public static final int id12 = 2131296885;
    public static final int id13 = 2131297039;
    public static final int id14 = 2131297044;
    public static final int id15 = 2131297045;
    public static final int id16 = 2131297136;
    public static final int id17 = 2131297145;
    public static final int id18 = 2131297146;
    public static final int id19 = 2131297160;
    public static final int id20 = 2131297161;
    public static final int id21 = 2131297166;
    public static final int id22 = 2131297167;
    public static final int id23 = 2131297810;
    public static final int id24 = 2131298119;
    public static final int id25 = 2131298120;
    public static final int id26 = 2131298309;
    public static final int id27 = 2131299516;
    public static final int id28 = 2131300044;
    public static final int id29 = 2131300163;
    public static final int id30 = 2131300164;
    public static final int id31 = 2131300165;
    public static final int id32 = 2131300169;
    public static final int id33 = 2131300675;
    public static final int id34 = 2131300784;
    public static final int id35 = 2131300798;
    public static final int id36 = 2131301234;
    public static final int id37 = 2131301458;
    public static final int id38 = 2131301462;
    public static final int id39 = 2131301561;
    public static final int id40 = 2131301672;
    public static final int id41 = 2131301792;
    public static final int id42 = 2131301793;
    public static final int id43 = 2131301794;
    public static final int id44 = 2131302100;
    public static final int id45 = 2131302426;
    public static final int id46 = 2131302427;
    public static final int id47 = 2131302756;
    public static final int id48 = 2131302917;
    public static final int id49 = 2131303553;
}
