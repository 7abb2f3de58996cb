package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDhcpSubnetContainer extends CZFWContainer {

    public CZFWDhcpSubnetContainer(CZFWBaseObject parent) {
        // The container lists objects of type "DHCPSubnet".
        super("DHCPSubnet", parent);
    }

    public String getPermissionKey() {
        return "DHCPSubnet";
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWDhcpSubnet(data, this);
    }

    public String getTemplateType() {
        return "DHCPSubnetTemplate";
    }

    /**
     * List requests go to the parent of this container's handle, so the handle must be an
     * EntityHandle.
     */
    public BaseHandle getListRequestHandle() {

        // the handle is represented as the parent of the true list handle e.g.
        // DHCPReservedAddrList gets mapped to it's parent handle.

        return ((EntityHandle) getHandle()).getParentHandle();

    }

    /**
     * Subnets under a device use the inherited template list; any other parent uses the parent
     * handle from getListRequestHandle.
     */
    public BaseHandle getTemplateListHandle() {
        // Subnets come from several places - e.g. Dorvovan Devices and the
        // DHCPFiberloop - this kind of special case is needed to handle that.
        if (getParent().getSuperType().equals("Device")) {
            return super.getTemplateListHandle();
        }
        return getListRequestHandle();
    }

    protected ImageIcon initSmallIcon() {
        // Small and large icons use the same image.
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "DHCPSubnet");
    }
}
