/*
 * Translates PAT records and keeps a Pseudo_Device CPE entry in step with each added or deleted
 * mapping. New PAT data is created under the device handle. After the base processing, the local
 * address, public port, local port and port type are collected: from the record's attributes on
 * ADD, and from the stored data on DELETE. The local address is split into an int array, and
 * element [2] selects the card. Elements [0] and [1] are then decoded into port numbers, either
 * GPON port/subport or a plain physical position depending on the card type. These locate the
 * physical under which the CPE is added or deleted. Any exception in this chain is logged and
 * swallowed.
 */
package com.dorvovan.zms.css.CssOper.CssTranslation;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PATHandle;
import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPATData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.PseudoDevice.CSPseudoDeviceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssOper.CSSBaseOper;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

public class CSSPATTR extends CSSTROper {

	protected CSSPATTR(CSSActiveUpdateData update) throws CSSException {
		super(update);
	}

	protected BaseData createDataToAdd(BaseHandle parentHandle)
			throws CSSException {
		// The parent handle must be a DeviceHandle or the cast fails; the PAT handle gets this
		// translator's groupId and index 0.
		BaseData data = new CSPATData(new PATHandle(
				(DeviceHandle) parentHandle, groupId, 0));
		initData(data);
		return data;
	}

	protected void processAction(BaseData data) throws CSSException {
		// Base processing runs first, so a later failure in the CPE update cannot undo it; for
		// actions other than ADD and DELETE the values stay null and 0.
		super.processAction(data);
		String localIp = null;
		int publicPort = 0;
		int localPort = 0;
		int portType = 0;

		try {
			if (this.recordData.getAction() == ZMSRequestTypes.ADD) {
				localIp = this.recordData.getAttributeValue("localAddr");
				// Attributes are trimmed before parsing; a missing or non-numeric value throws, is
				// caught below, and no CPE change is made.
				publicPort = Integer.parseInt(this.recordData
						.getAttributeValue("publicPort").trim());
				localPort = Integer.parseInt(this.recordData
						.getAttributeValue("localPort").trim());
				portType = Integer.parseInt(this.recordData
						.getAttributeValue("portType").trim());
			} else if (this.recordData.getAction() == ZMSRequestTypes.DELETE) {
				// On delete the values come from the stored PAT data rather than from the record.
				localIp = ((CSPATData) data).getLocalAddr()
						.getCurrentValueAsString();
				publicPort = ((CSPATData) data).getPublicPort()
						.getCurrentValue();
				localPort = ((CSPATData) data).getLocalPort().getCurrentValue();
				portType = ((CSPATData) data).getPortType().getCurrentValue();
			}

			ZIPAddress zIP = new ZIPAddress("localAddr");
			zIP.setCurrentValue(localIp);
			int[] intIpAddress = zIP.getCurrentValueAsIntArray();

			// getCardData returns null when the card list fails, and the dereference below then
			// throws into the catch.
			CSCardData card = getCardData(intIpAddress[2]);

			if (TypeUtils.isGponCard(card.getTypeAsString())) {
				updateGponCpeMgrInfo(card, intIpAddress, publicPort, localPort,
						portType);

			} else {
				updateCpeMgrInfo(card, intIpAddress, publicPort, localPort,
						portType);
			}

		} catch (Exception e) {
			// Every exception, including CSSException from the CPE helpers, is logged here and not
			// rethrown, so the record's translation continues.
			Debug.katch(
					"ConfigSyncService",
					e);
		}
	}

