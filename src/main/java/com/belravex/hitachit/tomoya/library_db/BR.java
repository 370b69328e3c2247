package com.belravex.hitachit.tomoya.library_db;

/**
 * Only the "_all" id that every module shares; the mapper below knows its name at id 0.
 */
public class BR {
    public static final int _all = 0;
}
