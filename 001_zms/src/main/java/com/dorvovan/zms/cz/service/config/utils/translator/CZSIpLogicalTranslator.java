/*
 * Translates logical IP interface records to strings. getAttrValue returns the address, the
 * interface index (under either ipIfIndex or ifIndex) or the name, and stores the record for
 * getSelectedData. When ipIfIndex is the display attribute, getDisplayable shows names instead and
 * records each name's interface index in the shared map.
 */
package com.dorvovan.zms.cz.service.config.utils.translator;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWBaseDataTranslator;

import java.util.HashMap;
import java.util.Vector;

public class CZSIpLogicalTranslator extends CZFWBaseDataTranslator {

	BaseData selectedData;

	public CZSIpLogicalTranslator() {
		super("name", "name");
	}

	protected String getAttrValue(BaseData data, String attrName) {
		CSIpLogicalData ipl = (CSIpLogicalData) data;
		selectedData = ipl;

		if (attrName.equals("addr")) {
			return ipl.getAddr().getCurrentValueAsString();
		} else if (attrName.equals("ipIfIndex") || attrName.equals("ifIndex")) {
			return ipl.getIfIndex().getCurrentValueAsString();
		} else {
			return ipl.getName().getCurrentValueAsString();
		}
	}

	public Vector getDisplayable(Vector dataList) {
		if (getDisplayAttrName().equals("ipIfIndex")) {
			Vector displayable = new Vector(dataList.size() + 1);
			for (int i = 0; i < dataList.size(); i++) {
				CSIpLogicalData data = (CSIpLogicalData) dataList.elementAt(i);
				displayable.add(getAttrValue(data, "name"));
				// Names are the map keys, so a repeated name keeps only the last record's ifIndex.
				// For example, two "lan" entries with indexes 3 then 7 leave "lan" mapped to "7".
				map.put(data.getName().getCurrentValueAsString(), data
						.getIfIndex().getCurrentValueAsString());
			}
			// The no-choice entry goes last and, unlike the names, gets no map entry.
			if (getNoChoiceDisplayValue() != null) {
				displayable.add(getNoChoiceDisplayValue());
			}
			return displayable;
		} else {
			return super.getDisplayable(dataList);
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
