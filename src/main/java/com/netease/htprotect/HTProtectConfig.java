// Stand-in for NetEase Yidun htprotect (com.netease.htprotect): not the real SDK; see HTProtect.
package com.netease.htprotect;

public class HTProtectConfig {
    private int serverType;
    private String channel;
    private String host;

    public void setServerType(int serverType) { this.serverType = serverType; }

    public void setChannel(String channel) { this.channel = channel; }

    public void setHost(String host) { this.host = host; }
}
