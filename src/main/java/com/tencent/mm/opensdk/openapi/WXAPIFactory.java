// Stand-in for the WeChat OpenSDK (com.tencent.mm.opensdk): not the real SDK; WeChat is never installed here.
package com.tencent.mm.opensdk.openapi;

import android.content.Context;
import android.content.Intent;
import com.tencent.mm.opensdk.modelbase.BaseReq;

/** Hands out an API whose WeChat app is absent: requests are not sent and no intent carries a WeChat answer. */
public final class WXAPIFactory {
    private WXAPIFactory() {}

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean sendReq(BaseReq req) { return false; }

            @Override public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) { return false; }

            @Override public int getWXAppSupportAPI() { return 0; }
        };
    }
}
