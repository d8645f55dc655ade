// Stand-in for the ZEGO KTV chorus download layer (im.zego.ktv.chorus.download): not the real SDK; songs are downloaded through the music engine, which does not run here, so nothing is fetched.
package im.zego.ktv.chorus.download;

import android.content.Context;

public class FileDownloadManager {
    private static final FileDownloadManager INSTANCE = new FileDownloadManager();

    public static FileDownloadManager getInstance() {
        return INSTANCE;
    }

    public void downloadFileForOrder(Context context, String songID) {
    }
}
