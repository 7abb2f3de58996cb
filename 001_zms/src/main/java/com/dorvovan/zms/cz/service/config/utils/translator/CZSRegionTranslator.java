/*
 * Translates region records by name. getAttrValue ignores the attribute name, returns the record
 * name and keeps the record in a field. getSelectedData returns that last record, or null before
 * any translation.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSRegionTranslator extends CZFWBaseDataTranslator {

	private CSRegionData reg;

	public CZSRegionTranslator() {
		super("name", "name");

	}
    protected String getAttrValue(BaseData data, String attrName)
    {  
		reg = (CSRegionData)data;

		return reg.getName().getCurrentValue();
    }
	/**
	 * get the BaseData that this Translator Translates.
	 */
	public BaseData getSelectedData(){
	    return reg;
	}
}
