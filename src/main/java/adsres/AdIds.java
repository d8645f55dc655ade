package adsres;

public final class AdIds {
    public static final int bannerImage = com.mltech.cyrerex.R.id.bannerImage;
}
