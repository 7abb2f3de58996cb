/*
 * Keeps a two-level Service hierarchy consistent. Before a subtype row is inserted or updated, the
 * matching base Service row is written through the registry's ServiceAdapter, using the same
 * connection and transaction id. A non-success status from that call becomes a ZMSException, so
 * the subtype operation stops before its own row is written.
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
 * A data service object for Service objects. For Service subtypes the
 * base Service row is inserted or updated first.
 *
 * @see CSEntityAdapter
 * @see BaseData
 */

public class CSServiceAdapter extends CSEntityAdapter {

	public CSServiceAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("Service"));
	}

	public CSServiceAdapter(String objectName) throws Exception {
		super(objectName);
	}

	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {

		// Only names that end in Service and are not Service itself delegate; XService delegates,
		// while the adapter named Service skips this step and so never calls itself.
		if(objectName.endsWith("Service") && !objectName.equals("Service")){
			CommonResponseElement rspElem = null;
			BaseAdapter ns = DSMetaOper.getAdapter("ServiceAdapter");
            rspElem = ns.insert(conn,data,transId, true);
            if(rspElem.getStatus().getStatus() != OperationStatus.SUCCESS){
            	throw new ZMSException(rspElem.getStatus());
            }
		}
	}

	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {

		if(objectName.endsWith("Service") && !objectName.equals("Service")){
			CommonResponseElement rspElem = null;
			BaseAdapter ns = DSMetaOper.getAdapter("ServiceAdapter");
            // The base update uses the same overwrite flag as the subtype update.
            rspElem = ns.update(conn,data,transId,overwrite, true);
            if(rspElem.getStatus().getStatus() != OperationStatus.SUCCESS){
            	throw new ZMSException(rspElem.getStatus());
            }
		}
	}

}
