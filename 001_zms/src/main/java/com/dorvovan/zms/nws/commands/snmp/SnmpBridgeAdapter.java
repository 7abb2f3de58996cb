/*
 * Builds bridge attribute lists for add and modify, then strips attributes the target device
 * cannot take. checkVersion reads the list already stored in data and removes names by software
 * version thresholds and by device type, both taken from the connection's device entity, so it
 * must run after the list is set. Get and delete keep the base behaviour.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.components.device.entity.DeviceEntity;

import java.util.Vector;

/**
 * SNMP adapter for bridges.
 */
public class SnmpBridgeAdapter extends SnmpAdapter {

	public SnmpBridgeAdapter() {
		super();
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public SnmpBridgeAdapter(NwsConnection conn, CSEntityData data) {
		super(conn, data);
	}

	/**
	 * remove the attribute name if version is incompatible
	 */
	private final void checkVersion() {
		Vector nwsAttrList = data.getNwsAttrList();
		// A null or empty list is left as is; removing a name that is not in the list does
		// nothing.
		if (nwsAttrList != null && nwsAttrList.size() > 0) {

			String attrName;
			DeviceEntity dev = nwsConn.devEntity();

			// Below 1.9, eleven bridge settings are removed; each later threshold removes more, so
			// an older device loses every group whose threshold it misses.
			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_9) < 0) {
				attrName = "customerARP";
				nwsAttrList.remove(attrName);

				attrName = "filterBroadcast";
				nwsAttrList.remove(attrName);

				attrName = "fwdDefault";
				nwsAttrList.remove(attrName);

				attrName = "fwdMulticast";
				nwsAttrList.remove(attrName);

				attrName = "fwdUnicast";
				nwsAttrList.remove(attrName);

				attrName = "maxUnicast";
				nwsAttrList.remove(attrName);

				attrName = "learnIp";
				nwsAttrList.remove(attrName);

				attrName = "learnMulticast";
				nwsAttrList.remove(attrName);

				attrName = "learnUnicast";
				nwsAttrList.remove(attrName);

				attrName = "stripInsert";
				nwsAttrList.remove(attrName);

				attrName = "vlanId";
				nwsAttrList.remove(attrName);
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_10) < 0) {
				attrName = "customerDHCP";
				nwsAttrList.remove(attrName);

				attrName = "groupIndex";
				nwsAttrList.remove(attrName);
			}

			DeviceHandle devHandle = dev.getDevHandle();
			String devType = devHandle.getTypeAsString();
			boolean devTypeIsRaptor = TypeUtils.isRaptor100(devType) || TypeUtils.isRaptor50(devType);
			// MALC is only tested when the device is not a Raptor 100 or 50, so the two flags
			// never both hold.
			boolean devTypeIsMalc = (devTypeIsRaptor) ? false : TypeUtils.isMALC(devType);

			// Raptor devices lose the COS attributes at any version; other devices lose them only
			// below 1.11.
			if (devTypeIsRaptor || (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_11) < 0)) {
				nwsAttrList.remove("bridgeIfVlanIdCOS");
				nwsAttrList.remove("bridgeIfOutgoingCOSOption");
				nwsAttrList.remove("bridgeIfOutgoingCOSValue");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_12) < 0
					|| (devTypeIsRaptor && dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_12_1_100) < 0)
					|| (devTypeIsMalc && dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_12_1_108) < 0)) {
				nwsAttrList.remove("bridgeIfStagCOS");
				nwsAttrList.remove("bridgeIfStagId");
				nwsAttrList.remove("bridgeIfStagOutgoingCOSOption");
				nwsAttrList.remove("bridgeIfStagOutgoingCOSValue");
				nwsAttrList.remove("bridgeIfStagStripAndInsert");
				nwsAttrList.remove("bridgeIfStagTPID");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_13) < 0) {
				nwsAttrList.remove("bridgeIfMcastControlList");
				nwsAttrList.remove("bridgeIfMaxVideoStreams");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_13_2) < 0) {
				nwsAttrList.remove("bridgeIfIsPPPoA");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_13_2_307) < 0) {
				nwsAttrList.remove("bridgeIfFloodUnknown");
				nwsAttrList.remove("bridgeIfFloodMulticast");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_14) < 0) {
				nwsAttrList.remove("egressGroupIndex");
				nwsAttrList.remove("TableBasedFilter");
				nwsAttrList.remove("DhcpLearn");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_1_16) < 0) {
				nwsAttrList.remove("ingressStats");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_2_0) < 0) {
				nwsAttrList.remove("mvrVlanId");
			}

			if (dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_2_1) < 0) {
				nwsAttrList.remove("vlanXlateId");
				nwsAttrList.remove("slanXlateId");
			}

			if (TypeUtils.isMx1U(devType)
					&& dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_2_2_1_200) < 0) {
				nwsAttrList.remove("unblock");
			} else if (!TypeUtils.isMx1U(devType) && dev.compareSwVersionTo(ZMSDeviceVersions.VERSION_2_2_1_305) < 0) {
				nwsAttrList.remove("unblock");
			}
		}
	}

	/**
	 * create attributes list for add operation.
	 */
	protected final void createNwsAttrListForAdd() {
		// Built like the base add, not through super, so the removals below happen before the
		// version filter.
		Vector nwsAttrList = createNwsAttrList(NwsCommand.ADD, data.makeDataAttrList());

		data.setRowStatus(4);
		nwsAttrList.add("rowStatus");

		// attributes not sent on add

		String attrName = "ifAdminStatus";
		// ifAdminStatus, name and unblock are never sent when creating the row.
		nwsAttrList.remove(attrName);

		attrName = "name";
		nwsAttrList.remove(attrName);

		attrName = "unblock";
		nwsAttrList.remove(attrName);

		data.setNwsAttrList(nwsAttrList);
		// Runs after the list is stored, since checkVersion reads it from data.
		checkVersion();
	}

	/**
	 * create attributes list for modify operation.
	 */
	protected final void createNwsAttrListForMod() {
		// The base call reuses a preset list or builds one from the modified attributes, then
		// drops rowStatus; the version filter then applies to either list.
		super.createNwsAttrListForMod();
		checkVersion();
	}
} // class
