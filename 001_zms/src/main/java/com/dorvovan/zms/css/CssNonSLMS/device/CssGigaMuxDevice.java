/*
 * Extends the base device with the GigaMux-specific parts of a config sync: its table class, the
 * order in which its tables are processed, and folding several single-entry system tables into one
 * cp entry. After the sync, postConfigSync reads power-supply rows and IMN dynamic-route rows
 * straight from the device over SNMP. For each of the two, it first deletes every stored record of
 * that type under the device handle and then adds one record per table row through CSSStartup.ds,
 * tagged with the update's transaction id. Both walks send repeated GET_NEXT requests, each
 * starting from the instance suffix returned by the previous reply. A failure in any SNMP request
 * or data-service call is turned into an UpdateException.
 */
package com.dorvovan.zms.css.CssNonSLMS.device;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxImnDynamicRouteHandle;
import com.dorvovan.zms.common.handles.gigamux.GigaMuxPowerSupplyHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxImnDynamicRouteData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxPowerSupplyData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.css.CssAction.NonSlmsUpdateInfo;
import com.dorvovan.zms.css.CssNonSLMS.entry.CssBaseEntry;
import com.dorvovan.zms.css.CssNonSLMS.table.CssGigaMuxTable;
import com.dorvovan.zms.css.CssNonSLMS.table.CssTable;
import com.dorvovan.zms.css.CssOper.CSSStartup;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssOper.CssException.UpdateException;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * GigaMux device used during a non-SLMS update; all of its state comes from the inherited update
 * data and tables map.
 */
public class CssGigaMuxDevice extends CssBaseDevice {

	
    /*
	 * Constructor.
	 */
	public CssGigaMuxDevice(NonSlmsUpdateInfo updateData) {
		// The update info passed in is what getUpdateData() returns later, giving the device data,
		// transaction id and error log used below.
		super(updateData);
	}
	
	/**
	 * Returns null rather than throwing when the name is not a supported table, so callers must
	 * check the result before using it.
	 */
	public CssTable createCssTable(String tableName) throws CSSException {
		if(isTableSupported(tableName))
			return new CssGigaMuxTable(this,tableName);
		else
			return null;
	}	

