package com.dorvovan.zms.ds.DsOper.DsAdapter;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSIpRip2ConfigData;
import com.dorvovan.zms.ds.DsOper.DSMetaOper;

import java.sql.Connection;

/**
 * Adapter for IpRip2Config rows, parented to the routing domain whose rdIndex matches the IP
 * logical interface.
 */
public class CSIpRip2ConfigAdapter extends CSEntityAdapter {

    /**
     * To create an CSIpRip2ConfigAdapter.
     * 
     */
    public CSIpRip2ConfigAdapter() throws Exception {
    	this(ZMSObjectTypes.convertTypeToName("IpRip2Config"));
    }

	/**
	 * @param objectName Name of this object
	 */
	public CSIpRip2ConfigAdapter(String objectName) throws Exception {
		super(objectName);
	}
	

 
	/**
	 * Overrides the base auto generation because the parent handle comes from a routing domain
	 * lookup, while attributes still come from the IP logical interface.
	 */
	public void autoGenerate(Connection conn, BaseData parentObject, long trxId,
		   String templateName, String suffixName, int seqNumber) throws Exception {
		   
		BaseData objData = getObjectToCreate(conn, templateName, suffixName);

		// set object handle for auto generation.
         CSIpLogicalData parentIpLogicalData = (CSIpLogicalData) parentObject;

		// The routing domain is listed under the interface's device and filtered on the
		// interface's rdIndex.
		EntityHandle deviceHandle = parentIpLogicalData.getEntityHandle().getHandle("Device");			
		BaseAdapter rdAdapter = DSMetaOper.getAdapter("IpRoutingDomainAdapter");
		BaseFilter filter = new BaseFilter("IpRoutingDomain");
		filter.setQueryElement("rdIndex", parentIpLogicalData.getRdIndex().getCurrentValueAsString());
		CommonResponse response = rdAdapter.list(conn, filter, deviceHandle);

		// The first result is taken; if no routing domain has that rdIndex this line fails rather
		// than creating an orphan.
		BaseData rdData = response.getCommonResponseElement(0).getData();

		// the routing domain with the same rdIndex becomes the parent
		setAutoGenObjHandle(objData, rdData);
		
        
		CommonResponseElement rspObj = null;
		int last_seq = seqNumber;
		// seqNumber is the number of rows to insert; 0 or less inserts nothing. The same data
		// object is reused for each insert.
		for (int count=1;count <= last_seq;count++) {

			// Set static attributes for auto generation.
			setAutoGenObjAttrs(objData, parentIpLogicalData, count);

			// execute insert
			rspObj = insert(conn, objData, trxId);
			 
			// check execution result
			if (rspObj.getStatus().getStatus() != OperationStatus.SUCCESS) {
				// Any status other than 1 stops generation with the insert's status; rows already
				// inserted in the loop are not removed here.
				throw new ZMSException(rspObj.getStatus());
			}

		}
		               

	}
 
 
    /**
     * Set static attributes of object for auto generation.
     *
     * @param objToCheate A BaseData object to be set attributes.
	 * @param parentObject A parent object of the object to be created.
     * @param genIndex A suffix for attributes with string type.
     */
    protected void setAutoGenObjAttrs(BaseData objToCheate, BaseData parentObject, int genIndex) {
    	
    	CSIpLogicalData parentIpLogicalData =(CSIpLogicalData) parentObject;
    	CSIpRip2ConfigData ipRip2Config = (CSIpRip2ConfigData) objToCheate;

	    // ipAddrDynamic 4 is the case where the interface has no address of its own and the
	    // ifIndex is used instead.
	    int ipAddrDynamic = parentIpLogicalData.getIpAddrDynamic().getCurrentValue();
	    // address taken from the ifIndex
	    if(ipAddrDynamic == 4){
			ipRip2Config.setRdIndex(0);
			// The ifIndex is turned into dotted IPv4 form as the address, and rdIndex is forced to
			// 0 for this case.
			ipRip2Config.setAddress(ZIPAddress.ipv4IntToString(parentIpLogicalData.getIfIndex().getCurrentValue()));
	    }else{
    	    ipRip2Config.setRdIndex(parentIpLogicalData.getRdIndex().getCurrentValue());
    	    ipRip2Config.setAddress(parentIpLogicalData.getAddr().getCurrentValue());
	    }
	    
    	// The interface instance key links the RIP2 row back to the IP logical interface.
    	ipRip2Config.setLogicalKey(parentIpLogicalData.getInstanceKey().getCurrentValue());
	
    }
	
}
