package com.dorvovan.zms.common.utils;

import com.dorvovan.zms.common.basics.Debug;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * <hr>
 * <em>
 * <table width="100%">
 * <tr>
 * <td align="left">
 * File: ResourceUtility.java
 * </td>
 * </tr>
 * </table>
 * </em><br>
 * A group of utilities for reading information from a resource file.
 * <hr>
 */
public class ResourceUtility {
    /**
     * Returns null when the bundle or key cannot be found or any other exception occurs; callers
     * must check for null.
     */
    public static String getString(String resource, String key) {
        String strRet = null;

        try {
            ResourceBundle res = ResourceBundle
                    .getBundle(resource);

            strRet = res.getString(key);
        } catch (MissingResourceException e) {
            // A missing bundle also raises MissingResourceException, so it is logged with the same
            // "key not found" message.
            Debug.trace("CommonService", 1,
                    "The key: ->>" + key + "<<- was not found");
        } catch (Exception e) {
            Debug.katch("CommonService", e);			
        }

        return strRet;
    }
}
