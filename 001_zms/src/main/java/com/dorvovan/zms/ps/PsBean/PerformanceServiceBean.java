/*
 * Handles performance-service requests for a session bean by choosing a branch from the
 * request-type byte. Each branch initialises a response, authorises it through the ADS operator,
 * and continues only while the overall status allows. It then hands the work to the data store,
 * the network service or the lease manager. Device gets are sent in chunks no larger than
 * MAX_VAR_BINDS_TO_POLL and merged back into one response. That response may then get corrected
 * ifSpeed values, a CPU-threshold tag or an MTAC profile reset. Exceptions raised while processing
 * are turned into a failure status on the returned response instead of being rethrown.
 */
package com.dorvovan.zms.ps.PsBean;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.MTACHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.messages.PollResponse;
import com.dorvovan.zms.common.opers.CommonADSOper;
import com.dorvovan.zms.common.opers.CommonDSOper;
import com.dorvovan.zms.common.opers.CommonLeaseMgrOper;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.opers.CommonValidator;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZLong;
import com.dorvovan.zms.cs.CsData.CSMTACData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.properties.ZMSProperties;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.ps.PsOper.PSLeaseExpired;
import com.dorvovan.zms.ps.PsOper.PSOper;

import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * The collaborating operators are public instance fields built when the bean is constructed, so
 * every method of one bean instance shares the same operators and lease manager.
 */
