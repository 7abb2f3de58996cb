/*
 * Tree node for a GPON ONU-specific profile whose handle is built from the parent's physical
 * handle plus profileIndex. When the parent is an ONU physical node, updateAttrs copies its parent
 * generic and ME profile references into this profile's data and then sets the name from the
 * handle. Under any other parent type it changes nothing. toString prints only the node name and
 * profileIndex.
 */
package com.dorvovan.zms.css.CssTree.profile;

import com.dorvovan.zms.common.handles.GponOnuSpecProfileHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class GponOnuSpecificProfileNode extends TreeNode {

    public static final String NODE_NAME = "GponOnuSpecificProfileNode";

    public int shelf, slot, port;

    public int lgId = 0;

    public int profileIndex;

    public String meProfileName = null;

    public String genericProfileName = null;

    protected GponOnuSpecificProfileNode() {
        profileIndex = 0;
    }

    public String getNodeName() {
        return NODE_NAME;
    }

    public void execute(NodeAction action) throws CSSException {
        action.execute(this);
    }

    public CSEntityData createData() {
        PhysicalHandle phyH = (PhysicalHandle) parent.data.getHandle();
        // The handle gets the parent handle and profileIndex through its constructor rather than
        // setters, and createAllAttributes is not called here.
        GponOnuSpecProfileHandle handle = new GponOnuSpecProfileHandle(phyH, profileIndex);
        data = new CSGponOnuSpecProfileData(handle);
        return data;
    }

    public void updateAttrs() {

        // parent profile references are copied only from an ONU physical parent

        if (parent.data.getTypeAsString().equals("GponOnu_Physical")) {
            CSGponOnuSpecProfileData spData = (CSGponOnuSpecProfileData) data;
            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) parent.data;

            spData.setParentGeneric(onuData.getParentGeneric().getCurrentValue());
            spData.setParentMe(onuData.getParentMe().getCurrentValue());
            spData.setNameFromHandle();
        }
    }

    public String toString() {

        StringBuffer buf = new StringBuffer(55);
        buf.append('[');
        buf.append(getNodeName()).append(":");
        buf.append(" profileIndex=").append(profileIndex);
        buf.append(']');

        return buf.toString();
    }
}
