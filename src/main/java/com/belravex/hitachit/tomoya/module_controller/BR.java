package com.belravex.hitachit.tomoya.module_controller;

public class BR {
  /**
   * Binding variable ids, as this module's DataBinderMapperImpl lists them; zero is reserved for
   * "_all", which refreshes every variable.
   */
  public static final int _all = 0;

  /**
   * Changing a value breaks its match with DataBinderMapperImpl's list.
   */
  public static final int adapter = 1;

  public static final int bean = 2;

  public static final int entity = 3;
}
