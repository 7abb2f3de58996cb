/*
 * Shares a single DumpRestore resource bundle, loaded once through the static resHandle instance
 * when the class initializes. Its two lookups differ only in whether a missing key is logged.
 */
package com.dorvovan.zms.dr.DrCommon;

import com.dorvovan.zms.common.basics.Debug;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class DRResMgr {

	public static final DRResMgr resHandle = new DRResMgr();

    /**
     * Returns null for a null key, and an empty string without logging when the key is missing.
     */
    public String getOptionalValue(String givenKey) {
    
        String value = "";

        if(givenKey == null) {
            return null;
        }
        try {
            value = (String)resources.getObject(givenKey);
        } catch (MissingResourceException e) {
            // just use the blank value
        }

        return value;
    }

	/**
	 * Same results as getOptionalValue, but a missing key is logged before the empty string is
	 * returned.
	 */
	public String getValue(String givenKey) {
	
		String value = "";
        
		if(givenKey == null) {
			return null;
		}
        try {
            value = (String)resources.getObject(givenKey);
        } catch (MissingResourceException e) {
            Debug.katch("DumpRestoreService", e);
		}
		
		return value;
	}

	private DRResMgr() {
	
	    Debug.trace("DumpRestoreService", 1, "Loading dump & restore resources...");
		// A failure to load the bundle is only logged, and construction still completes.
		try {
            resources = ResourceBundle.getBundle("com.dorvovan.zms.properties.DumpRestore");
        } catch (Exception e) {
            Debug.katch("DumpRestoreService", e);
		}
	}
	
    private ResourceBundle resources;

}
