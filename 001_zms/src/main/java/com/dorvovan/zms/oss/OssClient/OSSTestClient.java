/*
 * Test driver that builds one OSSGenericTestClient from the gateway reference, client init and
 * arguments, optionally with an explicit username and password, and forwards startTests and
 * runTest to it.
 */
package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssCommon.OSSCommData;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;

/**
 * This is the main test client driver
 * 
 */
public class OSSTestClient {

    // Test clients
	private OSSCSTestClient csTestClient;
	private OSSGenericTestClient genericTestClient;
	

    public OSSTestClient(OSSGateway gwRef, OSSClientInit clientInit, String[] args) {
		
		genericTestClient = new OSSGenericTestClient(gwRef, clientInit, args);
	}
	
	/**
	 * Same as the three-argument form, but the given credentials are passed through to the generic
	 * client.
	 */
	public OSSTestClient(OSSGateway gwRef, OSSClientInit clientInit, String[] args, String username, String passwd) {
		
		genericTestClient = new OSSGenericTestClient(gwRef, clientInit, args, username, passwd);
	}

	public void startTests() {
		genericTestClient.startTests();
	}

	public OSSCommData runTest(String testFile) {
		return genericTestClient.runTest(testFile);
	}
}
