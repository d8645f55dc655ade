/*
 * Holds a flat table of int constants that other classes read by name, in two parts. The first
 * part assigns literal numbers, and most of its fields are named id_ followed by that same number
 * written in hexadecimal, so each name can be checked against its value. The second part, at the
 * end, copies values from the R.id and R.drawable classes, which it reaches by their full package
 * path, and gives each field the same name as the field it reads. Every field is public, static
 * and final, so each value is set once and read directly through the class name. There are no
 * methods and no changeable state.
 */
package app.ids3;

/**
 * The class is final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but no instance is needed because every member is static. Callers write
 * ResourceIds.name. Adding a field does not affect existing callers. Removing or renaming a field
 * breaks, at compile time, every class that refers to it by name.
 */
public final class ResourceIds {
  /**
   * Each field in this part has a literal initializer, so it is a compile-time constant. javac
   * copies the number into every class that reads it rather than loading it at run time, so
   * changing a number without recompiling those readers leaves them with the old value. Worked
   * check of the naming rule: 0x7f090000 is 2131296256, 0x6e is 110, and 2131296256 + 110 =
   * 2131296366, which is the value assigned here.
   */
  public static final int id_7f09006e = 2131296366;

  /**
   * Same check: 0x85 is 133, and 2131296256 + 133 = 2131296389, which matches the hex digits in
   * the name. If a number here is changed, the name must change with it. Otherwise the two
   * disagree, and a search by the hex form finds a field that no longer holds that value.
   */
  public static final int id_7f090085 = 2131296389;

  /**
   * This is one of the few fields in the literal part that does not follow the id_ plus hex
   * pattern, so its name carries no copy of its number. Its value, 2131296437, still falls between
   * its neighbours, 2131296389 above and 2131296443 below, so it belongs to the same numeric block
   * as they do.
   */
  public static final int pendingBean = 2131296437;

  /**
   * This field also sits outside the id_ pattern. Its value, 2131296439, is exactly 2 more than
   * pendingBean two fields up, so one number between them goes undeclared. Nothing in this class
   * links the two fields beyond that numeric order.
   */
  public static final int secondEncounterStarted = 2131296439;

  public static final int id_7f0900bb = 2131296443;

  public static final int id_7f0900be = 2131296446;

  /**
   * This is the third field in this part named without the id_ prefix. Its value, 2131296460, lies
   * between id_7f0900be (2131296446) and id_7f0900d0 (2131296464). Despite the capitalized name it
   * is an ordinary int field, read as ResourceIds.MentorLiveProgressController like any other.
   */
  public static final int MentorLiveProgressController = 2131296460;

  public static final int id_7f0900d0 = 2131296464;

  public static final int id_7f0900d4 = 2131296468;

  /**
   * Numbers in this stretch are sparse. id_7f0900d4, id_7f0900d6 and id_7f0900d8 step by 2
   * (2131296468, 2131296470, 2131296472), and the numbers in between are not declared. An
   * undeclared number simply has no name here, so code cannot obtain it from this class.
   */
  public static final int id_7f0900d6 = 2131296470;

  public static final int id_7f0900d8 = 2131296472;

  public static final int id_7f0900db = 2131296475;

  public static final int id_7f0900de = 2131296478;

  public static final int id_7f0900f1 = 2131296497;

  public static final int id_7f090106 = 2131296518;

  public static final int id_7f090110 = 2131296528;

  public static final int id_7f090112 = 2131296530;

  public static final int id_7f090126 = 2131296550;

  public static final int id_7f090128 = 2131296552;

  /**
   * id_7f09012a and id_7f09012b hold adjacent values, 2131296554 and 2131296555. The class does
   * not enforce any meaning for adjacency, and no code here derives one value from the other. Each
   * field must be read by its own name.
   */
  public static final int id_7f09012a = 2131296554;

  public static final int id_7f09012b = 2131296555;

  public static final int id_7f09014e = 2131296590;

  public static final int id_7f090151 = 2131296593;

  public static final int id_7f090169 = 2131296617;

  public static final int id_7f09016d = 2131296621;

  public static final int id_7f09016f = 2131296623;

  public static final int id_7f090171 = 2131296625;

  public static final int id_7f090176 = 2131296630;

  public static final int id_7f090177 = 2131296631;

  public static final int id_7f090178 = 2131296632;

  public static final int id_7f090179 = 2131296633;

  public static final int id_7f090187 = 2131296647;

  public static final int id_7f0901aa = 2131296682;

  public static final int id_7f0901ba = 2131296698;

  public static final int id_7f0901c7 = 2131296711;

  public static final int id_7f0901d4 = 2131296724;

  public static final int id_7f0901db = 2131296731;

  public static final int id_7f0901f4 = 2131296756;

  /**
   * Five consecutive values start here. id_7f0901f9 through id_7f0901fd cover 2131296761 to
   * 2131296765 with no gaps. A new field added inside such a run needs a number not already used;
   * otherwise two names would hold the same int and could not be told apart by value.
   */
  public static final int id_7f0901f9 = 2131296761;

  public static final int id_7f0901fa = 2131296762;

  public static final int id_7f0901fb = 2131296763;

  public static final int id_7f0901fc = 2131296764;

  public static final int id_7f0901fd = 2131296765;

  public static final int id_7f090253 = 2131296851;

  public static final int id_7f09025d = 2131296861;

  /**
   * A run from 0x7f09026a to 0x7f090274 begins here, but 0x7f09026e is absent. The values jump
   * from 2131296877 to 2131296879, skipping 2131296878, so a reader cannot assume every number
   * inside a run has a field.
   */
  public static final int id_7f09026a = 2131296874;

  public static final int id_7f09026b = 2131296875;

  public static final int id_7f09026c = 2131296876;

  public static final int id_7f09026d = 2131296877;

  public static final int id_7f09026f = 2131296879;

  public static final int id_7f090270 = 2131296880;

  public static final int id_7f090271 = 2131296881;

  public static final int id_7f090272 = 2131296882;

  public static final int id_7f090273 = 2131296883;

  public static final int id_7f090274 = 2131296884;

  public static final int id_7f090279 = 2131296889;

  public static final int id_7f090281 = 2131296897;

  public static final int id_7f090290 = 2131296912;

  public static final int id_7f090294 = 2131296916;

  public static final int id_7f0902af = 2131296943;

  public static final int id_7f0902c4 = 2131296964;

  public static final int id_7f0902c6 = 2131296966;

  public static final int id_7f0902c7 = 2131296967;

  public static final int id_7f0902c8 = 2131296968;

  public static final int id_7f0902ca = 2131296970;

  public static final int id_7f0902d1 = 2131296977;

  /**
   * Another unbroken block: id_7f0902f2 to id_7f0902f6 hold 2131297010 through 2131297014, five
   * values in a row. Their hex suffixes f2 to f6 rise by one in step with the decimal values.
   */
  public static final int id_7f0902f2 = 2131297010;

  public static final int id_7f0902f3 = 2131297011;

  public static final int id_7f0902f4 = 2131297012;

  public static final int id_7f0902f5 = 2131297013;

  public static final int id_7f0902f6 = 2131297014;

  public static final int id_7f09030f = 2131297039;

  public static final int id_7f090324 = 2131297060;

  public static final int id_7f090325 = 2131297061;

  /**
   * Six consecutive fields, id_7f090334 to id_7f090339, hold 2131297076 to 2131297081. The next
   * field, id_7f09033f, jumps to 2131297087, which is 0x33f minus 0x339 = 6 numbers later.
   */
  public static final int id_7f090334 = 2131297076;

  public static final int id_7f090335 = 2131297077;

  public static final int id_7f090336 = 2131297078;

  public static final int id_7f090337 = 2131297079;

