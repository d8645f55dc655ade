// Stand-in for Alipay/Aliyun face verification (com.alipay.face): not the real SDK.
package com.alipay.face.api;

public class ZIMResponse {
    public int code;
    public String reason;
}
