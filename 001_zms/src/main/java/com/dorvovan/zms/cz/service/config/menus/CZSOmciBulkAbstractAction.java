/*
 * Turns a shared popup menu action for bulk OMCI operations on or off according to the current
 * selection; subclasses supply only the factory type and what happens when the action fires. The
 * action is usable only when a single instance with data is selected, its owning device's software
 * is at least 1.16, and the selection is one of three kinds. The first kind is an SLMS device with
 * an OMCI-profile-capable card. The second is a GPON card whose device has such a card. The third
 * is a GponOlt_Physical object. Each enabled case also sets the gray-out flag to true, and each
 * disabled case sets it to false.
 */
package com.dorvovan.zms.cz.service.config.menus;

import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.framework.components.CZFWAction;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.service.base.CZSService;

public class CZSOmciBulkAbstractAction extends CZFWAction 
{
    /**
     * The factory type comes from the subclass, and each bulk subclass passes its own fixed
     * string. Context validation is on and user validation is off.
     */
    public CZSOmciBulkAbstractAction(String actionFactoryType, String name, CZSService service) 
    {
        super(name, service);
        
        setActionFactoryType(actionFactoryType);
        
        needsUserValidation(false);
        
        needsContextValidation(true);
        
        setIncludeInPopup(true);
        
        setEnabled(true);
    }

    protected void validate() 
    {
    	CZFWBaseObject obj = getContext().getSelection(0);
    	    	    	
    	if (getContext().isSingleItem() 
    	        && getContext().containsOnlyInstances()
    	        && obj != null
    	        && obj.getData() != null)
        {
    	    // Start from the nearest "Device" ancestor, and use the selection itself when it is
    	    // already a device, so that both the version check and the card check read the right
    	    // device.
    	    CZFWBaseDevice dev = (CZFWBaseDevice) obj.getParentInstance("Device");
     	    if (obj instanceof CZFWBaseDevice)
    	    {
    	        dev = (CZFWBaseDevice) obj;
    	    }
    	    
      	    String version = CZFWVersion.getDeviceVersion(dev);
        	if (obj.getData() == null 
        	        || CZFWVersion.isCardSwVersion_LessThan_1_16(version))
        	{
        		// Omci bulk is not supported before 1.16.
            	setEnabled(false);    			
            	setGrayOutPopup(false);
            	return;
        	}
        	
        	// A type string that merely contains "Device" is not enough. The data must also be an
        	// SLMS device, and the device must report an OMCI-profile-capable card.
        	if (obj.getData().getTypeAsString().indexOf("Device") > -1
        			&& TypeUtils.isSLMSDevice((CSEntityData)obj.getData())
        			&& dev.hasOmciProfileCapableCard())
    	    {
        	    setGrayOutPopup(true);
                setEnabled(true);
    	    }
        	else if (TypeUtils.isGponCard(obj.getData().getTypeAsString())
        	        && dev.hasOmciProfileCapableCard())
        	{
        	    setGrayOutPopup(true);
                setEnabled(true);
        	}
        	else if (obj.getData().getTypeAsString().equals("GponOlt_Physical"))
        	{
        		setGrayOutPopup(true);
                setEnabled(true);
        	}
        	else
        	{
        		setEnabled(false);    			
            	setGrayOutPopup(false); 
        	}
    	}
    	else
    	{
    		// A multiple selection, a selection that is not only instances, or a null object or
    		// null data all end here, disabled.
    		setGrayOutPopup(false);
    		setEnabled(false);
    	}
    }
}