  public static final int id_7f090338 = 2131297080;

  public static final int id_7f090339 = 2131297081;

  public static final int id_7f09033f = 2131297087;

  public static final int id_7f09034c = 2131297100;

  public static final int id_7f090358 = 2131297112;

  public static final int id_7f09035e = 2131297118;

  public static final int id_7f09035f = 2131297119;

  public static final int id_7f090361 = 2131297121;

  public static final int id_7f090367 = 2131297127;

  public static final int id_7f090368 = 2131297128;

  public static final int id_7f09036a = 2131297130;

  /**
   * Gaps can be large. After id_7f09036a (2131297130), the next field is id_7f0903bc (2131297212),
   * 82 numbers later. That equals 0x3bc minus 0x36a: 956 minus 874, or 0x52.
   */
  public static final int id_7f0903bc = 2131297212;

  public static final int id_7f0903ce = 2131297230;

  public static final int id_7f0903ea = 2131297258;

  public static final int id_7f0903fc = 2131297276;

  public static final int id_7f0903ff = 2131297279;

  public static final int id_7f09040a = 2131297290;

  public static final int id_7f090419 = 2131297305;

  public static final int id_7f09041c = 2131297308;

  public static final int id_7f09041d = 2131297309;

  public static final int id_7f09041e = 2131297310;

  public static final int id_7f090425 = 2131297317;

  public static final int id_7f090426 = 2131297318;

  public static final int id_7f090433 = 2131297331;

  public static final int id_7f090434 = 2131297332;

  public static final int id_7f090461 = 2131297377;

  public static final int id_7f090464 = 2131297380;

  public static final int id_7f09046f = 2131297391;

  public static final int id_7f090470 = 2131297392;

  public static final int id_7f090471 = 2131297393;

  public static final int id_7f090473 = 2131297395;

  public static final int id_7f090474 = 2131297396;

  public static final int id_7f09049c = 2131297436;

  public static final int id_7f09049f = 2131297439;

  public static final int id_7f0904de = 2131297502;

  /**
   * Another wide step: from id_7f0904de (2131297502) to this field (2131297648) is 146. That
   * matches the difference of the hex suffixes, 0x570 minus 0x4de = 1392 minus 1246.
   */
  public static final int id_7f090570 = 2131297648;

  public static final int id_7f090583 = 2131297667;

  public static final int id_7f090595 = 2131297685;

  public static final int id_7f09059a = 2131297690;

  public static final int id_7f09059c = 2131297692;

  public static final int id_7f0905ac = 2131297708;

  public static final int id_7f0905c7 = 2131297735;

  public static final int id_7f0905cb = 2131297739;

  public static final int id_7f0905e1 = 2131297761;

  /**
   * Six consecutive fields, id_7f0905f2 to id_7f0905f7, hold 2131297778 through 2131297783. The
   * run ends at f7, and the next field, id_7f0905fb, resumes at 2131297787 after skipping three
   * numbers.
   */
  public static final int id_7f0905f2 = 2131297778;

  public static final int id_7f0905f3 = 2131297779;

  public static final int id_7f0905f4 = 2131297780;

  public static final int id_7f0905f5 = 2131297781;

  public static final int id_7f0905f6 = 2131297782;

  public static final int id_7f0905f7 = 2131297783;

  public static final int id_7f0905fb = 2131297787;

  public static final int id_7f0905fc = 2131297788;

  public static final int id_7f0905fd = 2131297789;

  public static final int id_7f090601 = 2131297793;

  public static final int id_7f090602 = 2131297794;

  public static final int id_7f090604 = 2131297796;

  public static final int id_7f090605 = 2131297797;

  public static final int id_7f09060b = 2131297803;

  public static final int id_7f09060d = 2131297805;

  public static final int id_7f090614 = 2131297812;

  public static final int id_7f09061a = 2131297818;

  /**
   * This field jumps 211 past the previous one: 2131298029 minus 2131297818. That equals 0x6ed
   * minus 0x61a, that is, 1773 minus 1562, so the name still tracks the value across the gap.
   */
  public static final int id_7f0906ed = 2131298029;

  public static final int id_7f090716 = 2131298070;

  public static final int id_7f090718 = 2131298072;

  public static final int id_7f09071f = 2131298079;

  public static final int id_7f09074c = 2131298124;

  public static final int id_7f09074d = 2131298125;

  public static final int id_7f09074e = 2131298126;

  public static final int id_7f090751 = 2131298129;

  public static final int id_7f090752 = 2131298130;

  public static final int id_7f090755 = 2131298133;

  public static final int id_7f090756 = 2131298134;

  public static final int id_7f090759 = 2131298137;

  public static final int id_7f09075a = 2131298138;

  public static final int id_7f090765 = 2131298149;

  public static final int id_7f090766 = 2131298150;

  public static final int id_7f090767 = 2131298151;

  public static final int id_7f09076c = 2131298156;

  public static final int id_7f09076f = 2131298159;

  public static final int id_7f090770 = 2131298160;

  public static final int id_7f090771 = 2131298161;

  public static final int id_7f090772 = 2131298162;

  /**
   * Eight consecutive fields, id_7f09078c to id_7f090793, hold 2131298188 to 2131298195. This is
   * one of the denser stretches in the literal part.
   */
  public static final int id_7f09078c = 2131298188;

  public static final int id_7f09078d = 2131298189;

  public static final int id_7f09078e = 2131298190;

  public static final int id_7f09078f = 2131298191;

  public static final int id_7f090790 = 2131298192;

  public static final int id_7f090791 = 2131298193;

  public static final int id_7f090792 = 2131298194;

  public static final int id_7f090793 = 2131298195;

  public static final int id_7f090798 = 2131298200;

  public static final int id_7f090799 = 2131298201;

  public static final int id_7f09079a = 2131298202;

  public static final int id_7f0907a7 = 2131298215;

  public static final int id_7f0907a8 = 2131298216;

  public static final int id_7f0907ad = 2131298221;

  public static final int id_7f0907b3 = 2131298227;

  public static final int id_7f0907bd = 2131298237;

  public static final int id_7f0907c1 = 2131298241;

  public static final int id_7f0907cf = 2131298255;

  public static final int id_7f0907d0 = 2131298256;

  public static final int id_7f0907d2 = 2131298258;

  public static final int id_7f0907d7 = 2131298263;

  public static final int id_7f0907e9 = 2131298281;

  public static final int id_7f0907eb = 2131298283;

  public static final int id_7f0907ec = 2131298284;

  public static final int id_7f0907f6 = 2131298294;

  public static final int id_7f0907fa = 2131298298;

  public static final int id_7f0907fb = 2131298299;

  public static final int id_7f090805 = 2131298309;

  public static final int id_7f090815 = 2131298325;

  public static final int id_7f090816 = 2131298326;

  public static final int id_7f090817 = 2131298327;

  public static final int id_7f090818 = 2131298328;

  public static final int id_7f09082a = 2131298346;

  public static final int id_7f09082b = 2131298347;

  public static final int id_7f090832 = 2131298354;

  public static final int id_7f09084c = 2131298380;

  public static final int id_7f09084f = 2131298383;

  public static final int id_7f090850 = 2131298384;

  public static final int id_7f090858 = 2131298392;

  public static final int id_7f090861 = 2131298401;

  public static final int id_7f090862 = 2131298402;

  public static final int id_7f090864 = 2131298404;

  public static final int id_7f090866 = 2131298406;

  public static final int id_7f090867 = 2131298407;

  public static final int id_7f090868 = 2131298408;

  /**
   * id_7f090869, id_7f09086a and id_7f09086b hold 2131298409, 2131298410 and 2131298411. The hex
   * suffix moves from the digit 9 to the letters a and b while the decimal value just keeps adding
   * one.
   */
  public static final int id_7f090869 = 2131298409;

