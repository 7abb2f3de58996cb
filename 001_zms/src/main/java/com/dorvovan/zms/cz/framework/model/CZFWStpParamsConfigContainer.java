/*
 * Container node for StpParamsConfig records. The superclass is given the object type
 * "StpParamsConfig", and createInstance wraps each record it is handed in a CZFWStpParamsConfig
 * linked under this container. The remaining overrides return fixed values for the framework to
 * look up: template type, permission key and the "Config" service type, plus an icon and a
 * localized display name.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWStpParamsConfigContainer extends CZFWContainer {

    public CZFWStpParamsConfigContainer(CZFWBaseObject parent) {

        super("StpParamsConfig", parent);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#createInstance(com.dorvovan.zms.common.basics.BaseData)
     */
    public CZFWBaseObject createInstance(BaseData data) {

        // Each call builds a new child and passes this container as its parent, so the instance is
        // linked under it from creation.
        return new CZFWStpParamsConfig(data, this);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getTemplateType()
     */
    public String getTemplateType() {

        return "StpParamsConfigTemplate";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
     */
    public String getPermissionKey() {

        return "StpParamsConfig";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWContainer#getServiceType()
     */
    public String getServiceType() {

        return "Config";
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initLargeIcon()
     */
    protected ImageIcon initLargeIcon() {

        // The large and small icons load the same resource path and file, so both sizes show one
        // picture.
        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif"); 
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initSmallIcon()
     */
    protected ImageIcon initSmallIcon() {

        ImageIcon icon = CZRImageLoader.getImageIcon(
                "com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
        return icon;
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {

        // The label comes from the properties.framework bundle under the key StpParamsConfig, not
        // from any record's data.
        return CZRResBundle.getString("properties.framework", "StpParamsConfig"); 
    }

}
