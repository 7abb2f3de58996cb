/*
 * Groups ZRG devices under a region in the framework tree. It lists devices through the region's
 * handle, filters by its own type, accepts only ZRG data and wraps each item in a CZFWZrg with
 * graphics initialized.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * This class represents the CZFWZrgContainer.
 */

public class CZFWZrgContainer extends CZFWBaseDeviceContainer
{
    /**
     * Shared across instances, read from the resource bundle once and then reused.
     */
    private static String NAME;

    public CZFWZrgContainer(CZFWBaseObject parent)
    {
        super("ZRG_Device", parent);
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWZrg t = new CZFWZrg(data, this);
        // Graphics are initialized before the object is returned.
        t.graphicsInit();
        return t;
    }

    public String getTemplateType()
    {
        return "ZRG_DeviceTemplate";
    }

    public String createName()
    {
        return getContainerName();
    }

    public static String getContainerName()
    {
        if (NAME == null)
            NAME = CZRResBundle.getString("properties.framework", "ResidentialGateways");
        return NAME;
    }

    public BaseHandle getListRequestHandle()
    {
        // Requests go to the handle of the Region instance that getParentInstance finds.
        return getParentInstance("Region").getHandle();
    }

    public BaseFilter getFilter()
    {
        // Builds a filter from this container's own type.
        return new BaseFilter(getType());
    }

    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zrg.gif");
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zrg.gif");
    }

    public boolean validate(BaseData data)
    {

        boolean valid = super.validate(data);
        // Data must pass the base checks and also be recognized as ZRG by TypeUtils.
        return valid && TypeUtils.isZRG(data);
    }

    public String getModelFactoryType()
    {
        return "ZRG";
    }

}
