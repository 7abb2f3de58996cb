package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSRadiusClientData;
import com.dorvovan.zms.cz.framework.CZFWCommonConstants;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.Vector;

/**
 * Translator keyed by RADIUS client index, with "0" as the no-choice display value.
 */
public class CZSRadiusAuthIndexTranslator extends CZFWBaseDataTranslator {

	public CZSRadiusAuthIndexTranslator() {
		super("clientIndex", "clientIndex");
		setNoChoiceDisplayValue("0");
	}

	public String getDisplayable(String data, Vector dataList) {

		String displayData = super.getDisplayable(data, dataList);

		// An index unknown to the base lookup is shown as given, not as CLEAR_TEXT.
		if (displayData.equals(CZFWCommonConstants.CLEAR_TEXT)) {
			displayData = data;
		}

		return displayData;

	}

	/**
	 * build a displayable Vector from the configd Vector of CSRadiusClientData(s)
	 * @param dataList Vector of CSRadiusClientData(s)
	 * @return Vector of Strings (names)
	 */
	public Vector getDisplayable(Vector dataList) {

		// The optional "0" entry goes first. Duplicate index strings are dropped afterwards.
		Vector displayable = new Vector(dataList.size() + 1);

		if (getNoChoiceDisplayValue() != null) {
			displayable.add(getNoChoiceDisplayValue());
		}

		for (int i = 0; i < dataList.size(); i++) {
			BaseData data = (BaseData) dataList.elementAt(i);

			String value = getAttrValue(data, getDisplayAttrName());

			if (!displayable.contains(value)) {
				displayable.add(value);
			}
		}

		return displayable;
	}

	public String getData(String displayable, Vector dataList) {
		String data = super.getData(displayable, dataList);

		// A null result with displayable "0" keeps "0". A null result with any other displayable
		// is returned as null.
		if ((data == null && displayable.equals("0"))
				|| "???".equals(data)) {
			data = displayable;
		}

		return data;
	}

	/**
	 * get the value of the giving attribute from the CsData
	 * @param data CSRadiusClientData
	 * @param attrName String
	 * @return String
	 */
	protected String getAttrValue(BaseData data, String attrName) {

		CSRadiusClientData d = (CSRadiusClientData) data;

		String attrValue = null;
		// Only clientIndex is resolved. Other attribute names give null.
		if (attrName.equals("clientIndex")) {
			attrValue = d.getClientIndex().getCurrentValueAsString();
		}
		return attrValue;
	}
}
