// Stand-in for Alipay/Aliyun face verification (com.alipay.face): not the real SDK; installs nothing, gives no device meta info, and every verify answers failed (1001), so no check passes here.
package com.alipay.face.api;

import android.content.Context;
import java.util.Map;

public class ZIMFacade {
    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "";
    }

    /** No face can be scanned here: every verification answers 1001 (system error), never 1000 (passed). */
    public void verify(String token, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        ZIMResponse response = new ZIMResponse();
        response.code = 1001;
        response.reason = "face verification is not available";
        if (callback != null) callback.response(response);
    }
}
