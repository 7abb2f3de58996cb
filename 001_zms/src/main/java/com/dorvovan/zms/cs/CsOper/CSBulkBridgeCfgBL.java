package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EMStartup;
import com.dorvovan.zms.common.events.EventConstants;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.handles.BridgeCfgGroupHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSBridgeCfgGroupData;
import com.dorvovan.zms.cs.CsData.CSBulkBridgeCfgData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;

import java.util.Vector;

/**
 * Class CSBulkBridgeCfgBL
 * This class provides the implementation of bulk provisioning for bridge configuration.
 */
public class CSBulkBridgeCfgBL extends  CSBLOper
{
    public static final String CLASSNAME="CSBulkBridgeCfgBL";

    /**
     * default implementation to perform an add operation.
     * @throws ZMSException    upon failure.
     */
    protected void defaultAddOper() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultAddOper() begin");
        
        try {
            try
            {
                performBulkProvisioning();
            }
            catch(ZMSException zms)
            {
                throw(zms);
            }
            catch(Exception e)
            {
                // Exceptions other than ZMSException are traced and the add fails with an operation
                // error, so the caller rolls the changes back.
                Debug.trace("ConfigService", 1, "CSBulkBridgeCfgBL.defaultAddOper() exception=" + e);
                throw(new ZMSException("CS_OPER_ERROR"));
            }
           

        }
        finally
        {
        }
        
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultAddOper() end");
    }

    /**
     * default implementaion to validate an object for an add operation. (no op)
     * @throws ZMSException    upon failure.
     */
    protected void defaultValidateForAdd() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultValidateForAdd() begin");

        
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultValidateForAdd() end");
    }

    /**
     * default implementation to validate a bulkBridgeCfg object for modify operation. (no op)
     * @throws ZMSException upon failure.
     */
    protected void defaultValidateForModify() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultValidateForModify() begin");

        
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultValidateForModify() end");
    }

    /**
     * default implementation to perform post-modify operation. (no op)
     * @throws ZMSException    upon failure.
     */
    protected void defaultPostModifyOper() throws ZMSException
    {
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultPostModifyOper() begin");
        
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultPostModifyOper() end");
    }


    /**
     * default implementation for the modify operation.
     * @throws ZMSException    upon failure.
     */
    protected void defaultModifyOper() throws ZMSException
    {       
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultModifyOper() begin");
        // The publisher is created before the work starts and closed in finally, so it is released
        // even when modifying fails.
        bridgeCfgPublisher = EMStartup.csEventManager.createPublisher(EventConstants.CSNotifyTopics.DEVICE, EMStartup.csFilter);
           
        try
        {
            performModifying();
        }
        catch(ZMSException zms)
        {
            throw(zms);
        }
        catch(Exception e)
        {
            // As with add, exceptions other than ZMSException are traced and the modify fails
            // with an operation error, so the caller rolls the changes back.
            Debug.trace("ConfigService", 1, "CSBulkBridgeCfgBL.defaultModifyOper() exception=" + e);
            e.printStackTrace();
            throw(new ZMSException("CS_OPER_ERROR"));
        }
        finally
        {
            bridgeCfgPublisher.close();
        }
        
        Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.defaultModifyOper() end");
    }

    protected void performBulkProvisioning() throws Exception
{
    Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.performBulkProvisioning() begin");

    
    // ------------------------------------------
    // 1.        Extract the relevant data from our request structure.
    // ------------------------------------------       
    
    CSBulkBridgeCfgData bulkData = (CSBulkBridgeCfgData) request.getCommonRequestElement(0).getData();

    // Retrieve the device parent handle
    // Use the DeviceHandle to obtain the DeviceData object. We'll go to the DS for it.
    DeviceHandle deviceHandle = (DeviceHandle)bulkData.getEntityHandle().getParentHandle();
    CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(deviceHandle);

    // Get the group, cfg type and value
    int groupId = bulkData.getHandle().getGroup();
    BridgeCfgGroupHandle grpHd = null;
    
    CSBridgeCfgGroupData grp= bulkData.getCfgGroup();
    CSBridgeCfgData cfg= bulkData.getCfg();
    
    
    int cfgType= cfg.getCfgType().getCurrentValue();
    String cfgValue=cfg.getCfgValue().getCurrentValue();
    
    int grpIndex = 0;
    int memberIndex = 0;
    // If it's a new group add the group
    if(bulkData.getNewGroup()) {
        
        // Set the group handle
        grp.getEntityHandle().setParentHandle(deviceHandle);
        grp.getHandle().setGroupId(groupId);

        // Create the BridgeCfgGroupBL class to add the group
        CSBLOper bridgeCfgGroupBL = CSEntityDataUtil.createBL(grp);
        initBL(bridgeCfgGroupBL);
        
        // Initialize the request for the bridge config group add
        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(grp));        

        CommonResponse grpResp = null;
                    
        // Add the bridge config group
        grpResp = bridgeCfgGroupBL.add(req);
                    
        // Create the BridgeCfgGroupData to get the group index and name
        CSBridgeCfgGroupData grpData = (CSBridgeCfgGroupData)grpResp.getCommonResponseElement(0).getData();
        response.addCommonResponseElement(new CommonResponseElement(grpData));
        
        grpIndex = grpData.getGroupIndex().getCurrentValue();
        // The next member index comes from the device, not the database, so it must be fetched
        // after the group exists on the device.
        memberIndex = getBridgeConfigGroupMemberNextIndex(bridgeCfgGroupBL, grpData);
        Debug.trace("ConfigService", 3, 
                "CSBulkBridgeCfgBL.performBulkProvisioning() add new group grpIndex="+grpIndex+" memberIndex="+memberIndex);
        
        grpHd = (BridgeCfgGroupHandle)grpData.getHandle();
        
    } else {// If it's a old group, use the old group
        Debug.trace("ConfigService", 3, 
                "CSBulkBridgeCfgBL.performBulkProvisioning()  adding members to existing group.");
        Debug.trace("ConfigService", 3, 
                "CSBulkBridgeCfgBL.performBulkProvisioning()  grp.getGroupIndex().getCurrentValue()="+grp.getGroupIndex().getCurrentValue());
        
        CSBridgeCfgGroupData aGroup= getBridgeCfgGroupDataFromDbByIndex(deviceData, grp.getGroupIndex().getCurrentValue());
        Debug.trace("ConfigService", 3, 
                "CSBulkBridgeCfgBL.performBulkProvisioning()  aGroup.toString()="+aGroup.toString());
        // Create the BridgeCfgGroupBL class to query the group
        CSBLOper aBridgeCfgGroupBL = CSEntityDataUtil.createBL(aGroup);
        initBL(aBridgeCfgGroupBL);
        
        // Initialize the request for the bridge config group
        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(aGroup));

        // The request is assigned directly here because initBL alone does not give this operation
        // a request, and the device query below needs one.
        aBridgeCfgGroupBL.request = req;
        memberIndex = getBridgeConfigGroupMemberNextIndex(aBridgeCfgGroupBL, aGroup);
        grpHd = (BridgeCfgGroupHandle)aGroup.getHandle();
        grpIndex = aGroup.getGroupIndex().getCurrentValue();

        Debug.trace("ConfigService", 3, 
               "CSBulkBridgeCfgBL.performBulkProvisioning()  existing grpIndex="+grpIndex+" memberIndex="+memberIndex);

    }
    
    // ------------------------------------------
    // 2.        Add the bridge config
    // ------------------------------------------     
    
    CSBridgeCfgData cfgData = new CSBridgeCfgData();
    cfgData.createAllAttributes();
    

    // generate the bridge config name, format: BridgeCfg-<group index>-<member index>
    cfgData.setGroupIndex(grpIndex);
    cfgData.setMemberIndex(memberIndex);
    // Example: group index 3 and member index 7 give the name BridgeCfg-3-7.
    cfgData.setName("BridgeCfg-"+grpIndex+"-"+memberIndex);
    
    // Handle id 0 and instance key 0 leave the real identifiers to be assigned by the add.
    cfgData.getHandle().setHandleId(0);
    cfgData.getHandle().setGroupId(groupId);
    
    cfgData.setCfgType(cfgType);
    cfgData.setCfgValue(cfgValue);
    
    // copy the packet rule values used by this config type
    if(cfgType==97 || cfgType==43 || cfgType==45)
        {
        cfgData.setPacketRule2Value(cfg.getPacketRule2Value().getCurrentValue());
        }   
      
        else if(cfgType==42 || cfgType==44)
        {
        cfgData.setPacketRule2Value(cfg.getPacketRule2Value().getCurrentValue());
        cfgData.setPacketRule3Value(cfg.getPacketRule3Value().getCurrentValue());
        cfgData.setPacketRule4Value(cfg.getPacketRule4Value().getCurrentValue());
        cfgData.setPacketRule5Value(cfg.getPacketRule5Value().getCurrentValue());
        } 
        
        else if(cfgType==100 || cfgType==103)
        {
        cfgData.setPacketRule2Value(cfg.getPacketRule2Value().getCurrentValue());
        cfgData.setPacketRule3Value(cfg.getPacketRule3Value().getCurrentValue());
        
        // Type 103 uses all four packet rules, while 100 uses only rules 2 and 3.
        if(cfgType==103)
            {
            cfgData.setPacketRule4Value(cfg.getPacketRule4Value().getCurrentValue());
            cfgData.setPacketRule5Value(cfg.getPacketRule5Value().getCurrentValue());
            }
        } 
       
    cfgData.setInstanceKey(0L);
    cfgData.getEntityHandle().setParentHandle(grpHd);

    // Create the BridgeCfgBL class to add the bridge config
    CSBLOper bridgeCfgBL = CSEntityDataUtil.createBL(cfgData);
    initBL(bridgeCfgBL);
    
    // Initialize the request for the bridge config add
    CommonRequest addRequest = request.createCopy();
    addRequest.addCommonRequestElement(new CommonRequestElement(cfgData));

    // Provision the bridge config.
    CommonResponse addResponse = null;
    OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    
    // Add the bridge config
    addResponse = bridgeCfgBL.add(addRequest);

    // If the add operation was not ok, then we need to throw an exception.
    if (!CSBLOperUtil.isOk(addResponse))
    {
        os.setStatus(OperationStatus.FAILURE);
        os.setErrorName("CS_BRIDGE_CONFIG_ADD_FAILED_ERROR");
        // The failing child response's description is carried into this error, so the caller sees
        // why the device rejected the add.
        os.addDetailsPlus(addResponse.getOverallStatus().getDescription());
        // Rollback comes before the throw so a group added earlier in this same call is undone
        // along with the failed member.
        ds.rollbackChanges(transId);
        throw(new ZMSException(os));
    }
    
    // The member is reread by group and member index so the response carries the stored record
    // rather than the request copy.
    CSBridgeCfgData cfgFromDb = getBridgeCfgDataFromDb(deviceData, cfgData.getGroupIndex().getCurrentValue(),
            cfgData.getMemberIndex().getCurrentValue());
    response.addCommonResponseElement(new CommonResponseElement(cfgFromDb));
    // Commit happens only after the member is read back; a failure in the group add, the index
    // fetch or the member add leaves the transaction open or rolled back.
    ds.commitChanges(transId);
       
    Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.performBulkProvisioning() end");

    }

