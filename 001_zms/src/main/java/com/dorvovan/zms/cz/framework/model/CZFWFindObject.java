package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSFindData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;

/**
 * A Find Object node in the hierarchy that can be applied to an IP or IPNet
 * address and discover which container or leaf it belongs to.
 * 
 * 
 */
public class CZFWFindObject extends CZFWInstance {
    public CZFWFindObject(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    public CZFWFindObject() {
        super();
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#getPermissionKey()
     */
    public String getPermissionKey() {
        return "Find";
    }


    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#isDeleteApplicable()
     */
    public boolean isDeleteApplicable() {
        // Objects of type "Find" cannot be deleted; objects of any other type can.
        return ((getType().equals("Find")) == false);
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#createName()
     */
    public String createName() {
        // The data must be a CSFindData; the node is labelled with its name.
        CSFindData findData = (CSFindData) getData();
        return findData.getNameAsString();
    }

    public String getServiceType() {
        return "Config";
    }

    protected void initGraphics() {
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWInstance#popupStatisticsDlg(com.dorvovan.zms.cz.framework.context.CZFWContext)
     */
    public CZFWBaseDialog popupStatisticsDlg(CZFWContext context) {
        // no statistics for this node
        return null;
    }
}
