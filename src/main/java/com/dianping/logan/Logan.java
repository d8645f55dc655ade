// Stand-in for Logan (com.dianping.logan): not the real SDK; keeps the config, writes and uploads nothing.
package com.dianping.logan;

public class Logan {
    private static LoganConfig sConfig;

    public static void init(LoganConfig config) {
        sConfig = config;
    }
}
