package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssCommon.OSSCommData;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterface;
import com.dorvovan.zms.oss.OssIDL.OSSGateway;

/**
 * Thin wrapper: every call goes to the generic async test client, which holds the test logic.
 */
public class OSSAsyncTestClient {
	private OSSGenericAsyncTestClient genericAsyncTestClient;	// has the actual runTest code

	public OSSAsyncTestClient (OSSGateway gw, OSSClientInit ci, String [] args, OSSCallbackInterface cb) {
		genericAsyncTestClient = new OSSGenericAsyncTestClient(gw, ci, args, cb);
	}

	/**
	 * Takes a user name and password instead of a callback.
	 */
	public OSSAsyncTestClient (OSSGateway gw, OSSClientInit ci, String [] args, String un, String pw) {
		genericAsyncTestClient = new OSSGenericAsyncTestClient(gw, ci, args,  un, pw);
	}

	// Use this for a specific cycle run
	public OSSCommData runTest(String tNum, OSSCallbackInterface cb) {
			// Call runTest on generic client
		return (genericAsyncTestClient.runTest(tNum, cb));
	}

	// Use this for "Run All" runs of this client
	public void startTests() {
		genericAsyncTestClient.startTests();
	}

}
