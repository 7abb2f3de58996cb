/*
 * A command-line tool that connects to the OSS gateway and then uses OSSSplitClient either to
 * store the region total for a script or to keep only the given region IDs. The exit status is 1
 * for a wrong argument count, 0 on success and 2 for any exception.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.OSSGateway;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class SplitRegionsAcrossMultipleZMS_OSSClient {

    public static void main(String[] args) {
        FileOutputStream out = null;
        PrintStream splitLog = null;

        try {
            // Exactly seven arguments: three flag and value pairs, then the region IDs or the word
            // storeTotal in args[6]. The whole array is passed to initClientPOA and to
            // OSSSplitClient.
            if (args.length != 7) {
                System.out
                        .println("Improper number of command line args passed for SplitRegionsAcrossMultipleZMS_OSSClient");
                System.out
                        .println("USAGE1: SplitRegionsAcrossMultipleZMS_OSSClient -IORFile <iorfile_absolute_path> -LoginName <zmsusername> -Password <zmsuserpassword> <Region_ID_To_Be_Retained>|storeTotal");
                System.out
                        .println("Example 1: SplitRegionsAcrossMultipleZMS_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat"
                                + "-LoginName zmsuser -Password password 1-2");
                System.out
                        .println("Example 2: SplitRegionsAcrossMultipleZMS_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat"
                                + "-LoginName zmsuser -Password password storeTotal");
                System.exit(1);
            }

            //Initialize the connection 
            OSSClientInit clientInit = new OSSClientInit();
            OSSGateway gwRef = clientInit.initClientPOA(args);

            // create a log file for logging split messages
            out = new FileOutputStream("/oss/log/zmssplit.log", true);
            splitLog = new PrintStream(out);

            OSSSplitClient splitZmsClients = new OSSSplitClient(gwRef, args, splitLog);

            if (args[6].equals("storeTotal")) {
                splitZmsClients.storeRegionsTotalForScript();
                splitLog.println("OSS Gateway Client exited Successfully by returning total number of regions ...");
            }
            else {
                splitZmsClients.runRegionSplit();
                splitLog.println("OSS Gateway Client exited Successfully by retaining given range of regions ..."
                        + args[6]);
            }

            System.exit(0);
        } catch (Exception e) {
            // splitLog is still null when the exception came from argument handling or from the
            // connection, before the log was opened.
            if (splitLog != null) {
                splitLog.println("ERROR : Failed to run SplitRegionsAcrossMultipleZMS_OSSClient");
            }
            e.printStackTrace();
            System.exit(2);
        }
    }

}
