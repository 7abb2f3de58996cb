package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;

/*
  This client is for Asynchronous Test Cycles using OSSGateway
  */
public class OSSAsyncClient
{
/******************** Main ******************************/

public static void main(String[] args) {
	OSSGateway gwRef;
	
	OSSClientInit clientInit = new OSSClientInit();
    gwRef = clientInit.initClientPOA(args);
    // The callback must exist before the test client is built, since it is passed in and used for
    // async results.
    OSSCallbackInterface cbi = clientInit.initCallback();
    System.out.println("Got here");
    OSSAsyncTestClient testClients = new OSSAsyncTestClient(gwRef, clientInit, args, cbi);
    testClients.startTests();
	
	// Keep the process alive while the tests run
	synchronized(testClients) {
		for(;;) {
			try { testClients.wait(); }
			catch (InterruptedException ie) {
				System.out.println(ie);
			}
		}
	}
}


} // class OSSAsyncClient
