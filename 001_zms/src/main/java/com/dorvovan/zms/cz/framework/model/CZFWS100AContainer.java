package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container class for s100a device type
 */

public class CZFWS100AContainer extends CZFWBaseDeviceContainer
{

    /**
     * The container name.
     */
    private static String NAME;


    /**
     * Constructor that take the parent instance as argument.
     * @param regInst the parent CZFWRegion
     */
    public CZFWS100AContainer(CZFWBaseObject regInst)
    {
        // The type must match the graphics type used by CZFWS100A.
        super("S100A_Device",regInst);
    }


    /**
     * Creates and initializes the CZFWS100A instance.
     *
     * @param devData the data representing the device whose instance we're creating
     */
    public CZFWBaseObject createInstance(BaseData devData)
    {
        CZFWS100A dev = new CZFWS100A(devData, this);
        // inject the graphic implementation into ourself.
        dev.graphicsInit();
        return dev;
    }

    /**
     * Gets the device template holder instance
     * @return the templateType of this object
     */
    public String getTemplateType()
    {
        return "S100A_DeviceTemplate";
    }

    /**
     * Returns String representation of this object.
     * @return the String representation of this object
     */
    public String createName()
    {
        return getContainerName();
    }

    /**
     * Returns the Container's name
     * @return the Container's name
     */
    public static String getContainerName()
    {
        // Lazily loaded once and cached for all instances; not synchronized, so two threads may
        // both load it, with the same result.
        if(NAME == null)
        {
            NAME = CZRResBundle.getString("properties.framework","S100ADevices");
        }
        return NAME;
    }

    /**
     * Small icon initializer
     */
    protected ImageIcon initSmallIcon()
    {
        // Small and large icons use the same image.
        ImageIcon img;
        img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "s100a.gif");
        return img;
    }

    /**
     * Large icon initializer
     */
    protected ImageIcon initLargeIcon()
    {
        ImageIcon img;
        img = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "s100a.gif");
        return img;
    }

    public boolean validate(BaseData data)
    {
        // Accepts only data that passes the base check and is a Sechtor device.
        return super.validate(data) && CZFWModelUtils.isSechtor(data);
    }

    /**
     * Key used to look up this container's model type entry.
     */
    public String getModelFactoryType() {
    	return "Sechtor";
    }



}
