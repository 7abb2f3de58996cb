package com.dorvovan.zms.css.CssData;

import java.io.Serializable;
import java.util.Vector;

/**
 * Holds one changed attribute of a config sync update record: its id, the instance
 * index values read between #BeginInstance and #EndInstance, and its new value.
 */
public class CSSUpdatedAttributeData implements Serializable {

    public CSSUpdatedAttributeData() {
        instanceId = new Vector();
    }

    public void setId(String value) {
        id = value;
    }

    public String getId() {
        return id;
    }

    public void addInstanceValue(String value) {
        instanceId.addElement(value);
    }

    public Vector getInstanceId() {
        return instanceId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public String toString() {
        return id + instanceId.toString() + "=" + value;
    }

    private String id;
    private Vector instanceId;
    private String value;
}
