/*
 * Operations a subscriber device node must offer so that callers can swap its data, reattach it,
 * draw it and refresh it; CZFWSubscriberDevice implements it.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;

public interface CZFWSubscriberDeviceInterface {
    public void forceRefresh();
    public void setPhysicalData(CSPhysicalData pdata);
    public void setData(BaseData data);
    public void setParent(CZFWBaseObject parent);
    public void initSubscriberDeviceGraphics();
    public void fireModifyEvent();
}
