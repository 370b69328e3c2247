package com.belravex.hitachit.tomoya.module_mine;

public final class BuildConfig {

}
