package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBondedDslPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDSLPhysicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This class contains the DSL Physical Adapter.
 */
public class CSDSLPhysicalAdapter extends CSPhysicalAdapter {

	/**
	 * This public constructor option constructs an DSL Physical Adapter without
	 * any options specified.
	 * 
	 * @throws Exception
	 */
	public CSDSLPhysicalAdapter() throws Exception {
		// Resolves the object name registered for the DSL_Physical type.
		this(ZMSObjectTypes.convertTypeToName("DSL_Physical"));
	}

	/**
	 * This public constructor option constructs an DSL Physical Adapter using
	 * the specified object name.
	 * 
	 * @param objectName
	 *            The object type of the adapter.
	 * 
	 * @throws Exception
	 */
	public CSDSLPhysicalAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * This method sets the alarm profile and config profile names to the primary key.
	 * 
	 * @param data
	 *            The data whose attributes are to be set.
	 * @param key
	 *            The primary key for the data object.
	 */
	protected void setDataAttrs(BaseData data, long key) {

		// The parent sets the common attributes first; the profile names below then overwrite
		// nothing it needs.
		super.setDataAttrs(data, key);

		EntityHandle deviceHandle = ((CSPhysicalData) data).getEntityHandle().getHandle("Device");

		// Set auto discovery
		if (data instanceof CSBondedDslPhysicalData) {
			// Bonded DSL physicals get auto discovery 2 on MxK devices and 1 on all others.
			if (TypeUtils.isMxK(deviceHandle.getTypeAsString()))
				((CSBondedDslPhysicalData) data).setAutoDiscovery(2);
			else
				((CSBondedDslPhysicalData) data).setAutoDiscovery(1);

		}

		// Set profile names
		CSDSLPhysicalData physicalData = (CSDSLPhysicalData) data;
		// Both profile names start as the primary key, e.g. key 1234 gives "1234";
		// preUpdateTrigger later renames them from the IfIndex.
		physicalData.setAlarmProfName(String.valueOf(key));
		physicalData.setConfigProfName(String.valueOf(key));
	}

	/**
	 * This method creates and inserts autogenerate objects including profiles
	 * along with the physicals.
	 * 
	 * @param conn
	 *            The current database connection.
	 * @param data
	 *            The data to insert.
	 * @param transId
	 *            The current transaction Id.
	 */
	protected void postInsert(Connection conn, BaseData data, long transId) throws Exception {

		// Insert the DSL profile and other autogenerate objects
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("DslAlarmProfileAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "DslAlarmProfileTemplate", "Dsl Alarm Profile Default", 1);

		// The card type chosen here selects the SHDSL profile name and whether a system clock is
		// generated.
		BaseHandle cardHandle = ((EntityHandle) data.getHandle()).getHandle("Card");
		String cardType = cardHandle.getTypeAsString();

		baseAdapter = DSMetaOper.getAdapter("Hdsl2ConfigProfileAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "Hdsl2ConfigProfileTemplate", "Hdsl2 Config Profile Default", 1);

		baseAdapter = DSMetaOper.getAdapter("SdslConfigProfileAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "SdslConfigProfileTemplate", "Sdsl Config Profile Default", 1);

		// 4-wire SHDSL cards get their own SHDSL profile name.
		String shdslProfileName = "Shdsl Config Profile Default";
		if (cardType.equals("Gshdsl4Wire24Port_Card")) {
			shdslProfileName = "4-Wire Shdsl Config Profile Default";
		}
		baseAdapter = DSMetaOper.getAdapter("ShdslConfigProfileAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "ShdslConfigProfileTemplate", shdslProfileName, 1);

		if (cardType.equals("MALC100Gshdsl_Card") || cardType.equals("R50Gshdsl_Card")) {
			baseAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
			baseAdapter.autoGenerate(conn, data, transId, "SystemClockTemplate", "System Clock Default", 1);
		}
	}

	/**
	 * This method inserts the xdsl physical record before inserting.
	 * 
	 * @param conn
	 *            The database connection.
	 * @param data
	 *            The data to insert.
	 * @param transId
	 *            The current transaction Id.
	 */
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {

		// The xDSL physical record is inserted first, within the same connection and transaction;
		// any non-success status aborts this insert.
		BaseAdapter adapter = DSMetaOper.getAdapter("XdslPhysicalAdapter");

		CommonResponseElement rspElem = adapter.insert(conn, data, transId, true);
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
	}

	/**
	 * This method updates the alarm profile and config profile names to the IfIndex.
	 * 
	 * @param conn
	 *            The current database connection.
	 * @param data
	 *            The data whose attributes are to be updated.
	 * @param transId
	 *            The current transaction Id.
	 * @param overwrite
	 *            Tells whether the update will overwrite user updates to the data.
	 *            0 - If a user has updated the data since the timestamp, then the
	 *            update will fail.
	 *            1 - The updated will always occur.
	 */
	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
		CSDSLPhysicalData phyData = (CSDSLPhysicalData) data;
		ZInteger ifIndex = phyData.getIfIndex();

		// Set profile names
		if (ifIndex != null && ifIndex.hasChanged()) {
			// Left-pads the IfIndex with zeros to 10 characters, e.g. 5012 becomes "0000005012".
			String name = "0000000000" + ifIndex.getCurrentValue();
			name = name.substring(name.length() - 10);
			phyData.setAlarmProfName(name);
			phyData.setConfigProfName(name);

			EntityHandle deviceHandle = phyData.getEntityHandle().getHandle("Device");

			ZString profileName = phyData.getAlarmProfName();
			// Existing profile rows keyed by the old names are renamed to match the new
			// IfIndex-based name.
			updateProfiles(conn, "DSL_ALARM_PROFILE", ifIndex, profileName, deviceHandle);

			profileName = phyData.getConfigProfName();
			updateProfiles(conn, "HDSL2_CONFIG_PROFILE", ifIndex, profileName, deviceHandle);
			updateProfiles(conn, "SDSL_CONFIG_PROFILE", ifIndex, profileName, deviceHandle);
			updateProfiles(conn, "SHDSL_CONFIG_PROFILE", ifIndex, profileName, deviceHandle);
		}

		// The xDSL physical record is updated after the profiles, using the same overwrite rule; a
		// non-success status aborts the update.
		BaseAdapter adapter = DSMetaOper.getAdapter("XdslPhysicalAdapter");

		CommonResponseElement rspElem = adapter.update(conn, data, transId, overwrite, true);
		if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			throw new ZMSException(rspElem.getStatus());
		}
	}
}
