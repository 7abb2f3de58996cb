package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;

/**
 * This class implements the adapter for an ATMTrafficDesc AccessOper class object.
 */
public class CSATMTrafficDescAdapter extends CSEntityAdapter {
	
	/**
	 *  Constructor. Does nothing other than to call the super class constructor.
	 * 
	 */
	public CSATMTrafficDescAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("ATMTrafficDesc"));
	}

	/**
	 *  Constructor. Does nothing other than to call the super class constructor.
	 * 
	 */	
	public CSATMTrafficDescAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * Sets the instance key of the data to the given key and, if the name is
	 * not set or is the default name, sets the default name on the data.
	 * 
	 * @param data the data to update
	 * @param key the instance key to assign
	 */
	protected void setDataAttrs(BaseData data, long key) {
		// The cast assumes every data passed here is a CSEntityData; any other type throws
		// ClassCastException.
		CSEntityData csData = (CSEntityData) data;
		
		csData.setInstanceKey(key);
		
		ZString nameAttr = csData.getName();
		// If name is not set or equal to the default name
		if (nameAttr == null || nameAttr.getCurrentValue().trim().length() == 0 ||
			 nameAttr.getCurrentValue().equals(defaultName)) {
			csData.setDefaultName();
		}
	}
	
	/**
	 * Handles a unique constraint violation on insert by appending the
	 * instance key to the name and trying the insert again.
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
			CSEntityData csData = (CSEntityData) data;

			String name = csData.getName().getCurrentValue();
			// Append the instance id to the name in the case there
			// is (potentially) already an interface with the same name
			StringBuffer uniqueName = new StringBuffer(48);
			// The built name is the tried name, a space, then the instance key, e.g. "Cbr 42" for
			// name "Cbr" and key 42.
			uniqueName.append(name).append(" ");
			uniqueName.append(csData.getInstanceKey().getCurrentValueAsString());

			Debug
					.trace("DataService", 3,
							new StringBuffer()
							.append("Name used during insert (")
							.append(name)
							.append("), was not unique").toString());
			Debug.trace("DataService", 3,
					new StringBuffer().append(
							"Attempting insert with unique name: ")
							.append(uniqueName.toString()).toString());
			// The data keeps the new name even when the retried insert fails, so the caller sees
			// the altered name.
			csData.setName(uniqueName.toString());
			sqlString = createInsertStmt(csData);
			sqlStmt = conn.createStatement();
			// Only one retry is made; a second violation falls into the SQLException branch and
			// returns the DS_UCV_ error for this table.
			sqlStmt.executeUpdate(sqlString);
			rspElem = new CommonResponseElement(data);
			rspElem.setStatus(1);

		} catch (SQLException e) {
			StringBuffer buf = new StringBuffer(32);
			buf.append("DS_UCV_").append(tableName);
			ZMSException ex = new ZMSException(buf.toString());
			rspElem = createErrorResponseElement(ex);

			Debug
					.trace(
							"DataService",
							1,
							new StringBuffer().append(
									"Failed to execute SQL statement:\n")
									.append(sqlString).toString());
			Debug.katch("DataService", e);
		} catch (Exception e) {
			ZMSException ex = new ZMSException("DS_INSERT_FAILED_ERROR");
			rspElem = createErrorResponseElement(ex);
			Debug.katch("DataService", e);
		} finally {
			// Closing here also runs after a failed retry; a failure to close propagates as the
			// declared SQLException.
			if (sqlStmt != null) {
				sqlStmt.close();
				sqlStmt = null;
			}
		}

		return rspElem;
	}

}
