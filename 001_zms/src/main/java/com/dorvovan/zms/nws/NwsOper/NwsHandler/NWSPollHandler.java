package com.dorvovan.zms.nws.NwsOper.NwsHandler;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventPublisher;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.nws.NwsData.NwsEntity.NWSEntity;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRspHandler;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpDeviceRep;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * This class handles the various common polling requests.  These are the
 * common response polls that are sent to the remote applications.
 */
public class NWSPollHandler extends NWSHandler {

    public NWSPollHandler() {
        Debug.trace("NetworkService", 3, "NWSPollHandler()");
    }

    /**
     * @param deviceInfo
     */
    public NWSPollHandler(NWSDeviceInfo deviceInfo) {

        Debug.trace("NetworkService", 3,
            "NWSPollHandler() devInfo " + deviceInfo.toString());
        // Only this constructor takes reqType from the device; otherwise it stays at the field
        // default.
        reqType = deviceInfo.getReqType();
        protocol = new NWSSnmpProtocol(deviceInfo);
    }

    /**
     * This method will poll all the elements
     */
    public synchronized void sendPoll() {
        // Starts as success; replaced only if the send throws, and passed on to every response
        // either way.
        NWSException nwsExc = new NWSException("COMMON_SUCCESS");
        
        //
        // Lets check to see if NWSObj was established.
        //
        if (protocol != null && obj != null && obj.addToNWSHandler(this)) {
            //
            // Use a try/finally here so that the response objects are
            // handled whatever the poll or protocol throws.
            //
            boolean useGlobalRsp = false;
            Hashtable  d_attrNamesValues= new Hashtable();
            try {
                //
                // Lets do a top level instanceof to catch the SNMP methods.  This
                // will allow for quick code to process the information.
                //
                if (protocol instanceof NWSSnmpProtocol) {
                    NWSSnmpProtocol pro = (NWSSnmpProtocol) protocol;
                    NWSDeviceInfo devInfo = pro.getDeviceInfo();
                    
                    NWSSnmpDeviceRep rep = pro.getDeviceRep();
                    Vector oid = rep.getOids();
                    Vector value = rep.getValues();
                    
                    //
                    // No more than STATS_MAX_VAR_BINDS_TO_POLL oids are
                    // polled in one request; larger sets are split into
                    // batches.
                    //
                    if(oid.size() > STATS_MAX_VAR_BINDS_TO_POLL){
                        // Marks that the values must be copied into each response by name in
                        // handleProtocolRsp.
                        useGlobalRsp=true;
                        //
                        // There are too many to send.  Lets separate them into
                        // packets of varbinds of 64 each.
                        //
                        NWSSnmpProtocol tempPollPro = 
                            new NWSSnmpProtocol(devInfo);
                        // The oid and value vectors are read in step, so they must have equal
                        // length.
                        Iterator oidI    = oid.iterator();
                        Iterator valueI  = value.iterator();
                        int varBindsAdd  = 0;
                        while(oidI.hasNext()){
                            String tempOid   = (String)oidI.next();
                            String tempValue = (String)valueI.next();
                            tempPollPro.addToDeviceRep(tempOid,tempValue);
                            varBindsAdd++;
                            // For example 150 oids go out as batches of 64, 64 and a leftover 22.
                            if(varBindsAdd == STATS_MAX_VAR_BINDS_TO_POLL){
                                //
                                // The batch is full, send it.
                                //
                                tempPollPro.sendToDevice(reqType);
                                try{
                                    // A one second pause between batches; an interruption only
                                    // shortens it.
                                    Thread.sleep(1000);
                                }catch(Exception e){
                                }
                                NWSSnmpDeviceRep tempRep = tempPollPro.getDeviceRep();
                                // Reads the batch's oid map directly to collect every returned
                                // oid.
                                Hashtable tempHash = tempRep.oidMap;
                                //
                                // Collect the polled values in d_attrNamesValues.
                                //
                                Enumeration ele = tempHash.keys();
                                while(ele.hasMoreElements()){
                                    String tempOidName = (String)ele.nextElement();
                                    d_attrNamesValues.
                                        put(tempOidName,tempRep.extractFromDeviceRep(tempOidName));
                                }
                                // 
                                // Start a new protocol for the next batch.
                                //
                                tempPollPro = 
                                    new NWSSnmpProtocol(devInfo);
                                varBindsAdd=0;
                            }
                        }
                        //
                        // It is possible to have leftover bindings.  In this case
                        // we need to poll the remaining.
                        //
                        if(varBindsAdd > 0){
                            tempPollPro.sendToDevice(reqType);
                            try{
                                Thread.sleep(1000);
                            }catch(Exception e){
                            }
                            NWSSnmpDeviceRep tempRep = tempPollPro.getDeviceRep();
                            Hashtable tempHash = tempRep.oidMap;
                            //
                            // Collect the polled values in d_attrNamesValues.
                            //
                            Enumeration ele = tempHash.keys();
                            while(ele.hasMoreElements()){
                                String tempOidName = (String)ele.nextElement();
                                d_attrNamesValues.
                                    put(tempOidName,tempRep.extractFromDeviceRep(tempOidName));
                            }
                        }
                        //
                        // Copy the collected values into the main protocol's
                        // device rep.
                        //
                        Enumeration ele = d_attrNamesValues.keys();
                        while(ele.hasMoreElements()){
                            String tempName = (String)ele.nextElement();
                            String tempValue = (String)d_attrNamesValues.get(tempName);
                            // Copies into the main device rep so entity extraction sees all
                            // batches together.
                            pro.addToDeviceRep(tempName,tempValue);
                        }
                        
                    }else{
                        //
                        // Okay, we can just send the snmp request.
                        //
                        protocol.sendToDevice(reqType);
                    }
                    
                }else{
                    //
                    // Nothing special, keep on going!
                    //
                    protocol.sendToDevice(reqType);
                }
            } catch(NWSException nwse) {
                //
                // Pass the error on to the response handling.
                //
                nwsExc = nwse;
                // Failure in one batch stops the remaining batches; values already gathered are
                // still passed on.
                Debug.trace("NetworkService", 1, nwse.getErrorName());
            } finally {
                //
                // Regardless of result, ensure that the response mechanism is
                // used.
                //
                try{
                    // Errors from publishing are only logged here, so sendPoll never throws.
                    handleProtocolRsp(nwsExc,useGlobalRsp,d_attrNamesValues);
                }catch(NWSException nwsEx){
                    Debug.trace("NetworkService", 1, nwsEx.getErrorName());
                    Debug.katch("NetworkService", nwsEx); 
                }
            }
        }
    }

