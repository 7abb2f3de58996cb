package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.mxk.Mx19DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx19DeviceData;

/**
 * MX19 node in the CS Node Tree.
 * 
 */
public class Mx19Node extends MxKNode {
	
	public static final String NAME = "Mx19DeviceNode";

	/**
	 * MX19s are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx19Node() {
		// 31 slots; MxKNode.executeCardNodes reads indexes 0 to 30, so a smaller count would fail
		// there.
		super(31);
	} // end protected Mx19Node constructor

	protected Mx19Node(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new MX19 node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx19Node(31);
	} // end create

	public String getNodeName() {
		return Mx19Node.NAME;
	}

	/**
	 * Create the CS Data for this node using a default device handle.
	 */
	public final CSEntityData createData() {
		// Not taken from a parent: every node gets device id 1 and group id 1, and no attributes
		// are created here.
		Mx19DeviceHandle devHandle = new Mx19DeviceHandle();
		devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
		data = new CSMx19DeviceData(devHandle);
		return data;
	}

} // end class Mx19Node
