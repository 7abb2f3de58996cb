/*
 * Container for the fans under a device: each data item becomes a CZFWFan child of this container,
 * created under the Fan type and Fan permission key, with a localized Fans label and the fan image
 * for both icon sizes.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for Fans under a device
 * 
 */
public class CZFWFanContainer extends CZFWContainer {

    public CZFWFanContainer(CZFWBaseObject parent) {
        super("Fan", parent);
    }

    public String getPermissionKey() {
        return "Fan";
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWFan(data, this);
    }

    /**
     * Returns null, so this container has no template type.
     */
    public String getTemplateType() {
        return null;
    }

    public String createName() {
    	return CZRResBundle.getString("properties.framework", "Fans");
    }

    protected ImageIcon initSmallIcon() {
        ImageIcon icon;
        icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "fan.gif");

        return icon;
    }

    protected ImageIcon initLargeIcon() {
        ImageIcon icon;
        icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "fan.gif");

        return icon;
    }
}
