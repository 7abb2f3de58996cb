/*
 * Groups V52CPath instances in the model tree, builds each child as a CZFWV52CPath and offers
 * V52CPathTemplate templates.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for V52C Paths.
 */
public class CZFWV52CPathContainer extends CZFWContainer {

    public CZFWV52CPathContainer(CZFWBaseObject parent) {
        super("V52CPath", parent);
    }

    public String getPermissionKey() {
        return "V52CPath";
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWV52CPath(data, this);
    }

    public String getTemplateType() {
        return "V52CPathTemplate";
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "V52CPaths");
    }

    public boolean isAddApplicable() {
        // Adding is allowed only when the inherited check allows it and the parent's super type is
        // exactly "Ig". If the base check returns false, the parent is not consulted. Example:
        // under a parent with any other super type, the result is false even when the base check
        // returns true.
        boolean flag = super.isAddApplicable();
        if (flag && getParent().getSuperType().equals("Ig")) {
            return true;
        }
        return false;
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52cpath.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "v52cpath.gif");
    }

    public String getModelFactoryType() {
        return "V52CPath";
    }
}
