/*
 * Container node for bridge logical records. createInstance wraps each record in a
 * CZFWBridgeLogical whose parent is this container. The container supplies the
 * Bridge_LogicalTemplate creation template, the Bridge_Logical permission key, icons and its
 * localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWBridgeLogicalContainer extends CZFWContainer {
    public CZFWBridgeLogicalContainer(CZFWBaseObject parent) {
        super("Bridge_Logical", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWBridgeLogical(data, this);
    }

    public String getTemplateType() {
        return "Bridge_LogicalTemplate";
    }

    /**
     * The container's key, Bridge_Logical, is not the Logical key that its instances return from
     * getPermissionKey.
     */
    public String getPermissionKey() {
        return "Bridge_Logical";
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "BridgeLogical");
    }

}
