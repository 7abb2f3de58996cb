/*
 * Translates template data for a list. Every attribute lookup returns the template's current name,
 * whatever attribute is asked for, and the no-choice entry is empty for both display and data.
 */
package com.dorvovan.zms.cz.service.config.dialogs.vlanbridging.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSBridgeCfgGrpTemplateTranslator extends CZFWBaseDataTranslator {
	public CZSBridgeCfgGrpTemplateTranslator(String attribute) {
		super(attribute, attribute);
	}
	
	protected String getAttrValue(BaseData data, String attrName) {
		// The cast means only CSTemplateData can be passed. Any other data type throws
		// ClassCastException, and attrName is not used.
		return ((CSTemplateData) data).getTemplateName().getCurrentValue();
	}
	
	/**
	 * @see com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator#getNoChoiceDisplayValue()
	 */
	public String getNoChoiceDisplayValue() {
		return "";
	}
	
	/**
	 * @see com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator#getNoChoiceDataValue()
	 */
	public String getNoChoiceDataValue() {
		return "";
	}
}
