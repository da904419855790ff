/*
 * Holds the app's custom permission name as a string constant.
 */
package com.sl.starfish.diary;

public final class Manifest {
  public static final class permission {
    public static final String diary = "getui.permission.GetuiService.com.sl.starfish.diary";
  }
}
