/*
 * Translates ISDN signalling records to strings. The index and sigIndex attributes both return the
 * record's index, and any other attribute returns its name. Each call stores the record, so
 * getSelectedData returns the one last translated.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIsdnSigData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

public class CZSIsdnSigTranslator extends CZFWBaseDataTranslator {
	BaseData selectedData;

	public CZSIsdnSigTranslator() {
		super("index", "index");
	}

	protected String getAttrValue(BaseData data, String attrName) {
		CSIsdnSigData isig = (CSIsdnSigData) data;
		selectedData = isig;

		if (attrName.equals("index") || attrName.equals("sigIndex")) {
			return isig.getIndex().getCurrentValueAsString();
		} else {
			return isig.getName().getCurrentValueAsString();
		}
	}

	public BaseData getSelectedData() {
		return selectedData;
	}
}
