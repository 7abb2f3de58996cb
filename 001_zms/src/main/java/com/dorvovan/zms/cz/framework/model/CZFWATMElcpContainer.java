/*
 * Container of "Aal2Elcp" objects under an AAL2 VCL endpoint. It wraps each one as an ELCP node
 * and filters the templates offered by matching each template's port type to the VCL's application
 * id. Its name, template type, factory key and icons are fixed values, and it shares the CID
 * container's permission key.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSAal2ElcpData;
import com.dorvovan.zms.cs.CsData.CSAal2VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.ImageIcon;

public class CZFWATMElcpContainer extends CZFWContainer {
	public CZFWATMElcpContainer(CZFWBaseObject parent) {
		super("Aal2Elcp", parent);
	}

	public CZFWBaseObject createInstance(BaseData data) {
		return new CZFWATMElcp(data, this);
	}

	/**
	 * Ensure only valid elcp templates are displayed for the current VCL
	 */
	public Vector filterTemplates(Vector templateList) {
		Vector newList = new Vector();
		CSTemplateData templateData = null;
		// The container's own data is taken to be the VCL endpoint; the cast fails for any other
		// data.
		CSAal2VclAtmEndPointData vcl = (CSAal2VclAtmEndPointData)getData();

		for (int i = 0; i < templateList.size(); i++) {

			templateData = (CSTemplateData)templateList.elementAt(i);
			CSAal2ElcpData tdata = (CSAal2ElcpData) templateData.getEntityData();
					
			// Application id 12 keeps templates with port type 1, and id 14 keeps port type 2. Any
			// other id leaves the list empty, and a template is added at most once because the id
			// can match only one test.
			if ((vcl.getAtmVccAal2AppId().getCurrentValue() == 12) && (tdata.getPortType().getCurrentValue() == 1)) {
                newList.add(templateData);
			}
			if ((vcl.getAtmVccAal2AppId().getCurrentValue() == 14) && (tdata.getPortType().getCurrentValue() == 2)) {
                newList.add(templateData);
			}
		}
		
		// The result is a new Vector; the input list is left unchanged.
		return newList;
	}

	public String createName() {
	    return CZRResBundle.getString("properties.framework", "AtmElcp");    	
	}
    	
	public String getTemplateType() {
		return "Aal2ElcpTemplate";
	}

	public String getModelFactoryType() {
		return "AtmELCP";
	}

	protected ImageIcon initSmallIcon(){
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","logical.gif");
	}
	protected ImageIcon initLargeIcon(){
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","logical32.gif");
	}

	public String getPermissionKey(){
		return "ATMCid";
	}
}
