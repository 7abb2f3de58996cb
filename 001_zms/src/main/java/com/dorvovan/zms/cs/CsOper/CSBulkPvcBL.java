/*
 * Expands one bulk PVC request into individual ATM endpoint PVCs on a device and adds each one
 * separately, then summarises the outcome. defaultAddOper reads the bulk data and calls
 * createPvcs. createPvcs resolves the device and picks physicals either by card slot or by port
 * line group id. It then has createPvcsOnPhysical build one candidate per VCI, skipping any that
 * already exist. addPvcs submits every candidate through an endpoint business logic object
 * supplied by a subclass, committing or rolling back after each one. The deviceData field set in
 * createPvcs is used by every later lookup, and the two counters feed the summary status.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.BulkPvcHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSBulkPvcData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;

import java.util.Iterator;
import java.util.Vector;

/**
 * An abstract bulk pvc business logic class that should be 
 * inherited by any derived BulkPvc Objects. <br> <br>
 */

public abstract class CSBulkPvcBL extends CSBLOper {

  /** No default validation for add. */
  protected void defaultValidateForAdd() throws ZMSException {} 
  
  public CSBulkPvcBL() {
  }

  /*This method will apply bulk pvc configuration to the entire common data, serves as
    entry point to create pvcs and supplies each pvc with its own configuration*/
  
  protected void defaultAddOper() throws ZMSException {    
    Debug.trace("ConfigService", 3, "CSBulkPvcBL.defaultAddOper() begin");  
    
    CSBulkPvcData bulkPvc = null;
    // Only the first request element is read; if it is missing or not CSBulkPvcData, the exception
    // is traced and reported as COMMON_FAILURE.
    try {
      bulkPvc = (CSBulkPvcData)request.getCommonRequestElement(0).getData();
    }
    catch (Exception e) {
      Debug.trace("ConfigService", 1, "BulkPvcData Casting problems: " + e);
      Debug.katch("ConfigService", e);
      throw new ZMSException("COMMON_FAILURE");
    }
    // All candidates are built before any add, so an invalid handle, slot, port or template aborts
    // the request before anything is written.
    Vector pvcs = createPvcs(bulkPvc);
    addPvcs(pvcs);
    
    // The summary carries the success and failure counts as tags; for example 3 successes and 1
    // failure give PARTIAL_FAILURE, 0 and 2 give FAILURE, and an empty candidate list (0 and 0)
    // gives SUCCESS.
    OperationStatus os = response.getOverallStatus();
    os.setErrorName("CS_BULK_VCL_SUMMARY");
    os.addDescriptionTag(new Integer(success_counter));
    os.addDescriptionTag(new Integer(failure_counter));
    if (failure_counter > 0) {
      if (success_counter > 0)
        os.setStatus(OperationStatus.PARTIAL_FAILURE);
      else
        os.setStatus(OperationStatus.FAILURE);
    }  
    else
      os.setStatus(OperationStatus.SUCCESS);
    Debug.trace("ConfigService", 3, "CSBulkPvcBL.defaultAddOper() end");  
  }  
  
