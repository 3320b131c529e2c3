/*
 * Plain JUnit checks of AndroidUtil. validatePhonePass must accept only 6 to 16 letters and digits
 * containing both kinds, and must reject spaces, underscores and null. md5Password must give a
 * 32-character lowercase hex digest, including for empty input.
 */
package com.project.jxc.app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class AndroidUtilTest {

    @Test
    public void passwordMustBe6To16LettersAndDigitsWithBoth() {
        assertTrue(AndroidUtil.validatePhonePass("abc123"));
        // Each length bound is tested from both sides: 6 and 16 characters pass, 5 and 17 fail.
        assertTrue(AndroidUtil.validatePhonePass("Abcdefgh12345678"));
        assertFalse(AndroidUtil.validatePhonePass("abc12"));
        assertFalse(AndroidUtil.validatePhonePass("Abcdefgh123456789"));
        assertFalse(AndroidUtil.validatePhonePass("abcdefg"));
        assertFalse(AndroidUtil.validatePhonePass("1234567"));
        assertFalse(AndroidUtil.validatePhonePass("abc 123"));
        assertFalse(AndroidUtil.validatePhonePass("abc_123"));
        assertFalse(AndroidUtil.validatePhonePass(null));
    }

    @Test
    public void md5PasswordIs32LowercaseHex() {
        assertEquals("e14fcd72fc01736928c70c08a0328de5", AndroidUtil.md5Password("123456"));
        assertEquals("d47674ac2c7e54972b55dccb0338e717", AndroidUtil.md5Password(""));
    }
}
