/*
 * Model tree instance for one trap configuration entry. It is named by the current destination
 * value in its CSTrapConfigData, is reported under the Config service type, and sets up no
 * graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;

/**
 * Represents a TrapConfig.
 */
public class CZFWTrapConfig extends CZFWInstance {

    public CZFWTrapConfig() {
    }

    public CZFWTrapConfig(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public String createName() {
        CSTrapConfigData data = (CSTrapConfigData) getData();
        return data.getDestination().getCurrentValueAsString();
    }

    public String getServiceType() {
        return "Config";
    }

    protected void initGraphics() {
    }

}
