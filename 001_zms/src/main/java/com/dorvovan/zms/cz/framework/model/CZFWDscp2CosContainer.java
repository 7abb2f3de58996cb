package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWDscp2CosContainer extends CZFWContainer {

    public CZFWDscp2CosContainer(CZFWBaseObject parent) {
        // The container lists objects of type "Dscp2Cos".
        super("Dscp2Cos", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        CZFWDscp2Cos name = new CZFWDscp2Cos(data, this);
        return name;
    }

    public String getTemplateType() {
        return "Dscp2CosTemplate";
    }

    protected ImageIcon initSmallIcon() {
        ImageIcon imageIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
        return imageIcon;
    }

    protected ImageIcon initLargeIcon() {
        ImageIcon imageIcon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
        return imageIcon;

    }

    public String getPermissionKey() {
        return "Dscp2Cos";
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "Dscp2Cos");
    }

    /**
     * Children are sorted by the "dscpIndex" attribute instead of by name.
     */
    public String getSortAttr() {
    	return "dscpIndex";
    }

}
