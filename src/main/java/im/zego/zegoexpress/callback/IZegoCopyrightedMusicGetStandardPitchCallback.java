// Stand-in for ZEGO Express (im.zego.zegoexpress): not the real SDK; the standard-pitch callback interface only.
package im.zego.zegoexpress.callback;

public interface IZegoCopyrightedMusicGetStandardPitchCallback {
    void onGetStandardPitchCallback(int errorCode, String pitch);
}
