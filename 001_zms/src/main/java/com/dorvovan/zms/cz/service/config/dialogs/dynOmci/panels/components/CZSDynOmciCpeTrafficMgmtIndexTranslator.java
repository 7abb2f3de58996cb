package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeTrafficMgmtData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

/**
 * Translator for CPE traffic management entries, keyed and valued by ctmIndex, with "0" passed to
 * the base class for both remaining arguments.
 */
public class CZSDynOmciCpeTrafficMgmtIndexTranslator extends CZFWBaseDataTranslator {

	/**
	 * Creates a new instance of CZSDynOmciCpeTrafficMgmtIndexTranslator
	 */
	public CZSDynOmciCpeTrafficMgmtIndexTranslator() {
		super("ctmIndex", "ctmIndex", "0", "0");
	}

	/*
	 * Retrieves the value for an attribute off of a specific object.
	 *
	 * @param data the object data
	 * @param attrName the name of the attribute to retrieve
	 * @return the value of the specified attribute
	 */
	protected String getAttrValue(BaseData data, String attrName) {
		CSDynOmciCpeTrafficMgmtData trafficMgmtData = (CSDynOmciCpeTrafficMgmtData)data;
		String attrValue = null;
		// Any attribute name other than "ctmIndex" falls through to the entry name, so an unknown
		// or misspelled name returns the name rather than null.
		if (attrName.equals("ctmIndex")){
			attrValue = trafficMgmtData.getCtmIndex().getCurrentValueAsString();
		}
		else{
			attrValue = trafficMgmtData.getName().getCurrentValueAsString();
		}
		return attrValue;
	}
}
