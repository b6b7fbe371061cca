/*
 * Declares the string name of the app's C2D_MESSAGE permission as a constant.
 */
package com.sydalix.jadul;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.sydalix.jadul.permission.C2D_MESSAGE";
  }
}
