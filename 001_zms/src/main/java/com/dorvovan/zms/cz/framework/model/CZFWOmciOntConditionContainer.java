/*
 * Container that creates a CZFWOmciOntCondition for each data record. It has no template type and
 * uses one image for both icon sizes. It takes its label from the bundle key "OmciOntConditions",
 * which is plural, unlike its permission key.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import javax.swing.ImageIcon;

public class CZFWOmciOntConditionContainer extends CZFWContainer {
	
	public CZFWOmciOntConditionContainer(CZFWBaseObject parent) {
		super("OmciOntCondition", parent);
	}
	
	public CZFWBaseObject createInstance(BaseData data){
		return new CZFWOmciOntCondition(data, this);
	}

	public String getTemplateType(){ return null; }
		
	protected ImageIcon initSmallIcon() {
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}
	
	protected ImageIcon initLargeIcon(){
		return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "dorvovanIcon.gif");
	}
    public String getPermissionKey(){ return "OmciOntCondition"; }

	public String createName(){
		return CZRResBundle.getString("properties.framework", "OmciOntConditions");
	}
}
