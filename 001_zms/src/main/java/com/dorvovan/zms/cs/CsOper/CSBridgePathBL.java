package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSBridgePathData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.ProvHandler;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.AddBridgePathHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.DeleteBridgePathHandler;
import com.dorvovan.zms.cs.CsProv.components.bridge.handler.ListBridgePathHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.DsModifyHandler;
import com.dorvovan.zms.cs.CsProv.components.defaults.handler.ModifyHandler;

import java.util.Iterator;

/**
 * This class contains the various business logic operations that can be applied to a Bridge Path object.
 */
public class CSBridgePathBL extends CSBLOper
{
    /**
     * Handles an exception.
     * 
     * @param ex
     *            The exception thrown.
     * @param errorName
     *            The error type/reason.
     * @param details
     *            Descriptive exception info.
     * @throws ZMSException
     *             Always thrown, carrying the error name.
     */
    protected void handleException(Exception ex, String errorName, String details) throws ZMSException
    {
        Debug.trace("CommonService", 1, details);
        Debug.katch("CommonService", ex);
    
        // Status code 2 is the same failure code the add path uses for a duplicate default path,
        // so callers see this as an overall failure before the exception propagates.
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errorName);
        response.setOverallStatus(os);
        throw new ZMSException(errorName);
    }
    
    /**
     * Attempts to delete this entity from the database. A path of type -1 is deleted as its global and intra family members. 
     * 
     * @throws ZMSException
     *             Thrown if the delete process fails for any reason.
     */
    protected void defaultDeleteOper() throws ZMSException
    {
        CSBridgePathData bPath = (CSBridgePathData)request.getCommonRequestElement(0).getData();
        // Path type -1 is never sent to a handler itself; it is split into two requests, global (4
        // or 3) and intra (8 or 7), each run through its own BL instance.
        if (bPath.getPathType().getCurrentValue() == -1) {            
            // The response is cleared so it holds only the elements returned by the member
            // operations, in the order global then intra.
            response.clear();
            
            CSBridgePathBL globalPathBL = getBridgePathBL();
            int vlan = bPath.getVlanId().getCurrentValue();
            int slan = bPath.getSlanId().getCurrentValue();
            
            CommonRequest globalPathReq = getBridgePathRequest(4, vlan, slan);
            CommonResponse globalRsp = globalPathBL.delete(globalPathReq);
            
            // Only the first element of each member response is copied, since each member request
            // carries exactly one element.
            response.addCommonResponseElement(globalRsp.getCommonResponseElement(0));
            
            // The intra member is deleted only when the global delete succeeded, so a global
            // failure leaves the response with a single element and no intra attempt.
            if (CSBLOperUtil.isOk(globalRsp)) {
                CSBridgePathBL intraPathBL = getBridgePathBL();
                CommonRequest intraPathReq = getBridgePathRequest(8, vlan, slan);
                CommonResponse intraRsp = intraPathBL.delete(intraPathReq);
                
                response.addCommonResponseElement(intraRsp.getCommonResponseElement(0));
            }
        }
        else {
            // Request type 92 selects DeleteBridgePathHandler in createHandler.
            ProvHandler handler = createHandler(ZMSRequestTypes.DELETE);
            execute(handler);
        }
    }
    
    /**
     * Attempts to add the entity to the database. A path of type -1 is added as its global and intra family members. 
     * 
     * @throws ZMSException
     *             Thrown if the add process fails for any reason.
     */
    protected void defaultAddOper() throws ZMSException
    {
        // Runs before the type -1 split, so the IGMP custom IP check sees the caller's data; the
        // member BLs run it again on their own cloned requests.
        preAddOrModifyOper();
        
        CSBridgePathData bPath = (CSBridgePathData)request.getCommonRequestElement(0).getData();
        int pathType = bPath.getPathType().getCurrentValue();
        
        if (pathType == -1) {
            response.clear();
            
            int vlan = bPath.getVlanId().getCurrentValue();
            int slan = bPath.getSlanId().getCurrentValue();
            CSBridgePathBL globalPathBL = getBridgePathBL();
            CommonRequest globalPathReq = getBridgePathRequest(4, vlan, slan);
            CommonResponse globalRsp = globalPathBL.add(globalPathReq);
            
            response.addCommonResponseElement(globalRsp.getCommonResponseElement(0));
            
            // The intra add is attempted only after a successful global add; if it fails, the
            // global path already added is left in place.
            if (CSBLOperUtil.isOk(globalRsp)) {
                CSBridgePathBL intraPathBL = getBridgePathBL();
                CommonRequest intraPathReq = getBridgePathRequest(8, vlan, slan);
                CommonResponse intraRsp = intraPathBL.add(intraPathReq);
                
                response.addCommonResponseElement(intraRsp.getCommonResponseElement(0));
            }
        }
        else {
            // Only one type 3 path may exist for a given bridge ifIndex, VLAN and SLAN; the lookup
            // runs before the handler so a duplicate is rejected without touching the device.
            if (pathType == 3) {
                int vlan = bPath.getVlanId().getCurrentValue();
                int slan = bPath.getSlanId().getCurrentValue();
                BaseFilter filter = new BaseFilter("BridgePath");
                filter.setQueryElement("bridgeIfIndex", bPath.getBridgeIfIndex().getCurrentValue());
                filter.setQueryElement("vlanId", vlan);
                filter.setQueryElement("slanId", slan);
                filter.setQueryElement("addrType", pathType);
                
                CommonResponse rsp = listChildren(getDeviceData(), filter);
                if (rsp.size() > 0) {
                    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DEFAULT_BRIDGE_PATH_ALREADY_EXISTS");
                    response.setOverallStatus(os);
                    throw new ZMSException(os);
                }
            }
            
            // Request type 90 selects AddBridgePathHandler in createHandler.
            ProvHandler handler = createHandler(ZMSRequestTypes.ADD);
            execute(handler);
        }
    }
    
    /**
     * Attempts to modify the entity in the database. A path of type -1 is modified as its global and intra family members. 
     * 
     * @throws ZMSException
     *             Thrown if the modify process fails for any reason.
     */
    protected void defaultModifyOper() throws ZMSException
    {
        preAddOrModifyOper();
        
        CSBridgePathData bPath = (CSBridgePathData)request.getCommonRequestElement(0).getData();
        if (bPath.getPathType().getCurrentValue() == -1) {            
            response.clear();
            
            CSBridgePathBL globalPathBL = getBridgePathBL();
            int vlan = bPath.getVlanId().getCurrentValue();
            int slan = bPath.getSlanId().getCurrentValue();      
            
            CommonRequest globalPathReq = getBridgePathRequest(4, vlan, slan);            
            CommonResponse globalRsp = globalPathBL.modify(globalPathReq);
            
            response.addCommonResponseElement(globalRsp.getCommonResponseElement(0));
            
            // As with add and delete, the intra modify depends on the global modify succeeding.
            if (CSBLOperUtil.isOk(globalRsp)) {
                CSBridgePathBL intraPathBL = getBridgePathBL();
                CommonRequest intraPathReq = getBridgePathRequest(8, vlan, slan);
                CommonResponse intraRsp = intraPathBL.modify(intraPathReq);
                
                response.addCommonResponseElement(intraRsp.getCommonResponseElement(0));
            }
        }
        else {
            // Request type 91 selects DsModifyHandler when offline and ModifyHandler otherwise.
            ProvHandler handler = createHandler(ZMSRequestTypes.MODIFY);
            execute(handler);
        }
    }
    
    /**
     * Lists bridge paths. When the request data is a bridge logical, the paths are listed through a ListBridgePathHandler; otherwise the default list is used. 
     *
     * @throws ZMSException
     *             This exception is thrown if there is a problem during the listing of the children.
     */
    protected void listOper() throws ZMSException {
        TransactionOper transOper = null;
        FilterRequestElement elem = (FilterRequestElement)request.getCommonRequestElement(0);
        // Any data other than a bridge logical falls back to the inherited listing, with no
        // transaction opened here.
        if (!(elem.getData() instanceof CSBridgeLogicalData)) { 
            super.listOper();   
            return;
        }
        
        CSBridgeLogicalData bridge = (CSBridgeLogicalData)elem.getData();
        try {
            // The transaction is bound to the device that is the parent of the bridge logical
            // handle.
            transOper = new TransactionOper(offline, session, (DeviceHandle) bridge.getEntityHandle().getParentHandle());
            
            ListBridgePathHandler handler = new ListBridgePathHandler(bridge, elem.getFilter(), transOper);
            handler.execute();
            // The handler's response replaces this BL's response object rather than being merged
            // into it.
            response = handler.getResponse();
        }
        catch (CommandException cExp) {
            // Errors are reported against request key 1, because listing acts on one filter
            // element rather than per key.
            throw new ZMSException(expHandler(cExp, new Integer(1), cExp.getErrorName(), cExp.getMessage()));
        }
        catch (ZMSException zExp) {
            expHandler(new Integer(1), zExp);
            throw zExp;
        }
        catch (Exception e) {
            throw new ZMSException(expHandler(e, new Integer(1), "CS_OPER_ERROR", e.getMessage()));
        }
        finally {
            // The transaction is closed on both success and failure; it stays null if its
            // constructor threw, so the check avoids a second failure.
            if (transOper != null)
                transOper.closeTransaction();
        }
    }
    
    
    /**
     * Executes the standard logic of this operation.
     * 
     * @param handler
     *            The command to execute at the lowest level of the oper call stack.
     * @throws ZMSException
     *             This exception is thrown if there is a problem during the execution of the handler.
     */
    private void execute(ProvHandler handler) throws ZMSException {
        // Key stays null when the failure happens before the first element is read, so error
        // reports then carry no key.
        Integer key = null;
        try {
            CSEntityData data = null;
            Iterator iter = request.getKeys();
            // One handler instance is reused for every element: data is swapped in, validated,
            // then executed, and each result is stored under the same key as its request element.
            while (iter.hasNext()) {
                key = (Integer) iter.next();
                data = (CSEntityData) request.getCommonRequestElement(key).getData();
                
                handler.setData(data);
                handler.validate();
                handler.execute();
                
                response.addCommonResponseElement(key, handler.getResponseElement());
            }
        }
        catch (CommandException cExp) {
            throw new ZMSException(expHandler(cExp, key, cExp.getErrorName(), cExp.getMessage()));
        }
        catch (ZMSException zExp) {
            expHandler(key, zExp);
            throw zExp;
        }
        catch (Exception e) {
            throw new ZMSException(expHandler(e, key, "CS_OPER_ERROR", e.getMessage()));
        }
    }
    
    /**
     * Creates the specified handler.
     * 
     * @param reqType
     *            The operation to be handled.
     * @return A command to perform a logical task.
     */
    private ProvHandler createHandler(byte reqType) {
        ProvHandler handler = null;
        CSBridgePathData bPath = (CSBridgePathData)request.getCommonRequestElement(0).getData();
        
        // The transaction device comes from the first element only, so every element handled in
        // one call is assumed to be on that device.
        DeviceHandle dev = (DeviceHandle)bPath.getEntityHandle().getParentHandle();
    	TransactionOper transOper = new TransactionOper(offline, session, transId, dev);
        
        switch (reqType) {
            case ZMSRequestTypes.ADD:
                handler = new AddBridgePathHandler();
                break;
            
            case ZMSRequestTypes.MODIFY:
                if (offline) {
                    handler = new DsModifyHandler();
                }
                else {
                    handler = new ModifyHandler();
                }
                break;
            
            case ZMSRequestTypes.DELETE:
                handler = new DeleteBridgePathHandler();
                break;
        }
        
        // An unknown request type leaves handler null and fails here; only 90, 91 and 92 are
        // passed by this class.
        handler.init(transOper, bPath);
        
        return handler;
    }
    
    /**
     * Initializes a new BridgePath BL object.
     * 
     * @return The initialized object.
     */
    private CSBridgePathBL getBridgePathBL() {
        CSBridgePathBL globalPathBL = new CSBridgePathBL();
        initBL(globalPathBL);
        // The new BL shares this BL's transaction id, so global and intra member operations run
        // within the caller's transaction.
        globalPathBL.transId = transId;
        
        return globalPathBL;
    }
    
    /**
     * Constructs a BridgePath request object from the passed values.
     * 
     * @param bridgePathTp
     *            An integer representing the bridge path type.
     * @param vid
     *            An integer representing the VLAN ID.
     * @param sid
     *            An integer representing the SLAN ID.<br/>
     *            If either the VLAN ID or the SLAN ID is non-zero, path type 4 becomes 3 and path type 8 becomes 7.
     * @return A bridge path request.
     */
    private CommonRequest getBridgePathRequest(int bridgePathTp, int vid, int sid) {
        CSBridgePathData bPath = (CSBridgePathData)request.getCommonRequestElement(0).getData();
        // The first element is cloned so that changing the path type does not alter the caller's
        // data. For example, VLAN 100 with SLAN 0 turns a type 4 request into type 3, and a type 8
        // request into type 7.
        CSBridgePathData globalPath = (CSBridgePathData)bPath.clone();
        int newBridgePathType = bridgePathTp;
        if ((vid != 0)||(sid != 0)) {
            if (bridgePathTp == 4) {
                newBridgePathType = 3;
            }
            else if (bridgePathTp == 8) {
                newBridgePathType = 7;
            }
        }
        
        globalPath.setPathType(newBridgePathType);
           
        // The request is cloned to keep its other settings, then cleared so it carries only the
        // single rewritten path.
        CommonRequest globalPathReq = (CommonRequest)request.clone();
        globalPathReq.clear();
        globalPathReq.addCommonRequestElement(new CommonRequestElement(globalPath));
        
        return globalPathReq;
    }
    
    /**
     * Contains logic to be applied to this operation prior to an add or modify.
     * 
     * @throws ZMSException
     *             Thrown if any pre-operation validations fail.
     */
    private void preAddOrModifyOper() throws ZMSException {
        // The uplink check applies only to MxK devices at version 2.1 or later; other devices skip
        // it.
        if (!TypeUtils.isMxK(getDeviceData()) || versionLessThan_2_1(getDeviceData())) {
            return;
        }
        
        CSBridgePathData bPath = (CSBridgePathData)request.getCommonRequestElement(0).getData();
        if ((bPath.getIgmpCustomIP() == null) || bPath.getIgmpCustomIP().getCurrentValueAsString().equals("0.0.0.0")) {
            return;
        }
        
        BaseFilter filter = new BaseFilter("Bridge_Logical");
        int blIfIndex = bPath.getBridgeIfIndex().getCurrentValue();
        filter.setQueryElement("ifIndex", blIfIndex);
        
        CommonResponse rsp = listChildren(getDeviceData(), filter);
        // If either the bridge logical or its physical is not found, the check passes silently;
        // only the first physical in the line group is examined.
        if (rsp.size() > 0) {
            CSBridgeLogicalData blData = (CSBridgeLogicalData)rsp.getCommonResponseElement(0).getData();
            int lineGroupId = blData.getLineGroupId().getCurrentValue();
            
            filter = new BaseFilter("Physical");
            filter.setQueryElement("lineGroupId", lineGroupId);
            
            rsp = listChildren(getDeviceData(), filter);
            if (rsp.size() > 0) {
                CSPhysicalData phyData = (CSPhysicalData)rsp.getCommonResponseElement(0).getData();                
                String cardType = ((PhysicalHandle)phyData.getHandle()).getHandle("Card").getTypeAsString();
                
                if (!TypeUtils.isMxkUplinkCard(cardType)) {
                    throw new ZMSException("IGMP Custom IP can only be configured on physicals of uplink cards.");
                }
            }
        }        
    }
}
