/*
 * Translates GR-303 interface group records to strings. Every attribute, whatever its name, yields
 * the record name, since both branches of getAttrValue return the same value.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGr303IgData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSIgTranslator extends CZFWBaseDataTranslator {

	public CZSIgTranslator() {
		super("name", "name");

	}
    protected String getAttrValue(BaseData data, String attrName)
    {  
    	CSGr303IgData ig = (CSGr303IgData)data;

		if(attrName.equals("name")){
		    return ig.getName().getCurrentValueAsString();
		}else{
		    return ig.getName().getCurrentValueAsString();
		}
    }
}
