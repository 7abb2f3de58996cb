/*
 * Container for IP filter specifications: each data item becomes a CZFWIpFilterSpec child of this
 * container, under the IpFilterSpec type and permission key, with IpFilterSpecTemplate templates,
 * the ip and ip32 images for small and large icons, and a localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWFilterSpecContainer extends CZFWContainer {
    public CZFWFilterSpecContainer(CZFWBaseObject parent) {
        super("IpFilterSpec", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWIpFilterSpec(data, this);
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
    }

    public String getPermissionKey() {
        return "IpFilterSpec";
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "IPFilterSpec");
    }

    public String getTemplateType() {
        return "IpFilterSpecTemplate";
    }

    /**
     * Returns filter as the model factory key, which the statement container beside it does not
     * override.
     */
    public String getModelFactoryType() {
        return "filter";
    }
}
