// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk): not the real SDK.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface VerifyListener {
    void onResult(int code, String content, String operator, JSONObject operatorReturn);
}
