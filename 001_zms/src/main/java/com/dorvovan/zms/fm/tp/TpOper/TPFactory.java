/*
 * Chooses which TPEventProcessor subclass handles a fault event, which is either an SNMP trap,
 * with or without known device data, or a stored alarm event. On the trap path, when no device
 * data is given, it looks up the sending CPE in the data store, first by IP plus the trap's source
 * port and then by IP alone. It then dispatches on the CPE's pseudo-device type. When device data
 * is known it runs TypeUtils type checks in a fixed order, and the first match wins. The alarm
 * path dispatches on the alarm name prefix and the handle type, and otherwise falls back to the
 * device data cached for the alarm's device IP. The CPE lookup helpers log exceptions and return
 * null instead of throwing.
 */
package com.dorvovan.zms.fm.tp.TpOper;

import com.adventnet.snmp.beans.TrapEvent;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZSimpleString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSAlarmEventData;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;

/**
 * The TP event processor factory. Picks the event processor for a device, an alarm or a trap,
 * looking up the CPE that sent the trap where needed.
 */
public class TPFactory {
	/**
	 * The private constructor keeps this a static-only utility.
	 */
	private TPFactory() {
		// don't call me!
	}

	/**
	 * Passes no trap, so the OMCI trap-OID check is skipped and only the device-type checks can
	 * choose.
	 */
	public static TPEventProcessor getNewEventProcessor(BaseData data) {
		return getNewEventProcessor(data, null);
	}

	/**
	 * The prefix checks run in order, so a name starting with ZNID wins before OMCI or SYSMON are
	 * tested; a null alarm gets the base processor.
	 */
	public static TPEventProcessor getNewEventProcessor(FSAlarmEventData alarmData) {
		if (alarmData == null) {
			return new TPEventProcessor();
		}
		ZSimpleString zName = alarmData.getName();
		if (zName != null && zName.getCurrentValue().startsWith("ZNID")) {
			return new ZnidEventProcessor();
		}
		if (zName != null && zName.getCurrentValue().startsWith("OMCI")) {
			return new OmciEventProcessor();
		}
		if (zName != null && zName.getCurrentValue().startsWith("SYSMON")) {
			// A SYSMON alarm is attributed to the parent of its entity handle, which is cast to a
			// pseudo-device handle; the CPE data passed on is read back from the data store and
			// may be null if that read failed.
			PseudoDeviceHandle cpeH = (PseudoDeviceHandle)alarmData.getEntityHandle().getParentHandle();
			if (TypeUtils.isZnidNextGenPseudoDevice(cpeH.getTypeAsString())) {
				return new ZnidNextGenEventProcessor(null, getCpe(cpeH));
			}
			return new DorvovanLinuxEventProcessor(null, getCpe(cpeH));
		}
		if (alarmData.getHandle().getTypeAsString().equals("PseudoDevice_AlarmEvent")) {
			return new PseudoDeviceEventProcessor();
		}
		// Any other alarm reuses the device data of the trap sequencer cached under the alarm's
		// device IP and re-enters the device-type dispatch without a trap.
		TPTrapSequencer ts = TrapSequencerCache.get(alarmData.getDeviceIpAsString());
		return getNewEventProcessor(ts.getDeviceData(), null);
	}

	public static TPEventProcessor getNewEventProcessor(BaseData devData, TrapEvent trap) {
		if (devData == null) {
			// This is the part of the algorithm that determines who is talking to the FS.
			CSPseudoDeviceData cpe = getCpe(trap);
			// ActiveEzNid_Device is matched by exact type name before the broader next-gen and
			// Linux predicates; any other CPE type falls through to the generic pseudo-device
			// processor.
			if (cpe != null) {
				PseudoDeviceHandle cpeH = (PseudoDeviceHandle)cpe.getHandle();
				if (cpeH.getTypeAsString().equals("ActiveEzNid_Device")) {
					return new ZnidEventProcessor(trap, cpe);
				}
				else if (TypeUtils.isZnidNextGenPseudoDevice(cpeH.getTypeAsString())) {
					return new ZnidNextGenEventProcessor(trap, cpe);
				}
				else if (TypeUtils.isDorvovanLinuxPseudoDevice(cpeH.getTypeAsString())) {
					return new DorvovanLinuxEventProcessor(trap, cpe);
				}
				return new PseudoDeviceEventProcessor(trap, cpe);
			}
			// Variable 1 is read as the trap OID; a match needs the name or the numeric OID to
			// appear after the first character of that string.
			String trapOid = trap.getVariable(1);
			if (trapOid != null && (trapOid.indexOf("znidBatteryStatusNotification") > 0 || trapOid.indexOf("1.3.6.1.4.1.5504.3.3.14.3.0.1") > 0)) {
				// Only version 1 gets a processor here; any other version is traced and falls
				// through to return null.
				if (trap.getVersion() == 1) {
					return new ZnidEventProcessor(trap);
				}

				// Traps from a zNID with an unexpected SNMP version are not processed
				Debug.trace("FaultService", 2, new StringBuffer().append("zNID ").append(trap.getRemoteHost())
						.append(" is sending traps using the wrong SNMP version.").append("  Use SNMP version 2C").toString());
			}

			// Null means no processor applies, because no CPE matched and the trap was not a
			// recognised battery notification.
			return null;
		}
		// The OMCI alarm trap check runs before the device-type checks, so such a trap goes to
		// OmciEventProcessor whatever the device type.
		if (trap != null) {
			String trapOid = trap.getVariable(1);
			if (trapOid != null && (trapOid.indexOf("dorvovanGponOmciOnuAlarmsTrap") > 0 || trapOid.indexOf("1.3.6.1.4.1.5504.5.14.1.6.0.4") > 0)) {
				return new OmciEventProcessor(trap);
			}
		}
		if (TypeUtils.isGigaMuxDevice(devData)) {
			return new TPGM3200V1EventProcessor(trap);
		}
		if (TypeUtils.isGM6400(devData.getHandle().getTypeAsString())) {
			Debug.trace("FaultService", 3,
					new StringBuffer().append("Trap processing is not supported for GigaMux 6400 yet.").toString());
			// The GigaMux 6400 still gets a processor after the trace is written.
			return new TPGM6400V1EventProcessor(trap);
		}
		if (TypeUtils.isIPDDevice(devData)) {
			return new IPDV1EventProcessor(trap);
		}
		if (TypeUtils.isIPD4200Device(devData)) {
			return new IPD4200V1EventProcessor(trap);
		}
		if (TypeUtils.isIPD8000Device(devData)) {
			return new IPD8000V1EventProcessor(trap);
		}
		if (TypeUtils.isVPSDevice(devData)) {
			return new VpsV1EventProcessor(trap);
		}
		if(TypeUtils.isBSHPDevice(devData)) {
			return new BshpV1EventProcessor(trap);
		}
		if (TypeUtils.isZnidNextGenPseudoDevice(devData.getHandle().getTypeAsString())) {
			// The pseudo-device branches cast devData to CSPseudoDeviceData and pass no trap.
			return new ZnidNextGenEventProcessor(null, (CSPseudoDeviceData)devData);
		}
		if (TypeUtils.isDorvovanLinuxPseudoDevice(devData.getHandle().getTypeAsString())) {
			return new DorvovanLinuxEventProcessor(null, (CSPseudoDeviceData)devData);
		}
		if (TypeUtils.isPseudoDevice(devData.getHandle().getTypeAsString())) {
			return new PseudoDeviceEventProcessor(null, (CSPseudoDeviceData)devData);
		}
		return new TPEventProcessor(trap);
	}

