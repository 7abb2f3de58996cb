package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container class for the DhcpServer entry on the DorvovanView tree. DhcpServer is
 * the parent to many DHCP type objects.
 * 
 * 
 */
public class CZFWDhcpServerContainer extends CZFWContainer {
    /**
     * Looked up once at class load; the container label differs from the instance label.
     */
    private static final String NAME = CZRResBundle.getString("properties.framework", "DHCP");

    public CZFWDhcpServerContainer(CZFWBaseObject parent) {
        // The container lists objects of type "DHCPServDefault".
        super("DHCPServDefault", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWDhcpServer(data, this);
    }

    public String getTemplateType() {
        // this is to make sure no templates are used in DHCP
        return "";
    }

    public boolean isAddApplicable() {
        // Add not applicable for this container
        return false;
    }

    protected ImageIcon initSmallIcon() {

        // Small and large icons use the same image.
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initLargeIcon() {

        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    public String getPermissionKey() {
        return "BAN_Device";
    }

    public String createName() {
        return NAME;
    }
}
