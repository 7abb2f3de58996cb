package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkStatsCollectionHandle;
import com.dorvovan.zms.common.handles.BulkStatsHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpSlaCosStatsHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBulkStatsCollectionData;
import com.dorvovan.zms.cs.CsData.CSBulkStatsData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSIpSlaCosStatsData;
import com.dorvovan.zms.cs.CsData.CSIpSlaStaticPathData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkStatsAttrMapManager;
import com.dorvovan.zms.cs.CsData.CsContainer.BulkStatsAttrMetaInfo;
import com.dorvovan.zms.cs.CsData.CsContainer.StatsAttrInfo;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Random;
import java.util.Vector;

/*****************************************************************************
 * Functional description, side effects and notes on use: This is a sub class
 * of CSBLOper, and implements what a Bulk Stats request is.
 *
 ***************************************************************************** */
public class CSBulkStatsBL extends CSBLOper {

    /*
     * Constructor
     */
    public CSBulkStatsBL()
    {
	super();
	instanceMap = new Hashtable();
    }

    /*
     * Loads the device which owns the bulk stats entity.
     */
    protected void loadDevice(CSBulkStatsData bulkData) throws ZMSException {

	BulkStatsHandle bulkHandle = (BulkStatsHandle) bulkData.getEntityHandle();
	if (bulkHandle == null)
	    throw new ZMSException("COMMON_INVALID_HANDLE");

	// The bulk stats handle's parent must be the device. deviceData is needed by every list and
	// add call that follows.
	DeviceHandle devHandle = (DeviceHandle) bulkHandle.getParentHandle();
	if (devHandle == null)
	    throw new ZMSException("COMMON_INVALID_HANDLE");
	
	deviceData = (CSDeviceData) getCSEntityFromDs(devHandle);
    }

    /*
     * Collects the stats attributes of every child entity of the requested parent.
     */
    protected void getOper() throws ZMSException
    {
	Debug.trace( "ConfigService", 3, 
		     "CSBulkStatsBL.getOper() begin");

	ZMSException exp=null;
	Hashtable statsTable = new Hashtable();
	Vector attrList = null;

	prepareBulkOper();

	EntityHandle parentHandle = bulkData.getParentHandle();
	String childType = bulkData.getChildType();

	// Both the parent and the child type are needed to find the entities whose statistics are
	// reported.
	if ((parentHandle == null) ||(childType==null)){
	    exp=new ZMSException("CS_INVALID_DATA");
	    throw exp;
	}

	Debug.trace("ConfigService", 3, 
		    "parent handle - >>"
		    + parentHandle +" ----------- "
		    + "childType ->>" + childType );
	
	Vector childList = getChildEntityList(parentHandle, childType);
	Debug.trace("ConfigService", 3, 
		    childList.size()+"------"+ childType );
	
	//collect all the stats attr for each entity (port or cos) 
	for(int i=0;i<childList.size();i++) {
	    CSEntityData entityData = (CSEntityData)childList.elementAt(i);

	    attrList = getStatsAttrList(entityData);
	    // Entities with no supported statistics are left out of the table instead of being stored
	    // with an empty list.
	    if ((attrList != null) && (attrList.size() > 0)){
		Debug.trace( "ConfigService", 3,
			     "getOper() - stats attrs size is " + attrList.size());
		statsTable.put(entityData, attrList);
	    }

	}		   
	
	response.clear();
	bulkData.setStatsTable(statsTable);
	response.addCommonResponseElement(new Integer(0), new CommonResponseElement(bulkData));
 
	Debug.trace( "ConfigService", 3, 
		     "CSBulkStatsBL.getOper() end");
    }


    protected void defaultValidateForModify() throws ZMSException {
    }


