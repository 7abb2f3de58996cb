/*
 * Logs alarms to a file through ZMSLog; LogToFile needs a String argument and LogToDB does
 * nothing.
 */
package com.dorvovan.zms.fm.ap.ApOper;

import com.dorvovan.zms.common.utils.ZMSLog;

public class APLog extends ZMSLog {

    public APLog(String filename){
        super(filename);
    }

    public void LogToFile(Object obj){
        String alarm=(String)obj;
        super.LogToFile(alarm);
    }
    public void LogToDB(Object obj){
        //not currently supported
    }
}
