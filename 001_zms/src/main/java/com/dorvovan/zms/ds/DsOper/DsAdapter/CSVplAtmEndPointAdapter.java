/*
 * Adapter for VPL ATM endpoints that answers named count queries with SQL built from a card
 * handle. executeCountQuery dispatches on the filter's query name, and only "CountVplsOnCard" is
 * recognised. That name builds SQL with countVplsOnCard and passes it to the string-based
 * executeCountQuery overload.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;

import java.sql.Connection;
import java.sql.SQLException;

/**************************************************************
 *
 * Adapter for Vpl_AtmEndPoint object
 *
 *************************************************************/
public class CSVplAtmEndPointAdapter extends CSAtmEndPointAdapter
{

	public CSVplAtmEndPointAdapter() throws Exception
	{
		this(ZMSObjectTypes.convertTypeToName(
				"Vpl_AtmEndPoint"));
	}

	public CSVplAtmEndPointAdapter(String objectName) throws Exception
	{
		super(objectName);
	}

	/*****************************************************
	 * Executes custom query script and returns result
	 * count, or -1 for an unknown query.
	 *****************************************************/
	protected int executeCountQuery(Connection conn, 
			CustomQueryFilter filter, BaseHandle queryHandle) 
	throws SQLException 
	{
		String sqlString = null;
		int count = -1;

		if (filter.getQueryName().equals("CountVplsOnCard")) {
			sqlString = countVplsOnCard(queryHandle);
			count = executeCountQuery(conn, sqlString);
		}
		else {
			// Unrecognised names are only traced, and count keeps its initial -1 for the caller.
			Debug.trace("DataService", 1,
					"Unknown query:\n" + filter.getQueryName());
		}

		return count;
	}


	/**
	 * Counts view rows in the card's region and device whose LINE_GROUP_KEY names a line group
	 * whose IF_INDEX matches a physical on this card. The card handle must resolve Shelf, Device
	 * and Region handles.
	 */
	private String countVplsOnCard(BaseHandle cardHandle) 
	{
		EntityHandle cardH = (EntityHandle)cardHandle;

		int cardId = cardH.getHandleId();
		int shelfId = cardH.getHandle("Shelf").getHandleId();
		int deviceId = cardH.getHandle("Device").getHandleId();
		int regionId = cardH.getHandle("Region").getHandleId();

		// Example: card 3, shelf 1, device 10, region 2 gives "... where REGION_ID = 2 and
		// DEVICE_ID = 10 and LINE_GROUP_KEY in (select A.KEY ... B.CARD_ID = 3 and B.SHELF_ID = 1
		// and B.DEVICE_ID = 10 and B.REGION_ID = 2)". Every id is an int appended unquoted.
		StringBuffer sqlString = new StringBuffer(100);
		sqlString.append("select count(*) from ");
		sqlString.append(viewName);
		sqlString.append(" where REGION_ID = ").append(regionId);
		sqlString.append(" and DEVICE_ID = ").append(deviceId);
		sqlString.append(" and LINE_GROUP_KEY in (");
		sqlString.append("select A.KEY from LINE_GROUP A, PHYSICAL B ");
		sqlString.append(" where A.IF_INDEX = B.LINE_GROUP_ID and ");
		sqlString.append("B.CARD_ID = ").append(cardId);
		sqlString.append(" and B.SHELF_ID = ").append(shelfId);
		sqlString.append(" and B.DEVICE_ID = ").append(deviceId);
		sqlString.append(" and B.REGION_ID = ").append(regionId);
		sqlString.append(")");
		return sqlString.toString();
	}
}
