/*
 * Gets a connection from the CSPool WebLogic pool through the pool driver, issues a checkpoint
 * update, then closes statement and connection; any failure propagates out of main.
 */
package com.dorvovan.zms.common.startup;

import java.sql.Connection;
import java.sql.Statement;

/*
 * ShutDown Hook For ZMSLT
 */
public class ZMSLTShutdown {

    public static void main(String[] args) throws Exception {
        System.out.println("Checkpoint database...");
        
        String connectionPoolURL = "jdbc:weblogic:pool:CSPool";

        weblogic.jdbc.pool.Driver poolDriver = (weblogic.jdbc.pool.Driver)
                Class.forName("weblogic.jdbc.pool.Driver").newInstance();

        Connection conn = poolDriver.connect(connectionPoolURL, null);

        Statement stmt = conn.createStatement();
        stmt.executeUpdate("checkpoint");
        stmt.close();
        conn.close();
    }
}