    /*
     * Adds and deletes the stats collection entries requested for each entity.
     */
    protected void defaultModifyOper() throws ZMSException {
	Debug.trace( "ConfigService", 3, 
		     "CSBulkStatsBL.defaultModifyOper() begin");

	ZMSException exp=null;
	Hashtable statsTable = null;
	Vector attrList = null;

	prepareBulkOper();

	statsTable = bulkData.getStatsTable();
	if (statsTable == null) {
	    throw new ZMSException("CS_INVALID_DATA");
	}

	Debug.trace(  "ConfigService", 3,
		      "defaultModifyOper()-statstable size="+statsTable.size());

	Enumeration e = statsTable.keys();
	CSEntityData entityData = null;
	Vector toAddStats = null;
	Vector toDeleteStats = null;
	Vector rsp = null;

	while (e.hasMoreElements()) {
	    entityData = (CSEntityData)e.nextElement();
	    
	    //First check: if includeChildren is not null
	    CSBulkStatsCollectionData statsData = checkIncludeChildren(entityData);
	    // An entity stored as a single includeChildren entry is removed first and then every
	    // attribute is re-added (mode 1). Otherwise only the changed attributes are added (mode
	    // 2). The includeChildren entry has to go before the add, or it would stay in place beside
	    // the per-attribute entries.
	    if (statsData!= null) {
		//delete this entry
		deleteStatsEntry(statsData);

		//get the stats for update
		toAddStats = bulkData.getStatsAttrForAdd(entityData,
							 1);		
	    } else {
		toAddStats = bulkData.getStatsAttrForAdd(entityData,
							 2);
	    }
	    
	    if ((toAddStats != null) && (toAddStats.size()> 0)) {
		rsp = handleAdd(entityData, toAddStats);
	    } 

	    // Deletes run after adds for the same entity, so an attribute in both lists ends up
	    // deleted.
	    toDeleteStats = bulkData.getStatsAttrForDelete(entityData);
	    if ((toDeleteStats != null) && (toDeleteStats.size() > 0)) {
		rsp = handleDelete(entityData, toDeleteStats);
	    }
	    	    
	}//end while


	//Prepare response
	this.response.clear();
 	this.response.addCommonResponseElement(new Integer(0), new CommonResponseElement(bulkData));
	// Every add and delete is committed or rolled back on its own. One failure leaves the others
	// applied, and the overall status is set to 3 to mark a partial result.
	if (failure_counter > 0) {
	    this.response.getOverallStatus().setStatus(OperationStatus.PARTIAL_FAILURE);
	}
	Debug.trace( "ConfigService", 3, 
		     "CSBulkStatsBL.defaultModifyOper() end");
    }


    /*
     * Takes a copy of the request's bulk stats data and loads its device.
     */
    protected void prepareBulkOper() throws ZMSException {
	try {
	    // Works on a clone of the request data, so later setters such as setStatsTable do not
	    // change the request element. A missing element or a wrong type turns into COMMON_FAILURE.
	    bulkData = (CSBulkStatsData)request.getCommonRequestElement(0).getData().clone();
	} catch (Exception e) {
	    Debug.trace("ConfigService", 1,
			"BulkStats Casting problems: " + e);
	    Debug.katch("ConfigService", e);
	    ZMSException zms = new ZMSException("COMMON_FAILURE");
	    throw zms;
	}

	if (bulkData == null){
	    throw new ZMSException( "CS_INVALID_DATA");
	}

	//load device which this CSBulkStatsBL belongs to
	loadDevice(bulkData);
    }

