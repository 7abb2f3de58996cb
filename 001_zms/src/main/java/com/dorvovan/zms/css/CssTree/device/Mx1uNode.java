package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * MX1U node in the CS Node Tree.
 * 
 */
public class Mx1uNode extends DeviceNode {
	
	public static final String NAME = "Mx1uDeviceNode";

	/**
	 * MX1Us are only created using the builder, so making the constructor
	 * protected.
	 */
	protected Mx1uNode() {
		// Chassis has a single slot.
		super(1);
	} // end protected MX1UNode constructor

	protected Mx1uNode(int numSlots) {
		super(numSlots);
	}
	
	/**
	 * Create a new MX1U node.
	 * 
	 * @return the node created.
	 */
	public DeviceNode create() {
		return new Mx1uNode(1);
	} // end create

	public String getNodeName() {
		return Mx1uNode.NAME;
	}

	/**
	 * MX1Us have no CS Data of their own, thus this method returns null.
	 */
	public final CSEntityData createData() {
		// Leaves data unset, so child nodes that read parent.data from this node would find
		// nothing to build on.
		return null;
	}

} // end class Mx1uNode
