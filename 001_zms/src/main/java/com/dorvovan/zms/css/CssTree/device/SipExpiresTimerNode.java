/*
 * Creates a SIP expires-timer entry under a device. createData builds a handle from the parent
 * device's group and handle and creates all attributes; updateAttrs casts the resulting data and
 * writes applIndex into it, so it must follow createData.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SipExpiresTimerHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSipExpiresTimerData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class SipExpiresTimerNode extends TreeNode
{
    public static final String NODE_NAME="SipExpiresTimerNode";
    protected SipExpiresTimerNode(){}
    public String getNodeName()
    {
        return NODE_NAME;
    }
    public final void execute(NodeAction op) throws CSSException
    {
        op.execute(this);
    }
    public final CSEntityData createData() 
    {
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        SipExpiresTimerHandle handle = new SipExpiresTimerHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSSipExpiresTimerData(handle);
        data.createAllAttributes();
        return data;            
    }
    public final void updateAttrs()
    {       
       CSSipExpiresTimerData timerData=(CSSipExpiresTimerData)data;
       timerData.setApplIndex(applIndex);
    }
    /**
     * Defaults to 1; whatever value is here when updateAttrs runs is what the data receives.
     */
    public int applIndex=1;
}
