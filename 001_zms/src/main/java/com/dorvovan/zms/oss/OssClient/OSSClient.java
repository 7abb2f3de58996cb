/*
 * Entry point: obtains a gateway reference from the command-line arguments through OSSClientInit,
 * then runs OSSTestClient's tests with it.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.OSSGateway;

/**
 * OSSClient uses the OSSClientInit and OSSTestClient classes.
 * 
 */
public class OSSClient {

	public static void main(String[] args) {
		OSSClientInit clientInit = new OSSClientInit();
		OSSGateway gwRef = clientInit.initClientPOA(args);
		
		OSSTestClient testClients = new OSSTestClient(gwRef, clientInit, args);
		testClients.startTests();
		
		System.out.println("OSS Gateway Client exiting...");
		// The exit status is 1 on every path that reaches this line.
		System.exit(1);
		
	}
}
