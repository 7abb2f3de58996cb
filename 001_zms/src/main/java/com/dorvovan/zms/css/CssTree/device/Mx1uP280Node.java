package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.mx1u.Mx1uP280DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mx1u.CSMx1uP280DeviceData;

/**
 * Mx1uP280 node in the CS Node Tree.
 * 
 */
public class Mx1uP280Node extends DeviceNode {
	
	public static final String NAME = "Mx1uP280DeviceNode";

	/**
	 * Mx1uP280s are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx1uP280Node() {
		// Chassis has a single slot.
		super(1);
	} // end protected Mx1uP280Node constructor

	protected Mx1uP280Node(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new Mx1uP280 node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx1uP280Node(1);
	} // end create

	public String getNodeName() {
		return Mx1uP280Node.NAME;
	}

	/**
	 * Create the CS Data for this node using a default device handle.
	 */
	public final CSEntityData createData() {
		// Not taken from a parent: device id and group id are both fixed at 1, and no attributes
		// are created here.
		Mx1uP280DeviceHandle devHandle = new Mx1uP280DeviceHandle();
		devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
		data = new CSMx1uP280DeviceData(devHandle);
		return data;
	}

} // end class Mx1uP280Node