	/**
	 * A new array is built on every call. System-level tables (cp, systemConfig, routing, static
	 * routing) come first, then one table per module type, then the matching per-port tables, with
	 * oetLinkTable placed after oetPortTable.
	 */
	protected String [] getTableUpdateOrder() {
		
		String [] tableOrderHigh = {
				"cp",
				"systemConfig",
				"sysExtAlarmInputTable",
				"routing",
				"imnStaticRoutingTable",
				"ccTable",
				"cpTable",
				"dmmTable",
				"fadmTable",
				"mcmTable",
				"mcmescTable",
				"muxTable",
				"osamTable",
				"rsmTable",
				"tapTable",
				"upsmTable",
				"voadmTable",
				"oscTable",
				"ocm2Table",
				"ocm10gfTable",
				"ocm4gTable",
				"oetTable",
				"uobTable",
				"fc8gTable",
				"dmmPortTable",
				"fadmPortTable",
				"mcmPortTable",
				"mcmescPortTable",
				"muxPortTable",
				"osamPortTable",
				"rsmPortTable",
				"upsmPortTable",
				"voadmPortTable",
				"oscPortTable",
				"ocm2PortTable",
				"ocm10gfPortTable",
				"ocm4gPortTable",
				"oetPortTable",
				"oetLinkTable",
				"fc8gPortTable"
		};
		return tableOrderHigh;

	}	
	/**
	 * Copies every config-sync attribute of the systemConfig, routing and radiusSecMgmt entries
	 * onto the single cp entry, then removes each merged table from tables so it is not processed
	 * again on its own.
	 */
	protected void combineCPEntries() {
		
        // Combine the attributes of these entries
        // into one cp attrList
        CssTable cpTable = (CssTable)tables.get("cp");
        CssTable sysConfigTable = (CssTable)tables.get("systemConfig");
        CssTable routingTable = (CssTable)tables.get("routing");
        CssTable radiusSecMgmtTable = (CssTable)tables.get("radiusSecMgmt");
        
        // Without a cp table there is nothing to merge into, so the other tables are left in
        // place.
        if (cpTable == null)
        	return;
        
        // Only the first entry of cp, and of each source table below, is used; each table is
        // expected to hold exactly one entry.
        CssBaseEntry cpEntry = (CssBaseEntry) cpTable.getEntries().get(0);
        CSGigaMuxSystemData cpData = (CSGigaMuxSystemData) cpEntry.getCsData();

        CSGigaMuxSystemData srcData;
        List configAttrs;               
        
        // The three blocks below are identical apart from the source table. Each adds the source's
        // attribute names to cp's sync list and then copies their values one by one, so a name
        // that cp already holds is overwritten by the later table.
        if (sysConfigTable != null) {
            CssBaseEntry sysConfigEntry = (CssBaseEntry) sysConfigTable.getEntries().get(0);
            srcData = (CSGigaMuxSystemData) sysConfigEntry.getCsData();
            configAttrs = sysConfigEntry.getConfigSyncAttrs();  
            cpEntry.addConfigSyncAttrs(configAttrs);
            
            // Add values for each attribute
            Iterator it = configAttrs.iterator();
            String attrName, attrValue;
            while (it.hasNext()) {
                attrName = (String) it.next();
                attrValue = srcData.getAttrValue(attrName);
                cpData.setAttrValue(attrName, attrValue);
            }
            // Removal happens only after the copy, so the values now live only in the cp entry's
            // data.
            tables.remove("systemConfig");
        }
        
        // Routing is merged after systemConfig, so for an attribute both share, routing's value
        // wins.
        if (routingTable != null) {
            CssBaseEntry routingEntry = (CssBaseEntry) routingTable.getEntries().get(0);
            srcData = (CSGigaMuxSystemData) routingEntry.getCsData();
            configAttrs = routingEntry.getConfigSyncAttrs();  
            cpEntry.addConfigSyncAttrs(configAttrs);
            
            // Add values for each attribute
            Iterator it = configAttrs.iterator();
            String attrName, attrValue;
            while (it.hasNext()) {
                attrName = (String) it.next();
                attrValue = srcData.getAttrValue(attrName);
                cpData.setAttrValue(attrName, attrValue);
            }
            tables.remove("routing");
        }
        
        // radiusSecMgmt is merged last, so its values override both earlier tables for any shared
        // attribute name.
        if (radiusSecMgmtTable != null) {
            CssBaseEntry radiusSecMgmtEntry = (CssBaseEntry) radiusSecMgmtTable.getEntries().get(0);
            srcData = (CSGigaMuxSystemData) radiusSecMgmtEntry.getCsData();
            configAttrs = radiusSecMgmtEntry.getConfigSyncAttrs();  
            cpEntry.addConfigSyncAttrs(configAttrs);            
            
            // Add values for each attribute
            Iterator it = configAttrs.iterator();
            String attrName, attrValue;
            while (it.hasNext()) {
                attrName = (String) it.next();
                attrValue = srcData.getAttrValue(attrName);
                cpData.setAttrValue(attrName, attrValue);
            }
            tables.remove("radiusSecMgmt");
        }
	}

	
    /**
     * Power supplies are handled first; if that step throws an UpdateException, the dynamic-route
     * records are not refreshed.
     */
    public void postConfigSync() throws CSSException {
        // Add power supply status information
        addPowerSupplyRecords();   
        addImnDynamicRouteRecords();
    }

    
    /**
     * Adds power supply status information collected directly
     * from SNMP query of the GigaMux device. 
     * 
     * @throws CSSException
     */
    public void addPowerSupplyRecords() throws CSSException {
        // The device data is cast to the GigaMux type for its handle, IP address and preferred
        // community name.
        CSGigaMuxDeviceData devData = (CSGigaMuxDeviceData) getUpdateData().getDeviceData();

        // One handle and one data object serve every row; each pass changes only the handle id and
        // the four values before sending a new ADD request.
        GigaMuxPowerSupplyHandle psHandle = new GigaMuxPowerSupplyHandle((DeviceHandle) devData.getHandle());
        CSGigaMuxPowerSupplyData psData = new CSGigaMuxPowerSupplyData();
        psData.createAllAttributes();
        
        // First, obtain list of all PS records in the DB
        List prevPSRecords = getExistingRecordsFromDB("GigaMuxPowerSupply");
        
        // If any records exist, delete them all
        if (prevPSRecords != null && prevPSRecords.size() > 0) {
            // Stored power-supply records are deleted before the walk, so the stored set is
            // rebuilt from what the device reports now. When the lookup failed and returned null,
            // nothing is deleted.
            deleteEntriesFromDB(psHandle);
        }      
        
        boolean stillWalking = true;
        
        // Create the NWSDeviceInfo object
        ZIPAddress ipAddr = devData.getDeviceIP();
        // The preferred community name is passed for both string arguments of NWSDeviceInfo.
        ZString pass = devData.getPrefCommName(); 
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);     

