/*
 * Holds one public static int constant, _all, set to zero.
 */
package com.sc.whitenoise;

public class BR {
  public static final int _all = 0;
}
