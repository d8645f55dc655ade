/*
 * Holds 217 numbered int constants, mainId001 to mainId217, as fixed literals, followed by four
 * aliases read from the generated R.id class. Nothing here runs code, and other classes read these
 * values statically. The literals are declared in strictly ascending value order, so each numeric
 * suffix matches its value's rank and no two literals share a value.
 */
package member.wallet;

/**
 * Final, and it declares only static fields, so no subclass can add members under this name and
 * every field is read as MainResourceIds.x.
 */
public final class MainResourceIds {
    /**
     * Each literal field is a compile-time constant, so javac inlines its value into every class
     * that reads it. Editing a number here changes a caller's behaviour only after that caller is
     * recompiled.
     */
    public static final int mainId001 = 2131296586;

    public static final int mainId002 = 2131296636;

    public static final int mainId003 = 2131296642;

    public static final int mainId004 = 2131296648;

    public static final int mainId005 = 2131296658;

    public static final int mainId006 = 2131296664;

    /**
     * mainId008 to mainId010 are 2131296713, 2131296714 and 2131296716, so the run skips one value
     * between the last two.
     */
    public static final int mainId007 = 2131296671;

    public static final int mainId008 = 2131296713;

    public static final int mainId009 = 2131296714;

    public static final int mainId010 = 2131296716;

    public static final int mainId011 = 2131296790;

    /**
     * mainId012 to mainId014 are three consecutive values, 2131297039 to 2131297041.
     */
    public static final int mainId012 = 2131297039;

    public static final int mainId013 = 2131297040;

    public static final int mainId014 = 2131297041;

    public static final int mainId015 = 2131297046;

    public static final int mainId016 = 2131297048;

    public static final int mainId017 = 2131297088;

    public static final int mainId018 = 2131297089;

    public static final int mainId019 = 2131297091;

    public static final int mainId020 = 2131297095;

    public static final int mainId021 = 2131297264;

    public static final int mainId022 = 2131297285;

    /**
     * Between mainId022 (2131297285) and mainId023 (2131297860) lies a gap of 575, the widest step
     * among the first thirty literals.
     */
    public static final int mainId023 = 2131297860;

    public static final int mainId024 = 2131298017;

    public static final int mainId025 = 2131298027;

    public static final int mainId026 = 2131298097;

    /**
     * mainId026 to mainId028 run consecutively from 2131298097 to 2131298099.
     */
    public static final int mainId027 = 2131298098;

    public static final int mainId028 = 2131298099;

    public static final int mainId029 = 2131298115;

    public static final int mainId030 = 2131298124;

    public static final int mainId031 = 2131298154;

    public static final int mainId032 = 2131298213;

    /**
     * mainId033 to mainId035 hold 2131298218, 2131298219 and 2131298220, three in a row.
     */
    public static final int mainId033 = 2131298218;

    public static final int mainId034 = 2131298219;

    public static final int mainId035 = 2131298220;

    public static final int mainId036 = 2131298309;

    /**
     * mainId037 to mainId040 are four consecutive values, 2131298313 to 2131298316. mainId036 sits
     * four below the start of this run.
     */
    public static final int mainId037 = 2131298313;

    public static final int mainId038 = 2131298314;

    public static final int mainId039 = 2131298315;

    public static final int mainId040 = 2131298316;

    public static final int mainId041 = 2131298459;

    public static final int mainId042 = 2131298580;

    public static final int mainId043 = 2131298610;

    public static final int mainId044 = 2131298615;

    public static final int mainId045 = 2131298633;

    public static final int mainId046 = 2131298919;

    public static final int mainId047 = 2131298980;

    public static final int mainId048 = 2131298982;

    public static final int mainId049 = 2131299047;

    public static final int mainId050 = 2131299111;

    /**
     * mainId051 to mainId056 form a run of six, 2131299157 to 2131299162.
     */
    public static final int mainId051 = 2131299157;

    public static final int mainId052 = 2131299158;

    public static final int mainId053 = 2131299159;

    public static final int mainId054 = 2131299160;

    public static final int mainId055 = 2131299161;

    public static final int mainId056 = 2131299162;

    public static final int mainId057 = 2131299305;

    public static final int mainId058 = 2131299309;

    public static final int mainId059 = 2131299310;

    /**
     * mainId060 to mainId065 are six consecutive values, 2131299314 to 2131299319.
     */
    public static final int mainId060 = 2131299314;

    public static final int mainId061 = 2131299315;

