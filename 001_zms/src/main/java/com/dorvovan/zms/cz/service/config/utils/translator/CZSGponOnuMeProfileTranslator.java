package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.Vector;

/**
 * 
 * Translator for GponOnuMeProfileData
 * 
 * @see CZFWBaseDataTranslator
 *
 */
public class CZSGponOnuMeProfileTranslator extends CZFWBaseDataTranslator {

	public CZSGponOnuMeProfileTranslator() {
		super("name", "name");

	}

	/**
	 * When the base lookup returns CLEAR_TEXT, the raw name is shown instead.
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
	 * build a displayable Vector from the configd Vector of CSGponOnuMeProfileData(s)
	 * @param dataList Vector of CSGponOnuMeProfileData(s)
	 * @return Vector of Strings (names)
	 */
	public Vector getDisplayable(Vector dataList) {

		// Capacity is one larger than the list to fit the optional no-choice entry, which always
		// comes first.
		Vector displayable = new Vector(dataList.size() + 1);

		if (getNoChoiceDisplayValue() != null) {
			displayable.add(getNoChoiceDisplayValue());
		}

		for (int i = 0; i < dataList.size(); i++) {
			BaseData data = (BaseData) dataList.elementAt(i);

			String value = getAttrValue(data, getDisplayAttrName());

			// Duplicate names are collapsed, so the displayed list can be shorter than dataList.
			if (!displayable.contains(value)) {
				displayable.add(value);
			}
		}

		return displayable;
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator#getData(java.lang.String, java.util.Vector)
	 */
	public String getData(String displayable, Vector dataList) {
		String data = super.getData(displayable, dataList);

		// Keeps an unmatched "???" value as typed. A null result with any other displayable is
		// returned as null.
		if ((data == null && displayable.equals("???")) || (data != null && data.equals("???"))) {
			data = displayable;
		}

		return data;
	}

	/**
	 * get the value of the giving attribute from the CsData
	 * @param data CSGponOnuMeProfileData
	 * @param attrName String
	 * @return String
	 */
	protected String getAttrValue(BaseData data, String attrName) {
		
			CSGponOnuMeProfileData d = (CSGponOnuMeProfileData) data;

			String attrValue = null;
			// Only "name" is supported. Any other attribute returns null.
			if (attrName.equals("name")) {
				attrValue = d.getName().getCurrentValue();
			}
			return attrValue;
	}
}
