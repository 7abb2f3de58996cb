/*
 * Narrows the inherited gateway-port container to ports whose device role is 2. getFilter adds
 * deviceRole "2" to the parent's query. validate accepts an entity only when the parent's
 * validation passes and its role is 2, so the query and the client check agree. Add counts as
 * applicable here, but popupAddDlg returns no dialog.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

/**
 *
 * Container of DLC gateways (device role 2).
 *
 */
public class CZFWSubscriberDlcGWContainer
	extends CZFWSubscriberGWPortContainer {

	public CZFWSubscriberDlcGWContainer(CZFWBaseObject parent) {
		super(parent);
	}
	
	/**
	 * No add dialog is provided; always returns null.
	 */
	public CZFWBaseDialog popupAddDlg(CZFWContext context){
		return null;
	}

	/**
	 * Create the name of the container and return it
	 *
	 * @return, name of container.
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework",  "SubscriberDLCGW");
	}

    /**
     * Keep the string "2" here in step with the integer 2 in validate. If only one changes, loaded
     * ports fail validation or the wrong ones are fetched.
     */
    public BaseFilter getFilter() {
        BaseFilter filter = super.getFilter();
        filter.setQueryElement("deviceRole", "2");
        return filter;
    }
    
	/**
	 * The cast runs before super.validate, so data of another type throws ClassCastException
	 * rather than returning false.
	 */
	public boolean validate(BaseData data){
		CSSubscriberPortData subPort = (CSSubscriberPortData) data;
		boolean valid = false;
		
		 if(super.validate(data) && (subPort.getDeviceRole().getCurrentValue() == 2)) {
		 		valid = true;
		 }
		 
		 return valid;
	}
	
	public boolean isAddApplicable(){
		return true;
	}
	
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","malc.gif");
	}
}