  /* Create all instances of pvcdata in accordance with the common data*/
  public Vector createPvcs(CSBulkPvcData bulkPvc) throws ZMSException {
    Debug.trace("ConfigService", 3, "CSBulkPvcBL.createPvcs() begin");
    Vector pvcList= new Vector();
    BulkPvcHandle bulkPvcHandle = (BulkPvcHandle)bulkPvc.getEntityHandle();
    if (bulkPvcHandle == null) {
      throw new ZMSException("COMMON_INVALID_HANDLE");        
    }
    // The bulk handle's parent is cast to a device handle; a null parent is rejected as an invalid
    // handle.
    DeviceHandle devHandle = (DeviceHandle)bulkPvcHandle.getParentHandle();
    if (devHandle == null) {
      throw new ZMSException("COMMON_INVALID_HANDLE");
    }
    // Stored in the field because getPhysicalsBySlots, getPhysicalByIndex, createPvcsOnPhysical
    // and isPvcInDB all query beneath this device, so it must be set before any of them run.
    deviceData = (CSDeviceData)getCSEntityFromDs(devHandle);
    Vector cardList = bulkPvc.getCardList();
    Vector portList = bulkPvc.getPortList();
    Vector phyList = null;
    Debug.trace("ConfigService", 3, "Obtaining physicals ...");
    // A card list takes precedence and the port list is consulted only when there is no card list;
    // with neither, the request is invalid.
    if(cardList != null) {  
      phyList = getPhysicalsBySlots(cardList);      
    }
    else {
      if (portList != null) {
        phyList = getPhysicalsByIndices(portList);    
      }
      else {
        throw new ZMSException("CS_INVALID_DATA");
      }  
    }	
    CSPhysicalData phyData = null;
    //Use the atm template as the common data
    CSVclAtmEndPointData inPvc = bulkPvc.getAtmPvc();    
    if (inPvc == null) {
      throw new ZMSException("CS_INVALID_DATA");    
    }
    // Every PVC gets this single VPI, and the VCI range is applied to each selected physical.
    int vpi = bulkPvc.getVpi().getCurrentValue();
    int startVci = bulkPvc.getStartVci().getCurrentValue();
    int endVci = bulkPvc.getEndVci().getCurrentValue();
    Debug.trace("ConfigService", 3, "Creating PVCs for: vpi - " + vpi + "\n" +
                "                   startVci/endVci - " + startVci + "/" + endVci + "\n");
    Vector tmpPvcList = null;
    Debug.trace("ConfigService", 3, "***************** the size of phyList is " + phyList.size());
    // Physicals are handled in list order and their candidates are appended in that order, so the
    // add order follows slot or port order and then VCI.
    for(int i = 0;i < phyList.size(); i++) {
      phyData = (CSPhysicalData)phyList.elementAt(i);
      tmpPvcList = createPvcsOnPhysical(phyData, inPvc, vpi, startVci, endVci);
      if (tmpPvcList != null && tmpPvcList.size() > 0) {
        Debug.trace("ConfigService", 3, "***************** size of tmpPvcList is " + tmpPvcList.size());
        for(int j=0; j<tmpPvcList.size(); j++) {
          Debug.trace("ConfigService", 3, "*************** Adding No." + (j+1));
          pvcList.add(tmpPvcList.elementAt(j));
        }
      }
    }
    Debug.trace("ConfigService", 3, "CSBulkPvcBL.createPvcs() end");
    return pvcList;
  }

  /* Obtain physicals based on a list of cards*/
  protected Vector getPhysicalsBySlots(Vector cardList) throws ZMSException {
    Vector phyList = new Vector();    
	  int slotId = 0;
    CSCardData cardData = null;
    CSPhysicalData phyData = null;
    CommonResponse listRsp = null;
    BaseFilter filter = null;
    for (int i = 0; i < cardList.size(); i++) {
      // Card list entries must be Integer slot numbers.
      slotId = ((Integer)cardList.elementAt(i)).intValue();
      Debug.trace("ConfigService", 3, "getPhysicalsBySlots():slot -->" + slotId);
      filter = new BaseFilter("Card");
      filter.setQueryElement("slotIndex", Integer.toString(slotId));
		  listRsp = listChildren(deviceData, filter);
      // Exactly one card must match the slot; no match or several matches throw with the list
      // response's status.
      if(!CSBLOperUtil.isOk(listRsp) || listRsp.size() != 1) {
        throw new ZMSException(listRsp.getOverallStatus());    
      }
      cardData = (CSCardData)listRsp.getCommonResponseElement(0).getData();
      String cardType = cardData.getEntityHandle().getSubType();
      cardType = cardType.toLowerCase();
      // The lowercased subtype is searched for "ima" anywhere, so IMA cards of any case have their
      // IMA physical groups listed instead of plain physicals.
      if (cardType.indexOf("ima") >= 0) {
        filter = new BaseFilter("Ima_PhysicalGroup");
      }    
      else {
		    filter = new BaseFilter("Physical");
      }
      Debug.trace("ConfigService", 3, "getPhysicalsBySlots():retrieving physicals...");
      listRsp = listChildren(cardData, filter);
      // A failed or empty physical listing adds nothing for that card and raises no error.
      if (CSBLOperUtil.isOk(listRsp) && listRsp.size() > 0) {
        Iterator iter = listRsp.getKeys();
        Integer key = null;
        while (iter.hasNext()) {
          key = (Integer) iter.next();
          phyData = (CSPhysicalData)listRsp.getCommonResponseElement(key).getData();
          phyList.add(phyData);
        }
      }
    }
    return phyList; 
  }

  /* Obtain a list of physicals based on a list of port indices*/
  protected Vector getPhysicalsByIndices(Vector portList) throws ZMSException {
    Vector phyList = new Vector();
    int portIndex = 0;
    for (int i = 0; i < portList.size(); i++) {
      portIndex = ((Integer)portList.elementAt(i)).intValue();
      // One physical per port index, in port list order; a missing port throws and stops the whole
      // lookup.
      phyList.add(getPhysicalByIndex(portIndex));
    }
    return phyList;
  }

