// Stand-in for Logan (com.dianping.logan): not the real SDK; holds the settings locally, only the members callers use.
package com.dianping.logan;

public class LoganConfig {
    String mCachePath;
    String mPathPath;
    byte[] mEncryptKey16;
    byte[] mEncryptIv16;

    public static final class Builder {
        private final LoganConfig config = new LoganConfig();

        public Builder setCachePath(String path) { config.mCachePath = path; return this; }
        public Builder setPath(String path) { config.mPathPath = path; return this; }
        public Builder setEncryptKey16(byte[] key) { config.mEncryptKey16 = key; return this; }
        public Builder setEncryptIV16(byte[] iv) { config.mEncryptIv16 = iv; return this; }
        public LoganConfig build() { return config; }
    }
}
