package com.dorvovan.zms.common.startup;

/*
 * This is the weblogic main start routine.
 */
public class StartZMS {
    static Object oracle = null;
    static Object otherDBs = null;
    
    /**
     * Main for WL based instance
     * 
     * @param args - cmd line args
     */
    public static void main(String[] args)
    	throws Exception
    {
        // Loading these classes runs their static initializers before the server starts; a missing
        // class is printed and startup carries on.
        try
        {
            oracle = Class.forName("com.dorvovan.zms.common.startup.DorvovanWLOracle");
            otherDBs = Class.forName("com.dorvovan.zms.common.startup.DorvovanWLOtherDBs");
        }
        catch(Exception e)
        {
            System.out.println(e);
        }
    	
		// Starts the server, then blocks the main thread until the server dies.
		weblogic.Server.main(args);
        weblogic.t3.srvr.T3Srvr.getT3Srvr().waitForDeath();
    }
}
