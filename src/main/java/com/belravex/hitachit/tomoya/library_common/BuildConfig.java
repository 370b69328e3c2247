package com.belravex.hitachit.tomoya.library_common;

public final class BuildConfig {
}
