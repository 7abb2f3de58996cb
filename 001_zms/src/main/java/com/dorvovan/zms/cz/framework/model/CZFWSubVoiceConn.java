/*
 * Instance node for a subscriber voice connection record, labelled with the record's name; it
 * enables modify, delete and view and draws no extra graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;

/**
 * Subscriber Voice Connection
 */
public class CZFWSubVoiceConn extends CZFWInstance {
    public CZFWSubVoiceConn() {

    }

    public CZFWSubVoiceConn(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        // The record must be a CSSubVoiceConnData; the name is read with getCurrentValueAsString,
        // whereas the data connection instance reads its login id with getCurrentValue.
        CSSubVoiceConnData data = (CSSubVoiceConnData) getData();
        return data.getName().getCurrentValueAsString();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics() {
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isModifyApplicable()
     */
    public boolean isModifyApplicable() {
        return true;
    }

    public boolean isDeleteApplicable() {
        return true;
    }

    public boolean isViewApplicable() {
        return true;
    }
}
