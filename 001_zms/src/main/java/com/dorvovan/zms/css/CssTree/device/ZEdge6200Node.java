package com.dorvovan.zms.css.CssTree.device;

import com.dorvovan.zms.common.handles.ZEdge6200DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSZEdge6200DeviceData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;

public class ZEdge6200Node extends DeviceNode {

	/*
	 *  Number of slots in the (virtual) chassis
	 */
	public static final int NUM_SLOTS = 1;

	private String devSubType = null;

	// ****************************
	// ***** Factory Methods *****
	// ****************************

	/**
	 * @see com.dorvovan.zms.css.CssTree.device.DeviceNode#create()
	 */
	public DeviceNode create() {
		return new ZEdge6200Node(NUM_SLOTS);
	}

	// *****************************************
	// **** Tree UPDATE operation methods ****
	// ****************************************

	public String getNodeName() {
		return ZEdge6200Node.NAME;
	}

	public void setDevSubType(final String sType) {
		devSubType = sType;
	}

	/**
	 * Unlike the child nodes, the handle ids are fixed at device 1 and group 1 rather than read
	 * from a parent, and createAllAttributes is not called here.
	 */
	public final CSEntityData createData() {
		CSZEdge6200DeviceData devData;
		final ZEdge6200DeviceHandle hand = new ZEdge6200DeviceHandle();
		hand.setDeviceId(1);
		hand.setGroupId(1);

		// Create the device data
		devData = new CSZEdge6200DeviceData(hand);
		data = devData;
		return data;
	}

	/*
	 * Overrides the super-class execute() method; processes the device
	 * and its device-level objects only.
	 */
	public void execute(NodeAction action) throws CSSException {

		// Process the device itself

		action.execute(this);

		// Set the device subType

		if (devSubType != null) {
			((CSZEdge6200DeviceData) data).setDeviceSubType(devSubType);
		}

		// Process the device level objects

		if (system != null) {
			action.execute(system);
		}

		// The children are visited in a fixed order: system, cards, IPs, then the other
		// device-level lists. Moving an entry changes which objects the action sees first.
		action.execute(cardNodes);

		action.execute(ips);

		// These single child objects are visited through their own execute rather than
		// action.execute. The null checks show some of them may be missing, but rd is called with
		// no check.
		rd.execute(action);

		action.execute(accessLists);

		action.execute(communitys);

		action.execute(sysClocks);

		action.execute(trapConfigs);

		action.execute(dscp2Cos);

		action.execute(subscribers);

		// DHCP defaults come before the subnet, group and host lists.
		if (dhcpDef != null) {
			dhcpDef.execute(action);
		}

		action.execute(dhcpSubnet);

		action.execute(dhcpGroup);

		action.execute(dhcpHost);

		if (vasp != null) {
			vasp.execute(action);
		}
		if (ntp != null) {
			ntp.execute(action);
		}

		action.execute(pats);

		if (voipSystem != null) {
			voipSystem.execute(action);
		}

		// VoIP system config is visited before the VoIP servers, SIP dial plans and malicious
		// callers.
		action.execute(voipServers);

		action.execute(sipDialPlans);

		action.execute(maliciousCallers);

		if (voiceSystem != null) {
			voiceSystem.execute(action);
		}
		if (sipExpiresTimer != null) {
			sipExpiresTimer.execute(action);
		}
	}

	/**
	 * Creates a node with the given number of slots.
	 */
	protected ZEdge6200Node(int numSlots) {
		super(numSlots);
	}

	protected ZEdge6200Node() {
		super();
	}

	// *********************************
	// ****** Fields and Constants *****
	// *********************************

	public static final String NAME = "ZEdge6200DeviceNode";
}
