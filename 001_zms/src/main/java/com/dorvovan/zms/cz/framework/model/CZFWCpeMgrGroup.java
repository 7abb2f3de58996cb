package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * A CpeMgrGroup entry whose data is assumed to be a CSEntityData.
 */
public class CZFWCpeMgrGroup extends CZFWInstance {
    public CZFWCpeMgrGroup() {

        super();
    }

    public CZFWCpeMgrGroup(BaseData data, CZFWBaseObject parent) {

        super(data, parent);
    }

    /**
     * Create the name from the entity's name.
     * 
     * @return the name
     */
    public String createName() {

        // The cast fails if the data is not CSEntityData, and a null name throws.
        return ((CSEntityData) getData()).getName().getCurrentValueAsString();
    }

    /**
     * Initializes the graphic representation of this object.
     */
    protected void initGraphics() {

    }

}