/**
* Retrieve the next sequential member index associated with the given bridge config group.
*
* @param oper the specified CSBLOper object.
* @param grpData the specified group data object.
* @return the next member index.
* @throws ZMSException upon failure.
*/
public int getBridgeConfigGroupMemberNextIndex(CSBLOper oper, CSBridgeCfgGroupData grpData) throws ZMSException
{
    Vector nwsAttrList = new Vector();
    
    // Include the member Id in list of attributes to be fetched from the device.
    nwsAttrList.add("memberNextIndex");
    grpData.setNwsAttrList(nwsAttrList);
    
    // Set the member id to -1 to signal that we should get the member Id from the device.
    grpData.setMemberNextIndex(-1);
    
    // Use the specified CSBLOper object to obtain the next member Id.
    grpData = (CSBridgeCfgGroupData) oper.getCSEntityDataFromNws(oper.getIPAddress(), new CommonRequestElement(grpData));
    
    int memberIndex = grpData.getMemberNextIndex().getCurrentValue();
    // Member indexes start at 1, so 0 or a negative value means the device did not supply one and
    // the add cannot build a valid name.
    if (memberIndex < 1)
    {
        Debug.trace("ConfigService", 1, "CSBulkBridgeCfgBL.getBridgeConfigGroupMemberNextIndex() Could not fetch bridgeConfigGroupMemberNextIndex from the device");
        throw(new ZMSException("CS_OPER_ERROR"));
    }
    return memberIndex;
}

    /**
     * Flags an exception if the group name is not unique.
     *
     * @param deviceData the specified device data object.
     * @param grpName the group name.
     */
    protected void isGroupNameUnique(CSDeviceData deviceData, String grpName) throws Exception
    {
        BaseFilter filter = new BaseFilter("BridgeCfgGroup");
        // Any existing group with this name on the device counts as a conflict, and the name is
        // added to the error text.
        filter.setQueryElement("name", grpName);
        
        // Select an entry
        CommonResponse nameResponse = listChildren(deviceData, filter);

        // Ensure we received a good response
        if (!CSBLOperUtil.isOk(nameResponse))
        {
            throw(new ZMSException(nameResponse.getOverallStatus()));
        }
        
        // Verify that we don't have a conflict
        if (nameResponse.size() > 0)
        {
            OperationStatus os = new OperationStatus();
            os.setStatus(OperationStatus.FAILURE);
            os.setErrorName("CS_BRIDGE_CONFIG_GROUP_NAME_NOT_UNIQUE_ERROR");
                os.addDescriptionTag(grpName);
            throw(new ZMSException(os));
        }
    }
    protected CSBridgeCfgData getBridgeCfgDataFromDb(CSDeviceData deviceData, int grpIndex, int memberIndex) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("BridgeCfg");
        filter.setQueryElement("groupIndex", new String(new Integer(grpIndex).toString()));
        filter.setQueryElement("memberIndex", new String(new Integer(memberIndex).toString()));
        
        // Select an entry
        CommonResponse listResp = listChildren(deviceData, filter);

        // Ensure we received a good response
        if (!CSBLOperUtil.isOk(listResp))
        {
            throw(new ZMSException(listResp.getOverallStatus()));
        }
        
        // Grab the content from the response.
        return (CSBridgeCfgData) listResp.getCommonResponseElement(0).getData();
    }
    protected CSBridgeCfgGroupData getBridgeCfgGroupDataFromDbByIndex(CSDeviceData deviceData, int grpIndex) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("BridgeCfgGroup");
        filter.setQueryElement("groupIndex", new String(new Integer(grpIndex).toString()));
        
        // Select an entry
        CommonResponse listsResp = listChildren(deviceData, filter);

        // Ensure we received a good response
        if (!CSBLOperUtil.isOk(listsResp))
        {
            throw(new ZMSException(listsResp.getOverallStatus()));
        }
        
        // Grab the content from the response.
        return (CSBridgeCfgGroupData) listsResp.getCommonResponseElement(0).getData();
    }
    
    protected CSBridgeCfgGroupData getBridgeCfgGroupDataFromDbByName(CSDeviceData deviceData, String name) throws ZMSException
    {
        BaseFilter filter = new BaseFilter("BridgeCfgGroup");
        filter.setQueryElement("name", name);
        
        // Select an entry
        CommonResponse listsResp = listChildren(deviceData, filter);

        // Ensure we received a good response
        if (!CSBLOperUtil.isOk(listsResp))
        {
            throw(new ZMSException(listsResp.getOverallStatus()));
        }
        
        // Grab the content from the response.
        return (CSBridgeCfgGroupData) listsResp.getCommonResponseElement(0).getData();
    }
    
