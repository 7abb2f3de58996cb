/*
 * Registers GM6400 devices in the model tree. createInstance builds a CZFWGM6400 for each record
 * and initializes its graphics before returning it. validate adds a GM6400 check on the handle's
 * type name to the base validation. The container name is read from the framework resource bundle
 * once and cached in a static field shared by all instances.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWGM6400Container extends CZFWBaseDeviceContainer{
    /**
     * Stays null until getContainerName first runs, then holds the bundle value for every later
     * call.
     */
    private static String NAME = null;
    
	public CZFWGM6400Container(CZFWBaseObject parent) {
		super("GM6400_Device",parent);
	}
	public CZFWBaseObject createInstance(BaseData data){
		CZFWGM6400 device = new CZFWGM6400(data,this);
		device.graphicsInit();
		return device;
	}
	public String getTemplateType(){
		return "GM6400_DeviceTemplate";
	}
    public String createName() {
        return getContainerName();
    }
    public static String getContainerName() {
        if (NAME == null) {
            NAME = CZRResBundle.getString("properties.framework", "GM6400_ContainerName");
        } 
        return NAME;
    }
    protected ImageIcon initSmallIcon(){
       CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/","gm6400.gif");
       return null;
    }
    protected ImageIcon initLargeIcon() {
        CZRImageLoader.getImageIcon( "com/dorvovan/zms/cz/resources/images/", "gm6400.gif");
        return null;
    }
    public String getModelFactoryType()
    {
        return "GM6400_Device";
    }
    /**
     * The handle's type name is checked only when the base validation passes, because &&
     * short-circuits.
     */
    public boolean validate(BaseData data){
        return (super.validate(data) && TypeUtils.isGM6400(data.getHandle().getTypeAsString()));
    }
}
