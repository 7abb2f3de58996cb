/*
 * Container node for bridge configuration group records. createInstance wraps each record in a
 * CZFWBridgeCfgGroup whose parent is this container. The container supplies the
 * BridgeCfgGroupTemplate creation template, the permission key, icons and its localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWBridgeCfgGroupContainer extends CZFWContainer {
    public CZFWBridgeCfgGroupContainer(CZFWBaseObject parent) {
        super("BridgeCfgGroup", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWBridgeCfgGroup(data, this);
    }

    public String getTemplateType() {
        return "BridgeCfgGroupTemplate";
    }

    public String getPermissionKey() {
        return "BridgeCfgGroup";
    }

    /**
     * The small and large icons come from different image files in the same resource folder:
     * ip.gif and ip32.gif.
     */
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "BridgeCfgGroup");
    }

}
