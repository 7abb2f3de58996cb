package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.utils.IpUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;

/**
 * Adapter for Ip_Logical interfaces: answers a named custom query, auto generates DHCP client and
 * RIP2 children, and keeps RIP2 rows in step when the address changes.
 */
public class CSIpLogicalAdapter extends CSLogicalAdapter {

    /**
     * To create an CSIpLogicalAdapter.
     * 
     */
    public CSIpLogicalAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("Ip_Logical"));
    }

	/**
	 * @param objectName Name of this object (e.g. "Ip_Logical")
	 */
	public CSIpLogicalAdapter(String objectName) throws Exception {
		super(objectName);
	}
	
	
    // execute customer query.
    protected CommonResponse executeQuery(Connection conn, CustomQueryFilter filter, BaseHandle queryHandle)
    throws SQLException {
    	CommonResponse rspObj = null;
    	String queryString = null;
    	
    	// Only the query named "IpLogicalOnAal5Vcl" is known; any other name gets a
    	// DS_UNKNOWN_QUERY_ERROR response instead of an exception.
    	if ( filter.getQueryName().equals("IpLogicalOnAal5Vcl") ) {
    		queryString = queryIpLogicalOnAal5Vcl(filter, queryHandle);
    		
    		// execute the query
    		rspObj = executeQuery(conn, queryString);
    	} else {
    		ZMSException zmsEx = new ZMSException("DS_UNKNOWN_QUERY_ERROR");
    		rspObj = createErrorResponse(zmsEx);
        }
    	
    	return rspObj;    	
    }
    
    
	/**
     * Does processing after the record has been inserted to the database and
     * before exiting the Insert object.<p>
     * 
     * Any child object of this object can be auto generated.
     * 
     * @param conn SQL Database connection.
     * @param md From the subclass to pass to any children auto-gen.
     * @param trxId Transaction ID
     * @exception Exception The Exception class is the base class for all
     *  exceptions
     * @see java.lang.Exception
     */
	protected void postInsert(Connection conn, BaseData md, long trxId)
		throws Exception
	{
		// Device type decides which children get auto generated, so the device handle is looked up
		// first.
		EntityHandle deviceHandle = ((EntityHandle)(md.getHandle())).getHandle("Device");		
		BaseAdapter baseAapter;
		
		// For logical interfaces on zEdge or ZRG devices, or near-end interfaces,
		// IpDhcpClientIf object is auto generated with default values.
		if (TypeUtils.isZEdge(deviceHandle)||TypeUtils.isZRG(deviceHandle) ||
		   IpUtils.isNearEnd((CSIpLogicalData)md)	) {
			baseAapter = DSMetaOper.getAdapter("IpDhcpClientIfAdapter");
			baseAapter.autoGenerate(conn, md, trxId, "IpDhcpClientIfTemplate", "Ip Dhcp Client If Default", 1);
		} 
		
		// Near-end interfaces get both a DHCP client entry from the block above and a RIP2 config
		// entry.
		if (IpUtils.isNearEnd((CSIpLogicalData)md) ) {
			baseAapter = DSMetaOper.getAdapter("IpRip2ConfigAdapter");
			baseAapter.autoGenerate(conn, md, trxId, "IpRip2ConfigTemplate", "Ip Rip2 Config Default", 1);
		}

	}
	    

    /**
     * Does processing before the record is updated in the database.
     * @param conn SQL Database connection.
     * @param md From the subclass to pass to any children auto-gen.
     * @param trxId Transaction ID
     * @param action Overwrite flag passed on to the superclass.
     * @exception Exception The Exception class is the base class for all exceptions
     * @see java.lang.Exception
     */
	protected void preUpdateTrigger(Connection conn, BaseData md, long trxId, short action)
		throws Exception {
			// The superclass trigger runs first so its checks and changes happen before the RIP2
			// rows are touched.
			super.preUpdateTrigger(conn, md, trxId, action);

			updateIpRip2Config(conn, md);			
	}


	/**
	 * Rewrites the address of matching IP_RIP2_CONFIG rows when the interface address changes.
	 */
	protected void updateIpRip2Config(Connection conn, BaseData md)
		throws SQLException
	{
		CSIpLogicalData ipLogical = (CSIpLogicalData) md;
		
		ZIPAddress zIpAddr = ipLogical.getAddr();
		
		// Nothing is done when the address is absent or unchanged, so updates to other fields
		// issue no SQL.
		if ((zIpAddr != null) && zIpAddr.hasChanged()) {
			int rdIndex = ipLogical.getRdIndex().getCurrentValue();
			EntityHandle deviceObject = ipLogical.getEntityHandle().getHandle("Device");
			int deviceId = deviceObject.getHandleId();
			int regionId = deviceObject.getHandle("Region").getHandleId();

			StringBuffer updateString = new StringBuffer(100);
			updateString.append("update IP_RIP2_CONFIG set ADDR = ? ");
			// Rows are matched on the old address plus device, region and rdIndex, so only RIP2
			// rows for this interface in this routing domain move; zero matches is not an error.
			updateString.append("where ADDR = ? ");
			updateString.append("and DEVICE_ID = ? ");
			updateString.append("and REGION_ID = ? ");
			updateString.append("and RD_INDEX = ?");

			PreparedStatement sqlStmt = conn.prepareStatement(updateString.toString());
			sqlStmt.setString(1, String.valueOf(zIpAddr.getCurrentValue()));
			sqlStmt.setString(2, String.valueOf(zIpAddr.getOldValue()));
			sqlStmt.setInt(3, deviceId);
			sqlStmt.setInt(4, regionId);
			sqlStmt.setInt(5, rdIndex);

			sqlStmt.executeUpdate();
			// The statement is closed only after a successful update; if executeUpdate throws,
			// close is skipped.
			sqlStmt.close();			
		}

	}
	
	
	
	
	/*****************************************************************************
	 ******************************CUSTOM QUERY METHODS***************************
	 *****************************************************************************/
	
	
	private String queryIpLogicalOnAal5Vcl(BaseFilter filter, BaseHandle mdHandle) {
		// Collect the logical ids of the given AAL5 VCL handle and its parents
		int aal5LogIds[] = {0, 0, 0, 0, 0};
		EntityHandle eHandle = (EntityHandle) mdHandle;
		// The level gives how many logical ids are set; the loop fills the array from index
		// level-1 down to 0 while walking up the parents. For level 3 it fills slots 2, 1 and 0;
		// slots 3 and 4 stay 0.
		int i = ((LogicalHandle) eHandle).getLevel();
		while( i-- > 0 ) {
			aal5LogIds[i] = eHandle.getHandleId();
			eHandle = eHandle.getParentHandle();
		}
		// The handle's parent is taken as the ATM logical interface and its parent as the device,
		// so the handle must be exactly two levels under a device.
		EntityHandle atmLogicalHandle = ((EntityHandle)mdHandle).getParentHandle();
		EntityHandle deviceHandle     = atmLogicalHandle.getParentHandle();
		int deviceId = deviceHandle.getHandleId();
		int regionId = deviceHandle.getHandle("Region").getHandleId();
		
		
		StringBuffer whereClause = new StringBuffer(250);
		whereClause.append("select ");
		appendSelectClause(whereClause, attrList);
		whereClause.append(" from ").append(viewName).append(" A ");
		
		// append filter, if any.
		whereClause.append(" where ");
		// The filter's conditions are appended directly after "where", so they must end in a way
		// that lets the device condition follow.
		appendWhereClauseFromFilter(whereClause, filter);
	
		whereClause.append(" A.DEVICE_ID = ").append(deviceId);
		whereClause.append(" and A.REGION_ID = ").append(regionId);
		// Matches IP interfaces whose lower ifIndex, VPI and VCI equal the RFC1483 index and
		// VPI/VCI of the given AAL5 VCL end point.
		whereClause.append(" and ( A.LOWER_IF_INDEX, A.VPI, A.VCI ) IN ");
		whereClause.append(" (select distinct B.RFC1483_INDEX, C.VPI, C.VCI ");
		whereClause.append(" from ATM_LOGICAL B, ATM_END_POINT C ");
		whereClause.append(" where B.REGION_ID = C.REGION_ID ");
		whereClause.append(" and B.DEVICE_ID = C.DEVICE_ID ");
		whereClause.append(" and B.LOGICAL_ID_1 = C.LOGICAL_ID_1 ");
		whereClause.append(" and C.REGION_ID = ").append(regionId).append(" ");
		whereClause.append(" and C.DEVICE_ID = ").append(deviceId).append(" ");
		// All five logical ids are compared, so unused levels must match 0 in the table.
		whereClause.append(" and C.LOGICAL_ID_1 = ").append(aal5LogIds[0]).append(" ");
		whereClause.append(" and C.LOGICAL_ID_2 = ").append(aal5LogIds[1]).append(" ");
		whereClause.append(" and C.LOGICAL_ID_3 = ").append(aal5LogIds[2]).append(" ");
		whereClause.append(" and C.LOGICAL_ID_4 = ").append(aal5LogIds[3]).append(" ");
		whereClause.append(" and C.LOGICAL_ID_5 = ").append(aal5LogIds[4]).append(" ");		
		whereClause.append(" and C.TYPE = '").append("Aal5Vcl_AtmEndPoint").append("'");
		whereClause.append(" ) ");			
		
		return whereClause.toString();
	}
	

}
