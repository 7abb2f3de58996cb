/*
 * Prints each asynchronous OSS response to standard output: first the overall description, then
 * each name:value pair of the first response element only.
 */
package com.dorvovan.zms.oss.OssUtils;

import com.dorvovan.zms.oss.OssCommon.OSSAsyncCallbackIfc;
import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

public class cb implements OSSAsyncCallbackIfc {

	public cb(){

	}

	public void onMessage(OSSResponse response) {

		printOSSResponse(response);

	}
	
	private static void printOSSResponse(OSSResponse ossResponse) {
		System.out.println("Description: " + ossResponse.overallDescription);
		OSSResponseElement[] responseElementList = ossResponse.responseElements;
		// An empty responseElements array makes this index throw ArrayIndexOutOfBoundsException.
		OSSResponseElement responseElement = responseElementList[0];
		NameValue[] data = responseElement.data;
		for (int j = 0; j < data.length; j++) {
			System.out.println(data[j].name + ":" + data[j].value);
		}
	}

}
