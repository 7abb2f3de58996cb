package com.dorvovan.zms.ads.AdsAuditLog;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;

import java.io.File;
import java.io.FilenameFilter;

//a filter class to select the various log files
//we'll need to deal with
@SuppressWarnings("all")

public class LogFilenameFilter implements FilenameFilter {


	private byte reqType;

    /**
     * The type picks the file name suffix: 125 gives "trap", 126 "TrapForward" and 127
     * "AlarmForward".
     */
    public LogFilenameFilter(byte type) {
    
        reqType = type;

    }

    public boolean accept(File dir, String name) {
    
        String fileType = null;
        boolean accept = false;
        switch (reqType) {
            case ZMSRequestTypes.ADS_LIST_TRAP_LOGS:
                fileType = "trap";
                break;
            case ZMSRequestTypes.ADS_LIST_TRAP_FORWARD_LOGS:
                fileType = "TrapForward";
                break;
            case ZMSRequestTypes.ADS_LIST_ALARM_FORWARD_LOGS:
                fileType = "AlarmForward";
                break;
            default:
                Debug.trace("AdminService", 1, "Unknown ADS-request type = " + reqType);
                break;
        }
        // An unknown type is traced on every call and matches no file.
        if (null==fileType) {
            return accept;  //reject everything - this is an invalid request type
        }
            
        int x;
        // Names must look like "yyyy_mm_..._<type>.log". Only the separator positions are checked:
        // index 4, index 8, then one past index 9.
        if (null != name && name.endsWith("_" + fileType + ".log")) {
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
