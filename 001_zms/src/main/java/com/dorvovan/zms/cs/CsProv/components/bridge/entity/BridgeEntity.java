/*
 * Wraps a bridge interface as a logical interface whose parent is the device entity loaded from
 * its device handle. Whether it is free depends on stored bridge paths for its ifIndex.
 */
package com.dorvovan.zms.cs.CsProv.components.bridge.entity;

import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntityCreator;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;

public class BridgeEntity extends LogicalInterfaceEntity {

	public BridgeEntity() {
	}

	public BridgeEntity(TransactionOper op, CSBridgeLogicalData bridge) {
		super(op, bridge);
	}

	public final CSBridgeLogicalData getBridge() {
		return (CSBridgeLogicalData) data;
	}

	protected final AbstractEntity createParent() {
		parent = DeviceEntityCreator.load(transOper, getDevHandle());
		return (AbstractEntity) parent;
	}

	/**
	 * True only when no stored bridge path references this bridge's ifIndex, because the lookup
	 * returns null when nothing matches.
	 */
	public boolean isFree() {
		return (BridgePathEntity.listByBridgeIfIndex(transOper, getDevHandle(), getBridge().getIfIndex().getCurrentValue()) == null);
	}

	public boolean isSharable() {
		return (getBridge().getStripInsert().getCurrentValue() == 2);
	}
}
