/*
 * Adapter for VDSL physical ports that adds per-port defaults when a port is inserted and syncs
 * profile rows when it is updated. After insert, postInsert creates one alarm profile and then one
 * config profile. The config template is picked from the parent card type and, for a card parent,
 * the device type. Before update, preUpdateTrigger runs the parent logic and then refreshes both
 * profile tables for the port's ifIndex.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSVdslPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**************************************************************
 *
 * Adapter for VdslPhysical object
 * 
 *************************************************************/

public class CSVdslPhysicalAdapter extends CSPhysicalAdapter
{

	/**
	 * Maps the fixed type name to the object name the superclass expects, then delegates to the
	 * named constructor.
	 */
	public CSVdslPhysicalAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName("Vdsl_Physical"));
	}

	public CSVdslPhysicalAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

	protected void postInsert(Connection conn, BaseData data, 
			long transId) throws Exception
	{
		EntityHandle cardHandle = 
			((EntityHandle)data.getHandle()).getParentHandle();
		// devType stays null unless the parent is a card, so the MXK check below only applies to
		// ports under a CardHandle.
		String devType = null;
		if (cardHandle instanceof CardHandle) {
			devType = cardHandle.getHandle("Device").getTypeAsString();
		}
		String cardType = cardHandle.getTypeAsString();
		// Fallback template used when the card type matches none of the branches below.
		String templateName = "Vdsl Config Profile Default";

		// Create a default vdsl alarm profile record
		BaseAdapter baseAdapter = 
			DSMetaOper.getAdapter("VdslAlarmProfileAdapter");
		baseAdapter.autoGenerate(conn, data, transId, 
				"VdslAlarmProfileTemplate",
				"Vdsl Alarm Profile Default", 1);
		// Example: a Vdsl2_Card in a device that TypeUtils.isMxK accepts gets "MXK Vdsl Config
		// Profile Default". The same card in any other device, or with no card parent, gets the
		// MALC XDSL17A template.
		if (cardType.equals("Vdsl2_Card")) {
			if (devType != null && TypeUtils.isMxK(devType)) {
				templateName = "MXK Vdsl Config Profile Default";
			} else {
				templateName = "MALC XDSL17A Config Profile Default";
			}
		}
		else if (cardType.equals("Xdsl17a_Card")) 
			templateName = "MALC XDSL17A Config Profile Default";
		else if (cardType.equals("Mx1uFamily_Card")) 
			templateName = "MX1U Vdsl Config Profile Default";
		else if (TypeUtils.isMxVDSL2Card(cardType))
			templateName = "MXK Vdsl Config Profile Default";

		// Create a default vdsl config profile record
		baseAdapter = DSMetaOper.getAdapter("VdslConfigProfileAdapter");
		baseAdapter.autoGenerate(conn, data, transId, 
				"VdslConfigProfileTemplate",
				templateName, 1);
	}

	protected void preUpdateTrigger(Connection conn, BaseData data, 
			long transId, short overwrite) throws Exception
	{
		// Parent update logic runs first; the profile refresh below follows it.
		super.preUpdateTrigger(conn, data, transId, overwrite);
		CSVdslPhysicalData phyData = (CSVdslPhysicalData)data;
	
		// Update VDSL profile attributes on config table
		ZInteger ifIndex = phyData.getIfIndex();
		// With no ifIndex there is no key for the config tables, so both refreshes are skipped.
		if (ifIndex != null) {
			updatePotsConfig(conn, "VDSL_CONFIG_PROFILE", 
					ifIndex.getCurrentValue(),
					phyData.getEntityHandle());
			updatePotsConfig(conn, "VDSL_ALARM_PROFILE", 
					ifIndex.getCurrentValue(),
					phyData.getEntityHandle());
		}
	}
}
