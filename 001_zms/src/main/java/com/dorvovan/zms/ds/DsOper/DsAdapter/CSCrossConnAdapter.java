/*
 * Reads and writes cross-connection entities, naming new rows and building card- and port-scoped
 * cross-connect queries. On insert, setDataAttrs stamps the instance key and a default name. If
 * the insert hits a unique-name violation, handleUniqueConstraintException retries once with the
 * key appended to the name. executeQuery sends known custom query names to SQL builders that chain
 * three levels: PHYSICAL line-group keys, then ATM_END_POINT logical interface indexes, then view
 * rows whose low or high index is among them.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class contains the cross connection adapter.
 */
public class CSCrossConnAdapter extends CSEntityAdapter {

	/**
	 * This public constructor creates the cross connect entity.
	 *
	 * @param objectName
	 *
	 * @throws Exception
	 */
	public CSCrossConnAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * This method sets the instance key and, if needed, the default name of the data.
	 *
	 * @param data
	 * @param key
	 */
	protected void setDataAttrs(BaseData data, long key) {

		// The cast assumes the caller always passes CSEntityData; any other BaseData raises
		// ClassCastException.
		CSEntityData csData = (CSEntityData) data;

		// Set instance key
		csData.setInstanceKey(key);

		// Set name
		ZString nameAttr = csData.getName();
		// The default name is applied when the name is missing, blank after trimming, or still
		// equal to the inherited defaultName, so a name the user chose is never overwritten.
		if (nameAttr == null
				|| nameAttr.getCurrentValue().trim().length() == 0
				|| nameAttr.getCurrentValue().equals(defaultName))
			csData.setDefaultName();
	}

	/**
	 * Retries a failed insert once with a name made unique by the instance key, for example "XC"
	 * with key 42 becomes "XC 42". It returns status 1 on success. A second SQLException yields a
	 * DS_UCV_ error response, and any other failure yields DS_INSERT_FAILED_ERROR; neither is
	 * rethrown.
	 */
	protected CommonResponseElement handleUniqueConstraintException(Connection conn, SQLException sqlex, BaseData data)
		throws SQLException {

		// Declared outside the try so the SQLException handler can trace the statement text; it is
		// still null if the failure came before createInsertStmt returned.
		String sqlString = null;
		Statement sqlStmt = null;
		CommonResponseElement rspElem = null;

		try {

			CSEntityData csData = (CSEntityData) data;

			// Append instance key to name
			String name = csData.getName().getCurrentValue();
			StringBuffer uniqueName = new StringBuffer(48);
			uniqueName.append(name).append(" ");
			uniqueName.append(csData.getInstanceKey().getCurrentValueAsString());

			Debug.trace("DataService", 3, "Non-unique name used during insert: " + name);
			Debug.trace("DataService", 3, "Attempting insert with unique name: " + uniqueName);

			// This changes the caller's data object, so the response element built from it below
			// carries the new, unique name.
			csData.setName(uniqueName.toString());
			sqlString = createInsertStmt(csData);
			sqlStmt = conn.createStatement();
			sqlStmt.executeUpdate(sqlString);

			rspElem = new CommonResponseElement(data);
			rspElem.setStatus(1);

		}
		catch (SQLException e) {

			/*
			 * If an exception occurred again, consider it a failure.
			 *
			 * The SQL exception is logged, and a ZMSException is created with
			 * "DS_UCV_TableName" as the identifier.
			 */
			StringBuffer buf = new StringBuffer(32);
			// The error identifier includes this adapter's table name, so each table can have its
			// own unique-violation message.
			buf.append("DS_UCV_").append(tableName);
			ZMSException ex = new ZMSException(buf.toString());
			rspElem = createErrorResponseElement(ex);

			Debug.trace("DataService", 1, "Failed to execute SQL statement:\n" + sqlString);
			Debug.katch("DataService", e);

		}
		catch (Exception e) {

			/*
			 * Create a ZMSException with "DS_INSERT_FAILED_ERROR" as the
			 * identifier to create the error response message in the rspElem.
			 */
			ZMSException ex = new ZMSException("DS_INSERT_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);

			Debug.katch("DataService", e);

		}
		finally {
			// Closing in finally releases the statement on success and failure alike; an
			// SQLException from close itself is thrown to the caller.
			if (sqlStmt != null) {
				sqlStmt.close();
				sqlStmt = null;
			}
		}

		return rspElem;
	}

	/**
	 * Unknown query names produce an error response instead of an exception, so callers must check
	 * the response status.
	 */
	protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter, BaseHandle queryHandle)
		throws SQLException {

		CommonResponse response = null;
		String sqlString = null;
		String queryName = filter.getQueryName();

		// The VC and VP card queries share one builder; the query name does not change the SQL it
		// produces.
		if (queryName.equals("ATMVcCrossConnsOnCard") || queryName.equals("ATMVpCrossConnsOnCard")) {
			sqlString = queryCrossConnsOnCard(filter, queryHandle);
			response = executeQuery(conn, sqlString);
		}
		else if (queryName.equals("ATMVcCrossConnsOnPort") || queryName.equals("VideoCrossConnsOnPort")) {
			sqlString = queryCrossConnsOnPort(filter, queryHandle);
			response = executeQuery(conn, sqlString);
		}
		else {
			ZMSException ex = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
			response = createErrorResponse(ex);
		}

		return response;

	}

