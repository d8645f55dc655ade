/*
 * One hundred twenty int constants, res01 through res120, in strictly ascending order, so the
 * numeric suffix and the value order agree and the values taken in field order form a sorted
 * array. All are positive, so signed int comparison gives the same order. Each field is a
 * compile-time constant: javac copies the number into every class that reads it, so a changed
 * value only reaches callers that are recompiled. The same rule lets each field serve as a switch
 * case label.
 */
package app.res.secondary;

public final class StringIds {
  /**
   * res01 and res02 differ by one, as do res03 and res04, but the two pairs are three apart:
   * 2131296382 to 2131296385.
   */
  public  static final int res01 = 2131296381;
  public  static final int res02 = 2131296382;
  public  static final int res03 = 2131296385;
  public  static final int res04 = 2131296386;
  public  static final int res05 = 2131296443;
  public  static final int res06 = 2131296507;
  public  static final int res07 = 2131296508;
  public  static final int res08 = 2131296558;
  public  static final int res09 = 2131296559;
  public  static final int res10 = 2131296598;
  public  static final int res11 = 2131296617;
  public  static final int res12 = 2131296680;
  public  static final int res13 = 2131296682;
  public  static final int res14 = 2131296861;
  public  static final int res15 = 2131296887;
  public  static final int res16 = 2131296900;
  public  static final int res17 = 2131297121;
  /**
   * res18 sits 565 above res17, the widest gap between neighbours in this list.
   */
  public  static final int res18 = 2131297686;
  public  static final int res19 = 2131297761;
  /**
   * res20 to res23 form the longest run of consecutive values here, 2131298105 through 2131298108.
   */
  public  static final int res20 = 2131298105;
  public  static final int res21 = 2131298106;
  public  static final int res22 = 2131298107;
  public  static final int res23 = 2131298108;
  public  static final int res24 = 2131298124;
  public  static final int res25 = 2131298125;
  public  static final int res26 = 2131298129;
  public  static final int res27 = 2131298320;
  public  static final int res28 = 2131298474;
  public  static final int res29 = 2131298475;
  public  static final int res30 = 2131298480;
  public  static final int res31 = 2131298579;
  public  static final int res32 = 2131298613;
  public  static final int res33 = 2131298640;
  public  static final int res34 = 2131298699;
  public  static final int res35 = 2131298700;
  public  static final int res36 = 2131298722;
  public  static final int res37 = 2131298771;
  public  static final int res38 = 2131298789;
  public  static final int res39 = 2131298891;
  public  static final int res40 = 2131298963;
  public  static final int res41 = 2131298976;
  public  static final int res42 = 2131298993;
  public  static final int res43 = 2131299172;
  public  static final int res44 = 2131299296;
  public  static final int res45 = 2131299333;
  public  static final int res46 = 2131299394;
  public  static final int res47 = 2131299400;
  public  static final int res48 = 2131299435;
  public  static final int res49 = 2131299540;
  public  static final int res50 = 2131299567;
  public  static final int res51 = 2131299577;
  public  static final int res52 = 2131299578;
  public  static final int res53 = 2131299602;
  public  static final int res54 = 2131299640;
  public  static final int res55 = 2131299647;
  public  static final int res56 = 2131299711;
  public  static final int res57 = 2131299714;
  public  static final int res58 = 2131300157;
  public  static final int res59 = 2131300160;
  public  static final int res60 = 2131300262;
  public  static final int res61 = 2131300263;
  public  static final int res62 = 2131300340;
  public  static final int res63 = 2131300356;
  public  static final int res64 = 2131300359;
  public  static final int res65 = 2131300361;
  public  static final int res66 = 2131300378;
  public  static final int res67 = 2131300387;
  public  static final int res68 = 2131300388;
  public  static final int res69 = 2131300589;
  public  static final int res70 = 2131300755;
  public  static final int res71 = 2131300763;
  public  static final int res72 = 2131300773;
  public  static final int res73 = 2131300774;
  public  static final int res74 = 2131300894;
  public  static final int res75 = 2131300934;
  public  static final int res76 = 2131300935;
  public  static final int res77 = 2131300992;
  public  static final int res78 = 2131301027;
  public  static final int res79 = 2131301152;
  public  static final int res80 = 2131301173;
  public  static final int res81 = 2131301174;
  public  static final int res82 = 2131301316;
  public  static final int res83 = 2131301375;
  public  static final int res84 = 2131301449;
  public  static final int res85 = 2131301465;
  public  static final int res86 = 2131301666;
  public  static final int res87 = 2131301667;
  public  static final int res88 = 2131301710;
  public  static final int res89 = 2131301772;
  public  static final int res90 = 2131301773;
  public  static final int res91 = 2131301950;
  public  static final int res92 = 2131301989;
  public  static final int res93 = 2131302008;
  public  static final int res94 = 2131302099;
  public  static final int res95 = 2131302107;
  public  static final int res96 = 2131302125;
  public  static final int res97 = 2131302266;
  public  static final int res98 = 2131302267;
  /**
   * res99, res100 and res101 are three consecutive values. From res100 on the name has three
   * digits, so sorting the names as text would put res100 before res11 even though the values keep
   * numeric order.
   */
  public  static final int res99 = 2131302281;
  public static final int res100 = 2131302282;
  public static final int res101 = 2131302283;
  public static final int res102 = 2131302471;
  public static final int res103 = 2131302487;
  public static final int res104 = 2131302489;
  public static final int res105 = 2131302597;
  public static final int res106 = 2131302677;
  public static final int res107 = 2131302707;
  public static final int res108 = 2131302730;
  public static final int res109 = 2131302771;
  public static final int res110 = 2131303079;
  public static final int res111 = 2131303081;
  public static final int res112 = 2131303098;
  public static final int res113 = 2131303101;
  public static final int res114 = 2131303125;
  public static final int res115 = 2131303520;
  /**
   * res116 has the same value as IdIds.res24, 2131303553. A switch that lists both as case labels
   * fails to compile with a duplicate label, and a bare int cannot show which of the two it came
   * from.
   */
  public static final int res116 = 2131303553;
  public static final int res117 = 2131303561;
  public static final int res118 = 2131303632;
  public static final int res119 = 2131303833;
  /**
   * res120 is the largest value here. Integer.MAX_VALUE exceeds it by 16179704, so adding a larger
   * offset to it overflows to a negative int.
   */
  public static final int res120 = 2131303943;
}
