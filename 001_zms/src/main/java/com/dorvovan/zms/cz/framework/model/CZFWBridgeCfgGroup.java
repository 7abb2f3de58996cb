/*
 * Tree-model instance for one bridge configuration group record, named from the record's name
 * attribute as text. It has no graphics and no statistics dialog.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

public class CZFWBridgeCfgGroup extends CZFWInstance {

    public CZFWBridgeCfgGroup(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }
    public CZFWBridgeCfgGroup() {
    }

    public String getPermissionKey() {
        return "BridgeCfgGroup";
    }

    /**
     * Returns false exactly when the instance's type is BridgeCfgGroup. Delete is therefore
     * offered only for instances of another type.
     */
    public boolean isDeleteApplicable() {

      //We're not applicable if we're the BridgeCfgGroup object
      return !getType().equals("BridgeCfgGroup");

  }

    public String createName() {
        CSBridgeCfgGroupData data = (CSBridgeCfgGroupData)getData();
        return data.getName().getCurrentValueAsString();
    }

	public String getServiceType() {
		return "Config";
	}
    public CZFWBaseDialog popupStatisticsDlg(CZFWContext context) {
        return null;
    }

    protected void initGraphics() {

    }
}
