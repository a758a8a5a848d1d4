/*
 * Binding property ids; _all (0) signals that every bound property changed.
 */
package com.velmera.bodyhealth;

public class BR {
  public static final int _all = 0;

  public static final int homeData = 2;
}
