package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.mx1u.Mx1u160DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1u160DeviceData;

/**
 * Mx1u160 node in the CS Node Tree.
 * 
 */
public class Mx1u160Node extends DeviceNode {
	
	public static final String NAME = "Mx1u160DeviceNode";

	/**
	 * Mx1u160s are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx1u160Node() {
		// Chassis has a single slot.
		super(1);
	} // end protected Mx1u160Node constructor

	protected Mx1u160Node(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new Mx1u160 node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx1u160Node(1);
	} // end create

	public String getNodeName() {
		return Mx1u160Node.NAME;
	}

	/**
	 * Create the CS Data for this node using a default device handle.
	 */
	public final CSEntityData createData() {
		// Not taken from a parent: device id and group id are both fixed at 1, and no attributes
		// are created here.
		Mx1u160DeviceHandle devHandle = new Mx1u160DeviceHandle();
		devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
		data = new CSMx1u160DeviceData(devHandle);
		return data;
	}

} // end class Mx1u160Node