  public static final int id_7f09086a = 2131298410;

  public static final int id_7f09086b = 2131298411;

  public static final int id_7f09086d = 2131298413;

  public static final int id_7f090877 = 2131298423;

  public static final int id_7f090884 = 2131298436;

  public static final int id_7f090893 = 2131298451;

  public static final int id_7f0908a2 = 2131298466;

  public static final int id_7f0908af = 2131298479;

  public static final int id_7f0908b3 = 2131298483;

  public static final int id_7f0908b4 = 2131298484;

  public static final int id_7f0908bb = 2131298491;

  /**
   * Five consecutive fields, id_7f0908c0 to id_7f0908c4, hold 2131298496 to 2131298500. The
   * decimal value crosses 2131298500 without any change in the pattern of the hex name.
   */
  public static final int id_7f0908c0 = 2131298496;

  public static final int id_7f0908c1 = 2131298497;

  public static final int id_7f0908c2 = 2131298498;

  public static final int id_7f0908c3 = 2131298499;

  public static final int id_7f0908c4 = 2131298500;

  public static final int id_7f0908d2 = 2131298514;

  public static final int id_7f0908d3 = 2131298515;

  public static final int id_7f0908d5 = 2131298517;

  public static final int id_7f0908da = 2131298522;

  public static final int id_7f0908dc = 2131298524;

  public static final int id_7f0908dd = 2131298525;

  public static final int id_7f0908df = 2131298527;

  public static final int id_7f0908e0 = 2131298528;

  public static final int id_7f0908f8 = 2131298552;

  public static final int id_7f090913 = 2131298579;

  public static final int id_7f090915 = 2131298581;

  public static final int id_7f090917 = 2131298583;

  public static final int id_7f090929 = 2131298601;

  public static final int id_7f090932 = 2131298610;

  public static final int id_7f090933 = 2131298611;

  public static final int id_7f090935 = 2131298613;

  public static final int id_7f09093b = 2131298619;

  public static final int id_7f09093e = 2131298622;

  public static final int id_7f09094a = 2131298634;

  public static final int id_7f09097f = 2131298687;

  public static final int id_7f090981 = 2131298689;

  public static final int id_7f090987 = 2131298695;

  public static final int id_7f09098d = 2131298701;

  public static final int id_7f09098f = 2131298703;

  public static final int id_7f090996 = 2131298710;

  public static final int id_7f0909b6 = 2131298742;

  public static final int id_7f0909c3 = 2131298755;

  public static final int id_7f0909c4 = 2131298756;

  public static final int id_7f0909d4 = 2131298772;

  public static final int id_7f0909d6 = 2131298774;

  public static final int id_7f0909d7 = 2131298775;

  public static final int id_7f0909d8 = 2131298776;

  public static final int id_7f0909de = 2131298782;

  public static final int id_7f0909df = 2131298783;

  public static final int id_7f0909f6 = 2131298806;

  public static final int id_7f090a00 = 2131298816;

  public static final int id_7f090a08 = 2131298824;

  public static final int id_7f090a0e = 2131298830;

  public static final int id_7f090a11 = 2131298833;

  public static final int id_7f090a3b = 2131298875;

  public static final int id_7f090a48 = 2131298888;

  public static final int id_7f090a53 = 2131298899;

  public static final int id_7f090a54 = 2131298900;

  public static final int id_7f090a76 = 2131298934;

  public static final int id_7f090a96 = 2131298966;

  public static final int id_7f090a97 = 2131298967;

  public static final int id_7f090a98 = 2131298968;

  public static final int id_7f090aa7 = 2131298983;

  public static final int id_7f090aab = 2131298987;

  public static final int id_7f090aac = 2131298988;

  public static final int id_7f090aae = 2131298990;

  public static final int id_7f090abf = 2131299007;

  public static final int id_7f090ad5 = 2131299029;

  public static final int id_7f090ae5 = 2131299045;

  public static final int id_7f090af4 = 2131299060;

  /**
   * Four consecutive fields, id_7f090af8 to id_7f090afb, hold 2131299064 to 2131299067. Each sits
   * one above the last, with no gap.
   */
  public static final int id_7f090af8 = 2131299064;

  public static final int id_7f090af9 = 2131299065;

  public static final int id_7f090afa = 2131299066;

  public static final int id_7f090afb = 2131299067;

  public static final int id_7f090b06 = 2131299078;

  public static final int id_7f090b0b = 2131299083;

  public static final int id_7f090b25 = 2131299109;

  public static final int id_7f090b35 = 2131299125;

  public static final int id_7f090b38 = 2131299128;

  public static final int id_7f090b3f = 2131299135;

  public static final int id_7f090b6a = 2131299178;

  public static final int id_7f090bbd = 2131299261;

  public static final int id_7f090bbe = 2131299262;

  public static final int id_7f090bc1 = 2131299265;

  public static final int id_7f090bdc = 2131299292;

  public static final int id_7f090bdd = 2131299293;

  public static final int id_7f090bde = 2131299294;

  public static final int id_7f090bf9 = 2131299321;

  /**
   * id_7f090c05 to id_7f090c08 hold four consecutive values, 2131299333 to 2131299336. The next
   * field, id_7f090c0f, skips six numbers to 2131299343.
   */
  public static final int id_7f090c05 = 2131299333;

  public static final int id_7f090c06 = 2131299334;

  public static final int id_7f090c07 = 2131299335;

  public static final int id_7f090c08 = 2131299336;

  public static final int id_7f090c0f = 2131299343;

  public static final int id_7f090c10 = 2131299344;

  public static final int id_7f090c3a = 2131299386;

  public static final int id_7f090c40 = 2131299392;

  public static final int id_7f090c47 = 2131299399;

  public static final int id_7f090c48 = 2131299400;

  public static final int id_7f090c4a = 2131299402;

  public static final int id_7f090c50 = 2131299408;

  public static final int id_7f090c51 = 2131299409;

  public static final int id_7f090c52 = 2131299410;

  public static final int id_7f090c53 = 2131299411;

  public static final int id_7f090c68 = 2131299432;

  public static final int id_7f090c6a = 2131299434;

  public static final int id_7f090c6c = 2131299436;

  /**
   * In the run id_7f090ca4 to id_7f090ca9, the field for 0x7f090ca7 is absent. The values go
   * 2131299492, 2131299493, 2131299494, then 2131299496, 2131299497.
   */
  public static final int id_7f090ca4 = 2131299492;

  public static final int id_7f090ca5 = 2131299493;

  public static final int id_7f090ca6 = 2131299494;

  public static final int id_7f090ca8 = 2131299496;

  public static final int id_7f090ca9 = 2131299497;

  public static final int id_7f090cb6 = 2131299510;

  public static final int id_7f090cd3 = 2131299539;

  public static final int id_7f090cd5 = 2131299541;

  public static final int id_7f090cd7 = 2131299543;

  public static final int id_7f090ced = 2131299565;

  public static final int id_7f090cee = 2131299566;

  public static final int id_7f090cf0 = 2131299568;

  public static final int id_7f090cf5 = 2131299573;

  public static final int id_7f090cf6 = 2131299574;

  public static final int id_7f090cf8 = 2131299576;

  public static final int id_7f090d0a = 2131299594;

  public static final int id_7f090d1d = 2131299613;

  public static final int id_7f090d29 = 2131299625;

  public static final int id_7f090d4b = 2131299659;

  public static final int id_7f090d4c = 2131299660;

  public static final int id_7f090d4d = 2131299661;

  public static final int id_7f090d4e = 2131299662;

  public static final int id_7f090d51 = 2131299665;