    /*
     * Adds one stats collection entry per attribute, committing each on its own.
     */
    protected Vector handleAdd(CSEntityData entityData, Vector bulkStats) throws ZMSException {

	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::handleAdd() - begin");

	EntityHandle handle = entityData.getEntityHandle();
	DeviceHandle devHandle =(DeviceHandle)deviceData.getEntityHandle();

	String objType = handle.getTypeAsString();
	StringBuffer objTypeBuf = new StringBuffer(objType);
	updateObjTypeForNewStats(objTypeBuf, entityData);
			
	BulkStatsAttrMetaInfo statsMetaInfo = BulkStatsAttrMapManager.getDefaultMgr()
	    .getStatsMetaInfo(objTypeBuf.toString());

	int groupId = devHandle.getGroupId().getCurrentValue();

	BulkStatsCollectionHandle statsHandle = null;
	CSBulkStatsCollectionData statsData = null;
	CSBulkStatsCollectionBL statsBL  = null;
	Random randomId = new Random();


	if ((bulkStats != null) && (bulkStats.size() >0)) {
	    Debug.trace("ConfigService", 3, 
			"CSBulkStatsBL::handleAdd() - to add "+bulkStats.size()+" CSBulkStatsCollectionData's......");

	    for (int i=0; i<bulkStats.size(); i++) {

		StatsAttrInfo attrInfo = (StatsAttrInfo)bulkStats.elementAt(i);

		Debug.trace("ConfigService", 3, 
			    "CSBulkStatsBL::handleAdd() - adding...... "+attrInfo.getAttrName());
		// The collection index is 0. The add path is expected to assign the real id, except in
		// offline mode, handled below.
		statsHandle = new BulkStatsCollectionHandle(devHandle, groupId,0);
		statsData = new CSBulkStatsCollectionData(statsHandle);

		statsData.setStatEnabled(attrInfo.getStatsEnabled().getCurrentValue());
		statsData.setCollectionInterval(attrInfo.getStatsInterval().getCurrentValue());		
		
		//set statOid
		statsData.setStatOid(statsMetaInfo.getSnmpAttrByZmsAttr(attrInfo.getAttrName()));

		//set instance
		statsData.setStatInstance(getInstanceKey(entityData, statsMetaInfo));
		
		// In offline mode there is no device to assign a collection id, so a random int is used.
		// It can be negative and is not checked for clashes.
		if (true == this.offline) {
		    statsData.setCollectionId(randomId.nextInt());
		}

		//Add request per stats
		CommonRequest req = request.createCopy();
		req.setReqType(ZMSRequestTypes.ADD);
		req.addCommonRequestElement(new CommonRequestElement(statsData));
		statsBL  = (CSBulkStatsCollectionBL)statsData.createBL();
		initBL(statsBL);
		CommonResponse rsp = null;
		try {
		    rsp = statsBL.add(req);
		    if (!CSBLOperUtil.isOk(rsp)){
			throw new ZMSException(rsp.getOverallStatus());
		    }
                    // Committing after each attribute means that a failure later in the loop
                    // cannot undo entries already added.
                    commitChanges(getTransId());
		    success_counter++;
		    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
							     "COMMON_SUCCESS");
		    attrInfo.setOperStatus(os);
		    // Clears the attribute's pending change flags after a successful add so it is not sent
		    // again.
		    attrInfo.reset();
		} catch (Exception e) {
                    rollbackChanges(getTransId());
		    failure_counter++;
		    // rsp is still null when statsBL.add itself threw, so a general failure status is
		    // used unless the add returned a failed response.
		    OperationStatus tmpos = ((rsp != null) && !CSBLOperUtil.isOk(rsp))
			? rsp.getOverallStatus() : new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
		    attrInfo.setOperStatus(tmpos);
		}
	    }//end of for loop
	}

	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::handleAdd() - end");
	return bulkStats;
    }

    /*
     * Deletes the stats collection entry of each attribute, committing each on its own.
     */
    protected Vector handleDelete(CSEntityData entityData, Vector bulkStats) throws ZMSException {

	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::handleDelete() - begin");

	EntityHandle handle = entityData.getEntityHandle();
	String objType = handle.getTypeAsString();
	StringBuffer objTypeBuf = new StringBuffer(objType);
	updateObjTypeForNewStats(objTypeBuf, entityData);
			
	BulkStatsAttrMetaInfo statsMetaInfo = BulkStatsAttrMapManager.getDefaultMgr()
	    .getStatsMetaInfo(objTypeBuf.toString());

	CSBulkStatsCollectionData statsData = null;
	BaseFilter filter =null;
	CommonResponse rsp=null;

	if ((bulkStats != null) && (bulkStats.size() >0)) {
	    for (int i=0;i<bulkStats.size();i++) {
		Debug.trace("ConfigService", 3,
			    "CSBulkStatsBL::handleDelete() - deleting "+(i+1)+"..");

		StatsAttrInfo attrInfo = (StatsAttrInfo)bulkStats.elementAt(i);

		//get stats for delete(could be stats instances)
		filter = new BaseFilter("BulkStatsCollection");
		filter.setQueryElement("statOid", statsMetaInfo.getSnmpAttrByZmsAttr(attrInfo.getAttrName()));
		filter.setQueryElement("statInstance", getInstanceKey(entityData, statsMetaInfo));

		try {
		    rsp = null;
		    rsp = listChildren(deviceData, filter);
		    if (!CSBLOperUtil.isOk(rsp)){
			throw new ZMSException(rsp.getOverallStatus());
		    }

		    // If no stored entry matches the oid and instance, the attribute is skipped. No
		    // counter changes and its oper status stays as it was.
		    if (rsp.size() > 0){
			statsData = (CSBulkStatsCollectionData)rsp.getCommonResponseElement(0).getData();
		    
		    	rsp = deleteStatsEntry(statsData);	
			if (!CSBLOperUtil.isOk(rsp)){
			    throw new ZMSException(rsp.getOverallStatus());
			}
                        commitChanges(getTransId());
			success_counter++;
			OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,
								 "COMMON_SUCCESS");
			attrInfo.setOperStatus(os);
		    }
		} catch (Exception e) {
                    rollbackChanges(getTransId());
		    failure_counter++;
		    // rsp holds the last response received for this attribute, or null. Its status is
		    // used only when it reports a failure; otherwise a general failure status is set.
		    OperationStatus tmpos = ((rsp != null) && !CSBLOperUtil.isOk(rsp))
			? rsp.getOverallStatus() : new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
		    attrInfo.setOperStatus(tmpos);
		}	
	    }//delete for loop
	}

	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::handleDelete() - end");

	return bulkStats;
    }

    /*
     * Returns the entity's includeChildren stats entry, or null if there is none.
     */
    protected CSBulkStatsCollectionData checkIncludeChildren(CSEntityData entityData)
	throws ZMSException {

	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::checkIncludeChildren() - begin");

	EntityHandle handle = entityData.getEntityHandle();
	String objType = handle.getTypeAsString();
	StringBuffer objTypeBuf = new StringBuffer(objType);
	updateObjTypeForNewStats(objTypeBuf, entityData);
			
	BulkStatsAttrMetaInfo statsMetaInfo = BulkStatsAttrMapManager.getDefaultMgr()
	    .getStatsMetaInfo(objTypeBuf.toString());

	CSBulkStatsCollectionData statsData = null;
	BaseFilter filter =null;
	CommonResponse rsp=null;

	//check if the includeChildren is turned on for this stats
	ArrayList objOids = statsMetaInfo.getObjectOids();
	
	filter = new BaseFilter("BulkStatsCollection");
	filter.setQueryElement("statInstance", getInstanceKey(entityData, statsMetaInfo));
	filter.setQueryElement("includeChildren", Integer.toString(1));
	
	try {
	    rsp = listChildren(deviceData, filter);
	    if (!CSBLOperUtil.isOk(rsp)){
		throw new ZMSException(rsp.getOverallStatus());
	    }
	    
	    if (rsp.size() > 0){
		statsData = (CSBulkStatsCollectionData)rsp.getCommonResponseElement(0).getData();
	       
		//make sure statsOid has includeChildren on and is in the list of supported oids
		String statsOid = statsData.getStatOid().getCurrentValue();
		// An includeChildren entry only counts when its oid is one of the object-level oids for
		// this type. Any other match is treated as no entry.
		if (!objOids.contains(statsOid)) {
		    statsData = null;
		}	       
	    }
	} catch(Exception e) {
	    Debug.trace("ConfigService", 1, 
			"ERRORS -->>" + e);
	}


	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::checkIncludeChildren() - end");

	return statsData;      
    }

    /*
     * Sends a delete request for the given stats collection entry.
     */
    protected CommonResponse deleteStatsEntry(CSBulkStatsCollectionData statsData)
	throws ZMSException {

	CSBulkStatsCollectionBL statsBL =null;

	CommonRequest req = request.createCopy();
	req.setReqType(ZMSRequestTypes.DELETE);
	req.addCommonRequestElement(new CommonRequestElement(statsData));
	statsBL  = (CSBulkStatsCollectionBL)statsData.createBL();
	initBL(statsBL);

	return statsBL.delete(req);	
    }
    /*
     * Builds the list of StatsAttrInfo of an entity from the stats stored in DB.
     */
    protected Vector getStatsAttrList(CSEntityData entityData) throws ZMSException {
	ZMSException exp=null;
	Vector attrList = new Vector();

	EntityHandle handle = entityData.getEntityHandle();
	String objType = handle.getTypeAsString();
	StringBuffer objTypeBuf = new StringBuffer(objType);
	updateObjTypeForNewStats(objTypeBuf, entityData);
	Debug.trace( "ConfigService", 3, 
		     "CSBulkStatsBL::getStatsAttrList for ->>" + objTypeBuf.toString());
	
	BulkStatsAttrMetaInfo statsMetaInfo = BulkStatsAttrMapManager.getDefaultMgr()
	    .getStatsMetaInfo(objTypeBuf.toString());

	if (statsMetaInfo == null) {
	    Debug.trace( "ConfigService", 3, 
			 "getStatsAttrList()- NO Stats Supported for "+ objTypeBuf.toString());
	    return attrList;
	}


	//get all the StatsAttrInfo defined for the object
	Vector allAttrList = statsMetaInfo.getAllZmsAttrInfo();

	String instanceKey = getInstanceKey(entityData, statsMetaInfo);

	CommonResponseElement rspElement = null;
	StatsAttrInfo attrInfo = null;

	//list CSStatsCollectionData for an entity(port or service)
	Debug.trace("ConfigService", 3, 
		    "CSBulkStatsBL::getStatsAttrList() - list CSStatsCollectionData from DB for the instanceKey match.");
	BaseFilter filter = new BaseFilter("BulkStatsCollection");
	filter.setQueryElement("statInstance", instanceKey);
	
	CommonResponse listRsp = listChildren(deviceData, filter);
	
	if (!CSBLOperUtil.isOk(listRsp)){
	    Debug.trace( "ConfigService", 1, 
			 "Error retrieving data from DB: " + listRsp.getOverallStatus());
	    exp = new ZMSException(listRsp.getOverallStatus());
	    throw exp;			
	}
	Iterator iter = listRsp.getKeys();       
	Integer key = null;
	while(iter.hasNext()){
	    key =(Integer)iter.next();
	    rspElement = (CommonResponseElement)listRsp.getResponseElement(key);
	    CSBulkStatsCollectionData statsData = (CSBulkStatsCollectionData)rspElement.getData();
	    String snmpAttr = null;
	    StatsAttrInfo statsInfo = null;

	    //
	    //Check if the stats is include_children. If it is, every attr
	    //takes the values of this entry.
	    //
	    Debug.trace("ConfigService", 3, 
			"CSBulkStatsBL::getStatsAttrList() - check for includeChildren flag.");
	    // An includeChildren entry stands for every attribute of the object, with statistics
	    // enabled and at the entry's interval. The remaining entries are ignored and the fallback
	    // list below is emptied.
	    if (statsData.getIncludeChildren().getCurrentValue() == 1) {
		//set every attr in allAttrList as the values from CSBulkStatsCollectionData
		for (int i=0; i<allAttrList.size(); i++) {
		    //set attr info		
		    statsInfo = (StatsAttrInfo)allAttrList.elementAt(i);
		    attrInfo = (StatsAttrInfo)statsInfo.clone();
		    attrInfo.setStatsEnabled(1);
		    attrInfo.setStatsInterval(statsData.getCollectionInterval().getCurrentValue());		    		    
		    attrList.add(attrInfo);			
		}

		//empty allAttrList and break out while
		allAttrList.clear();
		break;
	    }

	    //
	    // below is for non includeChildren
	    //

	    //get the stats zms attribute
	    snmpAttr = statsData.getStatOid().getCurrentValue();
	    // Assumes every stored oid maps to a known attribute. An unknown oid gives null, and
	    // clone() then throws.
	    statsInfo = statsMetaInfo.getZmsAttrInfoBySnmpAttr(snmpAttr);
       
	    //set attr info
	    attrInfo = (StatsAttrInfo)statsInfo.clone();
	    attrInfo.setStatsEnabled(statsData.getStatEnabled().getCurrentValue());
	    attrInfo.setStatsInterval(statsData.getCollectionInterval().getCurrentValue());
	    attrList.add(attrInfo);

	    // Attributes that have a stored entry are removed here, so only attributes without an
	    // entry get default copies below.
	    allAttrList.removeElement(statsInfo);
	    
	}//end while


	/*
	 * For those StatsAttrInfo not set in stats DB table, add a copy of the
	 * attrInfo to attrList.
	 */
	if (allAttrList.size() > 0) {
	    Debug.trace("ConfigService", 3, 
			"CSBulkStatsBL::getStatsAttrList() adds " + allAttrList.size() + " stats.");

	    StatsAttrInfo statsInfo = null;
	    for (int i=0; i<allAttrList.size(); i++) {
		statsInfo = (StatsAttrInfo)allAttrList.elementAt(i);

		//set attr info		
		attrInfo = (StatsAttrInfo)statsInfo.clone();
		
		attrList.add(attrInfo);	
	    }
	    return attrList;	
	} 	
	
	return attrList;  
    }

    /*
     * Get the instance key for a query for EntityData from DB
     */
    protected String getInstanceKey(CSEntityData entityData, 
				    BulkStatsAttrMetaInfo statsMetaInfo) {

	StringBuffer instKey = new StringBuffer();
	Hashtable ht = null;
	
	ArrayList instAttr = statsMetaInfo.getInstAttr();

	Debug.trace("ConfigService", 3, 
		    "instance Attr for "+entityData.getEntityHandle().toString()+
		    " is " + instAttr.toString());

	ht = entityData.makeAttrList();
	
	String attrName = null;
	ZAnyType zType = null;
	for (int i=0; i<instAttr.size(); i++) {
	    attrName = (String)instAttr.get(i);
	    
	    if (ht.containsKey(attrName)) {	
		zType =(ZAnyType)ht.get(attrName);
		
		instKey.append(zType.getCurrentValueAsString()).append(".");
	    }

	    // zType keeps its value from the last matched attribute. When the first attribute is
	    // missing from the attribute list, zType is still null here and the trace call throws.
	    Debug.trace("ConfigService", 3, 
			"attrName -> "+attrName+", attrValue ->"+
			zType.getCurrentValueAsString());
	    
	}

	//remove the last '.'
	int len = instKey.length();
	// Strips the trailing separator from a key built as value-dot per attribute, so values 1, 3
	// and 0 give "1.3.0". If no attribute in getInstAttr() is found in the entity's attribute
	// list, the buffer is empty and deleteCharAt(-1) throws.
	instKey.deleteCharAt(len-1);

	Debug.trace("ConfigService", 3, 
		    "instanceKey ->" + instKey.toString());

	// The key is also remembered per entity in instanceMap, and a later call for the same entity
	// overwrites it.
	instanceMap.put(entityData, instKey.toString());
	return instKey.toString();
    }
    /*
     * Add requests are not allowed for bulk stats.
     */
    protected void validateAddRequest() throws ZMSException {

	// Bulk stats can only be read or modified, never added. The status is put on the response
	// before the exception is thrown.
	OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_ADD_DISALLOWED");
	response.setOverallStatus(os);
	throw new ZMSException(os);
    }

    /*
     * Delete requests are not allowed for bulk stats.
     */
    protected void validateDeleteRequest() throws ZMSException {

	OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_DELETE_DISALLOWED");
	response.setOverallStatus(os);
	throw new ZMSException(os);
    }


    protected Vector getChildEntityList(EntityHandle parentHandle, String childType)
	throws ZMSException 
    {
	Vector childList = new Vector();


	CSEntityData parentData = getCSEntityFromDs(parentHandle);
	
	
	// The child type decides how children are found. Any type not listed here is looked up under
	// each ATM logical entity of the parent.
	if (childType.equals("Physical")) {
	    //get X-Physical data

	    childList = getPhysicalList(parentData, "Physical");
	} else if (childType.equals("ATM_Logical")) {

	    childList = getAtmLogicalList(parentData);
	} else if (childType.equals("IpSlaStaticPath")) {
	    childList = getIpSlaCosStatsList(parentData, childType);
	} else {
	    //get X-Logical data
	    childList = getLogicalList(parentData, childType);
	    
	}

	return childList;
    }


    /*
     * Lists the physical entities of the given type under the parent.
     */
    protected Vector getPhysicalList(CSEntityData parentData, String childType)
	throws ZMSException 
    {
	Vector childList = new Vector();

	BaseFilter filter = new BaseFilter(childType);
	// Filters on lineGroupId with an operator code other than plain equality against "0". The
	// exact comparison meaning depends on BaseFilter.
	filter.setQueryElement("lineGroupId", "0","\u0011");

	CommonResponse listRsp = listChildren(parentData, filter);

	ZMSException exp=null;
	if(!CSBLOperUtil.isOk(listRsp)){
	    Debug.trace("ConfigService", 1,
			"Error retrieving data from DB: "+listRsp.getOverallStatus());
	    exp=new ZMSException(listRsp.getOverallStatus());
	    throw exp;
	}

	Iterator iter = listRsp.getKeys();       
	Integer key =null;
	CommonResponseElement rspElement=null;
	while(iter.hasNext()){
	    key =(Integer)iter.next();
	    rspElement = (CommonResponseElement)listRsp.getResponseElement(key);
	    CSPhysicalData phyData = (CSPhysicalData)rspElement.getData();
	    childList.add(phyData);
	}
	return childList;
    }

    /*
     * Lists the ATM logical entities of the parent's physical entities.
     */
    protected Vector getAtmLogicalList(CSEntityData parentData) throws ZMSException 
    {
	Vector logList = new Vector();

	//get parent handle
	String objType = parentData.getEntityHandle().getTypeAsString();
	objType = objType.toLowerCase();

	String phyType = null;

	Vector phyList = null;
	// The physical type is picked from substrings of the parent's type name, checked in order.
	// "ima" is tested before "adsl", and anything else falls back to "Physical".
	if (objType.indexOf("ima") > -1) {
	    phyType = "Ima_PhysicalGroup";	   
	}
	else if (objType.indexOf("adsl") > -1) {
	    phyType = "Adsl_Physical";
	}
	else {
	    phyType = "Physical";
	}
                
	//check for Physical entity
	phyList = getPhysicalList(parentData, phyType);

	for(int i=0;i<phyList.size();i++) {
	    CSPhysicalData phyData = (CSPhysicalData)phyList.elementAt(i);

	    CSATMLogicalData tmpAtm = getAtmLogicalByLgId(phyData.getLineGroupId().getCurrentValue());
	    if (tmpAtm != null)
		logList.add(tmpAtm);	    
	}
	return logList;
    }

    /*
     * Lists the children of the given type under each ATM logical entity.
     */
    protected Vector getLogicalList(CSEntityData parentData, String childType) throws ZMSException {
	
	Vector childList = new Vector();
	CSEntityData entityData = null;

	//first get the ATMLogicalList first
	Vector logList = getAtmLogicalList(parentData);

	BaseFilter filter = new BaseFilter(childType);
	CommonResponse listRsp = null;
	ZMSException exp =null;


	for(int i=0;i<logList.size();i++) {
	    CSATMLogicalData logData = (CSATMLogicalData)logList.elementAt(i);

	    listRsp = listChildren(logData, filter);
	    if (!CSBLOperUtil.isOk(listRsp)){
		Debug.trace( "ConfigService", 1, 
			     "Error retrieving data from DB: " + listRsp.getOverallStatus());
		exp = new ZMSException(listRsp.getOverallStatus());
		throw exp;			
	    }
	    if (listRsp.size() > 0){
		Iterator iter = listRsp.getKeys();       
		Integer key = null;
		CommonResponseElement rspElement = null;
		while(iter.hasNext()){
		    key = (Integer) iter.next();
		    rspElement = (CommonResponseElement)listRsp.getResponseElement(key);
		    entityData = (CSEntityData) rspElement.getData();
		    childList.add(entityData);
		}
	    }
	}

	return childList;
    }

    /*
     * Returns the ATM logical entity of a line group, or null if none is listed.
     */
    protected CSATMLogicalData getAtmLogicalByLgId(int lgId) throws ZMSException {

	Debug.trace("ConfigService", 3,
		    "CSBulkStatsBL.getAtmLogicalByLgId() lgId: "+lgId);

	CSATMLogicalData atm = null;
	CommonResponse resp = null;
	Iterator iter = null;

	//Create the filter
	BaseFilter filter = new BaseFilter("ATM_Logical");
	filter.setQueryElement("lineGroupId",Integer.toString(lgId));
	
	resp = listChildren(deviceData, filter);

	// An empty response means the line group has no ATM logical entity. That is not an error, and
	// null is returned.
	if ((resp != null) && (resp.size() == 0))
	    return atm;

	if (!CSBLOperUtil.isOk(resp))
	    genMissingATMError(lgId);

	iter = resp.getKeys();
	if (iter.hasNext()) {
	    Integer next = (Integer)iter.next();
	    CommonResponseElement respElem =
		resp.getCommonResponseElement(next);
	    
	    atm = (CSATMLogicalData)respElem.getData();
	    if (atm == null)
		genMissingATMError(lgId);
	}
	else {
	    genMissingATMError(lgId);
	}

	return atm;	    

    }

    /**
     * Always throws. It is used wherever an expected ATM logical entity could not be listed.
     */
    public void genMissingATMError(int lgid) throws ZMSException {
	Debug.trace("ConfigService", 1,
		    "Could not locate ATMLogical from lgid: " + lgid);
	throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }


    /*
     * Builds the IpSlaCosStats entries of every IpSla static path under the parent.
     */
    protected Vector getIpSlaCosStatsList(CSEntityData parentData, String childType)
	throws ZMSException 
    {
	Vector childList = new Vector();

	BaseFilter filter = new BaseFilter(childType);
       
	CommonResponse listRsp = listChildren(parentData, filter);
	ZMSException exp=null;
	if (!CSBLOperUtil.isOk(listRsp)){
	    Debug.trace("ConfigService", 1,
			"Error retrieving data from DB: "+listRsp.getOverallStatus());
	    exp = new ZMSException(listRsp.getOverallStatus());
	    throw exp;
	}

	Iterator iter = listRsp.getKeys();       
	Integer key =null;
	CommonResponseElement rspElement=null;
	while(iter.hasNext()){
	    key =(Integer)iter.next();
	    rspElement = (CommonResponseElement)listRsp.getResponseElement(key);
	    CSIpSlaStaticPathData statsData = (CSIpSlaStaticPathData)rspElement.getData();

	    //create IpSlaCosStats entries with all possible Cos        
	    //where actionIndexs start from 1 and end in 8
	    for (int i=1; i<9; i++) {
		CSIpSlaCosStatsData cosStatsData = new CSIpSlaCosStatsData(statsData);
		((IpSlaCosStatsHandle)cosStatsData.getHandle()).setActionIndex(i);
		cosStatsData.setActionIndex(i);
		childList.add(cosStatsData);
	    }

	}
	return childList;
    }

    private void updateObjTypeForNewStats(StringBuffer objType, CSEntityData entityData)
	throws ZMSException
    {
	DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
	String devType = devHandle.getTypeAsString();
	    
	// Goes in and updates the objType for the various differences on ADSL Cards
	// Currently, the only one is for MALC cards only and versions >= 1.9
	if ((objType.toString().equals("Adsl_Physical")) && (TypeUtils.isMALC(devType))) {

	    try {
		// If any of these fails, just return the 'objType' that was passed in!
		String cardVersion = getCardVersion(entityData).getCurrentValueAsString();
		String numVersion = CSBLOperUtil.getNumericCardVersion(cardVersion);

		if (CSBLOperUtil.cardVersionGE(numVersion, "1.9")) {
		    objType.append("_1_9");
		}

		Debug.trace("ConfigService", 1,
			    "Card Version of ADSL: " + numVersion);

	    } catch (Exception e) {
		Debug.trace("ConfigService", 1,
			    "Could not get card version");
	    }	   
	}
    }


    /*****************
     * data members
     ******************/
    protected CSBulkStatsData bulkData=null;
    protected CSDeviceData deviceData=null;
    private Hashtable instanceMap = null;
    private int success_counter = 0;
    private int failure_counter = 0;

        
}
