package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * This class contains the DSL Card Adapter.
 */
public class CSDSLCardAdapter extends CSCardAdapter {

	/**
	 * This public constructor option constructs an DSL Card Adapter without any
	 * options specified.
	 * 
	 * @throws Exception
	 */
	public CSDSLCardAdapter() throws Exception {
		// Resolves the object name registered for the DSL_Card type.
		this(ZMSObjectTypes.convertTypeToName("DSL_Card"));
	}

	/**
	 * This public constructor option constructs an DSL Card Adapter using the
	 * specified object name
	 * 
	 * @param objectName
	 *            The object type of the adapter.
	 * 
	 * @throws Exception
	 */
	public CSDSLCardAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * This function is called after creating a card object. It autogenerates
	 * the physical dsl and ipDhcpClientResource instances.
	 * 
	 * @param conn
	 *            The current database connection.
	 * @param data
	 *            The card data for the DSL.
	 * @param transId
	 *            The current transaction ID.
	 */
	public void postInsert(Connection conn, BaseData data, long transId) throws Exception {

		// Create the physical dsl instances
		CSPhysicalAdapter adapter = (CSPhysicalAdapter) DSMetaOper.getAdapter("DSLPhysicalAdapter");
		// Creates 48 DSL physical instances, then a single IP DHCP client resource for the card.
		adapter.autoGenerate(conn, data, transId, "DSL_PhysicalTemplate", "DSL Physical Default", 48);

		BaseAdapter baseAdapter = DSMetaOper.getAdapter("IpDhcpClientResourceAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "IpDhcpClientResourceTemplate",
				"Ip Dhcp Client Resource Default", 1);
	}

}
