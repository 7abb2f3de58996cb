package com.dorvovan.zms.ads.AdsAuditLog;

import java.io.File;
import java.io.FilenameFilter;

@SuppressWarnings("all")

public class DebugLogFilenameFilter implements FilenameFilter
{
    public DebugLogFilenameFilter() { }


    public boolean accept(File dir, String name) {
    
        boolean accept = false;
        int x;
        // Accepts names like "yyyy_mm_..._debug.log". The first "_" must be at index 4, the second
        // at index 8, and a third somewhere after index 9.
        if (null != name && name.endsWith("_debug.log")) {
            //the date itself is not checked, only the positions of the separators
            x = name.indexOf("_");
            if (4 == x) {   //ok, year is in the right place
                x = name.indexOf("_",x + 1);
                if (8 == x) {   //ok, month is in the right place
                    //note the next "_" must be at least two characters over
                    //to allow at least one character in between
                    x = name.indexOf("_",x + 1);
                    if (x > 9) {
                        accept = true;
                    }
                }
            }
        }
        return accept;
        
    } //end of accept() method

} //end of log file name filter class
