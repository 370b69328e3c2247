/*
 * Constant holder with no members yet.
 */
package com.belravex.hitachit.tomoya.library_base.constant;

@SuppressWarnings("all")
public class C {
}
