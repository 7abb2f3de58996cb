/*
 * Tree node for a DSCP-to-CoS entry, labelled by the name attribute of its CSDscp2CosData and
 * reporting the Config service type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;

public class CZFWDscp2Cos extends CZFWInstance {
    public CZFWDscp2Cos() {
    }

    public CZFWDscp2Cos(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public String createName() {
        // Throws ClassCastException if the node holds any other data.
        CSDscp2CosData dscpData = (CSDscp2CosData) getData();
        return dscpData.getName().getCurrentValueAsString();
    }

    public String getServiceType() {
        return "Config";
    }

    protected void initGraphics() {
    }
}
