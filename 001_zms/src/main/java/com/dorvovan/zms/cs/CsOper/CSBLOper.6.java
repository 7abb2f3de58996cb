package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.cs.CsOper.CsEventHandler.CSEventListenerItf;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;

public abstract class CSBLOper {
    protected CommonRequest request    = null;
    protected CommonResponse response   = null;

    protected boolean offline           = false;

    protected SessionData session       = null;

    protected CSEventListenerItf eventListener = null;

    protected TransactionProcessor trans = null;

    protected CSPhysicalData getAssociatedPhysical (CSEntityData entity) throws ZMSException {
    	
        CSPhysicalData answer = null;
        CSDeviceData device = null;
        
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedPhysical(): begin");

        if (entity == null) {
            Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedPhysical(): end");
            return answer;
        }

        EntityHandle begHandle = entity.getEntityHandle();
        if (begHandle == null) {
            Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedPhysical(): end");
            return answer;
        }

        String dataType = begHandle.getTypeString();
        // get the Device data object
        Debug.trace("ConfigService", 3, "obtaining DeviceHandle...");
        DeviceHandle devHandle = (DeviceHandle)begHandle.getHandle("Device");
        try {
            CSDeviceData deviceData = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
            device = deviceData;
        } catch (Exception exp) {
        } finally {
            // The finally block turns any factory failure, including a swallowed exception, into
            // CS_DEV_DATA_NULL, so callers never see the original cause; device is only non-null
            // when the cast and factory call both succeeded.
            if (device == null) {
            Debug.trace("ConfigService", 1, "createDataByHandle() failed for getAssociatedPhysical()");
            throw new ZMSException("CS_DEV_DATA_NULL");
        }
        }

        // Type matching is by substring, so "IpLogical" or "Bridge_Logical" takes this branch; the
        // Logical test comes first, so a type string containing both words is handled as Logical.
        if (dataType.indexOf("Logical") >= 0) {
            // Logical: get the associated LineGroup
            Debug.trace("ConfigService", 3, "looking up LineGroup...");
            CSLineGroupData lg = getAssociatedLineGroup(entity);
            CommonResponse commResp;
            CommonResponseElement commRespElem;
            BaseFilter filter;
            if (lg != null) {
                // find a LineGroupEntryData
            	Debug.trace("ConfigService", 3, "looking up LineGroupEntries...");
                filter = new BaseFilter("LineGroupEntry");
                commResp = listChildren(lg, filter);
                if (!CSBLOperUtil.isOk(commResp)) {
                    throw new ZMSException(commResp.getOverallStatus());
                }
                // Only the first LineGroupEntry is used; with none, answer stays null and the
                // method returns null without error.
                if (commResp.size() > 0) {
                    commRespElem = (CommonResponseElement)commResp.getCommonResponseElement(0);
                    CSLineGroupEntryData lge = (CSLineGroupEntryData)commRespElem.getData();
                    // find a PhysicalData
                    Debug.trace("ConfigService", 3, "looking up Physicals...");
                    filter = new BaseFilter("Physical");
                    filter.setQueryElement("instanceKey",(lge.getPhysicalKey()).getCurrentValueAsString());
                    commResp = listChildren(device, filter);
                    if (!CSBLOperUtil.isOk(commResp)) {
                        throw new ZMSException(commResp.getOverallStatus());
                    }
                    // pick up one of the active Physicals
                    Debug.trace("ConfigService", 3, "selecting a Physical...");
                    // If no Physical is active, answer ends up as the last non-null element seen,
                    // not null, so callers may get an inactive Physical.
                    Iterator iter = commResp.getKeys();
                    while (iter.hasNext()) {
                        commRespElem = commResp.getCommonResponseElement((Integer)iter.next());
                        if (commRespElem != null) {
                            answer = (CSPhysicalData)commRespElem.getData();
                            if (answer.getIsActive().getCurrentValue() == 1) {
                                break;
                            }
                            // otherwise, keep on looping for the first active Physical
                        }
                    }
                }
            }
        } else if (dataType.indexOf("Physical") >= 0) {
            Debug.trace("ConfigService", 3, "checking PhysicalHandle...");
            PhysicalHandle phyHandle = (PhysicalHandle)begHandle.getHandle("Physical");
                /* Only look up another Physical when the entity is not itself
                 * the Physical named by its own handle chain.
                */
            if (!phyHandle.getTypeAsString().equals(begHandle.getTypeAsString()) ||
                PhysicalHandle.getLevel(phyHandle.getParentHandle()) != 
               PhysicalHandle.getLevel(begHandle.getParentHandle())) {
                answer = (CSPhysicalData)getCSEntityFromDs(phyHandle);
            }
        }

        if (Debug.debugEnabled("ConfigService", 3)) {
            StringBuffer sBuf = new StringBuffer();
            sBuf.append("associated physical was ");
            sBuf.append((answer != null) ? "" : "NOT ");
            sBuf.append("found");
            Debug.trace("ConfigService", 3, sBuf.toString());
        }
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedPhysical(): end");

        return answer;
    }

