/*
 * Represents one DynOmciCpeVoipServer record in the model tree. Its label is the current value of
 * the record's name attribute, and its service type is always Config; initGraphics is empty.
 */
package com.dorvovan.zms.cz.framework.model.dynOmci;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipServerData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;

public class CZFWDynOmciCpeVoipServer extends CZFWInstance {
    /**
     * Constructor
     * 
     * @param data Data for this object
     * @param parent Parent of this object
     */
    public CZFWDynOmciCpeVoipServer(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /**
     * No data or parent is given at this level.
     */
    public CZFWDynOmciCpeVoipServer() {
        super();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {
        // Requires CSDynOmciCpeVoipServerData; other data types raise ClassCastException on this
        // cast.
        CSDynOmciCpeVoipServerData data = (CSDynOmciCpeVoipServerData) getData();

        return data.getName().getCurrentValueAsString();
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getServiceType()
     */
    public String getServiceType() {
        // Every instance of this type reports the same service type.
        return "Config";
    }

    /**
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#initGraphics()
     */
    protected void initGraphics() {

    }
}
