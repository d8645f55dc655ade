/*
 * Maps Android view ids from the generated R class onto public constants, so other code can read
 * an id as a field of this class. The class runs no logic: each field is a static final int set
 * once when the class is initialized, and no method reads or changes it afterwards. The fields
 * form two groups. The first is a numbered run that pairs each txtHK id with a resourceIdA name.
 * The second is a short tail of fields named exactly like the ids they hold.
 */
package com.cydanix.keepsake;

/**
 * Holds the view ids txtHK001 through txtHK221 under the names resourceIdA001 through
 * resourceIdA221. There is one field per id, and both sides carry the same three-digit number. R
 * is used without an import, so it must be the R class generated for package com.cydanix.keepsake;
 * moving this class to another package or changing the resource package breaks every line below.
 * Each id has to be declared in the resources, or its line fails to compile, so removing a view id
 * means removing its field here too. The fields hold only the integer id, never a view.
 */
public final class ResourceIdTable {

	/**
	 * The naming rule is traced here once: the three digits after txtHK are copied unchanged after
	 * resourceIdA, so txtHK001 lands in resourceIdA001 and, further down, txtHK137 lands in
	 * resourceIdA137. Keeping the digits identical lets a reader find an entry by number alone. A
	 * new entry must keep the zero padding, because resourceIdA1 and resourceIdA001 would be two
	 * different Java names.
	 */
	public final static int resourceIdA001 = R.id.txtHK001;
	public final static int resourceIdA002 = R.id.txtHK002;
	public final static int resourceIdA003 = R.id.txtHK003;
	public final static int resourceIdA004 = R.id.txtHK004;
	public final static int resourceIdA005 = R.id.txtHK005;
	public final static int resourceIdA006 = R.id.txtHK006;
	public final static int resourceIdA007 = R.id.txtHK007;
	public final static int resourceIdA008 = R.id.txtHK008;
	public final static int resourceIdA009 = R.id.txtHK009;
	/**
	 * The padding drops from two leading zeros to one at 010. Each value comes from R and not from
	 * a neighbouring field, so moving these lines around cannot change any value, even though Java
	 * runs static initializers in text order.
	 */
	public final static int resourceIdA010 = R.id.txtHK010;
	public final static int resourceIdA011 = R.id.txtHK011;
	public final static int resourceIdA012 = R.id.txtHK012;
	public final static int resourceIdA013 = R.id.txtHK013;
	public final static int resourceIdA014 = R.id.txtHK014;
	public final static int resourceIdA015 = R.id.txtHK015;
	public final static int resourceIdA016 = R.id.txtHK016;
	public final static int resourceIdA017 = R.id.txtHK017;
	public final static int resourceIdA018 = R.id.txtHK018;
	public final static int resourceIdA019 = R.id.txtHK019;
	public final static int resourceIdA020 = R.id.txtHK020;
	public final static int resourceIdA021 = R.id.txtHK021;
	public final static int resourceIdA022 = R.id.txtHK022;
	public final static int resourceIdA023 = R.id.txtHK023;
	public final static int resourceIdA024 = R.id.txtHK024;
	public final static int resourceIdA025 = R.id.txtHK025;
	public final static int resourceIdA026 = R.id.txtHK026;
	public final static int resourceIdA027 = R.id.txtHK027;
	public final static int resourceIdA028 = R.id.txtHK028;
	public final static int resourceIdA029 = R.id.txtHK029;
	public final static int resourceIdA030 = R.id.txtHK030;
	public final static int resourceIdA031 = R.id.txtHK031;
	public final static int resourceIdA032 = R.id.txtHK032;
	public final static int resourceIdA033 = R.id.txtHK033;
	public final static int resourceIdA034 = R.id.txtHK034;
	public final static int resourceIdA035 = R.id.txtHK035;
	public final static int resourceIdA036 = R.id.txtHK036;
	/**
	 * Each value is an int because R.id entries are ints, which is also the type Android view
	 * lookups such as findViewById take. Nothing in this class makes the values consecutive or
	 * ordered, so code must not derive resourceIdA038 by adding one to resourceIdA037.
	 */
	public final static int resourceIdA037 = R.id.txtHK037;
	public final static int resourceIdA038 = R.id.txtHK038;
	public final static int resourceIdA039 = R.id.txtHK039;
	public final static int resourceIdA040 = R.id.txtHK040;
	public final static int resourceIdA041 = R.id.txtHK041;
	public final static int resourceIdA042 = R.id.txtHK042;
	public final static int resourceIdA043 = R.id.txtHK043;
	public final static int resourceIdA044 = R.id.txtHK044;
	public final static int resourceIdA045 = R.id.txtHK045;
	public final static int resourceIdA046 = R.id.txtHK046;
	public final static int resourceIdA047 = R.id.txtHK047;
	public final static int resourceIdA048 = R.id.txtHK048;
	public final static int resourceIdA049 = R.id.txtHK049;
	public final static int resourceIdA050 = R.id.txtHK050;
	public final static int resourceIdA051 = R.id.txtHK051;
	public final static int resourceIdA052 = R.id.txtHK052;
	public final static int resourceIdA053 = R.id.txtHK053;
	public final static int resourceIdA054 = R.id.txtHK054;
	public final static int resourceIdA055 = R.id.txtHK055;
	public final static int resourceIdA056 = R.id.txtHK056;
	public final static int resourceIdA057 = R.id.txtHK057;
	public final static int resourceIdA058 = R.id.txtHK058;
	public final static int resourceIdA059 = R.id.txtHK059;
	public final static int resourceIdA060 = R.id.txtHK060;
	public final static int resourceIdA061 = R.id.txtHK061;
	public final static int resourceIdA062 = R.id.txtHK062;
	public final static int resourceIdA063 = R.id.txtHK063;
	public final static int resourceIdA064 = R.id.txtHK064;
	public final static int resourceIdA065 = R.id.txtHK065;
	public final static int resourceIdA066 = R.id.txtHK066;
	/**
	 * Because the fields are static, no instance is needed: code in this package reads
	 * ResourceIdTable.resourceIdA067 directly. Code in another package needs an import of this
	 * class, but not of R.
	 */
	public final static int resourceIdA067 = R.id.txtHK067;
	public final static int resourceIdA068 = R.id.txtHK068;
	public final static int resourceIdA069 = R.id.txtHK069;
	public final static int resourceIdA070 = R.id.txtHK070;
	public final static int resourceIdA071 = R.id.txtHK071;
	public final static int resourceIdA072 = R.id.txtHK072;
	public final static int resourceIdA073 = R.id.txtHK073;
	public final static int resourceIdA074 = R.id.txtHK074;
	public final static int resourceIdA075 = R.id.txtHK075;
	public final static int resourceIdA076 = R.id.txtHK076;
	public final static int resourceIdA077 = R.id.txtHK077;
	public final static int resourceIdA078 = R.id.txtHK078;
	public final static int resourceIdA079 = R.id.txtHK079;
	public final static int resourceIdA080 = R.id.txtHK080;
	public final static int resourceIdA081 = R.id.txtHK081;
	public final static int resourceIdA082 = R.id.txtHK082;
	public final static int resourceIdA083 = R.id.txtHK083;
	public final static int resourceIdA084 = R.id.txtHK084;
	public final static int resourceIdA085 = R.id.txtHK085;
	public final static int resourceIdA086 = R.id.txtHK086;
	public final static int resourceIdA087 = R.id.txtHK087;
	public final static int resourceIdA088 = R.id.txtHK088;
	public final static int resourceIdA089 = R.id.txtHK089;
	public final static int resourceIdA090 = R.id.txtHK090;
	public final static int resourceIdA091 = R.id.txtHK091;
	public final static int resourceIdA092 = R.id.txtHK092;
	public final static int resourceIdA093 = R.id.txtHK093;
	public final static int resourceIdA094 = R.id.txtHK094;
	public final static int resourceIdA095 = R.id.txtHK095;
	public final static int resourceIdA096 = R.id.txtHK096;
	public final static int resourceIdA097 = R.id.txtHK097;
	public final static int resourceIdA098 = R.id.txtHK098;
	public final static int resourceIdA099 = R.id.txtHK099;
	/**
	 * From 100 on, the numbers fill all three digits without padding, and the mapping rule is
	 * unchanged. The run starts at 001 and skips no number, so the count of fields so far equals
	 * the digits, which is 100 at this entry.
	 */
	public final static int resourceIdA100 = R.id.txtHK100;
	public final static int resourceIdA101 = R.id.txtHK101;
	public final static int resourceIdA102 = R.id.txtHK102;
	public final static int resourceIdA103 = R.id.txtHK103;
	public final static int resourceIdA104 = R.id.txtHK104;
	public final static int resourceIdA105 = R.id.txtHK105;
	public final static int resourceIdA106 = R.id.txtHK106;
	public final static int resourceIdA107 = R.id.txtHK107;
	public final static int resourceIdA108 = R.id.txtHK108;
	public final static int resourceIdA109 = R.id.txtHK109;
	public final static int resourceIdA110 = R.id.txtHK110;
	public final static int resourceIdA111 = R.id.txtHK111;
	public final static int resourceIdA112 = R.id.txtHK112;
	public final static int resourceIdA113 = R.id.txtHK113;
	public final static int resourceIdA114 = R.id.txtHK114;
	public final static int resourceIdA115 = R.id.txtHK115;
	public final static int resourceIdA116 = R.id.txtHK116;
	public final static int resourceIdA117 = R.id.txtHK117;
	public final static int resourceIdA118 = R.id.txtHK118;
	public final static int resourceIdA119 = R.id.txtHK119;
	public final static int resourceIdA120 = R.id.txtHK120;
	public final static int resourceIdA121 = R.id.txtHK121;
	public final static int resourceIdA122 = R.id.txtHK122;
	public final static int resourceIdA123 = R.id.txtHK123;
	public final static int resourceIdA124 = R.id.txtHK124;
	public final static int resourceIdA125 = R.id.txtHK125;
	public final static int resourceIdA126 = R.id.txtHK126;
	public final static int resourceIdA127 = R.id.txtHK127;
	public final static int resourceIdA128 = R.id.txtHK128;
	public final static int resourceIdA129 = R.id.txtHK129;
	public final static int resourceIdA130 = R.id.txtHK130;
	public final static int resourceIdA131 = R.id.txtHK131;
	public final static int resourceIdA132 = R.id.txtHK132;
	public final static int resourceIdA133 = R.id.txtHK133;
	public final static int resourceIdA134 = R.id.txtHK134;
	public final static int resourceIdA135 = R.id.txtHK135;
	public final static int resourceIdA136 = R.id.txtHK136;
	/**
	 * Two fields can legally hold the same int if both point at the same R.id entry, and the
	 * compiler would not flag it. A copied line that keeps its old right-hand side would therefore
	 * give two names one id. Each line shown pairs matching digits on both sides.
	 */
	public final static int resourceIdA137 = R.id.txtHK137;
	public final static int resourceIdA138 = R.id.txtHK138;
	public final static int resourceIdA139 = R.id.txtHK139;
	public final static int resourceIdA140 = R.id.txtHK140;
	public final static int resourceIdA141 = R.id.txtHK141;
	public final static int resourceIdA142 = R.id.txtHK142;
	public final static int resourceIdA143 = R.id.txtHK143;
	public final static int resourceIdA144 = R.id.txtHK144;
	public final static int resourceIdA145 = R.id.txtHK145;
	public final static int resourceIdA146 = R.id.txtHK146;
	public final static int resourceIdA147 = R.id.txtHK147;
	public final static int resourceIdA148 = R.id.txtHK148;
	public final static int resourceIdA149 = R.id.txtHK149;
	public final static int resourceIdA150 = R.id.txtHK150;
	public final static int resourceIdA151 = R.id.txtHK151;
	public final static int resourceIdA152 = R.id.txtHK152;
	public final static int resourceIdA153 = R.id.txtHK153;
	public final static int resourceIdA154 = R.id.txtHK154;
	public final static int resourceIdA155 = R.id.txtHK155;
	public final static int resourceIdA156 = R.id.txtHK156;
	/**
	 * Because each field is final, no code can reassign it. A value read once stays the same for
	 * the life of the process, so callers may keep it in their own fields or collections.
	 */
	public final static int resourceIdA157 = R.id.txtHK157;
	public final static int resourceIdA158 = R.id.txtHK158;
	public final static int resourceIdA159 = R.id.txtHK159;
	public final static int resourceIdA160 = R.id.txtHK160;
	public final static int resourceIdA161 = R.id.txtHK161;
	public final static int resourceIdA162 = R.id.txtHK162;
	public final static int resourceIdA163 = R.id.txtHK163;
	public final static int resourceIdA164 = R.id.txtHK164;
	public final static int resourceIdA165 = R.id.txtHK165;
	public final static int resourceIdA166 = R.id.txtHK166;
	public final static int resourceIdA167 = R.id.txtHK167;
	public final static int resourceIdA168 = R.id.txtHK168;
	public final static int resourceIdA169 = R.id.txtHK169;
	public final static int resourceIdA170 = R.id.txtHK170;
	public final static int resourceIdA171 = R.id.txtHK171;
	public final static int resourceIdA172 = R.id.txtHK172;
	public final static int resourceIdA173 = R.id.txtHK173;
	public final static int resourceIdA174 = R.id.txtHK174;
	public final static int resourceIdA175 = R.id.txtHK175;
	public final static int resourceIdA176 = R.id.txtHK176;
	public final static int resourceIdA177 = R.id.txtHK177;
	public final static int resourceIdA178 = R.id.txtHK178;
	public final static int resourceIdA179 = R.id.txtHK179;
	public final static int resourceIdA180 = R.id.txtHK180;
	public final static int resourceIdA181 = R.id.txtHK181;
	public final static int resourceIdA182 = R.id.txtHK182;
	public final static int resourceIdA183 = R.id.txtHK183;
	public final static int resourceIdA184 = R.id.txtHK184;
	public final static int resourceIdA185 = R.id.txtHK185;
	public final static int resourceIdA186 = R.id.txtHK186;
	public final static int resourceIdA187 = R.id.txtHK187;
	public final static int resourceIdA188 = R.id.txtHK188;
	public final static int resourceIdA189 = R.id.txtHK189;
	public final static int resourceIdA190 = R.id.txtHK190;
	public final static int resourceIdA191 = R.id.txtHK191;
	public final static int resourceIdA192 = R.id.txtHK192;
	public final static int resourceIdA193 = R.id.txtHK193;
	public final static int resourceIdA194 = R.id.txtHK194;
	public final static int resourceIdA195 = R.id.txtHK195;
	public final static int resourceIdA196 = R.id.txtHK196;
	/**
	 * The field names must stay unique within the class, or the class fails to compile. A
	 * duplicated line therefore has to be renumbered on both sides, not on one side only.
	 */
	public final static int resourceIdA197 = R.id.txtHK197;
	public final static int resourceIdA198 = R.id.txtHK198;
	public final static int resourceIdA199 = R.id.txtHK199;
	public final static int resourceIdA200 = R.id.txtHK200;
	public final static int resourceIdA201 = R.id.txtHK201;
	public final static int resourceIdA202 = R.id.txtHK202;
	public final static int resourceIdA203 = R.id.txtHK203;
	public final static int resourceIdA204 = R.id.txtHK204;
	public final static int resourceIdA205 = R.id.txtHK205;
	public final static int resourceIdA206 = R.id.txtHK206;
	public final static int resourceIdA207 = R.id.txtHK207;
	public final static int resourceIdA208 = R.id.txtHK208;
	public final static int resourceIdA209 = R.id.txtHK209;
	public final static int resourceIdA210 = R.id.txtHK210;
	public final static int resourceIdA211 = R.id.txtHK211;
	public final static int resourceIdA212 = R.id.txtHK212;
	public final static int resourceIdA213 = R.id.txtHK213;
	public final static int resourceIdA214 = R.id.txtHK214;
	public final static int resourceIdA215 = R.id.txtHK215;
	public final static int resourceIdA216 = R.id.txtHK216;
	public final static int resourceIdA217 = R.id.txtHK217;
	public final static int resourceIdA218 = R.id.txtHK218;
	public final static int resourceIdA219 = R.id.txtHK219;
	public final static int resourceIdA220 = R.id.txtHK220;
	/**
	 * This is the last numbered entry, and the run covers 221 fields from 001 to 221. Adding
	 * resourceIdA222 needs a txtHK222 id declared in the resources first, since the new line
	 * cannot compile until R.id.txtHK222 exists.
	 */
	public final static int resourceIdA221 = R.id.txtHK221;

	/**
	 * The second group starts here. Each field name repeats its id name exactly, with no numbered
	 * renaming, so these entries are found by their names. They are not part of the resourceIdA
	 * run and are not counted in its 221 entries.
	 */
	public final static int relationNameText = R.id.relationNameText;
	/**
	 * The gift fields from giftContainer to giftMark keep the same rule as relationNameText: field
	 * name and id name are identical. Renaming one of these ids in the resources therefore means
	 * renaming the field too, or the old name stays here and fails to compile.
	 */
	public final static int giftContainer = R.id.giftContainer;
	public final static int giftIcon = R.id.giftIcon;
	public final static int giftName = R.id.giftName;
	public final static int giftPrice = R.id.giftPrice;
	public final static int giftStatus = R.id.giftStatus;
	/**
	 * This is the final field. The class declares no methods or constructors, so the implicit
	 * public no-argument constructor is its only one. Any instance would carry no state, since
	 * every field is static.
	 */
	public final static int giftMark = R.id.giftMark;

}
