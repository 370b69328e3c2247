/*
 * An empty class that declares no fields and no methods.
 */
package com.belravex.hitachit.tomoya.library_base.base_utils;

public class RouterUtil {
}
