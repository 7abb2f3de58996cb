/*
 * Groups standalone ZEdge6200 devices in the framework tree. It accepts data whose handle is a
 * ZEdge6200, wraps each item in a CZFWZEdge6200 with graphics initialized, and takes its display
 * name from a resource bundle.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWZEdge6200Container extends CZFWBaseDeviceContainer
{
    /**
     * Shared by every instance, loaded from the resource bundle on first use and then reused.
     */
    private static String NAME;

    public CZFWZEdge6200Container(CZFWBaseObject parent)
    {
        super("ZEdge6200_Device", parent);
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        CZFWZEdge6200 t = new CZFWZEdge6200(data, this);
        // Graphics are initialized before the new object is handed back.
        t.graphicsInit();
        return t;
    }

    public String getTemplateType()
    {
        return "ZEdge6200_DeviceTemplate";
    }

    public String createName()
    {
        return getContainerName();
    }

    public static String getContainerName()
    {
        if (NAME == null)
            NAME = CZRResBundle.getString("properties.framework", "StandAloneZEdge6200s");
        return NAME;
    }

    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedge6200.gif");
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedge6200.gif");
    }

    public boolean validate(BaseData data)
    {
        // Both the base checks and the handle type test must pass.
        return super.validate(data) && TypeUtils.isZEdge6200(data.getHandle());
    }

    public String getModelFactoryType()
    {
        return "ZEdge6200_Device";
    }
}
