package com.dorvovan.zms.properties;

import java.util.Enumeration;
import java.util.HashMap;
import java.util.ResourceBundle;

/**
 * This class provides the accessor methods to all the
 *      properties files in the system
 */

public class ZMSProperties {
    /**
     * Initial capacity of each per-file map.
     */
    public static final int PROPSIZE = 15;
    
    /*following is the list of properties files that we support*/
    public static final String fileList[] = {"ADS", "CS", 
        "CSNotification", "CSTrapNotification", "CSTrapRecords",
        "CSS", "CSSObjectRecord", "CSSProcessedRecords", 
        "CSSRecordObject","Debug", "DebugNames", "DGS", "DISTSERV", 
        "FaultService", "FSNotification", "LeaseMgr", 
        "MS", "NWS", "PS"
        };
 
    /** 
     * We read the properties here and cache them
     */
    public static final void loadProperties() {
        try {
            int count = fileList.length;
            
            // filled aside and published whole: a caller on another thread sees all the files or none
            HashMap all = new HashMap(count,1.0f);
            
            ResourceBundle resBundle = null;
            
            HashMap list = null;
            
            for (int i = 0; i < count; i++) {
                // Every listed file must exist. A missing bundle throws, aborts the whole load and
                // leaves propList as it was, which is null on the first load.
                resBundle = ResourceBundle.getBundle("com.dorvovan.zms.properties."+fileList[i]);
                
                if (resBundle != null) {
                    list = new HashMap(PROPSIZE,1.0f);
                    Enumeration e = resBundle.getKeys();
                    
                    while (e.hasMoreElements()) {
                        String key = (String)e.nextElement();
                        
                        list.put(key,resBundle.getString(key));
                    }
                    
                    all.put(fileList[i],list);
                }
                
            }
            propList = all;
            
        } catch (Exception e) {
            System.out.println ("Problem loading property file: "+e.toString());
        }
    }
    
    /**
     * This method is used to get the values of various systemwide parameters
     */
    public static final String getProperty(String propFile, String key) {
        
        String val = null;
        
        // Loaded lazily on first read. Two threads may both load, and the last assignment wins.
        // Reloading discards changes made through setProperty.
        if (null == propList) {
            // first time
            loadProperties();
        }
        
         HashMap list = (HashMap)propList.get(propFile);
        
        if (list != null) {
            val =  (String)list.get(key);
        }
        
        return val;
    }
    
    /**
     * This method is used to set the values of various systemwide parameters
     * DONT USE THIS UNLESS ABSOLUTELY NECESSARY
     */
    public static final void setProperty(String propFile, String key, String val) {
        // Unlike getProperty, this never loads the cache, so it needs a prior load. Unknown files
        // are ignored, and new keys are added in memory only.
        HashMap list = (HashMap)propList.get(propFile);
        
        if (list != null) {
            list.put(key,val);
        }
    }
    
    /**
     * This method is to get the list of all valid property files
     */
    public static final String[] getPropertyFileList() {
        // Returns the shared array, so a caller's change is seen everywhere, including the
        // servlet's file list.
        return fileList;
    }
    
    /**
     * This method is to get a list of all properties associated with the property 
     *  file given as a parameter
     */
    public static final HashMap getPropertyList(String propFile) {
        // Returns the live cached map, or null before loading or for an unknown file. This never
        // triggers a load.
        HashMap map = null;
        
        if (propList != null) {
            map  =  (HashMap)propList.get(propFile);
        }
        
        return map;
    }
    
    private static HashMap propList = null;
}
