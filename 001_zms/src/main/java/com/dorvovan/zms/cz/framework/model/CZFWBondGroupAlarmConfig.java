/*
 * Tree-model instance for one bond group alarm configuration record. Its display name is read from
 * the record's name attribute, and initGraphics is left empty because it has no graphics.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;

public class CZFWBondGroupAlarmConfig extends CZFWInstance {
    public CZFWBondGroupAlarmConfig() {
    }

    public CZFWBondGroupAlarmConfig(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }


    public String createName() {
        CSBondGroupAlarmConfigData data = (CSBondGroupAlarmConfigData)getData();
        return data.getName().getCurrentValue();
    }

	public String getServiceType() {
		return "Config";
	}
    protected void initGraphics() {
    }

}
