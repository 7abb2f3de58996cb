/*
 * Tree node that groups the sub-slots of an uplink under a device. It is built without a type
 * name, so its filter uses whatever getType returns. It never builds children itself, because
 * createInstance returns null. It turns off adding and subtree refresh, has no notification type
 * or template type, and checks permissions under the Device key.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container Object that groups all the sub-slots in an uplink
 */
public class CZFWUplinkContainer extends CZFWContainer {

    public CZFWUplinkContainer(CZFWBaseObject parent) {
        super(parent);
    }

    public String getPermissionKey() {
        return "Device";
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return null;
    }

    public String createName() {
        // The label depends on the parent's type: ZEdge or ZRG parents show the UplinkPort string,
        // and every other parent shows UplinkCard.
        if (CZFWModelUtils.isZEdge(getParent().getType()) || TypeUtils.isZRG(getParent().getType())) {
            return CZRResBundle.getString("properties.framework", "UplinkPort");
        }
        return CZRResBundle.getString("properties.framework", "UplinkCard");
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52link.gif");
    }

    public String getGraphicsType() {
        return "Subscriber_Uplink";
    }

    public String getNotificationTypeString() {
        return null;
    }

    public BaseFilter getFilter() {
        // Each call returns a fresh filter keyed only by this container's type, with no query
        // elements added.
        return new BaseFilter(this.getType());
    }

    public boolean isRefreshSubtreeApplicable() {
        return false;
    }

    public boolean isAddApplicable() {
        return false;
    }

    public String getModelFactoryType() {
        return "uplink";
    }

    public String getTemplateType() {
        return null;
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device32.gif");
    }

}
