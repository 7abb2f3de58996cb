/*
 * Container under which each data item becomes a CZFWDscp2Cos child whose parent is this
 * container. It is created with the Dscp2Cos type, uses Dscp2CosTemplate templates and the
 * Dscp2Cos permission key, and its label is localized.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDscp2CosContainer extends CZFWContainer {

    public CZFWDscp2CosContainer(CZFWBaseObject parent) {
        super("Dscp2Cos", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWDscp2Cos(data, this);
    }

    public String getTemplateType() {
        return "Dscp2CosTemplate";
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    /**
     * Both icons use the same image, so small and large views look alike.
     */
    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");

    }

    public String getPermissionKey() {
        return "Dscp2Cos";
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "Dscp2Cos");
    }

    /**
     * Supplies dscpIndex as this container's sort attribute key.
     */
    public String getSortAttr() {
    	return "dscpIndex";
    }

}
