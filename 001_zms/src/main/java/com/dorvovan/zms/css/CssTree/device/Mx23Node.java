package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.mxk.Mx23DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx23DeviceData;

/**
 * MX23 node in the CS Node Tree.
 * 
 */
public class Mx23Node extends MxKNode {
	
	public static final String NAME = "MalcMx23DeviceNode";

	/**
	 * MX23s are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx23Node() {
		// 31 slots; MxKNode.executeCardNodes reads indexes 0 to 30, so a smaller count would fail
		// there.
		super(31);
	} // end protected Mx23Node constructor

	protected Mx23Node(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new MX23 node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx23Node(31);
	} // end create

	public String getNodeName() {
		return Mx23Node.NAME;
	}

	/**
	 * Create the CS Data for this node using a default device handle.
	 */
	public final CSEntityData createData() {
		// Not taken from a parent: every node gets device id 1 and group id 1, and no attributes
		// are created here.
		Mx23DeviceHandle devHandle = new Mx23DeviceHandle();
		devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
		data = new CSMx23DeviceData(devHandle);
		return data;
	}

} // end class Mx23Node
