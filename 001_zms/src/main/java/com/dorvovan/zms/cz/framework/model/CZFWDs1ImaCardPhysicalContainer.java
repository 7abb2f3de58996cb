package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;

/**
 * Container for DS1 IMA_CARD physical ports
 * 
 * 
 */
public class CZFWDs1ImaCardPhysicalContainer extends CZFWPhysicalContainer {
    public CZFWDs1ImaCardPhysicalContainer(CZFWBaseObject parent) {
        super(parent);
    }

    public String getModelFactoryType() {
        return "ds1ImaCardPhysical";
    }

    /**
     * Starts from the inherited check, then rejects IMA group ports so that they appear only under
     * their IMA groups.
     */
    public boolean validate(BaseData data) {
        boolean isValid = super.validate(data);

        // Don't show IMA group ports in physical card, they'll be shown under
        // IMA groups
        if (data instanceof CSImaPhysicalGroupData) {
            isValid = false;
        }

        return isValid;
    }

    public String getNotificationTypeString() {
        return "Physical";
    }
}
