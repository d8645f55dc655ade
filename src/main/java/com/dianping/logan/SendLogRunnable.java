// Stand-in for Logan (com.dianping.logan): not the real SDK; sends nothing, only the members callers use.
package com.dianping.logan;

public class SendLogRunnable {
}
