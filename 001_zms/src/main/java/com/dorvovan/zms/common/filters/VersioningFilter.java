package com.dorvovan.zms.common.filters;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Filters out any attributes that are not applicable to the specified device
 * version.
 */
public class VersioningFilter
{
    /** Name of the resource bundle listing invalid attributes */
    private static final String ATTRIBUTE_FILE = "com.dorvovan.zms.common.filters.invalidAttributes";


    
    /**
     * Private constructor to prevent accidental instantiation.
     */
    private VersioningFilter()
    {} // end VersioningFilter() constructor
    
    
    
    /**
     * Returns the specified template list unchanged; templates are not
     * filtered by device version.
     * 
     * @param       parentHandle the device or zone handle
     * @param       templateList  Hashtable of templates
     * 
     * @return      the specified Hashtable of templates
     */
    public final static Hashtable filterTemplateList(EntityHandle parentHandle, 
                                                     Hashtable     templateList)
    {
        // The caller's table is returned as the same instance, so later changes to it are seen by
        // both sides.
        return templateList;
    } // end filterTemplateList() method

    
    
    /**
     * This method filters out attributes that do not apply to the device 
     * version of the specified Data Object handle (based on entries in the 
     * 'invalidAttributes.properties' file).
     * 
     * @param       dataObjHandle the handle for a Data Object
     * @param       attrList  Hashtable of attributes to process
     * 
     * @return      Hashtable of attributes that apply to the specified device 
     *              version
     */
    public final static Hashtable filterAttrList(EntityHandle dataObjHandle, 
                                                 Hashtable attrList)
    {
        String        targetDeviceType   = null;
        String        dataObjectName     = null;
        Hashtable     goodAttrList       = null;

        //********************** Compute Device Type & target Day Obj Name ***
        if (dataObjHandle != null)
        {
            ZString dataObjTypeStr = dataObjHandle.getType();
            if (dataObjTypeStr != null)
            {
                dataObjectName = dataObjTypeStr.getCurrentValue();

                // Only the device ancestor's type picks the rules. With no device, nothing is
                // filtered.
                EntityHandle deviceHandle = dataObjHandle.getHandle("Device");
                if (deviceHandle != null)
                {
                    ZString deviceTypeStr = deviceHandle.getType();
                    if (deviceTypeStr != null)
                    {
                        targetDeviceType = deviceTypeStr.getCurrentValue();
                    }
                }
            }
        }

        //*******************************************************************************************
        if ( (targetDeviceType == null) || (attrList == null) )
        {
            // With no device type, or no list, the input instance itself is returned, possibly
            // null.
            goodAttrList = attrList;
        }
        else
        {
            // Works on a copy so the caller's table is never changed, while keys are read from the
            // original.
            goodAttrList= new Hashtable(attrList) ;

            try 
            {
                ResourceBundle rb = ResourceBundle.getBundle(ATTRIBUTE_FILE);
                // The key is "<deviceType>.<dataObjectName>" and its value is a comma-separated
                // list of names to drop. A missing key removes nothing, so each data object needs
                // an entry, even an empty one.
                String         bad_attribute_list = rb.getString(new StringBuffer().append(targetDeviceType).append(".").append(dataObjectName).toString());

                //*************************************************************
                StringBuffer test = new StringBuffer();
                Enumeration  attrs= attrList.keys();

                while (attrs.hasMoreElements())
                {
                   String curr_attr = (String)attrs.nextElement();
                   // The buffer is reused, and needleInHaystack leaves separators in it, so it
                   // must be reset for each attribute.
                   test.setLength(0) ;
                   test.append(curr_attr);

                  // Spaces and tabs are stripped from the list on every pass. A list " a , b " is
                  // matched as "a,b".
                  if( needleInHaystack(test, removeWhiteSpace(bad_attribute_list), ',') )
                  {
                      goodAttrList.remove(curr_attr);
                  } 
                } // end while all attributes
            }
            catch ( MissingResourceException mre )
            {
                //Just do not remove the attribute if it is not in the list.
                //This also means that we need an entry in the file for 
                //each data object and an empty if no attributes are to be removed.
            }
            catch ( Exception e )
            {
                // Any other failure is only traced, and the copy is returned with whatever
                // removals were already made.
                Debug.trace("CommonService", 1, 
                            new StringBuffer().append("VersioningFilter.filterAttrList(device: ").append(targetDeviceType)
                                              .append(",  attrList: ").append(attrList.toString()).append("):  exception:  ")
                                              .append(e).toString());
            }
        }

        return goodAttrList;
    }
    
    

    /**
     * This method returns true if the specified data object handle is versioned 
     * to utilize the specified attribute or false if not.
     *  
     * @param dataObjHandle handle for data object of interest
     * @param attrName      name of attribute of interest
     * @return              true if data object is versioned for attribute or 
     *                      false if not
     */
    public final static boolean isAttrApplicable(EntityHandle dataObjHandle, 
                                                 String       attrName)
    {
        // Filters a one-entry table. An empty result means the attribute is listed as invalid for
        // the device.
        Hashtable ht = new Hashtable(1) ;
        ht.put(attrName, "");
        ht = filterAttrList(dataObjHandle, ht);
        return !ht.isEmpty();
    }
    
    
    /**
     * This searches for the specified needle/pattern in the specified haystack.
     * It will look for the needle as just a word, on the front, on the back, or 
     * the middle (a 'zero length' value that is the entire needle string).
     * 
     * If the specified needleBuf = "a", then the following occurrence will be 
     * true:
     *    Haystack            Found?
     *   ---------          --------
     *   "AA"                 false
     *   "a"                  true
     *   "a,"                 true
     *   ",a"                 true
     */
    private final static boolean needleInHaystack(StringBuffer needle, 
                                                         String haystack, 
                                                         char   separator)
    {
        // needle is changed in place, and the caller must reset it before reuse.
        boolean found     = false;
        int     needleLen = needle.length();
        
        // Check for existance as only value
        needle.insert(0,separator);
        needle.append(separator);
        if (haystack.indexOf (needle.toString()) >= 0)
        {
            found = true;
            
        // Check for existance as a ending value
        }else {
            // Drops the trailing separator to give ",a", which only counts at the end, as in
            // "x,a".
            needle.setLength(needleLen+1);
            if ( haystack.endsWith( needle.toString() ) )
            {
                found = true;
                
            // Check for existance as a starting value
            }else{
                // Leaves "a", which counts at the start only if the next character is a separator
                // or the list ends there. So "ab,c" does not match.
                needle.deleteCharAt(0);
                if ( haystack.startsWith( needle.toString() ) &&
                   ( (haystack.length() == needleLen) ||
                     ( haystack.charAt(needleLen) == separator     )    ) )
                {
                    found = true;
                }
            }
        }
        return found; 
    }


    private final static String removeWhiteSpace(String string)
    {
        // Remove any spaces and tabs from the string
        StringBuffer cleanStr = new StringBuffer(string) ;
        
        for (int i=0; i<cleanStr.length(); i++)
        {
            char currChar = cleanStr.charAt(i);

            if ((currChar == ' ') || (currChar == '\t'))
            {
                // Stepping i back keeps the character that shifts into position i from being
                // skipped.
                cleanStr.deleteCharAt(i--);
            }
        }
        return cleanStr.toString();
    }

} // end class declaration
