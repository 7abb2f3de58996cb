package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;

/**
 * Class represents an unbonded Physical port.
 * 
 * @see com.dorvovan.zms.cz.framework.model.CZFWPhysical
 */
public class CZFWUnbondedPhysical extends CZFWPhysical {

    public CZFWUnbondedPhysical(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWUnbondedPhysical() {
    }

    /**
     * Unbonded physicals do not have alarms
     */
    public String getAlarmEventString() {
        // A null alarm string means no alarm event type is registered for these ports.
        return null;
    }

    /**
     * Override to return true because this object will have stats
     */
    public boolean areStatsApplicable() {
        return true;
    }

    public boolean isBulkModifyApplicable() {
        return true;
    }

}