    /**
     * This method will start polling the attributes for the given request
     * name and set up the polling response for it.
     * 
     * @param pollInterval - The number of seconds between polls
     * @param objList - The list of objects to poll
     * @param reqName - The request name, this will be the key for tracking.
     * @param rsp - The response object that is published for each poll.
     * @throws NWSException
     */
    public synchronized void startPolling(int pollInterval, NWSEntity[] objList,
        String reqName, CommonResponse rsp) throws NWSException {
        Debug.trace("NetworkService", 3, "NWSPollHandler().startPolling()");
        // The publisher is created before the entities are registered; the request is stored under
        // reqName, so a repeated name replaces the earlier RspInfo.
        EventPublisher eventPublisher = NWSRspHandler.startHandlingRsp(reqName);
        RspInfo rspInfo = new RspInfo(pollInterval, objList, reqName, eventPublisher, rsp);
        rspInfoList.put(reqName, rspInfo);
        for (int i = 0; i < objList.length; i++)
            addToNWSHandler(pollInterval, objList[i], reqName);
    }

    /**
     * This method will stop the polling.
     * 
     * @param reqName
     * @throws NWSException
     */
    public synchronized void stopPolling(String reqName) 
        throws NWSException {
        Debug.trace(
            "NetworkService",
            3,
            "NWSPollHandler().stopPolling()");
        //
        // Lets remove it from the objects
        //
        RspInfo rspInfo = (RspInfo) rspInfoList.remove(reqName);
        // An unknown reqName does nothing.
        if (rspInfo != null) {
            NWSRspHandler.stopHandlingRsp(rspInfo.publisher);
            for (int i = 0; i < rspInfo.eList.length; i++)
                removeFromNWSHandler(rspInfo.eList[i]);
        }
    }

    /**
     * This method will add the object to be polled.
     * 
     * @param pollInterval - The number of seconds between polls
     * @param nwsObj - The object to track
     * @param reqName - The request name.
     */
    public synchronized void addToNWSHandler(int pollInterval,
                          NWSEntity nwsObj,
                          String reqName) {
        Debug.trace("NetworkService", 3, "NWSPollHandler().addToNWSHandler()");
        // Uses NWSPollObj so each entity carries its interval and request name; the casts
        // elsewhere rely on this.
        if (obj == null)
            obj = new NWSPollObj();
        ((NWSPollObj) obj).addEntity(
            pollInterval,
            nwsObj,
            reqName);
    }

