/*
 * Holds the custom permission name used for JPush messages.
 */
package com.belderen.djscg;

public final class Manifest {
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.belderen.djscg.permission.JPUSH_MESSAGE";
  }
}
