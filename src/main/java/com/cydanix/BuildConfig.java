package com.cydanix;

/** Build flags. IS_PUBLISH is true only in a store build: test settings (server hosts, wss state tip) are then ignored. */
public final class BuildConfig {
  public static final boolean IS_PUBLISH = false;

  private BuildConfig() {}
}