  public static final int id_7f090d5c = 2131299676;

  public static final int id_7f090d62 = 2131299682;

  public static final int id_7f090d65 = 2131299685;

  public static final int id_7f090d66 = 2131299686;

  public static final int id_7f090d6a = 2131299690;

  public static final int id_7f090d72 = 2131299698;

  /**
   * Six consecutive fields, id_7f090d75 to id_7f090d7a, hold 2131299701 to 2131299706. The next
   * field, id_7f090dbb at 2131299771, follows 65 numbers later, which is 0xdbb minus 0xd7a, or
   * 0x41.
   */
  public static final int id_7f090d75 = 2131299701;

  public static final int id_7f090d76 = 2131299702;

  public static final int id_7f090d77 = 2131299703;

  public static final int id_7f090d78 = 2131299704;

  public static final int id_7f090d79 = 2131299705;

  public static final int id_7f090d7a = 2131299706;

  public static final int id_7f090dbb = 2131299771;

  public static final int id_7f090dbe = 2131299774;

  public static final int id_7f090dbf = 2131299775;

  public static final int id_7f090e0c = 2131299852;

  public static final int id_7f090e1b = 2131299867;

  public static final int id_7f090e1c = 2131299868;

  public static final int id_7f090e36 = 2131299894;

  public static final int id_7f090e37 = 2131299895;

  public static final int id_7f090e49 = 2131299913;

  public static final int id_7f090e4a = 2131299914;

  public static final int id_7f090e72 = 2131299954;

  public static final int id_7f090e87 = 2131299975;

  public static final int id_7f090e91 = 2131299985;

  public static final int id_7f090e92 = 2131299986;

  /**
   * Four consecutive fields, id_7f090ea5 to id_7f090ea8, hold 2131300005 to 2131300008. Here the
   * decimal value crosses 2131300000 while the hex suffix stays within the 0xe00 block.
   */
  public static final int id_7f090ea5 = 2131300005;

  public static final int id_7f090ea6 = 2131300006;

  public static final int id_7f090ea7 = 2131300007;

  public static final int id_7f090ea8 = 2131300008;

  public static final int id_7f090eae = 2131300014;

  public static final int id_7f090eb6 = 2131300022;

  public static final int id_7f090ecb = 2131300043;

  public static final int id_7f090ed5 = 2131300053;

  public static final int id_7f090ed7 = 2131300055;

  public static final int id_7f090f03 = 2131300099;

  public static final int id_7f090f14 = 2131300116;

  public static final int id_7f090f1d = 2131300125;

  public static final int id_7f090f2c = 2131300140;

  public static final int id_7f090f2e = 2131300142;

  public static final int id_7f090f2f = 2131300143;

  public static final int id_7f090f3d = 2131300157;

  public static final int id_7f090f3e = 2131300158;

  public static final int id_7f090f40 = 2131300160;

  public static final int id_7f090f4d = 2131300173;

  public static final int id_7f090f85 = 2131300229;

  public static final int id_7f090fa8 = 2131300264;

  public static final int id_7f090fa9 = 2131300265;

  public static final int id_7f090fbc = 2131300284;

  /**
   * A run of 26 unbroken fields begins here. id_7f090fc7 through id_7f090fe0 hold 2131300295 to
   * 2131300320: 0xfe0 minus 0xfc7 is 25, and 25 + 1 gives 26 fields, each one above the last.
   */
  public static final int id_7f090fc7 = 2131300295;

  public static final int id_7f090fc8 = 2131300296;

  public static final int id_7f090fc9 = 2131300297;

  public static final int id_7f090fca = 2131300298;

  public static final int id_7f090fcb = 2131300299;

  public static final int id_7f090fcc = 2131300300;

  public static final int id_7f090fcd = 2131300301;

  public static final int id_7f090fce = 2131300302;

  public static final int id_7f090fcf = 2131300303;

  public static final int id_7f090fd0 = 2131300304;

  public static final int id_7f090fd1 = 2131300305;

  public static final int id_7f090fd2 = 2131300306;

  public static final int id_7f090fd3 = 2131300307;

  public static final int id_7f090fd4 = 2131300308;

  public static final int id_7f090fd5 = 2131300309;

  public static final int id_7f090fd6 = 2131300310;

  public static final int id_7f090fd7 = 2131300311;

  public static final int id_7f090fd8 = 2131300312;

  public static final int id_7f090fd9 = 2131300313;

  public static final int id_7f090fda = 2131300314;

  public static final int id_7f090fdb = 2131300315;

  public static final int id_7f090fdc = 2131300316;

  public static final int id_7f090fdd = 2131300317;

  public static final int id_7f090fde = 2131300318;

  public static final int id_7f090fdf = 2131300319;

  public static final int id_7f090fe0 = 2131300320;

  public static final int id_7f090ffa = 2131300346;

  public static final int id_7f090ffd = 2131300349;

  public static final int id_7f090ffe = 2131300350;

  /**
   * At this point the hex suffix rolls from 0x7f090fff to 0x7f091000, while the decimal value just
   * steps from 2131300351 to 2131300352. Both names stay eight hex digits long, so the naming
   * pattern is unbroken.
   */
  public static final int id_7f090fff = 2131300351;

  public static final int id_7f091000 = 2131300352;

  public static final int id_7f091001 = 2131300353;

  public static final int id_7f091004 = 2131300356;

  public static final int id_7f091005 = 2131300357;

  public static final int id_7f091006 = 2131300358;

  public static final int id_7f091007 = 2131300359;

  public static final int id_7f091008 = 2131300360;

  /**
   * The field for 0x7f091009 is absent, and a new run starts here. Nine fields, id_7f09100a to
   * id_7f091012, hold 2131300362 to 2131300370 in order.
   */
  public static final int id_7f09100a = 2131300362;

  public static final int id_7f09100b = 2131300363;

  public static final int id_7f09100c = 2131300364;

  public static final int id_7f09100d = 2131300365;

  public static final int id_7f09100e = 2131300366;

  public static final int id_7f09100f = 2131300367;

  public static final int id_7f091010 = 2131300368;

  public static final int id_7f091011 = 2131300369;

  public static final int id_7f091012 = 2131300370;

  public static final int id_7f091016 = 2131300374;

  public static final int id_7f091018 = 2131300376;

  public static final int id_7f09101c = 2131300380;

  public static final int id_7f09101d = 2131300381;

  public static final int id_7f09101e = 2131300382;

  public static final int id_7f09101f = 2131300383;

  public static final int id_7f091021 = 2131300385;

  public static final int id_7f09102f = 2131300399;

  public static final int id_7f091030 = 2131300400;

  /**
   * This field jumps 119 past the previous one: 2131300519 minus 2131300400. That equals 0x10a7
   * minus 0x1030, that is, 4263 minus 4144.
   */
  public static final int id_7f0910a7 = 2131300519;

  public static final int id_7f0910b6 = 2131300534;

  public static final int id_7f0910b7 = 2131300535;

  public static final int id_7f0910d5 = 2131300565;

  public static final int id_7f0910d7 = 2131300567;

  public static final int id_7f091127 = 2131300647;

  public static final int id_7f091128 = 2131300648;

  public static final int id_7f091129 = 2131300649;

  public static final int id_7f091131 = 2131300657;

  public static final int id_7f091135 = 2131300661;

  public static final int id_7f09114a = 2131300682;

  public static final int id_7f091163 = 2131300707;

  public static final int id_7f09117e = 2131300734;

  public static final int id_7f09118c = 2131300748;

  public static final int id_7f09118d = 2131300749;

  public static final int id_7f09118e = 2131300750;

  public static final int id_7f091191 = 2131300753;

  public static final int id_7f09119b = 2131300763;

