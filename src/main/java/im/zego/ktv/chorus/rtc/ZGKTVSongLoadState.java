// Stand-in for the ZEGO KTV chorus RTC layer (im.zego.ktv.chorus.rtc): not the real SDK; the song download states.
package im.zego.ktv.chorus.rtc;

public enum ZGKTVSongLoadState {
    NO_LOAD(0), LOADING(1), LOAD_COMPLETE(2);

    private final int value;

    ZGKTVSongLoadState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
