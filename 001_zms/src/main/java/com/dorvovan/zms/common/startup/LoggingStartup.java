package com.dorvovan.zms.common.startup;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.LogManager;
import com.dorvovan.zms.properties.ZMSProperties;

import java.util.Date;

/**
 * Used to initialize the Logging subsystem for ZMS.
 */
public class LoggingStartup implements Runnable
{
    /**
     * Properties must load before LogManager.init, which is expected to read them.
     */
    public void run() {
        //First load all Platform properties
        ZMSProperties.loadProperties();

        //Init the default Loggers
        LogManager.init();

        // Runs only after properties and the default loggers are set up, so this trace goes
        // through the configured loggers.
        Debug.trace("CommonService", 1,
            new StringBuffer().append("Starting ZMS at ").append(new Date().toString()).toString() );
    }
}