  public static final int id_7f09119c = 2131300764;

  /**
   * In the group id_7f0911a5 to id_7f0911a9, the field for 0x7f0911a7 is absent. The values are
   * 2131300773, 2131300774, 2131300776 and 2131300777.
   */
  public static final int id_7f0911a5 = 2131300773;

  public static final int id_7f0911a6 = 2131300774;

  public static final int id_7f0911a8 = 2131300776;

  public static final int id_7f0911a9 = 2131300777;

  public static final int id_7f0911b2 = 2131300786;

  public static final int id_7f0911b3 = 2131300787;

  public static final int id_7f0911b4 = 2131300788;

  public static final int id_7f0911eb = 2131300843;

  public static final int id_7f0911ec = 2131300844;

  /**
   * Four consecutive fields, id_7f0911fd to id_7f091200, hold 2131300861 to 2131300864. The hex
   * suffix crosses from 11ff to 1200 inside the run.
   */
  public static final int id_7f0911fd = 2131300861;

  public static final int id_7f0911fe = 2131300862;

  public static final int id_7f0911ff = 2131300863;

  public static final int id_7f091200 = 2131300864;

  public static final int id_7f091204 = 2131300868;

  public static final int id_7f091205 = 2131300869;

  public static final int id_7f09120c = 2131300876;

  public static final int id_7f09121b = 2131300891;

  public static final int id_7f091250 = 2131300944;

  public static final int id_7f091251 = 2131300945;

  public static final int id_7f09125e = 2131300958;

  public static final int id_7f09125f = 2131300959;

  public static final int id_7f09126b = 2131300971;

  public static final int id_7f09126d = 2131300973;

  public static final int id_7f091278 = 2131300984;

  /**
   * Five consecutive fields, id_7f091288 to id_7f09128c, hold 2131301000 to 2131301004. The round
   * decimal value at the start has no special role in this class; it is just the number the hex
   * suffix yields.
   */
  public static final int id_7f091288 = 2131301000;

  public static final int id_7f091289 = 2131301001;

  public static final int id_7f09128a = 2131301002;

  public static final int id_7f09128b = 2131301003;

  public static final int id_7f09128c = 2131301004;

  public static final int id_7f091298 = 2131301016;

  public static final int id_7f091299 = 2131301017;

  public static final int id_7f09129c = 2131301020;

  public static final int id_7f0912a1 = 2131301025;

  public static final int id_7f0912a5 = 2131301029;

  public static final int id_7f0912ba = 2131301050;

  public static final int id_7f0912df = 2131301087;

  public static final int id_7f0912f2 = 2131301106;

  public static final int id_7f0912f3 = 2131301107;

  public static final int id_7f091354 = 2131301204;

  public static final int id_7f091385 = 2131301253;

  public static final int id_7f09138f = 2131301263;

  public static final int id_7f091393 = 2131301267;

  public static final int id_7f09139f = 2131301279;

  public static final int id_7f0913a3 = 2131301283;

  public static final int id_7f0913a8 = 2131301288;

  public static final int id_7f0913b2 = 2131301298;

  public static final int id_7f0913b5 = 2131301301;

  public static final int id_7f0913b7 = 2131301303;

  public static final int id_7f0913b9 = 2131301305;

  public static final int id_7f0913be = 2131301310;

  public static final int id_7f0913c5 = 2131301317;

  public static final int id_7f0913cd = 2131301325;

  public static final int id_7f0913e0 = 2131301344;

  public static final int id_7f0913e6 = 2131301350;

  public static final int id_7f0913f0 = 2131301360;

  public static final int id_7f091419 = 2131301401;

  public static final int id_7f09141b = 2131301403;

  public static final int id_7f091424 = 2131301412;

  public static final int id_7f091425 = 2131301413;

  public static final int id_7f091429 = 2131301417;

  public static final int id_7f09143d = 2131301437;

  public static final int id_7f091444 = 2131301444;

  public static final int id_7f091445 = 2131301445;

  public static final int id_7f091446 = 2131301446;

  public static final int id_7f091448 = 2131301448;

  public static final int id_7f091449 = 2131301449;

  public static final int id_7f09145a = 2131301466;

  public static final int id_7f09145d = 2131301469;

  public static final int id_7f091466 = 2131301478;

  public static final int id_7f091469 = 2131301481;

  public static final int id_7f09146d = 2131301485;

  public static final int id_7f091475 = 2131301493;

  public static final int id_7f091476 = 2131301494;

  public static final int id_7f091483 = 2131301507;

  /**
   * This field jumps 205 past the previous one: 2131301712 minus 2131301507. That equals 0x1550
   * minus 0x1483, that is, 5456 minus 5251.
   */
  public static final int id_7f091550 = 2131301712;

  public static final int id_7f091555 = 2131301717;

  public static final int id_7f09155d = 2131301725;

  public static final int id_7f09156e = 2131301742;

  public static final int id_7f091582 = 2131301762;

  public static final int id_7f0915d2 = 2131301842;

  public static final int id_7f0915e3 = 2131301859;

  public static final int id_7f0915e8 = 2131301864;

  public static final int id_7f0915e9 = 2131301865;

  public static final int id_7f0915ea = 2131301866;

  public static final int id_7f0915eb = 2131301867;

  public static final int id_7f091603 = 2131301891;

  public static final int id_7f091604 = 2131301892;

  public static final int id_7f091607 = 2131301895;

  public static final int id_7f091609 = 2131301897;

  public static final int id_7f091621 = 2131301921;

  public static final int id_7f091625 = 2131301925;

  public static final int id_7f09162a = 2131301930;

  public static final int id_7f09162b = 2131301931;

  public static final int id_7f091632 = 2131301938;

  public static final int id_7f09163b = 2131301947;

  public static final int id_7f09163d = 2131301949;

  /**
   * Seven consecutive fields, id_7f09164b to id_7f091651, hold 2131301963 to 2131301969. They are
   * followed by id_7f09165c to id_7f09165e, a second short run after a gap of ten numbers.
   */
  public static final int id_7f09164b = 2131301963;

  public static final int id_7f09164c = 2131301964;

  public static final int id_7f09164d = 2131301965;

  public static final int id_7f09164e = 2131301966;

  public static final int id_7f09164f = 2131301967;

  public static final int id_7f091650 = 2131301968;

  public static final int id_7f091651 = 2131301969;

  public static final int id_7f09165c = 2131301980;

  public static final int id_7f09165d = 2131301981;

  public static final int id_7f09165e = 2131301982;

  public static final int id_7f091661 = 2131301985;

  public static final int id_7f091678 = 2131302008;

  public static final int id_7f091685 = 2131302021;

  public static final int id_7f091686 = 2131302022;

  public static final int id_7f091687 = 2131302023;

  public static final int id_7f091688 = 2131302024;

  public static final int id_7f091696 = 2131302038;

  public static final int id_7f0916c1 = 2131302081;

  public static final int id_7f0916c2 = 2131302082;

  public static final int id_7f0916c6 = 2131302086;

  public static final int id_7f0916c7 = 2131302087;

  public static final int id_7f0916d9 = 2131302105;

  public static final int id_7f0916db = 2131302107;

  public static final int id_7f0916eb = 2131302123;

  public static final int id_7f0916ed = 2131302125;

  public static final int id_7f0916f8 = 2131302136;

  public static final int id_7f0916fb = 2131302139;

  /**
   * This field jumps 135 past the previous one: 2131302274 minus 2131302139. That equals 0x1782
   * minus 0x16fb, that is, 6018 minus 5883.
   */
  public static final int id_7f091782 = 2131302274;

  public static final int id_7f091784 = 2131302276;

  public static final int id_7f091785 = 2131302277;

  public static final int id_7f091786 = 2131302278;

