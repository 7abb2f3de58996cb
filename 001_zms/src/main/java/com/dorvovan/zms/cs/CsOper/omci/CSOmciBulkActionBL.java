/*
 * Runs one OMCI action (reboot, resync, apply or upgrade) on each ONU found under the parent
 * entity of a bulk request. For each request element, defaultModifyOper builds per-ONU data
 * through getOntActionList, which lists the parent's children with onuAdded = 1 and converts each
 * one through createOmciData and copyDataAttributes. Subclasses may then prune that list in
 * filterOntActionList. Each entry runs through its own BL made by CSFactory, and its response goes
 * either to the task log or out as an event. Each element then gets a summary status, and an
 * aborted action stops the whole run.
 */
package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.ads.AdsAuditLog.ADSTask;
import com.dorvovan.zms.common.async.ExecutableTask;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntApplyHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntRebootHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntResyncHandle;
import com.dorvovan.zms.common.handles.omci.OmciOntUpgradeHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZSimpleType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntApplyData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntRebootData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntResyncData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciOntUpgradeData;
import com.dorvovan.zms.cs.CsFactory.CSFactory;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSBaseOper;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CSOmciBulkActionBL extends CSOmciBL
{    
    /**
     * This method handles ONT bulk action related operations.
     * It iterates through a list of ONTs and calls
     * their respective actions.
     * It will return a all passed if all ONTs execute without failure.
     * If one ONT has failed, the final status will indicate an error, but
     * results from each individual ONT will be listed.
     * 
     *
     *@exception ZMSException 
     */
    protected void defaultModifyOper() throws ZMSException
    {
        
          // For each ONT in the list, execute the action.
        int numErrors = 0;

        // Each key is one bulk element, and it receives its own status in response under the same
        // key.
        Iterator iter = request.getKeys();
        while(iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            // The error count restarts for each element, so the summary message counts only the
            // failed ONUs of that element.
            numErrors = 0;
            CommonRequestElement reqElem = request.getCommonRequestElement(next);
            CSOmciData bulkData = (CSOmciData)reqElem.getData();
            // For the bulk upgrade type, getTaskIdentifier hands off to CSOmciOntUpgradeBL; other
            // types use the parent's identifier.
            bulkData.setTaskId(getTaskIdentifier(bulkData));
            
            // Make a list of ONTs.
            List ontActionList = getOntActionList(bulkData);
            // The subclass filter works on the list in place. If nothing is left, the exception
            // below fails the whole request before any ONU is touched, and later elements are
            // never processed.
            filterOntActionList(ontActionList);
            
            if (ontActionList == null || ontActionList.size() == 0)
            {
                throw new ZMSException("There are no applicable ONTs to apply action to.");
            }
            
            // Run the action on each individual ONT.
            Iterator it = ontActionList.iterator();
            CSOmciData actionData = null;
            while(it.hasNext())
            {

                // actionData is kept outside the loop so that the abort check after the loop can
                // see the last ONU processed. It is never null there, because an empty list has
                // already thrown.
                actionData = (CSOmciData)it.next();
                actionData.setTaskId(getTaskIdentifier(actionData));

                // Each ONU gets a separate BL chosen by the factory from its data type, so reboot,
                // resync, apply and upgrade each reach their own handler.
                CSBLOper actionBL = CSFactory.createBL(actionData);
                initBL( actionBL );
                CommonRequest actionReq = request.createCopy();
                // The sub-request carries only this ONU's data, so the per-ONU BL acts on a single
                // ONU.
                actionReq.addCommonRequestElement(new CommonRequestElement(actionData));

                CommonResponse actionRsp = actionBL.modify(actionReq);
                
                // Check status and take apprpriate action.
                if (!CSBLOperUtil.isOk(actionRsp))
                {
                    // The order matters: the failing overall status is first placed on element 0,
                    // so the ONU's own error stays visible, and only then is the overall status
                    // marked PARTIAL_FAILURE.
                    ++numErrors;
                    // Make sure all errors show up individually.
                    actionRsp.getCommonResponseElement(0).setStatus(actionRsp.getOverallStatus());
                    actionRsp.getOverallStatus().setStatus(OperationStatus.PARTIAL_FAILURE);
                }
                
                // Task-run requests record each ONU's outcome in the task log, while interactive
                // requests raise a MODIFY event on the session for each ONU.
                if (request.isRequestFromTaskExecuter())
                {
                    writeStatusToTaskLog(actionRsp);
                }
                else
                {
                    CSBaseOper.notifyEvent(session, actionRsp, ZMSRequestTypes.MODIFY);
                }
                
                // The abort check comes after the result is reported, so the ONU that was aborted
                // is still logged or notified. The remaining ONUs are skipped.
                if (actionData.isActionAborted())
                {
                    break;                
                }
                
               // Go to the next ONT.
            }
            
            // On abort, the task is written as finished and aborted, and this element gets
            // PARTIAL_FAILURE. The break then also leaves the outer loop, so later request
            // elements get no status set here.
            if (actionData.isActionAborted())
            {
                // Mark the task as aborted.
                ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(actionData.getActionType()),
                        ExecutableTask.taskFinished, ExecutableTask.taskAborted,
                        ExecutableTask.getTaskTypeString(actionData.getActionType()) + " was aborted.");
                
                OperationStatus os = new OperationStatus(OperationStatus.PARTIAL_FAILURE, 
                                                         ExecutableTask.getTaskTypeString(bulkData.getActionType()) + " was aborted for " + this.getTaskIdentifier(bulkData));
                response.getCommonResponseElement(next).setStatus(os);
                break;
            }
            
            // Example: if 10 ONUs ran and 2 failed, the status is PARTIAL_FAILURE with the message
            // "<name> was called for all ONTs, but 2 <name> did not complete successfully."
            OperationStatus os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
            if (numErrors > 0)
            {
                // One or more devices had errors during this action.  Mark the status of the task as an error.
                String msg = bulkData.getActionName() + " was called for all ONTs, but " + numErrors + " " +
                    bulkData.getActionName() + " did not complete successfully.";
                os = new OperationStatus(OperationStatus.PARTIAL_FAILURE, msg);        
                
            }
            response.getCommonResponseElement(next).setStatus(os);
        }

    }

    /**
     * Builds one single-ONU action data object for each ONU child of the bulk handle's parent. If
     * the listing fails, it returns an empty list rather than throwing, and the caller then
     * rejects the element as having no applicable ONTs.
     */
    private List getOntActionList(CSOmciData bulkData) throws ZMSException
    {
        List ontList = new LinkedList();
        BaseFilter pDevFilter = new BaseFilter("GponOnu_Physical");
        // Only ONUs whose onuAdded attribute equals 1 are listed.
        pDevFilter.setQueryElement("onuAdded", 
            String.valueOf(1));
        
        CSEntityData parent = null;
        EntityHandle parentH = bulkData.getEntityHandle().getParentHandle();
        
        try
        {
            // Any failure while loading the parent is logged and turned into a ZMSException that
            // names the parent handle.
            parent = (CSEntityData) ZMSDataFactory.createDataByHandle(parentH);
        }
        catch(Exception e)
        {
            Debug.katch("ConfigService",e);
            throw new ZMSException(
                "Unable to create data for top level node. " + parentH);
        }
        
        // Get a list of all ONTs on this GPON OLT.
        CommonResponse ontRsp = listChildren(parent, pDevFilter);
        
        if (CSBLOperUtil.isOk(ontRsp))
        {
            for (Iterator iter = ontRsp.getKeys(); iter.hasNext(); )
            {            
                Integer next = (Integer) iter.next();
                CommonResponseElement rspElem = ontRsp
                    .getCommonResponseElement(next);
                CSGponOnuPhysicalData onu = (CSGponOnuPhysicalData)rspElem.getData();

                CSOmciData singleOmciCmdData = createOmciData(bulkData, onu);
                
                // A null result means the bulk type matched none of the four known types, and that
                // ONU is skipped.
                if( singleOmciCmdData != null)
                {
                    ontList.add( singleOmciCmdData );
                }
            }
        }
        
        return ontList;
    }
    
    /**
     * This method must be overridden by child classes if it will apply any logic
     * to enable or disable the action on specific ONTs.
     */
    protected void filterOntActionList(List ontActionList)
    {
        // Default is to not filter.  Child classes should override this.
        
    }

    /**
     * Maps the bulk handle type, for example OmciBulkOntReboot, to the matching single-ONU handle
     * and data built on this ONU's physical handle. Any other type returns null.
     */
    private CSOmciData createOmciData(CSOmciData bulkData, CSGponOnuPhysicalData onu)
    {
        CSOmciData singleCmdData = null;
        
        GponOnuPhysicalHandle onuH = (GponOnuPhysicalHandle)onu.getHandle();            

        String bulkActionType = bulkData.getHandle().getTypeAsString();
        
        if( bulkActionType.equals( "OmciBulkOntReboot" ) )
        {
            OmciOntRebootHandle rebootH = new OmciOntRebootHandle(onuH);
            singleCmdData = new CSOmciOntRebootData(rebootH);
        }
        else if( bulkActionType.equals( "OmciBulkOntResync" ) )
        {
            OmciOntResyncHandle resyncH = new OmciOntResyncHandle(onuH);
            singleCmdData = new CSOmciOntResyncData(resyncH);
        }
        else if( bulkActionType.equals( "OmciBulkOntApply" ) )
        {
            OmciOntApplyHandle applyH = new OmciOntApplyHandle(onuH);
            singleCmdData = new CSOmciOntApplyData(applyH);
        }
        else if( bulkActionType.equals("OmciBulkOntUpgrade")) {
            OmciOntUpgradeHandle upgradeH = new OmciOntUpgradeHandle(0, onuH);
            singleCmdData = new CSOmciOntUpgradeData(upgradeH);
            
        }
            
        if( singleCmdData != null )
        {
            // The bulk attributes are copied first and onuIfIndex is set afterwards, so the ONU's
            // own ifIndex replaces any value copied from the bulk data.
            copyDataAttributes(bulkData, singleCmdData);
            singleCmdData.setOnuIfIndex(onu.getIfIndex().getCurrentValue());
        }
        
        return singleCmdData;        
    }

    /**
     * Creates every attribute on dest, then sets each attribute listed by src to that attribute's
     * current value as a string. A null src or dest, or a null attribute table, leaves dest as it
     * is.
     */
    private void copyDataAttributes(BaseData src, BaseData dest)
    {
        if (src == null || dest == null )
        {
            return;
        }
        
        dest.createAllAttributes();
        
        Hashtable ht = src.makeDataAttrList();
        
        if( ht != null )
        {
            for (Enumeration e = ht.keys(); e.hasMoreElements(); )
            {
                String key = (String)e.nextElement();
                ZSimpleType ztype =  (ZSimpleType)ht.get(key);
                dest.setAttrValue(key, ztype.getCurrentValueAsString());
            }
        }
    }

    /**
     * Overrides the parent's validation; bulk actions perform no checks here.
     *
     * @throws ZMSException 
     */
    protected void basicValidate() throws ZMSException
    {}
    
    /**
     * Reads the action data from element 0 of the response. It writes a taskSuccess entry when the
     * overall status is SUCCESS, and otherwise a taskFailed entry with the error name, description
     * and details. Any exception is only traced, so a failure to log never stops the bulk run.
     */
    private void writeStatusToTaskLog(CommonResponse cmdRsp)
    {
        try
        {
            CSOmciData data = (CSOmciData)cmdRsp.getCommonResponseElement(0).getData();
            String msg;
            if (cmdRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) 
            {
                msg = data.getTaskDescription() + " has finished successfully.";
                ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(data.getActionType()),
                		ExecutableTask.taskInfo, ExecutableTask.taskSuccess, msg);
            }
            else
            {
                msg =  "An error occurred while executing " + data.getTaskDescription() +
                                    ".\nDetails = " + cmdRsp.getOverallStatus().getErrorName() + ":" +
                                    cmdRsp.getOverallStatus().getDescription() + ":" + 
                                    cmdRsp.getOverallStatus().getDetails();
                ADSTask.getInstance().writeToTask(ExecutableTask.getTaskTypeString(data.getActionType()), 
                		ExecutableTask.taskInfo, ExecutableTask.taskFailed, msg);
            }
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 2, "Error writing status to TaskLog.  rsp=" + cmdRsp);
        }
    }
    
    protected String getTaskIdentifier(CSOmciData data)
    {
        // Only the bulk upgrade type string is matched here; every other type uses the parent's
        // identifier.
        if (data.getTypeAsString().equals("OmciBulkOntUpgrade"))
        {
            CSOmciOntUpgradeBL bl = new CSOmciOntUpgradeBL();
            return bl.getTaskIdentifier(data);
        }
        return super.getTaskIdentifier(data);
    }
}
