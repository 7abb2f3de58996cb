/*
 * Narrows the inherited gateway-port container to ports whose device role is 4, on both sides of
 * loading. getFilter adds deviceRole "4" to the parent's query, so the server returns only those
 * ports. validate repeats the check on the client, accepting an entity only when the parent's
 * validation passes and its role is 4.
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
 * Container of data gateways (device role 4).
 *
 */
public class CZFWSubscriberDataGWContainer
	extends CZFWSubscriberGWPortContainer {

	public CZFWSubscriberDataGWContainer(CZFWBaseObject parent) {
		super(parent);
	}

	/**
	 * Create the name of the container and return it
	 *
	 * @return, name of container.
	 */
	public String createName() {
		return CZRResBundle.getString("properties.framework",  "SubscriberDataGW");
	}

    /**
     * The role goes into the query as the string "4", while validate compares the integer 4;
     * change both together, or loaded entities will fail validation.
     */
    public BaseFilter getFilter() {
        BaseFilter filter = super.getFilter();
        filter.setQueryElement("deviceRole", "4");
        return filter;
    }

	/**
	 * The cast comes before super.validate, so data that is not a CSSubscriberPortData throws
	 * ClassCastException instead of returning false.
	 */
	public boolean validate(BaseData data) {
		  CSSubscriberPortData subPort = (CSSubscriberPortData) data;
		  boolean valid = false;
		  
		  if(super.validate(data) && (subPort.getDeviceRole().getCurrentValue() == 4)) {
		  	valid = true;
		  }

		  return valid;
	}
	
	public boolean isAddApplicable(){
		return true;
	}
	
	/**
	 * No add dialog is provided; always returns null.
	 */
	public CZFWBaseDialog popupAddDlg(CZFWContext context){
		return null;
	}
	
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "device.gif");
	}
}
