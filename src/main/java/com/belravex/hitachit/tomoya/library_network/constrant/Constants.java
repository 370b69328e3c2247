/*
 * Declares an empty class with no fields or methods yet.
 */
package com.belravex.hitachit.tomoya.library_network.constrant;

public class Constants {
}
