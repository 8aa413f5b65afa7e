/*
 * Build constants for a release build of the artfire flavor with debugging off, version code 6510
 * and name 6.5.1.
 */
package com.quatelio.artfire;

public final class BuildInfo {
  public static final String APPLICATION_ID = "com.quatelio.artfire";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "artfire";
  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 6510;
  public static final String VERSION_NAME = "6.5.1";
}
