package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.StringRangeParser;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Hashtable;

/**
 * This class implements the adapter for an ATMVcCrossConn AccessOper class object.  
 * Basically this class provides any special handling for the CS objects.
 */
public class CSATMVcCrossConnAdapter extends CSCrossConnAdapter {

	/**
	 *  Constructor. Does nothing other than to call the super class constructor.
	 * 
	 */
	public CSATMVcCrossConnAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("ATMVcCrossConn"));
	}

	/**
	 *  Constructor. Does nothing other than to call the super class constructor.
	 * 
	 */
	public CSATMVcCrossConnAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * List ATMVcCrossConn CS objects based on the filter, handle.  For MALC
	 * devices the high and low DS0 Bundle fields are filled in from the
	 * matching rows in the CES_CONFIG table.
	 * 
	 * @param conn the connection to the db manager
	 * @param filter the filter for the list
	 * @param queryHandle the handle of the object to list ATMVcCrossConns from
	 * @return a CommonResponse object with the list of cross connections
	 */
	public CommonResponse list(Connection conn,	BaseFilter filter, BaseHandle queryHandle) throws SQLException {
		Debug.trace("DataService", 3, "CSATMVcCrossConnAdapter.list()");

		CommonResponse response = super.list( conn, filter, queryHandle);

		// VP/VC cross connections need no DS0 bundle handling
		if (filter.getType().equals("ATMVpVcCrossConn")) {
			return response;
		}
		
		CSATMVcCrossConnData ccData = null;
		EntityHandle deviceHandle = null;
		java.util.Hashtable cesHT = new Hashtable();
		StringBuffer key = new StringBuffer();
		// The device and region come from the first element only, so every listed entry is assumed
		// to share that device and region.
		if (response.size() > 0 && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
			ccData = (CSATMVcCrossConnData) response.getCommonResponseElement(0).getData();
			deviceHandle = ccData.getEntityHandle().getParentHandle();
			EntityHandle regionH = deviceHandle.getHandle("Region");

			// for MALCs, we need to query for the DS0 Bundles
			if (TypeUtils.isMALC7(deviceHandle) || TypeUtils.isMALC3(deviceHandle)) {
				int deviceId = deviceHandle.getHandleId();

				// get the DS0 Bundle from the ces config
				StringBuffer sqlString = new StringBuffer();
				sqlString.append("select ATM_INDEX, VPI, VCI, DS0_BUNDLE ");
				sqlString.append("from CES_CONFIG ");
				sqlString.append("where DEVICE_ID = ").append(deviceId);
				sqlString.append(" and REGION_ID = ").append(regionH.getHandleId());

				Statement s = conn.createStatement();
				
				ResultSet rs = s.executeQuery(sqlString.toString());
				String value = null;
				// Keys are "ATM_INDEX_VPI_VCI", e.g. "5_0_32"; a later row with the same key
				// replaces the earlier value.
				while (rs != null && rs.next()) {
					key.setLength(0);
					key.append(rs.getInt(1)).append("_");
					key.append(rs.getInt(2)).append("_").append(rs.getInt(3));
					// The stored DS0_BUNDLE value is turned into a numeric range string before
					// use, as in get().
					value = StringRangeParser.binaryToNumericRange(rs.getString(4));
					
					cesHT.put(key.toString(), value);
				}
				
				rs.close();
				s.close();
			}

		}

		// Both branches return the same response; the loop only changes data in place.
		if (cesHT.size() > 0) {
			// Now we have to traverse through the list and tweak the high- and
			// low-DS0 bundles as necessary
			String bundle = null;
			for (int i = 0; i < response.size(); i++) {
				ccData = (CSATMVcCrossConnData) response.getCommonResponseElement(i).getData();
				key.setLength(0);
				// This key must be built in the same order and format as the CES_CONFIG keys, or
				// no bundle ever matches.
				key.append(ccData.getHiIfIndex().getCurrentValue()).append("_");
				key.append(ccData.getHiVpi().getCurrentValue()).append("_");
				key.append(ccData.getHiVci().getCurrentValue());
				
				bundle = (String) cesHT.get(key.toString());
				// If there is a hi DS0 bundle for this entry and region, then 
				// fill out the hi DS0 Bundle value in the data
				if (bundle != null) {
					ccData.setHiDs0Bundle(bundle);
				}
				
				key.setLength(0);
				key.append(ccData.getLowIfIndex().getCurrentValue()).append("_");
				key.append(ccData.getLowVpi().getCurrentValue()).append("_");
				key.append(ccData.getLowVci().getCurrentValue());
				
				bundle = (String) cesHT.get(key.toString());
				
				// If there is a low DS0 bundle for this entry and region, then 
				// fill out the low DS0 Bundle value in the data
				if (bundle != null) {
					ccData.setLowDs0Bundle(bundle);
				}
			}
			
			return response;
		} else {
			return response;
		}
	}

	/**
	 * Gets the ATMVcCrossConn and, for MALC devices, fills in the high and
	 * low DS0 Bundle fields from the CES_CONFIG table.
	 */
	public CommonResponseElement get(Connection conn, BaseFilter filter, BaseHandle queryHandle) throws SQLException {
		Debug.trace("DataService", 3, "CSATMVcCrossConnAdapter.get()");

		CommonResponseElement rspElem = super.get( conn, filter, queryHandle);

		// A null or non-success result is passed back untouched, so no DS0 lookup runs on missing
		// data.
		if (rspElem == null || rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
			return rspElem;
		}
		
		CSATMVcCrossConnData ccData = (CSATMVcCrossConnData) rspElem.getData();
		EntityHandle deviceHandle = ccData.getEntityHandle().getParentHandle();
		EntityHandle regionH = deviceHandle.getHandle("Region");

		// for MALCs, we need to query for the DS0 Bundle
		if (TypeUtils.isMALC7(deviceHandle) || TypeUtils.isMALC3(deviceHandle)) {
			int deviceId = deviceHandle.getHandleId();

			// get the DS0 Bundle from the ces config for the hi-hand side
			StringBuffer sqlString = new StringBuffer();
			sqlString.append("select DS0_BUNDLE from CES_CONFIG ");
			sqlString.append("where DEVICE_ID = ").append(deviceId);
			sqlString.append("  and REGION_ID = ").append(regionH.getHandleId());
			sqlString.append("  and ATM_INDEX = ").append(ccData.getHiIfIndex().getCurrentValue());
			sqlString.append("  and VPI = ").append(ccData.getHiVpi().getCurrentValue());
			sqlString.append("  and VCI = ").append(ccData.getHiVci().getCurrentValue());

			Statement stmt = conn.createStatement();
			
			ResultSet rs = stmt.executeQuery(sqlString.toString());
			
			// Only the first matching row is used; if none matches, the hi bundle keeps whatever
			// value it had.
			if (rs != null && rs.next()) {
				ccData.setHiDs0Bundle(StringRangeParser.binaryToNumericRange(rs.getString(1)));
			}
			
			// The statement and result set are not closed if the query throws, since there is no
			// finally here.
			rs.close();
			stmt.close();
			
			// get the DS0 Bundle from the ces config for the low side
			sqlString.setLength(0);
			sqlString.append("select DS0_BUNDLE from CES_CONFIG ");
			sqlString.append("where DEVICE_ID = ").append(deviceId);
			sqlString.append("  and REGION_ID = ").append(regionH.getHandleId());
			sqlString.append("  and ATM_INDEX = ").append(ccData.getLowIfIndex().getCurrentValue());
			sqlString.append("  and VPI = ").append(ccData.getLowVpi().getCurrentValue());
			sqlString.append("  and VCI = ").append(ccData.getLowVci().getCurrentValue());

			stmt = conn.createStatement();
			
			rs = stmt.executeQuery(sqlString.toString());
			
			if (rs != null && rs.next()) {
				ccData.setLowDs0Bundle(StringRangeParser.binaryToNumericRange(rs.getString(1)));
			}
			
			rs.close();
			stmt.close();
			
		}
		
		return rspElem;
	}
	
	/**
	 * Handles a unique constraint violation on insert.  If the violated
	 * constraint is not a name constraint, an error naming the constraint is
	 * returned.  Otherwise, if the name tried was already the generated
	 * unique name, an error is returned; if not, a unique name is built and
	 * the insert is tried again.
	 * 
	 * The ATMVcCrossConn has multiple name fields in CS, so it is possible
	 * that a unique name constraint is just a failure on the automatically
	 * generated name.  If the name is not the default name then we append the
	 * index on to the end of the user specified name and try to insert the
	 * data again.
	 * 
	 * @pre conn != null
	 * @pre data != null
	 *      
	 * @param conn a connection to the database
	 * @param sqlex the unique constraint violation
	 * @param data the data to insert into the database
	 * @return A non null CommonResponseElement
	 */
	protected CommonResponseElement handleUniqueConstraintException(
			Connection conn, SQLException sqlex, BaseData data) throws SQLException {
		String sqlString = null;
		Statement sqlStmt = null;
		CommonResponseElement rspElem = null;
		try {
			// First find the unique constraint name
			String errorName = getFailedUniqueConstraintName(sqlex);
			// Only constraints whose names end in "_UNC" get the rename and retry; any other named
			// constraint yields "DS_<name>_ERROR". A null name is treated as a name constraint.
			if (errorName != null && !errorName.endsWith("_UNC")) {
				ZMSException ex = new ZMSException("DS_" + errorName	+ "_ERROR");
				rspElem = createErrorResponseElement(ex);
			} else {
				CSATMVcCrossConnData ccData = (CSATMVcCrossConnData) data;

				// Since the ATMVcCrossConn is one of those unique object which has
				// multiple name fields in CS, then we need to do special logic to
				// see if the automatically generated name was not unique.
				// So the theory of operations is:
				// 1) if the names match, we were already using a unique name and this should
				//    not have occurred (so get out)
				// 2) if the name is not the default name then we'll append the index on it.
     
				// get the name we tried to insert with
				String name = ccData.getName().getCurrentValue();
				// generate the current name for the cross connection entity
				StringBuffer buf = new StringBuffer(64);
				// The generated name is the index, a space, then the default name, e.g. "7 VC" for
				// index 7 and default name "VC".
				buf.append(ccData.getIndex().getCurrentValue());
				buf.append(" ").append(defaultName);
				String uniqueName = buf.toString();
     
				// If the generated name already failed, retrying would fail again, so the DS_UCV_
				// error is returned at once.
				if (name.equals(uniqueName)) {
					Debug.trace("DataService", 3, new StringBuffer().append("Name used during insert (").append(name)
							.append(") was already unique").toString());
					buf = new StringBuffer(32);
					buf.append("DS_UCV_").append(tableName);
					ZMSException ex = new ZMSException(buf.toString());
					rspElem = createErrorResponseElement(ex);
					Debug.katch("DataService", ex);

				} else {
					// A default name is replaced by the generated index-first name; any other name
					// gets the index appended, e.g. "Trunk" becomes "Trunk 7".
					if (name.equals(defaultName) == false) {
						// append the index to the name
						buf = new StringBuffer(64);
						buf.append(name).append(" ");
						buf.append(ccData.getIndex().getCurrentValue());
						uniqueName = buf.toString();
					}
					Debug.trace("DataService", 3, new StringBuffer().append("Name used during insert (").append(name)
							.append("), was not unique").toString());
					Debug.trace("DataService", 3, new StringBuffer().append("Attempting insert with unique name: ")
							.append(uniqueName).toString());
					ccData.setName(uniqueName);
					sqlString = createInsertStmt(ccData);
					sqlStmt = conn.createStatement();
					// As with the first attempt, a second violation goes to the SQLException
					// branch and reports DS_UCV_ for this table.
					sqlStmt.executeUpdate(sqlString);
					rspElem = new CommonResponseElement(data);
					rspElem.setStatus(1);
				}
			}
		} catch (SQLException e) {
			StringBuffer buf = new StringBuffer(32);
			buf.append("DS_UCV_").append(tableName);
			ZMSException ex = new ZMSException(buf.toString());
			rspElem = createErrorResponseElement(ex);

			Debug.trace("DataService", 1, new StringBuffer().append("Failed to execute SQL statement:\n").append(sqlString).toString());
			Debug.katch("DataService", e);
		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_INSERT_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService", e);
		} finally {
			if (sqlStmt != null) {
				sqlStmt.close();
				sqlStmt = null;
			}
		}

		return rspElem;
	}
}
