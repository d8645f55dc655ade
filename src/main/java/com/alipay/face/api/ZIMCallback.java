// Stand-in for Alipay/Aliyun face verification (com.alipay.face): not the real SDK.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