    protected CSLineGroupData getAssociatedLineGroup (CSEntityData entity)
    throws ZMSException {
        CSLineGroupData answer = null;
        CSLogicalData logical = null;
        LogicalHandle logicalHandle = null;
        if (entity == null) {
            return answer;
        }

        EntityHandle begHandle = entity.getEntityHandle();
        if (begHandle == null) {
            return answer;
        }

        String dataType = begHandle.getTypeString();
        // get the logical handle
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedLineGroup() - wrapper: obtaining Logical...");
        
        // For an IpLogical the Logical is looked up from the parent handle first; only when that
        // yields null does the entity's own handle chain get a second try.
        if (dataType.indexOf("IpLogical") >= 0) {
            logicalHandle = 
                (LogicalHandle)(begHandle.getParentHandle()).getHandle("Logical");
        } 

        if (logicalHandle == null)
            logicalHandle = (LogicalHandle)begHandle.getHandle("Logical"); 

    	Debug.trace("ConfigService", 3, new StringBuffer().append("logical handle is ").append(logicalHandle).toString());
        // get the CSLogicalData 
    	
    	if (logicalHandle != null) {
    		// A null handle leaves logical null, so the method returns null rather than throwing.
    		logical = (CSLogicalData)getCSEntityFromDs(logicalHandle);
    	}
    	 
        if (logical != null) {
            Debug.trace("ConfigService", 3, "...got the Logical, now getting LineGroup...");
            answer = getAssociatedLineGroup(logical);
        } else if (Debug.debugEnabled("ConfigService", 3)) {
            StringBuffer sb = new StringBuffer();
            sb.append("...could not get Logical for ");
            sb.append(begHandle.getTypeString());
            Debug.trace("ConfigService", 3, sb.toString());
        }
        return answer;
    }

    protected CSLineGroupData getAssociatedLineGroup (CSLogicalData logical)
    throws ZMSException {
        CSLineGroupData answer = null;
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedLineGroup(): begin");
        BaseFilter filter = null;
        CommonResponse commResp = null;
        CommonResponseElement commRespElem = null;
        EntityHandle begHandle = null;

        // The LineGroup is searched under the Root by instanceKey equal to the Logical's
        // lineGroupKey; logical must be non-null here, since it is dereferenced before any check.
        RootHandle rootHandle = (RootHandle)(logical.getEntityHandle()).getHandle("Root"); 
        CSRootData rootData = new CSRootData(rootHandle);
        filter = new BaseFilter("LineGroup");
        filter.setQueryElement("instanceKey", 
            logical.getLineGroupKey().getCurrentValueAsString());
        commResp = listChildren(rootData, filter);
        if (!CSBLOperUtil.isOk(commResp)) {
            throw new ZMSException(commResp.getOverallStatus());
        }
        // Only the first matching LineGroup is returned; an empty result returns null.
        if (commResp.size() > 0) {
            commRespElem = (CommonResponseElement)commResp.getCommonResponseElement(0);
            answer = (CSLineGroupData)commRespElem.getData();
            Debug.trace("ConfigService", 3, "got the LineGroup");
        } else if (Debug.debugEnabled("ConfigService", 3)) {
            begHandle = logical.getEntityHandle();
            StringBuffer sb = new StringBuffer();
            sb.append("could not get LineGroup");
            sb.append((begHandle != null) ?
                (" for " + begHandle.getTypeString()) : "");
            Debug.trace("ConfigService", 3, sb.toString());
        }

        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedLineGroup(): end");
        return answer;
    }

