/*
 * A command-line tool that connects to the OSS gateway and then uses OSSSplitClient either to
 * store the device total for a script or to keep only the given device range. The exit status is 1
 * for a wrong argument count, 0 on success and 2 for any exception.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.OSSGateway;

import java.io.FileOutputStream;
import java.io.PrintStream;

public class SplitDevicesAcrossMultipleZMS_OSSClient {

    public static void main(String[] args) {
        FileOutputStream out = null;
        PrintStream splitLog = null;

        try {
            // Exactly seven arguments: three flag and value pairs, then the range or the word
            // storeTotal in args[6]. The whole array is passed to initClientPOA and to
            // OSSSplitClient.
            if (args.length != 7) {
                System.out
                        .println("Improper number of command line args passed for SplitDevicesAcrossMultipleZMS_OSSClient");
                System.out
                        .println("USAGE1: SplitDevicesAcrossMultipleZMS_OSSClient -IORFile <iorfile_absolute_path> -LoginName <zmsusername> -Password <zmsuserpassword> <Device_Range_To_Be_Retained>|storeTotal");
                System.out
                        .println("Example 1: SplitDevicesAcrossMultipleZMS_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat"
                                + "-LoginName zmsuser -Password password 101-200");
                System.out
                        .println("Example 2: SplitDevicesAcrossMultipleZMS_OSSClient -IORFile /oss/bin/zms_oss_iiop.dat"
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
                splitZmsClients.storeDevicesTotalForScript();
                splitLog.println("OSS Gateway Client exited Successfully by returning total number of devices ...");
            }
            else {
                splitZmsClients.runSplit();
                splitLog.println("OSS Gateway Client exited Successfully by retaining given range of devices ..."
                        + args[6]);
            }

            System.exit(0);
        } catch (Exception e) {
            // splitLog is still null when the failure happened before the log was opened.
            if (splitLog != null) {
                splitLog.println("ERROR : Failed to run SplitDeviceAcrossMultipleZMS_OSSClient");
            }
            e.printStackTrace();
            System.exit(2);
        }
    }

}
