/*
 * Reads localised strings, integers and yes/no flags from property bundles whose names join a
 * dotted path and a file name, with the path defaulting to the resources package. Loaded bundles
 * are cached in a static map, so each one is read once. A bundle that fails to load is not cached,
 * so it is tried again and logged on every lookup. For NetVision users the product name and dialog
 * title prefix keys are replaced by another key. Missing keys yield STRING_NOT_FOUND, which the
 * numeric and boolean readers turn into 0 and false.
 */
package com.dorvovan.zms.cz.resources;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class CZRResBundle
{
    /**
     * Returned in place of any missing string, so callers can compare against it to detect a
     * failed lookup.
     */
    public static final String STRING_NOT_FOUND = "###";

    private static final String BUNDLE_PATH = CZRResources.RESOURCES;
    
    public static String getString(String file, String key)
    {
        return getString(BUNDLE_PATH, file, key);
    }

    /*
     * Looks the key up in each path/property-file pair in turn and returns the first match. If no bundle holds the
     * key, the failure is logged against the first bundle name and STRING_NOT_FOUND is returned.
     */
    public static String getString(ArrayList paths, ArrayList props, String key)
    {
        Iterator i = paths.iterator();
        Iterator j = props.iterator();

        boolean found = false;
        String retString = STRING_NOT_FOUND;

        Exception fe = null;
        String firstBundle = null;

        // Stops at the end of the shorter list, so trailing entries of the longer list are
        // ignored.
        while (i.hasNext() && j.hasNext())
        {
            String bundleName = ((String) i.next()) + ((String) j.next());

            ResourceBundle rb = getBundle(bundleName);

            if (rb != null)
            {
                try
                {
                    // The key is replaced before the lookup and stays replaced for every later
                    // bundle in the loop.
                    if(CZUser.instance.isNetVisionUser() &&
                                    (key.equals("Dialog_Title_Prefix")
                                            || key.equals("Product_Name")))
                    {
                    	key = "Netvision_Product_Name_Or_Dialog_Title";
                    }
                    retString = rb.getString(key);

                    found = true;

                    break;
                }
                catch (MissingResourceException e)
                {
                    if (fe == null)
                    {
                        fe = e;
                    }
                    found = false;
                }
            }

            // Only the first bundle name is kept, for the log message. With empty lists it stays
            // null.
            if (firstBundle == null)
            {
                firstBundle = bundleName;
            }
        }

        if (!found)
        {
            if (fe == null)
            {
                // When no bundle raised MissingResourceException, for instance because every
                // bundle failed to load, a plain Exception carries the log entry.
                fe = new Exception();
            }

            CZFWLog.addException("Can't find key " + firstBundle + "#" + key, fe);
        }

        return retString;
    }

    public static String getString(String path, String file, String key)
    {
        String retString = STRING_NOT_FOUND;

        String bundleName = path + file;

        ResourceBundle rb = getBundle(bundleName);

        if (rb == null)
        {
            return retString;
        }

        try
        {
            // For NetVision users, both product-name keys resolve through one replacement key in
            // this bundle.
            if(CZUser.instance.isNetVisionUser() &&
                            (key.equals("Dialog_Title_Prefix")  || key.equals("Product_Name")))
            {
            	key = "NV_Product_Name_Or_Dialog_Title_Prefix";
            }
            retString = rb.getString(key);
        }
        catch (MissingResourceException e)
        {
            // The failure is logged and printed to standard output, and the caller still gets
            // STRING_NOT_FOUND.
            CZFWLog.addException("Can't find key " + bundleName + "#" + key, e);
            System.out.println("Can't find key " + bundleName + "#" + key);
        }

        return retString;
    }

    public static int getInt(String file, String key)
    {
        return getInt(BUNDLE_PATH, file, key);
    }

    public static int getInt(String path, String file, String key)
    {
        int retInt = 0;

        try
        {
            // A missing key returns "###", which parseInt rejects, so the result is 0. Likewise
            // "12a" gives 0 and "42" gives 42.
            retInt = Integer.parseInt(getString(path, file, key));
        }
        catch (NumberFormatException e)
        {
            CZFWLog.addException(CZRResources.RESOURCES + file + "#" + key + ": ", e);
        }

        return retInt;
    }

    public static boolean getBoolean(String file, String key)
    {
        return getBoolean(BUNDLE_PATH, file, key);
    }

    public static boolean getBoolean(String path, String file, String key)
    {
        // Matches only "yes", ignoring case: "YES" gives true, while "true" or a missing key
        // ("###") gives false.
        return getString(path, file, key).toLowerCase().equals("yes");
    }

    public static String getProductName()
    {
        return getString(CZRResources.FW, "Product_Name");
    }

    public static String getDialogTitlePrefix()
    {
        return getString(CZRResources.FW, "Dialog_Title_Prefix");
    }

    /**
     * Accessor method to retrieve UseOnuFsanSN from the NetHorizhon.properties file
     */
    public static boolean getUseOnuFsanSN()
    {
        try
        {
            String value = getString(CZRResources.COMMON, CZRResources.NH, "UseOnuFsanSN");

            // A missing key yields "###", so the flag defaults to false.
            if (value.equalsIgnoreCase("true"))
            {
                return true;
            }
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 2,
                            "Unable to retrieve UseOnuFsanSN from NetHorizhon.properties.");
        }

        return false;
    }

    /* PRIVATE METHODS/VARIABLES */

    private static ResourceBundle getBundle(String bundleName)
    {
        // A cache hit returns the stored bundle without touching the class path.
        ResourceBundle retBundle = (ResourceBundle) bundles.get(bundleName);

        if (retBundle != null)
        {
            return retBundle;
        }

        try
        {
            retBundle = ResourceBundle.getBundle(bundleName);
            // Only bundles that loaded are stored. A failed name returns null and is tried again
            // on the next call.
            bundles.put(bundleName, retBundle);
        }
        catch (MissingResourceException e)
        {
            CZFWLog.addException(e);
        }

        return retBundle;
    }

    private static Map bundles = new HashMap();

}
