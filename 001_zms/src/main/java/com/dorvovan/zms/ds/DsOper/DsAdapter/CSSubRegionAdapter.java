/*
 * Keeps SubRegion subtypes in step with their base row. Before a subtype row is inserted or
 * updated, the base SubRegion row is written through the registry's SubRegionAdapter with the same
 * connection and transaction id. A non-success status is raised as a ZMSException, halting the
 * subtype write.
 */
package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * A data service object that creates CSSubRegion objects.
 *
 * @see CSEntityAdapter
 * @see BaseData
 *
 */

public class CSSubRegionAdapter extends CSEntityAdapter {
	public CSSubRegionAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("SubRegion"));
	}

	public CSSubRegionAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
		// Names that start with SubRegion but are not SubRegion itself delegate, as SubRegionX
		// would. The plain SubRegion adapter skips this step and never calls itself.
		if (objectName.startsWith("SubRegion") && !objectName.equals("SubRegion")) {
			CommonResponseElement rspElem = null;
			BaseAdapter ns = DSMetaOper.getAdapter("SubRegionAdapter");
			rspElem = ns.insert(conn, data, transId, true);
			if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
				throw new ZMSException(rspElem.getStatus());
			}
		}
	}
	
	
	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
		if (objectName.startsWith("SubRegion") && !objectName.equals("SubRegion")) {
			CommonResponseElement rspElem = null;
			BaseAdapter ns = DSMetaOper.getAdapter("SubRegionAdapter");
			// The overwrite flag is handed on, so both rows are updated under the same setting.
			rspElem = ns.update(conn, data, transId, overwrite, true);
			if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
				throw new ZMSException(rspElem.getStatus());
			}
		}
	}
}
