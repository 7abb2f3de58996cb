package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.mx1u.Mx1u262DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u262DeviceData;

/**
 * Mx1u262 node in the CS Node Tree.
 * 
 */
public class Mx1u262Node extends DeviceNode {
	
	public static final String NAME = "Mx1u262DeviceNode";

	/**
	 * Mx1u262s are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx1u262Node() {
		// Chassis has a single slot.
		super(1);
	} // end protected Mx1u262Node constructor

	protected Mx1u262Node(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new Mx1u262 node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx1u262Node(1);
	} // end create

	public String getNodeName() {
		return Mx1u262Node.NAME;
	}

	/**
	 * Create the CS Data for this node using a default device handle.
	 */
	public final CSEntityData createData() {
		// Not taken from a parent: device id and group id are both fixed at 1, and no attributes
		// are created here.
		Mx1u262DeviceHandle devHandle = new Mx1u262DeviceHandle();
		devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
		data = new CSMx1u262DeviceData(devHandle);
		return data;
	}

} // end class Mx1u262Node
