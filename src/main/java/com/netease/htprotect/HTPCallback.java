// Stand-in for NetEase Yidun htprotect (com.netease.htprotect): not the real SDK; see HTProtect.
package com.netease.htprotect;

public interface HTPCallback {
    void onReceive(int code, String msg);
}