	private void updateGponCpeMgrInfo(CSCardData card, int[] intIpAddress,
			int publicPort, int localPort, int portType) throws CSSException {

		// find the GponOnu_Physical
		// port is the low nibble of address byte 0, sub port is built from
		// byte 1 and the high nibble of byte 0
		CSPhysicalData onu = null;
		CSPhysicalData gponPort = null;
		PseudoDeviceHandle cpeH = null;
		CSPseudoDeviceData cpe = null;

		// Example: [0]=0x35 and [1]=10 give port 5 and subPort (10<<4)+3 = 163.
		int ipByte2 = intIpAddress[1];
		int ipByte3 = intIpAddress[0];
		int port = ipByte3 & 0x0F;
		int subPort = (ipByte2 << 4) + (ipByte3 >> 4);

		// The ONU is searched with subPort modulo 100 (163 gives 63), while the GPON port lookup
		// below uses the full subPort.
		onu = getPhysicalData(card.getHandle().getHandleId(), port,
				(subPort % 100), "GponOnu_Physical");

		if (onu == null) {
			Debug.trace(
					"ConfigSyncService", 1,
					new StringBuffer().append(
							"Unable to find ONU associated with IP ").append(
							intIpAddress).toString());
			return; // no ONU's matches this CPE, we'll skip it
		}

		if (onu != null) {
			if (this.recordData.getAction() == ZMSRequestTypes.ADD) {
				// ADD also needs the GPON port physical, because the CPE's traffic profile index
				// is read from it.
				gponPort = this.getPhysicalData(card
						.getHandle().getHandleId(), port, subPort,
						"GponPort_Physical");
				if (gponPort == null) {
					Debug.trace(
							"ConfigSyncService", 1,
							new StringBuffer().append(
									"Unable to find gponPort associated with IP ")
									.append(intIpAddress).toString());
					return; // gponPort is needed below for the traffic profile
				}
				// The CPE is parented to the ONU in the ONU's group, and its IP is the device IP
				// of the whole update.
				cpeH = new PseudoDeviceHandle();
				cpeH.setParentHandle(onu.getEntityHandle());
				cpeH.setGroupId(onu.getEntityHandle().getGroup());
				cpe = new CSPseudoDeviceData(cpeH);
				cpe.setCpeIp(update.getDeviceIP().getCurrentValue());
				cpe.setCpeObjType("Pseudo_Device");
				cpe.setCpePatPort(publicPort);
				cpe.setCpePatMappingType(portType);
				cpe.setCpePatPortsMapped(localPort);
				cpe.setCpeComm(NWSUtils.getDefaultCpeCommunityString());
				cpe.setCpeGponPort(subPort);
				cpe.setCpeGtp(((CSGponPortPhysicalData) gponPort)
						.getTrafficProfileIdx().getCurrentValue());

				cpe = (CSPseudoDeviceData) CSSBaseOper.submitCSAddRequest(cpe,
						update);

			} else if (this.recordData.getAction() == ZMSRequestTypes.DELETE) {
				// DELETE builds the same CPE fields but with GPON port and traffic profile 0, so
				// no GPON port lookup is needed.
				cpeH = new PseudoDeviceHandle();
				cpeH.setParentHandle(onu.getEntityHandle());
				cpeH.setGroupId(onu.getEntityHandle().getGroup());
				cpe = new CSPseudoDeviceData(cpeH);
				cpe.setCpeIp(update.getDeviceIP().getCurrentValue());
				cpe.setCpeObjType("Pseudo_Device");
				cpe.setCpePatPort(publicPort);
				cpe.setCpePatMappingType(portType);
				cpe.setCpePatPortsMapped(localPort);
				cpe.setCpeComm(NWSUtils.getDefaultCpeCommunityString());
				cpe.setCpeGponPort(0);
				cpe.setCpeGtp(0);

				CSSBaseOper.submitCSDeleteRequest(cpe, update);
			}
		}

	}

