/*
 * Holds the ATM traffic container entries, building a CZFWATMTrafficCon for each record. It
 * supplies its own template type, permission key, icons and display name. filterTemplates decides
 * which templates are offered from the type of the enclosing Device. For a MALC device every
 * template is kept; for any other type the list comes back empty.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMTrafficContainerData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * CZFWTraffConContainer This object is used for the TrafficContainers of ATMProfile.
 * CZFWTraffConContainer is the parent object for CZFWATMTrafficCon.
 *  
 */
public class CZFWTraffConContainer extends CZFWContainer {

	public CZFWTraffConContainer(CZFWBaseObject parent) {
		super("ATMTrafficContainer", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		
		return new CZFWATMTrafficCon(data, this);
	}

	public String getTemplateType() {
		
		return "ATMTrafficContainerTemplate";
	}

	public String getPermissionKey() {
		
		return "ATMTrafficContainer";
	}

	protected ImageIcon initSmallIcon() {
		
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "td.gif");
	}

	protected ImageIcon initLargeIcon() {
		
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "td32.gif");
	}

	public String createName() {
		
		return CZRResBundle.getString("properties.framework",
				"AtmTrafficContainer");
	}

	
	/**
	 * Keeps the templates only when the parent device is a MALC.
	 */
	public Vector filterTemplates(Vector templateList){
		// A new list is built instead of changing the one passed in, and kept templates stay in
		// input order.
		Vector newList = new Vector();
		
		CSTemplateData templateData=null;
		CSATMTrafficContainerData traffData=null;
		CZFWBaseObject deviceObj=null;
		String deviceType=null;

		
		// The device type is read once before the loop, since the MALC test does not depend on the
		// template.
		deviceObj=this.getParentInstance("Device");
		deviceType=deviceObj.getType();
		for(int i=0;i<templateList.size();i++){
			
			// Each element must be template data; any other element type throws
			// ClassCastException.
			templateData=(CSTemplateData)templateList.get(i);
			traffData = (CSATMTrafficContainerData)templateData.getEntityData();
			if(TypeUtils.isMALC(deviceType)){
				newList.add(templateData);
				}
			
				}
				
		return newList;
		}
	
	/** returns if templates in current templatetype are supported or not */
		 public boolean isCustomTemplateSupported() {
		     return true;
		 }
}
