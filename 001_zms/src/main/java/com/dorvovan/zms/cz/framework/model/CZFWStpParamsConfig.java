/*
 * Model node for one record held as CSStpParamsConfigData; its display name is the record's
 * current name value, it draws no extra graphics, and it reports the "Config" service type.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSStpParamsConfigData;

public class CZFWStpParamsConfig extends CZFWInstance {

    public CZFWStpParamsConfig() {
    }

    public CZFWStpParamsConfig(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        // getData must hold a CSStpParamsConfigData here; any other data type makes this cast
        // throw ClassCastException.
        CSStpParamsConfigData data = (CSStpParamsConfigData) getData();
        return data.getName().getCurrentValue();
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#initGraphics()
     */
    protected void initGraphics() {
    }

    /* (non-Javadoc)
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#getServiceType()
     */
    public String getServiceType() {
        return "Config";
    }

}
