package com.belravex.hitachit.tomoya.library_base.base_utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The phone and password rules the login, register and password screens check input with. */
public class RegexUtilsTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(RegexUtils.checkMobile("13800138000"));
        assertFalse(RegexUtils.checkMobile("1380013800"));
        assertFalse(RegexUtils.checkMobile("23800138000"));
        assertFalse(RegexUtils.checkMobile("138 0013 8000"));
    }

    @Test
    public void passwordIsSixToSixteenLettersAndDigits() {
        assertTrue(RegexUtils.checkPsdFormat("abc123"));
        assertTrue(RegexUtils.checkPsdFormat("A1b2C3d4E5f6G7h8"));
        assertFalse(RegexUtils.checkPsdFormat("ab123"));
        assertFalse(RegexUtils.checkPsdFormat("A1b2C3d4E5f6G7h8i"));
        assertFalse(RegexUtils.checkPsdFormat("abcdefgh"));
        assertFalse(RegexUtils.checkPsdFormat("12345678"));
        assertFalse(RegexUtils.checkPsdFormat("abc 123"));
    }
}
