/*
 * Tree-model instance for one bridge configuration record, named from the record's name attribute.
 * It has no graphics and no statistics dialog, since popupStatisticsDlg returns null.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

public class CZFWBridgeCfg extends CZFWInstance {

    public CZFWBridgeCfg(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWBridgeCfg() {
    }

    public String getPermissionKey() {
        return "BridgeCfg";
    }

 /**
  * Delete is offered only when the instance's type differs from the plain BridgeCfg type. An
  * instance whose type is exactly BridgeCfg returns false.
  */
 public boolean isDeleteApplicable() {

      //We're not applicable if we're the BridgeCfg object
      return !getType().equals("BridgeCfg");
    }
    public String createName() {
        CSBridgeCfgData data = (CSBridgeCfgData)getData();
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
