// Stand-in for Alipay/Aliyun face verification (com.alipay.face): not the real SDK; builds the stand-in ZIMFacade.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
