/*
 * Holds the app-scoped custom permission name used for receiving push messages.
 */
package com.quatelio.artfire;

public final class Manifest {
  public static final class Permission {
    public static final String MIPUSH_RECEIVE_PERMISSION = "com.quatelio.artfire.permission.MIPUSH_RECEIVE";
  }
}
