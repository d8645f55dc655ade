// Stand-in for the ZEGO KTV chorus request API (im.zego.ktv.chorus.protocol): not the real SDK; with no ZEGO music service, every request answers the "feature not enabled" code.
package im.zego.ktv.chorus.protocol;

import java.util.List;

import im.zego.ktv.chorus.model.ktv.SongInfoInfo;

public class KTVRequestAPI {
    public interface ResultCallback<T> {
        void onResult(int code, T result);
    }

    public static void songInfo(List<String> songIDs, ResultCallback<SongInfoInfo> callback) {
        if (callback != null) callback.onResult(1017041, null);
    }
}
