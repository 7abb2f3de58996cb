package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSDumpRestoreData;

import java.util.Hashtable;

/**
 * This class contains the DumpRestore entry adapter.
 */
public class CSDumpRestoreAdapter extends CSEntityAdapter {

	/**
	 * This public constructor creates the DumpRestore entry service.
	 *
	 * @throws Exception
	 */
	public CSDumpRestoreAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("DumpRestore"));
	}

	/**
	 * This public constructor creates the DumpRestore entry service.
	 *
	 * @param objectName
	 *
	 * @throws Exception
	 */
	public CSDumpRestoreAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	/**
	 * This method sets the device ID attribute of the data object based on
	 * attributes from the parent data class.
	 *
	 * @param data
	 * @param parentData
	 * @param num
	 */
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int num) {
		
		// The generated object takes the parent's handle id as its device id.
		int deviceId = parentData.getHandle().getHandleId();
		data.getHandle().setHandleId(deviceId);		
	}
	
	protected String createUpdateStmt(BaseData data, short overwrite, long timestamp) throws Exception {
		ZLong key = ((CSDumpRestoreData)data).getInstanceKey();
		// Without an instance key the row is located by the handle's where clause instead of the
		// parent's key-based statement.
		if (key == null || key.getCurrentValue() == 0) {
			StringBuffer sqlString = new StringBuffer(100);
	
			sqlString.append("update ").append(tableName).append(" set ");
	
			// Get attributes that should be inserted into the SQL statement.
			Hashtable ht = data.makeDataAttrList();
			appendSetClauseForUpdate(ht, sqlString);
	
			sqlString.append(" where ");
			appendWhereClauseFromHandle(sqlString, data.getHandle());
	
			if (overwrite == 0) {
				sqlString.append(" TIMESTAMP=").append(timestamp).append(" and ");
			}
	
			// Truncate statement to remove anomalies
			if (sqlString.toString().endsWith(" where ")) {
				sqlString.setLength(sqlString.length() - 7);
			} else {
				sqlString.setLength(sqlString.length() - 5);
			}
	
			return sqlString.toString();
		} else {
			return super.createUpdateStmt(data, overwrite, timestamp);
		}
	}
	
}