	/**
	 * The handle must be an EntityHandle with Shelf, Device and Region parents. The filter's where
	 * clause is written directly before DEVICE_ID, so it must either be empty or end with a
	 * connector.
	 */
	private String queryCrossConnsOnCard(BaseFilter filter, BaseHandle cardHandle) {

		EntityHandle cardH = (EntityHandle) cardHandle;
		int cardId = cardH.getHandleId();
		int shelfId = cardH.getHandle("Shelf").getHandleId();
		int deviceId = cardH.getHandle("Device").getHandleId();
		int regionId = cardH.getHandle("Region").getHandleId();

		// Innermost level: the line groups of the card's physical ports, narrowed to one shelf,
		// device and region.
		StringBuffer subQuery2 = new StringBuffer(200);
		subQuery2.append("select LINE_GROUP_KEY from PHYSICAL where ");
		subQuery2.append("CARD_ID = ").append(cardId);
		subQuery2.append(" and SHELF_ID = ").append(shelfId);
		subQuery2.append(" and DEVICE_ID = ").append(deviceId);
		subQuery2.append(" and REGION_ID = ").append(regionId);
		StringBuffer subQuery = new StringBuffer(200);
		subQuery.append("select LOGICAL_IF_INDEX from ATM_END_POINT where ");
		subQuery.append(" DEVICE_ID = ").append(deviceId);
		subQuery.append(" and REGION_ID = ").append(regionId);
		subQuery.append(" and LINE_GROUP_KEY in (");
		subQuery.append(subQuery2.toString()).append(")");

		// Two selects are joined with union because a cross-connect belongs to the card if either
		// its low or its high end matches. The union also removes duplicate rows when both ends
		// match.
		StringBuffer sqlString = new StringBuffer(100);
		sqlString.append("select ");
		appendSelectClause(sqlString, attrList);
		sqlString.append(" from ").append(viewName);
		sqlString.append(" where ");
		appendWhereClauseFromFilter(sqlString, filter);
		sqlString.append("DEVICE_ID = ").append(deviceId);
		sqlString.append(" and REGION_ID = ").append(regionId);
		sqlString.append(" and LOW_IF_INDEX in (");
		sqlString.append(subQuery).append(")");
		sqlString.append("\nunion\n");

		sqlString.append("select ");
		appendSelectClause(sqlString, attrList);
		sqlString.append(" from ").append(viewName);
		sqlString.append(" where ");
		appendWhereClauseFromFilter(sqlString, filter);
		sqlString.append("DEVICE_ID = ").append(deviceId);
		sqlString.append(" and REGION_ID = ").append(regionId);
		sqlString.append(" and HIGH_IF_INDEX in (");
		sqlString.append(subQuery).append(")");

		return sqlString.toString();

	}

	/**
	 * Same three-level query as the card variant, but the innermost level is also narrowed with
	 * PHYSICAL_ID_1 equal to the port's id.
	 */
	private String queryCrossConnsOnPort(BaseFilter filter, BaseHandle portHandle) {

		EntityHandle portH = (EntityHandle) portHandle;
		// portHandle and portH are the same object, so reading the id before the cast gives the
		// same value.
		int portId = portHandle.getHandleId();
		// cardId is read from the port handle's card handle.
		int cardId = portH.getHandle("Card").getHandleId();
		int shelfId = portH.getHandle("Shelf").getHandleId();
		int deviceId = portH.getHandle("Device").getHandleId();
		int regionId = portH.getHandle("Region").getHandleId();

		StringBuffer subQuery2 = new StringBuffer(200);
		subQuery2.append("select LINE_GROUP_KEY from PHYSICAL where ");
		subQuery2.append("PHYSICAL_ID_1 = ").append(portId);
		subQuery2.append(" and CARD_ID = ").append(cardId);
		subQuery2.append(" and SHELF_ID = ").append(shelfId);
		subQuery2.append(" and DEVICE_ID = ").append(deviceId);
		subQuery2.append(" and REGION_ID = ").append(regionId);
		StringBuffer subQuery = new StringBuffer(200);
		subQuery.append("select LOGICAL_IF_INDEX from ATM_END_POINT where ");
		subQuery.append(" DEVICE_ID = ").append(deviceId);
		subQuery.append(" and REGION_ID = ").append(regionId);
		subQuery.append(" and LINE_GROUP_KEY in (");
		subQuery.append(subQuery2.toString()).append(")");

		StringBuffer sqlString = new StringBuffer(100);
		sqlString.append("select ");
		appendSelectClause(sqlString, attrList);
		sqlString.append(" from ").append(viewName);
		sqlString.append(" where ");
		appendWhereClauseFromFilter(sqlString, filter);
		sqlString.append("DEVICE_ID = ").append(deviceId);
		sqlString.append(" and REGION_ID = ").append(regionId);
		sqlString.append(" and LOW_IF_INDEX in (");
		sqlString.append(subQuery).append(")");
		sqlString.append("\nunion\n");

		sqlString.append("select ");
		appendSelectClause(sqlString, attrList);
		sqlString.append(" from ").append(viewName);
		sqlString.append(" where ");
		appendWhereClauseFromFilter(sqlString, filter);
		sqlString.append("DEVICE_ID = ").append(deviceId);
		sqlString.append(" and REGION_ID = ").append(regionId);
		sqlString.append(" and HIGH_IF_INDEX in (");
		sqlString.append(subQuery).append(")");

		return sqlString.toString();

	}

}
