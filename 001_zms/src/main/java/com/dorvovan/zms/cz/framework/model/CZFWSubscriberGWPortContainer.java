/*
 * Base container for "SubscriberPort" entities that turns each one into a CZFWSubscriberGWPort
 * child. The CPE, DLC and data gateway containers extend it and narrow its filter and validation.
 * The template for adding is chosen from the type of the Device handle reachable from this
 * container's handle. Add is reported as applicable, yet popupAddDlg returns null.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 * Container for provisioned subscriber gateways.
 * 
 * 
 */
public class CZFWSubscriberGWPortContainer extends CZFWContainer {
    
    public CZFWSubscriberGWPortContainer(CZFWBaseObject parent) {
        super("SubscriberPort", parent);
    }
    
    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWSubscriberGWPort(data, this);
    }
    
    public String getPermissionKey() {
        return "SubscriberPort";
    }
    
    /**
     * getHandle must be an EntityHandle or the cast throws. The device type is tested in a fixed
     * order: E1 first, then T1, then MALC, and the first match wins. A missing Device handle or an
     * unmatched type returns null.
     */
    public String getTemplateType() {
        String templateType = null;
        EntityHandle h = (EntityHandle)getHandle();
        EntityHandle devHandle = h.getHandle("Device");
        if(devHandle != null){
        	String devType = devHandle.getTypeAsString();
	    	if(CZFWModelUtils.isE1Sechtor(devType)){
	    		templateType = "BulkAllAal2V52SubVoiceConnTemplate";
	    	}else if(CZFWModelUtils.isT1Sechtor(devType)){
	    		templateType = "BulkAal2Gr303SubVoiceConnTemplate";
	    	}else if(CZFWModelUtils.isMALC(devType)) {
	    		templateType = "BulkAal2PotsSubVoiceConnTemplate";
	    	}
        }
        
        return templateType;
    }
    
    public boolean isAddApplicable() {
        return true;
    }
    
    /**
     * No large icon is given; only the small icon is set.
     */
    protected ImageIcon initLargeIcon() {
        return null;
    }
    
    public CZFWBaseDialog popupAddDlg(CZFWContext context) {
        return null;
    }
    
    /**
     * Create the name of the container and return it
     *
     * @return, name of container.
     */
    public String createName() {
        return CZRResBundle.getString("properties.framework",  "SubscriberGW");
    }
    
    /**
     * Method used to create the small icon.
     *
     * @return the small icon.
     */
    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","s100a.gif");
    }
}