        // Walk the OID table to obtain the MIB data
        String nextOid;
        String lastOidName = null;
        // An empty suffix makes the first GET_NEXT start at the beginning of each column. Example:
        // on the first pass the request names are "psPerfID.", "psPerfType." and so on.
        String instanceOid = ""; // The last one we walked to, so we can get the next.
        int index;
        String nextOidName;
        StringBuffer psPerfID_OIDName;
        String psPerfID;
        StringBuffer psPerfType_OIDName;
        String psPerfType;
        StringBuffer psPerfState_OIDName;
        String psPerfState;
        StringBuffer psPerfStatus_OIDName;
        String psPerfStatus;        
        // Record ids count up from 0 in walk order, so the first row read gets handle id 0, the
        // next 1, and so on.
        int psIndex = 0;
        
        while (stillWalking) {
            // A new protocol object is made on each pass, so the request holds only this row's
            // four names.
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            try {
                // Each name is the column name, then the last returned instance suffix, then a
                // dot. Example: with instanceOid ".1" the ID request is "psPerfID.1.".
                psPerfID_OIDName = 
                    new StringBuffer(
                            new StringBuffer("psPerfID")   
                            .append(instanceOid)
                            .append(".").toString());
                psPerfType_OIDName = 
                    new StringBuffer(
                            new StringBuffer("psPerfType")  
                            .append(instanceOid)
                            .append(".").toString());
                psPerfState_OIDName = 
                    new StringBuffer(
                            new StringBuffer("psPerfState")  
                            .append(instanceOid)
                            .append(".").toString());
                psPerfStatus_OIDName = 
                    new StringBuffer(
                            new StringBuffer("psPerfStatus")  
                            .append(instanceOid)
                            .append(".").toString());
                
                snmp.addToDeviceRep(psPerfID_OIDName.toString(), null);
                snmp.addToDeviceRep(psPerfType_OIDName.toString(), null);
                snmp.addToDeviceRep(psPerfState_OIDName.toString(), null);
                snmp.addToDeviceRep(psPerfStatus_OIDName.toString(), null);
                // One GET_NEXT fetches the next row of all four columns at once; only the psPerfID
                // reply is used to decide where the walk goes next.
                snmp.sendToDevice(NWSProtocol.GET_NEXT);
                // Any exception from building, sending or reading the request ends the whole
                // method as an UpdateException.
                nextOid = snmp.extractNextFromDeviceRep(psPerfID_OIDName.toString());
            } 
            catch(Exception e) {
                throw new UpdateException("Failed to retrieve power supply status values from device");
            }
            // Check if there are any more records to be processed
            if (nextOid == null) {
                // A null next OID means the device returned nothing past the last row, so the walk
                // ends without adding a record.
                Debug.trace("ConfigService",
                    3,
                    "Found null OID.");
                stillWalking = false;
                break;
            } else {
                // Make sure psPerfID is next
                index = nextOid.indexOf(".");
                // Splits at the first dot. Example: "psPerfID.2" gives name "psPerfID" and suffix
                // ".2", which the next pass appends to its request names.
                instanceOid = nextOid.substring(index);
                nextOidName = nextOid.substring(0, index);                    
                // The first column name seen is stored, and every later reply is compared with it.
                if (lastOidName != null) {
                    // If GET_NEXT ran into a different column, the table has been read to its end
                    // and the method returns without adding that row.
                    if (!lastOidName.equals(nextOidName)) {
                        stillWalking = false;
                        return;
                    }
                } else {
                    lastOidName = nextOidName;
                }
            }

            // Values are read back using the same names they were requested under.
            psPerfID = snmp.extractFromDeviceRep(psPerfID_OIDName.toString());
            psPerfType = snmp.extractFromDeviceRep(psPerfType_OIDName.toString());
            psPerfState = snmp.extractFromDeviceRep(psPerfState_OIDName.toString());
            psPerfStatus = snmp.extractFromDeviceRep(psPerfStatus_OIDName.toString());            

            // The post-increment hands this row the current count and moves the counter on for the
            // next row.
            psHandle.setHandleId(psIndex++);
            psData.setHandle(psHandle);                   

            CommonResponse rsp = null;
            // A new ADD request is built for each row, so each power supply is stored by its own
            // data-service call.
            CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
            req.setRequestingServiceType("CSS");

            // All four values are parsed as int, so the device must return numeric text for them.
            psData.setPsPerfID(Integer.parseInt(psPerfID));
            psData.setPsPerfType(Integer.parseInt(psPerfType));
            psData.setPsPerfState(Integer.parseInt(psPerfState));
            psData.setPsPerfStatus(Integer.parseInt(psPerfStatus));
                                    
            try
            {
                req.addCommonRequestElement(new CommonRequestElement(psData));

                // The add runs under the update's transaction id, the same one used for the
                // earlier delete.
                rsp = (CommonResponse)CSSStartup.ds.add(req, getUpdateData().getTransactionId());
            }
            catch (RemoteException rExp)
            {
                Debug.katch("ConfigSyncService", rExp);
                throw new UpdateException("Failed to add " + psData.getObjectName());
            }

            // A response that is not OK is logged with its status details and stops the walk, so
            // rows after it are not added.
            if (!CSBLOperUtil.isOk(rsp))
            {
                Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());

                throw new UpdateException("Failed to add " + psData.getObjectName());
            }
        } // end while (stillWalking)
    }

    /**
     * Queries the device via SNMP for the value of the given OID.
     * 
     * @param devData
     * @param oidName
     * @return String value of OID requested, or null on failure
     */
    public static String getOIDValueFromDevice(CSDeviceData devData, String oidName) { 
        // Unlike the walks, this helper makes one plain GET for a single OID and reports failure
        // by returning null instead of throwing.
        Debug.trace("ConfigSyncService",
            2,
            "getOIDValueFromDevice()...begin");

        try {
    	    ZIPAddress addr = devData.getDeviceIP();
    	
            // Get the preferred community name.
            ZString pwd = devData.getPrefCommName();
          
            // The same community name fills both string arguments, matching the walk methods.
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);          

            // Get the value of the OID provided
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            snmp.addToDeviceRep(oidName, null);
            // GET asks for the exact OID given, not the next one, so oidName must name a full
            // instance.
            snmp.sendToDevice(NWSProtocol.GET);

            Debug.trace("ConfigSyncService",
                2,
                "getOIDValueFromDevice()...end");        
            
            // The value is read back using the same OID string it was requested under.
            return snmp.extractFromDeviceRep(oidName);
        } catch (Exception e) {
            Debug.trace("ConfigService",
                    1,
                    "Could not get getOIDValueFromDevice " + e);
        }
        // Reached only after an exception, which is logged at trace level 1.
        return null;
    }     

    /**
     * Follows the same delete-then-walk pattern as addPowerSupplyRecords, over five route columns
     * instead of four, and with defaults for missing values.
     */
    public void addImnDynamicRouteRecords() throws CSSException {
        CSGigaMuxDeviceData devData = (CSGigaMuxDeviceData) getUpdateData().getDeviceData();

        // One handle and one data object are reused for every route row, with the id and fields
        // reset on each pass.
        GigaMuxImnDynamicRouteHandle imnDynHandle = new GigaMuxImnDynamicRouteHandle((DeviceHandle) devData.getHandle());
        CSGigaMuxImnDynamicRouteData imnDynData = new CSGigaMuxImnDynamicRouteData();
        imnDynData.createAllAttributes();
        
        // First, obtain list of all dynamic route records in the DB
        List prevImnDynRecords = getExistingRecordsFromDB("GigaMuxImnDynamicRoute");
        
        // If any records exist, delete them all
        if (prevImnDynRecords != null && prevImnDynRecords.size() > 0) {
            // Existing dynamic-route records are cleared first, so routes gone from the device do
            // not remain stored.
            deleteEntriesFromDB(imnDynHandle);
        }      
        
        boolean stillWalking = true;
        
        // Create the NWSDeviceInfo object
        ZIPAddress ipAddr = devData.getDeviceIP();
        ZString pass = devData.getPrefCommName(); 
        // The preferred community name fills both string arguments, as in the power-supply walk.
        NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);     

        // Walk the OID table to obtain the MIB data
        String nextOid;
        String lastOidName = null;
        String instanceOid = ""; // The last one we walked to, so we can get the next.
        int index;
        String nextOidName;
        StringBuffer imnDynRouteIP_OIDName;
        String imnDynRouteIP;
        StringBuffer imnDynRouteMask_OIDName;
        String imnDynRouteMask;
        StringBuffer imnDynRouteMetric_OIDName;
        String imnDynRouteMetric;
        StringBuffer imnDynRouteNextHop_OIDName;
        String imnDynRouteNextHop;
        StringBuffer imnDynRouteSysName_OIDName;
        String imnDynRouteSysName;        
        int imnDynIndex = 0;
        
        while (stillWalking) {
            // Each pass starts a new protocol object and requests the five columns at the current
            // suffix, so one GET_NEXT returns one whole route row.
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            try {
                imnDynRouteIP_OIDName = 
                    new StringBuffer(
                            new StringBuffer("imnDynamicRouteIpDest")   
                            .append(instanceOid)
                            .append(".").toString());
                imnDynRouteMask_OIDName = 
                    new StringBuffer(
                            new StringBuffer("imnDynamicRouteIpMask")  
                            .append(instanceOid)
                            .append(".").toString());
                imnDynRouteMetric_OIDName = 
                    new StringBuffer(
                            new StringBuffer("imnDynamicRouteMetric")  
                            .append(instanceOid)
                            .append(".").toString());
                imnDynRouteNextHop_OIDName = 
                    new StringBuffer(
                            new StringBuffer("imnDynamicRouteNextHop")  
                            .append(instanceOid)
                            .append(".").toString());
                imnDynRouteSysName_OIDName = 
                    new StringBuffer(
                            new StringBuffer("imnDynamicRouteSysName")  
                            .append(instanceOid)
                            .append(".").toString());
                
                snmp.addToDeviceRep(imnDynRouteIP_OIDName.toString(), null);
                snmp.addToDeviceRep(imnDynRouteMask_OIDName.toString(), null);
                snmp.addToDeviceRep(imnDynRouteMetric_OIDName.toString(), null);
                snmp.addToDeviceRep(imnDynRouteNextHop_OIDName.toString(), null);
                snmp.addToDeviceRep(imnDynRouteSysName_OIDName.toString(), null);
                snmp.sendToDevice(NWSProtocol.GET_NEXT);
                // Only the destination column's reply decides where the next pass starts and when
                // to stop.
                nextOid = snmp.extractNextFromDeviceRep(imnDynRouteIP_OIDName.toString());
            } 
            catch(Exception e) {
                throw new UpdateException("Failed to retrieve imn dynamic route status values from device");
            }
            // Check if there are any more records to be processed
            if (nextOid == null || nextOid.startsWith("imnRouteUpdateTimer")) { // walked past the end of the route table
                // The walk also ends when the next OID begins with imnRouteUpdateTimer, the object
                // the device returns once it passes the last route row.
                Debug.trace("ConfigService",
                    3,
                    "Found null OID.");
                stillWalking = false;
                break;
            } else {
                // Make sure imnDynamicRouteIpDest is next
                index = nextOid.indexOf(".");
                // Example: a reply "imnDynamicRouteIpDest.10.0.0.0" gives suffix ".10.0.0.0",
                // because only the first dot is used for the split.
                instanceOid = nextOid.substring(index);
                nextOidName = nextOid.substring(0, index);                    
                if (lastOidName != null) {
                    // Reaching a different column name means the destination column is done, so
                    // the method returns without storing that row.
                    if (!lastOidName.equals(nextOidName)) {
                        stillWalking = false;
                        return;
                    }
                } else {
                    lastOidName = nextOidName;
                }
            }

            imnDynRouteIP = snmp.extractFromDeviceRep(imnDynRouteIP_OIDName.toString());
            imnDynRouteMask = snmp.extractFromDeviceRep(imnDynRouteMask_OIDName.toString());
            imnDynRouteMetric = snmp.extractFromDeviceRep(imnDynRouteMetric_OIDName.toString());
            imnDynRouteNextHop = snmp.extractFromDeviceRep(imnDynRouteNextHop_OIDName.toString());
            imnDynRouteSysName = snmp.extractFromDeviceRep(imnDynRouteSysName_OIDName.toString());          

            imnDynHandle.setHandleId(imnDynIndex++);
            imnDynData.setHandle(imnDynHandle);                   

            CommonResponse rsp = null;
            CommonRequest req = new CommonRequest(ZMSRequestTypes.ADD, true, CSSStartup.session);
            req.setRequestingServiceType("CSS");

            // Missing values get fixed defaults, so the setters and the parse of the metric never
            // receive null.
            if (imnDynRouteIP == null)
            	imnDynRouteIP = "0.0.0.0";
            if (imnDynRouteMask == null)
            	imnDynRouteMask = "0.0.0.0";
            if (imnDynRouteMetric == null)
            	imnDynRouteMetric = "0";
            if (imnDynRouteNextHop == null)
            	imnDynRouteNextHop = "0.0.0.0";
            if (imnDynRouteSysName == null)
            	imnDynRouteSysName = "";

            imnDynData.setImnDynamicRouteIpDest(imnDynRouteIP);
            imnDynData.setImnDynamicRouteMask(imnDynRouteMask);
            // The metric is the only column parsed as a number; an absent metric has already been
            // set to "0", so it is stored as 0.
            imnDynData.setImnDynamicRouteMetric(Integer.parseInt(imnDynRouteMetric));
            imnDynData.setImnDynamicRouteNextHop(imnDynRouteNextHop);
            imnDynData.setImnDynamicRouteSysName(imnDynRouteSysName);                                   
                                    
            try
            {
                req.addCommonRequestElement(new CommonRequestElement(imnDynData));

                // The add runs under the same transaction id as the delete that cleared the old
                // routes.
                rsp = (CommonResponse)CSSStartup.ds.add(req, getUpdateData().getTransactionId());
            }
            catch (RemoteException rExp)
            {
                Debug.katch("ConfigSyncService", rExp);
                throw new UpdateException("Failed to add " + imnDynData.getObjectName());
            }

            // A response that is not OK is traced and stops the walk with an UpdateException
            // naming the object.
            if (!CSBLOperUtil.isOk(rsp))
            {
                Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());

                throw new UpdateException("Failed to add " + imnDynData.getObjectName());
            }
        } // end while (stillWalking)
    }       
    

    /**
     * Lists the stored records of objectType under this device's handle. It returns their data
     * objects, an empty list when the call fails or finds nothing, or null when an exception is
     * thrown.
     */
    protected List getExistingRecordsFromDB(String objectType) {
        CommonRequest req = new CommonRequest(ZMSRequestTypes.LIST, true, CSSStartup.session);
        req.setRequestingServiceType("CSS");

        try {
            BaseFilter filter = new BaseFilter(objectType);
            CSRootData data = new CSRootData();
            // The filter selects the object type, and the device handle on the root data limits
            // the search to this device.
            data.setHandle(getUpdateData().getDeviceData().getHandle());

            FilterRequestElement reqElem = new FilterRequestElement(data, filter);

            req.addCommonRequestElement(reqElem);

            CommonResponse response = (CommonResponse) CSSStartup.ds.list(req);

            List recordList = null;
            // A response with a non-SUCCESS status is treated like an empty result, not as an
            // error.
            if (response != null && response.getOverallStatus().getStatus() == OperationStatus.SUCCESS &&
                    response.size() > 0) {
                recordList = new ArrayList(response.size());
                CommonResponseElement rspElem;
                Iterator it = response.getKeys();
                Integer key;

                while (it.hasNext()) {
                    key = (Integer) it.next();

                    rspElem = response.getCommonResponseElement(key);

                    // Elements are added in the order of the response's key iterator.
                    recordList.add(rspElem.getData());
                }
            } else {                
                // A zero-capacity list stands for no records, which callers treat the same as null
                // and so skip the delete.
                recordList = new ArrayList(0);
            }

            return recordList;
        } catch (Exception e) {
           // The error is logged against the update, and null tells the caller that the lookup
           // itself failed.
           String msg = "Error retrieving previous records.  All updates will be treated as ADDs.";

           getUpdateData().logError(null, msg, e);

           return null;
        }
    }
    
    /**
     * Deletes all entries for the object type of the given handle
     * 
     * @param handle
     * @throws UpdateException
     */
    private void deleteEntriesFromDB (BaseHandle handle) throws UpdateException {
        // One DELETE request with a type filter removes all matching records in a single call
        // instead of one per record.
        CommonRequest req = new CommonRequest(ZMSRequestTypes.DELETE, true, CSSStartup.session);
        req.setRequestingServiceType("CSS");

        // The object type comes from the handle itself, so one method serves both power-supply and
        // dynamic-route handles.
        String objectType = handle.getTypeAsString();
        BaseFilter filter = new BaseFilter(objectType);
        CSRootData data = new CSRootData();
        // The handle passed in was built from the device handle, which is what limits the delete
        // to this device.
        data.setHandle(handle);

        FilterRequestElement reqElem = new FilterRequestElement(data, filter);

        req.addCommonRequestElement(reqElem);

        try {
            // The delete shares the update's transaction id with the ADD requests that follow it.
            CommonResponse rsp = (CommonResponse) CSSStartup.ds.delete(req, getUpdateData().getTransactionId());

            // A failure is traced with the response's status details before the UpdateException is
            // thrown.
            if (!CSBLOperUtil.isOk(rsp)) {
                Debug.trace("ConfigSyncService", 1, rsp.getOverallStatus().getDetails());

                throw new UpdateException("Failed to delete " + objectType + " records.");
            }
        } catch (RemoteException rExp) {
            Debug.katch("ConfigSyncService", rExp);
            // A remote failure is logged and rethrown as UpdateException, which ends the calling
            // walk before it starts.
            throw new UpdateException("Error while deleting previous " + objectType + " records.");
        }
    }   
    
}