    public static final int mainId062 = 2131299316;

    public static final int mainId063 = 2131299317;

    public static final int mainId064 = 2131299318;

    public static final int mainId065 = 2131299319;

    public static final int mainId066 = 2131299333;

    public static final int mainId067 = 2131299348;

    /**
     * mainId068 to mainId072 run from 2131299350 to 2131299354, five values in a row.
     */
    public static final int mainId068 = 2131299350;

    public static final int mainId069 = 2131299351;

    public static final int mainId070 = 2131299352;

    public static final int mainId071 = 2131299353;

    public static final int mainId072 = 2131299354;

    public static final int mainId073 = 2131299365;

    public static final int mainId074 = 2131299370;

    public static final int mainId075 = 2131299373;

    public static final int mainId076 = 2131299426;

    public static final int mainId077 = 2131299427;

    public static final int mainId078 = 2131299435;

    public static final int mainId079 = 2131299488;

    public static final int mainId080 = 2131299513;

    public static final int mainId081 = 2131299516;

    public static final int mainId082 = 2131299520;

    public static final int mainId083 = 2131299531;

    public static final int mainId084 = 2131299532;

    public static final int mainId085 = 2131299534;

    public static final int mainId086 = 2131299553;

    public static final int mainId087 = 2131299588;

    public static final int mainId088 = 2131299596;

    public static final int mainId089 = 2131299665;

    public static final int mainId090 = 2131299669;

    public static final int mainId091 = 2131299675;

    public static final int mainId092 = 2131299678;

    public static final int mainId093 = 2131299681;

    public static final int mainId094 = 2131299715;

    public static final int mainId095 = 2131299718;

    public static final int mainId096 = 2131299878;

    public static final int mainId097 = 2131299983;

    public static final int mainId098 = 2131299997;

    /**
     * mainId099 to mainId103 are five consecutive values, 2131300148 to 2131300152. mainId104
     * follows five higher, at 2131300157.
     */
    public static final int mainId099 = 2131300148;

    public static final int mainId100 = 2131300149;

    public static final int mainId101 = 2131300150;

    public static final int mainId102 = 2131300151;

    public static final int mainId103 = 2131300152;

    public static final int mainId104 = 2131300157;

    public static final int mainId105 = 2131300341;

    public static final int mainId106 = 2131300498;

    public static final int mainId107 = 2131300672;

    public static final int mainId108 = 2131300678;

    public static final int mainId109 = 2131300760;

    public static final int mainId110 = 2131300776;

    public static final int mainId111 = 2131300831;

    public static final int mainId112 = 2131300834;

    public static final int mainId113 = 2131300954;

    public static final int mainId114 = 2131300982;

    public static final int mainId115 = 2131300992;

    public static final int mainId116 = 2131301346;

    public static final int mainId117 = 2131301348;

    public static final int mainId118 = 2131301352;

    public static final int mainId119 = 2131301353;

    public static final int mainId120 = 2131301355;

    public static final int mainId121 = 2131301376;

    public static final int mainId122 = 2131301449;

    public static final int mainId123 = 2131301465;

    public static final int mainId124 = 2131301691;

    public static final int mainId125 = 2131301721;

    public static final int mainId126 = 2131301722;

    /**
     * mainId127 to mainId133 form the longest run here: seven values, 2131301735 to 2131301741.
     */
    public static final int mainId127 = 2131301735;

    public static final int mainId128 = 2131301736;

    public static final int mainId129 = 2131301737;

    public static final int mainId130 = 2131301738;

    public static final int mainId131 = 2131301739;

    public static final int mainId132 = 2131301740;

    public static final int mainId133 = 2131301741;

    public static final int mainId134 = 2131301753;

    public static final int mainId135 = 2131301756;

    public static final int mainId136 = 2131301808;

    public static final int mainId137 = 2131301809;

    public static final int mainId138 = 2131301811;

    /**
     * mainId139 to mainId144 run from 2131301813 to 2131301818, six consecutive values. mainId138
     * sits two below the start, at 2131301811.
     */
    public static final int mainId139 = 2131301813;

    public static final int mainId140 = 2131301814;

    public static final int mainId141 = 2131301815;

    public static final int mainId142 = 2131301816;

    public static final int mainId143 = 2131301817;

    public static final int mainId144 = 2131301818;

    public static final int mainId145 = 2131301868;

    public static final int mainId146 = 2131301890;

    public static final int mainId147 = 2131301892;

    public static final int mainId148 = 2131301896;

