/*
 * Container node for bridge configuration records. createInstance wraps each record in a
 * CZFWBridgeCfg whose parent is this container. The container supplies the BridgeCfgTemplate
 * creation template, the permission key, a small and a large icon, and its localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWBridgeCfgContainer extends CZFWContainer {
    public CZFWBridgeCfgContainer(CZFWBaseObject parent) {
        super("BridgeCfg", parent);
    }

    /**
     * No graphics setup runs on the new child.
     */
    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWBridgeCfg(data, this);
    }

    public String getTemplateType() {
        return "BridgeCfgTemplate";
    }

    public String getPermissionKey() {
        return "BridgeCfg";
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "BridgeCfg");
    }

}
