package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.OSSGateway;

import java.io.FileOutputStream;
import java.io.PrintStream;

/**
 * This program gets the used and free port counts for all the devices which belong to a particular Region.
 * The program gets port data from all the devices in the REGION which is passed as a command line argument.
 * The program Logins to the ZMS using the username and password passed as arguments, and writes
 * the port summary of every device in the region to a file.
 */

public class OSSGetPortInfoOfRegions_OSSClient {

    public static void main(final String[] args) {
        FileOutputStream out = null;
        PrintStream portSummaryLog = null;
        try {
            // Seven args are expected: -IORFile path, -LoginName name, -Password password, then
            // the region at args[6].
            if (args.length != 7)
            {
                System.out.println("Improper number of command line args passed for OSSGetPortInfoOfRegions_OSSClient");
                System.out.println("USAGE: OSSGetPortInfoOfRegions_OSSClient -IORFile <iorfile_absolute_path> -LoginName <zmsusername> -Password <zmsuserpassword> <Region_Name_To_Be_Queried>");
                System.out.println("Example : OSSGetPortInfoOfRegions_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat" + "-LoginName zmsuser -Password password DefaultRegion");
                System.exit(1);
            }
            
            // initClientPOA is called to initialize the Libaries needed
            // A Reference to the OSSGateway is returned.
            OSSClientInit clientInit = new OSSClientInit();
            // initClientPOA receives the full argument array, including the password.
            OSSGateway gwRef = clientInit.initClientPOA(args);
            
 			// This error log opens in append mode, under a different directory from the report
 			// that getPortsInfo writes.
 			out = new FileOutputStream("/oss/log/ports_of_region_of_" + args[6] + "_errors.log", true);
            portSummaryLog = new PrintStream(out);
            
            OSSGetPortInfoOfRegion getPortInfoOfRegion = new OSSGetPortInfoOfRegion(gwRef, args, portSummaryLog);
            getPortInfoOfRegion.getPortsInfo();
            
            // The exit code is 0 whatever getPortsInfo returns. Only an exception reaching the
            // catch gives exit code 2.
            System.exit(0);

       } catch (final Exception e) {
            // the error log may not be open yet if setup failed
            if (portSummaryLog == null) {
                // The message goes to portSummaryLog, but the stack trace always goes to standard
                // error.
                portSummaryLog = System.err;
            }
            portSummaryLog.println("ERROR : Failed to run OSSGetPortInfoOfRegions_OSSClient");
            e.printStackTrace();
            System.exit(2);
        }
    }
}