  public static final int id_7f091787 = 2131302279;

  public static final int id_7f09178a = 2131302282;

  public static final int id_7f091797 = 2131302295;

  public static final int id_7f09179e = 2131302302;

  public static final int id_7f09179f = 2131302303;

  public static final int id_7f0917a1 = 2131302305;

  public static final int id_7f0917a3 = 2131302307;

  public static final int id_7f0917b6 = 2131302326;

  public static final int id_7f0917bc = 2131302332;

  public static final int id_7f0917d3 = 2131302355;

  public static final int id_7f0917d5 = 2131302357;

  public static final int id_7f0917de = 2131302366;

  public static final int id_7f0917ea = 2131302378;

  public static final int id_7f09181c = 2131302428;

  public static final int id_7f09181d = 2131302429;

  public static final int id_7f09182f = 2131302447;

  public static final int id_7f091835 = 2131302453;

  public static final int id_7f091841 = 2131302465;

  public static final int id_7f091843 = 2131302467;

  public static final int id_7f09184c = 2131302476;

  public static final int id_7f09184d = 2131302477;

  public static final int id_7f09184f = 2131302479;

  public static final int id_7f0918af = 2131302575;

  public static final int id_7f0918c5 = 2131302597;

  public static final int id_7f0918cd = 2131302605;

  public static final int id_7f0918ce = 2131302606;

  public static final int id_7f0918cf = 2131302607;

  public static final int id_7f0918dd = 2131302621;

  public static final int id_7f0918ec = 2131302636;

  public static final int id_7f0918f3 = 2131302643;

  public static final int id_7f0918f7 = 2131302647;

  public static final int id_7f0918fb = 2131302651;

  public static final int id_7f0918fd = 2131302653;

  /**
   * This stretch runs from 2131302706 to 2131302723 but skips 2131302707, 2131302714 and
   * 2131302722. There are no fields for 0x7f091933, 0x7f09193a or 0x7f091942.
   */
  public static final int id_7f091932 = 2131302706;

  public static final int id_7f091934 = 2131302708;

  public static final int id_7f091935 = 2131302709;

  public static final int id_7f091936 = 2131302710;

  public static final int id_7f091937 = 2131302711;

  public static final int id_7f091938 = 2131302712;

  public static final int id_7f091939 = 2131302713;

  public static final int id_7f09193b = 2131302715;

  public static final int id_7f09193c = 2131302716;

  public static final int id_7f09193d = 2131302717;

  public static final int id_7f09193e = 2131302718;

  public static final int id_7f09193f = 2131302719;

  public static final int id_7f091940 = 2131302720;

  public static final int id_7f091941 = 2131302721;

  public static final int id_7f091943 = 2131302723;

  public static final int id_7f09195a = 2131302746;

  public static final int id_7f091961 = 2131302753;

  public static final int id_7f091962 = 2131302754;

  public static final int id_7f091963 = 2131302755;

  public static final int id_7f091966 = 2131302758;

  /**
   * Two runs sit close together here. id_7f091973 to id_7f091977 hold 2131302771 to 2131302775,
   * and after a gap, id_7f09197d to id_7f091982 hold 2131302781 to 2131302786.
   */
  public static final int id_7f091973 = 2131302771;

  public static final int id_7f091974 = 2131302772;

  public static final int id_7f091975 = 2131302773;

  public static final int id_7f091976 = 2131302774;

  public static final int id_7f091977 = 2131302775;

  public static final int id_7f09197d = 2131302781;

  public static final int id_7f09197e = 2131302782;

  public static final int id_7f09197f = 2131302783;

  public static final int id_7f091980 = 2131302784;

  public static final int id_7f091981 = 2131302785;

  public static final int id_7f091982 = 2131302786;

  public static final int id_7f091984 = 2131302788;

  public static final int id_7f091987 = 2131302791;

  public static final int id_7f091990 = 2131302800;

  public static final int id_7f091998 = 2131302808;

  public static final int id_7f0919a3 = 2131302819;

  public static final int id_7f0919e9 = 2131302889;

  public static final int id_7f0919f3 = 2131302899;

  public static final int id_7f0919f7 = 2131302903;

  public static final int id_7f0919fb = 2131302907;

  public static final int id_7f091a09 = 2131302921;

  public static final int id_7f091a1d = 2131302941;

  /**
   * Eleven consecutive fields, id_7f091a3b to id_7f091a45, hold 2131302971 to 2131302981. 0x1a45
   * minus 0x1a3b is 10, so 10 + 1 gives the eleven fields.
   */
  public static final int id_7f091a3b = 2131302971;

  public static final int id_7f091a3c = 2131302972;

  public static final int id_7f091a3d = 2131302973;

  public static final int id_7f091a3e = 2131302974;

  public static final int id_7f091a3f = 2131302975;

  public static final int id_7f091a40 = 2131302976;

  public static final int id_7f091a41 = 2131302977;

  public static final int id_7f091a42 = 2131302978;

  public static final int id_7f091a43 = 2131302979;

  public static final int id_7f091a44 = 2131302980;

  public static final int id_7f091a45 = 2131302981;

  public static final int id_7f091a4e = 2131302990;

  public static final int id_7f091a56 = 2131302998;

  public static final int id_7f091a58 = 2131303000;

  public static final int id_7f091a61 = 2131303009;

  public static final int id_7f091aa5 = 2131303077;

  public static final int id_7f091aa7 = 2131303079;

  public static final int id_7f091aab = 2131303083;

  public static final int id_7f091ab2 = 2131303090;

  public static final int id_7f091ab3 = 2131303091;

  public static final int id_7f091ae6 = 2131303142;

  public static final int id_7f091af0 = 2131303152;

  public static final int id_7f091b15 = 2131303189;

  public static final int id_7f091b32 = 2131303218;

  public static final int id_7f091b33 = 2131303219;

  public static final int id_7f091b41 = 2131303233;

  public static final int id_7f091b5e = 2131303262;

  public static final int id_7f091b63 = 2131303267;

  public static final int id_7f091b66 = 2131303270;

  public static final int id_7f091b67 = 2131303271;

  public static final int id_7f091b68 = 2131303272;

  /**
   * This field jumps 241 past the previous one: 2131303513 minus 2131303272. That equals 0x1c59
   * minus 0x1b68, that is, 7257 minus 7016.
   */
  public static final int id_7f091c59 = 2131303513;

  public static final int id_7f091c60 = 2131303520;

  public static final int id_7f091c73 = 2131303539;

  public static final int id_7f091c81 = 2131303553;

  public static final int id_7f091c82 = 2131303554;

  public static final int id_7f091c83 = 2131303555;

  /**
   * Several short runs are broken by gaps here. 0x7f091cae, 0x7f091cb4 and 0x7f091cb6 to
   * 0x7f091cb8 have no field, so the values go 2131303597, then 2131303599 to 2131303603,
   * 2131303605, and 2131303609 to 2131303612.
   */
  public static final int id_7f091cad = 2131303597;

  public static final int id_7f091caf = 2131303599;

  public static final int id_7f091cb0 = 2131303600;

  public static final int id_7f091cb1 = 2131303601;

  public static final int id_7f091cb2 = 2131303602;

  public static final int id_7f091cb3 = 2131303603;

  public static final int id_7f091cb5 = 2131303605;

  public static final int id_7f091cb9 = 2131303609;

  public static final int id_7f091cba = 2131303610;

  public static final int id_7f091cbb = 2131303611;

  public static final int id_7f091cbc = 2131303612;

  public static final int id_7f091ccc = 2131303628;

  public static final int id_7f091ccd = 2131303629;

  public static final int id_7f091cdb = 2131303643;

  public static final int id_7f091cee = 2131303662;