    /**
     * Returns the handle of the card holding the entity's associated
     * Physical, or null when no associated Physical is found.
     */
    protected CardHandle getAssociatedCardHandle (CSEntityData entData)
    throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedCardHandle(): begin");

        CSPhysicalData phyData = getAssociatedPhysical(entData);
        CardHandle cardHandle = null;
        if (phyData != null) {
           // The cast assumes a Physical's direct parent handle is always a card.
           cardHandle = (CardHandle)phyData.getEntityHandle().getParentHandle();
        }
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedCardHandle(): end");
        return cardHandle;
    }

    protected CSDeviceData createEmptyDeviceData (CSEntityData entData)
    throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.createEmptyDeviceData()...begin");

        CSDeviceData retDeviceData = null;

        try {
            EntityHandle entHandle = entData.getEntityHandle();
            DeviceHandle devHandle = (DeviceHandle)entHandle.getHandle("Device");
            retDeviceData = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
        } catch (Exception exp) {
            Debug.trace("CommonService", 1, 
                "Internal error: ZMSDataFactory.createDataByHandle failed" + exp.toString());
            throw new ZMSException("CS_CREATE_DEVICE_DATA_FAILED");
        }
        
        Debug.trace("ConfigService", 3, "CSBLOper.createEmptyDeviceData()...end");
        return retDeviceData;
    }

    public void setTransactionProcessor(TransactionProcessor tranProcessor) {
        this.trans = tranProcessor;
    }

    public TransactionProcessor getTransactionProcessor() {
        return trans;
    }

    public int getTDIndex(CSDeviceData deviceData,  ZInteger trafficDescrIndex,
    int useTDTmpl) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.getTDIndex()...begin");

        int tmpTDIndex = 0;

        // useTDTmpl == 1 means trafficDescrIndex names an ATM traffic descriptor template, which
        // gets resolved to a device TD index, reusing a matching TD or creating one; any other
        // value passes the index through unchanged, and a null index then throws
        // NullPointerException instead of CS_INVALID_DATA.
        if (useTDTmpl == 1) {

            if (trafficDescrIndex == null) {
                throw new ZMSException("CS_INVALID_DATA");
            }
            Debug.trace("ConfigService", 3, 
                new StringBuffer().append("Incoming TD Index is >>> ") 
                .append(trafficDescrIndex.getCurrentValue()).toString());

            // The template handle is built with group 0 and the template's index as its instance.
            TemplateHandle templHandle = new TemplateHandle(0,
                trafficDescrIndex.getCurrentValue());
            templHandle.setType("ATMTrafficDescTemplate");
            
            Debug.trace("ConfigService", 3, "Get the corresponding entity " + 
                "TD data object.");
            CSATMTrafficDescData tdTemplData = (CSATMTrafficDescData)getEntityFromDs(
                templHandle);
            
            BaseFilter filter = new BaseFilter("ATMTrafficDesc");
            filter.setQueryElement("serviceCategory", 
                tdTemplData.getServiceCategory().getCurrentValueAsString());
            filter.setQueryElement("trafficDescrParam1", 
                tdTemplData.getTrafficDescrParam1().getCurrentValueAsString());
            filter.setQueryElement("trafficDescrParam2",        
                tdTemplData.getTrafficDescrParam2().getCurrentValueAsString());
            filter.setQueryElement("trafficDescrParam3",         
                tdTemplData.getTrafficDescrParam3().getCurrentValueAsString());
            filter.setQueryElement("trafficDescrParam4",         
                tdTemplData.getTrafficDescrParam4().getCurrentValueAsString());
            filter.setQueryElement("trafficDescrParam5",       
                tdTemplData.getTrafficDescrParam5().getCurrentValueAsString());
            filter.setQueryElement("trafficDescrType",  
                tdTemplData.getTrafficDescrType().getCurrentValueAsString());
            filter.setQueryElement("frameDiscard",      
                tdTemplData.getFrameDiscard().getCurrentValueAsString());

            DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
            String devType = devHandle.getTypeAsString();
            // BAN, MALC and Raptor device types also match on cacDivider, usageControl and
            // vclRate, so a TD that differs only in those fields is not reused on those devices.
            if ((devType.indexOf("BAN") >= 0) || (devType.indexOf("MALC") >= 0) ||
                (devType.indexOf("Raptor") >= 0)) {
                
                filter.setQueryElement("cacDivider", 
                    tdTemplData.getCacDivider().getCurrentValueAsString());
                filter.setQueryElement("usageControl", 
                    tdTemplData.getUsageControl().getCurrentValueAsString());
                filter.setQueryElement("vclRate", 
                    tdTemplData.getVclRate().getCurrentValueAsString());
            }
            CommonResponse commRsp = null;
            
            //Check if there is one or more TDs which matches the templ's attributes
            Debug.trace("ConfigService", 3, "Check if there is one or more TDs which " +
                "matches the templ's attributes");
            commRsp = listChildren(deviceData, filter);
            
            CSATMTrafficDescData tDData = null;
            // Unlike other lookups here, the response status is not checked; a null or empty
            // response falls through to creating a new TD.
            if (commRsp != null && commRsp.size() > 0) {        //Get the TD object
                Debug.trace("ConfigService", 3, "Found an existing TD, reuse it.");
                tDData = (CSATMTrafficDescData)commRsp.getCommonResponseElement(
                    0).getData();
            } else { //A new TD obj will be created.
                // Not defined, so create one
                Debug.trace("ConfigService", 3, 
                    "No existing TD available, creating a new TD...");
    
                int group = devHandle.getGroup();
                
                ATMTrafficDescHandle trafficDescHandle = 
                    new ATMTrafficDescHandle(devHandle, group,0);
                
                tDData = new CSATMTrafficDescData(trafficDescHandle);
                tDData.createAllAttributes();    
                tDData.extractFromAttrList(tdTemplData.makeAttrList());
            
                trafficDescHandle.setGroupId(group);
                
                // The new TD goes through a copy of the current request so it joins the same
                // session, and initBL gives the child BL this operation's context.
                CommonRequest bCReq = request.createCopy();
                bCReq.addCommonRequestElement(new CommonRequestElement(tDData));
                CSATMTrafficDescBL trafficDescBL = new CSATMTrafficDescBL();
                initBL(trafficDescBL);

                CommonResponse commResp = trafficDescBL.add(bCReq);
                if (!CSBLOperUtil.isOk(commResp)) {
                    OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(commResp);
                    // On failure the first real status is also written to this operation's
                    // response before throwing, so the caller sees the TD error, not a generic
                    // one.
                    response.setOverallStatus(os);
                    throw new ZMSException(os);
                }
                tDData = (CSATMTrafficDescData)commResp.getCommonResponseElement(
                    0).getData();
            }
            tmpTDIndex = (tDData.getTrafficDescrIndex()).getCurrentValue();                        
        } else {
            tmpTDIndex = trafficDescrIndex.getCurrentValue();
        }
        
        Debug.trace("ConfigService", 3, "CSBLOper.getTDIndex()...end");
        return tmpTDIndex;
    }

    public int getTDIndex(CSDeviceData deviceData,  ZInteger trafficDescrIndex)
    throws ZMSException {
        // Defaults to template mode, so trafficDescrIndex is read as a template index.
        return getTDIndex(deviceData, trafficDescrIndex, 1);
    }
    
    public final void commitChanges(long id) throws  ZMSException {
        try {
            // Ids of 0 or below are ignored, meaning no transaction was opened.
            if (id > 0){
                getDs().commitChanges(id);
                // The SNMP request cache entry for the transaction is dropped only when online and
                // a transaction processor is set; offline work has no cached SNMP requests.
                if(!offline && (trans != null)) { 
                    SnmpRequestCache.remove(new Long(id));
                }
            }
        } catch(Exception exp) {
            Debug.katch("ConfigService", exp);
            // Any failure, including from cache removal, is reported as CS_DS_TRANS_ERROR after
            // logging the cause.
            throw new ZMSException ("CS_DS_TRANS_ERROR");
        }
    }
    
    protected void generateInfoEvent (CSEntityData eventDataObj, String infoEventName) {
	    try {
	        InfoEventHandle eventHandle = new InfoEventHandle();
	        eventHandle.setParentHandle(eventDataObj.getEntityHandle());
	        FSInfoEventData eventData = new FSInfoEventData(eventHandle);
	        eventData.createAllAttributes();
	        eventData.setTimeOfEvent(System.currentTimeMillis());
	        eventData.setName(infoEventName);
	        eventData.setSeverity(5);
	        
	        // The event goes to eventListener, which must be set before this is called; any
	        // failure, a null listener included, is only logged and never reaches the caller.
	        CSEventData eventInfoData = new CSEventData(session, eventData, false);
	        eventListener.addEvent(eventInfoData); 
	    } catch (Exception exp) {
	        Debug.katch("ConfigSyncService", exp);
	        Debug.trace("ConfigService", 1, 
	            new StringBuffer().append("Failed to generate ").append(infoEventName)
	            .append(" event for ").append(eventDataObj.getName().getCurrentValue())
	            .toString());
	    }
	}
    
    public boolean shouldNotifyOnAdd(){
        return true;
    }
    
    public boolean shouldNotifyOnDelete(){
        return true;
    }

    public final void rollbackChanges(long id) throws  ZMSException {
        try {
            if (id > 0){
                getDs().rollbackChanges(id);
                if(!offline && (trans != null)) { 
                    SnmpRequestCache.remove(new Long(id));
                }
            }
        } catch(Exception exp) {
            Debug.katch("ConfigService", exp);
            throw new ZMSException ("CS_DS_TRANS_ERROR");
        }
    }

    /**
     * Removes the transaction's entry from the SNMP request cache
     * when the rollback list is not empty.
     */
    
    public final void cleanUpSnmpRollbackCache(long id) throws  ZMSException {
        
        try {
            if (id > 0){
                if(!offline && (trans != null)) { 
                    LinkedList list = getRollbackList();
                    // The cache entry is kept when the rollback list is empty.
                    if (list.size() > 0) {
                        SnmpRequestCache.remove(new Long(id));
                    }
                }
            }
        } catch(Exception exp) {
            Debug.katch("ConfigService", exp);
            throw new ZMSException ("CS_DS_TRANS_ERROR");
        }
    }

    protected NWSRequest createNwsConfigRequest (CSEntityData objToConfig) {
        ZString commName = getPrefCommString();
        NWSRequest nwsReq = new NWSRequest((byte) 80, 
            request.getSession(), new NWSDeviceInfo(getIPAddress(), 
            commName, commName));

        CommonRequestElement cre = new CommonRequestElement(objToConfig);
        nwsReq.addCommonRequestElement(cre);
        return nwsReq;
    }

    public short getGigaMuxChassisType(CSDeviceData device) {

        Debug.trace("ConfigSyncService", 3, "CssGigaMuxTable.getGigaMuxChassisType()...begin");
        String InstancedMfgChassisOID = "mfgChassisType.0";

        try {
            ZIPAddress deviceIP = device.getDeviceIP();
            ZString commName    = device.getPrefCommName();
            NWSDeviceInfo devInfo = new NWSDeviceInfo(deviceIP, commName, commName);
            NWSSnmpProtocol snmpProtocol = new NWSSnmpProtocol(devInfo);

            snmpProtocol.addToDeviceRep(InstancedMfgChassisOID, null);
            snmpProtocol.sendToDevice((byte) 81);

            String chassisType = snmpProtocol.extractFromDeviceRep(InstancedMfgChassisOID);
            Debug.trace("ConfigSyncService", 3, "CssGigaMuxTable.getGigaMuxChassisType()...end");
            // The device may answer the literal string "NULL", which maps to 0; -1 means the query
            // or parse failed, and the parsed int is narrowed to short.
            if (chassisType.equalsIgnoreCase("NULL"))
                return 0;
            return (short)Integer.parseInt(chassisType);
        } catch (Exception exp) {
            Debug.trace("ConfigService", 1, 
                    new StringBuffer().append("Could not get getGigaMuxChassisType").append(exp).toString());
            return -1;
        }
    }
    
    private CommonResponse getFilteredLogicalResponse(CSEntityData rootNode, CommonResponse dsRsp) {

        String nodeType = rootNode.getHandle().getSuperType();
        // Only Card, Physical and PhysicalGroup roots are filtered; for any other super type the
        // response is returned untouched.
        if (!(nodeType.equals("Card") || nodeType.equals("Physical") ||
            nodeType.equals("PhysicalGroup"))) {
            return dsRsp;
        }

        Map rootNodePhyMap = getPhysicalMap (rootNode);
        for (Iterator it = dsRsp.getKeys(); it.hasNext(); ) {
            Integer index = (Integer)it.next();
            CSLogicalData logicalData = (CSLogicalData)dsRsp.getCommonResponseElement(index).getData();
            // "-1" stays the key for Logical types other than Bridge_Logical and Ip_Logical under
            // GPON roots, so they are removed unless the physical map holds "-1".
            String key = "-1"; 
            // On GPON ONU or port Physicals with line redundancy, Logicals are matched by lower
            // ifIndex; otherwise by their LineGroup key.
            if ((rootNode.getTypeAsString().equals("GponOnu_Physical") || 
                    rootNode.getTypeAsString().equals("GponPort_Physical")) && this.isLineRedundancySupported()) {
                if(logicalData.getTypeAsString().equals("Bridge_Logical")) {
                    key = ((CSBridgeLogicalData)logicalData).getLowerIfIndex().getCurrentValueAsString();
                } else if(logicalData.getTypeAsString().equals("Ip_Logical")) {
                    key = ((CSIpLogicalData)logicalData).getLowerIfIndex().getCurrentValueAsString();
                }
            } else {
                key = logicalData.getLineGroupKey().getCurrentValueAsString();
            }

            if (rootNodePhyMap.get(key) == null) {
                // Entries are removed through the iterator, so dsRsp is changed in place and the
                // same object is returned.
                it.remove();
            }
        } 
        return dsRsp;
    }
    
    protected CSCardData getRedundantCard (CardHandle origCardHandle)
    throws ZMSException {
        
        if (origCardHandle == null) {
            return null;
        }
        
        CSCardData origCard = (CSCardData)getCSEntityFromDs(origCardHandle);
        // A null or zero cardGroupKey means the card has no redundancy group, so there is no
        // partner card.
        if ((origCard.getCardGroupKey() == null)
        || (origCard.getCardGroupKey().getCurrentValue() == 0)) {
            return null;
        }

        BaseFilter filter = new BaseFilter("Card");            
        // The search matches cards in the same group but excludes the original by instanceKey,
        // using the given comparison operators.
        filter.setQueryElement("cardGroupKey", origCard.getCardGroupKey()
            .getCurrentValueAsString(), "\b");
        filter.setQueryElement("instanceKey", origCard.getInstanceKey()
            .getCurrentValueAsString() , "\u0011");
        CommonResponse rsp = listChildren(createEmptyDeviceData(origCard), filter);
            
        if (!CSBLOperUtil.isOk(rsp)) {
            throw new ZMSException ("Unable to find redundant card for " + origCardHandle);
        }
        // With several partners only the first is returned.
        if (rsp.size() == 0) {
            return null;
        } else {
            return (CSCardData)rsp.getCommonResponseElement(0).getData();
        }
    }
    
    protected CSPhysicalData getRedundantPhysical (CSCardData redundantCardData,
    CSPhysicalData origPhyData) throws ZMSException {
        if (redundantCardData == null || origPhyData == null) {
            return null;
        }
        // The redundant Physical is matched on port id, ifType and extension, so it occupies the
        // same position on the partner card.
        BaseFilter filter = new BaseFilter("Physical");            
        filter.setQueryElement("ifTypePortId", origPhyData.getIfTypePortId()
            .getCurrentValueAsString());
        filter.setQueryElement("ifType", origPhyData.getIfType()
            .getCurrentValueAsString());
        filter.setQueryElement("ifTypeExtension", origPhyData.getIfTypeExtension()
            .getCurrentValueAsString());
        CommonResponse rsp = listChildren(redundantCardData, filter);
            
        if (!CSBLOperUtil.isOk(rsp)) {
            throw new ZMSException ("Unable to find redundant physical for " + 
                origPhyData.getHandle());
        }
        if (rsp.size() == 0) {
            return null;
        } else {
            return (CSPhysicalData)rsp.getCommonResponseElement(0).getData();
        }
    }
    
}
