/*
 * Maps DSCP-to-CoS records to strings. The dscpIndex attribute yields the integer index as text
 * and every other attribute yields the record name. Each lookup stores the record for
 * getSelectedData.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSDscp2CosData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.HashMap;

public class CZSDscp2CosTranslator extends CZFWBaseDataTranslator {

	BaseData selectedData;

	public CZSDscp2CosTranslator() {
		super("dscpIndex", "dscpIndex");
	}

	protected String getAttrValue(BaseData data, String attrName) {
		CSDscp2CosData dscp2cos = (CSDscp2CosData) data;
		selectedData = dscp2cos;

		if (attrName.equals("dscpIndex")) {
			// Integer.toString turns an index of 46 into "46".
			return Integer.toString(dscp2cos.getDscpIndex());
		} else {
			return dscp2cos.getName().getCurrentValueAsString();
		}
	}

	public BaseData getSelectedData() {
		return selectedData;
	}

	public HashMap getTransMap() {
		return map;
	}

	private HashMap map = new HashMap();

}
