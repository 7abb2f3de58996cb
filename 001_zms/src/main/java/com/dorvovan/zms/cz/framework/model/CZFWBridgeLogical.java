/*
 * Tree-model instance for one bridge logical record, named from its logical name. It uses the
 * Logical permission key and has no graphics and no statistics dialog.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

public class CZFWBridgeLogical extends CZFWInstance {

    public CZFWBridgeLogical(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWBridgeLogical() {
    }


    public String getPermissionKey() {
        return "Logical";
    }

    /**
     * Returns false when the type is exactly Bridge_Logical, so delete is offered only for
     * instances of other types.
     */
    public boolean isDeleteApplicable() {

      //We're not applicable if we're the Bridge_Logical object
      return !getType().equals("Bridge_Logical");

  }
    public String createName() {
        CSBridgeLogicalData data = (CSBridgeLogicalData)getData();
        // If the logical name text is empty, a fixed message string is returned as the name
        // instead, so the label is never blank.
        if(data.getLogicalName().getCurrentValueAsString().equals("")){
        	return "data.getLogicalName() returning empty string";
        }
        return data.getLogicalName().getCurrentValueAsString();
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
