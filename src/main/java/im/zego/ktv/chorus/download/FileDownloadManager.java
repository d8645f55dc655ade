// Stand-in for the ZEGO KTV chorus download layer (im.zego.ktv.chorus.download): not the real SDK; songs are
// downloaded through the music engine, which does not run here, so nothing is fetched: a song downloaded for
// ordering is ordered at once, without the lyric token the music engine would give.
package im.zego.ktv.chorus.download;

import android.content.Context;

import ktv.order.KtvOrderManager;

public class FileDownloadManager {
    private static final FileDownloadManager INSTANCE = new FileDownloadManager();

    public static FileDownloadManager getInstance() {
        return INSTANCE;
    }

    public void downloadFileForOrder(Context context, String songID) {
        KtvOrderManager.INSTANCE.playSong(songID, "");
    }
}
