/*
 * Empty class: it declares no constants, fields or methods.
 */
package com.belravex.hitachit.tomoya.module_login.constants;

public class UserConstants {

}
