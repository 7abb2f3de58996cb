/*
 * Represents a DHCP server as a tree node whose label is one fixed localized string, read into
 * NAME once when the class is initialized rather than taken from its data; it reports the Config
 * service type and the BAN_Device permission key.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * DhcpServer entry on the DorvovanView tree. DhcpServer is the parent to many DHCP
 * type objects.
 * 
 */
public class CZFWDhcpServer extends CZFWInstance {
    private static final String NAME = CZRResBundle.getString("properties.framework", "DHCPServer");

    public CZFWDhcpServer() {
    }

    public CZFWDhcpServer(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        return NAME;
    }

    public String getPermissionKey() {

        return "BAN_Device";

    }

    protected void initGraphics() {
    }

    /**
     * Returning false marks deletion as not applicable for this node.
     */
    public boolean isDeleteApplicable() {
        return false;
    }

    public String getServiceType() {
        return "Config";
    }
}
