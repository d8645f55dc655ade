// Stand-in for Alipay/Aliyun face verification (com.alipay.face): not the real SDK; installs nothing and gives no device meta info, so no verification can start here.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacade {
    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "";
    }
}
