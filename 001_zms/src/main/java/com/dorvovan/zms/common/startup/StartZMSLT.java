package com.dorvovan.zms.common.startup;

/*
 * This is the main for ZMS LT standalone.
 * Initializes WebLogic and starts ZMS.
 */
public class StartZMSLT {
    static Object otherDBs = null;

    public static void main(String[] args)
            throws Exception {
        try {
            // Only the non-Oracle driver class is preloaded here; a failure is printed and the
            // server still starts.
            otherDBs = Class.forName("com.dorvovan.zms.common.startup.DorvovanWLOtherDBs");
        }
        catch (Exception e) {
            System.out.println(e);
        }

        // Copies the caller's arguments and adds two more at the end, so three arguments become
        // five.
        String[] args2 = new String[args.length + 2];
        for (int i = 0; i < args.length; i++)
            args2[i] = args[i];

        /* 
         * Append the Dorvovan arguments
         */
        args2[args2.length - 2] = "zplex.io";
        args2[args2.length - 1] = "-Dorvovan";

        // Runs the server with the extended argument list and then waits on it until it dies.
        weblogic.t3.srvr.T3Srvr.run(args2);
        weblogic.t3.srvr.T3Srvr.getT3Srvr().waitForDeath();

    }
}
