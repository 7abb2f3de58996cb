package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.mxk.Mx3UDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.mxk.CSMx3UDeviceData;

/**
 * MX3U node in the CS Node Tree.
 * 
 */
public class Mx3UNode extends MxKNode {
	
	public static final String NAME = "MalcMx3UDeviceNode";

	/**
	 * MX3Us are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx3UNode() {
		// 31 slots; MxKNode.executeCardNodes reads indexes 0 to 30, so a smaller count would fail
		// there.
		super(31);
	} // end protected Mx3UNode constructor

	protected Mx3UNode(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new MX3U node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx3UNode(31);
	} // end create

	public String getNodeName() {
		return Mx3UNode.NAME;
	}

	/**
	 * Create the CS Data for this node using a default device handle.
	 */
	public final CSEntityData createData() {
		// Not taken from a parent: every node gets device id 1 and group id 1, and no attributes
		// are created here.
		Mx3UDeviceHandle devHandle = new Mx3UDeviceHandle();
		devHandle.setDeviceId(1);
		devHandle.setGroupId(1);
		data = new CSMx3UDeviceData(devHandle);
		return data;
	}

} // end class Mx3UNode
