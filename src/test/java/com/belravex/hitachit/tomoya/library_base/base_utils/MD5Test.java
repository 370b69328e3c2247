package com.belravex.hitachit.tomoya.library_base.base_utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Passwords and box auth codes go out as MD5 digests in 32 lower-case hex digits. */
public class MD5Test {

    @Test
    public void digestIsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", MD5.getMD5("abc"));
    }
}