    public static final int mainId149 = 2131301922;

    /**
     * mainId150 to mainId152 are 2131301932 to 2131301934, three in a row.
     */
    public static final int mainId150 = 2131301932;

    public static final int mainId151 = 2131301933;

    public static final int mainId152 = 2131301934;

    public static final int mainId153 = 2131301940;

    public static final int mainId154 = 2131301941;

    public static final int mainId155 = 2131301980;

    public static final int mainId156 = 2131301985;

    public static final int mainId157 = 2131302068;

    /**
     * mainId158 to mainId163 are six consecutive values, 2131302087 to 2131302092. mainId164 and
     * mainId165 then form a pair at 2131302099 and 2131302100.
     */
    public static final int mainId158 = 2131302087;

    public static final int mainId159 = 2131302088;

    public static final int mainId160 = 2131302089;

    public static final int mainId161 = 2131302090;

    public static final int mainId162 = 2131302091;

    public static final int mainId163 = 2131302092;

    public static final int mainId164 = 2131302099;

    public static final int mainId165 = 2131302100;

    public static final int mainId166 = 2131302131;

    public static final int mainId167 = 2131302146;

    public static final int mainId168 = 2131302147;

    public static final int mainId169 = 2131302149;

    public static final int mainId170 = 2131302156;

    /**
     * mainId171 to mainId173 hold 2131302443 to 2131302445. mainId175 to mainId177 below them form
     * a second run of three, 2131302457 to 2131302459.
     */
    public static final int mainId171 = 2131302443;

    public static final int mainId172 = 2131302444;

    public static final int mainId173 = 2131302445;

    public static final int mainId174 = 2131302448;

    public static final int mainId175 = 2131302457;

    public static final int mainId176 = 2131302458;

    public static final int mainId177 = 2131302459;

    /**
     * mainId178 to mainId180 are three consecutive values, 2131302597 to 2131302599.
     */
    public static final int mainId178 = 2131302597;

    public static final int mainId179 = 2131302598;

    public static final int mainId180 = 2131302599;

    public static final int mainId181 = 2131302631;

    public static final int mainId182 = 2131302632;

    public static final int mainId183 = 2131302688;

    public static final int mainId184 = 2131302692;

    public static final int mainId185 = 2131302725;

    public static final int mainId186 = 2131302726;

    public static final int mainId187 = 2131302771;

    public static final int mainId188 = 2131302813;

    public static final int mainId189 = 2131302814;

    public static final int mainId190 = 2131302819;

    public static final int mainId191 = 2131302869;

    public static final int mainId192 = 2131302871;

    /**
     * mainId193 to mainId196 run from 2131302912 to 2131302915, four values in a row.
     */
    public static final int mainId193 = 2131302912;

    public static final int mainId194 = 2131302913;

    public static final int mainId195 = 2131302914;

    public static final int mainId196 = 2131302915;

    public static final int mainId197 = 2131302982;

    public static final int mainId198 = 2131302983;

    public static final int mainId199 = 2131303003;

    public static final int mainId200 = 2131303022;

    public static final int mainId201 = 2131303061;

    public static final int mainId202 = 2131303089;

    public static final int mainId203 = 2131303108;

    public static final int mainId204 = 2131303111;

    public static final int mainId205 = 2131303148;

    public static final int mainId206 = 2131303160;

    public static final int mainId207 = 2131303218;

    public static final int mainId208 = 2131303239;

    public static final int mainId209 = 2131303520;

    public static final int mainId210 = 2131303539;

    public static final int mainId211 = 2131303553;

    public static final int mainId212 = 2131303660;

    public static final int mainId213 = 2131303679;

    public static final int mainId214 = 2131303693;

    public static final int mainId215 = 2131303694;

    public static final int mainId216 = 2131303698;

    /**
     * The last literal is 2131303917 and the first is 2131296586, a span of 7331. Only 217 of the
     * 7332 values in that range are named here.
     */
    public static final int mainId217 = 2131303917;

    /**
     * These four read their values from R.id instead of a literal, so they follow that class when
     * resources are regenerated, while every numbered field above keeps its written number.
     */
    public static final int iv_icon = com.mltech.cyrerex.R.id.iv_icon;
    public static final int tv_desc = com.mltech.cyrerex.R.id.tv_desc;
    public static final int tv_value = com.mltech.cyrerex.R.id.tv_value;
    public static final int iv_badge = com.mltech.cyrerex.R.id.iv_badge;
}
