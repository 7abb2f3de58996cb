/*
 * Represents a device with 17 slots. Its data is built with fixed device and group ids rather than
 * from a parent.
 */
package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.BANDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBANDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class BanNode extends DeviceNode
{
    public static final String  NODE_NAME = "BanDeviceNode";
    /**
     * Passed to the DeviceNode constructor by create().
     */
    public static final int     NUM_SLOTS = 17;

    protected BanNode()
    {
    }

    protected BanNode(int numSlots)
    {
        super(numSlots);
    }

    public final DeviceNode create() {
        // Returns a new node sized with NUM_SLOTS, independent of this instance.
        return new BanNode(NUM_SLOTS);
	}

    public String getNodeName() {
        return NODE_NAME;
	}

    public final CSEntityData createData()
    {
    	BANDeviceHandle devHandle = new BANDeviceHandle();
    	// The ids are fixed at 1, so every BanNode's data gets the same device and group id.
    	devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
    	data = new CSBANDeviceData(devHandle);
    	return(data);
    }

    public void execute(NodeAction action) throws CSSException {
        super.execute(action);
	}
}