  /* Obtain a physical based on a single port index*/
  protected CSPhysicalData getPhysicalByIndex(int portIndex) throws ZMSException {
    CSPhysicalData phyData = null;
    CommonResponse listRsp = null;
    BaseFilter filter = null;
		Debug.trace("ConfigService", 3, "getPhysicalByIndex():port index (lgid) -->" + portIndex);
		filter = new BaseFilter("Physical");
    filter.setQueryElement("lineGroupId", Integer.toString(portIndex));
		listRsp = listChildren(deviceData, filter);
    // genMissingPortError always throws, so the code below runs only on an OK response.
    if(!CSBLOperUtil.isOk(listRsp)) {
      genMissingPortError(portIndex);
    }
    Iterator iter = listRsp.getKeys();
    Integer next;
    // Only the first match is used. If the query returns nothing, a missing port error is raised.
    if (iter.hasNext()) {
      next = (Integer) iter.next();
      phyData = (CSPhysicalData)listRsp.getCommonResponseElement(next).getData();
      if (phyData == null) {
        genMissingPortError(portIndex);
      }
    }
    else {
      genMissingPortError(portIndex);
    }
    return phyData;
  }

  /* Create physical Atm PVCs based on: physical data, atm pvc, vpi, start vci, ending vci*/
  protected Vector createPvcsOnPhysical(CSPhysicalData phyData, CSVclAtmEndPointData inPvc, int vpi, int startVci, int endVci) throws ZMSException {
    Vector pvcList = new Vector();
    // The logical ifIndex and line group id of each PVC come from the physical's ATM logical
    // entry, not from the template.
    CSATMLogicalData atmData = getATMLogical(phyData);
    CSVclAtmEndPointData pvcData = createPvcFromDefaultTemplate(phyData, inPvc);
    pvcData.setLogicalIfIndex(atmData.getIfIndex().getCurrentValue());
    pvcData.setAdminStatus(inPvc.getAdminStatus().getCurrentValue());
    pvcData.setOamF5Ping(inPvc.getOamF5Ping().getCurrentValue());
    pvcData.setFaultDetectionType(inPvc.getFaultDetectionType().getCurrentValue());
    //Create or obtain id references for the traffic descriptor references in the templates
    pvcData.setTxTrafficDescrIndex(getTDIndex(deviceData, inPvc.getTxTrafficDescrIndex()));
    pvcData.setRxTrafficDescrIndex(getTDIndex(deviceData, inPvc.getRxTrafficDescrIndex()));
    pvcData.setLineGroupId(atmData.getLineGroupId().getCurrentValue());
    pvcData.setCastType(inPvc.getCastType().getCurrentValue());
    pvcData.setConnKind(inPvc.getConnKind().getCurrentValue());
    pvcData.setVpi(vpi);     
    StringBuffer baseName = new StringBuffer(64);
    baseName.append(pvcData.getVccAalType().getCurrentValueAsString());
    baseName.append("_");
    baseName.append(vpi);
    baseName.append(":");
    // The range is inclusive; startVci 32 and endVci 35 give four candidates (32 to 35), and a
    // start above the end gives none.
    for(int vci = startVci; vci <= endVci; vci++) {
      //Build a PVC name from the VPI and VCI
      StringBuffer pvcName = new StringBuffer(64);
      // A clone of the prepared template is taken for each VCI and given that VCI.
      CSVclAtmEndPointData tmpPvc = (CSVclAtmEndPointData)pvcData.clone();
      tmpPvc.setVci(vci);
      pvcName.append(baseName.toString());
      pvcName.append(Integer.toString(vci));
      // A candidate is kept only when no endpoint with the same logical ifIndex, VPI and VCI is
      // found, so rerunning a range adds only the missing VCIs.
      if(!isPvcInDB(tmpPvc)) {
        Debug.trace("ConfigService", 3, "********************* Creating a new pvc");
        pvcList.add(tmpPvc);
      }
    }
    return pvcList;
  }
  
