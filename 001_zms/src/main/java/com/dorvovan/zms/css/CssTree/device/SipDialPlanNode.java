/*
 * Creates a SIP dial plan entry under a device and stamps it with an id. createData takes group
 * and parent from the parent node's device handle and creates all attributes; updateAttrs then
 * writes id into that data, so createData must come first. The id is private and reached through
 * setId and getId.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.SipDialPlanHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSipDialPlanData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class SipDialPlanNode extends TreeNode
{
    public static final String NODE_NAME="SipDialPlanNode";
    protected SipDialPlanNode(){}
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
        // Fails unless the parent's data exists and its handle is a DeviceHandle.
        DeviceHandle devHandle = (DeviceHandle) parent.data.getHandle();
        SipDialPlanHandle handle = new SipDialPlanHandle();
        handle.setGroupId(devHandle.getGroupId().getCurrentValue());
        handle.setParentHandle(devHandle);
        data = new CSSipDialPlanData(handle);
        data.createAllAttributes();
        return data;            
    }
    public final void updateAttrs()
    {      
        CSSipDialPlanData dialPlan=(CSSipDialPlanData)data;
        dialPlan.setId(this.id);
    }
    /**
     * Starts at 1, so an entry never given an id is written with id 1.
     */
    private int id=1;
    
    /**
	 * @param id the id to set
	 */
	public void setId(int id) {
		this.id = id;
	}
	/**
	 * @return the id
	 */
	public int getId() {
		return id;
	}
}
