package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.Vector;

/**
 * 
 * Translator for GponOnuGenProfileData
 * 
 * @see CZFWBaseDataTranslator
 *
 */
public class CZSGponOnuGenericProfileTranslator extends CZFWBaseDataTranslator {

	public CZSGponOnuGenericProfileTranslator() {
		super("GponOnuGenProfile_Id", "name");

	}

	/**
	 * Falls back to the raw data value when the base lookup finds no match and returns CLEAR_TEXT.
	 */
	public String getDisplayable(String data, Vector dataList) {

		String displayData = super.getDisplayable(data,dataList);
		
		if(displayData.equals(CZFWCommonConstants.CLEAR_TEXT))
		{
			displayData = data;
		}
		
		return displayData;

	}

	/**
	 * build a displayable Vector from the configd Vector of CSGponOnuGenProfileData(s)
	 * @param dataList Vector of CSGponOnuGenProfileData(s)
	 * @return Vector of Strings (names)
	 */
	public Vector getDisplayable(Vector dataList) {

		// The extra slot holds the no-choice entry, which, when set, is always placed first.
		Vector displayable = new Vector(dataList.size() + 1);

		if (getNoChoiceDisplayValue() != null) {
			displayable.add(getNoChoiceDisplayValue());
		}

		for (int i = 0; i < dataList.size(); i++) {
			BaseData data = (BaseData) dataList.elementAt(i);

			String value = getAttrValue(data, getDisplayAttrName());

			// Profiles sharing a name appear once in the list.
			if (!displayable.contains(value)) {
				displayable.add(value);
			}
		}

		return displayable;
	}

	public String getData(String displayable, Vector dataList) {
		String data = super.getData(displayable, dataList);

		// Short-circuit order matters: a null data value with any displayable other than "???"
		// is returned as null.
		if ((data == null && displayable.equals("???")) || (data != null && data.equals("???"))) {
			data = displayable;
		}

		return data;
	}

	/**
	 * get the value of the giving attribute from the CsData
	 * @param data CSGponOnuGenProfileData
	 * @param attrName String
	 * @return String
	 */
	protected String getAttrValue(BaseData data, String attrName) {
		
			CSGponOnuGenProfileData d = (CSGponOnuGenProfileData) data;
			
			// The id attribute name comes from the record's handle, so it is not hardcoded.
			if (attrName.equals(data.getHandle().getIdAttrName())) {
                return d.getHandle().getId().getCurrentValueAsString();
            }
			
			// Every other attribute, including "name", returns the profile name.
			return d.getName().getCurrentValue();
	}
}
