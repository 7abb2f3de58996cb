/*
 * Container node grouping downlinks; unlike most sibling containers it is built without a type
 * string and takes its filter from its own type. It offers no add, no subtree refresh and no
 * template type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Downlink container - represents all downlinks
 * 
 */
public class CZFWDownlinkContainer extends CZFWContainer {
    public CZFWDownlinkContainer(CZFWBaseObject parent) {
        super(parent);
    }

    /**
     * Returns null instead of building a child node from the data.
     */
    public CZFWBaseObject createInstance(BaseData data) {
        return null;
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "DownlinkCard");
    }

    protected ImageIcon initSmallIcon() {
        ImageIcon icon;
        icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52link.gif");

        return icon;
    }

    public String getGraphicsType() {
        return "Subscriber_Uplink";
    }

    public String getNotificationTypeString() {
        return null;
    }

    /**
     * A new BaseFilter is built on each call from the type the superclass holds.
     */
    public BaseFilter getFilter() {
        return new BaseFilter(getType());
    }

    public boolean isRefreshSubtreeApplicable() {
        return false;
    }

    public boolean isAddApplicable() {
        return false;
    }

    public String getModelFactoryType() {
        return "downlink";
    }

    public String getTemplateType() {
        return null;
    }

    /**
     * The large icon uses the device32 image while the small icon uses v52link.
     */
    protected ImageIcon initLargeIcon() {
        ImageIcon icon;
        icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");

        return icon;
    }
}
