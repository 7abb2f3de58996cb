package com.dorvovan.zms.ossxml.OssXMLCommon;

/**
 * One name/value pair of an OSSXML request or response element; the name is the XML tag and
 * the value its text.
 */

public class NameValue {
    String name;
    String value;

    public NameValue() {
    }

    public NameValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
