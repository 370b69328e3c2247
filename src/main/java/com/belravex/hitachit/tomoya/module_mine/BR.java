package com.belravex.hitachit.tomoya.module_mine;

public class BR {

  public static final int bean;

  static {
    bean = 2;
  }
}
