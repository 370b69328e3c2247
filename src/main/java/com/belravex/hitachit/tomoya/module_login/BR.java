package com.belravex.hitachit.tomoya.module_login;

/**
 * Id 0 is the only id, and InnerBrLookup gives it the name "_all".
 */
public class BR {
  /**
   * Binding variable ids; module_login's layouts declare no variables, so only "_all" is here.
   */
  public static final int _all = 0;
}
