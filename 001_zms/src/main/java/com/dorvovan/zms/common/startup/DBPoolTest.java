package com.dorvovan.zms.common.startup;

import java.sql.Connection;

public class DBPoolTest {
	
        /**
         * Opens one connection from the CSPool pool and closes it straight away; any failure to
         * reach the pool surfaces as an exception out of main.
         */
        public static void main (String [] args) 
        throws Exception {

                String connectionPoolURL = "jdbc:weblogic:pool:CSPool";

                weblogic.jdbc.pool.Driver poolDriver = (weblogic.jdbc.pool.Driver)
                        Class.forName("weblogic.jdbc.pool.Driver").newInstance();

                Connection conn = poolDriver.connect(connectionPoolURL, 
                                                     null);        
                // Use conn. Be sure to close it. You must get a 
                // connection from the pool every time you use it.
                
                conn.close();

        }
}
