package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * CSSonetOC3PhysicalAdapter extends CSPhysicalAdapter to provide 
 * additional implementation for preInsert and preUpdate actions,
 * which invoke the SonetPhysicalAdapter, for the related objectName hierarchy.
 * 
 * CSSonetOC3PhysicalAdapter also allows the system clock to be updated
 * upon the user changing the ifIndex property of sonet
 * instances.
 */
public class CSSonetOC3PhysicalAdapter extends CSPhysicalAdapter {
 
	public CSSonetOC3PhysicalAdapter() throws Exception {
		this(ZMSObjectTypes.convertTypeToName("SonetOC3_Physical"));
	}

	public CSSonetOC3PhysicalAdapter(String objectName) throws Exception {
		super(objectName);
	}

	protected void postInsert(Connection conn, BaseData data, long transId) 
	throws Exception {
		// The newly inserted physical row is the parent of the single generated clock row.
		BaseAdapter baseAdapter = DSMetaOper.getAdapter("SystemClockAdapter");
		baseAdapter.autoGenerate(conn, data, transId, "SystemClockTemplate",
				"System Clock Default",1);
	}
	
	protected void preInsertTrigger(Connection conn, BaseData data, long transId) throws Exception {
			BaseAdapter sonetPhysicalAdapter = DSMetaOper.getAdapter("SonetPhysicalAdapter");
			CommonResponseElement rspElem = sonetPhysicalAdapter.insert(conn, data, transId,true);
	        if(rspElem.getStatus().getStatus() != OperationStatus.SUCCESS){
	        	throw new ZMSException(rspElem.getStatus());
	        }
	}
	
	protected void preUpdateTrigger(Connection conn, BaseData data, long transId, short overwrite) throws Exception {
		BaseAdapter sonetPhysicalAdapter = DSMetaOper.getAdapter("SonetPhysicalAdapter");
		// The base row is written before the ifIndex check, so a failure here throws and skips the
		// clock update.
		CommonResponseElement rspElem = sonetPhysicalAdapter.update(conn, data, transId,overwrite,true);
        if(rspElem.getStatus().getStatus() != OperationStatus.SUCCESS){
        	throw new ZMSException(rspElem.getStatus());
        }        
		
        CSPhysicalData phyData = (CSPhysicalData)data;
        ZInteger ifIndex = phyData.getIfIndex();
        
        // A null ifIndex, or one that has not changed, leaves the clock as it is. For example, an
        // update that touches only other attributes skips this call.
        if (ifIndex != null && ifIndex.hasChanged()) {
        	updateSystemClock(conn, 
				 			  ifIndex.getCurrentValue(), 
				 			  phyData.getInstanceKey().getCurrentValue());
        }
	}
}
