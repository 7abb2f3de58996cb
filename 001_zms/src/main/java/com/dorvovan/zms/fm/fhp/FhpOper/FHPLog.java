package com.dorvovan.zms.fm.fhp.FhpOper;

import com.dorvovan.zms.common.utils.ZMSLog;

/**
 *
 * This class Logs Traps and Alms to a file.
 */
public class FHPLog extends ZMSLog {
    /**
     * Default constructor to create an instance of this class
     */
    public FHPLog(String filename) {
        super(filename);
    }

    /**
     * Logs output to a file
     * @param logLn the message to log to a file
     */
    public void LogToFile(Object logLn) {
        // The argument is cast to String, so passing any other type throws ClassCastException.
        super.LogToFile((String)logLn);
    }

    /**
     * Does nothing; logging to the database is not supported
     */
    public void LogToDB(Object logLn) {
        // The override is intentionally empty, so nothing reaches the database through this
        // logger.
        return;
    }
}
