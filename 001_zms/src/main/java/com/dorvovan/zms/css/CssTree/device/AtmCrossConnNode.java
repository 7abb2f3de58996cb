/*
 * Holds both ends of an ATM VC cross connect, each as an ifIndex, LG id, VPI and VCI, plus an
 * index. It builds its data under the parent device's handle, but only the two LG ids are copied
 * into that data.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.ATMVcCrossConnHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class AtmCrossConnNode extends TreeNode
{
    public static final String  NODE_NAME = "AtmCrossConnNode";

    /**
     * Fields prefixed hi and low describe the two ends of the connection.
     */
    public int                  hiIfIndex;
    public int                  hiLgId = 0;
    public int                  hiVpi;
    public int                  hiVci;
    public int                  lowIfIndex;
    public int                  lowLgId = 0;
    public int                  lowVpi;
    public int                  lowVci;
    public int                  index;

    protected AtmCrossConnNode()
    {
    }

    public String getNodeName()
    {
        return(NODE_NAME);
    }

    public void execute(NodeAction action) throws CSSException
    {
        action.execute(this);
    }

    /**
     * Requires a parent whose data handle is a DeviceHandle; the group id comes from that handle.
     */
    public CSEntityData createData()
    {
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		ATMVcCrossConnHandle handle = new ATMVcCrossConnHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
    	data = new CSATMVcCrossConnData(handle);
    	data.createAllAttributes();
    	return (data);
    }
    
    /**
     * Only the LG ids are written here. The ifIndex, VPI, VCI and index fields are not copied by
     * this method.
     */
    public final void updateAttrs() {
		((CSATMVcCrossConnData) data).setLowLgid(lowLgId);
		((CSATMVcCrossConnData) data).setHiLgid(hiLgId);
    }
}