  public static final int id_7f091d49 = 2131303753;

  public static final int id_7f091d4d = 2131303757;

  public static final int id_7f091d4f = 2131303759;

  public static final int id_7f091d50 = 2131303760;

  public static final int id_7f091d5a = 2131303770;

  public static final int id_7f091d5b = 2131303771;

  public static final int id_7f091d5c = 2131303772;

  public static final int id_7f091d6a = 2131303786;

  public static final int id_7f091d80 = 2131303808;

  public static final int id_7f091d83 = 2131303811;

  public static final int id_7f091d87 = 2131303815;

  public static final int id_7f091d89 = 2131303817;

  public static final int id_7f091d8a = 2131303818;

  public static final int id_7f091d8b = 2131303819;

  public static final int id_7f091d93 = 2131303827;

  public static final int id_7f091d9b = 2131303835;

  public static final int id_7f091d9f = 2131303839;

  public static final int id_7f091da7 = 2131303847;

  public static final int id_7f091da9 = 2131303849;

  public static final int id_7f091db0 = 2131303856;

  public static final int id_7f091db3 = 2131303859;

  public static final int id_7f091db4 = 2131303860;

  public static final int id_7f091db5 = 2131303861;

  public static final int id_7f091db6 = 2131303862;

  public static final int id_7f091dc0 = 2131303872;

  public static final int id_7f091dc3 = 2131303875;

  public static final int id_7f091dcf = 2131303887;

  public static final int id_7f091ded = 2131303917;

  public static final int id_7f091df6 = 2131303926;

  public static final int id_7f091df8 = 2131303928;

  public static final int id_7f091e02 = 2131303938;

