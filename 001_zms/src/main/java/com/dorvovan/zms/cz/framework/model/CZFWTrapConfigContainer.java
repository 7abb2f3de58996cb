/*
 * Groups trap configuration entries in the model tree and builds each child as a CZFWTrapConfig
 * with this container as its parent. The other methods return fixed values: the TrapConfig type,
 * permission key and template type, the Config service type, and a name from the framework
 * resource bundle. The same image serves as both the small and the large icon.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for Trap Configuration
 * 
 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance;
 */
public class CZFWTrapConfigContainer extends CZFWContainer {

    public CZFWTrapConfigContainer(CZFWBaseObject parent) {
        super("TrapConfig", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWTrapConfig(data, this);
    }

    public String getTemplateType() {
        return "TrapConfigTemplate";
    }

    public String getPermissionKey() {
        return "TrapConfig";
    }

    public String getServiceType() {
        return "Config";
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "TrapConfig");
    }

}
