// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk): not the real SDK.
package cn.jiguang.verifysdk.api;

import org.json.JSONObject;

public interface PreLoginListener {
    void onResult(int code, String content, String operator, String securityNum, JSONObject operatorReturn);
}
