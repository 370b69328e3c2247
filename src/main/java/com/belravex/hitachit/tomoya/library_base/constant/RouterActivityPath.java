/*
 * Holder for activity route paths, empty so far.
 */
package com.belravex.hitachit.tomoya.library_base.constant;

public class RouterActivityPath {
}
