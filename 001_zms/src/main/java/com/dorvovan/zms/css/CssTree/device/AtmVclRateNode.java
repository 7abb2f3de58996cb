/*
 * Represents the ATM VCL rate settings of a device. It has no fields of its own: its data is built
 * from the parent device's handle and group id, and updateAttrs only assigns a fixed name.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.VclRateHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSVclRateData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.common.TreeNode;

public class AtmVclRateNode extends TreeNode
{

	/** The Constant NODE_NAME.   */
	public static final String NODE_NAME = "AtmVclRateNode";

	/**
	 * Instantiates a new atm vcl rate node.
	 */
	protected AtmVclRateNode()
	{}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.css.CssTree.common.TreeNode#getNodeName()
	 */
	public String getNodeName()
	{
		return (NODE_NAME);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.css.CssTree.common.TreeNode#execute(com.dorvovan.zms.css.CssAction.NodeAction)
	 */
	public void execute(NodeAction action) throws CSSException
	{
		action.execute(this);
	}

    /* (non-Javadoc)
     * @see com.dorvovan.zms.css.CssTree.common.TreeNode#createData()
     */
    public final CSEntityData createData()
    {
		// Casts the parent's handle to DeviceHandle, so the parent's data must exist first and
		// belong to a device.
		DeviceHandle dh = (DeviceHandle) parent.data.getHandle();
		VclRateHandle handle = new VclRateHandle();
		handle.setGroupId(dh.getGroupId().getCurrentValue());
		handle.setParentHandle(dh);
    	data = new CSVclRateData(handle);
    	data.createAllAttributes();
    	return (data);
    }
    
    public final void updateAttrs() {
    	// Every instance receives the same fixed name, since no field varies it.
    	data.setName("ATM-VCL-RATE");
    }

	
}
