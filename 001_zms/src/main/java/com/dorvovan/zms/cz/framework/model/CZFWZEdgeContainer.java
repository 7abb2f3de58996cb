/*
 * Abstract base for containers of ZEdge devices. It fixes the container type, the template type,
 * the icons and the creation of CZFWZEdge objects, while each subclass supplies its own name, list
 * request handle, filter and validation rule.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.cz.resources.CZRImageLoader;

import javax.swing.ImageIcon;

public abstract class CZFWZEdgeContainer extends CZFWBaseDeviceContainer
{

    public CZFWZEdgeContainer(CZFWBaseObject parent)
    {
        super("ZEdge_Device", parent);

    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        // Every subclass creates this same model class, and graphics are set up before the object
        // is returned.
        CZFWZEdge t = new CZFWZEdge(data, this);
        t.graphicsInit();
        return t;
    }

    public String getTemplateType()
    {
        return "ZEdge_DeviceTemplate";
    }

    abstract public String createName();

    abstract public BaseHandle getListRequestHandle();

    abstract public BaseFilter getFilter();
    
    protected ImageIcon initSmallIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedge.gif");
    }

    protected ImageIcon initLargeIcon()
    {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "zedge.gif");
    }

    abstract public boolean validate(BaseData data);

}
