// Stand-in for the Aliyun device security SDK (net.security.device.api): not the real SDK; see SecurityDevice.
package net.security.device.api;

public class SecuritySession {
    public String session;
    public int code;
}
