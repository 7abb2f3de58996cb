package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This class contains the DS3 Card Adapter.
 */
public class CSDS3CardAdapter extends CSCardAdapter {

	/**
	 * This public constructor option constructs an DS3 Card Adapter without
	 * any options specified.
	 *
	 * @throws Exception
	 */
	public CSDS3CardAdapter() throws Exception {
		// Resolves the object name registered for the DS3_Card type.
		this(ZMSObjectTypes.convertTypeToName("DS3_Card"));
	}

	/**
	 * This public constructor option constructs an DS3 Card Adapter
	 * using the specified object name
	 *
	 * @param objectName	The object type of the adapter.
	 *
	 * @throws Exception
	 */
	public CSDS3CardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * This function auto-generates the physical T3 instances of a DS3 card.
	 *
	 * @param conn			The current database connection.
	 * @param data			The card data for the DS3.
	 * @param transId		The current transaction ID.
	 *
	 */
	public void postInsert(Connection conn, BaseData data, long transId)
    	throws Exception
	{
		// Create a physical T3 instance
		CSPhysicalAdapter adapter =
			(CSPhysicalAdapter) DSMetaOper.getAdapter("T3PhysicalAdapter");
		// Creates exactly 3 T3 physical instances from the T3 template after the card row exists.
		adapter.autoGenerate(conn, data, transId, "T3_PhysicalTemplate", "T3 Physical Default", 3);
	}

}
