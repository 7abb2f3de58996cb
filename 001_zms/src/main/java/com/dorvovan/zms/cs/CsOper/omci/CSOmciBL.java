/*
 * Handles add, delete and list requests for OMCI actions on GPON ONU entities, and helpers that
 * resolve ONU ifIndexes and refresh ONU profiles. An add either registers each request element
 * with the TaskScheduler or queues it on the TaskExecuter, depending on how far in the future the
 * first element's scheduled time lies. A delete cancels each element's task, and a list returns
 * the scheduler's task list. Each task id is a readable text built by getEntityIdentifier from the
 * element's entity handle, so a later cancel must carry that same id.
 * modifyGenAndSpecProfilesIfNewME_FileImported walks from the action's handle to the ONU, copies
 * its ifIndex into the action data and then rewrites the generic and specific profiles through the
 * variable BL classes when the parent ME profile uses the new OMCI variable set.
 */
package com.dorvovan.zms.cs.CsOper.omci;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.GponOltPhysicalHandle;
import com.dorvovan.zms.common.handles.GponOnuPhysicalHandle;
import com.dorvovan.zms.common.handles.omci.OmciEntityIdHandle;
import com.dorvovan.zms.common.handles.omci.OmciHandle;
import com.dorvovan.zms.common.handles.omci.OmciMeIdentHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileVariableData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuOmciProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileVariableData;
import com.dorvovan.zms.cs.CsData.omci.CSOmciData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.CSGponOnuGenProfileVariableBL;
import com.dorvovan.zms.cs.CsOper.CSGponOnuOmciProfileVariableBL;
import com.dorvovan.zms.cs.CsOper.CSGponOnuSpecProfileVariableBL;
import com.dorvovan.zms.ms.MsOper.MSOper;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * The purpose of this abstract class is to hold on to 
 * a normal omci operation.
 */
public abstract class CSOmciBL extends CSBLOper{

  /**
   * Only request element 0 decides the route, and every element in the request then takes that
   * same route. For example, a time of now plus 90 000 ms is scheduled, while now plus 30 000 ms,
   * or any past time, is queued at once.
   */
  protected void defaultAddOper()
  throws ZMSException {
    // ONT Actions set for more than one minute in the future
    // are scheduled
    CSOmciData actionData = (CSOmciData)
                        request.getCommonRequestElement(0).getData();
    // The current time is read once and compared as milliseconds against the scheduled time's
    // current value.
    Date curTime = new Date();
    // Only actions due more than 60 000 ms (one minute) after now are handed to the scheduler.
    // Anything sooner, or already past, is queued to the executer right away.
    if (actionData.getScheduledTime().getCurrentValue() > (curTime.getTime() + 60*1000)) {
      scheduleAction();
    } else {
      sendToTaskExecuter();
    }
  }

  /**
   * Unlike add, delete does not rebuild the task id, so each element's data must already carry the
   * id that was used when the task was created.
   */
  protected void defaultDeleteOper()
  throws ZMSException {
    cancelScheduledAction();
  }

