/*
 * Wraps one DynOmciCpeRfSubscriber record as a framework model instance. Its name comes from the
 * record's name attribute, and its service type is always Config.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeRfSubscriber extends CZFWInstance {
    /**
     * Constructor
     * 
     * @param data Data for this object
     * @param parent Parent of this object
     */
    public CZFWDynOmciCpeRfSubscriber(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /**
     * The no-argument form passes no data or parent to the superclass.
     */
    public CZFWDynOmciCpeRfSubscriber() {
        super();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {
        // The cast throws ClassCastException if this object was built with any other BaseData
        // type.
        CSDynOmciCpeRfSubscriberData data = (CSDynOmciCpeRfSubscriberData) getData();

        // The name follows the attribute's current value at call time.
        return data.getName().getCurrentValueAsString();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
     */
    public String getServiceType() {
        return "Config";
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initGraphics()
     */
    protected void initGraphics() {

    }
}
