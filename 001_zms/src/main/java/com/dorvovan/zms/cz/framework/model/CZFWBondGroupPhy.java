package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;

/**
* A Wrapper class around an individual bondGroup Physical data model.
* @see CZFWBondGroupPhyContainer
*/
public class CZFWBondGroupPhy extends CZFWPhysical {
    /**
    * Only used for type lookup purposes.
    */
    public CZFWBondGroupPhy() {
    }


    /**
     * Constructs a new CZFWBondGroupPhy.  This should never be done by a
     * developer, as only a CZFWBondGroupPhyContainer should ever do this.
     *
     * @param data CSPhysicalData The data representing the bond group physical being created.
     * @param parent CZFWBaseObject The parent object (physical container).
     */
    public CZFWBondGroupPhy(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /**
     * Null means bond group physicals register no alarm event string of their own.
     */
    public String getAlarmEventString() {
        return null;
    }

    /**
     * This accepts any bond group data, including link aggregation groups, which the container
     * filters out.
     */
    public boolean validate(BaseData data) {
        if (TypeUtils.isBondGroup(data)) {
            return true;
        }
        return false;
    }

    /**
    * Can DataRate Statistics be performed on this type of interface?
    */
    public boolean areStatsApplicable() {
        return true;
    }

    /**
    * Allows the Delete option to appear in the Pop-up menu.
    */
    public boolean isDeleteApplicable() {
        // This overrides the base rule that only "LinkAgg_Physical" objects may be deleted.
        return true;
    }


}
