package adsres;

public final class AdLayouts {
    public static final int banner = com.mltech.cyrerex.R.layout.banner;
}
