// Stand-in for the Alipay SDK (com.alipay.sdk): not the real SDK; there is no Alipay app here, so
// every authorization answers resultStatus 4000 (failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class AuthTask {
    public AuthTask(Activity activity) {
    }

    public Map<String, String> authV2(String authInfo, boolean isShowLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("memo", "Alipay is not available (stand-in)");
        result.put("result", "");
        return result;
    }
}
