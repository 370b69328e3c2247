package com.belravex.hitachit.tomoya.library_db;

/**
 * No bindable ids are declared here; the mapper below only knows the "_all" name at id 0.
 */
public class BR {
}
