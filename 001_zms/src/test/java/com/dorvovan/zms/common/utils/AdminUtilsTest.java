package com.dorvovan.zms.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Passwords are stored and compared as their MD5 digest in 32 hex digits: the login compares the
 * client's digest with the stored one (AuthenticationOper takes a stored value under 32 chars as
 * plain text and digests it first), and the history and blacklist checks digest with encryption()
 * to compare with values stored through MD5().
 */
public class AdminUtilsTest {

    @Test
    public void md5IsTheStandardDigestIn32LowerCaseHexDigits() throws Exception {
        assertEquals("21232f297a57a5a743894a0e4a801fc3", AdminUtils.MD5("admin"));
        // a digest whose first byte is under 0x10 keeps its leading zero
        assertEquals("0cc175b9c0f1b6a831c399e269772661", AdminUtils.MD5("a"));
        assertEquals(32, AdminUtils.MD5("").length());
    }

    @Test
    public void encryptionGivesTheSameDigestAsMd5() throws Exception {
        assertEquals(AdminUtils.MD5("Secret1"), AdminUtils.encryption("Secret1"));
    }
}