  /* Checks if specified PVC resides in the database*/
  protected boolean isPvcInDB(CSVclAtmEndPointData pvc) throws ZMSException {    
    BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");
    filter.setQueryElement("logicalIfIndex", pvc.getLogicalIfIndex().getCurrentValueAsString());
    filter.setQueryElement("vci", pvc.getVci().getCurrentValueAsString());
    filter.setQueryElement("vpi", pvc.getVpi().getCurrentValueAsString());
    boolean rtnVal = false;
    CommonResponse rsp = getViaFilter(deviceData, filter);
    if(CSBLOperUtil.isOk(rsp)) { 
      // Only exactly one match counts as present; a failed query, or zero or several matches, is
      // treated as absent.
      if(rsp.size() == 1) {       
        rtnVal = true;
      }
    }
    return rtnVal;
  }

  /**
   * Always throws after tracing, so callers never continue past a call to it.
   */
  public void genMissingPortError(int Index) throws ZMSException {
    Debug.trace("ConfigService", 1, "Could not locate port from lgid: " + Index);
    throw new ZMSException("CS_MISSING_PORT");
  }

  /**
   * Subclasses build the base PVC for a physical. The attributes set afterwards in
   * createPvcsOnPhysical replace whatever the subclass set for them.
   */
  abstract protected CSVclAtmEndPointData createPvcFromDefaultTemplate(CSPhysicalData phyData, CSVclAtmEndPointData inPvc) throws ZMSException;

  /** Add all the PVCs on the physical layer into the Database */  
  private void addPvcs(Vector pvcs) throws ZMSException {
    for(int i = 0; i < pvcs.size(); i++) {      
      // Each PVC gets its own copy of the request holding only that PVC, so the endpoint add sees
      // a single element.
      CommonRequest req = request.createCopy();
      CSVclAtmEndPointData pvcData = (CSVclAtmEndPointData)pvcs.elementAt(i);
      int lgId = pvcData.getLineGroupId().getCurrentValue();
      int vpi = pvcData.getVpi().getCurrentValue();
      int vci = pvcData.getVci().getCurrentValue();      
      // The physical is looked up again from the PVC's line group id to get its card id and port
      // id for error text. A missing port throws out of the loop, and the later PVCs are not
      // processed.
      CSPhysicalData phyData = getPhysicalByIndex(lgId);
      CardHandle cH = (CardHandle)phyData.getEntityHandle().getParentHandle();
      req.addCommonRequestElement(new CommonRequestElement(pvcData));
      // A fresh endpoint business logic object is created and initialised for each PVC.
      CSVclAtmEndPointBL pvcBL = createBL();
      initBL(pvcBL);
      CommonResponse rsp = pvcBL.add(req);
      // On failure the counter rises and a slot/port/vpi/vci message with the returned status is
      // traced. Only this PVC's transaction is rolled back, so earlier successes are unaffected.
      if(!CSBLOperUtil.isOk(rsp)) {
        failure_counter++;
        OperationStatus os = rsp.getOverallStatus();
        StringBuffer errMsg = new StringBuffer(160);
        errMsg.append("This VCL ");
        errMsg.append("(slot/port/vpi/vci): ");
        errMsg.append(cH.getCardId().getCurrentValueAsString() + "/" +
                        phyData.getIfTypePortId().getCurrentValueAsString());
        errMsg.append("/" + vpi + "/" + vci);
        errMsg.append(" provisioning failed with error:");
        errMsg.append(os.toString());
        Debug.trace("ConfigService", 1, errMsg.toString());
        // The first element of the single-PVC response is copied into the bulk response on both
        // paths, giving one element per attempted PVC.
        response.addCommonResponseElement(rsp.getCommonResponseElement(0));
        rollbackChanges(transId);
      }
      else {
        // An ADD event is sent only for a successful PVC, and its changes are committed before the
        // next one starts.
        CSBaseOper.notifyEvent(session, rsp, ZMSRequestTypes.ADD);
        response.addCommonResponseElement(rsp.getCommonResponseElement(0));
        commitChanges(transId);
        success_counter++;
      }
    }
  }

  /**
  * Derived classes should return a proper instance of a derived pvc bl class.
  */  
  protected abstract CSVclAtmEndPointBL createBL();

  /**
   * Modify is always rejected for bulk PVCs.
   */
  protected void validateModifyRequest() throws ZMSException {
    throw new ZMSException("CS_NOT_SUPPORTED");
  }

  protected void validateDeleteRequest() throws ZMSException {
    // The status is put on the response before throwing, so the caller's response carries the
    // reason.
    OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
    response.setOverallStatus(os);
    throw new ZMSException(os);
  }
  
  private CSDeviceData deviceData = null;
  /**
   * These counts are incremented in addPvcs and read by defaultAddOper to choose the summary
   * status.
   */
  private int success_counter = 0;
  private int failure_counter = 0;
}
