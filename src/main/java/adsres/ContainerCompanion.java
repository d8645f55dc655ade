package adsres;

public final class ContainerCompanion {
    public static final int bannerImage = com.mltech.cyrerex.R.id.bannerImage;
}
