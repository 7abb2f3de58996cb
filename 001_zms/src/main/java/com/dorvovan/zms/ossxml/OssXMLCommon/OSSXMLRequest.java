package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * This is the generic request element that represents a request receieved
 * from the OSS and actual request elements are wrapped in this container.
 */

public class OSSXMLRequest {

    /**
     * Request-level name/value pairs; the per-element ones are in element.
     */
    NameValue[] data;
    /**
     * Holds the wrapped request elements; the no-arg constructor leaves both arrays null.
     */
    OSSXMLRequestElement[] element;


    public OSSXMLRequest() {
    }

    public OSSXMLRequest(NameValue[] data, OSSXMLRequestElement[] element) {
        this.data=data;
        this.element=element;
    }

    public NameValue[] getData() {
        return data;
    } 

    public OSSXMLRequestElement[] getElement() {
        return element;
    } 
}
