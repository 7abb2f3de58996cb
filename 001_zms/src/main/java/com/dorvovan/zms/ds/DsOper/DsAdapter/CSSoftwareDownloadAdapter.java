package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSSoftwareDownloadData;

import java.util.Hashtable;

/**
 * CSSoftwareDownloadAdapter extends CSEntityAdapter to provide support
 * for updating by instance key or, when none is set, by handle.
 */

public class CSSoftwareDownloadAdapter extends CSEntityAdapter {

	public CSSoftwareDownloadAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("SoftwareDownload"));
	}

	public CSSoftwareDownloadAdapter(String objectName) throws Exception {
		super(objectName);
	}

	/**
	 * sets the objects handle's ID from the parent data row's
	 * handleID.
	 *
	 * @param data - BaseData object relating to the instance being created
	 * @param parentData - BaseData object for the parent instance
	 * @param id - handle ID assigned to this object
	 */
	protected void setAutoGenObjAttrs(BaseData data, BaseData parentData, int id) {

		// The download takes its parent device's handle id, not the generated id, so each device
		// has one handle id for its download.
		int deviceId = parentData.getHandle().getHandleId();
        data.getHandle().setHandleId(deviceId);
    }

	
	/**
	 * Uses the BaseAdapter version when an instance key is set;
	 * otherwise builds the update from the data attributes and the handle.
	 * @param data - BaseData object
	 * @param overwrite - toggle for overwrite or not
	 * @param timestamp - value used for comparison
	 * @exception Exception - thrown in case of errors
	 */
	protected String createUpdateStmt(BaseData data, short overwrite, long timestamp) throws Exception {
		// A missing key, or a key of 0, means the update goes by handle. Otherwise the base keyed
		// update is used.
		ZLong key = ((CSSoftwareDownloadData)data).getInstanceKey();
		if(key == null || key.getCurrentValue() == 0) {
			//No key is specified, update by handle
			StringBuffer sqlString = new StringBuffer(100);
		    sqlString.append("update ").append(tableName).append(" set ");

		    //Append the data attributes
		    Hashtable ht= data.makeDataAttrList();
			appendSetClauseForUpdate(ht, sqlString);

			//where
			sqlString.append(" where ");
			appendWhereClauseFromHandle(sqlString, data.getHandle());

            // When overwrite is 0, the update also requires the stored TIMESTAMP to match, which
            // rejects rows changed in the meantime.
            if (overwrite == 0) {
                sqlString.append(" TIMESTAMP=").append(timestamp).append(" and ");
            }

            // Trims the trailing text. If there are no conditions, the 7 characters of " where "
            // are removed. Otherwise the 5 characters of a trailing " and " are removed, so every
            // appended condition must end with " and ".
            if (sqlString.toString().endsWith(" where ")) {
                sqlString.setLength(sqlString.length() - 7);
            } else {
                sqlString.setLength(sqlString.length() - 5);
            }
            return (sqlString.toString());
		}
		
		return super.createUpdateStmt(data, overwrite, timestamp);
	}

}