	private static CSPseudoDeviceData getCpe(TrapEvent trap) {
		CSPseudoDeviceData cpe = getCpeByPort(trap);
		if (cpe == null) {
			// The IP-only fallback runs only for source ports below 47001. For example, port 5000
			// skips the port lookup and searches by IP, while port 50000 with no port match
			// returns null.
			if (trap.getRemotePort() < 47001) {
				// If the trap does not come from a port that is marked as being a CPE,
				// we will search by incoming IP as a last resort
				cpe = getCpeByIp(trap);
			}
		}
		return cpe;
	}
	
	private static CSPseudoDeviceData getCpe(PseudoDeviceHandle cpeH) {
		try {
			// Re-reads the full CPE record for the handle, and any exception is logged and gives
			// null.
			return (CSPseudoDeviceData)FSUtil.getFromDS(cpeH, null);
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static CSPseudoDeviceData getCpeByIp(TrapEvent trap) {
		try {
			String deviceIp = trap.getRemoteHost();
			BaseFilter filter = new BaseFilter("Pseudo_Device");
			filter.setQueryElement("cpeIp", deviceIp);
			CommonResponse rsp = FSUtil.listFromDS(new RootHandle(), filter, null);
			// Only the first element of the response is used, and any further matches are ignored.
			if (rsp != null && rsp.getOverallStatus().isSuccess() && rsp.size() != 0) {
				return (CSPseudoDeviceData)rsp.getCommonResponseElement(0).getData();
			}
			Debug.trace("FaultService", 3,
					new StringBuffer().append("Unable to find physical for CPE : ").append(deviceIp).toString());
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		return null;
	}

	@SuppressWarnings("unchecked")
	private static CSPseudoDeviceData getCpeByPort(TrapEvent trap) {
		try {
			int trapsPortId = trap.getRemotePort();
			if (trapsPortId < 47001 || trapsPortId > 56250) {
				// the trap port is outside the range used for CPE traps
				return null;
			}
			String deviceIp = trap.getRemoteHost();
			BaseFilter filter = new BaseFilter("Pseudo_Device");
			filter.setQueryElement("cpeIp", deviceIp);
			// Both the source port minus 3 and the port itself are given as cpePatPort values, so
			// port 50003 queries 50000 and 50003. The response can therefore hold other CPEs, and
			// the loop below keeps only the one whose SNMP trap port equals the source port.
			filter.setQueryElement("cpePatPort", String.valueOf(trapsPortId - 3), "\u0013");
			filter.setQueryElement("cpePatPort", String.valueOf(trapsPortId), "\u0013");
			CommonResponse rsp = FSUtil.listFromDS(new RootHandle(), filter, null);
			if (rsp != null && rsp.getOverallStatus().isSuccess() && rsp.size() > 0) {
				for (int i = 0; i < rsp.size(); i++) {
					CSPseudoDeviceData cpe = (CSPseudoDeviceData)rsp.getCommonResponseElement(i).getData();
					if (cpe.getCpeSnmpTrapPortId() == trapsPortId) {
						return cpe;
					}
				}
			}
			Debug.trace("FaultService", 3, new StringBuffer()
					.append("Unable to find physical for trap from address : ").append(deviceIp).append(":").append(trapsPortId).toString());
		} catch (Exception e) {
			Debug.katch("FaultService", e);
		}
		return null;
	}

}
