package com.belravex.hitachit.tomoya.library.task;

public final class BuildConfig {
}
