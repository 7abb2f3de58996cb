/*
 * Model node for an ATM CID entry. It is named from its data, can be deleted and has no graphics;
 * its statistics dialog method returns null.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSATMCidData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZFWATMCid  extends CZFWInstance {
	public CZFWATMCid(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}

	public CZFWATMCid() {}

	/**
	 * Stats are offered for every type except "Ip_Logical".
	 */
	public boolean areStatsApplicable() {
		return !getType().equals("Ip_Logical");
	}

    public boolean isDeleteApplicable(){
      return true;
    }

	/**
	 * Combines the data name, the localized "Index" word and the index number; name "cid1" with
	 * index 5 gives "cid1 - " + that word + " 5".
	 */
	public String createName() {
		CSATMCidData data = (CSATMCidData) getData();
		String name = new StringBuffer().append(data.getName().getCurrentValueAsString()).append(" - ")
				.append(getString("Index")).append(" ").append(data.getIndex().getCurrentValue()).toString();
		return name;
	}

	public String getServiceType() {
		return "Config";
	}

	public CZFWBaseDialog popupStatisticsDlg(CZFWContext context) {
		return null;
	}
	
	/**
	 * Looks up keys in the "properties.framework" bundle.
	 */
	private String getString(String key){
	    return CZRResBundle.getString("properties.framework", key);

	}

	/**
	 * Left empty, so no graphics are created for this node.
	 */
	protected void initGraphics() {}
}
