/*
 * Declares an empty configuration class that holds no fields or methods.
 */
package com.belravex.hitachit.tomoya.library_network.netty.config;

public class IMSConfig {
}