  /**
   * This is the last literal field; its value, 2131303939, is 0x7f090000 + 0x1e03 = 2131296256 +
   * 7683. Every literal here has a top byte of 0x7f, below 0x80, so each is a positive int. The
   * largest, 2131303939, is 16179708 short of Integer.MAX_VALUE, 2147483647, so none overflows.
   */
  public static final int id_7f091e03 = 2131303939;
    /**
     * Unlike the literal part, each value from here on is read from the R.id or R.drawable class,
     * named by its full package path. No import is needed, but that class must be on the compile
     * classpath. Whether javac treats these fields as compile-time constants depends on how R
     * declares its fields. If they are not constants, ResourceIds assigns them once, in textual
     * order, when the class is first initialized.
     */
    public static final int momentVideoView = com.mltech.cyrerex.R.id.momentVideoView;
    /**
     * Each field in this part has exactly the same name as the R field it reads. A search for
     * either name therefore finds the other, and renaming one side without the other breaks
     * compilation here rather than at run time.
     */
    public static final int game_list_recycler = com.mltech.cyrerex.R.id.game_list_recycler;
    public static final int tip_text_1 = com.mltech.cyrerex.R.id.tip_text_1;
    public static final int tip_text_2 = com.mltech.cyrerex.R.id.tip_text_2;
    public static final int confirm_btn = com.mltech.cyrerex.R.id.confirm_btn;
    public static final int tv_tab_title = com.mltech.cyrerex.R.id.tv_tab_title;
    /**
     * This group reads R.id fields whose names share the bosom, cp and friend tokens. Code that
     * uses ResourceIds.fl_bosom_bg gets the same int as R.id.fl_bosom_bg, with no change to the
     * value.
     */
    public static final int fl_bosom_bg = com.mltech.cyrerex.R.id.fl_bosom_bg;
    public static final int iv_bosom_avatar = com.mltech.cyrerex.R.id.iv_bosom_avatar;
    public static final int iv_keepsake_effect = com.mltech.cyrerex.R.id.iv_keepsake_effect;
    public static final int svga_keepsake_effect = com.mltech.cyrerex.R.id.svga_keepsake_effect;
    public static final int iv_bosom_no_cp = com.mltech.cyrerex.R.id.iv_bosom_no_cp;
    public static final int tv_bosom_nickname = com.mltech.cyrerex.R.id.tv_bosom_nickname;
    public static final int tv_bosom_days = com.mltech.cyrerex.R.id.tv_bosom_days;
    public static final int iv_cert_auth = com.mltech.cyrerex.R.id.iv_cert_auth;
    public static final int tv_friend_grade = com.mltech.cyrerex.R.id.tv_friend_grade;
    public static final int fl_add_friend = com.mltech.cyrerex.R.id.fl_add_friend;
    public static final int iv_official_cp = com.mltech.cyrerex.R.id.iv_official_cp;
    public static final int iv_cp_bg = com.mltech.cyrerex.R.id.iv_cp_bg;
    public static final int iv_self_avatar = com.mltech.cyrerex.R.id.iv_self_avatar;
    public static final int fl_friend_cp = com.mltech.cyrerex.R.id.fl_friend_cp;
    public static final int iv_cp_bosom_friend = com.mltech.cyrerex.R.id.iv_cp_bosom_friend;
    public static final int fl_partner_avatar = com.mltech.cyrerex.R.id.fl_partner_avatar;
    public static final int iv_friend_cp_add = com.mltech.cyrerex.R.id.iv_friend_cp_add;
    public static final int tv_together_day = com.mltech.cyrerex.R.id.tv_together_day;
    public static final int tv_together_day_start = com.mltech.cyrerex.R.id.tv_together_day_start;
    public static final int tv_together_day_end = com.mltech.cyrerex.R.id.tv_together_day_end;
    public static final int svga_cp_bg = com.mltech.cyrerex.R.id.svga_cp_bg;
    public static final int iv_level = com.mltech.cyrerex.R.id.iv_level;
    public static final int iv_heart_bg = com.mltech.cyrerex.R.id.iv_heart_bg;
    public static final int tv_name_me = com.mltech.cyrerex.R.id.tv_name_me;
    public static final int tv_partner_name = com.mltech.cyrerex.R.id.tv_partner_name;
    public static final int tv_cp_relation_wall_enter = com.mltech.cyrerex.R.id.tv_cp_relation_wall_enter;
    public static final int tv_intimate_guide = com.mltech.cyrerex.R.id.tv_intimate_guide;
    /**
     * These five fields mirror R.id names carrying the fire and unlock tokens. Like the others,
     * each is a direct copy of one R.id field.
     */
    public static final int ll_fire_streak = com.mltech.cyrerex.R.id.ll_fire_streak;
    public static final int iv_fire_icon = com.mltech.cyrerex.R.id.iv_fire_icon;
    public static final int tv_fire_days = com.mltech.cyrerex.R.id.tv_fire_days;
    public static final int tv_fire_unit = com.mltech.cyrerex.R.id.tv_fire_unit;
    public static final int tv_unlock_money = com.mltech.cyrerex.R.id.tv_unlock_money;
    /**
     * This field and the next read from R.drawable rather than R.id, so they hold drawable
     * resource ints, not view ids. Keep them paired with their R.drawable sources if those are
     * renamed.
     */
    public static final int iv_freeze_icon = com.mltech.cyrerex.R.drawable.iv_freeze_icon;
    public static final int iv_freeze_badge = com.mltech.cyrerex.R.drawable.iv_freeze_badge;
    /**
     * The copies return to R.id from this field on. view_freeze_mask and the fields after it read
     * view ids again.
     */
    public static final int view_freeze_mask = com.mltech.cyrerex.R.id.view_freeze_mask;
    public static final int topicContainer = com.mltech.cyrerex.R.id.topicContainer;
    public static final int moreView = com.mltech.cyrerex.R.id.moreView;
    public static final int noMoreText = com.mltech.cyrerex.R.id.noMoreText;
    public static final int commentBackground = com.mltech.cyrerex.R.id.commentBackground;
    /**
     * This group mirrors R.id names with request, nickname, agree, reject and intimacy tokens.
     * Each field is still one int copied from the matching R.id field.
     */
    public static final int rl_request = com.mltech.cyrerex.R.id.rl_request;
    public static final int iv_avatar = com.mltech.cyrerex.R.id.iv_avatar;
    public static final int tv_nickname = com.mltech.cyrerex.R.id.tv_nickname;
    public static final int tv_request_desc = com.mltech.cyrerex.R.id.tv_request_desc;
    public static final int tv_intimacy_type = com.mltech.cyrerex.R.id.tv_intimacy_type;
    public static final int tv_time = com.mltech.cyrerex.R.id.tv_time;
    public static final int tv_agree = com.mltech.cyrerex.R.id.tv_agree;
    public static final int tv_reject = com.mltech.cyrerex.R.id.tv_reject;
    public static final int tv_status = com.mltech.cyrerex.R.id.tv_status;
    public static final int tv_intimacy_score = com.mltech.cyrerex.R.id.tv_intimacy_score;
    public static final int tv_bind_relation = com.mltech.cyrerex.R.id.tv_bind_relation;
    public static final int tabLayout = com.mltech.cyrerex.R.id.tabLayout;
    public static final int tabTitle = com.mltech.cyrerex.R.id.tabTitle;
    public static final int cancelView = com.mltech.cyrerex.R.id.cancelView;
    public static final int avatarView = com.mltech.cyrerex.R.id.avatarView;
    public static final int extraIcon = com.mltech.cyrerex.R.id.extraIcon;
    public static final int subtitleText = com.mltech.cyrerex.R.id.subtitleText;
    public static final int applyButton = com.mltech.cyrerex.R.id.applyButton;
    public static final int tipView = com.mltech.cyrerex.R.id.tipView;
    public static final int recyclerView = com.mltech.cyrerex.R.id.recyclerView;
    public static final int moreLayout = com.mltech.cyrerex.R.id.moreLayout;
    public static final int svga_laud = com.mltech.cyrerex.R.id.svga_laud;
    public static final int iv_laud = com.mltech.cyrerex.R.id.iv_laud;
    public static final int circle_view_laud = com.mltech.cyrerex.R.id.circle_view_laud;
    /**
     * The Id suffix in these names belongs to the R.id field names they copy. The value is the
     * R.id int itself, not the key to a second lookup.
     */
    public static final int avatarId = com.mltech.cyrerex.R.id.avatarId;
    public static final int imageViewId = com.mltech.cyrerex.R.id.imageViewId;
    public static final int stateLayoutId = com.mltech.cyrerex.R.id.stateLayoutId;
    public static final int cornerImage1Id = com.mltech.cyrerex.R.id.cornerImage1Id;
    public static final int cornerImage2Id = com.mltech.cyrerex.R.id.cornerImage2Id;
    public static final int cornerImage3Id = com.mltech.cyrerex.R.id.cornerImage3Id;
    public static final int textView1Id = com.mltech.cyrerex.R.id.textView1Id;
    public static final int textView2Id = com.mltech.cyrerex.R.id.textView2Id;
    public static final int stateText1Id = com.mltech.cyrerex.R.id.stateText1Id;
    public static final int stateText2Id = com.mltech.cyrerex.R.id.stateText2Id;
    public static final int stateText3Id = com.mltech.cyrerex.R.id.stateText3Id;
    public static final int stateText4Id = com.mltech.cyrerex.R.id.stateText4Id;
    public static final int textView3Id = com.mltech.cyrerex.R.id.textView3Id;
    public static final int imageId = com.mltech.cyrerex.R.id.imageId;
    public static final int frameId = com.mltech.cyrerex.R.id.frameId;
    public static final int birthdayTitleTextId = com.mltech.cyrerex.R.id.birthdayTitleTextId;
    public static final int birthdaySubtitleTextId = com.mltech.cyrerex.R.id.birthdaySubtitleTextId;
    public static final int footerImageView = com.mltech.cyrerex.R.id.footerImageView;
    public static final int footerTextView = com.mltech.cyrerex.R.id.footerTextView;
    public static final int footerLinearLayout = com.mltech.cyrerex.R.id.footerLinearLayout;
    public static final int emojiLaudButton = com.mltech.cyrerex.R.id.emojiLaudButton;
    public static final int newLaudButton = com.mltech.cyrerex.R.id.newLaudButton;
    public static final int innerLayout = com.mltech.cyrerex.R.id.innerLayout;
    /**
     * Short, generic names such as guideline, space, textView and imageView are ordinary fields of
     * this class. ResourceIds.space yields this int, and a class elsewhere with a similar simple
     * name does not clash with it, because the field is always qualified by ResourceIds.
     */
    public static final int guideline = com.mltech.cyrerex.R.id.guideline;
    public static final int space = com.mltech.cyrerex.R.id.space;
    public static final int labelText = com.mltech.cyrerex.R.id.labelText;
    public static final int valueText = com.mltech.cyrerex.R.id.valueText;
    public static final int cardPrimary = com.mltech.cyrerex.R.id.cardPrimary;
    public static final int cardSecondary = com.mltech.cyrerex.R.id.cardSecondary;
    public static final int videoView = com.mltech.cyrerex.R.id.videoView;
    public static final int imageView = com.mltech.cyrerex.R.id.imageView;
    public static final int linearLayout = com.mltech.cyrerex.R.id.linearLayout;
    public static final int dragImageLayout = com.mltech.cyrerex.R.id.dragImageLayout;
    public static final int headerView = com.mltech.cyrerex.R.id.headerView;
    public static final int footerView = com.mltech.cyrerex.R.id.footerView;
    public static final int multiImageLayout = com.mltech.cyrerex.R.id.multiImageLayout;
    public static final int customLayout = com.mltech.cyrerex.R.id.customLayout;
    public static final int textView = com.mltech.cyrerex.R.id.textView;
    public static final int stateTextView = com.mltech.cyrerex.R.id.stateTextView;
    public static final int stateTextViewSecond = com.mltech.cyrerex.R.id.stateTextViewSecond;
    public static final int flowLayout = com.mltech.cyrerex.R.id.flowLayout;
    /**
     * These names end in TextId, ImageId or FrameId and mirror R.id fields of the same names. They
     * follow the same one-to-one copy rule as the rest of this part.
     */
    public static final int messageTextId = com.mltech.cyrerex.R.id.messageTextId;
    public static final int firstTextId = com.mltech.cyrerex.R.id.firstTextId;
    public static final int roleSubtitleTextId = com.mltech.cyrerex.R.id.roleSubtitleTextId;
    public static final int secondImageId = com.mltech.cyrerex.R.id.secondImageId;
    public static final int firstFrameId = com.mltech.cyrerex.R.id.firstFrameId;
    public static final int secondFrameId = com.mltech.cyrerex.R.id.secondFrameId;
    public static final int thirdFrameId = com.mltech.cyrerex.R.id.thirdFrameId;
    public static final int secondTextId = com.mltech.cyrerex.R.id.secondTextId;
    public static final int bonusText = com.mltech.cyrerex.R.id.bonusText;
    /**
     * fragment_container copies R.id.fragment_container unchanged. Like every field here, it
     * cannot be reassigned after class initialization.
     */
    public static final int fragment_container = com.mltech.cyrerex.R.id.fragment_container;
    /**
     * These two are declared after fragment_container, away from tv_bosom_days. Each static
     * initializer reads its own separate R.id field, so declaration order does not change any
     * value even when they run in textual order.
     */
    public static final int tv_bosom_days_start = com.mltech.cyrerex.R.id.tv_bosom_days_start;
    public static final int tv_bosom_days_end = com.mltech.cyrerex.R.id.tv_bosom_days_end;
}
