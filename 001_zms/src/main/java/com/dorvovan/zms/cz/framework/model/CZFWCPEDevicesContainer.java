/*
 * Tree container for CPE device nodes in the Framework view. createInstance wraps each BaseData in
 * a CZFWCPEDevice and runs its graphicsInit before returning it. validate narrows the inherited
 * check to data that TypeUtils.isCPE accepts. A "Device" filter, four template names, a cached
 * label and a CPE icon complete the node.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.ArrayList;

import javax.swing.ImageIcon;

/**
 * Title: CZFWCPEDevicesContainer
 * <p>Description: Device Container
 */
public class CZFWCPEDevicesContainer extends CZFWBaseDeviceContainer
{

    private static String NAME = null;

    public CZFWCPEDevicesContainer(CZFWBaseObject parent)
    {
        super("Device", parent);
    }

    public CZFWBaseObject createInstance(BaseData data)
    {
        // Unlike the plain containers, the device node has graphicsInit called before it is handed
        // back.
        CZFWCPEDevice temp = new CZFWCPEDevice(data, this);
        temp.graphicsInit();
        return temp;
    }

    public String getTemplateType()
    {
        return "DeviceTemplate";
    }

    /**
     * A new list is built on each call, so changing the returned list does not affect later calls.
     */
    public ArrayList getTemplateTypes()
    {
        ArrayList templateTypes = new ArrayList();
        templateTypes.add("ZRG_DeviceTemplate");
        templateTypes.add("ZEdge6200_DeviceTemplate");
        templateTypes.add("ZEdgeBH2A_DeviceTemplate");
        templateTypes.add("ZEdgeH2A_DeviceTemplate");
        return templateTypes;
    }

    public String createName()
    {
        return getContainerName();
    }

    /**
     * The first call reads the bundle and caches the result for all instances; if the bundle gives
     * null, the next call reads it again.
     */
    public static String getContainerName()
    {
        if (NAME == null) {
            NAME = CZRResBundle.getString("properties.framework", "CPEDevices");
        }

        return NAME;
    }

    public BaseFilter getFilter()
    {
        return new BaseFilter("Device");
    }

    protected ImageIcon initSmallIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                "CPEDevices.gif");
        return icon;
    }

    protected ImageIcon initLargeIcon()
    {
        ImageIcon icon = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/",
                "CPEDevices.gif");
        return icon;
    }

    /**
     * Because of &&, TypeUtils.isCPE is not called when the inherited validation already fails.
     */
    public boolean validate(BaseData instance)
    {
        boolean valid = super.validate(instance);
        return valid && TypeUtils.isCPE(instance);
    }

    public String getModelFactoryType()
    {
        return "CPEDevice";
    }
}
