// Stand-in for the ZEGO Express SDK (im.zego.zegoexpress): not the real SDK; only the constants the app names.
package im.zego.zegoexpress.constants;

public enum ZegoFeatureType {
    COPY_RIGHTED_MUSIC
}
