/*
 * Translates IP filter spec records for the translator framework. getAttrValue returns the spec
 * index as text when asked for specIndex and the spec name for any other attribute. The
 * constructor also passes "0" and the framework's NO_CHOICE_DISPLAY constant to the superclass.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpFilterSpecData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSIpFilterSpecTranslator extends CZFWBaseDataTranslator {
	
	public CZSIpFilterSpecTranslator() {
		super("specIndex", "name", "0", CZFWBaseDataTranslator.NO_CHOICE_DISPLAY);
    }

    protected String getAttrValue(BaseData data, String attrName)
    {
		CSIpFilterSpecData fs = (CSIpFilterSpecData)data;
		
		if(attrName.equals("specIndex")){
			return fs.getSpecIndex().getCurrentValueAsString();
	    }else{
	    	return fs.getName().getCurrentValueAsString();
	    }
    }
}