  /**
   * The result of the scheduler query is passed on unchanged through processDsResponse.
   */
  protected void listOper()
  throws ZMSException {
    // Lists all the omci related scheduled tasks for all devices
    CommonResponse rsp = TaskScheduler.getInstance().listScheduledTasks(500);
    processDsResponse(rsp);
  }

/**
 * Schedule the OMCI action (the current action)
 *
 * @exception ZMSException  
 */
  private void scheduleAction()
  throws ZMSException
  {
    // Each request key has a matching response element under the same key, and errors are recorded
    // on that element.
    Iterator iter = request.getKeys();
    while (iter.hasNext()) {
      Integer key = (Integer) iter.next();
      CommonRequestElement reqElem = request.getCommonRequestElement(key);
      CSOmciData actionData = (CSOmciData) reqElem.getData();
      OmciHandle omciH = (OmciHandle)actionData.getHandle();
      int scheduleType = actionData.getScheduleType();
      // The id is set on the data before scheduling, so the stored task carries it. Because it is
      // derived only from the entity, two actions of the same type on one entity get the same id.
      actionData.setTaskId(getTaskIdentifier(actionData));
      try {
        // The schedule type picks the timing. Type 1 runs once at the full date, type 2 runs daily
        // at the given hour and minute, and type 3 runs weekly on the given day, hour and minute.
        switch (scheduleType) {
          case 1 :
            TaskScheduler.getInstance().scheduleOneTimeExecution(
                 actionData.getActionType(),
                 actionData.getTaskId(), actionData,
                 actionData.getScheduledTime().getCurrentDate());
            break ;
          case 2 :
            TaskScheduler.getInstance().scheduleDailyExecution(
                 actionData.getActionType() , actionData.getTaskId(),
                 actionData, actionData.getScheduledTime().getCurrentHour(),
                 actionData.getScheduledTime().getCurrentMin());
            break ;
          case 3 :
            TaskScheduler.getInstance().scheduleWeeklyExecution(
               actionData.getActionType() , actionData.getTaskId(),
                 actionData, actionData.getScheduledTime().getCurrentDay(),
                 actionData.getScheduledTime().getCurrentHour(),
                 actionData.getScheduledTime().getCurrentMin());
            break ;
          // Other schedule type values are only traced, and no status is written to that element's
          // response.
          default :
            Debug.trace("ConfigService", 1,
                        "Attempt to add schedule with " +
                        "invalide schedule type." + actionData);
        }
      } catch (AsyncException ae) {
        CommonResponseElement rspElem =
                            response.getCommonResponseElement(key);
        String error = ae.getErrorName();
        // The scheduler's error name chooses the status code. Only DATE_IN_PAST and DUPLICATE_TASK
        // get their own codes, and every other name is reported as an internal error with its
        // details.
        if (error.equals("DATE_IN_PAST")) {
          OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                              "CS_PSEUDO_DEV_DATE_PAST");
          os.addDescriptionTag(actionData.getActionName());
          os.addDescriptionTag(omciH);
          rspElem.setStatus(os);
        } else if (error.equals("DUPLICATE_TASK")) {
          OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                              "CS_PSEUDO_DEV_DUPLICATE_SCHEDULE");
          os.addDescriptionTag(actionData.getActionName());
          os.addDescriptionTag(omciH);
          os.addDescriptionTag(actionData.getActionName());
          rspElem.setStatus(os);
        } else {
          OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                              "CS_PSEUDO_DEV_INTERNAL_ERROR");
          os.addDescriptionTag(actionData.getActionName());
          os.addDescriptionTag(omciH);
          os.addDescriptionTag(ae.getErrorDetails());
          rspElem.setStatus(os);
        }
      }
    }
  }


/**
 * Cancels the OMCI Action task
 *
 * @exception ZMSException
 */
  private void cancelScheduledAction()
  throws ZMSException 
  {
    Iterator iter = request.getKeys();
    while (iter.hasNext()) {
      Integer key = (Integer) iter.next();
      CommonRequestElement reqElem = request.getCommonRequestElement(key);
      CSOmciData actionData = (CSOmciData) reqElem.getData();
      try {
        // The task is looked up by the pair of action type and stored task id.
        boolean cancelled = TaskScheduler.getInstance().cancelTask(actionData.getActionType(), actionData.getTaskId());
        // A false result means no such task existed. It is only traced, and the element is still
        // reported as a success below.
        if (cancelled) {
          Debug.trace("ConfigService", 2,
                      actionData.getActionName() +
                      " has been cancelled for " +
                      actionData.getHandle());
        } else {
          Debug.trace("ConfigService", 1,
                      "Delete was called on a " +
                      actionData.getActionName() +
                      ", but a " +
                      actionData.getActionName() +
                      " task was not " +
                      "scheduled for " +
                      actionData.getHandle());
        }
        CommonResponseElement rspElem =
               response.getCommonResponseElement(key);
        rspElem.setStatus(OperationStatus.getSuccessStatus());
      } catch (AsyncException ae) {
        CommonResponseElement rspElem =
               response.getCommonResponseElement(key);
        OperationStatus os =
              new OperationStatus(OperationStatus.FAILURE,
                            "CS_PSEUDO_DEV_INTERNAL_ERROR");
        os.addDescriptionTag(actionData.getActionName());
        os.addDescriptionTag(actionData.getHandle());
        os.addDescriptionTag(ae.getErrorDetails());
        rspElem.setStatus(os);
      }
    }
  }


