/*
 * Tree container for bulk bridge config groups in the Framework view, registered under
 * "BulkBridgeCfg". createInstance wraps each BaseData in a new CZFWBulkBridgeCfg parented to this
 * container. The other methods supply the shared icon, a permission key equal to the type string
 * and a localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Title: CZFWBulkBridgeCfgContainer
 * <p>Description: This class is a container of bulk bridge config objects for the Framework view.
 */
public class CZFWBulkBridgeCfgContainer extends CZFWContainer
{
    public CZFWBulkBridgeCfgContainer(CZFWBaseObject parent)
    {
        super("BulkBridgeCfg", parent);
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWBulkBridgeCfg(data, this);
    }

    /**
     * No template type is named for this container, so callers receive null.
     */
    public String getTemplateType()
    {
        return null;
    }

    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
    }

    public String getPermissionKey()
    {
        return "BulkBridgeCfg";
    }

    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "BulkBridgeCfg");
    }
}
