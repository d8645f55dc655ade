// Stand-in for the JiGuang verification SDK (cn.jiguang.verifysdk): not the real SDK.
package cn.jiguang.verifysdk.api;

public interface RequestCallback<T> {
    void onResult(int code, T message);
}
