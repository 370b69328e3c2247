/*
 * Assigns fixed integer ids 0 to 2 to the binding variable names _all, adapter and bean.
 */
package com.belravex.hitachit.tomoya.module_mine;

public class BR {

  public static final int _all;

  public static final int adapter;

  public static final int bean;

  static {
    _all = 0;
    adapter = 1;
    bean = 2;
  }
}
