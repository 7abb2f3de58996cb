/*
 * Registers FmOnly devices in the model tree. createInstance builds a CZFWFmOnly for each record,
 * initializes its graphics and returns it. validate adds a TypeUtils FM-only check to the base
 * validation. The container name is read from the framework resource bundle on first use and then
 * reused from a static field, so every instance shares one lookup.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWFmOnlyContainer extends CZFWBaseDeviceContainer
{
	/**
	 * Shared by all instances; stays null until getContainerName first runs, then holds the bundle
	 * value.
	 */
	private static String NAME;
	public CZFWFmOnlyContainer(CZFWBaseObject parent)
	{
		super("FmOnly_Device", parent);
	}
	public CZFWBaseObject createInstance(BaseData data)
	{
		CZFWFmOnly device = new CZFWFmOnly(data,this);
		device.graphicsInit();
        return device;
	}
	public String getTemplateType()
	{
		return "FmOnly_DeviceTemplate";
	}
    public String createName()
    {
        return getContainerName();
    }
    public static String getContainerName()
    {
        if ( NAME == null )
        {
            NAME = CZRResBundle.getString("properties.framework", "FmOnly_ContainerName");
        }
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
    /**
     * The FM-only check runs only when the base validation passes, because && short-circuits.
     */
    public boolean validate(BaseData data)
    {
        return ( super.validate(data)   && 
                 TypeUtils.isFMOnlyDevice(data));
    }
    public String getModelFactoryType()
	{
		return "FmOnly_Device";
	}
}
