package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.resources.CZRResBundle;

/**
 * Blank object that appears in the tree, but is not used for anything except as
 * an unknown node.
 * 
 */
public class CZFWDummyObject extends CZFWInstance {
    /**
     * This field is static, so one label is shared by every dummy node.
     */
    private static String name = CZRResBundle.getString("properties.framework", "Unknown");

    public CZFWDummyObject(BaseData data, CZFWBaseObject parent) {
        super(data, parent);
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#setName(java.lang.String)
     */
    public void setName(String newName) {
        CZFWDummyObject.name = newName;
    }

    /*
     * @see com.dorvovan.zms.cz.framework.model.CZFWBaseObject#createName()
     */
    public String createName() {
        return name;
    }

    protected void initGraphics() {
    }
}
