package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * This is OSSXML request element that defines request from OSS. One or
 * more of such request elements are wrapped into <code>OSSXMLRequest</code>
 * that defines request container.
 */

public class OSSXMLRequestElement {
    /**
     * Stays null when the no-arg constructor is used; getData returns the array itself, not a
     * copy.
     */
    NameValue[] data;

    public OSSXMLRequestElement() {
    }

    public OSSXMLRequestElement(NameValue[] data) {
        this.data=data;
    }

    public NameValue[] getData() {
        return data;
    } 

}
