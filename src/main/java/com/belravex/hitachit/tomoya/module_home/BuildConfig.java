package com.belravex.hitachit.tomoya.module_home;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