/**
 * Adds the request(s) to the TaskExecuter
 *
 * @exception ZMSException
 */
  private void sendToTaskExecuter()
  throws ZMSException 
  {
    // Each element gets its own task id and is queued with its action type. A successful queue
    // sets no status here, so the response element keeps whatever status it already had.
    Iterator iter = request.getKeys();
    while (iter.hasNext()) {
      Integer key = (Integer) iter.next();
      CommonRequestElement reqElem = request.getCommonRequestElement(key);
      CSOmciData actionData = (CSOmciData) reqElem.getData();
      actionData.setTaskId(getTaskIdentifier(actionData));
      try {
        TaskExecuter.getInstance().queueTask(actionData.getActionType(), 
                                             actionData.getTaskId(), 
                                             actionData);
        //continue for next task
      } catch (AsyncException ae) {
        CommonResponseElement rspElem =
               response.getCommonResponseElement(key);
        String error = ae.getErrorName();
        // For the executer, a duplicate id means the same entity already has this action queued or
        // running, so it is reported as already running rather than as a schedule clash.
        if (error.equals("DUPLICATE_TASK")) {
          OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                                    "CS_PSEUDO_DEV_ALREADY_RUNNING");
          os.addDescriptionTag(actionData.getActionName());
          os.addDescriptionTag(actionData.getActionName());
          os.addDescriptionTag(actionData.getTaskId());
          rspElem.setStatus(os);
        } else {
          OperationStatus os =
                new OperationStatus(OperationStatus.FAILURE,
                              "CS_PSEUDO_DEV_INTERNAL_ERROR");
          os.addDescriptionTag(actionData.getActionName());
          os.addDescriptionTag(actionData.getTaskId());
          os.addDescriptionTag(ae.getErrorDetails());
          rspElem.setStatus(os);
        }
      }
    }
  }

/**
 * Update every ifIndex of CSOmciData containing GponOnuxxxx
 *
 * @exception ZMSException
 */
  protected void updateAllOnuIfIndexes()
  throws ZMSException
  {

    // Only elements whose ONU ifIndex is missing or zero are looked up, and a non-zero value
    // already in the data is kept.
    Iterator iter = request.getKeys();
    while (iter.hasNext()) {
      Integer next = (Integer) iter.next();
      CommonRequestElement reqElem = 
	request.getCommonRequestElement(next);
      CSOmciData omciData = (CSOmciData)reqElem.getData();
      if((omciData.getOnuIfIndex() == null) || 
	 (omciData.getOnuIfIndex().getCurrentValue() == 0)) {
	setOnuIfIndex(omciData);
      }
    }

  }

