/*
 * Groups int constants that code elsewhere reads by name: a long run of fields fixed to literal
 * numbers, then fields that copy same-named entries of the app's R.id class. No field is computed
 * from another, and nothing here links a literal to an R entry. Every member is static and final,
 * so nothing in the class changes after it loads.
 */
package app.res.ids;

/**
 * Final and static-only, so fields are read as LayoutIds.NAME and no instance holds anything.
 */
public final class LayoutIds {
  /**
   * Like any static final int set from a literal, this value is copied into each reader's bytecode
   * at compile time, so editing it without rebuilding callers leaves them on the old number. The
   * literal block is declared in ascending value order without repeats, from 2131296393 here to
   * 2131303886 at its end.
   */
  public static final int RES_7F090089 = 2131296393;
  public static final int RES_7F0900DD = 2131296477;
  public static final int RES_7F09010B = 2131296523;
  public static final int RES_7F09012D = 2131296557;
  public static final int RES_7F090159 = 2131296601;
  public static final int RES_7F0901D0 = 2131296720;
  public static final int RES_7F090229 = 2131296809;
  public static final int RES_7F090356 = 2131297110;
  public static final int RES_7F090366 = 2131297126;
  public static final int RES_7F090370 = 2131297136;
  public static final int RES_7F090380 = 2131297152;
  public static final int RES_7F0903E3 = 2131297251;
  public static final int RES_7F09047B = 2131297403;
  /**
   * From here the values are packed tightly, often one apart (2131297850, 2131297852, 2131297853).
   * Picking the wrong field by one step therefore yields a valid neighbouring number rather than
   * any error.
   */
  public static final int RES_7F09063A = 2131297850;
  public static final int RES_7F09063C = 2131297852;
  public static final int RES_7F09063D = 2131297853;
  public static final int RES_7F09063F = 2131297855;
  public static final int RES_7F090641 = 2131297857;
  public static final int RES_7F090642 = 2131297858;
  public static final int RES_7F090643 = 2131297859;
  public static final int RES_7F090645 = 2131297861;
  public static final int RES_7F090646 = 2131297862;
  public static final int RES_7F090648 = 2131297864;
  public static final int RES_7F09064E = 2131297870;
  public static final int RES_7F09064F = 2131297871;
  public static final int RES_7F090658 = 2131297880;
  public static final int RES_7F090659 = 2131297881;
  public static final int RES_7F09065A = 2131297882;
  public static final int RES_7F09065B = 2131297883;
  public static final int RES_7F09065C = 2131297884;
  public static final int RES_7F090664 = 2131297892;
  public static final int RES_7F090665 = 2131297893;
  public static final int RES_7F090666 = 2131297894;
  public static final int RES_7F090668 = 2131297896;
  public static final int RES_7F090669 = 2131297897;
  public static final int RES_7F09066A = 2131297898;
  public static final int RES_7F09066B = 2131297899;
  public static final int RES_7F09066C = 2131297900;
  public static final int RES_7F09066D = 2131297901;
  public static final int RES_7F09066E = 2131297902;
  public static final int RES_7F090671 = 2131297905;
  public static final int RES_7F090672 = 2131297906;
  public static final int RES_7F090673 = 2131297907;
  public static final int RES_7F090674 = 2131297908;
  public static final int RES_7F090675 = 2131297909;
  public static final int RES_7F090676 = 2131297910;
  public static final int RES_7F09067B = 2131297915;
  public static final int RES_7F09067D = 2131297917;
  public static final int RES_7F09067E = 2131297918;
  public static final int RES_7F090680 = 2131297920;
  public static final int RES_7F090681 = 2131297921;
  public static final int RES_7F090683 = 2131297923;
  public static final int RES_7F090688 = 2131297928;
  public static final int RES_7F090692 = 2131297938;
  public static final int RES_7F0906AB = 2131297963;
  public static final int RES_7F0906AC = 2131297964;
  public static final int RES_7F0906AD = 2131297965;
  public static final int RES_7F0906B2 = 2131297970;
  public static final int RES_7F0906C5 = 2131297989;
  public static final int RES_7F0906C6 = 2131297990;
  public static final int RES_7F0906EF = 2131298031;
  public static final int RES_7F09073D = 2131298109;
  public static final int RES_7F090743 = 2131298115;
  public static final int RES_7F0907A5 = 2131298213;
  public static final int RES_7F090810 = 2131298320;
  public static final int RES_7F090840 = 2131298368;
  public static final int RES_7F0908BC = 2131298492;
  public static final int RES_7F0909FB = 2131298811;
  public static final int RES_7F090A4B = 2131298891;
  public static final int RES_7F090B14 = 2131299092;
  public static final int RES_7F090B1E = 2131299102;
  public static final int RES_7F090B64 = 2131299172;
  public static final int RES_7F090C42 = 2131299394;
  public static final int RES_7F090C4A = 2131299402;
  public static final int RES_7F090C64 = 2131299428;
  public static final int RES_7F090D12 = 2131299602;
  public static final int RES_7F090D7F = 2131299711;
  public static final int RES_7F090ECC = 2131300044;
  public static final int RES_7F090F3D = 2131300157;
  public static final int RES_7F091114 = 2131300628;
  public static final int RES_7F091146 = 2131300678;
  public static final int RES_7F09119B = 2131300763;
  public static final int RES_7F0911A5 = 2131300773;
  public static final int RES_7F091292 = 2131301010;
  public static final int RES_7F09131B = 2131301147;
  public static final int RES_7F09131C = 2131301148;
  public static final int RES_7F09131E = 2131301150;
  public static final int RES_7F091372 = 2131301234;
  /**
   * Seven consecutive values, 2131301377 through 2131301383, each held by its own field.
   */
  public static final int RES_7F091401 = 2131301377;
  public static final int RES_7F091402 = 2131301378;
  public static final int RES_7F091403 = 2131301379;
  public static final int RES_7F091404 = 2131301380;
  public static final int RES_7F091405 = 2131301381;
  public static final int RES_7F091406 = 2131301382;
  public static final int RES_7F091407 = 2131301383;
  /**
   * DrawableIds declares a field with the same name and the same value, 2131301449, so the two
   * compare equal with ==. They are still separate fields, and changing one leaves the other as it
   * is.
   */
  public static final int RES_7F091449 = 2131301449;
  public static final int RES_7F091450 = 2131301456;
  public static final int RES_7F0914A5 = 2131301541;
  public static final int RES_7F0914A8 = 2131301544;
  public static final int RES_7F0914E4 = 2131301604;
  public static final int RES_7F091503 = 2131301635;
  public static final int RES_7F091528 = 2131301672;
  public static final int RES_7F091604 = 2131301892;
  public static final int RES_7F09163E = 2131301950;
  public static final int RES_7F091661 = 2131301985;
  public static final int RES_7F0916A0 = 2131302048;
  public static final int RES_7F0916A1 = 2131302049;
  public static final int RES_7F091794 = 2131302292;
  public static final int RES_7F091795 = 2131302293;
  public static final int RES_7F091857 = 2131302487;
  public static final int RES_7F091859 = 2131302489;
  public static final int RES_7F0918E6 = 2131302630;
  public static final int RES_7F0918E8 = 2131302632;
  public static final int RES_7F0918F2 = 2131302642;
  public static final int RES_7F09196A = 2131302762;
  public static final int RES_7F091997 = 2131302807;
  public static final int RES_7F0919C4 = 2131302852;
  public static final int RES_7F0919CF = 2131302863;
  public static final int RES_7F0919D0 = 2131302864;
  public static final int RES_7F0919D1 = 2131302865;
  public static final int RES_7F0919D2 = 2131302866;
  public static final int RES_7F091A05 = 2131302917;
  public static final int RES_7F091A06 = 2131302918;
  public static final int RES_7F091A24 = 2131302948;
  public static final int RES_7F091B7F = 2131303295;
  public static final int RES_7F091B80 = 2131303296;
  public static final int RES_7F091B81 = 2131303297;
  public static final int RES_7F091C69 = 2131303529;
  public static final int RES_7F091C6A = 2131303530;
  public static final int RES_7F091C73 = 2131303539;
  /**
   * Also declared in DrawableIds with the same name and value, 2131303553; both must be edited
   * together if they are to stay equal.
   */
  public static final int RES_7F091C81 = 2131303553;
  public static final int RES_7F091D4B = 2131303755;
  public static final int RES_7F091DA4 = 2131303844;
  public static final int RES_7F091DCC = 2131303884;
  public static final int RES_7F091DCD = 2131303885;
  public static final int RES_7F091DCE = 2131303886;
    /**
     * From here each field copies the same-named entry of R.id rather than holding a literal, so
     * its number comes from the resource build. If an id is renamed or removed in the resources,
     * this class stops compiling instead of keeping a stale number. These fields are not in value
     * order, and their order has no effect on their values.
     */
    public static final int title_bar = com.mltech.cyrerex.R.id.title_bar;
    /**
     * The more_common_item_ fields are declared out of numeric order (21, 23, 22, 20, 26 and so
     * on). The number in each name picks the R.id entry it copies, not its position here, so
     * reordering these lines changes nothing.
     */
    public static final int more_common_item_21 = com.mltech.cyrerex.R.id.more_common_item_21;
    public static final int more_common_item_23 = com.mltech.cyrerex.R.id.more_common_item_23;
    public static final int more_common_item_22 = com.mltech.cyrerex.R.id.more_common_item_22;
    public static final int more_common_item_20 = com.mltech.cyrerex.R.id.more_common_item_20;
    public static final int switch_item = com.mltech.cyrerex.R.id.switch_item;
    public static final int more_common_item_26 = com.mltech.cyrerex.R.id.more_common_item_26;
    public static final int more_common_item_18 = com.mltech.cyrerex.R.id.more_common_item_18;
    public static final int more_common_item_11 = com.mltech.cyrerex.R.id.more_common_item_11;
    public static final int more_common_item_10 = com.mltech.cyrerex.R.id.more_common_item_10;
    public static final int more_common_item_9 = com.mltech.cyrerex.R.id.more_common_item_9;
    public static final int more_common_item_13 = com.mltech.cyrerex.R.id.more_common_item_13;
    public static final int more_common_item_16 = com.mltech.cyrerex.R.id.more_common_item_16;
    public static final int more_common_item_4 = com.mltech.cyrerex.R.id.more_common_item_4;
    public static final int more_common_item_1 = com.mltech.cyrerex.R.id.more_common_item_1;
    public static final int more_common_item_19 = com.mltech.cyrerex.R.id.more_common_item_19;
    public static final int more_common_item_5 = com.mltech.cyrerex.R.id.more_common_item_5;
    public static final int more_common_item_12 = com.mltech.cyrerex.R.id.more_common_item_12;
    public static final int more_common_item_25 = com.mltech.cyrerex.R.id.more_common_item_25;
    public static final int more_common_item_3 = com.mltech.cyrerex.R.id.more_common_item_3;
    public static final int more_common_item_27 = com.mltech.cyrerex.R.id.more_common_item_27;
    public static final int more_common_item_14 = com.mltech.cyrerex.R.id.more_common_item_14;
    public static final int more_common_item_7 = com.mltech.cyrerex.R.id.more_common_item_7;
    public static final int more_common_item_2 = com.mltech.cyrerex.R.id.more_common_item_2;
    public static final int more_common_item_15 = com.mltech.cyrerex.R.id.more_common_item_15;
    public static final int more_common_item_8 = com.mltech.cyrerex.R.id.more_common_item_8;
    public static final int more_common_item_17 = com.mltech.cyrerex.R.id.more_common_item_17;
    public static final int more_common_item_24 = com.mltech.cyrerex.R.id.more_common_item_24;
    public static final int greet_setting_item = com.mltech.cyrerex.R.id.greet_setting_item;
    public static final int text_view = com.mltech.cyrerex.R.id.text_view;
    public static final int href_text_view = com.mltech.cyrerex.R.id.href_text_view;
    public static final int loading_view = com.mltech.cyrerex.R.id.loading_view;
    /**
     * Each notification_ field copies a distinct R.id entry. Nothing here maps the number in a
     * name such as notification_switch_item_1 to a field, so code that chooses one by number must
     * name each field itself.
     */
    public static final int notification_item = com.mltech.cyrerex.R.id.notification_item;
    public static final int notification_switch_item_3 = com.mltech.cyrerex.R.id.notification_switch_item_3;
    public static final int notification_switch_item_1 = com.mltech.cyrerex.R.id.notification_switch_item_1;
    public static final int notification_root_layout = com.mltech.cyrerex.R.id.notification_root_layout;
    public static final int notification_text_view_1 = com.mltech.cyrerex.R.id.notification_text_view_1;
    public static final int notification_text_view_2 = com.mltech.cyrerex.R.id.notification_text_view_2;
    public static final int notification_image_view = com.mltech.cyrerex.R.id.notification_image_view;
    public static final int notification_switch_item_2 = com.mltech.cyrerex.R.id.notification_switch_item_2;
    /**
     * The five black_list_ fields alias R.id directly, like the block above, and add no value of
     * their own.
     */
    public static final int black_list_title_bar = com.mltech.cyrerex.R.id.black_list_title_bar;
    public static final int black_list_refresh_layout = com.mltech.cyrerex.R.id.black_list_refresh_layout;
    public static final int black_list_recycler_view = com.mltech.cyrerex.R.id.black_list_recycler_view;
    public static final int black_list_loading_view = com.mltech.cyrerex.R.id.black_list_loading_view;
    public static final int black_list_layout = com.mltech.cyrerex.R.id.black_list_layout;
}
