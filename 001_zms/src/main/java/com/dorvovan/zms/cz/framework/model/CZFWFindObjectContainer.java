/*
 * Container for find entries: each data item becomes a CZFWFindObject child of this container,
 * created under the Find type and Find permission key, with no template type and a localized
 * FindObject label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSFindData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWFindObjectContainer extends CZFWContainer {

    public CZFWFindObjectContainer(CZFWBaseObject parent) {
        super("Find", parent);
    }

    /**
     * The data must be a CSFindData, otherwise the cast in the first statement throws
     * ClassCastException before any node is created.
     */
    public CZFWBaseObject createInstance(BaseData data) {
        ((CSFindData) data).getEntityData();

        // create the generic find object
        return new CZFWFindObject(data, this);
    }

    public String getTemplateType() {
        return null;
    }

    public String getPermissionKey() {
        return "Find";
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "ip32.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "FindObject");
    }
}
