package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * This is OSSXML response element that holds the status, the description
 * and the data of one request element. One or more of such response
 * elements are wrapped into <code>OSSXMLResponse</code>.
 */

public class OSSXMLResponseElement {
    String status;
    String description;
    NameValue[] data;

    public OSSXMLResponseElement() {
    }

    public OSSXMLResponseElement(String status, String description, NameValue[] data) {
        this.status = status;
        this.description = description;
        this.data = data;
    }

    public String getStatus() {
        return status;
    }

    public String getDescription() {
        return description;
    }

    public NameValue[] getData() {
        return data;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setData(NameValue[] data) {
        this.data = data;
    }
}
