/*
 * Starts the gateway process. It reads the IOR directory, IOR file name and port from the resource
 * file, exits with status 1 if any is blank, then hands them to OSSServerInit.initVertel. That
 * call builds the POA, creates OSSGatewayImpl, writes the object's stringified reference to the
 * IOR file and blocks in orb.run serving requests. main returns only after the ORB loop ends, or
 * the process exits on failure.
 */
package com.dorvovan.zms.oss.OssServer;

import com.dorvovan.zms.common.basics.Debug;

import java.io.File;

public class OSSServer {
    
    public static void main(String[] args) {
    	
        StringBuffer iorFileFullName = null;
        
		Debug.trace("OSSGateway", 3, "Loading gateway resources...");

	    // getValue logs and returns an empty string when the key is missing, so the empty-string
	    // test is what catches an absent entry.
	    String iorDir = OSSGatewayResMgr.resHandle.getValue("IORDir");
        if (iorDir == null || iorDir.equals(""))
        {
           Debug.trace("OSSGateway", 1, "OSSGateway: Error: IOR directory information is not available in the resource file...");
           Debug.trace("OSSGateway", 1, "OSSGateway: Please specify the IOR directory in the resource file.");
           Debug.trace("OSSGateway", 1, "OSSGateway: Exiting...");
           System.exit(1);
        }
        
        String iorFileName = OSSGatewayResMgr.resHandle.getValue("IORFileName");
        if (iorFileName != null && !iorFileName.equals(""))
        {
           // Example: IORDir /var/zms and IORFileName gw.ior give /var/zms/gw.ior on a system
           // whose separator is /.
           iorFileFullName = new StringBuffer(iorDir + File.separator + iorFileName);
        }
        else
        {
           Debug.trace("OSSGateway", 1, "OSSGateway: Error: IOR File information is not available in the resource file...");
           Debug.trace("OSSGateway", 1, "OSSGateway: Please specify the IOR filename in the resource file.");
           System.exit(1);
        }

        Debug.trace("OSSGateway", 3, "IOR File: " + iorFileFullName);
        
        // The port stays a string here. initVertel parses it and exits with status 1 if it is not
        // a number, is 0 or is negative.
        String portNumber = OSSGatewayResMgr.resHandle.getValue("dorvovan.OSSGateway.port");
        if (portNumber == null || portNumber.equals(""))
        {
           Debug.trace("OSSGateway", 1, "OSSGateway: Error: Port number is not specified in the resource file.");
           Debug.trace("OSSGateway", 1, "OSSGateway: Please specify the port number for the OSS Gateway in the resource file.");
           System.exit(1);
        }
        Debug.trace("OSSGateway", 3, "Port Number: " + portNumber);
        
        if (iorFileName != null) 
        {
        	OSSServerInit serverInit = new OSSServerInit();
            
            try 
            {
                // Blocks for the life of the server. Any exception from setup or from the ORB loop
                // is logged and the process exits with status 1.
                serverInit.initVertel(args, iorFileFullName.toString(), portNumber);
            } catch (Exception e) {
                Debug.katch("OSSGateway",e);
                Debug.trace("OSSGateway", 1, "OSSGateway: Failed during initialization...exiting.");
                System.exit(1);
            }
        }
        else
        {
        	Debug.trace("OSSGateway", 1, "OSSGateway: Failed to create handle to IOR file...exiting.");
            System.exit(1);
        }
    }
}
