/*
 * Looks up and builds bridge path records for a bridge interface on a device. The static lookups
 * query stored BridgePath rows either by bridge ifIndex or, for floating paths with ifIndex 0, by
 * vlan and slan. The builders start from the default bridge path template and tie it to the
 * bridge's device and ifIndex. They then add path type, vlan and address on top: the IP/MAC
 * builder reuses the vlan builder, which reuses the shared base.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntityCreator;

public class BridgePathEntity extends AbstractEntity {

	public BridgePathEntity() {
	}

	public BridgePathEntity(TransactionOper op, CSBridgeLogicalData bridge) {
		super(op, bridge);
	}

	protected final AbstractEntity createParent() {
		parent = DeviceEntityCreator.load(transOper, getDevHandle());
		return (AbstractEntity) parent;
	}

	/**
	 * Returns null rather than an empty array when no row matches, which is what the bridge free
	 * check tests for.
	 */
	public static CSBridgePathData[] listByBridgeIfIndex(TransactionOper op, DeviceHandle h, final int bridgeIfIndex) {
		CSBridgePathData[] paths = null;

		BaseFilter filter = new BaseFilter("BridgePath");
		filter.setQueryElement("bridgeIfIndex", bridgeIfIndex + "");
		BaseData[] list = listFromDB(op, h, filter);
		if (list != null && list.length > 0) {
			paths = new CSBridgePathData[list.length];
			System.arraycopy(list, 0, paths, 0, list.length);
		}
		return paths;
	}

	public static CSBridgePathData getFloatingBridgePath(TransactionOper op, DeviceHandle h, final int vlanId, final int slanId) {
		BaseFilter filter = new BaseFilter("BridgePath");
		filter.setQueryElement("bridgeIfIndex", 0);
		filter.setQueryElement("vlanId", vlanId);
		filter.setQueryElement("slanId", slanId);
		BaseData[] list = listFromDB(op, h, filter);
		if (list != null && list.length > 0) {
			// Only the first match is returned when several floating paths share the same
			// vlan/slan pair.
			return (CSBridgePathData) list[0];
		} else {
			Debug.trace("ConfigService", 3, "Unable to find floating bridge path on device "
					+ h.getHandleId() + " and vlan/slan=" + vlanId + "/" + slanId);
		}
		return null;
	}

	private CSBridgePathData createBridgePath(final CSBridgeLogicalData bIf) {
		// bridge depends on the default bridgePath template
		CSBridgePathData bridge = (CSBridgePathData) getTemplateData("BridgePathTemplate", "Bridge Path Default");

		// link to the device
		DeviceHandle devHandle = (DeviceHandle) bIf.getEntityHandle().getParentHandle();
		// The new path takes the bridge's device parent handle and group, so it is stored under
		// the same device.
		bridge.getEntityHandle().setParentHandle(devHandle);
		bridge.getEntityHandle().setGroupId(devHandle.getGroup());

		bridge.setBridgeIfIndex(bIf.getIfIndex().getCurrentValue());
		return bridge;
	}

	public CSBridgePathData createGlobalBridgePath(final CSBridgeLogicalData bIf, final int multicastAging) {
		// bridge path with the default configuration
		CSBridgePathData bridge = createBridgePath(bIf);

		bridge.setMulticastAging(multicastAging);
		bridge.setPathType(4);
		bridge.setVlanId(0);
		bridge.setIpOrMacAddr("0:0:0:0:0:0");

		return bridge;
	}

	public CSBridgePathData createVlanBridgePath(final CSBridgeLogicalData bIf, final int vlanId) {
		// bridge path with the default configuration
		CSBridgePathData bridge = createBridgePath(bIf);
		bridge.setPathType(3);
		// The bridge's own vlan wins when positive: a bIf vlan of 200 with an argument of 100
		// gives 200, while a bIf vlan of 0 with an argument of 100 gives 100.
		if (bIf.getVlanId().getCurrentValue() > 0) {
			bridge.setVlanId(bIf.getVlanId().getCurrentValue());
		} else {
			bridge.setVlanId(vlanId);
		}
		bridge.setIpOrMacAddr("0:0:0:0:0:0");

		return bridge;
	}

	public CSBridgePathData createIpOrMacBridgePath(final CSBridgeLogicalData bIf, final int vlanId, final String ipOrMacAddr) {
		// Keeps path type 3 and the vlan choice from the vlan builder, replacing only the address.
		CSBridgePathData bridge = createVlanBridgePath(bIf, vlanId);
		bridge.setIpOrMacAddr(ipOrMacAddr);

		return bridge;
	}
}
