/*
 * Represents an SDSL configuration profile attached to a DSL physical node. Its handle takes the
 * physical handle as its parent and copies the physical's group id.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.DSLPhysicalHandle;
import com.dorvovan.zms.common.handles.SdslConfigProfileHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSdslConfigProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class SdslProfileNode extends DSLProfileNode {

    public static final String NODE_NAME = "SdslProfileNode";

    protected SdslProfileNode() {
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(final NodeAction action) throws CSSException {
        action.execute(this);
    }

    public CSEntityData createData() {
        // The parent's data must already exist and hold a DSLPhysicalHandle, or the cast fails.
        DSLPhysicalHandle phyHandle = (DSLPhysicalHandle) parent.data.getHandle();
        
        SdslConfigProfileHandle handle = new SdslConfigProfileHandle();
        handle.setGroupId(phyHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(phyHandle);

        // The new data is stored in the inherited data field before it is returned.
        data = new CSSdslConfigProfileData(handle);
        data.createAllAttributes();

        return data;
    }
}
