package member.wallet;

public final class PrimaryResourceIds {
    /**
     * Holds ten fixed int literals, primaryId01 to primaryId10, in ascending order, plus nine
     * aliases read from the generated R.drawable class. Nothing here runs code, and other classes
     * read the values statically.
     */
    public static final int primaryId01 = 2131231510;

    public static final int primaryId02 = 2131232779;

    /**
     * primaryId02 and primaryId03 are consecutive at 2131232779 and 2131232780. primaryId04 to
     * primaryId07 then run from 2131232787 to 2131232790.
     */
    public static final int primaryId03 = 2131232780;

    public static final int primaryId04 = 2131232787;

    public static final int primaryId05 = 2131232788;

    public static final int primaryId06 = 2131232789;

    public static final int primaryId07 = 2131232790;

    public static final int primaryId08 = 2131232794;

    public static final int primaryId09 = 2131235145;

    public static final int primaryId10 = 2131235308;

    /**
     * Each alias from here down reads R.drawable, so its value follows that class when resources
     * are regenerated, while the literals above stay fixed.
     */
    public static final int tabSelectedBg = com.mltech.cyrerex.R.drawable.tab_selected_bg;
    public static final int zfbUnregisteredIcon = com.mltech.cyrerex.R.drawable.zfb_unregistered_icon;
    public static final int zfbRegisteredIcon = com.mltech.cyrerex.R.drawable.zfb_registered_icon;
    public static final int icon_red_diamond = com.mltech.cyrerex.R.drawable.icon_red_diamond;
    public static final int icon_balance = com.mltech.cyrerex.R.drawable.icon_balance;
    public static final int icon_silver_coin = com.mltech.cyrerex.R.drawable.icon_silver_coin;
    public static final int yuanIcon = com.mltech.cyrerex.R.drawable.yuan_icon;
    public static final int redDiamondIcon = com.mltech.cyrerex.R.drawable.red_diamond_icon;
    public static final int silverCoinIcon = com.mltech.cyrerex.R.drawable.silver_coin_icon;
}