public class PerformanceServiceBean implements SessionBean
{
  /**
   * Picks the response class by request type: PollResponse for poll, historical-stats and
   * clear-stats requests, CommonResponse otherwise. An Exception that escapes everything else is
   * answered by a new CommonResponse with status FAILURE, error name UNKNOWN, and details holding
   * the time and the request.
   */
  public CommonResponse sendRequest(CommonRequest req)
  {
    try {
      CommonResponse rsp = null;
      NWSRequest nwsReq = null;
      byte reqType = req.getReqType();
      Debug.trace("PerformanceService", 2,
         new StringBuffer().append("PerformanceServiceBean.sendRequest(): ").
           append(ZMSRequestTypes.
             getRequestName(reqType)).toString());
      
      // Both catch blocks write into rsp. If rsp is still null when an exception arrives, the
      // handler's own call fails and control moves to the outer catch, which builds the UNKNOWN
      // response.
      try
      {
        switch (reqType)
        {
          // Writes reach the data store only after authorisation and validation. The test after
          // setErrorCodes is "not FAILURE" rather than "SUCCESS", so any non-failure status left
          // by validation still lets the request through.
          case ZMSRequestTypes.ADD:
          case ZMSRequestTypes.MODIFY:
          case ZMSRequestTypes.DELETE:
          {
            rsp = new CommonResponse();
            psOper.initPSRsp(req, rsp);
            // authorize records its verdict in rsp's overall status, which is why every branch
            // tests rsp rather than the returned adsRsp. adsRsp is only passed on to the
            // validator.
            BaseResponse adsRsp = this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              CommonValidator.validate(adsRsp, req, rsp, null, null);
              PSOper.setErrorCodes(rsp);
              if (rsp.getOverallStatus().getStatus() != OperationStatus.FAILURE) {
                this.psToDSOper.sendToDS(req, rsp);
              }
            }
            break;
          }
          // Passes the same authorisation and validation gate as the writes, but is answered from
          // the network service with a "next" request instead of the data store.
          case ZMSRequestTypes.LIST:
          {
            rsp = new CommonResponse();
            psOper.initPSRsp(req, rsp);
            BaseResponse adsRsp = this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              CommonValidator.validate(adsRsp, req, rsp, null, null);
              PSOper.setErrorCodes(rsp);
              if (rsp.getOverallStatus().getStatus() != OperationStatus.FAILURE) {
                nwsReq = this.psToNWSOper.makeNWSNextReq(req, rsp);
                this.psToNWSOper.sendToNWS(nwsReq, rsp);
              }
            }
            break;
          }
          // Skips validation. A lease is taken only after the network service reports SUCCESS, so
          // a start that fails leaves no lease behind.
          case ZMSRequestTypes.PS_START_CONFIG_POLL: 
          {
            rsp = new PollResponse();
            psOper.initPSRsp(req, rsp);
            this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              nwsReq = this.psToNWSOper.makeNWSStartConfigPollReq(req, rsp);
              this.psToNWSOper.sendToNWS(nwsReq, rsp);
              if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                this.leaseMgrOper.getLease(req, rsp);
              }
            }
            break;
          }
          // setupTotals runs on the request before the NWS start request is built. As with the
          // config poll, the lease is taken only when the device call succeeded.
          case ZMSRequestTypes.PS_START_STATS_POLL: 
          case ZMSRequestTypes.PS_START_OPER_INFO_POLL: 
          {
            rsp = new PollResponse();
            psOper.initPSRsp(req, rsp);
            BaseResponse adsRsp = this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              CommonValidator.validate(adsRsp, req, rsp, null, null);
              PSOper.setErrorCodes(rsp);
              if (rsp.getOverallStatus().getStatus() != OperationStatus.FAILURE)
              {
                PSOper.setupTotals(req);
                nwsReq = this.psToNWSOper.makeNWSStartPollReq(req, rsp);
                this.psToNWSOper.sendToNWS(nwsReq, rsp);
                if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                  this.leaseMgrOper.getLease(req, rsp);
                }
              }
            }
            break;
          }
          // The lease is removed only if the stop reached the device successfully. On failure the
          // existing lease is left in place.
          case ZMSRequestTypes.PS_STOP_STATS_POLL: 
          case ZMSRequestTypes.PS_STOP_OPER_INFO_POLL: 
          {
            rsp = new PollResponse();
            psOper.initPSRsp(req, rsp);
            this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              nwsReq = this.psToNWSOper.makeNWSStopPollReq(req);
              this.psToNWSOper.sendToNWS(nwsReq, rsp);
              if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
                this.leaseMgrOper.removeLease(req);
              }
            }
            break;
          }
          // Renewal never contacts the device. Because of the short-circuit, renewLease is not
          // called when authorisation already failed. When it is called and returns false, a
          // SUCCESS status becomes FAILURE with PS_ERROR_RENEWING_LEASE.
          case ZMSRequestTypes.PS_RENEW_STATS_POLL: 
          case ZMSRequestTypes.PS_RENEW_OPER_INFO_POLL: 
          {
            rsp = new PollResponse();
            psOper.initPSRsp(req, rsp);
            this.psToADSOper.authorize(req, rsp);
            OperationStatus os = rsp.getOverallStatus();
            if ((os.getStatus() == OperationStatus.SUCCESS) && 
              (!this.leaseMgrOper.renewLease(req)))
            {
              Debug.
                trace("PerformanceService", 2, 
                "Could not renew the Poll lease");
              os.setStatus(OperationStatus.FAILURE);
              os.setErrorName("PS_ERROR_RENEWING_LEASE");
            }
            break;
          }
          // Filter reads go straight to the data store after authorisation and setErrorCodes, with
          // no validator call.
          case ZMSRequestTypes.PS_GET_FILTER: 
          case ZMSRequestTypes.PS_LIST_FILTER: 
          {
            rsp = new CommonResponse();
            psOper.initPSRsp(req, rsp);
            this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              PSOper.setErrorCodes(rsp);
              if (rsp.getOverallStatus().getStatus() != OperationStatus.FAILURE) {
                this.psToDSOper.sendToDS(req, rsp);
              }
            }
            break;
          }
          // Instead of initPSRsp, the status is preset to SUCCESS/COMMON_SUCCESS before
          // authorisation. A response element is always added. Its data stays null when
          // authorisation fails.
          case ZMSRequestTypes.PS_GET_HISTORICAL_STATS: 
          {
            rsp = new PollResponse();
            rsp.getOverallStatus().setStatus(OperationStatus.SUCCESS);
            rsp.getOverallStatus().setErrorName("COMMON_SUCCESS");
            CommonResponseElement rspElem = null;
            EntityData rspData = null;
            this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
              rspData = 
                this.psOper.getHistoricalStats((EntityData)req.
                getCommonRequestElement(0).getData());
            }
            rspElem = new CommonResponseElement(rspData);
            rsp.addResponseElement(rspElem);
            break;
          }
          // Clearing statistics is sent to the device as an NWS config request, with no validation
          // and no lease handling.
          case ZMSRequestTypes.PS_CLEAR_STATS: 
          {
            rsp = new PollResponse();
            psOper.initPSRsp(req, rsp);
            this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
              nwsReq = this.psToNWSOper.makeNWSConfigReq(req, rsp);
              this.psToNWSOper.sendToNWS(nwsReq, rsp);
            }
            break;
          }
          // Every other request type is treated as a read from the device.
          default: 
          {
            rsp = new CommonResponse();
            psOper.initPSRsp(req, rsp);
            BaseResponse adsRsp = this.psToADSOper.authorize(req, rsp);
            if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS)
            {
              CommonValidator.validate(adsRsp, req, rsp, null, null);
              PSOper.setErrorCodes(rsp);
              if (rsp.getOverallStatus().getStatus() != OperationStatus.FAILURE)
              {
                PSOper.setupTotals(req);
                nwsReq = this.psToNWSOper.makeNWSGetReq(req, rsp);
                // rsp is replaced by the merged chunk responses, so the status that authorisation
                // and validation wrote on the earlier object is not carried over. The merged
                // response is null when no request element carried any attributes.
                rsp = getResponseByDoingDividedPolling(nwsReq);
                
                updateSpeedIfNecessary(req, rsp);

                BaseData baseData = req.getCommonRequestElement(0).getData();
                Hashtable ht = baseData.getAttrList();
                                  
                // The CPU check applies only when the first request element asks for exactly one
                // attribute, processorUsage, and its handle is a CardHandle.
                if ((ht != null) && (ht.size() == 1) && (ht.containsKey("processorUsage"))) {
                  BaseHandle handle = baseData.getHandle();
                  if (handle instanceof CardHandle)
                  {
                    int cpuThreshold = 0;
                    try {
                      // A missing or unparsable CSS/CpuThresholdPercentage becomes 0, which
                      // disables the check. Only values from 1 to 99 are used.
                      cpuThreshold = Integer.parseInt(ZMSProperties.getProperty("CSS", "CpuThresholdPercentage"));
                    }
                    catch (Exception e) {
                      cpuThreshold = 0;
                    }
                    if ((cpuThreshold > 0) && (cpuThreshold < 100))
                    {
                      // The usage value comes from the request element's attribute table (ht).
                      // Example: threshold 80 and usage 85 adds the Integer 80 as a description
                      // tag. Usage 80 adds nothing, because the comparison is strict.
                      int cpuCurrentUsage = ((ZInteger)ht.get("processorUsage")).getCurrentValue();
                      if (cpuCurrentUsage > cpuThreshold)
                      {
                        OperationStatus opStatus = rsp.getOverallStatus();
                        opStatus.addDescriptionTag(new Integer(cpuThreshold));
                      }
                    }
                  }
                }
                
                // Totals are computed after the ifSpeed corrections and the CPU tagging, so they
                // see the adjusted response.
                PSOper.calcTotals(rsp);
              }
            }
            break;
          }
        }
        
      }
      catch (ZMSException ex)
      {
        Debug.katch("PerformanceService", ex);
        rsp.getOverallStatus().setStatus(ex);
      }
      catch (Exception e)
      {
        Debug.katch("PerformanceService", e);
        OperationStatus os = rsp.getOverallStatus();
        os.setErrorName("COMMON_FAILURE");
        os.setStatus(OperationStatus.FAILURE);
      }
      // setErrorCodes runs on every path through the inner block, including after a caught
      // exception.
      PSOper.setErrorCodes(rsp);
      if (rsp == null) {
        throw new Exception();
      }
      return rsp;
    } catch (Exception e) {
      // This is the last resort. The caller always receives a FAILURE response whose details name
      // the time and the request text.
      String date = new Date().toString();
      StringBuffer buf = new StringBuffer("An unknown error occurred while processing an ps.sendRequest request at ");
      buf.append(date).append(".\nRequest=").append(req);
      Debug.trace("ConfigService", 1, buf);
      CommonResponse rsp = new CommonResponse();
      OperationStatus status = rsp.getOverallStatus();
      status.setStatus(OperationStatus.FAILURE);
      status.setErrorName("UNKNOWN");
      status.setDetails(buf);
      return rsp;
    }
  }
  
  /**
   * Walks every element of the response and casts its data to PSData. A non-empty ifSpeed of
   * 4294967294 or more triggers getHighSpeedValue, which overwrites that element's ifSpeed in
   * place. Example: "4294967295" is looked up again, while "1000000000" is kept. A null response
   * does nothing. A failing element is logged and the loop moves on to the next one.
   */
  private void updateSpeedIfNecessary(CommonRequest req, CommonResponse rsp) 
  { 
    if (rsp != null)
    {
      Iterator iter = rsp.getKeys();
      Integer next = null;
      CommonResponseElement elem = null;
      PSData data = null;
      while (iter.hasNext())
      { 
    	  next = (Integer)iter.next(); 
    	  elem = rsp.getCommonResponseElement(next); 
    	  try {  
    		  data = (PSData)elem.getData(); 
    		  String speedStr = data.getAttrValue("ifSpeed"); 
    		  if ((speedStr != null) && (speedStr.length() > 0))
    		  { 
    			  // ifSpeed is capped near the 32-bit maximum; ask for ifHighSpeed instead
    			  if (Long.parseLong(speedStr) >= 4294967294L)
    			  { 
    				  getHighSpeedValue(req, rsp, data); 
    			  } 
    		  } 
    	  } 
    	  catch (Exception e) 
    	  { 
    		  Debug.trace("PerformanceService", 
    				  1, 
    				  new StringBuffer().append("Problem getting PSData from response: ").append(e).toString()); 
    	  }
      } 
    }
  }
  
  /**
   * Builds a PSData for the same entity that holds only a ZLong named ifHighSpeed. It sends it on
   * the request copy from createCopy, using a cleared clone of the response so the send does not
   * write into rsp. The answer is read from element 0 of that clone.
   */
  private void getHighSpeedValue(CommonRequest req, CommonResponse rsp, PSData data) throws Exception {
    Hashtable hsMap = new Hashtable(1);
    
    hsMap.put("ifHighSpeed", new ZLong("ifHighSpeed"));
    PSData hsData = new PSData(data.getEntityHandle(), hsMap);
    
    CommonRequest hsReq = req.createCopy();
    CommonResponse hsRsp = (CommonResponse)rsp.clone();
    hsRsp.clear();
    hsReq.addCommonRequestElement(new CommonRequestElement(hsData));
    NWSRequest nwsReq = this.psToNWSOper.makeNWSGetReq(hsReq, hsRsp);
    this.psToNWSOper.sendToNWS(nwsReq, hsRsp);
    
    PSData hsRspData = (PSData)hsRsp.getCommonResponseElement(0).getData();
    String hsValue = hsRspData.getAttrValue("ifHighSpeed");

    // ifHighSpeed is reported in Mbps
    if ((hsValue != null) && (hsValue.length() > 0) && (Long.parseLong(hsValue) > 0L)) {
      // Example: ifHighSpeed 10000 becomes ifSpeed "10000000000". A zero, empty or missing value
      // leaves the existing ifSpeed untouched. Non-numeric text makes parseLong throw, and the
      // caller logs it.
      long speed = Long.parseLong(hsValue) * 1000000L;
      data.setAttrValue("ifSpeed", String.valueOf(speed));
    }
  }
  

  /**
   * Keeps the container context in the public ctx field. Nothing else in this class reads it.
   */
  public void setSessionContext(SessionContext ctx)
  {
    Debug.trace("PerformanceService", 2, "setSessionContext called");
    this.ctx = ctx;
  }
  
  public void ejbActivate()
  {
    Debug.trace("PerformanceService", 1, "ejbActivate called");
  }
  
  public void ejbRemove()
  {
    Debug.trace("PerformanceService", 2, "ejbRemove called");
  }
  
  public void ejbPassivate()
  {
    Debug.trace("PerformanceService", 1, "ejbPassivate called");
  }
  
  /**
   * Creation needs no setup here, because all collaborators come from field initialisers.
   */
  public void ejbCreate()
  {
    Debug.trace("PerformanceService", 2, "ejbCreate called");
  }
  

  /**
   * For the first chunk, partialNwsRsp is cloned, because the caller clears it right after the
   * merge. Later chunks append their elements one by one. Any element whose status is not SUCCESS
   * overwrites the merged overall status, so the last failing element of the last failing chunk
   * decides it.
   */
  private CommonResponse concatenateResponses(CommonResponse partialNwsRsp, CommonResponse nwsRsp)
  {
    if (nwsRsp == null)
    {
      nwsRsp = (CommonResponse)partialNwsRsp.clone();
    }
    else {
      Integer key = null;
      CommonResponseElement rspElem = null;
      Iterator iter = partialNwsRsp.getKeys();
      while (iter.hasNext())
      {
        key = (Integer)iter.next();
        rspElem = partialNwsRsp.getCommonResponseElement(key);
        if (rspElem.getStatus().getStatus() != OperationStatus.SUCCESS) {
          nwsRsp.setOverallStatus(rspElem.getStatus());
        }
        nwsRsp.addCommonResponseElement(rspElem);
      }
    }
    return nwsRsp;
  }
  
  /**
   * Forwards only elements whose data has a non-empty attribute list, keeping each element's
   * original key. Each time MAX_VAR_BINDS_TO_POLL elements have been collected, the chunk is sent
   * and merged, and then the reusable request and response are cleared. Example: with a limit of
   * 20 and 45 qualifying elements, chunks of 20, 20 and 5 are sent. Any exception becomes
   * ZMSException CS_INVALID_DATA.
   */
  protected CommonResponse getResponseByDoingDividedPolling(NWSRequest nwsRequest) throws ZMSException
  {
    Debug.trace("PerformanceService", 3, 
      "CSPerformanceServiceBean.getResponseByDoingDividedPolling() begin");
    CommonResponse partialNwsRsp = new CommonResponse();
    CommonResponse nwsRsp = null;
    Integer key = null;
    CommonRequestElement reqElement = null;
    
    try
    {
      NWSRequest nwsPartialReq = null;
      int numVarBinds = 0;
      
      // Every chunk reuses this one request object, which carries the original session and device
      // information under the type NWS_GET_FROM_DEVICE.
      nwsPartialReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, 
        nwsRequest.getSession(), nwsRequest.getDeviceInfo());
      
      // Send the request in chunks of at most MAX_VAR_BINDS_TO_POLL elements
      Iterator iter = nwsRequest.getKeys();
      while (iter.hasNext())
      {
        key = (Integer)iter.next();
        reqElement = nwsRequest.getCommonRequestElement(key);
        BaseData reqElemData = reqElement.getData();
        if ((reqElemData != null) && (reqElemData.getAttrList() != null) && 
          (reqElemData.getAttrList().size() != 0))
        {
          nwsPartialReq.addCommonRequestElement(key, reqElement);
          numVarBinds++;
          if (numVarBinds >= MAX_VAR_BINDS_TO_POLL)
          {

            this.psToNWSOper.sendToNWS(nwsPartialReq, partialNwsRsp);
            nwsRsp = concatenateResponses(partialNwsRsp, nwsRsp);
            partialNwsRsp.clear();
            numVarBinds = 0;
            nwsPartialReq.clear();
          }
        }
      }
      
      // The size is taken before anything clears the leftover chunk, because the MTAC check below
      // needs it. Only this final chunk is examined: with a limit of 20, a request of 21 elements
      // also leaves a chunk of one.
      int partialReqSize = nwsPartialReq.size();
      if (partialReqSize > 0) {
        this.psToNWSOper.sendToNWS(nwsPartialReq, partialNwsRsp);
        nwsRsp = concatenateResponses(partialNwsRsp, nwsRsp);
        
        // The MTAC profile is reset when the single remaining element has an MTAC handle and
        // either a non-empty "output" attribute, or no "output" and a status attribute of 1, 4 or
        // 5. Other status values, or a missing status, leave the profile alone.
        if (partialReqSize == 1)
        {
          CommonRequestElement partialReqElem = 
            nwsPartialReq.getCommonRequestElement(0);
          if ("MTAC".equals(partialReqElem.getHandle().getTypeAsString()))
          {
            Hashtable attrs = 
              partialReqElem.getData().getAttrList();
            boolean resultsRetrieved = attrs.containsKey("output");
            if (resultsRetrieved)
            {
              Object currentResults = attrs.get("output");
              if ((currentResults != null) && 
                (currentResults.toString().length() != 0))
              {
                resetMtacProfile(nwsRequest);
              }
              
            }
            else if (!resultsRetrieved)
            {
              ZInteger status = (ZInteger)attrs.get("status");
              if (status != null)
              {
                int statusValue = status.getCurrentValue();
                if ((statusValue == 1) || (statusValue == 4) || (statusValue == 5)) {
                  resetMtacProfile(nwsRequest);
                }
              }
            }
          }
        }
        // The shared partial response is emptied only after its contents have been merged.
        partialNwsRsp.clear();
      }
    }
    catch (Exception e)
    {
      Debug.trace("PerformanceService", 1, 
        "Exception while doing partial polling for PS attributes");
      Debug.katch("PerformanceService", e);
      throw new ZMSException("CS_INVALID_DATA");
    }
    Debug.trace("PerformanceService", 3, 
      "CSPerformanceServiceBean.getResponseByDoingDividedPolling() end");
    return nwsRsp;
  }
  

  /**
   * Uses the handle of the request's first element, which is cast to MTACHandle. It reads the
   * stored MTAC record for the handle's parent device through a Device_Id filter, then rewrites
   * that record in the data store with MODIFY. Only after that does it configure the device. Any
   * failure is rethrown as a ZMSException carrying the original exception's text.
   */
  public void resetMtacProfile(NWSRequest nwsRequest)
    throws ZMSException
  {
    MTACHandle mtacHandle = 
      (MTACHandle)nwsRequest.getCommonRequestElement(0).getHandle();
    CSMTACData mtacData = new CSMTACData(mtacHandle);
    Vector list = new Vector(3);
    list.addElement("interfaceIndex");
    list.addElement("testMode");
    list.addElement("testId");
    mtacData.createAllAttributes();
    // Only interfaceIndex, testMode and testId are named as the attributes for the network side.
    mtacData.setNwsAttrList(list);
    try
    {
      CommonRequest mtacReq = new CommonRequest(ZMSRequestTypes.PS_LIST_FILTER, 
        nwsRequest.getSession());
      

      BaseFilter filter = new BaseFilter("MTAC");
      filter.setQueryElement("Device_Id", 
        mtacHandle.getParentHandle().getHandleId());
      mtacReq.addCommonRequestElement(new FilterRequestElement(
        new CSRootData(), filter));
      CommonResponse dsResponse = new CommonResponse();
      this.psToDSOper.sendToDS(mtacReq, dsResponse);
      
      // The first element of the data-store response is assumed to be CSMTACData. If it is not,
      // the cast throws and the method fails with a ZMSException.
      CSMTACData dbMtacData = 
        (CSMTACData)dsResponse.getCommonResponseElement(0).getData();
      

      // The instance key and interface index are copied from the stored record, while testMode,
      // testId and the MTAC index are set to fixed values.
      mtacData.setTestMode(4);
      mtacData.setTestId(1);
      mtacData.setInstanceKey(
        dbMtacData.getInstanceKey().getCurrentValue());
      mtacData.setMtacIndex(1);
      mtacData.setInterfaceIndex(
        dbMtacData.getInterfaceIndex().getCurrentValue());
      
      // The data store is updated before the device is configured. If the NWS call then throws,
      // the stored record already holds the new values.
      mtacReq = new CommonRequest(ZMSRequestTypes.MODIFY, nwsRequest.getSession());
      mtacReq.addCommonRequestElement(new CommonRequestElement(mtacData));
      dsResponse = new CommonResponse();
      this.psToDSOper.sendToDS(mtacReq, dsResponse);
      
      NWSRequest nwsMtacReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
        nwsRequest.getSession(), nwsRequest.getDeviceInfo());
      nwsMtacReq.addCommonRequestElement(new CommonRequestElement(mtacData));
      this.psToNWSOper.sendToNWS(nwsMtacReq);
    }
    catch (Exception ex)
    {
      throw new ZMSException(ex.toString());
    }
  }
  

  /**
   * All six collaborators are created per bean instance. The lease manager is given a
   * PSLeaseExpired handler and the tag "PS".
   */
  public SessionContext ctx = null;
  public CommonNWSOper psToNWSOper = new CommonNWSOper();
  public CommonDSOper psToDSOper = new CommonDSOper();
  public CommonADSOper psToADSOper = new CommonADSOper();
  public PSOper psOper = new PSOper();
  public CommonLeaseMgrOper leaseMgrOper = 
    new CommonLeaseMgrOper(new PSLeaseExpired(), "PS");
  
  /**
   * Read once when the class initialises, from NWS/MaxVarBindsToPoll. A value that
   * Integer.parseInt rejects makes class initialisation fail. A value of 1 or less sends each
   * qualifying element in its own chunk.
   */
  protected static final int MAX_VAR_BINDS_TO_POLL = Integer.parseInt(
    ZMSProperties.getProperty(
      "NWS", "MaxVarBindsToPoll"));
}
