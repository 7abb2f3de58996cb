package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.ZRGDeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

/**
 * This class represents the DeviceNode of type ZRG.
 */
public class ZrgNode extends DeviceNode {

	/*
	 * Number of slots in the (virtual) chassis
	 */
	public static final int NUM_SLOTS = 1;

	// ****************************
	// ***** Factory Methods *****
	// ****************************

	/**
	 * @see com.dorvovan.zms.css.CssTree.device.DeviceNode#create()
	 */
	public DeviceNode create() {
		return new ZrgNode(NUM_SLOTS);
	}

	// **********************
	// **** Constructors ****
	// **********************

	/**
	 * Creates a node with the given number of slots.
	 */
	protected ZrgNode(int numSlots) {
		super(numSlots);
	}

	/**
	 * The no-argument form leaves the slot count to the DeviceNode default; create() always passes
	 * NUM_SLOTS.
	 */
	protected ZrgNode() {
		super();
	}

	// ****************************
	// ***** TreeNode Methods *****
	// ****************************

	public String getNodeName() {
		return ZrgNode.NAME;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.dorvovan.zms.css.CssTree.device.DeviceNode#execute(com.dorvovan.zms.css
	 * .CssAction.NodeAction)
	 */
	@Override
	public void execute(NodeAction action) throws CSSException {
		// Only delegates, so the ZRG device is processed by the DeviceNode traversal. Unlike
		// ZEdge6200Node, it sets no device subtype.
		super.execute(action);
	}

	// *****************************************
	// **** Tree UPDATE operation methods ****
	// ****************************************

	public final CSEntityData createData() {
		// Device id and group id are fixed at 1 and no attributes are created. The data exists
		// only after this call, so the traversal must come after it.
		final ZRGDeviceHandle hand = new ZRGDeviceHandle();
		hand.setDeviceId(1);
		hand.setGroupId(1);
		data = new CSZRGDeviceData(hand);
		return data;
	}

	// *********************************
	// ****** Fields and Constants *****
	// *********************************

	public static final String NAME = "ZrgDeviceNode";
}
