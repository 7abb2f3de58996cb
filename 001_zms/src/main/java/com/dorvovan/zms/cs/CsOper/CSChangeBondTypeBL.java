/*
 * Changes the bond type of every bond group physical found under each request element, when its if
 * type extension differs from the requested one. For each such group, the old DB record is deleted
 * and a new one is added with a handle of the new type's class and the same card, group and handle
 * id, followed by a copy of the group's alarm config. When online, the new type is also pushed to
 * the device for the group and for each bonded link. If the swap changes the type name between
 * "n2nbond" and "efmbond", the line group and any matching bridge and IP logicals on it are
 * renamed. After the modify, one "bondedPhysicalMoved" info event is raised per request element.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseRequest;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.BondGroupPhysicalHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EFMBondPhysicalHandle;
import com.dorvovan.zms.common.handles.N2NBondPhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBondGroupAlarmConfigData;
import com.dorvovan.zms.cs.CsData.CSBondGroupPhysicalData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSChangeBondTypeData;
import com.dorvovan.zms.cs.CsData.CSEFMBondPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSN2NBondPhysicalData;

import java.util.Iterator;
import java.util.Vector;

public class CSChangeBondTypeBL extends CSBondGroupPhysicalBL
{

	protected void defaultModifyOper() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer ival = (Integer) iter.next();
			CSChangeBondTypeData data = (CSChangeBondTypeData) request
					.getCommonRequestElement(ival).getData();

			// list the bond groups from DB
			BaseFilter filter = new BaseFilter("BondGroup_Physical");
			CommonResponse bgRsp = listChildren(data, filter);
			CommonResponseElement rspElem = null;

			CSBondGroupPhysicalData bg = null;
			Integer next = null;
			for (Iterator rspIter = bgRsp.getKeys(); rspIter.hasNext();)
			{
				next = (Integer) rspIter.next();
				rspElem = bgRsp
						.getCommonResponseElement(next);
				bg = (CSBondGroupPhysicalData) rspElem.getData();
				// Null entries are skipped, and so are groups already of the requested type, so a
				// repeated request changes nothing.
				if (bg != null
						&& bg.getIfTypeExtension().getCurrentValue() != data
								.getNewBondType())
				{
					changeBondGroupType(bg, data.getNewBondType());
				}
			}
		}
	}
	
	protected void defaultPostModifyOper() throws ZMSException
	{
		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer next = (Integer) iter.next();
			CSEntityData data = (CSEntityData) request.getCommonRequestElement(
					next).getData();
			
			// Runs after defaultModifyOper, once per request element rather than once per changed
			// bond group.
			generateInfoEvent(data , "bondedPhysicalMoved");
		}
	}

	/**
	 * The order matters: DB replacement first, then the device update on the new data, and only
	 * then the name updates, which read the line group id from the new data.
	 */
	private void changeBondGroupType(CSBondGroupPhysicalData bgData,
			int newIfTypeExtension) throws ZMSException
	{
		// in DB, replace the old bond group with a new one of the new type
		// and add its alarm config
		CSBondGroupPhysicalData newBgData = modifyInDB(bgData,
				newIfTypeExtension);

		// Offline, only the DB is changed; the device keeps the old type until it is synchronised
		// another way.
		if (!offline)
		{

			modifyOnDevice(newBgData, newIfTypeExtension);
		}

		// the bond type is also part of the line group, bridge and ip names
		BaseFilter filter = new BaseFilter("LineGroup");
		int lineGroupId = newBgData.getLineGroupId().getCurrentValue();
		filter.setQueryElement("ifIndex", lineGroupId);
		CommonResponse lgRsp = listChildren(getDeviceData(), filter);
		// The line group is looked up by an ifIndex equal to the bond group's lineGroupId, and
		// element 0 of the result is used.
		CSLineGroupData lgData = (CSLineGroupData) lgRsp
				.getCommonResponseElement(0).getData();
		int oldIfTypeExtension = bgData.getIfTypeExtension().getCurrentValue();
		// Only 20 maps to "n2nbond"; every other value maps to "efmbond". For example, old 21 and
		// new 22 both give "efmbond", so the method returns at the next check with the DB and
		// device already updated but no names touched.
		String oldBgType = (oldIfTypeExtension == 20) ? "n2nbond"
				: "efmbond";
		String newBgType = (newIfTypeExtension == 20) ? "n2nbond"
				: "efmbond";

		if (oldBgType.equals(newBgType))
			return;

		// rename the line group
		updateLineGroupName(lgData, oldBgType, newBgType);

		filter = new BaseFilter("Bridge_Logical");
		filter.setQueryElement("lineGroupId", lineGroupId);
		CommonResponse bridgeRsp = listChildren(getDeviceData(), filter);

		for (int i = 0; i < bridgeRsp.size(); i++)
		{
			CSBridgeLogicalData blData = (CSBridgeLogicalData) bridgeRsp
					.getCommonResponseElement(i).getData();
			String oldName = blData.getName().getCurrentValue();
			// index > 0 means a name that begins with the type string at position 0 is left
			// unchanged.
			int index = oldName.indexOf(oldBgType);
			if (index > 0)
			{
				// The +7 skips the old type string, which works because "n2nbond" and "efmbond"
				// both have 7 characters. For example, "x-n2nbond-1" gives index 2 and becomes
				// "x-efmbond-1".
				String newName = oldName.substring(0, index) + newBgType
						+ oldName.substring(index + 7);
				blData.setName(newName);

				// update the SSP also, only if it starts with the old bond type
				String oldSSP = blData.getSSP().getCurrentValue();
				// The SSP prefix is swapped only when it matches the old type. For example, with
				// old type "n2nbond", "N2N-5" lowercases to "n2n", matches, and becomes "EFM-5".
				// SSPs of 3 or fewer characters are left as they are.
				if (oldSSP.length() > 3)
				{
					String oldSSPType = oldSSP.substring(0, 3);
					oldSSPType = oldSSPType.toLowerCase();
					if (oldBgType.startsWith(oldSSPType))
					{
						String newSSPType = newBgType.substring(0, 3)
								.toUpperCase();
						String newSSP = newSSPType + oldSSP.substring(3);
						blData.setSSP(newSSP);
					}
				}
				// The DS gets the whole modified record, while NWS is sent only the "name"
				// attribute, and only when online.
				sendToDs(blData, ZMSRequestTypes.MODIFY);
				if (!offline)
				{
					Vector nwsAttrs = new Vector();
					nwsAttrs.add("name");
					blData.setNwsAttrList(nwsAttrs);
					sendToNws(blData);
				}
			}
		}

		filter = new BaseFilter("Ip_Logical");
		filter.setQueryElement("lineGroupId", lineGroupId);
		CommonResponse ipRsp = listChildren(getDeviceData(), filter);

		// Same rename and SSP swap as the bridge loop above, applied to the IP logicals on the
		// same line group.
		for (int i = 0; i < ipRsp.size(); i++)
		{
			CSIpLogicalData ipLogicalData = (CSIpLogicalData) ipRsp
					.getCommonResponseElement(i).getData();
			String oldName = ipLogicalData.getName().getCurrentValue();
			int index = oldName.indexOf(oldBgType);
			if (index > 0)
			{
				String newName = oldName.substring(0, index) + newBgType
						+ oldName.substring(index + 7);
				ipLogicalData.setName(newName);

				// update the SSP also, only if it starts with the old bond type
				String oldSSP = ipLogicalData.getSSP().getCurrentValue();
				if (oldSSP.length() > 3)
				{
					String oldSSPType = oldSSP.substring(0, 3);
					oldSSPType = oldSSPType.toLowerCase();
					if (oldBgType.startsWith(oldSSPType))
					{
						String newSSPType = newBgType.substring(0, 3)
								.toUpperCase();
						String newSSP = newSSPType + oldSSP.substring(3);
						ipLogicalData.setSSP(newSSP);
					}
				}
				sendToDs(ipLogicalData, ZMSRequestTypes.MODIFY);
				if (!offline)
				{
					Vector nwsAttrs = new Vector();
					nwsAttrs.add("name");
					ipLogicalData.setNwsAttrList(nwsAttrs);
					sendToNws(ipLogicalData);
				}
			}
		}
	}

	/**
	 * Returns the replacement bond group data. It is built with the copy constructor of the new
	 * type's class from the old data and given a new handle that keeps the old card parent, group
	 * and handle id.
	 */
	private CSBondGroupPhysicalData modifyInDB(CSBondGroupPhysicalData bgData,
			int newIfTypeExtension) throws ZMSException
	{
		// create new BondGroupPhysical
		BondGroupPhysicalHandle bgH = (BondGroupPhysicalHandle) bgData
				.getHandle();
		CardHandle cardHandle = (CardHandle) bgH.getParentHandle();
		int groupId = bgH.getGroup();
		int handleId = bgH.getHandleId();

		CSBondGroupPhysicalData newBgData = null;
		if (newIfTypeExtension == 20)
		{
			N2NBondPhysicalHandle newBgH = new N2NBondPhysicalHandle(cardHandle,
					groupId, handleId);
			newBgData = new CSN2NBondPhysicalData(bgData);
			newBgData.setHandle(newBgH);
		} else
		{
			EFMBondPhysicalHandle newBgH = new EFMBondPhysicalHandle(
					cardHandle, groupId, handleId);
			newBgData = new CSEFMBondPhysicalData(bgData);
			newBgData.setHandle(newBgH);
		}

		newBgData.setIfTypeExtension(newIfTypeExtension);

		// get Bond Group Alarm Config Data from DB
		int ifIndex = bgData.getIfIndex().getCurrentValue();
		int lineGroupId = bgData.getLineGroupId().getCurrentValue();
		// Read before the old bond group is deleted below, using the old group's ifIndex and
		// lineGroupId.
		CSBondGroupAlarmConfigData newAlarmConfigData = getBondGroupAlarmConfig(
				cardHandle, ifIndex, lineGroupId);

		// Delete then add with the same ids. If the add throws, the old record is already gone.
		sendToDs(bgData, ZMSRequestTypes.DELETE);
		sendToDs(newBgData, ZMSRequestTypes.ADD);

		// A failure to add the alarm config is only logged. The bond group swap stands and the new
		// data is still returned.
		try
		{
			// Adding the Alarm Config for new entity in DB
			BaseRequest req = ZMSRequestFactory.createRequest(
					ZMSRequestTypes.ADD, newAlarmConfigData, request
							.getSession());
			sendToDs((CommonRequest) req, ZMSRequestTypes.ADD);
		} catch (Exception e)
		{
			Debug.katch("ConfigService", e);
			Debug
					.trace("ConfigService", 1,
							"Error while trying to add Bond Group Alarm Config in DB"
									+ e);
		}

		return newBgData;
	}

	// Updates the bond group's if type extension on the device, then that of
	// each of its bonded links

	private void modifyOnDevice(CSBondGroupPhysicalData newBgData,
			int newIfTypeExtension) throws ZMSException
	{

		// modifyInDB already set this value to newIfTypeExtension, so it equals the parameter.
		updateIfTypeExt(newBgData,
				newBgData.getIfTypeExtension().getCurrentValue());

		// list the bonded physicals of the group
		BaseFilter filter = new BaseFilter("Physical");
		// Selects the physicals whose bondGroupIdx equals the group's ifIndex, passed as a string.
		filter.setQueryElement("bondGroupIdx", newBgData.getIfIndex()
				.getCurrentValueAsString());

		CommonResponse phyRsp = listChildren(getDeviceData(), filter);
		CommonResponseElement rspElem = null;

		BondedPhysicalData phy = null;
		Integer next = null;
		for (Iterator rspIter = phyRsp.getKeys(); rspIter.hasNext();)
		{
			next = (Integer) rspIter.next();
			rspElem = phyRsp
					.getCommonResponseElement(next);
			phy = (BondedPhysicalData) rspElem.getData();
			if (phy != null)
			{
				// get the link ifIndex of the physical
				int linkIfIdx = getBondLinkIndex(phy);
				// Physicals for which no positive link ifIndex is found are not updated on the
				// device.
				if (linkIfIdx > 0)
				{
					updateLinkIfTypeExt(linkIfIdx, newBgData);
				}
			}
		}
	}

	/**
	 * Lists BondGroupAlarmConfig children of the device matching both ifIndex and lineGroupId,
	 * using a LIST copy of the current request. It returns a clone of the first result, so an
	 * empty result fails here.
	 */
	protected CSBondGroupAlarmConfigData getBondGroupAlarmConfig(
			CardHandle cardHandle, int ifIndex, int lineGroupId)
			throws ZMSException
	{
		try
		{
			BaseFilter filter = new BaseFilter(
					"BondGroupAlarmConfig");
			FilterRequestElement reqElement = new FilterRequestElement(
					getDeviceData(), filter);
			filter.setQueryElement("ifIndex", ifIndex);
			filter.setQueryElement("lineGroupId", lineGroupId);
			CommonRequest req = request.createCopy();
			req.setReqType(ZMSRequestTypes.LIST);
			req.addCommonRequestElement(reqElement);

			CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);
			CSBondGroupAlarmConfigData alarmConfigData = (CSBondGroupAlarmConfigData) rsp
					.getCommonResponseElement(0).getData();
			return (CSBondGroupAlarmConfigData) alarmConfigData.clone();
		} catch (ZMSException ex)
		{
			throw ex;
		}
	}
}
