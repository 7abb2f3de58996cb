package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * This is a OSSXML response which holds the overall status, the overall
 * description and the response elements of a request received from OSS.
 */

public class OSSXMLResponse {
    /**
     * Fields are package-private, so classes in this package can read them without the getters.
     */
    String overAllStatus;
    String overAllDescription;
    /**
     * One entry per request element; it is null until set or passed to the constructor.
     */
    OSSXMLResponseElement[] responseElement;

    public OSSXMLResponse() {
    }

    public OSSXMLResponse(String overAllStatus, String overAllDescription,
            OSSXMLResponseElement[] responseElement) {
        this.overAllStatus = overAllStatus;
		this.overAllDescription = overAllDescription;
        this.responseElement = responseElement;
    }

    public String getOverAllStatus() {
        return overAllStatus;
    } 

    public String getOverAllDescription() {
        return overAllDescription;
    } 

    public OSSXMLResponseElement[] getResponseElement() {
        return responseElement;
    } 

    public void setOverAllStatus(String overAllStatus) {
		this.overAllStatus = overAllStatus;
	}

	public void setOverAllDescription(String overAllDescription) {
		this.overAllDescription = overAllDescription;
	}

	public void setResponseElement(OSSXMLResponseElement[] responseElement) {
		this.responseElement = responseElement;
	}
}