/**
* work function to perform database modification.
*
* @throws ZMSException upon failure.
*/
protected void performModifying() throws Exception
{
    Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.performModifying() begin");
    
    // Clear out the response, so we may populate it with the information
    // from the data layer.
    response.clear();

    CommonResponse listsResp = null;
    
    // ------------------------------------------
    // 1.        Extract the relevant data from our request structure.
    // ------------------------------------------   

    CSBulkBridgeCfgData bulkData = (CSBulkBridgeCfgData) request.getCommonRequestElement(0).getData();

    // Retrieve the device parent handle
    // Use the DeviceHandle to obtain the DeviceData object. We'll go to the DS for it.
    DeviceHandle deviceHandle = (DeviceHandle)bulkData.getEntityHandle().getParentHandle();
    CSDeviceData deviceData = (CSDeviceData) getCSEntityFromDs(deviceHandle);

    // Get the group and member index handle
    int groupId = bulkData.getHandle().getGroup();
    BridgeCfgGroupHandle grpHd = null;
    
    CSBridgeCfgGroupData grp= bulkData.getCfgGroup();
    CSBridgeCfgData cfg= bulkData.getCfg();
    int memberIndex = cfg.getMemberIndex().getCurrentValue(); //cfg index
    
    
    int cfgType= cfg.getCfgType().getCurrentValue();
    String cfgValue=cfg.getCfgValue().getCurrentValue();
    
    String pktRule2Value="";
    String pktRule3Value = "";
    String pktRule4Value = "";
    String pktRule5Value = "";
    
        // read the packet rule values used by this config type
        if(cfgType==97 || cfgType==43 || cfgType==45)
        {
        pktRule2Value = cfg.getPacketRule2Value().getCurrentValue();
        }
        else if(cfgType==42 || cfgType==44)
        {
        pktRule2Value = cfg.getPacketRule2Value().getCurrentValue();
        pktRule3Value = cfg.getPacketRule3Value().getCurrentValue();
        pktRule4Value = cfg.getPacketRule4Value().getCurrentValue();
        pktRule5Value = cfg.getPacketRule5Value().getCurrentValue();
        } 
        else if(cfgType==100 || cfgType==103)
        {
        pktRule2Value = cfg.getPacketRule2Value().getCurrentValue();
        pktRule3Value = cfg.getPacketRule3Value().getCurrentValue();
            if(cfgType==103)
            {
            pktRule4Value = cfg.getPacketRule4Value().getCurrentValue();
            pktRule5Value = cfg.getPacketRule5Value().getCurrentValue();
            }
        } 
       
        
    int grpIndex=grp.getGroupIndex().getCurrentValue();
    
    // ------------------------------------------
    // 2.        Rename the group.
    // ------------------------------------------   
    boolean groupNameChanged = false;
    //get group data from db
    CSBridgeCfgGroupData grpData = getBridgeCfgGroupDataFromDbByIndex(deviceData, grpIndex);
    grpHd = (BridgeCfgGroupHandle)grpData.getHandle();
    String origGroupName= grpData.getName().getCurrentValue();
    String newGroupName= grp.getName().getCurrentValue();
    OperationStatus ost=new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
    
    //check group name
    if ((newGroupName == null) || (newGroupName.equals("")) || (newGroupName.equals(" ")))
    {
        ost.setStatus(OperationStatus.FAILURE);
        ost.setErrorName("CS_BRIDGE_CONFIG_GROUP_NAME_IS_NULL");
        ds.rollbackChanges(transId);
        throw(new ZMSException(ost));
    }
    
    //not null, check if changed
    if (!newGroupName.equals(origGroupName)) {
        // group name changed, check if new name is unique
        groupNameChanged = true;
        // Uniqueness is checked only when the name actually changed, since the current name would
        // otherwise match its own row.
        isGroupNameUnique(deviceData, newGroupName);
        
        // ok, new name is unique, do rename         
        //set new grp name to grpData
        grpData.setName(newGroupName);
        CSBLOper bridgeCfgGroupBL = CSEntityDataUtil.createBL(grpData);
        initBL(bridgeCfgGroupBL);
       
        // Create our modify request.
        CommonRequest req = request.createCopy();
        req.addCommonRequestElement(new CommonRequestElement(grpData));

        // Modify the config group.
        listsResp = bridgeCfgGroupBL.modify(req);
        
        // Ensure our call was successful.  If it wasn't, then we need to bail.
        if (!CSBLOperUtil.isOk(listsResp))
        {
            ds.rollbackChanges(transId);
            throw(new ZMSException(listsResp.getOverallStatus()));
        }
        
    }
    // Create the response and return to the caller
    response.addCommonResponseElement(new CommonResponseElement(grpData));
    
    // ------------------------------------------
    // 3.        Modify the bridge config
    // ------------------------------------------   
    // get bridge config data from db
    CSBridgeCfgData origCfgData= getBridgeCfgDataFromDb(deviceData, grpIndex, memberIndex);
    // The clone keeps the stored values before the setters below change origCfgData, and is sent
    // as the old state in the events.
    CSBridgeCfgData origCfgDataFromDb = (CSBridgeCfgData) origCfgData.clone();
        
    int origCfgType= origCfgData.getCfgType().getCurrentValue();
    String origCfgValue=origCfgData.getCfgValue().getCurrentValue();
    
    String origPktRule2Value="";  
    String origPktRule3Value = "";
    String origPktRule4Value = "";
    String origPktRule5Value = "";
    
            // The stored packet rules are read using the requested config type, so both sides of
            // the comparison cover the same rules.
            if(cfgType==97 || cfgType==43 || cfgType==45)
            {
            origPktRule2Value = origCfgData.getPacketRule2Value().getCurrentValue();
            }
            else if(cfgType==42 || cfgType==44)
            {
            origPktRule2Value = origCfgData.getPacketRule2Value().getCurrentValue();
            origPktRule3Value = origCfgData.getPacketRule3Value().getCurrentValue();
            origPktRule4Value = origCfgData.getPacketRule4Value().getCurrentValue();
            origPktRule5Value = origCfgData.getPacketRule5Value().getCurrentValue();
            } 
            else if(cfgType==100 || cfgType==103)
            {
            origPktRule2Value = origCfgData.getPacketRule2Value().getCurrentValue();
            origPktRule3Value = origCfgData.getPacketRule3Value().getCurrentValue();
            if(cfgType==103)
                {
                origPktRule4Value = origCfgData.getPacketRule4Value().getCurrentValue();
                origPktRule5Value = origCfgData.getPacketRule5Value().getCurrentValue();
                }
                
            } 
   
    CommonRequest modifyRequest = request.createCopy();
    CommonResponse listResponse=null;
    
    //if changed, than modify it in db
    if(origCfgType!=cfgType || origCfgValue.equals(cfgValue)==false || origPktRule2Value.equals(pktRule2Value)==false
      || origPktRule3Value.equals(pktRule3Value)==false || origPktRule4Value.equals(pktRule4Value)==false
      || origPktRule5Value.equals(pktRule5Value)==false){            
        
        CSBLOper bridgeCfgBL = CSEntityDataUtil.createBL(origCfgData);
        initBL(bridgeCfgBL);
        //set the value
        origCfgData.setCfgType(cfgType);
        origCfgData.setCfgValue(cfgValue);
        
        origCfgData.setPacketRule2Value(pktRule2Value);
        origCfgData.setPacketRule3Value(pktRule3Value);
        origCfgData.setPacketRule4Value(pktRule4Value);
        origCfgData.setPacketRule5Value(pktRule5Value);
            

        // Create our modify request.
        modifyRequest.addCommonRequestElement(new CommonRequestElement(origCfgData));

        // Modify the bridge config.
        listResponse = bridgeCfgBL.modify(modifyRequest);
        
        // Ensure our call was successful.  If it wasn't, then we need to bail.
        if (!CSBLOperUtil.isOk(listResponse))
        {
            ds.rollbackChanges(transId);
            throw(new ZMSException(listResponse.getOverallStatus()));
        }
        // Create the response and return to the caller
        response.addCommonResponseElement(new CommonResponseElement(origCfgData));
    }
    
    // At this point, all of our modifications were successful.
    ds.commitChanges(transId);
    
    // If they were successful, send events about the successful updates.
    if (groupNameChanged)
    {
        // Event code 92 carries the old state and 90 the new one, in that order for both the group
        // and the config.
        bridgeCfgPublisher.sendEvent(session, listsResp, ZMSRequestTypes.DELETE);
        bridgeCfgPublisher.sendEvent(session, new CommonResponseElement(grpData), ZMSRequestTypes.ADD);
    }
    
    // These config events go out even when nothing changed, in which case both carry the same
    // values.
    bridgeCfgPublisher.sendEvent(session, new CommonResponseElement(origCfgDataFromDb), ZMSRequestTypes.DELETE);
    bridgeCfgPublisher.sendEvent(session, new CommonResponseElement(origCfgData), ZMSRequestTypes.ADD);
    // The publisher is closed here and again in the finally block of defaultModifyOper.
    bridgeCfgPublisher.close();
    
    Debug.trace("ConfigService", 3, "CSBulkBridgeCfgBL.performModifying() end");
}

    private EventPublisher bridgeCfgPublisher=null;
}
