/*
 * Tree node for a DHCP subnet, labelled by the network value of its subnet data and reporting the
 * Config service type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDHCPSubnetData;

public class CZFWDhcpSubnet extends CZFWInstance {
    public CZFWDhcpSubnet() {
    }

    public CZFWDhcpSubnet(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public String createName() {
        // getData() must hold a CSDHCPSubnetData, otherwise this cast throws ClassCastException.
        CSDHCPSubnetData subnetData = (CSDHCPSubnetData) getData();
        String subnetName = subnetData.getNetwork().getCurrentValueAsString();
        return(subnetName);
    }

    public String getServiceType() {
        return "Config";
    }

    protected void initGraphics() {
    }
}
