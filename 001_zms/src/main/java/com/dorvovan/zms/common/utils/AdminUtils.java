package com.dorvovan.zms.common.utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Password helpers of the admin service. Passwords are kept and compared as the MD5 digest of the
 * plain text, written as 32 lower-case hex digits; a value shorter than 32 chars is therefore
 * still plain text.
 */
public class AdminUtils
{
    /**
     * Returns the MD5 digest of the text (UTF-8 bytes) as 32 lower-case hex digits.
     */
    public static String MD5(String text)
        throws NoSuchAlgorithmException, UnsupportedEncodingException
    {
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digest = md.digest(text.getBytes("UTF-8"));
        StringBuffer buf = new StringBuffer(32);
        for (int i = 0; i < digest.length; i++)
        {
            int b = digest[i] & 0xff;
            if (b < 0x10)
                buf.append('0');
            buf.append(Integer.toHexString(b));
        }
        return buf.toString();
    }

    /**
     * Encrypts a password the way it is stored (see MD5). Returns null when the digest can not
     * be made.
     */
    public static String encryption(String text)
    {
        try
        {
            return MD5(text);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            return null;
        }
    }
}