/**
 * Set the onuIfIndex used for all OMCI operations
 *
 * @param omciData - CSOmciData containing a GponOnu'something' handle
 *
 */
  protected void setOnuIfIndex(CSOmciData omciData)
  throws ZMSException
  {
    // The data's handle must be an OmciHandle, or the cast fails with a ClassCastException.
    int onuIfIndex = getOnuIfIndex((OmciHandle)omciData.getHandle());
    omciData.setOnuIfIndex(onuIfIndex);
  }


  /**
   * Reads the ONU physical entity from the data store through the OMCI handle's "Physical"
   * ancestor and returns its ifIndex current value.
   */
  protected int getOnuIfIndex(OmciHandle omciH)
  throws ZMSException {
    //get onu ifIndex
    CSGponOnuPhysicalData onu =
       (CSGponOnuPhysicalData)getCSEntityFromDs(getOnuHandle(omciH));
    return onu.getIfIndex().getCurrentValue();
  }

  /**
   * A null OMCI handle gives null, and otherwise the "Physical" handle found from it is cast to
   * the ONU physical handle type.
   */
  protected GponOnuPhysicalHandle getOnuHandle(OmciHandle omciH) {
    if(omciH == null)
      return null;
    return (GponOnuPhysicalHandle)omciH.getHandle("Physical");
  }

  /**
   * returns the device name and ip address as a String
   * 
   * @param deviceId
   * @return
   */
  private String getDeviceNameAndIp(int deviceId) {
    String devName = MSOper.getDeviceName(deviceId);
    String devIp = MSOper.getDeviceIp(deviceId);
    StringBuffer buf = new StringBuffer();
    if (devName != null) {
      buf.append(devName);
    }
    if (devIp != null) {
      buf.append("(").append(devIp).append(") ");
    }
    return buf.toString();
  }

  /**
   * returns a Server type name of the input EntityHandle present in the topology view.
   * 
   * @param handle EntityHandle
   * @return
   */
  public String getEntityIdentifier(EntityHandle handle) {
    EntityHandle entityH = handle;
    if (handle instanceof OmciHandle) {
      entityH = handle.getParentHandle();
    }
    // The ONU's parent is treated as its OLT, and card, shelf and device are reached from there.
    if (entityH.getTypeAsString().equals("GponOnu_Physical")) {
      EntityHandle oltH = entityH.getParentHandle();
      EntityHandle slotH = oltH.getHandle("Card");
      EntityHandle shelfH = slotH.getHandle("Shelf");
      EntityHandle devH = shelfH.getHandle("Device");
      StringBuffer buff = new StringBuffer(32);
      buff.append(getDeviceNameAndIp(devH.getHandleId())).append(" ONU ");
      buff.append(shelfH.getHandleId());
      buff.append('-').append(slotH.getHandleId());
      buff.append('-').append(oltH.getHandleId());
      buff.append('-').append(entityH.getHandleId());
      return buff.toString();
    } else if (entityH.getTypeAsString().equals("GponOlt_Physical")) {
      EntityHandle slotH = entityH.getHandle("Card");
      EntityHandle shelfH = entityH.getHandle("Shelf");
      EntityHandle devH = shelfH.getHandle("Device");
      StringBuffer buff = new StringBuffer(32);
      buff.append(getDeviceNameAndIp(devH.getHandleId())).append(" OLT ");
      buff.append(shelfH.getHandleId());
      buff.append('-').append(slotH.getHandleId());
      // The trailing "-0" gives OLT ids the same four-part shape as ONU ids.
      buff.append('-').append(entityH.getHandleId()).append("-0");
      return buff.toString();
    } else if (entityH.getSuperType().equals("Card")) {
      EntityHandle devH = entityH.getHandle("Device");
      StringBuffer buff = new StringBuffer(32);
      buff.append(getDeviceNameAndIp(devH.getHandleId())).append(" SLOT ");
      buff.append(entityH.getHandleId());
      return buff.toString();
    } else if (entityH.getSuperType().equals("Shelf")) {
      EntityHandle devH = entityH.getHandle("Device");
      StringBuffer buff = new StringBuffer(32);
      buff.append(getDeviceNameAndIp(devH.getHandleId())).append(" SHELF ");
      buff.append(entityH.getHandleId());
      return buff.toString();
    } else if (entityH.getSuperType().equals("Device")) {
      return getDeviceNameAndIp(entityH.getHandleId());
    } else if (entityH.getTypeAsString().equals("SubRegionThree")) {
      EntityHandle subReg2H = entityH.getParentHandle();
      EntityHandle subReg1H = subReg2H.getParentHandle();
      EntityHandle regionH = subReg1H.getParentHandle();
      StringBuffer buff = new StringBuffer(50);
      buff.append("REGION ");
      buff.append(getEntityName(regionH));
      buff.append('-').append(getEntityName(subReg1H));
      buff.append('-').append(getEntityName(subReg2H));
      buff.append('-').append(getEntityName(entityH));
      return buff.toString();
    } else if (entityH.getTypeAsString().equals("SubRegionTwo")) {
      EntityHandle subReg1H = entityH.getParentHandle();
      EntityHandle regionH = subReg1H.getParentHandle();
      StringBuffer buff = new StringBuffer(50);
      buff.append("REGION ");
      buff.append(getEntityName(regionH));
      buff.append('-').append(getEntityName(subReg1H));
      buff.append('-').append(getEntityName(entityH));
      return buff.toString();
    } else if (entityH.getTypeAsString().equals("SubRegionOne")) {
      EntityHandle regionH = entityH.getParentHandle();
      StringBuffer buff = new StringBuffer(40);
      buff.append("REGION ");
      buff.append(getEntityName(regionH));
      buff.append('-').append(getEntityName(entityH));
      return buff.toString();
    } else if (entityH.getTypeAsString().equals("Region")) {
      StringBuffer buff = new StringBuffer(20);
      buff.append("REGION ");
      buff.append(getEntityName(entityH));
      return buff.toString();
    } else if (entityH.getTypeAsString().equals("Root")) {
      return "Entire Network";
    } else {
      // Any other entity type yields a text starting "Invalid Entity" followed by the handle,
      // rather than an exception.
      return "Invalid Entity" + entityH;
    }
  }

  /*
   * Look up the entity name in the DS and if that fails, use the type
   * and ID.
   */
  private String getEntityName(EntityHandle handle) {
    try {
      CSEntityData data = getCSEntityFromDs(handle);
      return data.getName().getCurrentValueAsString();
    } catch (Exception e) {
      Debug.katch("ConfigService", e);
      if (handle == null) {
        return "null";
      } else {
        return handle.getTypeAsString() + "_" + handle.getHandleId();
      }
    }
  }

  /**
   * Uses the data's entity handle, which getEntityIdentifier may replace with its parent when it
   * is an OMCI handle.
   */
  protected String getTaskIdentifier(CSOmciData data) {
    return getEntityIdentifier(data.getEntityHandle());
  }

  /**
   * Runs only for a request with exactly one element of one of the seven listed OMCI types, and
   * returns quietly otherwise. Any lookup below that finds nothing also ends the method without
   * error.
   */
  protected void modifyGenAndSpecProfilesIfNewME_FileImported() throws ZMSException{
    //get request's data
    int reqSize = request.size();
    if(reqSize != 1){
      return;
    }
    BaseData reqData = request.getCommonRequestElement(0).getData();
    String reqType = reqData.getTypeAsString();
    if(reqType == null){
      return;
    }
    if((!reqType.equals("OmciOntApply")) &&
        (!reqType.equals("OmciOntReboot")) &&
        (!reqType.equals("OmciOntResync")) &&
        (!reqType.equals("OmciOntUpgrade")) &&
        (!reqType.equals("OmciOntCondition")) &&
        (!reqType.equals("OmciPortStatus")) &&
        (!reqType.equals("OmciPortStats"))) {
      return;
    }
    
    CSOmciData omciData = (CSOmciData)reqData;
    CSDeviceData devData = getDeviceData();
    
    //get onu handle
    CardHandle cardHandle = (CardHandle)((EntityHandle)omciData.getHandle()).getHandle("Card");
    
    GponOnuPhysicalHandle onuHandle = null;
    // How far the ONU sits above the action's handle depends on the type. OmciOntCondition sits
    // three levels down, under an entity id and an ME ident, the two port types sit two levels
    // down under an ME ident, and the rest sit directly under the ONU.
    if(reqType.equals("OmciOntCondition")){
      OmciEntityIdHandle entityIdHandle = (OmciEntityIdHandle)((EntityHandle)omciData.getHandle()).getParentHandle();
      OmciMeIdentHandle meIdHandle = (OmciMeIdentHandle)entityIdHandle.getParentHandle();

      onuHandle = 
      	  (GponOnuPhysicalHandle)meIdHandle.getParentHandle();
    }else if(reqType.equals("OmciPortStatus") || reqType.equals("OmciPortStats")){
      OmciMeIdentHandle meIdHandle = (OmciMeIdentHandle)((EntityHandle)omciData.getHandle()).getParentHandle();
    
      onuHandle = 
      	  (GponOnuPhysicalHandle)meIdHandle.getParentHandle();
    }else{
      onuHandle = (GponOnuPhysicalHandle)((EntityHandle)omciData.getHandle()).getParentHandle();
    }    
	
    // The ONU's parent must be a GPON OLT physical handle, whose id becomes the first physical
    // query key.
    GponOltPhysicalHandle oltHandle = (GponOltPhysicalHandle)onuHandle.getParentHandle();
    int cardId = cardHandle.getHandleId();
    int oltId = oltHandle.getHandleId();
    int onuId = onuHandle.getHandleId();
    
    //get Onu
    BaseFilter onuFilter = new BaseFilter("GponOnu_Physical");
    // The ONU is found among the device's children by card id, OLT id and ONU id, and only the
    // first match is used.
    onuFilter.setQueryElement("Card_Id_1", cardId);
    onuFilter.setQueryElement("Physical_Id_1", oltId);
    onuFilter.setQueryElement("Physical_Id_2", onuId);
    CommonResponse rsp = listChildren(devData, onuFilter);
    if ((rsp == null) || (rsp.size() == 0)) {
      return;
    }
   
    CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData)
                        rsp.getCommonResponseElement(0).getData();
    
    //set ifIndex
    omciData.setOnuIfIndex(onuData.getIfIndex().getCurrentValue());
    
    //get OmciProfile
    BaseFilter specFilter = new BaseFilter("GponOnuSpecProfile");
    
    // The ONU's first specific profile names both its parent ME profile and its parent generic
    // profile.
    rsp = listChildren(onuData, specFilter);
    if ((rsp == null) || (rsp.size() == 0)) {
      return;
    }
   
    CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)
                        rsp.getCommonResponseElement(0).getData();
    
    String parentMe = specData.getParentMe().getCurrentValue();
    String parentGen = specData.getParentGeneric().getCurrentValue();
    
    //get parent ME to get MEList, then check to see whether the ME list
    // contains new me
    BaseFilter meFilter = new BaseFilter("GponOnuMeProfile");
    meFilter.setQueryElement("name", parentMe);
    rsp = listChildren(devData, meFilter);
    if ((rsp == null) || (rsp.size() == 0)) {
      return;
    }
    
    CSGponOnuMeProfileData meData = 
      (CSGponOnuMeProfileData)rsp.getCommonResponseElement(0).getData();
    List meVarNameList = meData.getVarNameList();
    // see if it is new omci conversion
    boolean doesNewOmciVarsExist = CSGponOnuOmciProfileVariableBL.isOmciProfileVariableConversion(meVarNameList);
    if (doesNewOmciVarsExist == false) {
      return;
    }
    
    //get parent gen profile
    BaseFilter genFilter = new BaseFilter("GponOnuGenProfile");
    genFilter.setQueryElement("name", parentGen);
    rsp = listChildren(devData, genFilter);
    if ((rsp == null) || (rsp.size() == 0)) {
      return;
    }
    
    CSGponOnuGenProfileData genData = 
      (CSGponOnuGenProfileData)rsp.getCommonResponseElement(0).getData();
    
    // The generic and specific profiles are checked and refreshed independently, so one may be
    // rewritten while the other is left as it is.
    boolean isGenModifyApplicable = checkIfOmciConversionAppliesForGenProfile(meVarNameList, genData);
    
    if (isGenModifyApplicable) {
      autoRefreshOmciProfile(meData, genData, GENERIC);
    }
    
    boolean isSpecModifyApplicable = checkIfOmciConversionAppliesForSpecProfile(meVarNameList, specData);
    if (isSpecModifyApplicable) {
      autoRefreshOmciProfile(meData, specData, SPECIFIC);
    }
  }
  
  /**
   * The result depends only on whether the generic profile's own variable names still contain old
   * OMCI variables.
   */
  protected boolean checkIfOmciConversionAppliesForGenProfile(List meVarNameList,
      CSGponOnuGenProfileData genData) {
    List genVarNameList = genData.getVarNameList();
    boolean doesOldOmciVarsExist =
      CSGponOnuOmciProfileVariableBL.doesOmciProfileContainOldVars(genVarNameList);
    if (doesOldOmciVarsExist) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * The result depends only on whether the specific profile's own variable names still contain old
   * OMCI variables.
   */
  protected boolean checkIfOmciConversionAppliesForSpecProfile(List meVarNameList,
                                                              CSGponOnuSpecProfileData specData) {
    List specVarNameList = specData.getVarNameList();
    boolean doesOldOmciVarsExist =
      CSGponOnuOmciProfileVariableBL.doesOmciProfileContainOldVars(specVarNameList);
    if (doesOldOmciVarsExist) {
      return true;
    } else {
      return false;
    }
  }
  
  /**
   * Rewrites one profile's variables from the ME profile through the matching variable BL. GENERIC
   * selects the generic branch, and any other value selects the specific one. A profile with no
   * variable values is left untouched.
   */
  protected void autoRefreshOmciProfile(CSGponOnuMeProfileData meData,
      CSGponOnuOmciProfileData profileData,
      int profileType)
      throws ZMSException {
    if (profileType == GENERIC) {
      BaseFilter genFilter = new BaseFilter("GponOnuGenProfileVariable");
      CSGponOnuGenProfileData genData = (CSGponOnuGenProfileData)profileData;
      List valueList = genData.getVarValueList();
      if(valueList.size() == 0){
        return;
      }
      CSGponOnuGenProfileVariableBL genVarBL = new CSGponOnuGenProfileVariableBL();
      // initBL prepares the new BL from this operation before it is used.
      initBL(genVarBL);
      genVarBL.updateParentProfileData(genData, null);
      
      // The variable instance key is the profile's instance key times 1000 plus 1. For example,
      // profile key 12 gives "12001".
      long instanceKey = profileData.getInstanceKey().getCurrentValue()*1000 + 1;
      List varDataList = genVarBL.getVariableData(meData, profileData, Long.toString(instanceKey));// in case of generic 
      //profile, the first entry is used
      FilterRequestElement reqElem = new FilterRequestElement(
          (CSGponOnuGenProfileVariableData)varDataList.get(0), genFilter);
      // A copy of the current request is emptied and given only the new element, so the modify
      // call sees just this profile variable.
      CommonRequest req = request.createCopy();
      req.clear();
      req.addCommonRequestElement(reqElem);
      CommonResponse genResp = genVarBL.modify(req);
      // A failed modify stops the whole operation with a ZMSException that carries the response's
      // overall status. Changes are committed only on success, under this operation's transId.
      if (CSBLOperUtil.isOk(genResp) == false) {
        Debug.trace("ConfigService", 1,
                    "Could not sync the generic profile from ZMS to device.");
        ZMSException zmsExp = new ZMSException(genResp.getOverallStatus());
        throw zmsExp;
      }
      genVarBL.commitChanges(transId);
    }else{
      //now specProfile
      BaseFilter specFilter = new BaseFilter("GponOnuSpecProfileVariable");
      CSGponOnuSpecProfileData specData = (CSGponOnuSpecProfileData)profileData;
      List valueList = specData.getVarValueList();
      if(valueList.size() == 0){
        return;
      }
      CSGponOnuSpecProfileVariableBL specVarBL = new CSGponOnuSpecProfileVariableBL();
      initBL(specVarBL);
      specVarBL.updateParentProfileData(specData, null);

      // Same key rule as the generic branch: the profile instance key times 1000 plus 1.
      long instanceKey = profileData.getInstanceKey().getCurrentValue()*1000 + 1;
      List varDataList = specVarBL.getVariableData(meData, profileData, Long.toString(instanceKey));// in case of specific 
      //profile, the first entry is used
      FilterRequestElement reqElem = new FilterRequestElement(
          (CSGponOnuSpecProfileVariableData)varDataList.get(0), specFilter);
      CommonRequest req = request.createCopy();
      req.clear();
      req.addCommonRequestElement(reqElem);
      // A failure here is thrown in the same way as in the generic branch, and a generic profile
      // already committed in the same call stays committed.
      CommonResponse specResp = specVarBL.modify(req);
      if (CSBLOperUtil.isOk(specResp) == false) {
        Debug.trace("ConfigService", 1,
                    "Could not sync the specific profile from ZMS to device.");
        ZMSException zmsExp = new ZMSException(specResp.getOverallStatus());
        throw zmsExp;
      }
      specVarBL.commitChanges(transId);
    }
    
  }

  /**
   * Inserts "(port type [Port:n])" just before the first comma of the trimmed text, or appends it
   * when there is no comma. For example, "Down, los" with port type T and port 3 gives "Down(T
   * [Port:3]), los". A comma at index 0 counts as no comma, so the text is appended at the end.
   */
  public String getOmciStandardStatusText(OmciMeIdentHandle meIdent, String statusText, String portNumber)
  {
	  statusText =statusText.trim();
	  int commaIndex = statusText.indexOf(",");
	  String portType =new String(meIdent.getMeIdentityStringUsingId(meIdent.getHandleId()));
	  String portTypeNumberString =new StringBuffer("(").append(portType).append(" [Port:").append(portNumber).append("])").toString();
	  if(commaIndex >0)
	  {
		  String statusTextPort = statusText.substring(0,commaIndex);
		  statusTextPort = new StringBuffer(statusTextPort).append(portTypeNumberString).toString();
		  statusText = new StringBuffer(statusTextPort).append(statusText.substring(commaIndex)).toString();
	  }
	  else
	  {
		  statusText = new StringBuffer(statusText).append(portTypeNumberString).toString();
	  }
	  return statusText;
  }
  /**
   * Always reports success without undoing anything, whatever the request contains.
   */
  public CommonResponse rollback(CommonRequest req)
  {
	OperationStatus os = null;
	os = new OperationStatus(OperationStatus.SUCCESS,"COMMON_SUCCESS");
	return new CommonResponse(os);
  }
  /**
   * These values select the branch in autoRefreshOmciProfile, and only GENERIC is compared, so any
   * other value takes the specific branch.
   */
  public final int GENERIC = 1;
  public final int SPECIFIC = 2;
}
