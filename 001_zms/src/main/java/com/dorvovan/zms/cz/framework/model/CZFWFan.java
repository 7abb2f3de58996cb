/*
 * Tree node for one fan, labelled by the fan id from its handle rather than from its data, with
 * modify, delete, view and statistics all marked not applicable.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.FanHandle;
import com.dorvovan.zms.common.types.ZInteger;

public class CZFWFan extends CZFWInstance {

    public CZFWFan(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWFan() {
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {

        // The handle must be a FanHandle, otherwise this cast throws ClassCastException; a fan id
        // of 2, for example, gives the label "2".
        FanHandle handle = (FanHandle) getHandle();

        ZInteger name = handle.getFanId();

        return name.getCurrentValueAsString();
    }

    public String getServiceType() {
        return "Config";
    }

    public boolean isModifyApplicable() {
        return false;
    }

    public boolean isDeleteApplicable() {
        return false;
    }

    public boolean isViewApplicable() {
        return false;
    }

    public boolean areStatsApplicable() {
        return false;
    }

    protected void initGraphics() {
    }

}
