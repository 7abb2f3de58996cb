package com.dorvovan.zms.oss.OssClient;

import com.dorvovan.zms.oss.OssIDL.NameValue;
import com.dorvovan.zms.oss.OssIDL.OSSCallbackInterfacePOA;
import com.dorvovan.zms.oss.OssIDL.OSSResponse;
import com.dorvovan.zms.oss.OssIDL.OSSResponseElement;

/**
 * Implementation of the OSSCallbackInterfacePOA.
 * 
 */
public class OSSClientCallbackImpl extends OSSCallbackInterfacePOA {

	public OSSClientCallbackImpl() {}

	/**
	 * <p>Called by the oss callback interface when the oss gateway sends a
	 * response back through the callback. This method simply outputs the
	 * contents of the response to the screen.</p>
	 * 
	 * @param response The OSSResponseObject passed back from the OSS Gateway.
	 */
	public void onMessage(OSSResponse response) {
		//Write out the contents of the response from the callback object.
		printOSSResponse(response);
	}

	/**
	 * Utility method to iterate through an OSSResponse.
	 * 
	 * @param ossResponse The OSSResponse to iterate through.
	 */
	static private void printOSSResponse(OSSResponse ossResponse) {

		// Prints two blank lines, the overall description, then one "name:value" line per pair
		// with a blank line after each element. Statuses are not printed here.
		System.out.println();
		System.out.println();
		System.out.println("Description:" + ossResponse.overallDescription);

		//Get the response elements from the ossResponse obj
		OSSResponseElement[] responseElementList = ossResponse.responseElements;

		//Iterate through the list.
		for (int i = 0; i < responseElementList.length; i++) {

			OSSResponseElement responseElement = responseElementList[i];

			//Get the name value pairs and iterate through the list.
			NameValue[] data = responseElement.data;

			for (int j = 0; j < data.length; j++) {
				System.out.println(data[j].name + ":" + data[j].value);
			}

			System.out.println();
		}
	}


}