	private void updateCpeMgrInfo(CSCardData card, int[] intIpAddress,
			int publicPort, int localPort, int portType) throws CSSException {
		CSPhysicalData phy = null;
		CSPseudoDeviceData cpe = null;
		PseudoDeviceHandle cpeH = null;

		// physical port is address byte 0 plus 256 times address byte 1
		int ipByte0 = intIpAddress[1];
		int ipByte1 = intIpAddress[0];
		// Example: [0]=4 and [1]=1 give phyPos 4 + 256*1 = 260, searched as a "Physical" with
		// subport 0.
		int phyPos = ipByte1 + (256 * ipByte0);
		phy = getPhysicalData(card.getHandle().getHandleId(), phyPos, 0,
				"Physical");

		if (phy == null) {
			Debug.trace(
					"ConfigSyncService", 1,
					new StringBuffer().append(
							"Unable to find physical associated with IP ")
							.append(intIpAddress).toString());
			return; // no physical's matches this CPE, we'll skip it
		}

		if (phy != null) {
			if (this.recordData.getAction() == ZMSRequestTypes.ADD) {
				// insert
				try {
					cpeH = new PseudoDeviceHandle();
					cpeH.setParentHandle(phy.getEntityHandle());
					cpeH.setGroupId(phy.getEntityHandle().getGroup());
					cpe = new CSPseudoDeviceData(cpeH);
					cpe.setCpeIp(update.getDeviceIP().getCurrentValue());
					cpe.setCpeObjType("Pseudo_Device");
					cpe.setCpePatPort(publicPort);
					cpe.setCpePatMappingType(portType);
					cpe.setCpePatPortsMapped(localPort);
					cpe.setCpeComm(NWSUtils.getDefaultCpeCommunityString());
					cpe.setCpeGponPort(0);
					cpe.setCpeGtp(0);

					cpe = (CSPseudoDeviceData) CSSBaseOper.submitCSAddRequest(
							cpe, update);
				} catch (Exception e) {
					// add failures are ignored
				}
			} else if (this.recordData.getAction() == ZMSRequestTypes.DELETE) {
				try {
					cpeH = new PseudoDeviceHandle();
					cpeH.setParentHandle(phy.getEntityHandle());
					cpeH.setGroupId(phy.getEntityHandle().getGroup());
					cpe = new CSPseudoDeviceData(cpeH);
					cpe.setCpeIp(update.getDeviceIP().getCurrentValue());
					cpe.setCpeObjType("Pseudo_Device");
					cpe.setCpePatPort(publicPort);
					cpe.setCpePatMappingType(portType);
					cpe.setCpePatPortsMapped(localPort);
					cpe.setCpeComm(NWSUtils.getDefaultCpeCommunityString());
					cpe.setCpeGponPort(0);
					cpe.setCpeGtp(0);

					CSSBaseOper.submitCSDeleteRequest(cpe, update);
				} catch (Exception e) {
					// delete failures are ignored
				}
			}
		}

	}

	/**
	 * The card's handle id is used as the Card_Id_1 value; the search runs against the update
	 * file's device data, and callers treat a null result as no match.
	 */
	private CSPhysicalData getPhysicalData(int slotNumber, int port,
			int subPort, String type) throws CSSException {
		CSPhysicalData physicalData = null;
		BaseFilter filter = new BaseFilter(type);
		filter.setQueryElement("Card_Id_1", slotNumber);
		filter.setQueryElement("ifTypePortId", port);
		filter.setQueryElement("Physical_Id_2", subPort);

		physicalData = (CSPhysicalData) findInFile(filter,
				update.getDeviceData());

		return physicalData;
	}

	/**
	 * Lists cards with the given slot and returns the first response element on success, or null
	 * on any other status.
	 */
	private CSCardData getCardData(int slot) throws CSSException {
		CSCardData cardData = null;
		CommonResponse cardRsp = null;
		BaseFilter filter = new BaseFilter("Card");
		filter.setQueryElement("Card_Id_1", slot);

		cardRsp = CSSTRUtils.list(update.getDeviceData(), filter, 0L, "CSS");

		if (cardRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			cardData = (CSCardData) cardRsp
					.getCommonResponseElement(0).getData();
		}
		return cardData;
	}

}
