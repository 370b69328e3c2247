package com.belravex.hitachit.tomoya.library_belravex2;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
