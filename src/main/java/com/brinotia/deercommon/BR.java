/*
 * Defines the constant _all as 0; DataBinderMapperImpl maps id 0 back to "_all".
 */
package com.brinotia.deercommon;

public class BR {
  public static final int _all = 0;
}