    /**
     * @param hashObj
     */
    public synchronized void removeFromNWSHandler(NWSEntity hashObj) {
        Debug.trace(
            "NetworkService",
            3,
            "NWSPollHandler().removeFromNWSHandler()");
        if (obj != null)
            ((NWSPollObj) obj).removeEntity(hashObj);
    }

    /**
     * This method will broadcast the event
     * 
     * @throws NWSException
     */
    public synchronized void handleProtocolRsp(NWSException nwsExc,boolean useGlobalRsp,Hashtable attrValues)
        throws NWSException {
        Debug.trace("NetworkService", 3, "NWSPollHandler().handleProtocolRsp()");
        //
        // We need to pull out the entities, but the poller handles pulling the
        // values at the protocol level
        //
        long now   = System.currentTimeMillis();
        // Only requests marked by setPollStatus are answered; others wait for their turn.
        if (obj != null && protocol != null) {
            obj.extractFromNWSHandler(this);
            //
            // Loop through the values looking for the one that need to be set.
            //
            for (Enumeration e = rspInfoList.elements(); e.hasMoreElements();) {
                RspInfo polledObj = (RspInfo) e.nextElement();
                if (polledObj.polled) {
                    try{
                        if(useGlobalRsp){
                            //
                            // Fill in the attribute set of the poller
                            // from the attrValues hashtable.
                            //
                            PSData tempAll = (PSData)polledObj.nwsRsp.getCommonResponseElement(0).getData();
                            String tempValue = null;
                            String tempName  = null;
                            Enumeration attrEnum = attrValues.keys();
                            while(attrEnum.hasMoreElements()){
                                tempName   = (String)attrEnum.nextElement();
                                tempValue  = (String)attrValues.get(tempName);
                                // The attribute name is the oid text before the first dot; an oid
                                // without a dot makes indexOf return -1 and substring throw.
                                tempName=tempName.substring(0,tempName.indexOf("."));
                                tempAll.setAttrValue(tempName,tempValue);
                            }
                        }
                        NWSRspHandler.handleDeviceRsp(polledObj.publisher,polledObj.nwsRsp, nwsExc);
                        // The next due time counts from the start of this response pass, not from
                        // the send.
                        polledObj.updatePollTime(now);
                        polledObj.polled = false;
                    }catch(NWSException jms){
                        //
                        // Publishing failed, so stop polling for this
                        // reqName altogether.
                        //
                        Debug.trace("NetworkService", 1, "Stopping polling due to JMS publish error.");
                        NWSPollHandlerPool nwsPollPool = NWSPollHandlerPool.PollPoolInstance();
                        // Goes through the pool so the device entry is dropped too once no request
                        // is left.
                        nwsPollPool.stopPolling(polledObj.reqName);
                        throw jms;
                    }
                }
            }
        }
    }

    public synchronized boolean isFinished() {
        return rspInfoList.isEmpty();
    }

    public synchronized void setPollStatus(String reqName) {
        RspInfo rsp = (RspInfo) rspInfoList.get(reqName);
        // Throws NullPointerException for a reqName that is not registered.
        rsp.polled  = true;
    }

    private class RspInfo {
        /**
         * This is a class that is used for holding the response and polling
         * interface.
         */
        public NWSEntity[] eList;  
        public String reqName;     
        public int pollInterval;

            /**
         * This is a constructor for the RspInfo.
         * 
         * @param pollInt
         * @param obj
         * @param reqName
         */
        public RspInfo(int pollInt, NWSEntity[] obj, String reqName, EventPublisher eventPublisher, CommonResponse rsp) {
            this.eList = obj;
            // A new String copy of reqName is kept.
            this.reqName = new String(reqName);
            pollInterval = pollInt;
            nwsRsp = rsp;
            publisher = eventPublisher;
        }

        /**
         * This method will update the poll time based on the current time
         * and the poll interval
         * 
         * @param now
         */
        public void updatePollTime(long now) {
            // For example an interval of 30 seconds from now gives now plus 30000 ms.
            pollTime = now + (pollInterval * 1000);
        }

        public long pollTime = 0;
        CommonResponse nwsRsp = null;
        public boolean polled = false;
        EventPublisher publisher = null;
    }

    private Hashtable rspInfoList = new Hashtable();
    private int i = 0;
    byte reqType = ZMSRequestTypes.NWS_GET_FROM_DEVICE;  
    protected static final int STATS_MAX_VAR_BINDS_TO_POLL = 64;

}
