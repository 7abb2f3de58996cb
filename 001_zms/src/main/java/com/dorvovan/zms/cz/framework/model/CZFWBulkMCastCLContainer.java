/*
 * Tree container for bulk multicast control lists in the Framework view, registered under
 * "BulkMCList". createInstance wraps each BaseData in a new CZFWBulkMCastCL parented to this
 * container. The other methods give no template type, the shared icon, a permission key equal to
 * the type string and a localized label.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Title: CZFWBulkMCastCLContainer
 * <p>Description: This class is a container for the bulk multicast control list objects for the Framework view.
 */
public class CZFWBulkMCastCLContainer extends CZFWContainer
{
    public CZFWBulkMCastCLContainer(CZFWBaseObject parent)
    {
        super("BulkMCList", parent);
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        return new CZFWBulkMCastCL(data, this);
    }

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
        return "BulkMCList";
    }

    /**
     * The bundle key "BulkMCastCL" differs from the "BulkMCList" string used for the type and the
     * permission key.
     */
    public String createName()
    {
        return CZRResBundle.getString("properties.framework", "BulkMCastCL");
    }
}
