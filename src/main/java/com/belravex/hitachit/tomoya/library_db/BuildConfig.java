package com.belravex.hitachit.tomoya.library_db;

public final class BuildConfig {
}
