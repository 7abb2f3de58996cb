/*
 * Serves as the common engine for config-service business logic. The public entry points (get,
 * list, add, manage, unmanage, move, modify, delete, perform and rollback) bind one request to the
 * shared request, response, session and offline fields, run a fixed chain of protected methods
 * that subclasses override, and return the shared response. Each add, modify and delete first
 * writes to the data service through sendToDs. Unless the operation is offline, it then builds
 * per-element lists of network-relevant attributes with createNwsAttrList and pushes them to the
 * device through the network service, using createNwsRequest and processNwsResponse. Successful
 * network requests are deep-cloned into a per-transaction list held in SnmpRequestCache, and
 * rollback replays that list newest first. The remaining helpers look up device, card, physical,
 * line-group and profile data, compare device software versions, and issue direct SNMP get, set
 * and walk calls.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.FilterRequestElement;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSGponOnuGenProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuMeProfileData;
import com.dorvovan.zms.cs.CsData.CSGponOnuSpecProfileData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeEthSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeIpData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpePweSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeRfSubscriberData;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeVoipSubscriberData;
import com.dorvovan.zms.cs.CsOper.CsEventHandler.CSEventListenerItf;
import com.dorvovan.zms.ds.DsBean.DataService;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.nws.NwsBean.NetworkService;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.ds.DsData.DSMetaData;
import java.util.Hashtable;
import java.util.Vector;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.utils.Cloner;
import com.dorvovan.zms.ds.DsData.MetaDataCache;
import com.dorvovan.zms.ms.MsData.MSData;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;
import java.util.Enumeration;
import java.util.LinkedList;
import java.util.StringTokenizer;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;
import com.dorvovan.zms.cs.CsData.CSRootData;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.opers.CommonNWSOper;
import com.dorvovan.zms.common.types.VersionString;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.ps.PsData.PSData;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.LogicalHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSBridgeLogicalData;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSLogicalData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSGponOnuPhysicalData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.dr.DrCommon.DRResMgr;
import com.dorvovan.zms.fm.fs.FsOper.FSUtil;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.properties.ZMSProperties;
import com.dorvovan.zms.common.handles.GponTrafficProfileHandle;
import com.dorvovan.zms.common.handles.InterfaceHandle;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cs.CsData.CSInterfaceData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceEbsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSUlcConfigData;
import java.io.File;

/**
 * Subclasses are obtained per entity type through CSEntityDataUtil.createBL and override the empty
 * protected methods; the final public operations fix the order in which those methods run. Every
 * operation overwrites the request, response and session fields, and the cached device data and
 * devVers stay on the instance between calls. Two requests run at the same time on one instance
 * would therefore overwrite each other's state.
 */
public abstract class CSBLOper
{
	//class variables
	private          ZIPAddress           zipAddr = null;
    /**
     * Filled together with zipAddr and commStr from the same device data in getIPAndPassword, and
     * copied to child BLs by initBL.
     */
    private          ZIPAddress         zZmsIpAddr = null;
    /**
     * Preferred community string. The NWS requests built in this class from it pass the same value
     * as both communities of NWSDeviceInfo.
     */
    private          ZString            commStr = null;
    /**
     * Set to true by get and list. While it is true, processDsResponse does not copy DS-assigned
     * attributes back into the request data.
     */
    protected        boolean            getList = false;
    /**
     * Data-service proxy. initDataService creates one only while this is null, so a proxy injected
     * through setDs or initBL is reused.
     */
    protected        DataService        ds = null;
    /**
     * Network-service proxy. It is created only for online operations, so it may still be null
     * during offline get, list and offline add, modify or delete.
     */
    protected        NetworkService     nws = null;
    /**
     * Monitoring-service proxy. initMonitoringService recreates it on every getFromMs call, and
     * initBL does not copy it to child BLs.
     */
    protected		 MonitoringService	ms = null;
    /**
     * The request being served, set by init and initForList. Helpers such as sendToDs(byte),
     * listChildren's copy step, removeDataByFilter and getIPAndPassword call request.createCopy()
     * or read its element 0, so they need this field to be set first.
     */
    protected        CommonRequest      request = null;
    /**
     * Result of the current operation. Each public operation returns this object. markSuccess,
     * formulateMajorError and the DS and NWS response processors change its overall status, often
     * by editing the status object in place.
     */
    protected        CommonResponse     response = null;
    /**
     * When true, add skips getNextIndex and the NWS steps, and modify and delete skip their NWS
     * steps. get and list force it to true on both this object and the request.
     */
    protected        boolean            offline = false;
    /**
     * Session taken from the request. It is passed into NWS requests and copied into child BLs by
     * initBL.
     */
    protected        SessionData        session = null;
    /**
     * Transaction id. It is passed to the DS add, modify, delete, get, list and perform calls, and
     * it is the key of this transaction's rollback list in SnmpRequestCache.
     */
    protected        long               transId = 0;
    /**
     * getRollbackList only creates or returns a list while this is true. Otherwise sendToNwS
     * records nothing and rollback finds nothing to undo.
     */
    protected        boolean            internalTrans = false;
    /**
     * Set to true by deleteChildren on the child BL it creates. initBL also copies it from the
     * parent.
     */
    protected        boolean            isRequestByParent = false; 
    /**
     * When true, a ZMSException raised inside add, manage, unmanage, move, modify or delete is
     * only traced. The overall status is then left as the thrower set it instead of being
     * overwritten from the exception.
     */
    protected        boolean            ignoreException = false;
    /**
     * Receives the events built by generateInfoEvent. It must be set before that method runs,
     * through setEventListener or initBL.
     */
    protected        CSEventListenerItf   eventListener = null; 
    /**
     * Overwritten by init with the current ConfigService trace level. initForList keeps the value
     * set by setDebugLevel or initBL.
     */
    protected        int                debugLevel = 1;
    /**
     * Set to true by init when the requesting service type is CSS. Nothing resets it to false, and
     * initBL does not copy it.
     */
    protected boolean cssMode = false;
    /**
     * @param transId The transId to set.
     */
    public final void setTransId(long transId)
    {
        this.transId = transId;
    }
    /**
     * @return Returns the transId.
     */
    public final long getTransId()
    {
        return transId;
    }
    /**
     * @param isOfflineOper The offline to set.
     */
    public final void setOffline(boolean isOfflineOper)
    {
        this.offline = isOfflineOper;
    }
    /**
     * @return Returns the offline.
     */
    public final boolean getOffline()
    {
        return this.offline;
    }
    
    public void setDebugLevel (int level)
    {
    	this.debugLevel = level;
    }
    
    public final int getDebugLevel()
    {
    	return this.debugLevel;
    }
    
    public final void setInternalTransaction(boolean internal)
    {
        internalTrans=internal;
    }
    
    public final boolean getInternalTransaction()
    {
        return internalTrans;
    }
    
    public final void setDs(DataService ds)
    {
        this.ds = ds;
    }
    
    public final DataService getDs()
    {
        return this.ds;
    }
    
    public final void setNws(NetworkService nws)
    {
        this.nws = nws;
    }
    
    public final NetworkService getNws()
    {
        return this.nws;
    }
    
    public final void setSession(SessionData session)
    {
        this.session = session;
    }
    
    public final SessionData getSession()
    {
        return this.session;
    }
    
    public final boolean getIgnoreException()
    {
        return ignoreException;
    }
    
    public final void setIgnoreException(boolean ignore)
    {
        ignoreException = ignore;
    }
    
    public final void setEventListener( CSEventListenerItf evtListener )
    {
    	eventListener = evtListener;
    }
    
    protected void setRequestByParent(boolean requestByParent)
    {
        isRequestByParent = requestByParent;
    }
    
    /**
     * Copies this BL's services, transaction id, session, cached device address and community,
     * transaction flag, parent flag, listener and trace level into another BL. Nested operations
     * started from here therefore run in the same DS transaction and against the same device
     * without another device lookup. offline, request, ms and cssMode are not copied, so callers
     * such as getMasterCardFromDB set offline themselves.
     */
    public final void initBL(CSBLOper callerBL)
    {
    	callerBL.setDs(ds);
    	callerBL.setNws(nws);
    	callerBL.setTransId(transId);
    	callerBL.setSession(session);
    	callerBL.setIPAddress(zipAddr);    
        callerBL.setZmsIPAddress(zZmsIpAddr);      
        callerBL.setPrefCommString(commStr);
    	callerBL.setInternalTransaction(internalTrans);
    	// Copies this BL's own parent flag. deleteChildren relies on calling
    	// setRequestByParent(true) after initBL, because that later call overrides this copied
    	// value.
    	callerBL.setRequestByParent(isRequestByParent);
    	callerBL.setEventListener(eventListener);
    	callerBL.setDebugLevel(debugLevel);
    }
    
    /**
     * Prepares a list call. Unlike init, it creates the response directly with SUCCESS instead of
     * INITIAL through CSBLOperUtil, and it leaves debugLevel and cssMode unchanged.
     */
    protected void initForList(CommonRequest commonRequest) throws ZMSException
	{
    	Debug.trace("ConfigService", 3,"Business Logic: "+getClass());
		request = commonRequest;
		offline = request.getOffline();
		session = request.getSession();
        // The response starts as SUCCESS here, so a list that raises no error keeps SUCCESS
        // without markSuccess being called.
        OperationStatus aStatus = new OperationStatus (OperationStatus.SUCCESS, "COMMON_SUCCESS");
        response = new CommonResponse(aStatus);
		// Services already injected through setDs or initBL are kept. Only a null proxy triggers a
		// new EJB lookup.
		if (ds == null) {
			initDataService(); 
		}
		if ((!offline) && (nws == null)) {
			initNetworkService();
		}
	}
    
	/**
	 * Must run before any other step of an operation, because every later step reads request,
	 * offline, session or response. It resets the response to an INITIAL status through
	 * CSBLOperUtil.createResponse, and markSuccess later decides the final status.
	 */
	protected void init(CommonRequest commonRequest) throws ZMSException
	{
		Debug.trace("ConfigService", 3,"  Business Logic: "+getClass());
		request = commonRequest;
		offline = request.getOffline();
		Debug.trace("ConfigService", 3,"  offline: "+offline);
		session = request.getSession();
        OperationStatus aStatus = new OperationStatus (OperationStatus.INITIAL, "COMMON_INITIAL");
        response = CSBLOperUtil.createResponse(request, aStatus);
		// The response is created before the services are looked up. This order is needed because
		// the failure paths of initDataService and initNetworkService write their error into
		// response.
		if (ds == null) {
			initDataService(); 
		}
		// The NWS proxy is only needed for device writes, so offline requests never look it up.
		if ((!offline) && (nws == null)) {
			initNetworkService();
		}
        debugLevel = Debug.getLevel("ConfigService");
        if ( request.getRequestingServiceType().equals("CSS") ) {
            cssMode  = true;
        }

	}

	/**
	 * Looks up the data-service EJB. On any failure it sets the overall status to CS_DS_INIT_ERROR
	 * and throws a ZMSException carrying that status, so the public operation stops before any
	 * data is touched.
	 */
	public void initDataService() throws ZMSException
	{		
		try {
			ds = (DataService) ZMSUtils.createEJB("DataService");
		} catch(Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_DS_INIT_ERROR");
			throw new ZMSException(response.getOverallStatus());
		}
	}

	/**
	 * Looks up the network-service EJB in the same way, failing with CS_NWS_INIT_ERROR.
	 */
	public void initNetworkService() throws ZMSException
	{
		try {
			nws = (NetworkService) ZMSUtils.createEJB("NetworkService");			
		} catch(Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_INIT_ERROR");
			throw new ZMSException(response.getOverallStatus());
		}		
	}
	
	/**
	 * Looks up the monitoring-service EJB, failing with CS_MS_INIT_ERROR. getFromMs calls it on
	 * every use.
	 */
	public void initMonitoringService() throws ZMSException
	{
		try {
			ms = (MonitoringService) ZMSUtils.createEJB("MonitoringService");
		} catch(Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_MS_INIT_ERROR");
			throw new ZMSException(response.getOverallStatus());
		}		
	}
	
	/**
	 * Reads through the data service only. The request is forced offline, so init skips the NWS
	 * lookup and getOper cannot reach the device. A ZMSException is only traced, so the response
	 * keeps whatever status was set before the throw. Any other exception sets CS_GET_ERROR.
	 */
	public final CommonResponse get(CommonRequest commonRequest)
    {
        Debug.trace( "ConfigService", 3, "CSBLOper.get() called for\n" + commonRequest);
		try  {
			// Both this object and the request are marked offline before init, because init copies
			// offline from the request.
			offline = true;
			getList = true;
			commonRequest.setOffline(true);
			init(commonRequest);
            getOper();
        } catch ( ZMSException zmse ) {
            Debug.trace( "ConfigService", 1, zmse);
		} catch (Exception e) {
            Debug.katch("ConfigService", e);
			formulateMajorError("CS_GET_ERROR", e.toString());
        }
        Debug.trace( "ConfigService", 3, "CSBLOper.get() returning\n" + response);
        return response;
    }
	
    /**
     * Default get. It sends the request to DS as a GET and merges the reply into response;
     * subclasses override it to add lookups.
     */
    protected void getOper() throws ZMSException 
    {
        CommonResponse dsRsp = sendToDs(request, (ZMSRequestTypes.GET));
        processDsResponse(dsRsp);
    }

    /**
     * Same shape as get, but it uses initForList, so the response starts as SUCCESS, and it calls
     * listOper.
     */
    public final CommonResponse list(CommonRequest commonRequest)
    {
        Debug.trace( "ConfigService", 3, "CSBLOper.list() called for\n" + commonRequest);
		try  {
			offline  = true;
			getList = true;
			commonRequest.setOffline(true);
			initForList(commonRequest);
            listOper();
        } catch ( ZMSException zmse ) {
            Debug.trace( "ConfigService", 1, zmse);
		} catch (Exception e) {
            Debug.katch("ConfigService", e);
			formulateMajorError("CS_LIST_ERROR", e.toString());
        }
        Debug.trace( "ConfigService", 3, "CSBLOper.list() returning\n" + response);
        return response;
    }

    /**
     * Lists from DS and then enriches the results before merging them. GPON generic and specific
     * profiles get their parent profile objects attached. Dynamic-OMCI ONU-level objects get the
     * name of their parent port or ONU, looked up by ifIndex with one DS list per element.
     * Enrichment happens only when DS answered OK with at least one element.
     */
    protected void listOper() throws ZMSException
    {
        CommonResponse dsRsp = sendToDs(request, (ZMSRequestTypes.LIST));
		if ( (CSBLOperUtil.isOk(dsRsp)) && (dsRsp.size() > 0) ) {
			// The first request element must be a FilterRequestElement; its filter type selects
			// the enrichment.
			FilterRequestElement rootElement = (FilterRequestElement) request.getCommonRequestElement(0);
			CSEntityData rootData = (CSEntityData) rootElement.getData();
			BaseFilter filter = rootElement.getFilter();
			String type = filter.getType();
			if ( type.equals("GponOnuGenProfile") ) {
				// Only the first returned profile is passed as the context entity.
				// updateGenericParentProfileData uses it to find the device and then walks every
				// element of dsRsp itself.
				CSGponOnuGenProfileData genProfileData = (CSGponOnuGenProfileData)dsRsp.getCommonResponseElement(0).getData();
				updateGenericParentProfileData(genProfileData, dsRsp);
			} else if (type.equals("GponOnuSpecProfile") ) {
				CSGponOnuSpecProfileData specProfileData = (CSGponOnuSpecProfileData)dsRsp.getCommonResponseElement(0).getData();
				updateSpecificParentProfileData(specProfileData, dsRsp);
			} else if (TypeUtils.isDynOmciOnuLevelObject(type)) {
				Iterator it;
				if (type.equals("DynOmciCpeConnection")) {
					it = dsRsp.getKeys();
					while (it.hasNext()) {
						Integer i = (Integer) it.next();
						CSDynOmciCpeConnectionData connData = (CSDynOmciCpeConnectionData) dsRsp.getCommonResponseElement(i).getData();
						// Connections take their name from a GponPort_Physical with the same
						// ifIndex. The subscriber and IP types below use GponOnu_Physical instead.
						connData.setGemPortIfName(getParentPhysicalIfName("GponPort_Physical", connData.getIfIndex().getCurrentValue()));
					}
					
				}
				if (type.equals("DynOmciCpeEthSubscriber")) {
					it = dsRsp.getKeys();
					while (it.hasNext()) {
						Integer i = (Integer) it.next();
						CSDynOmciCpeEthSubscriberData sbrData = (CSDynOmciCpeEthSubscriberData) dsRsp.getCommonResponseElement(i).getData();
						sbrData.setOnuIfName(getParentPhysicalIfName("GponOnu_Physical", sbrData.getIfIndex().getCurrentValue()));
					}
					
				}
				if (type.equals("DynOmciCpeIp")) {
					it = dsRsp.getKeys();
					while (it.hasNext()) {
						Integer i = (Integer) it.next();
						CSDynOmciCpeIpData ipData = (CSDynOmciCpeIpData) dsRsp.getCommonResponseElement(i).getData();
						ipData.setOnuIfName(getParentPhysicalIfName("GponOnu_Physical", ipData.getIfIndex().getCurrentValue()));
					}
					
				}
				if (type.equals("DynOmciCpePweSubscriber")) {
					it = dsRsp.getKeys();
					while (it.hasNext()) {
						Integer i = (Integer) it.next();
						CSDynOmciCpePweSubscriberData sbrData = (CSDynOmciCpePweSubscriberData) dsRsp.getCommonResponseElement(i).getData();
						sbrData.setOnuIfName(getParentPhysicalIfName("GponOnu_Physical", sbrData.getIfIndex().getCurrentValue()));
					}
					
				}
				if (type.equals("DynOmciCpeRfSubscriber")) {
					it = dsRsp.getKeys();
					while (it.hasNext()) {
						Integer i = (Integer) it.next();
						CSDynOmciCpeRfSubscriberData sbrData = (CSDynOmciCpeRfSubscriberData) dsRsp.getCommonResponseElement(i).getData();
						sbrData.setOnuIfName(getParentPhysicalIfName("GponOnu_Physical", sbrData.getIfIndex().getCurrentValue()));
					}
					
				}
				if (type.equals("DynOmciCpeVoipSubscriber")) {
					it = dsRsp.getKeys();
					while (it.hasNext()) {
						Integer i = (Integer) it.next();
						CSDynOmciCpeVoipSubscriberData sbrData = (CSDynOmciCpeVoipSubscriberData) dsRsp.getCommonResponseElement(i).getData();
						sbrData.setOnuIfName(getParentPhysicalIfName("GponOnu_Physical", sbrData.getIfIndex().getCurrentValue()));
					}
					
				}
				
			}
		}
		// Runs for every list, enriched or not, and copies the returned elements into response.
		processDsResponse(dsRsp);
    }
    
    /**
     * Builds a map from ME profile name to profile data for the entity's device. It returns an
     * empty map when the entity has no Device ancestor or DS finds no profiles. listChildren
     * throws on a DS failure.
     */
    protected Map getDeviceMeProfiles(CSEntityData entityData) throws ZMSException
	{
		//get the ME profiles
		if (entityData.getEntityHandle().getHandle("Device") == null) {
			return new HashMap(0);
		}
		// Profiles are listed as children of a device object built from the handle alone, which
		// avoids a DS read of the device.
		BaseFilter meFilter = new BaseFilter("GponOnuMeProfile");
		CommonResponse meRsp = listChildren(createEmptyDeviceData(entityData), meFilter);
		if ( (CSBLOperUtil.isOk( meRsp )) &&  ( meRsp.size() > 0 ) ) {
			// The capacity is twice the element count, so the default load factor does not trigger
			// a rehash while the map is filled.
			Map meProfileMap = new HashMap(meRsp.size() * 2);
			Iterator iter = meRsp.getKeys();
			while (iter.hasNext()) {
				Integer i = (Integer) iter.next();
				CSGponOnuMeProfileData myMeData = (CSGponOnuMeProfileData)meRsp.getCommonResponseElement(i).getData();
				// Keyed by profile name. If two profiles share a name, the one returned later
				// replaces the earlier one.
				meProfileMap.put(myMeData.getName().getCurrentValue(), myMeData);
			}
			return meProfileMap;
		}
		return new HashMap(0);
	}
	
	/**
	 * Same as getDeviceMeProfiles, but for generic profiles keyed by name.
	 */
	protected Map getDeviceGenericProfiles(CSEntityData entityData) throws ZMSException
	{
		//get the Generic profiles
		if (entityData.getEntityHandle().getHandle("Device") == null) {
			return new HashMap(0);
		}
		BaseFilter genericFilter = new BaseFilter("GponOnuGenProfile");
		CommonResponse genericRsp = listChildren(createEmptyDeviceData(entityData), genericFilter);
		if ( (CSBLOperUtil.isOk( genericRsp )) &&  ( genericRsp.size() > 0 ) ) {
			Map genProfileMap = new HashMap(genericRsp.size() * 2);
			Iterator iter = genericRsp.getKeys();
			while (iter.hasNext()) {
				Integer i = (Integer) iter.next();
				CSGponOnuGenProfileData myGenData = (CSGponOnuGenProfileData)genericRsp.getCommonResponseElement(i).getData();
				genProfileMap.put(myGenData.getName().getCurrentValue(), myGenData);
			}
			return genProfileMap;
		}
		return new HashMap(0);
	}
	
	/**
	 * Attaches each generic profile's parent ME profile object, found by the name in parentMe. The
	 * ME profiles are listed once per call and then reused for the context entity and for every
	 * element of entityRsp. A parentMe name that matches no profile leaves meProfileData null.
	 */
	protected void updateGenericParentProfileData(CSEntityData entityData, CommonResponse entityRsp) throws ZMSException
	{
		//get the Me profiles...
		Map meProfileMap = getDeviceMeProfiles(entityData);
		// The context entity is only updated when it is itself a generic profile. Any other type
		// just supplies the device.
		if (entityData.getHandle().getTypeAsString().equals("GponOnuGenProfile")) {
			CSGponOnuGenProfileData myGenData = (CSGponOnuGenProfileData)entityData;
			if (myGenData.getParentMe() != null) {
				myGenData.meProfileData = (CSGponOnuMeProfileData)meProfileMap.get(myGenData.getParentMe().getCurrentValue());
			}
		}
		// entityRsp may be null when only the context entity needs linking. When it is present,
		// every element is cast to the generic profile type.
		if (entityRsp != null) {
			Iterator iter = entityRsp.getKeys();
			while (iter.hasNext()) {
				Integer i = (Integer) iter.next();
				CSGponOnuGenProfileData myGenData = (CSGponOnuGenProfileData)entityRsp.getCommonResponseElement(i).getData();
				if (myGenData.getParentMe() != null) {
					myGenData.meProfileData = (CSGponOnuMeProfileData)meProfileMap.get(myGenData.getParentMe().getCurrentValue());
				}
			}
		}
	}
	
	/**
	 * Same linking as updateGenericParentProfileData, but for specific profiles. Both maps are
	 * listed first, costing two DS lists per call, and then each profile gets its ME parent and
	 * its generic parent by name. A missing name leaves the matching field null.
	 */
	protected void updateSpecificParentProfileData(CSEntityData entityData, CommonResponse entityRsp) throws ZMSException
	{
		//get the Me and Generic profiles...
		Map meProfileMap = getDeviceMeProfiles(entityData);
		Map genProfileMap = getDeviceGenericProfiles(entityData);
		if (entityData.getHandle().getTypeAsString().equals("GponOnuSpecProfile")) {
			CSGponOnuSpecProfileData mySpecData = (CSGponOnuSpecProfileData)entityData;
			if (mySpecData.getParentMe() != null) {
				mySpecData.meProfileData = (CSGponOnuMeProfileData)meProfileMap.get(mySpecData.getParentMe().getCurrentValue());
			}
			if (mySpecData.getParentGeneric() != null) {
				mySpecData.genProfileData = (CSGponOnuGenProfileData)genProfileMap.get(mySpecData.getParentGeneric().getCurrentValue());
			}
		}
		if (entityRsp != null) {
			Iterator iter = entityRsp.getKeys();
			while (iter.hasNext()) {
				Integer i = (Integer) iter.next();
				CSGponOnuSpecProfileData mySpecData = (CSGponOnuSpecProfileData)entityRsp.getCommonResponseElement(i).getData();
				if (mySpecData.getParentMe() != null) {
					mySpecData.meProfileData = (CSGponOnuMeProfileData)meProfileMap.get(mySpecData.getParentMe().getCurrentValue());
				}
				if (mySpecData.getParentGeneric() != null) {
					mySpecData.genProfileData = (CSGponOnuGenProfileData)genProfileMap.get(mySpecData.getParentGeneric().getCurrentValue());
				}
			}
		}
	}
	
	/**
	 * Returns the name of the parentType object whose ifIndex matches. The search runs under the
	 * device of the first request element, not under the element being enriched. It returns an
	 * empty string when that element has no Device ancestor, and "Unknown" unless exactly one
	 * object matches, for example when two ports share the ifIndex.
	 */
	protected String getParentPhysicalIfName(String parentType, int ifIndex) throws ZMSException
	{
		BaseFilter parentFilter = new BaseFilter(parentType);
		parentFilter.setQueryElement("ifIndex", ifIndex);
		if (getDeviceData() == null) {
			return "";
		}
		// getDeviceData caches its result, so the many calls from listOper share a single DS
		// device lookup.
		CommonResponse filterRsp = listChildren(getDeviceData(), parentFilter);
		if (filterRsp != null && filterRsp.size() == 1) {
			return ((CSEntityData)filterRsp.getCommonResponseElement(0).getData()).getName().getCurrentValue();
		}
		return "Unknown";
	}

	/**
	 * The steps run in a fixed order: init, validation, the DS and NWS writes, post-processing,
	 * then markSuccess. The first ZMSException ends the chain. Unless ignoreException is set, its
	 * status becomes the overall status. Any other exception sets CS_ADD_ERROR.
	 */
	public final CommonResponse add(CommonRequest commonRequest)
	{
        Debug.trace( "ConfigService", 2, "CSBLOper.add() called with \n" + commonRequest);
		try {
			init(commonRequest);
			defaultValidateForAdd();
			defaultAddOper();
			defaultPostAddOper();
			
			// Reached only when no step threw, so a failure never gets promoted to SUCCESS.
			markSuccess();
		} catch(ZMSException zmse) {
			Debug.trace( "ConfigService", 1, "Add Process Stopped");
            if ( !ignoreException ) {
                formulateMajorError(zmse);
                Debug.katch( "ConfigService", zmse);
            }
		} catch(Exception e) {
            Debug.katch( "ConfigService", e);
			formulateMajorError("CS_ADD_ERROR", e.toString());
		}
		// Runs on both paths. It changes elements only when the overall status ended as FAILURE,
		// so successful elements of a failed add are reported as failed.
		updateStatusInAllResponseElements();
        Debug.trace( "ConfigService", 2, "CSBLOper.add() returning\n" + response);
		return response;
	}

	/**
	 * Validation order: request shape first, then metadata range checks (which also seed response
	 * elements), mandatory resources, and finally the type-specific addValidate.
	 */
	protected void defaultValidateForAdd() throws ZMSException
	{
		validateAddRequest();
		basicValidate();
		checkMandatories();
		addValidate();
	}
	
	/**
	 * getParentInfo runs even offline. The next index is fetched only when a device is reachable.
	 * The DS add comes before any device write, and sendToDs(byte) throws when DS fails, so a
	 * rejected row never reaches the device.
	 */
	protected void defaultAddOper() throws ZMSException
	{
		getParentInfo();
		if ( !offline ) {
			getNextIndex();
		}
		preAddOper();
		// On success, processDsResponse copies the DS-assigned name, timestamp and instanceKey
		// into the request data before the NWS lists are built from it.
		sendToDs(ZMSRequestTypes.ADD);
		if ( !offline ) {
			// Must precede sendAddToNws, because it stores on each element the attribute list that
			// createNwsRequest uses to decide what goes to the device.
			nwsPreprocessAddOper();
			sendAddToNws();
		}
	}
	
	/**
	 * Runs only after the DS and NWS writes succeeded.
	 */
	protected void defaultPostAddOper() throws ZMSException
	{
		postProcessAddOper();
		processAddRelatives();
	}
    
    protected void defaultValidateForTemplates(CSEntityData contextData) throws ZMSException
    {
    	
    }
   
    /**
     * Chooses manage, unmanage or move by request type. For any other type no operation runs and
     * the response field is returned as it stands.
     */
    public final CommonResponse perform(CommonRequest commonRequest)
	{
        Debug.trace( "ConfigService", 2, "CSBLOper.perform() called for \n" + commonRequest);
        
        if ( commonRequest.getReqType() == ZMSRequestTypes.LT_MANAGE)
        {
        	response = manage (commonRequest);
        }
        else if ( commonRequest.getReqType() == ZMSRequestTypes.LT_UNMANAGE)
        {
        	response = unmanage (commonRequest);
        }
        else if ( commonRequest.getReqType() == ZMSRequestTypes.MOVE)
        {
        	response = move (commonRequest);
        }
               
        Debug.trace( "ConfigService", 2, "CSBLOper.perform() returning\n" + response);
		return response;
	}    

   /**
    * Runs the manage chain: init, validation, a DS restore, post-processing, then markSuccess.
    * Unlike add, modify and delete, it does not call updateStatusInAllResponseElements.
    */
   public final CommonResponse manage(CommonRequest commonRequest)
	{
	   Debug.trace( "ConfigService", 3, "CSBLOper.manage() begin");
		try {
	   	   	init(commonRequest);			
		    defaultValidateForManage();
			defaultManageOper();
			defaultPostManageOper();
			markSuccess();
		} catch(ZMSException zmse) {
            Debug.trace( "ConfigService", 1, "Manage Process Stopped");
			if ( !ignoreException ) {
                formulateMajorError(zmse);
                Debug.katch( "ConfigService", zmse);
            }
		} catch(Exception e) {
            Debug.katch( "ConfigService", e);
			formulateMajorError("CS_MANAGE_ERROR", e.toString());
		}
		
		Debug.trace( "ConfigService", 3, "CSBLOper.manage() end");
		return response;
	}
	
	protected void defaultValidateForManage() throws ZMSException
	{
		validateManageRequest();
		basicValidate();
		manageValidate();
	}
	
	/**
	 * Manage never talks to the device. sendToDs maps LT_MANAGE to ds.restore, and that call does
	 * not take the transaction id.
	 */
	protected void defaultManageOper() throws ZMSException
	{
		preManageOper();
		sendToDs(ZMSRequestTypes.LT_MANAGE);
	}
	
	protected void defaultPostManageOper() throws ZMSException
	{
		postProcessManageOper();
		processManageRelatives();
	}
	
	/**
	 * Runs the unmanage chain, which mirrors manage; LT_UNMANAGE maps to ds.backup.
	 */
	public final CommonResponse unmanage(CommonRequest commonRequest)
	{
	   Debug.trace( "ConfigService", 3, "CSBLOper.unmanage() begin");
		try {
	   	   	init(commonRequest);			
		    defaultValidateForUnManage();
			defaultUnManageOper();
			defaultPostUnManageOper();
			markSuccess();
		} catch(ZMSException zmse) {
            Debug.trace( "ConfigService", 1, "UnManage Process Stopped");
			if ( !ignoreException ) {
                formulateMajorError(zmse);
                Debug.katch( "ConfigService", zmse);
            }
		} catch(Exception e) {
            Debug.katch( "ConfigService", e);
			formulateMajorError("CS_UNMANAGE_ERROR", e.toString());
		}
		
		Debug.trace( "ConfigService", 3, "CSBLOper.unmanage() end");
		return response;
	}
	
	protected void defaultValidateForUnManage() throws ZMSException
	{
		validateUnManageRequest();
		basicValidate();
		unmanageValidate();
	}
	
	protected void defaultUnManageOper() throws ZMSException
	{
		preUnManageOper();		
		sendToDs(ZMSRequestTypes.LT_UNMANAGE);
	}
	
	protected void defaultPostUnManageOper() throws ZMSException
	{
		postProcessUnManageOper();
		processUnManageRelatives();
	}

	/**
	 * Runs the move chain: init, parent-type validation, a DS perform with the transaction id,
	 * then an empty post step.
	 */
	public final CommonResponse move(CommonRequest commonRequest)
	{
        Debug.trace( "ConfigService", 2, "CSBLOper.move() called for \n" + commonRequest);
		try {
			init(commonRequest);
			defaultValidateForMove();
			defaultMoveOper();
			defaultPostMoveOper();
			markSuccess();
		} catch(ZMSException zmse) {
			Debug.trace( "ConfigService", 1, "Move Process Stopped");
            if ( !ignoreException ) {
                formulateMajorError(zmse);
                Debug.katch( "ConfigService", zmse);
            }
		} catch(Exception e) {
            Debug.katch( "ConfigService", e);
			formulateMajorError("CS_MOVE_ERROR", e.toString());
		}
        Debug.trace( "ConfigService", 2, "CSBLOper.move() returning\n" + response);
		return response;
	}
		// indicate whether to ignore exception
 	
	// ==================================================================	

	
	/*
	 * Checks that each element is moved under a parent of the same type as
	 * its current parent. A device moved under a region ends the check.
	 */
	protected void defaultValidateForMove() throws ZMSException {
		EntityData data = null;
		EntityData targetParentData = null;
		EntityHandle handle = null;
		EntityHandle targetParentHandle = null;

		CommonRequestElement reqElem = null;
		// Each request element carries the entity to move as its data and the new parent as child
		// 0, so every element needs that child.
		for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
			Integer ival = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(ival);
			data = (EntityData) reqElem.getData();
			handle = data.getEntityHandle();
			targetParentData = (EntityData) reqElem.getChild(0);
			targetParentHandle = targetParentData.getEntityHandle();
			
			// Returning here skips the checks for all later elements, not only this one.
			if ((data instanceof CSDeviceData)
					&& (targetParentData instanceof CSRegionData)) {
				return;
			}

			// For example, an element whose current parent handle has type A and whose target has
			// type B fails with CS_INVALID_MOVE_TARGET_ERROR, tagged with the element type and B.
			if(!handle.getParentHandle().getTypeAsString().equals(
					targetParentHandle.getTypeAsString())) {
				OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_INVALID_MOVE_TARGET_ERROR");
				os.addDescriptionTag(handle.getTypeAsString());
				os.addDescriptionTag(targetParentHandle.getTypeAsString());
				throw new ZMSException(os);
			}
		}
	}

	/**
	 * Moves are recorded in DS only; no NWS request is built.
	 */
	protected void defaultMoveOper() throws ZMSException {
		sendToDs(ZMSRequestTypes.MOVE);
	}

	/**
	 * Empty hook run after a successful move.
	 */
	protected void defaultPostMoveOper() throws ZMSException {
	}
	
	// ==========================================================================
	//				MODIFY operation methods
	// ==========================================================================

	// this is the default modify.  It should be called by each operation.

	public final CommonResponse modify(CommonRequest req) {
		
		// Same chain shape as add, but with modify-specific validation and a DS MODIFY followed by
		// an NWS push of the changed attributes.
		Debug.trace("ConfigService", 2, "CSBLOper.modify() called for\n" + req);
		
		try { // catch all exceptions that may occur during execution

			init(req);	// the common code first... all operations		
						
			defaultValidateForModify();
			
			defaultModifyOper();		// most operations use this.
			defaultPostModifyOper();
			
			markSuccess();
		} catch(ZMSException e) {
			
			Debug.trace("ConfigService", 1, "Modify Process Stopped");
			
			// Unlike add, the exception is only traced here and not passed to Debug.katch.
			if(!ignoreException){
				formulateMajorError(e);
			}
		} catch(Exception e) {
			
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_MODIFY_ERROR", e.toString());
		}
		
		// As in add, successful elements are relabelled as failures when the overall status is
		// FAILURE.
		updateStatusInAllResponseElements();
		Debug.trace("ConfigService", 2, "CSBLOper.modify() returning \n" + response);
		
		return response;
	}
	
	/**
	 * Uses the same metadata range check as add, but without checkMandatories.
	 */
	protected void defaultValidateForModify() throws ZMSException {

		validateModifyRequest();
		
		basicValidate();
		
		modifyValidate();
	}
	
	/**
	 * DS first, then NWS when online. The generic sendToNws is used here rather than sendAddToNws,
	 * so a subclass override of the add path does not affect modify.
	 */
	protected void defaultModifyOper() throws ZMSException {
		
		preModifyOper();
		sendToDs(ZMSRequestTypes.MODIFY);
		if (!offline) {
			// Builds the NWS lists from the modified attributes only, so untouched values are not
			// written back to the device.
			nwsPreprocessModifyOper();
			sendToNws();
		}

	}
	protected void defaultPostModifyOper() throws ZMSException {
		postProcessModifyOper();
		processModifyRelatives();
	}	
	// ==========================================================================
	//				DELETE operation methods
	// ==========================================================================

	public final CommonResponse delete(CommonRequest req) {

		// Same chain shape as modify. Validation uses basicDeleteValidate, which checks handles
		// and reloads empty data from DS instead of checking metadata ranges.
		Debug.trace("ConfigService", 2, "CSBLOper.delete() called for\n" + req);
		
		try {

			init(req);
						
			defaultValidateForDelete();
			
			defaultDeleteOper();
			defaultPostDeleteOper();
			
			markSuccess();
		} catch(ZMSException e) {
			
			Debug.trace("ConfigService", 1, "Delete Process Stopped");
			
			if(!ignoreException){
				formulateMajorError(e);
			}
		} catch(Exception e) {
			
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_DELETE_ERROR", e.toString());
		}
		
		updateStatusInAllResponseElements();
		Debug.trace("ConfigService", 2, "CSBLOper.delete() returning\n" + response);
		
		return response;
	}

	protected void defaultValidateForDelete() throws ZMSException {

		validateDeleteRequest();

		// Replaces data that has no attributes with the stored entity. The later NWS step needs
		// that entity's metadata and row status.
		basicDeleteValidate();

		deleteValidate();
	}
	

	/**
	 * preDeleteOper fills data again if needed, DS deletes the entity, and online deletes then
	 * send only the row status to the device.
	 */
	protected void defaultDeleteOper() throws ZMSException {
				
		preDeleteOper();
		sendToDs(ZMSRequestTypes.DELETE);
		if (!offline) {
			// Sets the row status on every element whose metadata defines rowStatus, so
			// createNwsRequest sends only that attribute.
			nwsPreprocessDeleteOper();
			sendToNws();
		}

	}

	/**
	 * Runs after the DS and NWS deletes succeeded.
	 */
	protected void defaultPostDeleteOper()throws ZMSException {
		postProcessDeleteOper();
		processDeleteRelatives();
	}

	//
	// check the status in the main response object; mark it successful
	// unless an error, failure, warning or partial status is already set.
	// 
	protected void markSuccess() {
		
		// The status object is edited in place, so the change reaches response without a setter
		// call.
		OperationStatus status = response.getOverallStatus();
		int state = status.getStatus();
		
		// Any state other than 2, 3, 4 and 5, such as a status still left from init, is
		// overwritten with SUCCESS and COMMON_SUCCESS. Those four values are kept as they are.
		if (2 != state
			&& 3 != state
			&& 5 != state
			&& 4 != state) {
			
			status.setStatus(OperationStatus.SUCCESS);
			status.setErrorName("COMMON_SUCCESS");
		}
	}
	
	// ==========================================================================
	//
	//		This following are the operation template methods which could / should
	//		be overridden sevice by service (ie. Device, Region, etc.).  Most
	//		of these are default implementation of overridable methods.
	//
	// ==========================================================================
	
	// 
    // Validate the add request
	// 
	
 	protected void validateAddRequest() throws ZMSException {
    }

    // 
    // Validate the manage request
    // 
    
 	protected void validateManageRequest() throws ZMSException { 
    	
    }
    
	// 
	// Validate the unmanage request
	// 

 	protected void validateUnManageRequest() throws ZMSException { 
    	
    }    
 	
	// 
	// Validate the modify request
	// 
 	
 	protected void validateModifyRequest() throws ZMSException {
 		
    }

	// 
	// Validate the delete request
	// 

 	protected void validateDeleteRequest() throws ZMSException {
    
    }
 	

	// ==========================================================================
	//				Basic Validation
	// ==========================================================================

	// 
	// Validates each request element's handle and attributes against its metadata
	// 
 	
 	protected void basicValidate() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.basicValidate() begin");
		
		// Start looping through request elements
		// any wrong request element will terminate the loop immediately
		BaseData data = null;
		BaseHandle handle = null;
		Hashtable reqAttrs = null;
		Hashtable metaHash = null;
		CommonRequestElement reqElem = null;
		Integer ival;
		
		// Elements are checked in key order, and the first failing element throws, leaving later
		// elements unchecked.
		for(Iterator iter = request.getKeys(); iter.hasNext(); ) {

			ival = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(ival);
			
			// extract the data
			data = reqElem.getData();
			// The handle comes from the request element, not from its data. A null handle is
			// reported on that element's key with COMMON_INVALID_HANDLE.
			handle = reqElem.getHandle();
			
			if (data != null) {
				reqAttrs = data.makeDataAttrList();
			}
			
			if (handle == null) {
				OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "COMMON_INVALID_HANDLE");
				response.setStatus(status, ival);
				
				Debug.trace("ConfigService", 1, 
					"Invalid handle: " + handle);

				throw new ZMSException(status);
			}
			
			String objType = handle.getObjectName();
			
			// The table name is built from the handle's object name. For example, an object name
			// Port gives CSPortMD, which is then read from MetaDataCache.
			String metaHashName = "CS" + objType 
				+ "MD";
			metaHash = getMetadata(metaHashName);
			
			if((reqAttrs != null) && (metaHash != null)) {
				//
				// Validate the request element data's attributes
				//
				CommonResponseElement resp = CSBLOperUtil.mdValidateRange(reqElem, 
						metaHash, session, offline, request.getReqType());					
				response.addCommonResponseElement(ival, resp);
				OperationStatus os = resp.getStatus();
				// A range error on any attribute stops the whole operation with that element's
				// status.
				if(!CSBLOperUtil.isOk(resp)){
					throw new ZMSException(os);
				}
			} else {
				Debug.trace("ConfigService", 1, "No data or no metadata for: " + objType);
				OperationStatus status = null;
				// Data without attributes is reported as CS_MISSING_ATTR. Otherwise the metadata
				// table is missing, which is reported as CS_MISSING_METADATA tagged with the
				// object name.
				if(reqAttrs == null){
					status = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_ATTR");
				} else{
					status = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_METADATA");
					status.addDescriptionTag(objType);
				}
				response.setStatus(status, ival);
				throw new ZMSException(status);
			}
		}  // end for loop
		
		Debug.trace("ConfigService", 3, "CSBLOper.basicValidate() end: ");
	}	// end basicValidate()	

	
	//
	// Checks the handles of a delete request and loads missing data from DS
	// 
	protected void basicDeleteValidate() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.basicDeleteValidate() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable attrs = null;
		Integer next = null;
		
		// Unlike basicValidate, this never reads metadata. It only checks handles and loads
		// missing data.
		for(Iterator iter = request.getKeys(); iter.hasNext(); ) {
			
			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
						
			// The handle must be an EntityHandle, because it is later used for the DS get.
			EntityHandle handle = (EntityHandle) reqElem.getHandle();
			if (handle == null) {
				OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "COMMON_INVALID_HANDLE");
				response.setStatus(status, next);
				
				Debug.trace("ConfigService", 1, 
					"Invalid handle: " + handle);

				throw new ZMSException(status);
			}
						
			// The element must carry data, because makeDataAttrList is called on it directly. Only
			// an empty attribute table triggers the reload.
			data = (CSEntityData) reqElem.getData();
			attrs = data.makeDataAttrList();
			if(attrs.size() == 0){
				// no attributes in the request: use the entity as stored in DS
				data = getCSEntityFromDs(handle);				
				reqElem.setData(data);								
			}
		}
		Debug.trace("ConfigService", 3, "CSBLOper.basicDeleteValidate() end");
	}

	// ==========================================================================
	//				Maneuver methods
	// ==========================================================================
	// a series of method, in order, that may perform tasks for any of the
	// operations
	
	//
	// checkMandatories
	//	Checks to see that certain resources exist, for instance, an ds instance
	// 
	protected void checkMandatories() throws ZMSException {}
	
	/**
	 * Empty type-specific validation methods. Each is the last step of its defaultValidateFor
	 * chain, so it runs after the metadata or handle checks.
	 */
	protected void addValidate() throws ZMSException {}
	
	protected void manageValidate() throws ZMSException {}
	
	protected void unmanageValidate() throws ZMSException {}
	
	protected void modifyValidate() throws ZMSException {}
	
	protected void deleteValidate() throws ZMSException {}
	
	//
	// getting a next index if the user does not specify one
	//
	protected void getNextIndex() throws ZMSException {}
	
	/**
	 * Runs first in defaultAddOper, even offline, before any index or DS work.
	 */
	protected void getParentInfo() throws ZMSException {}
	
	/**
	 * Runs after the next index is known and before the DS add, so it can still change what DS
	 * stores.
	 */
	protected void preAddOper() throws ZMSException {}
	
	//
	// pre-manage 
	//	pre-processing before talking to inventory
	//
	protected void preManageOper() throws ZMSException {}
	
	//
	// pre-unmanage 
	//	pre-processing before talking to inventory
	//	
	protected void preUnManageOper() throws ZMSException {}
	
	/**
	 * Runs before the DS modify.
	 */
	protected void preModifyOper() throws ZMSException {}
	
	protected void postCommit() throws ZMSException {}	
	
	//
	// pre-delete
	//	pre-processing before deleting
	//	
	protected void preDeleteOper() throws ZMSException {
		
		// Repeats the reload done in basicDeleteValidate, so an element whose data was emptied
		// after validation is refilled from DS before the delete. A ZMSException is recorded on
		// the element's key and rethrown unchanged; any other exception becomes
		// CS_DS_DELETE_FAILURE.
		Debug.trace("ConfigService", 3, "CSBLOper.preDeleteOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable attrs = null;
		Integer next = null;
		
		try {
			for(Iterator iter = request.getKeys(); iter.hasNext(); ) {
			
				next = (Integer)iter.next();
				reqElem = request.getCommonRequestElement(next);
							
				data = (CSEntityData) reqElem.getData();
				attrs = data.makeDataAttrList();
				if(attrs.size() == 0){		 
					// The reload key is the data's own handle, cast to EntityHandle.
					data = getCSEntityFromDs((EntityHandle)data.getHandle());				
					reqElem.setData(data);								
				}
			}
		} catch(ZMSException zmsExp){
			// expHandler stores a FAILURE status under the element's key. The original exception
			// is then rethrown, so the caller sees the original error name.
			expHandler(next, zmsExp);
			
			throw zmsExp;
		} catch(Exception e){
			OperationStatus os = expHandler(e, next, "CS_DS_DELETE_FAILURE", e.toString());
			
			throw new ZMSException(os);
		}		
		
		Debug.trace("ConfigService", 3, "CSBLOper.preDeleteOper() end");
	}

	// ==========================================================================
	//				DS methods
	// ==========================================================================	

	//
	// Sends the request to DS and merges the DS response into the response.
	// On failure, throws the first element status that is more specific
	// than the generic ones, else the overall status.
	//
	protected void sendToDs(byte reqType) throws ZMSException {
		
		// Sends the whole current request and merges the reply before checking, so the response
		// holds the DS elements even when this method throws.
		processDsResponse(sendToDs(request, reqType));
		OperationStatus status = response.getOverallStatus();
		
		if (!CSBLOperUtil.isOk(response)) {
			String errName = status.getErrorName();
			// The generic overall names hide the real cause, so the elements are searched for a
			// specific one. For example, overall COMMON_FAILURE with elements COMMON_SUCCESS and
			// CS_MISSING_ATTR throws the CS_MISSING_ATTR status. If every element is generic, the
			// overall status is thrown.
			if (response.size() >= 1
					&& ("COMMON_FAILURE".equals(errName) || "COMMON_PARTIAL".equals(errName)
						|| "COMMON_WARNING".equals(errName))) {
				for (Iterator iter = response.getKeys(); iter.hasNext(); ) {
					Integer key = (Integer) iter.next();
					CommonResponseElement elem = response.getCommonResponseElement(key);
					OperationStatus os = elem.getStatus();
					errName = os.getErrorName();
					if (!("COMMON_FAILURE".equals(errName) || "COMMON_SUCCESS".equals(errName)
							|| "COMMON_PARTIAL".equals(errName) || "COMMON_WARNING".equals(errName))) {
						throw new ZMSException(os);
					}
				}
			}
			throw new ZMSException(status);
		}
	}
	
	//
	// Sends a single data object to DS and returns its response element
	//
	public CommonResponseElement sendToDs(CSEntityData data, byte reqType) throws ZMSException {
		
		// Builds a single-element request on a copy of the current request, so session and offline
		// carry over. The current request therefore must be set.
		CommonRequest req = request.createCopy();
		req.setReqType(reqType);
		req.addCommonRequestElement(new CommonRequestElement(data));
		
		CommonResponse rsp = sendToDs(req, reqType);
		if (!CSBLOperUtil.isOk(rsp)) {
			// On failure it throws the most specific status found in the reply rather than its
			// overall status.
			throw new ZMSException(CSBLOperUtil.getFirstRealOperationStatus(rsp));
		}
		
		// Returns the element at key 0, the slot the single added element is expected to occupy in
		// the reply.
		return rsp.getCommonResponseElement(0);
	}
	
	/**
	 * Dispatches on the request's own type.
	 */
	public CommonResponse sendToDs(CommonRequest req) {
		return sendToDs(req, req.getReqType());
	}
	
	//
	// Dispatches the request to the DS call matching the request type
	//
	public CommonResponse sendToDs(CommonRequest req, byte reqType) {
		
		// Maps each request type to one DS call. The reply is returned without being merged into
		// response, so callers decide whether to merge or only inspect it.
		Debug.trace("ConfigService", 3, "CSBLOper.sendToDs() begin");
		
		CommonResponse rsp = null;
		
		try {
			switch (reqType) {
				case ZMSRequestTypes.MOVE:
					rsp = (CommonResponse) ds.perform(req, transId);
					break;
				case ZMSRequestTypes.LT_MANAGE:
					// Manage and unmanage map to DS restore and backup, the two calls here that
					// take no transaction id.
					rsp = (CommonResponse) ds.restore(req);
					break;
				case ZMSRequestTypes.LT_UNMANAGE:
					rsp = (CommonResponse) ds.backup(req);
					break;
				case ZMSRequestTypes.ADD:
					rsp = (CommonResponse) ds.add(req, transId);
					break;
				case ZMSRequestTypes.MODIFY:
					rsp = (CommonResponse) ds.modify(req, transId);
					break;
				case ZMSRequestTypes.DELETE:
					rsp = (CommonResponse) ds.delete(req, transId);
					break;
				case ZMSRequestTypes.GET:
					rsp = (CommonResponse) ds.get(req, transId);
					break;
				case ZMSRequestTypes.LIST:
					rsp = (CommonResponse) ds.list(req, transId);
					break;
				// Any other type, COUNT for example, yields a failed response without calling DS.
				default: {
					Debug.trace("ConfigService", 1, "Wrong request type: " + reqType);
					OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
					rsp = new CommonResponse(os, 1);
					break;
				}
			}
		} catch (Exception exception) {
			// DS exceptions never escape; they are turned into a CS_DS_ERROR response.
			Debug.katch("ConfigService", exception);
			rsp = formulateDSError(exception);
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.sendToDs() end");
		return rsp;
	}
	
	//
	// Copies the DS response elements into the response and updates the
	// request data with the values DS changed
	//
	public void processDsResponse(CommonResponse rsp) {
		
		// Can run several times per operation. Each call overlays the elements of rsp onto
		// response by key, so a later DS or NWS reply for the same key replaces the earlier
		// element.
		Debug.trace("ConfigService", 3, "CSBLOper.processDsResponse() begin");
		
		if (rsp != null) {
			Iterator iter = rsp.getKeys();
			Integer key = null;
			CommonResponseElement rspElement = null;
			CommonRequestElement reqElement = null;
			BaseData data = null;
			BaseData origData = null;
			
			while (iter.hasNext()) {
				key = (Integer) iter.next();
				rspElement = (CommonResponseElement) rsp.getResponseElement(key);
				// The previous element is read before being replaced, so its status can survive
				// below.
				CommonResponseElement origRspElement = response.getCommonResponseElement(key);
				response.addCommonResponseElement(key, rspElement);
				
				// keep an earlier failure or warning unless DS reports an error
				if (origRspElement != null && rspElement.getStatus().getStatus() != OperationStatus.FAILURE
						&& (origRspElement.getStatus().getStatus() == OperationStatus.PARTIAL_FAILURE
							|| origRspElement.getStatus().getStatus() == OperationStatus.PARTIAL_SUCCESS)) {
					rspElement.setStatus(origRspElement.getStatus());
				}
				
				// For non-list operations, DS-assigned values are copied into the request element
				// with the same key. Later steps, such as the NWS lists and the next request copy,
				// then use the stored keys.
				if (!getList) {
					data = rspElement.getData();
					if (data != null) {
						// Only Timestamp, name and instanceKey are copied. Other attributes DS may
						// have changed stay as the caller sent them.
						Hashtable ht = getDSAttrUpdateTable(data);
						reqElement = request.getCommonRequestElement(key);
						if (reqElement != null && ht != null) {
							origData = reqElement.getData();
							origData.updateAttrListCurrentVals(ht);
						} else {
							Debug.trace("ConfigService", 3, "Can't update original Data with DS changes");
						}
					}
				}
			}
			
			OperationStatus os = rsp.getOverallStatus();
			OperationStatus overallStatus = response.getOverallStatus();
			// Only the first failure reaches the overall status; a later DS failure does not
			// replace an existing one.
			if (os.getStatus() == OperationStatus.FAILURE && overallStatus.getStatus() != OperationStatus.FAILURE) {
				Debug.trace("ConfigService", 2, "Overall Error from DS response: " + os);
				response.setOverallStatus(os);
			}
		} else {
			// A null reply marks the operation failed in place with CS_DS_ERROR, without throwing.
			OperationStatus os = response.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName("CS_DS_ERROR");
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.processDsResponse() end");
	}
	
	//
	// Collects the attributes DS may set: timestamp, name and instance key
	//
	protected Hashtable getDSAttrUpdateTable(BaseData data) {
		
		// Sized for the three possible keys with load factor 1.0, so it never rehashes.
		Hashtable table = new Hashtable(3, 1.0f);
		Hashtable ht = data.makeDataAttrList();
		
		ZAnyType timestamp = (ZAnyType) ht.get("Timestamp");
		ZAnyType name = (ZAnyType) ht.get("name");
		ZAnyType key = (ZAnyType) ht.get("instanceKey");
		
		// A key is added only when DS returned it, so an absent value never clears what the
		// request already holds.
		if (timestamp != null) {
			table.put("Timestamp", timestamp);
		}
		if (name != null) {
			table.put("name", name);
		}
		if (key != null) {
			table.put("instanceKey", key);
		}
		
		ht = null;
		return table;
	}

	// ==========================================================================
	//				NWS preprocessing methods
	// ==========================================================================	

	protected void nwsPreprocessAddOper() throws ZMSException {
		
		// Prepares every element for creation on the device. It sets the row status, then builds
		// the NWS list from all attributes, keeping only the writable ones. The list is stored on
		// the data by createNwsAttrList, and its return value is not needed here.
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessAddOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;
		
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				// Set before the attribute table is built, so rowStatus is included whenever its
				// metadata marks it network-relevant.
				data.setRowStatus(4);
				changedHT = data.makeDataAttrList();
				createNwsAttrList(changedHT, data, true);
			}
		} catch (ZMSException zms) {
			throw zms;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_ADD_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessAddOper() end");
	}
	
	protected void nwsPreprocessModifyOper() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		Hashtable changedHT = null;
		
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				// Only attributes changed by the caller become NWS candidates.
				changedHT = data.makeModifiedAttrList();
				// rowStatus is removed so a modify never sends a row-status change to the device.
				changedHT.remove("rowStatus");
				createNwsAttrList(changedHT, data, true);
			}
		} catch (ZMSException zms) {
			throw zms;
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_NWS_MODIFY_FAILURE", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessModifyOper() end");
	}
	
	//
	// Sets the row status for deletion on entities whose metadata has one
	//
	protected void nwsPreprocessDeleteOper() throws ZMSException {
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() begin");
		
		CommonRequestElement reqElem = null;
		CSEntityData data = null;
		
		try {
			for (Iterator iter = request.getKeys(); iter.hasNext(); ) {
				Integer next = (Integer) iter.next();
				reqElem = request.getCommonRequestElement(next);
				data = (CSEntityData) reqElem.getData();
				// A missing metadata table causes a NullPointerException on the next line, which
				// the catch below turns into CS_METADATA_ERROR.
				Hashtable mdHT = getMetaDataTable(data);
				DSMetaData md = (DSMetaData) mdHT.get("rowStatus");
				if (md != null) {
					// The NWS list is replaced, not extended, so a delete sends nothing but the
					// row status. Elements without rowStatus metadata keep their earlier list, and
					// createNwsRequest skips them when that list is null or empty.
					data.setRowStatus(6);
					Vector nwsList = new Vector(1);
					nwsList.addElement("rowStatus");
					data.setNwsAttrList(nwsList);
				}
			}
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
			formulateMajorError("CS_METADATA_ERROR", e.toString());
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService", 3, "CSBLOper.nwsPreprocessDeleteOper() end");
	}

/**
 * Base class for config-service business-logic operations. Holds the
 * network-service, monitoring-service and metadata helpers, plus the
 * data-store lookups, that the concrete operations build on.
 */





	/**
	 * Creates an NWS attribute list from data this enitity contains.
	 * @param changedHT the hashtable containing the attr data
	 * @param data CSEntityData 
	 * @param checkrw boolean
	 * @return Vector Returns a vector containing all attrs that are
	 * marked as snmpService = true or multiservice = true and, when checkrw is set,
	 * have access type 2 or 3
	 * @throws ZMSException
	 */
	protected Vector createNwsAttrList( Hashtable changedHT, CSEntityData data, boolean checkrw) throws ZMSException {
		Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() begin");
		Vector nwsAttrList = null;
		DSMetaData instanceData = null;
		String instanceAttrs = null;
		//Get the MetaData Hashtable first
	 	Hashtable mdHT = getMetaDataTable(data);
		// Both a missing metadata table and a table without an Instance_Attr entry stop the
		// operation with CS_METADATA_ERROR.
		if (mdHT != null ) {
			Debug.trace("ConfigService",3,"metaData HT created and is not null");
	
			//Get the instance attr vector
			instanceData = (DSMetaData)mdHT.get("Instance_Attr");
			if ( instanceData != null )  {
	
				// The default value of Instance_Attr is a comma-separated list of the attributes
				// that identify the row. For example, a value of "a,b" removes a and b from
				// changedHT, so they are never sent as settable values.
				instanceAttrs = instanceData.getDefaultValue();
				//Remove all value in Instance Attributes
				if (instanceAttrs != null) {
					StringTokenizer st = new StringTokenizer(instanceAttrs, ",");
					while ( st.hasMoreTokens()) {
						changedHT.remove(st.nextToken());
					}
				}

				// changedHT is edited in place. Instance attributes and attributes without
				// metadata are removed from the caller's table as well as from the candidates.
				Enumeration e = changedHT.keys();
				//Create an NWS Attr List
				String attrName;
				while ( e.hasMoreElements() ) {
					attrName = (String)e.nextElement();
					DSMetaData md = (DSMetaData)mdHT.get(attrName);
					Debug.trace("ConfigService",3,"Checking attr: "+attrName+" "+md);
					if (md != null) {
						// check the access type when requested
						boolean valid = true;
						if (checkrw) {
							// With checkrw, only READ_WRITE and READ_CREATE attributes pass.
							// getNwsAttrList passes false, so GET requests may also read read-only
							// attributes.
							if ((md.getAccessType() != DSMetaData.READ_WRITE) && (md.getAccessType() != DSMetaData.READ_CREATE)) {
								valid = false;
							} 
							else valid=true;
						} 
						
						// For example, a read-write attribute with snmpService set is added. A
						// read-only one is skipped when checkrw is true. One with neither
						// snmpService nor multiService is skipped in every case.
						if ((md.isSnmpService() || md.isMultiService()) && valid) {
							Debug.trace("ConfigService",3," attribute="+attrName+" is NWS significant");
							// The vector is created only on the first match, so the method returns
							// null, not an empty vector, when no attribute qualifies.
							if (nwsAttrList == null) {
								nwsAttrList = new Vector(mdHT.size());
							}
							nwsAttrList.addElement(attrName);
							// The value is formatted only at trace level 3 or above, which avoids
							// building the string otherwise.
							if (Debug.getLevel("ConfigService") >= 3){
								StringBuffer buf = new StringBuffer();
								buf.append("Added ");
								buf.append(attrName);
								buf.append(" (");
								ZAnyType zany = (ZAnyType)changedHT.get(attrName);
								if ( zany != null ) {
									buf.append(zany.getCurrentValueAsString());
								} else {
									buf.append("null");
								}
								buf.append(") to nwsAttrList");
								Debug.trace("ConfigService",3,buf.toString());
							}
						}
						else {
							Debug.trace("ConfigService",3," attribute="+attrName+" is NOT NWS significant");
						}
					} else {
					// attributes without metadata are not part of the data, drop them
						Debug.trace("ConfigService",3," ** Attribute "+attrName+ " not found in MD");
						// Removing during the enumeration works here because Hashtable's keys()
						// Enumeration is not fail-fast.
						changedHT.remove(attrName);
					}
				}

				// May store null, which later makes createNwsRequest leave this element out of the
				// device request.
				data.setNwsAttrList(nwsAttrList);
			} else {
				Debug.trace("ConfigService",1,"instanceData = null");
				formulateMajorError("CS_METADATA_ERROR", "Could not retrieve Instance_Attr from Hashtable for: "+data.getHandle().getObjectName());
				Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
				throw new ZMSException(response.getOverallStatus());
			}
		} else {
			// mark major error
			Debug.trace("ConfigService",1,"metaData HT is null");
			formulateMajorError("CS_METADATA_ERROR", "Could not retrieve metadata for data: "+data.getHandle().getObjectName());
			Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
			throw new ZMSException(response.getOverallStatus());
		}
		
		Debug.trace("ConfigService",3,"CSBLOper.createNwsAttrList() end");
		return nwsAttrList;

	}







	/**
	 * Sends the current request to the Network Service.
	 * @throws ZMSException
	 */
	protected void sendAddToNws() throws ZMSException {
		// Kept separate from sendToNws so that subclasses can override only the add path.
		sendToNws();
	} // sendAddToNws()





	/**
	 * Wrapper method for sending the current request to
	 * NwS.  This method will build the NWS request and send it to the NwS.  It will
	 * then process the NwS response.
	 *
	 * @throws ZMSException when a processing error occurs from NwS or caused
	 * by NwS.
	 * @see CSBLOper#sendToNws(CSEntityData)
	 */
	protected void sendToNws() throws ZMSException {

		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() begin");
		// An empty request, or one where no element has NWS attributes, sends nothing and leaves
		// response untouched.
		if (request.size() > 0) {
			NWSRequest req = createNwsRequest();
			if (req != null && 0 < req.size()) {

				CommonResponse nwsRsp = sendToNwS(req);
				// Throws on a null reply or a non-successful status, which stops the operation
				// after the DS write.
				processNwsResponse(nwsRsp);

			} else {
				Debug.trace("ConfigService",3,"NwS req is null, or has no elements");
			}
		}
		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() end");

	} // sendToNws()







	/**
	 * @see CSBLOper#createNwsRequest(CommonRequest)
	 */
	protected NWSRequest createNwsRequest() {
		// Builds the request from the current request.
		return createNwsRequest(request);

	} // createNwsRequest()



	/**
	 * Creates a NWSRequest from a CommonRequest.  Only elements whose data
	 * has a non-empty NWS attribute list are added.  Sets the device address,
	 * community strings and session in the NwSRequest.
	 *
	 * @param req the CommonRequest.
	 * @return the NWSRequest, or null if no element needs NwS.
	 */
	protected NWSRequest createNwsRequest(final CommonRequest req) {

		NWSRequest nwsReq = null;
		ZIPAddress addr = null;
		ZString pwd = null;
		CommonRequestElement reqElem = null;

		// Only elements with a non-empty NWS list are included.
		for (Iterator iter = req.getKeys(); iter.hasNext();) {

			Integer ival = (Integer)iter.next();
			reqElem = req.getCommonRequestElement(ival);
			CSEntityData data = (CSEntityData)reqElem.getData();
			// The new element wraps the same data object, so NWS replies and later changes refer
			// to the request's data.
			reqElem = new CommonRequestElement(data);
			Vector list = data.getNwsAttrList();
			if (list != null && 0 < list.size()) {
				// The device address and community are fetched only once the first qualifying
				// element is found, so a request with nothing to send causes no device lookup.
				if (nwsReq == null) {
					if (addr == null) {
						addr = getIPAddress();
					}
					if (pwd == null) {
						pwd = getPrefCommString();
					}
					nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, session, new NWSDeviceInfo(addr, pwd, pwd));
				}
				// The original key is kept so that NWS reply keys line up with response keys in
				// processNwsResponse.
				nwsReq.addCommonRequestElement(ival, reqElem);
			}
		}

		// null when no element qualified; sendToNws checks for it.
		return nwsReq;
	} // createNwsRequest()









	/**
	 * Wraps NwS sendRequest method and handles  Exceptions thrown by NwS.
	 *
	 * @param nwsReq the NwSRequest to send to NwS
	 * @return the CommonResponse back from NwS or
	 * new common response (if NwS throws)
	 *  with status of COMMON_FAILURE
	 */
	public CommonResponse sendToNwS(final NWSRequest nwsReq) {
		// Records successful requests for rollback.
		return sendToNwS(nwsReq, true);

	} // sendToNwS()






	/**
	 * Wraps NwS sendRequest method and handles Exceptions thrown by NwS.
	 *
	 * @param nwsReq the NwSRequest to send to NwS
	 * @param addToRollback determines whether request should be added to rollback list
	 * @return the CommonResponse back from NwS or
	 * new common response (if NwS throws)
	 *  with status of COMMON_FAILURE
	 */
	public CommonResponse sendToNwS(final NWSRequest nwsReq, boolean addToRollback) {
		Debug.trace("ConfigService",3,"CSBLOper.sendToNwS() begin");
		CommonResponse nwsRsp = null;
		try {

			// Only successful requests are recorded. Rollback replays pass addToRollback false, so
			// undoing a change is not itself recorded as something to undo.
			nwsRsp = nws.sendRequest(nwsReq);
			if (CSBLOperUtil.isOk(nwsRsp) && addToRollback) {
				addToRollbackList(nwsReq);
			}
		} catch (Exception e) {
			Debug.trace("ConfigService",1,"Error from Network Service:");
			Debug.katch("ConfigService",e);
			// An exception yields a reply that has only an overall COMMON_FAILURE status and no
			// elements.
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
			nwsRsp = new CommonResponse();
			nwsRsp.setOverallStatus(status);
		}
		Debug.trace("ConfigService",3,"CSBLOper.sendToNwS() end");
		return nwsRsp;

	} // sendToNwS()






	/**
	 * Sends a single CSEntityData to NwS when it has NWS attributes.
	 *
	 * @param data the CSEntityData to send
	 * @return the data returned by NwS, or the given data if it has no NWS attributes
	 * @throws ZMSException NwS error
	 */
	public CSEntityData sendToNws(final CSEntityData data) throws ZMSException {

		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() begin");

		CSEntityData retValue = null;
		NWSRequest nwsReq = null;

		// Data without NWS attributes is returned unchanged, with no device call.
		Vector nwsAttrList = data.getNwsAttrList();
		if (nwsAttrList != null && nwsAttrList.size() > 0) {
			ZIPAddress ipAddr = getIPAddress();
			ZString pwd = getPrefCommString();
			// Unlike createNwsRequest, this throws CS_INVALID_DATA when the address or community
			// cannot be found.
			if (ipAddr != null && pwd != null ) {
				nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, session, new NWSDeviceInfo(ipAddr, pwd, pwd));
			} else {
				Debug.trace("ConfigService",1,"can not get ipAddr or community string");
				throw new ZMSException("CS_INVALID_DATA");
			}

			nwsReq.addCommonRequestElement(new CommonRequestElement(data));
			// Successful sends are added to the rollback list, so these single-object writes can
			// also be undone.
			CommonResponse rsp = sendToNwS(nwsReq, true);

			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(rsp.getOverallStatus());
			}

			// Returns the data from the reply's element 0, which may differ from the object that
			// was passed in.
			retValue = (CSEntityData) rsp.getCommonResponseElement(0).getData();
		} else {
			retValue = data;
		}

		Debug.trace("ConfigService",3,"CSBLOper.sendToNws() end");
		return retValue;

	} // sendToNws()






	/**
	 * Wrapper method for processing a NwS response.  It merges the
	 * CommonResponseElements into the overall response.  If the NwS overall
	 * status is not successful, the overall response takes that status and
	 * this method throws a ZMSException with it.
	 *
	 * @param rsp the CommonResponse received from NwS.
	 * @throws ZMSException when rsp is null or NwS statusis not successful.
	 */
	protected void processNwsResponse(final CommonResponse rsp) throws ZMSException {

		Debug.trace("ConfigService",3,"CSBLOper.processNwsResponse() begin");
		// A null reply sets CS_NWS_NULL_RESPONSE as the overall status and throws.
		if (rsp == null) {
			OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_NWS_NULL_RESPONSE");

			response.setOverallStatus(status);
			throw new ZMSException(status);
		}
		CommonResponseElement nwsElem = null;
		// Each NWS element is merged into the response element with the same key by
		// CSBLOperUtil.updateOverallResponseElement.
		for (Iterator iter = rsp.getKeys(); iter.hasNext();) {
			Integer key = (Integer)iter.next();
			nwsElem = rsp.getCommonResponseElement(key);
			CSBLOperUtil.updateOverallResponseElement(key, nwsElem, response);
		}

		// The overall status is read only after rsp.rollupStatus(), so the check reflects what
		// that roll-up derives from the elements.
		rsp.rollupStatus();
		OperationStatus opStat = rsp.getOverallStatus();
		// A non-successful status replaces the overall status and is thrown, which ends the
		// operation.
		if (!CSBLOperUtil.isOk(opStat)) {
			Debug.trace("ConfigService",1," NWS reports non successful status: "+opStat);

			response.setOverallStatus(opStat);
			throw new ZMSException(opStat);
		}
		Debug.trace("ConfigService",3,"CSBLOper.processNwsResponse() end");

	} // processNwsResponse()






	/**
	 * Create a request for sending to the MS.
	 * 
	 * @param handle EntityHandle used to specify the MO
	 * @param type String naming the attribute to fetch
	 * @return Status as a String
	 */
	public String getFromMs(EntityHandle handle, String type) {

		Debug.trace("ConfigService",3,"CSBLOper.sendToMs() begin");
		String status = null;
		try {
			// A failed lookup throws inside the try and is only logged, so the method returns the
			// fallback value.
			initMonitoringService();

			// The request holds a single MSData with one attribute, named by type, for the given
			// handle.
			CommonRequest req = new CommonRequest();
			ZString attr = new ZString(type);
			Hashtable ht = new Hashtable(1);
			ht.put(type, attr);
			MSData data = new MSData(handle, ht);
			req.addCommonRequestElement(new CommonRequestElement(data));
			req.setReqType(ZMSRequestTypes.GET);
			CommonResponse rsp = ms.get(req);


			if (rsp != null) {
				// The value is read only when MS reports SUCCESS. Any other outcome leaves status
				// null for the fallback below.
				if (rsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS) {
					data = (MSData)(rsp.getCommonResponseElement(0).getData());

					status = data.getAttrValue(type);
				}
			}
		} catch (Exception exception) {
			Debug.katch("ConfigService",exception);
		} finally {
			// fall back to default states when MS gave no value
			if (status == null) {
				// Without an MS value, CardOper reports "Empty" and CardService reports
				// "Inactive". Any other type returns null.
				if (type.equals("CardOper")) {
					status = "Empty";
				} else if (type.equals("CardService")) {
					status = "Inactive";
				}
			}
		}

		Debug.trace("ConfigService",3,"CSBLOper.sendToMs() end");
		return status;

	}




	/**
	 * Adds a copy of an NwS request to the transaction's rollback list.
	 * @param req NwSRequest
	 */
	protected void addToRollbackList(NWSRequest req) {

		Debug.trace("ConfigService",3,"Adding request to rollback list");
		// A null list means no internal transaction, so nothing is recorded.
		LinkedList list = getRollbackList();
		if (list != null) {
			// A deep copy is stored so that later changes to the live request, such as row-status
			// edits, do not alter what rollback will replay.
			NWSRequest dupReq = (NWSRequest)Cloner.deepClone(req);
			// Appended at the end; the rollback methods take requests from the end, undoing the
			// newest change first.
			list.addLast(dupReq);
			Debug.trace("ConfigService",3,"rollback list size: "+list.size());
		}
	}




	/**
	 * Method called after add request is sent.  May be overridden by subclasses.
	 *
	 * @throws ZMSException
	 */
	protected void postProcessAddOper() throws ZMSException {

	}

	/**
	 * Empty post step for manage.
	 */
	protected void postProcessManageOper() throws ZMSException {

	}

	/**
	 * Empty post step for unmanage.
	 */
	protected void postProcessUnManageOper() throws ZMSException {

	}

	/**
	 * Method called after modify request is sent.  May be overridden by subclasses.
	 *
	 * @throws ZMSException
	 */
	protected void postProcessModifyOper() throws ZMSException {

	}



	/**
	 * Method called after delete/delete_purge request is sent.  May be overridden by subclasses.
	 *
	 * @throws ZMSException
	 */
	protected void postProcessDeleteOper() throws ZMSException {

	}





	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * add operation.
	 *
	 * @throws ZMSException
	 */
	protected void processAddRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * manage operation.
	 *
	 * @throws ZMSException
	 */
	protected void processManageRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * unmanage operation.
	 *
	 * @throws ZMSException
	 */
	protected void processUnManageRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * modify operation.
	 *
	 * @throws ZMSException
	 */
	protected void processModifyRelatives() throws ZMSException {

	}

	/**
	 * Method called used to build/find any entities needed before creating the request and
	 * sending it to the DB.  Should be overridden by subclasses for handling
	 * del/del purge operation.
	 *
	 * @throws ZMSException
	 */
	protected void processDeleteRelatives() throws ZMSException {

	}



	/**
	 * Calls NwS "add" call and then calls "get" on the added objects.  CS then
	 * copies the Get Response values into the Add Responses objects.
	 *
	 * @param reqList NWSRequest[] List of 2 NWSRequests.  First request has
	 * the add values that should be made.  2nd request contains one element for
	 * each entity (handle) that was created during the first request, with
	 * enough info to do a "get" by the NwS
	 * @throws ZMSException  Upon major processing ERROR
	 */
	public void defaultAddMultiNS(NWSRequest[] reqList) throws ZMSException {

		Debug.trace("CommonService", 3, "CSBLOper.defaultAddMultiNSDS() begin");

		//Perform check first
		if (reqList == null) {
			// Only a null array is rejected; the method needs at least two requests.
			Debug.trace("CommonService", 1, "NS request list is null - cannot procede");
			OperationStatus status = response.getOverallStatus();
			status.setStatus(OperationStatus.FAILURE);
			status.setErrorName("COMMON_FAILURE");
			throw new ZMSException(status);
		}

		//Process the first request
		CommonResponse resp1 = sendToNwS(reqList[0]);

		//process response from first "add" request
		processNwsResponse(resp1);

		//Process second request
		CommonResponse resp2 = sendToNwS(reqList[1]);

		// resp2 is not run through processNwsResponse; only its element data is used.
		Iterator iter = resp2.getKeys();

		// used as a pair; keys of both responses match since only added
		// entities appear in responses 1&2
		CommonResponseElement tmpResp1 = null;
		CommonResponseElement tmpResp2 = null;

		//Now loop through 2nd response
		Integer ival;
		// Keys of resp2 are expected to exist in resp1, since both cover the same added entities.
		while (iter.hasNext()) {
			ival = (Integer)iter.next();
			tmpResp1 = resp1.getCommonResponseElement(ival);
			CSEntityData data = (CSEntityData)tmpResp1.getData();
			tmpResp2 = resp2.getCommonResponseElement(ival);
			CSEntityData data2 = (CSEntityData)tmpResp2.getData();
			// The attributes read back from the device are taken from the second reply.
			Hashtable ht = data2.makeDataAttrList();

			// Copies the read-back values into the add-reply data, so the second
			// processNwsResponse merges device-reported values into response.
			data.extractFromAttrList(ht, false);

		}

		//process the first response again now that it holds the fetched values
		processNwsResponse(resp1);

		Debug.trace("CommonService", 3, "CSBLOper.defaultAddMultiNSDS() end");

	}

	/**
	 * Updates all response elements having SUCCESS statuses with the 
	 * COMMON_FAILURE status and messsage, when the overall status is an error.
	 *
	 */
	protected void updateStatusInAllResponseElements() {
		// Example: with overall FAILURE, an element with SUCCESS and COMMON_SUCCESS becomes
		// FAILURE and COMMON_FAILURE. An element already named CS_X keeps that name. An element
		// with another state but the name COMMON_SUCCESS is only renamed.
		Iterator iter = response.getKeys();
		if (response.getOverallStatus().getStatus() == OperationStatus.FAILURE) {

			while (iter.hasNext()) {

				Integer key = (Integer)iter.next();
				CommonResponseElement rspElement = response.getCommonResponseElement(key);
				OperationStatus os = rspElement.getStatus();
				if (os.getStatus() == OperationStatus.SUCCESS) {
					os.setStatus(OperationStatus.FAILURE);
				}
				if (os.getErrorName().equals("COMMON_SUCCESS")) {
					os.setErrorName("COMMON_FAILURE");
				}

			}
		}

	}

	/**
	 * Sets a new error overall status with the given error name on the CommonResponse.
	 * @param errName String
	 */
	protected void formulateMajorError(String errName) {
		// Replaces the overall status object. The two-argument form edits the existing object in
		// place instead.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errName);
		response.setOverallStatus(os);
	}

	/**
	 * Marks the CommonResponse overall status as an error with the given name
	 * and traces the optional message.
	 *
	 * @param errName String
	 * @param msg Details of the error message besides the name
	 */
	protected void formulateMajorError(String errName, String msg) {
		// Editing in place keeps any description tags already on the status while changing its
		// state and name.
		OperationStatus os = response.getOverallStatus();
		os.setStatus(OperationStatus.FAILURE);
		os.setErrorName(errName);
		Debug.trace("ConfigService", 1,"CSBLOper.formulateMajorError(): "+os);
		if ( msg != null ) {
			Debug.trace("ConfigService", 1,msg);
		}
	}


	/**
	 * Set the major response error for the CommonResponse, based on a ZMSException.
	 *
	 * @param e the exception carrying the status or error name
	 */
	protected void formulateMajorError(ZMSException e) {
		// The exception's own status object is installed, so its description tags reach the
		// caller. Without a status, only the exception's error name is used.
		OperationStatus os = e.getStatus();
		if (os != null) {
			response.setOverallStatus(os);
		} else {
			os = response.getOverallStatus();
			os.setStatus(OperationStatus.FAILURE);
			os.setErrorName(e.getErrorName());
		}
		Debug.trace("ConfigService", 1,"CSBLOper.formulateMajorError(): "+os);
	}




	/**
	 * Sets the error response for the next index.
	 *
	 * @param attrName the attribute with the error.
	 * @param key Integer, the CommonRequestElement/CommonResponseElement index.
	 */
	protected void formulateNextIndexRequestError(String attrName, Integer key) {
		// Marks both the element, on the attribute named by attrName, and the overall result as
		// failed.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_NEXT_INDEX_ERROR");

		// create a new response element if one does not exist
		CommonResponseElement resp = response.getCommonResponseElement(key);
		// When no response element exists yet, one is built from the request data under the same
		// key, so a request element must exist for that key.
		if (null == resp) {

			CommonRequestElement elem = request.getCommonRequestElement(key);
			resp = new CommonResponseElement(elem.getData());
		}
		resp.setStatus(os);
		resp.addErrAttr(attrName, os);
		response.addCommonResponseElement(key, resp);

		//set the error for the overall op status
		os = response.getOverallStatus();
		// The overall status gets the generic COMMON_FAILURE, while the specific
		// CS_NEXT_INDEX_ERROR stays on the element.
		os.setStatus(OperationStatus.FAILURE);
		os.setErrorName("COMMON_FAILURE");

	}

	/**
	 * Sets the overall response error for a db error with a reason.
	 * Does not add any responses...just an error
	 *
	 * @param exp Exception the exception that was thrown
	 * @return The CommonResponse that wraps the overall failure.
	 */
	protected CommonResponse formulateDSError(Exception exp) {
		Debug.katch("ConfigService", exp);
		// The reply created here is returned to sendToDs, not merged into response.
		OperationStatus status = new OperationStatus(OperationStatus.FAILURE, "CS_DS_ERROR");
		return new CommonResponse(status, 1);
	}

	/**
	 * Sets the overall response error for a null NwSRequest.
	 *
	 * @return CommonResponse the formulated failure
	 */
	protected CommonResponse formulateNwSEmptyRequestError() {
		// Returns a fresh response and leaves the current one unchanged.
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_NWS_REQUEST_EMPTY");
		return new CommonResponse(os, 1);

	}

	/**
	 * Sets the overall response error for a null CommonRequest.
	 *
	 * @return OperationStatus the formulated failure
	 */
	protected OperationStatus formulateDSEmptyRequestError() {
		return new OperationStatus(OperationStatus.FAILURE, "CS_DS_REQUEST_EMPTY");
	}

	/**
	 * Method used to check if any mandatory fields exist.  Currently performs
	 * no checks.
	 *
	 * @param metaHash Hashtable the metadata to check against
	 * @param reqAttrs Hashtable the request attributes
	 * @param respElem CommonResponseElement the response element for errors
	 * @return boolean true if errors were found; currently always false.
	 */
	protected boolean checkMandatories(Hashtable metaHash, Hashtable reqAttrs, CommonResponseElement respElem) {

		// Walks the metadata keys without checking them, so it always returns false.
		boolean errs = false;

		for (Enumeration metaEnum = metaHash.keys(); metaEnum.hasMoreElements();) {
			metaEnum.nextElement();
		}

		return errs;
	}


	/**
	 * Gets a Hashtable for a CSEntityData specific MO.
	 * @param csData CSEntityData
	 * @return Hashtable the MD hashtable for the given CSEntityData object
	 */
	public Hashtable getMetaDataTable(CSEntityData csData) {

		// Uses the same CS<object>MD naming as basicValidate. It returns null when the cache has
		// no table for the type.
		EntityHandle handle = (EntityHandle)csData.getHandle();
		String objectName = handle.getObjectName();
		String htName = "CS" + objectName + "MD";
		return (Hashtable)MetaDataCache.get(htName);
	}

	/**
	 * Gets the specified MetaData for the given CSEntityData and
	 * the given attribute String.
	 * @param csData CSEntityData
	 * @return DSMetaData the md or null if not found.
	 */
	protected DSMetaData getMetaData(CSEntityData csData, String attribute) {

		Hashtable mdHT =  getMetaDataTable(csData);
		// The table must exist; a missing table raises NullPointerException here.
		return (DSMetaData)mdHT.get(attribute);
	}

    /**
     * Reads a metadata table by its full cache name.
     */
    protected Hashtable getMetadata( String name ) {
	    return (Hashtable)MetaDataCache.get(name);
    }
	


	/**
	 * @see #internalTrans
	 * @see #transId
	 * @return LinkedList the rollback list for the transaction
	 */
	public LinkedList getRollbackList() {

		// Keyed by the transaction id. Every BL sharing that id through initBL appends to and
		// replays the same list.
		LinkedList list = null;
		if (internalTrans) {
			Long id = new Long(transId);
			list = (LinkedList)(SnmpRequestCache.get(id));
			if (null == list) {
				list = new LinkedList();
				// The list is created on first use and stored, so later calls for the same
				// transaction find it.
				SnmpRequestCache.add(id, list);
			}
		}
		return list;
	}







	/**
	 * This method gets device-reported entity data fields.
	 *
	 * @param zipAddr  the IP address of the device.
	 * @param reqElement  CommonRequestElement to send in the request
	 */
	public CSEntityData getCSEntityDataFromNws(ZIPAddress zipAddr, CommonRequestElement reqElement) {
		//load up the network service data struct
		ZString pwd = getPrefCommString();
		// Reads from the device, not from DS. The element's NWS list chooses which attributes are
		// read.
		CommonResponse nwsRsp=null;
		CSEntityData rspData = null;
		NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, session, new NWSDeviceInfo(zipAddr, pwd, pwd));
		nwsReq.addCommonRequestElement(reqElement);
		try {
			// Exceptions are swallowed. The caller receives null and cannot tell a device error
			// from an unreachable service.
			nwsRsp = nws.sendRequest(nwsReq);
		} catch (Exception exp) {
			Debug.katch("ConfigService", exp);
			nwsRsp = null;
		}

		if (CSBLOperUtil.isOk(nwsRsp)) {
			// The reply is formatted only at trace level 3 or above.
			if (3 <= debugLevel) {
				Debug.trace("ConfigService",3,"CSBLOper.getCSEntityDataFromNws device reply: "+nwsRsp.toString());
			}
			// Only element 0 is read, so the request is expected to carry one element.
			CommonResponseElement respElem = nwsRsp.getCommonResponseElement(0);
			if (respElem != null) {
				rspData = (CSEntityData)respElem.getData();
			}
		} else if (nwsRsp != null) {
			// received error from device
			OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(nwsRsp);
			// A device error is only traced; the method still returns null.
			Debug.trace("ConfigService", 1, "CSBLOper.getCSEntityDataFromNws() received device error: "+os);
		} // else - null rsp - has already been output
		return rspData;
	}

	/**
	 * Retrieves an instance of the CSEntity using the DS.  The request is a
	 * "get".
	 *
	 * @param handle EntityHandle the handle for the object to get
	 * @return CSEntityData the object if found
	 * @throws ZMSException
	 */
	public CSEntityData getCSEntityFromDs(EntityHandle handle) throws ZMSException {
		// Reads one entity by handle with a Data filter. Every failure, including a non-OK DS
		// status, ends as CS_DS_GET_FAILURE, because the ZMSException thrown inside the try is
		// caught by the outer catch and replaced.
		Debug.trace("ConfigService",3,"CSBLOperBL.getCSEntityFromDs() begin");
		CSEntityData data = null;
		try {
			BaseFilter filter = new BaseFilter("Data");
			CommonRequest dbReq = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, handle, filter, session);

			CommonResponse dbRsp = sendToDs(dbReq, ZMSRequestTypes.GET);

			if (!CSBLOperUtil.isOk(dbRsp)) {
				Debug.trace("ConfigService",1,"Error retrieving data from DB: "+dbRsp.getOverallStatus());
				throw new ZMSException(dbRsp.getOverallStatus());
			}
			// The entity is expected at key 0 of the reply.
			data = (CSEntityData)dbRsp.getCommonResponseElement(new Integer(0)).getData();
		} catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
		Debug.trace("ConfigService",3,"CSBLOperBL.getCSEntityFromDs() end");

		return data;
	}

	/**
	 * Retrieves an instance of the entity using the DS.  The request is a
	 * "get".
	 *
	 * @param handle EntityHandle the handle for the object to get
	 * @return EntityData the object if found
	 * @throws ZMSException
	 */
	public EntityData getEntityFromDs(EntityHandle handle) throws ZMSException {
		// Same as getCSEntityFromDs, but typed as EntityData. getTDIndex uses it to read a
		// template.
		Debug.trace("ConfigService",3,"CSBLOperBL.getEntityFromDs() begin");
		EntityData data = null;
		try {
			BaseFilter filter = new BaseFilter("Data");
			CommonRequest dbReq = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.GET, handle, filter, session);

			CommonResponse dbRsp = sendToDs(dbReq, ZMSRequestTypes.GET);
			if (!CSBLOperUtil.isOk(dbRsp)) {
				Debug.trace("ConfigService",1,"Error retrieving data from DB: "+dbRsp.getOverallStatus());
				ZMSException zmsExp = new ZMSException(dbRsp.getOverallStatus());
				throw zmsExp;
			}
			data = (EntityData)dbRsp.getCommonResponseElement(new Integer(0)).getData();
		} catch (Exception exp) {
			Debug.katch("ConfigService",exp);
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
		Debug.trace("ConfigService",3,"CSBLOperBL.getEntityFromDs() end");

		return data;
	}

    /* 
     * Cache of the device data. This reduces the number of DS
     * calls needed to get the device data for the request.
     */
    public CSDeviceData cachedDeviceData = null;

    /**
     * Transaction processor for this operation. While it is set and the operation is online,
     * commitChanges, rollbackChanges and cleanUpSnmpRollbackCache drop this transaction's SNMP
     * rollback list.
     */
    protected TransactionProcessor trans = null;

    /**
     * Lists from the root, so the filter searches the whole tree rather than below one entity.
     */
    protected CommonResponse getViaFilter(BaseFilter filter) throws ZMSException {

        RootHandle root = new RootHandle();
        CSRootData data = new CSRootData(root);

        return getViaFilter(data, filter);
    }

    /**
     * Unlike listChildren, this returns a failed reply instead of throwing; callers must check the
     * status.
     */
    protected CommonResponse getViaFilter(CSEntityData data, BaseFilter filter) throws ZMSException {

        CommonRequest req = null;
        // Copying the request keeps session, offline and service type. Without a request, a new
        // offline or online LIST request is built from the fields.
        if (request != null) {
            req = request.createCopy();
        } else {
            req = new CommonRequest(ZMSRequestTypes.LIST, offline, session);
        }

        req.setReqType(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));
        return sendToDs(req, ZMSRequestTypes.LIST);
    }

    /**
     * Lists objects matching the filter below data. A DS failure is thrown as the most specific
     * status found. Most lookups in this class rely on this helper.
     */
    public CommonResponse listChildren(CSEntityData data, BaseFilter filter) throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.listChildren() begin");
        CommonRequest req = null;
        if (request != null) {
            req = request.createCopy();
        } else {
            req = new CommonRequest(ZMSRequestTypes.LIST, offline, session);
        }

        req.setReqType(ZMSRequestTypes.LIST);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));
        CommonResponse rsp = sendToDs(req, ZMSRequestTypes.LIST);

        if (!CSBLOperUtil.isOk(rsp)) {
            throw new ZMSException(CSBLOperUtil.getFirstRealOperationStatus(rsp));
        }

        Debug.trace("ConfigService", 3, "CSBLOper.listChildren() end");
        return rsp;
    }

    /**
     * Returns the DS count, or throws CS_LIST_ERROR on any exception. The initial -1 is returned
     * only if DS itself returns it.
     */
    public int getCount(CSEntityData data, BaseFilter filter) throws ZMSException {

        int count = -1;
        CommonRequest req = null;
        if (request != null) {
            req = request.createCopy();
        } else {
            req = new CommonRequest(ZMSRequestTypes.COUNT, offline, session);
        }

        req.setReqType(ZMSRequestTypes.COUNT);
        req.addCommonRequestElement(new FilterRequestElement(data, filter));
        try {
            count = ds.getCount(req, this.transId);
        } catch (Exception exp) {
            throw (new ZMSException("CS_LIST_ERROR"));
        }

        return (count);
    }

    /**
     * INTERNAL: remove a data object from the DB using specified key
     */
    public final void removeDataByKey(long key, String objType) throws ZMSException {

        // For example, key 42 and type Port give a Port filter with instanceKey "42".
        BaseFilter filter = new BaseFilter(objType);
        filter.setQueryElement("instanceKey", Long.toString(key));
        removeDataByFilter(filter);
        return;
    }

    /**
     * INTERNAL: remove a data object from the filter
     */
    public final void removeDataByFilter(BaseFilter filter) throws ZMSException {

        // A failed lookup throws its overall status. An empty result deletes nothing and returns
        // normally.
        CommonResponse resp = getViaFilter(filter);
        if (!CSBLOperUtil.isOk(resp)) {
            Debug.trace("ConfigService", 1, "Could not locate the data in the database");
            throw new ZMSException(resp.getOverallStatus());
        }

        // Only the first matching data object is deleted
        if (resp.size() > 0) {
            Iterator iter = resp.getKeys();
            Integer next = (Integer) iter.next();
            CommonResponseElement rspElem = resp.getCommonResponseElement(next);
            // The delete is built from a copy of the current request, so request must be set even
            // though getViaFilter can run without it.
            CommonRequest req = request.createCopy();
            req.setReqType(ZMSRequestTypes.DELETE);
            CommonRequestElement reqElem = new CommonRequestElement(rspElem.getData());
            req.addCommonRequestElement(reqElem);
            // The DS delete runs directly, without this class's delete chain or any device write.
            resp = sendToDs(req, ZMSRequestTypes.DELETE);
            if (!CSBLOperUtil.isOk(resp)) {
                Debug.trace("ConfigService", 1, "Could not delete the data from database");
                throw new ZMSException(resp.getOverallStatus());
            }
        }
    }

    /**
     * Runs a full modify, including validation and the NWS push, through the BL that matches the
     * data's type, sharing the transaction through initBL. A modify that fails is returned, not
     * thrown, so callers must check the response. Only exceptions become CS_INTERNAL_ERROR.
     */
    protected CommonResponse updateRelatedEntity(CSEntityData data) throws ZMSException {

        try {
            CommonRequest req = request.createCopy();
            req.setReqType(ZMSRequestTypes.MODIFY);
            req.addCommonRequestElement(new CommonRequestElement(data));
            // The BL class is chosen from the data, not from this object, so the related entity
            // gets its own type's rules.
            CSBLOper blOper = CSEntityDataUtil.createBL(data);
            initBL(blOper);
            return blOper.modify(req);
        } catch (Exception e) {
            Debug.katch("ConfigService", e);
            Debug.trace("ConfigService", 1, e + " occurred while trying to update related entity "
                    + data.getHandle());
            throw new ZMSException("CS_INTERNAL_ERROR");
        }
    }

    /**
     * INTERNAL: Get device handle for given data element
     */
    protected DeviceHandle getDeviceHandle(BaseData data) {

        // Returns null when the data's handle chain has no Device.
        EntityHandle handle = (EntityHandle) data.getHandle();
        DeviceHandle devH = (DeviceHandle) handle.getHandle("Device");
        return (devH);
    }

    /**
     * INTERNAL: Get the device data for the current request, cached after
     * the first lookup
     */
    protected CSDeviceData getDeviceData() throws ZMSException {

        // The device is read from DS only once per BL. getIPAndPassword may also fill the cache.
        if (cachedDeviceData == null) {
            // The device is found from the first request element, so this assumes all elements
            // belong to one device.
            CSEntityData data = (CSEntityData) request.getCommonRequestElement(0)
                    .getData();
            DeviceHandle devH = (DeviceHandle) data.getEntityHandle().getHandle("Device");
            // A missing Device handle returns null without caching, so each call checks again.
            if (devH == null)
                return null;

            cachedDeviceData = getDeviceFromDS(new RootHandle(), devH.getHandleId());
        }
        return (cachedDeviceData);
    }


    /**
     * Lists devices under the root by Device_Id. Exactly one result must come back. Zero or
     * several results, or an element that is not device data, throw CS_INVALID_DATA. A DS failure
     * throws the DS status.
     */
    protected CSDeviceData getDeviceFromDS(RootHandle rootHandle, int deviceId)
            throws ZMSException {

        CSDeviceData device = null;
        CommonRequest dsReq = null;
        CommonResponse dsRsp = null;

        boolean isOk = true;

        BaseFilter filter = new BaseFilter("Device");
        // For example, deviceId 7 queries Device_Id "7".
        filter.setQueryElement("Device_Id", String.valueOf(deviceId));

        try {
            dsReq = (CommonRequest) ZMSRequestFactory.createRequest(
                    ZMSRequestTypes.LIST,
                    offline,
                    rootHandle,
                    filter,
                    session);
        } catch (Exception exp) {
            Debug.katch("ConfigService", exp);
            throw (new ZMSException("CS_INVALID_DATA"));
        }

        // The reply is not merged into response, so this lookup leaves the operation's status
        // untouched.
        dsRsp = sendToDs(dsReq, ZMSRequestTypes.LIST);

        if (CSBLOperUtil.isOk(dsRsp)) {

            if (dsRsp.size() == 1) {

                try {
                    device = (CSDeviceData) dsRsp
                            .getCommonResponseElement(0).getData();
                } catch (Exception exp) {
                    Debug.katch("ConfigService", exp);
                    Debug.trace("ConfigService", 1, exp.getMessage());
                    isOk = false;
                }
            } else {
                isOk = false;
            }
        } else {
            // Failed in getting answer from DataService
            throw (new ZMSException(dsRsp.getOverallStatus()));
        }

        if ((device == null) || (isOk == false)) {
            // if this data is null throw an exception
            Debug.trace("ConfigService", 1, "deviceId=" + deviceId + " is invalid");
            throw (new ZMSException("CS_INVALID_DATA"));
        }

        return device;
    }

    /**
     * Rebuilds the status from the exception's name and details through the general form below.
     */
    protected OperationStatus expHandler(Integer key, ZMSException zmsExp) {

        return expHandler(zmsExp, key, zmsExp.getErrorName(), zmsExp.getDetails());
    }

    /**
     * Stores a FAILURE status under key and returns it without throwing; the caller decides
     * whether to throw.
     */
    protected OperationStatus expHandler(Exception exp, Integer key, String errorName, String details) {

        Debug.katch("ConfigService", exp);
        Debug.trace("ConfigService", 1, details);
        OperationStatus os = new OperationStatus(OperationStatus.FAILURE, errorName);
        response.setStatus(os, key);
        return (os);
    }

    /**
     * Lists all children of the given type below data, throwing on DS failure.
     */
    public CommonResponse postListOper(CSEntityData data, String objType) throws ZMSException {

        BaseFilter filter = new BaseFilter(objType);
        return(listChildren(data, filter));
    }

    /**
     * Adds a lineGroupId query element with value 0 and a third operator argument, and lists the
     * matches below data.
     */
    public CommonResponse postListOperWithLgIdAsNonZero(CSEntityData data,
            String objType) throws ZMSException {

        BaseFilter filter = new BaseFilter(objType);
        filter.setQueryElement("lineGroupId",
                Integer.toString(0), "\u0011");
        return (listChildren(data, filter));
    }

    /**
     * Asks the device for the next free value of attrName. The pseudo data holds -1 as a
     * placeholder, and its NWS list names only that attribute. The method returns -1 when addr is
     * null or the device gives no answer. Otherwise it returns the device's value, which is not
     * checked here.
     */
    public int getNextIndex(String attrName, ZIPAddress addr) {

        Debug.trace("ConfigService", 3, "CSBLOperBL.getNextIndex() begin");
        int index = -1;
        CSNextIndexPseudoData pseudoData = new CSNextIndexPseudoData();
        Vector nwsAttrList = new Vector();
        pseudoData.set(attrName, -1);
        nwsAttrList.add(attrName);
        pseudoData.setNwsAttrList(nwsAttrList);
        CommonRequestElement reqElement = new CommonRequestElement(pseudoData);

        // get the index from NWS
        if (addr != null) {
            // The reply replaces the pseudo object, so a null reply leaves pseudoData null and
            // index stays -1.
            pseudoData = (CSNextIndexPseudoData) getCSEntityDataFromNws(addr, reqElement);
            if (pseudoData != null) {
                index = pseudoData.get(attrName);
            }
        }
        Debug.trace("ConfigService", 3, "CSBLOperBL.getNextIndex() end");
        return index;
    }

    /**
     * INTERNAL: Creates a network service request object
     * 
     * @return the NwS request or null if the device IP address or the
     *         communication string is missing
     * @see NWSRequest
     */
    protected NWSRequest createNwsGetRequest(CommonRequest req) throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.createNwsGetRequest() begin");

        NWSRequest nwsReq = null;

        // Address and community come from the cached device data. If either is missing, null is
        // returned and no element is examined.
        ZIPAddress addr = getIPAddress();
        ZString pwd = getPrefCommString();

        if ((addr == null) || (pwd == null)) {
            return nwsReq;
        }

        nwsReq = new NWSRequest(ZMSRequestTypes.NWS_GET_FROM_DEVICE, req.getSession(),
                new NWSDeviceInfo(addr, pwd, pwd));

        CommonRequestElement reqElem = null;

        Iterator iter = req.getKeys();
        while (iter.hasNext()) {

            Integer ival = (Integer) iter.next();
            reqElem = req.getCommonRequestElement(ival);
            CSEntityData data = (CSEntityData) reqElem.getData();
            // Uses checkrw false, so read-only attributes are also requested. A type without
            // metadata throws from here.
            Vector nwsList = getNwsAttrList(data);

            // Adds the element only if there are actual
            // attributes to get

            if (nwsList != null && 0 < nwsList.size()) {
                // The CSEntityData.makeDataAttrList() method
                // collects a list of all the attributes for this
                // object  (listed as XxStruct/YyStruct).
                // Since we are sending this information to the NWS
                // for retrieval. Not all of these attributes are 
                // of interest to NWS.  So we explicitly send the
                // list of attributes of interest unique to the NWS.
                data.setNwsAttrList(nwsList);
                reqElem = new CommonRequestElement(data);
                nwsReq.addCommonRequestElement(ival, reqElem);
            }
        }

        Debug.trace("ConfigService", 3, "CSBLOper.createNwsGetRequest() end");
        // May contain no elements when no data has network-relevant attributes; callers check the
        // size.
        return nwsReq;
    }

    protected Vector getNwsAttrList(CSEntityData data) throws ZMSException {
        // Starts from all attributes, not just modified ones, since a GET should read everything
        // network-relevant.
        return createNwsAttrList(data.makeDataAttrList(), data, false);
    }

    /**
     * INTERNAL: Helper method for transactional support. Creates a consolidated
     * request, which contains only those portions of the original one whose
     * returns with a positive outcome. Will fill in the overall status in the
     * main response. If the requested service is neither the config service
     * nor the network service, the resulting request will be <CODE>null</CODE>.
     * 
     * @return a request usable to a transactional processor for retries or
     *         rollbacks; <CODE>null</CODE> for an unknown service
     */
    public CommonRequest processResponse(String reqService, byte reqType, CommonResponse rsp) {

        CommonRequest newReq = null;

        // A ConfigService replay is a copy of the current request. A NetworkService replay is a
        // device request for the cached address. Any other service name returns null and copies no
        // element.
        if (reqService.equals("ConfigService")) {
            newReq = request.createCopy();
            newReq.setReqType(reqType);
        } else if (reqService.equals("NetworkService")) {
            ZIPAddress addr = getIPAddress();
            ZString pwd = getPrefCommString();
            newReq = new NWSRequest(reqType, session, new NWSDeviceInfo(addr, pwd, pwd));
        }
        // Every reply element, successful or not, is copied into response. Only SUCCESS elements
        // go into the new request.
        if (newReq != null) {
            Iterator iter = rsp.getKeys();
            while (iter.hasNext()) {
                Integer key = (Integer) iter.next();
                CommonResponseElement rspElement = rsp.getCommonResponseElement(key);
                OperationStatus os = rspElement.getStatus();
                response.addCommonResponseElement(key, rspElement);
                if (os.getStatus() == OperationStatus.SUCCESS) {
                    CommonRequestElement reqElement = new CommonRequestElement(rspElement.getData());
                    newReq.addCommonRequestElement(key, reqElement);
                } else {
                    // A failed element sets the overall status only while that status is 0 or 1,
                    // so an existing failure is not replaced.
                    int status = response.getOverallStatus().getStatus();
                    if (1 == status || 0 == status) {
                        response.setOverallStatus(os);
                    }
                }
            } // while
        }
        return (newReq);
    }

    /**
     * Returns null after marking the overall status CS_NO_IP_ADDRESS when no address can be found.
     * It does not throw, so callers must check for null.
     */
    public ZIPAddress getIPAddress() {
        Debug.trace("ConfigService", 3,
                "CSBLOper.getIPAddress() begin");
        if (zipAddr == null) {
            // Fills commStr and the second address in the same pass.
            getIPAndPassword();
            if (zipAddr == null) {
                // Major failure
                formulateMajorError("CS_NO_IP_ADDRESS");
            } else {
                Debug.trace("ConfigService", 2,
                        "CSBLOper.getIPAddress() end " + zipAddr.getCurrentValueAsString());
            }
        }

        Debug.trace("ConfigService", 3,
                "CSBLOper.getIPAddress() end ");
        return (zipAddr);
    }

    public void setIPAddress(ZIPAddress addr) {
        zipAddr = addr;
    }
    
    public ZIPAddress getZmsIPAddress() {
        return (zZmsIpAddr);
    }

    public void setZmsIPAddress(ZIPAddress addr) {
        zZmsIpAddr = addr;
    }
    
   public void getIPAndPassword() {

        // Only the first request element is used to find the device.
        CommonRequestElement cre = request.getCommonRequestElement(0);
        BaseHandle handle = cre.getHandle();
        // Device data in the request is used directly and cached, without a DS call.
        if (cre.getData() instanceof CSDeviceData) {
            // If we already have the DeviceData, use the information
            // in that object
            cachedDeviceData = (CSDeviceData) cre.getData();
            if (cachedDeviceData != null) {
                zipAddr = cachedDeviceData.getDeviceIP();
                commStr = cachedDeviceData.getPrefCommName();
                zZmsIpAddr = cachedDeviceData.getZmsIPAddress();
            }

        } else {
            // For other data, the Device ancestor of the element's handle names the device to
            // read.
            EntityHandle devHandle = ((EntityHandle) handle).getHandle("Device");
            if (devHandle != null) {
                try {
                    // The class name is built from a package path and the object name. For
                    // example, object name Foo gives the CSFooData class in the path that
                    // TypeUtils returns.
                    String str = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.",
                            devHandle.getObjectName());
                    str += "CS" + devHandle.getObjectName()
                            + "Data";
                    // A fresh instance serves only as the query context for the DS get. It is
                    // replaced below by the stored device.
                    cachedDeviceData = (CSDeviceData)
                            Class.forName(str).newInstance();
                    cachedDeviceData.setHandle(devHandle);
                    BaseFilter filter = new BaseFilter("Device");
                    FilterRequestElement reqElement = new FilterRequestElement(
                            cachedDeviceData, filter);
                    CommonRequest req = request.createCopy();
                    req.setReqType(ZMSRequestTypes.GET);
                    req.addCommonRequestElement(reqElement);
                    CommonResponse rsp = sendToDs(req,
                            ZMSRequestTypes.GET);
                    // When DS fails, zipAddr and commStr stay null. The callers then report the
                    // missing address or community.
                    if (CSBLOperUtil.isOk(rsp)) {
                        CommonResponseElement elem =
                                rsp.getCommonResponseElement(0);
                        cachedDeviceData = (CSDeviceData) elem.getData();
                        if (cachedDeviceData != null) {
                            zipAddr = cachedDeviceData.getDeviceIP();
                            commStr = cachedDeviceData.getPrefCommName();
                            zZmsIpAddr = cachedDeviceData.getZmsIPAddress();
                        }
                    } else {
                        Debug.trace("ConfigService", 1, "No device found");
                    }
                } catch (Exception e) {
                    Debug.trace("ConfigService", 1, e.toString());
                    Debug.katch("ConfigService", e);
                }
            } else {
                Debug.trace("ConfigService", 1, "devHandle is null - can't retrieve IPAddress");
            }
        }
    }

    /**
     * Get the preferred communication string from the device
     * 
     */
    public final ZString getPrefCommString() {

        if (commStr == null) {
            getIPAndPassword();
            // A missing community marks CS_MISS_COMM_STR but still returns null, without throwing.
            if (commStr == null) {
                // No password? Major failure
                formulateMajorError("CS_MISS_COMM_STR");
            }
        }
        return commStr;
    }

    /**
     * INTERNAL: Deletes a set of children of a data element
     * 
     * @param parent
     *            the parent object
     * @param type
     *            the child objects type
     */
    protected void deleteChildren(CSEntityData parent, String type)
            throws ZMSException, Exception {
        CommonRequest req = null;
        // Lists the children of the given type, throwing on a DS failure.
        CommonResponse rsp = postListOper(parent, type);
        if (rsp.size() > 0) {
            req = request.createCopy();
            req.setReqType(ZMSRequestTypes.DELETE);
            // CSBLOperUtil.fillRequest copies the listed children into the delete request.
            CSBLOperUtil.fillRequest(req, rsp);
            // One BL, chosen from the first child's data, deletes all the children, so all
            // children are expected to share that type's rules.
            CSBLOper blOper =
                    CSEntityDataUtil.createBL(
                    (CSEntityData) req.getCommonRequestElement(0)
                    .getData());
            initBL(blOper);
            // Must follow initBL, which copies this BL's own parent flag and would otherwise
            // override this one.
            blOper.setRequestByParent(true);
            // Runs the full delete chain, including the DS and device deletes, and turns a failed
            // delete into an exception.
            rsp = blOper.delete(req);
            if (!CSBLOperUtil.isOk(rsp)) {
                throw new ZMSException(rsp.getOverallStatus());
            }
        }
    }

    /**
     * Store the preferred communication string
     * 
     * @param password
     *            the communication string
     */
    public final void setPrefCommString(ZString password) {
        this.commStr = password;
    }

    /**
     * Performs a rollback operation
     * 
     * @param req the request whose type tells which operation to roll back
     * @return the request status
     */
    public CommonResponse rollback(CommonRequest req) {

        Debug.trace("ConfigService", 3, "CSBLOper.rollback() begin");

        OperationStatus os = null;
        // With no internal transaction or no recorded requests, it reports success without calling
        // init.
        LinkedList list = getRollbackList();
        if ((list == null) || (list.size() == 0)) {
            Debug.trace("ConfigService", 3, "Empty snmp rollback list, nothing to rollback");
            os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        } else {
            try {
                // init runs only when something must be undone. It rebinds request and response,
                // so the original operation's response is replaced.
                init(req);
                // The request type selects how the recorded device writes are undone. Deletes
                // cannot be undone and always fail.
                byte reqType = req.getReqType();
                if (ZMSRequestTypes.ADD == reqType) {
                    os = addRollback();
                } else if (ZMSRequestTypes.MODIFY == reqType) {
                    os = modifyRollback();
                } else if (ZMSRequestTypes.DELETE == reqType) {
                    os = deleteRollback();
                } else {
                    // the list has more than 0 element, but the operation is not correct
                    os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
                }
            } catch (ZMSException e) {
                // A ZMSException raised while undoing becomes the returned status instead of
                // escaping.
                os = new OperationStatus(e);
            } catch (Exception e) {
                Debug.katch("ConfigService", e);
                os = new OperationStatus(OperationStatus.FAILURE, "COMMON_FAILURE");
            }
        }
        Debug.trace("ConfigService", 3, "CSBLOper.rollback() end");
        return (new CommonResponse(os));
    }

    /**
     * Rollback due to an add operation
     */
    protected OperationStatus addRollback() throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.addRollback()");

        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        // A null list means nothing was recorded.
        LinkedList list = getRollbackList();
        if (list == null) {
            Debug.trace("ConfigService", 3, "Rollback list is null");
            return os;
        }
        while (!list.isEmpty()) {
            // Taken from the end, so the newest write is undone first. Each request is removed
            // from the list as it is processed, so a second rollback does not replay it.
            NWSRequest req = (NWSRequest) list.removeLast();
            boolean send;
            OperationStatus os2;
            Integer next = null;
            CommonRequestElement reqElem = null;
            CSEntityData data = null;
            // Elements that carried rowStatus created a row and are turned into deletes. Other
            // elements are dropped from the replay.
            Iterator iter = req.getKeys();
            while (iter.hasNext()) {
                next = (Integer) iter.next();
                reqElem = req.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                Vector nwsList = data.getNwsAttrList();
                send = false;
                for (int i = 0, count = nwsList.size(); i < count; i++) {
                    String str = (String) nwsList.elementAt(i);
                    if (str.equals("rowStatus")) {
                        send = true;
                        // If it was added, it needs
                        // to be deleted
                        data.setRowStatus(6);
                        // The list is reduced to rowStatus, so the replay only removes the row and
                        // does not resend other values.
                        nwsList.clear();
                        nwsList.addElement("rowStatus");
                        break;
                    }
                }
                if (!send) {
                    Debug.trace("ConfigService", 3, "No rowStatus, removing: " + next);
                    // iter.remove removes the element from the cloned request itself, so the size
                    // check below sees only the rows to delete.
                    iter.remove();
                }
            }
            // If there is no element, do not send
            if (req.size() > 0) {
                // Sent with addToRollback false, so the undo is not recorded for rollback.
                CommonResponse resp = sendToNwS(req, false);
                os2 = resp.getOverallStatus();
                if (!CSBLOperUtil.isOk(os2)) {
                    Debug.trace("ConfigService", 1, "response from nws: " + os2);
                    // Only the first failure is kept in os. Later failures are traced, but replay
                    // continues.
                    if (os.getStatus() == OperationStatus.SUCCESS) {
                        os.setStatus(os2.getStatus());
                        os.setErrorName(os2.getErrorName());
                    }
                }
            } else {
                Debug.trace("ConfigService", 3, "Nothing to send, not sending req: " + next);
            }
        }
        return os;
    }

    /**
     * Rollback due to a modify operation
     */
    protected OperationStatus modifyRollback() throws ZMSException {

        Debug.trace("ConfigService", 3, "CSBLOper.modifyRollback()");

        OperationStatus os = new OperationStatus(OperationStatus.SUCCESS, "COMMON_SUCCESS");
        // Like addRollback, but it restores previous attribute values instead of deleting rows.
        LinkedList list = getRollbackList();
        if (list == null) {
            Debug.trace("ConfigService", 3, "Rollback list is null");
            return os;
        }

        // The newest modification is undone first.
        while (!list.isEmpty()) {
            NWSRequest req = (NWSRequest) list.removeLast();
            OperationStatus os2;
            Integer next = null;
            CommonRequestElement reqElem = null;
            CommonResponse resp = null;
            String str = null;
            ZAnyType atype = null;

            CSEntityData data = null;
            Iterator iter = req.getKeys();
            while (iter.hasNext()) {
                next = (Integer) iter.next();
                reqElem = req.getCommonRequestElement(next);
                data = (CSEntityData) reqElem.getData();
                Hashtable ht = data.makeDataAttrList();

                Vector nwsList = data.getNwsAttrList();
                // Restore the old values of the attributes sent to NWS
                for (int i = 0, count = nwsList.size(); i < count; i++) {
                    // Only attributes that were sent to the device are restored.
                    str = (String) nwsList.elementAt(i);
                    atype = (ZAnyType) ht.get(str);
                    if (atype != null) {
                        // Restores the value held before the change. For example, an attribute
                        // changed from 5 to 9 and recorded that way is set back to 5.
                        atype.setCurrentValue(atype.getOldValueAsString());
                    }
                }

                // The undo is sent without recording it.
                resp = sendToNwS(req, false);
                os2 = resp.getOverallStatus();
                if (!CSBLOperUtil.isOk(os2)) {
                    Debug.trace("ConfigService", 1, "response from nws: " + os2);
                    if (os.getStatus() == OperationStatus.SUCCESS) {
                        os.setStatus(os2.getStatus());
                        os.setErrorName(os2.getErrorName());
                    }
                }
            }
        }
        return os;
    }

    /**
     * Rollback due to a delete operation
     */
    protected OperationStatus deleteRollback() throws ZMSException {

        // Undoing a delete is never allowed, so the result is always FAILURE.
        Debug.trace("ConfigService", 3, "CSBLOper.deleteRollback()");

        // DELETION not allowed
        return new OperationStatus(OperationStatus.FAILURE, "CS_ROLLBACK_NOT_ALLOWED");
    }

    /**
     * Release all held references
     */
    protected void finalize() {

        // Clears references when the object is finalized.
        zipAddr = null;
        zZmsIpAddr = null;
        commStr = null;
        ds = null;
        nws = null;
        request = null;
        response = null;
        session = null;
        trans = null;
    }

    // cached software version of the device
    public String devVers = null;
	
	/**
	 * Created by getCardVersion on first use and reused afterwards.
	 */
	CommonNWSOper nwsOper; // lazily initialized

	/** This method's main purpose is to return the Card which has the associated version
	 *  that represents the version of the Device so in this case
	 *  it will be the Master Card. Throws a ZMSException if unable to obtain the device data
	 * 
	 * @param data the CSEntityData of the object having the associated Card or Device (if Card then it's what is returned)
	 * @return handle of the Card with the associated version number or null if not found
	 * @throws ZMSException if unable to obtain the device data
	 */
	protected CardHandle getHandleOfCardWithVersion(CSEntityData data)
	throws ZMSException {

		// The card is chosen in three ways. A Logical entity uses the card above its associated
		// physical. Any other entity uses its own Card ancestor. With no Card ancestor, the
		// device's master agent card is used. null means no card was found; only a failed
		// device-data build throws.
		CardHandle rv = null;
		Debug.trace("ConfigService", 3, "CSBLOper.getHandleOfCardWithVersion(): begin");

		if (data != null) {
			EntityHandle eh = data.getEntityHandle();
			if (eh != null) {

				// The match is on the substring "Logical" in the type, so every logical subtype
				// takes this path.
				if (eh.getTypeString().indexOf("Logical") >= 0){
						
						Debug.trace("ConfigService", 3, "looking up Card for Logical...");
						// Finding the card this way can cost several DS lists: logical, line
						// group, entries and physicals.
						rv = getAssociatedCardHandle(data);
						if (rv != null) {
							Debug.trace("ConfigService", 3, "getHandleOfCardWithVersion(): found the Card");
						} else {
							if (Debug.debugEnabled("ConfigService", 1)){
								Debug.trace("ConfigService", 1, "getHandleOfCardWithVersion(): cannot find Card associated with this Logical: " + eh.getTypeString());
						}
					}
					
				} else{
					// The entity's own Card ancestor wins when present.
					rv = (CardHandle) eh.getHandle("Card");
					if (rv == null) {
						// otherwise look up the master agent Card of the Device
						eh = eh.getHandle("Device");
						if (eh != null) {
							CSDeviceData  deviceData = null;
							Debug.trace("ConfigService", 3, "looking up Card for Device...");
							try {
								// Any exception here is swallowed; the finally block turns the
								// resulting null into CS_DEV_DATA_NULL.
								deviceData = (CSDeviceData) ZMSDataFactory.createDataByHandle(eh);
							}
							catch (Exception ex) {
							}
							finally {
								if (deviceData == null) {
									Debug.trace("ConfigService", 1,
											"createDataByHandle() failed for getHandleOfCardWithVersion()");
									throw new ZMSException("CS_DEV_DATA_NULL");
								}
							}
							// The BL chosen for device data must be a CSDeviceBL, or this cast
							// fails.
							CSDeviceBL deviceBl = (CSDeviceBL) CSEntityDataUtil.createBL(deviceData);
							this.initBL(deviceBl);
                            // initBL does not copy offline, so it is set here explicitly.
                            deviceBl.setOffline(this.offline);
							rv = deviceBl.getMasterAgentCardHandle(deviceData);
							if (rv != null) {
								Debug.trace("ConfigService", 3, "getHandleOfCardWithVersion(): found the Card");
							} else {
								if (Debug.debugEnabled("ConfigService", 1)){
									Debug.trace("ConfigService", 1, "getHandleOfCardWithVersion(): cannot find Card associated with this Device: " + eh.getTypeString());
								}
							}
						}
					}
				}
			}
		}
		Debug.trace("ConfigService", 3, "CSBLOper.getHandleOfCardWithVersion(): end");
		return rv;

	}
	
	
    
    /**
     * Gets an ATM Logical interface
     * @param phy the physical under which the ATM Logical will be found
     * @return The ATMLogical associated with the given physical
     * @throws ZMSException
     */
    public CSATMLogicalData getATMLogical(CSPhysicalData phy) throws ZMSException {
        CSATMLogicalData atm = null;
        
        // Looks for the ATM logical that shares the physical's line group key, searching below the
        // device.
        BaseFilter filter = new BaseFilter("ATM_Logical");
        filter.setQueryElement("lineGroupKey", phy.getLineGroupKey().getCurrentValueAsString());
        
        CommonResponse resp = listChildren(createEmptyDeviceData(phy), filter);
        // A DS failure ends in genMissingATMError, which always throws.
        if(!CSBLOperUtil.isOk(resp)){
        	this.genMissingATMError(phy.getIfIndex().getCurrentValue());
        }
        Iterator iter = resp.getKeys();
        // Only the first match is used. No match returns null rather than throwing.
        if(iter.hasNext()){
            Integer next = (Integer)iter.next();
            CommonResponseElement respElem = resp.getCommonResponseElement(next);
            atm = (CSATMLogicalData) respElem.getData();
            if(atm == null){
            	this.genMissingATMError(phy.getLineGroupId().getCurrentValue());
            }
        }
        
        return atm;
    } 
    
    /**
     * Always throws CS_MISSING_ATMLOGICAL, so a call to it never returns normally.
     */
    public void genMissingATMError(int ifIndex) throws ZMSException{
    	Debug.trace("ConfigService", 1, "Could not locate ATMLogical from ifIndex: " + ifIndex);
        throw new ZMSException("CS_MISSING_ATMLOGICAL");
    }
    
    /**
     * Always throws CS_MISSING_LGID.
     */
    public void genNonexistantLineGroupIdError(int lineGroupId) throws ZMSException{
    	Debug.trace("ConfigService", 1, "Could not locate lineGroupId: " + lineGroupId);
        throw new ZMSException("CS_MISSING_LGID");
    }

	
	/**
	 * use AppLogic to get version of Card
	 * 
	 * Requests the running software version of the Card associated with the
	 * given data.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return the ZString object which underlying value contains the version,
	 *         or null if it could not be obtained
	 * @throws Exception
	 */

	protected ZString getCardVersion(CSEntityData data) throws Exception {

		Debug.trace("ConfigService", 3, "CSBLOper.getCardVersion(): begin");

		ZString mcCardSWVer = null; // Master Card

		// Reads the running software version live from the card. It returns null when no card is
		// found or the read fails, and exceptions from the card lookup propagate.
		CardHandle cardHandle = getHandleOfCardWithVersion(data);

		if (cardHandle != null) {
			
			// The request asks only for swRunningVers.
			Hashtable ht = new Hashtable(1);
			ht.put("swRunningVers", new ZString("swRunningVers"));
			PSData psData = new PSData(cardHandle, ht);
			if (nwsOper == null) {
				nwsOper = new CommonNWSOper();
			}
			
			NWSRequest nwsReq = nwsOper.makeNWSGetReq(psData);
			CommonResponse nwsRsp = nwsOper.sendToNWS(nwsReq);

			// Only a SUCCESS reply with an element at key 0 is read.
			if (nwsRsp != null && nwsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS && nwsRsp.getResponseElement(0) != null) {
				psData = (PSData) nwsRsp.getCommonResponseElement(0).getData();
				if (psData != null) {
					ht = psData.makeAttrList();
					mcCardSWVer = (ZString) ht.get("swRunningVers");
				}
			}

			// verify that have version before returning it
			if (mcCardSWVer != null) {
				if (Debug.debugEnabled("ConfigService", 3)) {
					String ver = mcCardSWVer.getCurrentValue();
					Debug.trace("ConfigService", 3, "version: " + ((ver != null) ? ver : "??"));
				}
			} else if (Debug.debugEnabled("ConfigService", 1)) {
                Debug.trace("ConfigService", 1,
						"getCardVersion() could not obtain version for " + data.getHandle().getTypeString());
            }
		}
		Debug.trace("ConfigService", 3, "CSBLOper.getCardVersion(): end");		
		return mcCardSWVer;
		
	}

    /**
     * Reads the running version stored in DS for the same card that getHandleOfCardWithVersion
     * picks. Failures after the card is found are logged and return null.
     */
    protected String getCardVersionFromDB(CSEntityData data) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.getCardVersionFromDB(): begin");        
        
        String version = null; // Master Card
        CardHandle cardHandle = getHandleOfCardWithVersion(data);

        if (cardHandle != null) {
          try {
            // getCSEntityFromDs rewraps any DS failure as CS_DS_GET_FAILURE; the catch below
            // swallows it.
            CSCardData cardData = (CSCardData)this.getCSEntityFromDs(cardHandle);
            if (cardData != null) {
              version = cardData.getSwRunningVersion().getCurrentValue();
            }
            
            if (version != null) {
              if (Debug.debugEnabled("ConfigService", 3))
                Debug.trace("ConfigService", 3, "version: " + version);
            } else if (Debug.debugEnabled("ConfigService", 1)) {
              Debug.trace("ConfigService", 1, "getCardVersionFromDB() could not obtain version for " + data.getHandle().getTypeString());
          }
          } catch (Exception ex) {
            Debug.katch("ConfigService", ex);
          }
      }
        Debug.trace("ConfigService", 3, "CSBLOper.getCardVersionFromDB(): end");        
        
        return version;
    }


	


	/**
	 * Method versionGreaterThan_1_11.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.11
	 */
	public boolean versionGreaterThan_1_11(CSEntityData data) {
		// The version is cached in devVers per BL. The first version check reads it from the
		// master card in DS, and every later check on this BL reuses it, ignoring the data passed.
		// If no version can be read, false is returned.
		boolean rv = false;
		String cardVersion = null;

        try
        {
            // An empty string counts as unknown, so a failed lookup is retried on the next check.
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                // A missing Device handle throws COMMON_INVALID_HANDLE, which the empty catch
                // swallows, leaving devVers null.
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 

        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_11() cardVersion=" + cardVersion);
        
        if (devVers!= null && (!devVers.equals("")) ) {
            // The stored string is reduced to its numeric form before cardVersionGE compares it
            // with the threshold.
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_11.toString());
		}
		return rv;
	}
	
	/**
	 * Method versionGreaterThan_1_12.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.12
	 */
	public boolean versionGreaterThan_1_12(CSEntityData data) {
		// Same cached check against 1.12.
		boolean rv = false;
		String cardVersion = null;
	        
        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_12() cardVersion=" + cardVersion);

        if (devVers!= null && (!devVers.equals("")) ) { 
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_12.toString());
		}
		return rv;
	}
	
	
	/**
	 * Method versionGreaterThan_1_12_1_113.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.12.1.114
	 */
	public boolean versionGreaterThan_1_12_1_113(CSEntityData data) {
		boolean rv = false;
		String cardVersion = null;
        
        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_12_1_113() cardVersion=" + cardVersion);

        if (devVers!= null && (!devVers.equals("")) ) { 
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_12_1_114.toString());
		}
		return rv;
	}
	
	/**
	 * Method versionGreaterThan_1_13.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.13
	 */
	public boolean versionGreaterThan_1_13(CSEntityData data) {
		// Same cached check against 1.13.
		boolean rv = false;
		String cardVersion = null;
		
        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_13() cardVersion=" + cardVersion);

        if (devVers!= null && (!devVers.equals("")) ) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_13.toString());
		}
		return rv;
	}
    
	/**
	 * Method versionGreaterThan_1_13_0_139.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.13.0.139
	 */
	public boolean versionGreaterThan_1_13_0_139(CSEntityData data) {
		// Same cached check against 1.13.0.139.
		boolean rv = false;
		String cardVersion = null;

		try
		{
		    if(devVers == null || devVers.length() == 0){

		        DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
		        devVers = getDeviceVersionFromDB(dh);    

		    }
		} catch (ZMSException px) {

		} 

		Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_13_0_139() cardVersion=" + cardVersion);

		if (devVers!= null && (!devVers.equals("")) ) {
			cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
			rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_13_0_139.toString());
		}
		return rv;
	}

    
	/**
	 * Method versionGreaterThan_1_14.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.14
	 */
	public boolean versionGreaterThan_1_14(CSEntityData data) {
		// Same cached check against 1.14.
		boolean rv = false;
		String cardVersion = null;

        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_1_14() cardVersion=" + cardVersion);
		if (devVers != null && (!devVers.equals(""))) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_14.toString());
		}
		return rv;
	}

    /**
     * Method versionNotLessThan_1_14_2.  Returns true if version >= 1.14.2
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return true if the version is greater than, or equal to version 1.14.2
     */
    public boolean versionNotLessThan_1_14_2(CSEntityData data) {
        // Same cached check against 1.14.2.
        boolean rv = false;
        String cardVersion = null;

        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
                "CSBLOper.versionNotLessThan_1_14_2() cardVersion=" + cardVersion);
        if (devVers != null && (!devVers.equals(""))) {
            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, ZMSDeviceVersions.VERSION_1_14_2.toString());
        }
        return rv;
    }
    
     /**
      * Shared form of the version checks above. The first call loads and caches the device
      * version, and the result is cardVersionGE of that version against deviceVersion. An unknown
      * version gives false.
      */
     private boolean versionGreaterThan_version(CSEntityData data, VersionString deviceVersion) {
        boolean rv = false;
        String cardVersion = null;
       
        try
        {
            if(devVers == null || devVers.length() == 0){
                 
                DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");  
                devVers = getDeviceVersionFromDB(dh);    
                
            }
        } catch (ZMSException px) {
           
        } 
        Debug.trace("ConfigService", 3,
				"CSBLOper.versionGreaterThan_" + deviceVersion + ":" + "deviceVersion=" + devVers);

        // The trace before this line shows the cached devVers, not the converted value.
        if (devVers!= null && (!devVers.equals("")) ) {

            cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
            rv = CSBLOperUtil.cardVersionGE(cardVersion, deviceVersion.toString());
        }
        return rv;
    }
    
    /**
	 * Method versionGreaterThan_1_15.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.15
	 */    
    public boolean versionGreaterThan_1_15(CSEntityData data) {
        // Threshold VERSION_1_15.
        return versionGreaterThan_version(data,ZMSDeviceVersions.VERSION_1_15);
       
    }
    
    
    /**
	 * Method versionGreaterThan_1_16.
	 * 
	 * @param data
	 *            the CSEntityData of the object having the associated Card
	 * @return true if the version is greater or equal to version 1.16
	 */
     public boolean versionGreaterThan_1_16(CSEntityData data) {
       // Threshold VERSION_1_16.
       return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16);
    }

    /**
     * Method versionGreaterThan_1_16_1_310.
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return true if the version is greater or equal to version 1.16.1.310
     */
     public boolean versionGreaterThan_1_16_1_310(CSEntityData data) {
       // Threshold VERSION_1_16_1_310.
       return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_1_310);
    }

     /**
      * Method versionGreaterThan_1_16_2.
      * 
      * @param data
      *            the CSEntityData of the object having the associated Card
      * @return true if the version is greater or equal to version 1.16.2
      */
      public boolean versionGreaterThan_1_16_2(CSEntityData data) {
        // Threshold VERSION_1_16_2.
        return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_2);
     }

      /**
       * Method versionGreaterThan_1_16_3.
       * 
       * @param data
       *            the CSEntityData of the object having the associated Card
       * @return true if the version is greater or equal to version 1.16.3
       */
       public boolean versionGreaterThan_1_16_3(CSEntityData data) {
          // Threshold VERSION_1_16_3.
          return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_3);
       }

       /**
        * Method versionGreaterThan_1_16_3_120.
        * 
        * @param data
        *            the CSEntityData of the object having the associated Card
        * @return true if the version is greater or equal to version 1.16.3.120
        */
        public boolean versionGreaterThan_1_16_3_120(CSEntityData data) {
          // Threshold VERSION_1_16_3_120.
          return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_3_120);
       }
        
        /**
        * Method versionGE_1_16_4_204.
        * 
        * @param data
        *            the CSEntityData of the object having the associated Card
        * @return true if the version is greater or equal to version 1.16.4.204
        */
        public boolean versionGE_1_16_4_204(CSEntityData data) {
         // Threshold VERSION_1_16_4_204.
         return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_1_16_4_204);
      }        
     
     /**
     * Method versionGreaterThan_2_0.
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return true if the version is greater or equal to version 2.0
     */
    public boolean versionGreaterThan_2_0(CSEntityData data) {
        // Threshold VERSION_2_0; isLineRedundancySupported and getAutoGtpIndexFromTemplateName
        // depend on it.
        return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_0);
    }  

    public boolean versionGreaterThan_2_2_1_400(CSEntityData data) {
        // Threshold VERSION_2_2_1_400.
        return versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2_1_400);
    }

    public boolean versionLessThan_2_1(CSEntityData data) {
        // Negates the check, so an unknown version counts as older. For example, when the device
        // version cannot be read, versionGreaterThan_version returns false and this returns true.
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_1);
    }

    public boolean versionLessThan_2_1_214(CSEntityData data) {
        // Negated check against VERSION_2_1_214; an unknown version gives true.
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_1_214);
    }

    public boolean versionLessThan_2_1_3(CSEntityData data) {
        // Negated check against VERSION_2_1_3.
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_1_3);
    }

    public boolean versionLessThan_2_2(CSEntityData data) {
        // Negated check against VERSION_2_2.
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2);
    }

    public boolean versionLessThan_2_2_1_203(CSEntityData data) {
        // Negated check against VERSION_2_2_1_203.
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2_1_203);
    }

    public boolean versionLessThan_2_2_1_310(CSEntityData data) {
        // Negated check against VERSION_2_2_1_310.
        return !versionGreaterThan_version(data, ZMSDeviceVersions.VERSION_2_2_1_310);
    }

    /**
     * Check if Line redundancy is supported on the device.
     * Line redundancy is supported on:
     * - MxK devices with release version 2.0 and above
     * 
     * @return true if line redundancy is supported
     */
    public boolean isLineRedundancySupported()
    {
        try
        {
            // Uses the request's device. A null device, or any exception from the lookup, leads to
            // false.
            CSDeviceData device = this.getDeviceData();
            
            // Both the device family check in TypeUtils and a version of at least 2.0 are
            // required.
            if (TypeUtils.isMxK(device) && this.versionGreaterThan_2_0(device)) {
                return true;
            }
        } catch (Exception ex) {
            Debug.katch("ConfigService", ex);
        }
        
        return false;
    }

    /**
     * Check if Line redundancy is supported on the given physical.
     * Line redundancy is supported on:
     * - MxK devices with release version 2.0 and above
     * - GPON ports
     * 
     * @param phy
     * @return true if line redundancy is supported
     */
    public boolean isLineRedundancySupported(CSPhysicalData phy)
    {
        // A physical without a handle is never eligible.
        if (phy == null || phy.getHandle() == null) {
            return false;
        }

        // Needs device-level support and a GponPort_Physical type; other physical types give
        // false.
        if (this.isLineRedundancySupported() && phy.getTypeAsString().equals("GponPort_Physical")) {
            return true;
        }
        
        return false;
    }



    /**
     * 		Method getDeviceVersionFromDB --- based on DeviceHandle.
     * 
     * @param devHandle
     *            the handle of the Device
     * @return version of device
     */
    public String getDeviceVersionFromDB(DeviceHandle devHandle) throws ZMSException {
        // A null handle is rejected before any lookup.
        if (devHandle == null) {
        	throw new ZMSException("COMMON_INVALID_HANDLE");
        }
        
        String version = null;
        // A missing master card gives a null version rather than an error.
        CSCardData card = getMasterCardFromDB(devHandle);
        if (card != null) {
            version = card.getSwRunningVersion().getCurrentValue();
        }
        return version;
    }

    /**
     * 		Method getDeviceVersion from DB
     * 
     * @param data
     *            the CSEntityData of the object having the associated Card
     * @return version of device
     */
   public String getDeviceVersion(CSEntityData data) {

            // Caches like the version checks. A failure is logged and returns the cached value,
            // which may be null.
            try {
                if(devVers == null || devVers.length() == 0){

                    DeviceHandle dh = (DeviceHandle) data.getEntityHandle().getHandle("Device");
                    devVers = getDeviceVersionFromDB(dh);
                }
            } catch (ZMSException px) {
                Debug.katch("ConfigService", px);
            }

        return devVers;
    }

    /**
     * Method getMasterCardFromDB --- based on DeviceHandle.
     * 
     * @param devHandle
     * @return CSCardData of Master Card
     * @throws ZMSException
     */
    public CSCardData getMasterCardFromDB(DeviceHandle devHandle) throws ZMSException {

        // Builds empty device data from the handle, which needs no DS read, and asks the device BL
        // for its master agent card.
        CSDeviceData deviceData = null;
        Debug.trace("ConfigService", 3, "looking up Card for Device...");
        try {
            deviceData = (CSDeviceData) ZMSDataFactory.createDataByHandle(devHandle);
        } catch (Exception ex) {
            Debug.katch("ConfigService", ex);
        } 
        
        // Any failure building the device data, already logged above, becomes CS_DEV_DATA_NULL.
        if (deviceData == null) {
            Debug.trace("ConfigService", 1,
                    "createDataByHandle() failed for getDeviceVersionFromDB()");
            throw new ZMSException("CS_DEV_DATA_NULL");
        }
        
        return this.getMasterCardFromDB(deviceData);
    }

    /**
     * Method getMasterCardFromDB --- based on CSDeviceData.
     * 
     * @param deviceData
     * @return CSCardData of Master Card
     * @throws ZMSException
     */
    public CSCardData getMasterCardFromDB(CSDeviceData deviceData) throws ZMSException {
        CSDeviceBL deviceBl = null;
        CSCardData card = null;
        Debug.trace("ConfigService", 3, "looking up Card for Device...");
        
        // The BL class follows the device data's type, and the cast requires a CSDeviceBL.
        deviceBl = (CSDeviceBL) CSEntityDataUtil.createBL(deviceData);
        this.initBL(deviceBl);
        // initBL does not copy offline, so it is copied here to keep the card lookup offline when
        // this operation is offline.
        deviceBl.setOffline(this.offline);
        card = deviceBl.getMasterAgentCard(deviceData);
        
        return card;
    }

    /**
     * Finds the physical behind an entity. A Logical goes through its line group to the group's
     * first entry and then to the physicals with that entry's physical key. A Physical uses the
     * Physical ancestor in its handle chain. Any other type, or a null entity or handle, returns
     * null.
     */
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
        // The device data is built only as the list context for the physical search.
        DeviceHandle devHandle = (DeviceHandle)begHandle.getHandle("Device");
        try {
            CSDeviceData deviceData = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
            device = deviceData;
        } catch (Exception exp) {
        } finally {
            // The throw sits in finally, so a swallowed exception and a null result both end as
            // CS_DEV_DATA_NULL.
            if (device == null) {
            Debug.trace("ConfigService", 1, "createDataByHandle() failed for getAssociatedPhysical()");
            throw new ZMSException("CS_DEV_DATA_NULL");
        }
        }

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
                // Only the first line-group entry is used, even when the group holds several.
                commResp = listChildren(lg, filter);
                if (!CSBLOperUtil.isOk(commResp)) {
                    throw new ZMSException(commResp.getOverallStatus());
                }
                if (commResp.size() > 0) {
                    commRespElem = commResp.getCommonResponseElement(0);
                    CSLineGroupEntryData lge = (CSLineGroupEntryData)commRespElem.getData();
                    // find a PhysicalData
                    Debug.trace("ConfigService", 3, "looking up Physicals...");
                    filter = new BaseFilter("Physical");
                    // Physicals are matched on instanceKey equal to the entry's physical key.
                    filter.setQueryElement("instanceKey",(lge.getPhysicalKey()).getCurrentValueAsString());
                    commResp = listChildren(device, filter);
                    if (!CSBLOperUtil.isOk(commResp)) {
                        throw new ZMSException(commResp.getOverallStatus());
                    }
                    // pick up one of the active Physicals
                    Debug.trace("ConfigService", 3, "selecting a Physical...");
                    Iterator iter = commResp.getKeys();
                    // Prefers the first active physical. If none is active, answer ends as the
                    // last non-null element examined. For example, with inactive A and B, B is
                    // returned.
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
            // The Physical ancestor is expected to exist for a physical type, because it is
            // dereferenced without a null check.
            PhysicalHandle phyHandle = (PhysicalHandle)begHandle.getHandle("Physical");
                /* Only look up another Physical when the entity is not itself
                 * the Physical named by its own handle chain.
                */
            if (!phyHandle.getTypeAsString().equals(begHandle.getTypeAsString()) ||
                PhysicalHandle.getLevel(phyHandle.getParentHandle()) != 
               PhysicalHandle.getLevel(begHandle.getParentHandle())) {
                // The physical is fetched only when the ancestor is a different object: a
                // different type or a different nesting level. When the entity is itself that
                // physical, answer stays null.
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

    /**
     * For IpLogical types, the Logical above the parent handle is tried first. Otherwise, or when
     * there is none, the entity's own Logical ancestor is used.
     */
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
        
        if (dataType.indexOf("IpLogical") >= 0) {
            logicalHandle = 
                (LogicalHandle)(begHandle.getParentHandle()).getHandle("Logical");
        } 

        // Fallback for non-IP types, or when the parent has no Logical.
        if (logicalHandle == null)
            logicalHandle = (LogicalHandle)begHandle.getHandle("Logical"); 

    	Debug.trace("ConfigService", 3, new StringBuffer().append("logical handle is ").append(logicalHandle).toString());
        // get the CSLogicalData 
    	
    	if (logicalHandle != null) {
    		// The logical is read from DS because the line group key lives on its stored data.
    		logical = (CSLogicalData)getCSEntityFromDs(logicalHandle);
    	}
    	 
        if (logical != null) {
            Debug.trace("ConfigService", 3, "...got the Logical, now getting LineGroup...");
            // logical has the static type CSLogicalData, so this calls the overload below, not
            // this method again.
            answer = getAssociatedLineGroup(logical);
        } else if (Debug.debugEnabled("ConfigService", 3)) {
            StringBuffer sb = new StringBuffer();
            sb.append("...could not get Logical for ");
            sb.append(begHandle.getTypeString());
            Debug.trace("ConfigService", 3, sb.toString());
        }
        return answer;
    }

    /**
     * Searches the whole tree under the logical's Root handle for the line group whose instanceKey
     * equals the logical's line group key. It returns the first match, or null when none matches,
     * and throws on a DS failure.
     */
    protected CSLineGroupData getAssociatedLineGroup (CSLogicalData logical)
    throws ZMSException {
        CSLineGroupData answer = null;
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedLineGroup(): begin");
        BaseFilter filter = null;
        CommonResponse commResp = null;
        CommonResponseElement commRespElem = null;
        EntityHandle begHandle = null;

        RootHandle rootHandle = (RootHandle)(logical.getEntityHandle()).getHandle("Root"); 
        CSRootData rootData = new CSRootData(rootHandle);
        filter = new BaseFilter("LineGroup");
        filter.setQueryElement("instanceKey", 
            logical.getLineGroupKey().getCurrentValueAsString());
        commResp = listChildren(rootData, filter);
        if (!CSBLOperUtil.isOk(commResp)) {
            throw new ZMSException(commResp.getOverallStatus());
        }
        if (commResp.size() > 0) {
            commRespElem = commResp.getCommonResponseElement(0);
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

        // The physical's parent handle must be a card, because it is cast directly.
        CSPhysicalData phyData = getAssociatedPhysical(entData);
        CardHandle cardHandle = null;
        if (phyData != null) {
           cardHandle = (CardHandle)phyData.getEntityHandle().getParentHandle();
        }
        Debug.trace("ConfigService", 3, "CSBLOper.getAssociatedCardHandle(): end");
        return cardHandle;
    }

    /**
     * Builds device data from the Device handle alone, with no DS read, to serve as a list
     * context. A missing Device handle or a failed build throws CS_CREATE_DEVICE_DATA_FAILED.
     */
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

    /**
     * Setting a processor makes the commit, rollback and cleanup methods clear this transaction's
     * SNMP rollback list when online.
     */
    public void setTransactionProcessor(TransactionProcessor tranProcessor) {
        this.trans = tranProcessor;
    }

    public TransactionProcessor getTransactionProcessor() {
        return trans;
    }

    /**
     * Turns a traffic-descriptor reference into a device index. With useTDTmpl 1,
     * trafficDescrIndex names a template; an existing descriptor with the same parameters is
     * reused, or a new one is added. For example, with index 5, template 5 is read, and either the
     * matching descriptor's index or the index of the newly added one is returned. With any other
     * useTDTmpl, the value is returned as given.
     */
    public int getTDIndex(CSDeviceData deviceData,  ZInteger trafficDescrIndex,
    int useTDTmpl) throws ZMSException {
        Debug.trace("ConfigService", 3, "CSBLOper.getTDIndex()...begin");

        int tmpTDIndex = 0;

        if (useTDTmpl == 1) {

            // A template lookup needs an index, so null is rejected with CS_INVALID_DATA.
            if (trafficDescrIndex == null) {
                throw new ZMSException("CS_INVALID_DATA");
            }
            Debug.trace("ConfigService", 3, 
                new StringBuffer().append("Incoming TD Index is >>> ") 
                .append(trafficDescrIndex.getCurrentValue()).toString());

            // Template handles are addressed with group 0 and the template index.
            TemplateHandle templHandle = new TemplateHandle(0,
                trafficDescrIndex.getCurrentValue());
            templHandle.setType("ATMTrafficDescTemplate");
            
            Debug.trace("ConfigService", 3, "Get the corresponding entity " + 
                "TD data object.");
            CSATMTrafficDescData tdTemplData = (CSATMTrafficDescData)getEntityFromDs(
                templHandle);
            
            // The search matches every traffic parameter of the template, so only a descriptor
            // identical in these fields is reused.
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
            // For device types whose name contains any of the three substrings tested, three more
            // attributes must also match.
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
            // When several descriptors match, the first one returned is used.
            if (commRsp != null && commRsp.size() > 0) {        //Get the TD object
                Debug.trace("ConfigService", 3, "Found an existing TD, reuse it.");
                tDData = (CSATMTrafficDescData)commRsp.getCommonResponseElement(
                    0).getData();
            } else { //A new TD obj will be created.
                // Not defined, so create one
                Debug.trace("ConfigService", 3, 
                    "No existing TD available, creating a new TD...");
    
                int group = devHandle.getGroup();
                
                // Index 0 is used for the new handle; the index the descriptor ends up with is
                // read from the add reply.
                ATMTrafficDescHandle trafficDescHandle = 
                    new ATMTrafficDescHandle(devHandle, group,0);
                
                tDData = new CSATMTrafficDescData(trafficDescHandle);
                tDData.createAllAttributes();    
                // The template's attributes are copied onto a descriptor that already has every
                // attribute created.
                tDData.extractFromAttrList(tdTemplData.makeAttrList());
            
                trafficDescHandle.setGroupId(group);
                
                CommonRequest bCReq = request.createCopy();
                bCReq.addCommonRequestElement(new CommonRequestElement(tDData));
                // The add runs through the descriptor's own BL, sharing the transaction. When
                // online, it writes to the device as well as DS.
                CSATMTrafficDescBL trafficDescBL = new CSATMTrafficDescBL();
                initBL(trafficDescBL);

                CommonResponse commResp = trafficDescBL.add(bCReq);
                if (!CSBLOperUtil.isOk(commResp)) {
                    OperationStatus os = CSBLOperUtil.getFirstRealOperationStatus(commResp);
                    // A failed add becomes this operation's overall status before the throw.
                    response.setOverallStatus(os);
                    throw new ZMSException(os);
                }
                tDData = (CSATMTrafficDescData)commResp.getCommonResponseElement(
                    0).getData();
            }
            // The index is read from the stored or newly added descriptor.
            tmpTDIndex = (tDData.getTrafficDescrIndex()).getCurrentValue();                        
        } else {
            tmpTDIndex = trafficDescrIndex.getCurrentValue();
        }
        
        Debug.trace("ConfigService", 3, "CSBLOper.getTDIndex()...end");
        return tmpTDIndex;
    }

    /**
     * Defaults to the template path.
     */
    public int getTDIndex(CSDeviceData deviceData,  ZInteger trafficDescrIndex)
    throws ZMSException {
        return getTDIndex(deviceData, trafficDescrIndex, 1);
    }
    
    public final void commitChanges(long id) throws  ZMSException {
        try {
            // Ids of zero or less are ignored.
            if (id > 0){
                getDs().commitChanges(id);
                // Once DS has committed, the recorded device writes are no longer needed for
                // rollback, so the transaction's list is dropped.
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
     * Sends an informational event about the entity to the listener. Any failure, including a null
     * listener, is logged and not rethrown.
     */
    protected void generateInfoEvent (CSEntityData eventDataObj, String infoEventName) {
	    try {
	        InfoEventHandle eventHandle = new InfoEventHandle();
	        // The event is attached under the entity's handle.
	        eventHandle.setParentHandle(eventDataObj.getEntityHandle());
	        FSInfoEventData eventData = new FSInfoEventData(eventHandle);
	        eventData.createAllAttributes();
	        eventData.setTimeOfEvent(System.currentTimeMillis());
	        eventData.setName(infoEventName);
	        eventData.setSeverity(5);
	        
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
    
    /**
     * Default is true; subclasses may override it.
     */
    public boolean shouldNotifyOnAdd(){
        return true;
    }
    
    /**
     * Default is true; subclasses may override it.
     */
    public boolean shouldNotifyOnDelete(){
        return true;
    }

    /**
     * Rolls back the DS transaction and drops the recorded device writes. The device itself is not
     * changed here; that is done by rollback(CommonRequest).
     */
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
                // Only online operations with a transaction processor keep a list to clean up.
                if(!offline && (trans != null)) { 
                    LinkedList list = getRollbackList();
                    // The entry is removed only when the list holds something.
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

    /**
     * Wraps a single object in a configure request for the cached device. It relies on
     * getIPAddress and getPrefCommString, which return null, without throwing, when the device
     * cannot be found.
     */
    protected NWSRequest createNwsConfigRequest (CSEntityData objToConfig) {
        ZString commName = getPrefCommString();
        NWSRequest nwsReq = new NWSRequest(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
            request.getSession(), new NWSDeviceInfo(getIPAddress(), 
            commName, commName));

        CommonRequestElement cre = new CommonRequestElement(objToConfig);
        nwsReq.addCommonRequestElement(cre);
        return nwsReq;
    }

    /**
     * Reads mfgChassisType.0 straight from the device over SNMP, bypassing NWS. A reply of "NULL"
     * in any case gives 0, any exception gives -1, and other replies are parsed as an integer and
     * narrowed to short.
     */
    public short getGigaMuxChassisType(CSDeviceData device) {

        Debug.trace("ConfigSyncService", 3, "CssGigaMuxTable.getGigaMuxChassisType()...begin");
        String InstancedMfgChassisOID = "mfgChassisType.0";

        try {
            ZIPAddress deviceIP = device.getDeviceIP();
            ZString commName    = device.getPrefCommName();
            NWSDeviceInfo devInfo = new NWSDeviceInfo(deviceIP, commName, commName);
            // Uses the device's own address and community, not the cached fields.
            NWSSnmpProtocol snmpProtocol = new NWSSnmpProtocol(devInfo);

            snmpProtocol.addToDeviceRep(InstancedMfgChassisOID, null);
            snmpProtocol.sendToDevice(NWSProtocol.GET);

            String chassisType = snmpProtocol.extractFromDeviceRep(InstancedMfgChassisOID);
            Debug.trace("ConfigSyncService", 3, "CssGigaMuxTable.getGigaMuxChassisType()...end");
            if (chassisType.equalsIgnoreCase("NULL"))
                return 0;
            return (short)Integer.parseInt(chassisType);
        } catch (Exception exp) {
            Debug.trace("ConfigService", 1, 
                    new StringBuffer().append("Could not get getGigaMuxChassisType").append(exp).toString());
            return -1;
        }
    }
    
    /**
     * Keeps only logicals whose key matches a physical below the root. Roots whose super type is
     * not Card, Physical or PhysicalGroup are returned unfiltered. The reply is changed in place
     * through its key iterator.
     */
    private CommonResponse getFilteredLogicalResponse(CSEntityData rootNode, CommonResponse dsRsp) {

        String nodeType = rootNode.getHandle().getSuperType();
        if (!(nodeType.equals("Card") || nodeType.equals("Physical") ||
            nodeType.equals("PhysicalGroup"))) {
            return dsRsp;
        }

        Map rootNodePhyMap = getPhysicalMap (rootNode);
        for (Iterator it = dsRsp.getKeys(); it.hasNext(); ) {
            Integer index = (Integer)it.next();
            CSLogicalData logicalData = (CSLogicalData)dsRsp.getCommonResponseElement(index).getData();
            String key = "-1"; 
            // GPON ONU and port roots on devices with line redundancy match on the lower ifIndex
            // of bridge and IP logicals. Any other logical type keeps the key "-1" there.
            if ((rootNode.getTypeAsString().equals("GponOnu_Physical") || 
                    rootNode.getTypeAsString().equals("GponPort_Physical")) && this.isLineRedundancySupported()) {
                if(logicalData.getTypeAsString().equals("Bridge_Logical")) {
                    key = ((CSBridgeLogicalData)logicalData).getLowerIfIndex().getCurrentValueAsString();
                } else if(logicalData.getTypeAsString().equals("Ip_Logical")) {
                    key = ((CSIpLogicalData)logicalData).getLowerIfIndex().getCurrentValueAsString();
                }
            } else {
                // Elsewhere, logicals match on line group key, the same key getPhysicalMap uses.
                key = logicalData.getLineGroupKey().getCurrentValueAsString();
            }

            // For example, with root physicals keyed "7" and "9", a logical keyed "8" is removed.
            if (rootNodePhyMap.get(key) == null) {
                it.remove();
            }
        } 
        return dsRsp;
    }
    
    /**
     * Finds the card sharing this card's group key, using a separate operator argument for each of
     * the two query elements. It returns null when the card has no group key (null or 0) or no
     * match exists.
     */
    protected CSCardData getRedundantCard (CardHandle origCardHandle)
    throws ZMSException {
        
        if (origCardHandle == null) {
            return null;
        }
        
        CSCardData origCard = (CSCardData)getCSEntityFromDs(origCardHandle);
        // The original card is read from DS first, to learn its group key.
        if ((origCard.getCardGroupKey() == null)
        || (origCard.getCardGroupKey().getCurrentValue() == 0)) {
            return null;
        }

        BaseFilter filter = new BaseFilter("Card");            
        filter.setQueryElement("cardGroupKey", origCard.getCardGroupKey()
            .getCurrentValueAsString(), "\b");
        filter.setQueryElement("instanceKey", origCard.getInstanceKey()
            .getCurrentValueAsString() , "\u0011");
        // The search runs below the original card's device.
        CommonResponse rsp = listChildren(createEmptyDeviceData(origCard), filter);
            
        if (!CSBLOperUtil.isOk(rsp)) {
            throw new ZMSException ("Unable to find redundant card for " + origCardHandle);
        }
        if (rsp.size() == 0) {
            return null;
        } else {
            return (CSCardData)rsp.getCommonResponseElement(0).getData();
        }
    }
    
    /**
     * Finds the physical on the redundant card with the same port id, ifType and ifTypeExtension
     * as the original. It returns null when either argument is null or nothing matches, and throws
     * on a DS failure.
     */
    protected CSPhysicalData getRedundantPhysical (CSCardData redundantCardData,
    CSPhysicalData origPhyData) throws ZMSException {
        if (redundantCardData == null || origPhyData == null) {
            return null;
        }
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

/**
 * This class performs generic bottom level operation functions.
 */

    /**
     * Lists the physicals below the given node from the DS, keyed by line group key
     * (or by ifIndex for GPON ports when line redundancy is supported).
     * @param rootNode the node whose physicals are listed
     * @return map of physicals, empty on failure
     */
    private Map getPhysicalMap(CSEntityData rootNode)
    {
        // Any exception, and a null DS reply, give an empty map, so a failed lookup filters out
        // every logical in getFilteredLogicalResponse.
        try
        {
            BaseFilter filter = null;
            // For an ONU root, the search moves up to the parent and lists the GPON ports whose
            // onuId equals the ONU's handle id.
            if (rootNode.getHandle().getTypeAsString().equals("GponOnu_Physical"))
            {
                filter = new BaseFilter("GponPort_Physical");
                CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) rootNode;
                EntityHandle oltH = rootNode.getEntityHandle().getParentHandle();
                rootNode = (CSEntityData) ZMSDataFactory.createDataByHandle(oltH);
                filter.setQueryElement("onuId", onuData.getHandle().getHandleId());
            }
            else
            {
                filter = new BaseFilter("Physical");
                // Every root type except one card type adds a bondGroupIdx condition with its own
                // operator argument.
                if (!rootNode.getTypeAsString().equals("MalcDs1Atm32Port_Card"))
                {
                    filter.setQueryElement("bondGroupIdx", "0", "\b");
                }
                // Six Type conditions, all with the same operator argument, shape which physicals
                // are listed.
                filter.setQueryElement("Type", "AdslFast_Physical", "\u0012");
                filter.setQueryElement("Type", "AdslInterleaved_Physical", "\u0012");
                filter.setQueryElement("Type", "Aal2Proxy_Physical", "\u0012");
                filter.setQueryElement("Type", "Aal5Proxy_Physical", "\u0012");
                filter.setQueryElement("Type", "CellRelayProxy_Physical", "\u0012");
                filter.setQueryElement("Type", "DspProxy_Physical", "\u0012");
            }

            // A fresh offline request is built, using only the current session, instead of a copy
            // of the current request.
            CommonRequest dsReq = new CommonRequest(ZMSRequestTypes.LIST, true, request.getSession()); // call to DS
            dsReq.setRequestingServiceType("DS");
            dsReq.addCommonRequestElement(new FilterRequestElement(rootNode, filter));

            // Calls DS directly, bypassing sendToDs, so exceptions go to this method's catch.
            CommonResponse dsRsp = (CommonResponse) ds.list(dsReq, transId);
            if (dsRsp == null)
            {
                return new HashMap();
            }
            int rspSize = dsRsp.size();
            Map physicalMap = new HashMap(rspSize * 2);
            CSPhysicalData phyData = null;
            Iterator it = dsRsp.getKeys();
            while (it.hasNext())
            {
                Integer key = (Integer) it.next();
                phyData = (CSPhysicalData) dsRsp.getCommonResponseElement(key).getData();
                // The key must match what getFilteredLogicalResponse builds for the same case:
                // ifIndex for GPON ports under line redundancy, line group key otherwise.
                if (phyData.getTypeAsString().equals("GponPort_Physical") && isLineRedundancySupported())
                {
                    physicalMap.put(phyData.getIfIndex().getCurrentValueAsString(), phyData);
                }
                else
                {
                    physicalMap.put(phyData.getLineGroupKey().getCurrentValueAsString(), phyData);
                }
            }

            return physicalMap;
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, e + " occurred while trying to retrieve all physicals for\n" + rootNode.getHandle());
            return new HashMap(0);
        }
    }

    /**
     * Reads one OID by SNMP straight from the device, using the device's address and community. It
     * returns null on any failure, and the OID name must include its instance suffix.
     */
    public static String getOIDFromDevice(CSDeviceData devData, String oidName)
    {
        Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...begin");
        try
        {
            ZIPAddress addr = devData.getDeviceIP();
            ZString pwd = devData.getPrefCommName();

            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(addr, pwd, pwd);
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            snmp.addToDeviceRep(oidName, null);
            snmp.sendToDevice(NWSProtocol.GET);
            Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...end");
            return snmp.extractFromDeviceRep(oidName);
        }
        catch (Exception e)
        {
            Debug
                .trace(
                    "ConfigService",
                    1,
                    "Could not get getConfigAtten" + e);
            return null;
        }
    }

    /**
     * Converts the int to text and delegates.
     */
    public static void performSnmpSet(CSDeviceData deviceData, String oidName, int oidValue)
    {
        performSnmpSet(deviceData, oidName, Integer.toString(oidValue));
    }

    /**
     * Writes one OID by SNMP. NWS failures become a CommandException carrying the OID, value and
     * address. The method declares no checked exception, so CommandException is unchecked.
     */
    public static void performSnmpSet(CSDeviceData deviceData, String oidName, String oidValue)
    {
        ZIPAddress ipAddr = deviceData.getDeviceIP();
        ZString pass = deviceData.getPrefCommName();

        try
        {
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
            NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
            protocol.addToDeviceRep(oidName, oidValue);
            protocol.sendToDevice(NWSProtocol.SET);
            return;
        }
        catch (NWSException nwsExp)
        {
            Debug.katch("NetworkService", nwsExp);
            throw new CommandException(nwsExp.getErrorName(), new StringBuffer().append("CSBLOper:Fail to set ").append(oidName).append(" to ").append(oidValue).append(" on ").append(ipAddr.getCurrentValueAsString()).toString(), null);
        }
    }

    /**
     * Performs snmp get on a device to get the value of the given OID.
     * Operates on the device specified by the deviceIP and the community.
     * 
     * @param deviceIP
     * @param devCommunity
     * @param oidName
     * @return the value read, or null on failure
     */
    public static String getOIDFromDeviceUsingDeviceIPAndCommunity(String deviceIP, String devCommunity, String oidName)
    {

        Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...begin");
        try
        {

            // Builds the typed address and community from plain strings, for callers without
            // device data.
            ZIPAddress ipAddr = new ZIPAddress("deviceIP");
            ipAddr.setCurrentValue(deviceIP);

            ZString pass = new ZString("prefCommName");
            pass.setCurrentValue(devCommunity);

            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
            NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
            snmp.addToDeviceRep(oidName, null);
            snmp.sendToDevice(NWSProtocol.GET);
            Debug.trace("ConfigSyncService", 3, "CSBLOper.getConfigAtten()...end");
            return snmp.extractFromDeviceRep(oidName);
        }
        catch (Exception e)
        {
            Debug.trace("ConfigService", 1, "Could not get getConfigAtten" + e);
            return null;
        }

    }

    /**
     * Converts the int to text and delegates.
     */
    public static void performSnmpSetUsingDeviceIPAndCommunity(String deviceIP, String devCommunity, String oidName, int oidValue)
    {
        performSnmpSetUsingDeviceIPAndCommunity(deviceIP, devCommunity, oidName, Integer.toString(oidValue));
    }

    /**
     * Same write as performSnmpSet, but with address and community given as strings.
     */
    public static void performSnmpSetUsingDeviceIPAndCommunity(String deviceIP, String devCommunity, String oidName, String oidValue)
    {
        ZIPAddress ipAddr = new ZIPAddress("deviceIP");
        ipAddr.setCurrentValue(deviceIP);

        ZString pass = new ZString("prefCommName");
        pass.setCurrentValue(devCommunity);

        try
        {
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(ipAddr, pass, pass);
            NWSSnmpProtocol protocol = new NWSSnmpProtocol(deviceInfo);
            protocol.addToDeviceRep(oidName, oidValue);
            protocol.sendToDevice(NWSProtocol.SET);
            return;
        }
        catch (NWSException nwsExp)
        {
            Debug.katch("NetworkService", nwsExp);
            throw new CommandException(nwsExp.getErrorName(),
                    new StringBuffer().append("CSBLOper:Fail to set ").append(oidName).append(" to ").append(oidValue).append(" on ").append(ipAddr.getCurrentValueAsString()).toString(), null);
        }

    }

    /**
     * Walks a table by repeated SNMP GET_NEXT, mapping each row's last OID component to its value.
     * For example, with base B the first request is for "B.". A next OID of "B.3" stores "3", and
     * the walk continues from "B.3".
     */
    public static HashMap performSnmpWalk(CSDeviceData devData, String oidName)
    {
        HashMap map = new HashMap();
        try
        {
            NWSDeviceInfo deviceInfo = new NWSDeviceInfo(devData.getDeviceIP(), devData.getPrefCommName(), devData.getPrefCommName());
            // add initial "."
            oidName = new StringBuffer().append(oidName).append(".").toString();
            // The trailing dot makes the prefix test stop at the table boundary. For example,
            // "B.1" is accepted under "B.", but "B1.1" is not.
            String oidNameBase = oidName;
            boolean stillWalking = true;
            while (stillWalking)
            {
                // A new protocol object is used for each step, so no state carries over between
                // requests.
                NWSSnmpProtocol snmp = new NWSSnmpProtocol(deviceInfo);
                snmp.addToDeviceRep(oidName, null);
                snmp.sendToDevice(NWSProtocol.GET_NEXT);

                String nextOid = snmp.extractNextFromDeviceRep(oidName);
                String nextValue = snmp.extractFromDeviceRep(oidName);
                // Stops when the device returns no next OID or one outside the base.
                if ((nextOid == null) || !nextOid.startsWith(oidNameBase))
                {
                    // stop right away
                    return map;
                }
                else
                {
                    // Only the text after the last dot becomes the key and the next request
                    // suffix.
                    String nextErrorCodeIndex = nextOid.substring(nextOid.lastIndexOf(".") + 1);
                    oidName = new StringBuffer().append(oidNameBase).append(nextErrorCodeIndex).toString();
                    map.put(nextErrorCodeIndex, nextValue);
                }
            }
        }
        catch (Exception e)
        {
            // A failure part-way through returns what was collected so far.
            Debug.katch("ConfigService", e);
        }
        return map;
    }

    public static String getTftpDir()
    {
        try
        {
            // Reads the TFTP base directory from the resource manager. Any failure returns the
            // fixed default below.
            return DRResMgr.resHandle.getValue("tftpdBaseDir");
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            return "/tftpboot/";
        }
    }

    public static String getFtpDir()
    {
        try
        {
            // Reads the CSS updateFileLocation property. Any failure returns the fixed default
            // below.
            return ZMSProperties.getProperty("CSS", "updateFileLocation");
        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            return "/opt/zmsftp/";
        }
    }

    public static String getFtpUser()
    {
        try
        {
            // Reads the CSS ftpUserName property. Any failure returns the fixed default.
            return ZMSProperties.getProperty("CSS", "ftpUserName");

        }
        catch (Exception e)
        {
            Debug.katch("ConfigService", e);
            return "zmsftp";
        }

    }

    public static String getFtpPassword()
    {

        return "FTP_PASSWORD_PLACEHOLDER";

    }

    /**
     * Adjust the reserveState for the specified XdslPhysical instance
     * and store it in the DS.
     * @param data
     * @param state
     */
    public void adjustReserveState(CSPhysicalData data, int state)
    {
        // Only types ending in "dsl_physical", compared in lowercase, are updated. Errors are
        // logged and not rethrown.
        String type = data.getHandle().getTypeAsString();
        type = type.toLowerCase();
        if (type.endsWith("dsl_physical"))
        {
            try
            {
                CSXdslPhysicalData xDSL = (CSXdslPhysicalData) data;
                xDSL.setReserveState(state);
                // The old value is set to -1, which differs from any non-negative state passed in.
                xDSL.getReserveState().setOldValue(-1);
                // Traces only when the level is exactly 3.
                if (3 == debugLevel)
                {
                    StringBuffer buf = new StringBuffer(35);
                    buf.append("updating xDsl reserve state to: ").append(state);
                    Debug.trace("ConfigService", 3, buf.toString());
                }
                // Writes to DS only. No device write is made, and the result is not checked.
                CommonRequest req = new CommonRequest(ZMSRequestTypes.MODIFY, offline, session);
                req.addCommonRequestElement(new CommonRequestElement(xDSL));
                sendToDs(req, ZMSRequestTypes.MODIFY);
            }
            catch (Exception e)
            {
                Debug.trace("ConfigService", 1, "Error updating xDsl reserve state during post add");
                Debug.katch("ConfigService", e);
            }
        }
    }

    /**
     * @param deviceData
     * @param ifIndex
     * @return the physical object on the device that matches the specified ifIndex
     * @throws ZMSException
     */
    public CSPhysicalData getPhysicalByIfIndex(CSDeviceData deviceData, int ifIndex) throws ZMSException
    {
        // Indexes of 0 or less throw CS_MISSING_PORT before any lookup.
        if (ifIndex <= 0)
        {
            genMissingPortError(ifIndex);
        }

        // flow control
        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        filter = new BaseFilter("Physical");
        filter.setQueryElement("ifIndex", Integer.toString(ifIndex));

        // listChildren throws on a DS failure, so the check below rarely runs.
        listRsp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(listRsp))
        {
            genMissingPortError(ifIndex);
        }

        // No match returns null rather than throwing. When several physicals match, the first one
        // is used.
        Iterator iter = listRsp.getKeys();
        if (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            phyData = (CSPhysicalData) listRsp.getCommonResponseElement(next).getData();
            if (null == phyData)
            {
                genMissingPortError(ifIndex);
            }
        }

        return phyData;
    }

    /**
     * @param deviceData
     * @param lgid
     * @return the physical object on the device that matches the specified
     * line group id
     * @throws ZMSException
     */
    public CSPhysicalData getPhysicalByLgId(CSDeviceData deviceData, int lgid) throws ZMSException
    {
        // Same lookup as getPhysicalByIfIndex, but matching on line group id.
        if (lgid <= 0)
        {
            genMissingPortError(lgid);
        }

        // flow control
        CSPhysicalData phyData = null;
        CommonResponse listRsp = null;
        BaseFilter filter = null;

        Debug.trace("ConfigService", 3, new StringBuffer().append("getPhysicalByIndex():lgid --> ").append(lgid).toString());

        filter = new BaseFilter("Physical");
        filter.setQueryElement("lineGroupId", Integer.toString(lgid));

        listRsp = listChildren(deviceData, filter);
        if (!CSBLOperUtil.isOk(listRsp))
        {
            genMissingPortError(lgid);
        }

        Iterator iter = listRsp.getKeys();
        if (iter.hasNext())
        {
            Integer next = (Integer) iter.next();
            phyData = (CSPhysicalData) listRsp.getCommonResponseElement(next).getData();
            if (null == phyData)
            {
                genMissingPortError(lgid);
            }
        }

        return phyData;
    }

    /**
     * Generate and throw a CS_MISSING_PORT exception.
     * @throws ZMSException
     */
    public void genMissingPortError(int lgid) throws ZMSException
    {
        // Always throws CS_MISSING_PORT. The number is only traced.
        Debug.trace("ConfigService", 1, new StringBuffer().append("Could not locate port from lgid: ").append(lgid).toString());
        throw new ZMSException("CS_MISSING_PORT");
    }

    /**
     * Static lookup by device id through FSUtil. It returns null when no device matches or on any
     * failure, and never throws.
     */
    public static CSDeviceData getDeviceData(DeviceHandle devHandle)
    {
        CSDeviceData deviceData = null;
        String devId = devHandle.getDeviceId().getCurrentValueAsString();
        try
        {
            BaseFilter filter = new BaseFilter("Device");
            filter.setQueryElement("instanceKey", devId);

            RootHandle rootHandle = new RootHandle();
            // Lists from the root with the CS service type, so it needs no instance state.
            CommonResponse response = FSUtil.listFromDS(rootHandle, filter, "CS");

            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS)
                throw new Exception(new StringBuffer().append("Failed to get device data for DeviceId:").append(devId).toString());

            if (response.size() <= 0)
            {
                Debug.trace("FaultService", 2, new StringBuffer().append("No device with Device Id ").append(devId).toString());
            }
            else
            {
                CommonResponseElement crse = (CommonResponseElement) response.getResponseElement(0);
                deviceData = (CSDeviceData) crse.getData();
            }
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving deviceData using devHandle for device with Device Id ").append(devId).toString());
            Debug.katch("FaultService", e);
        }
        return deviceData;
    }

    /**
     * Returns the ONU's name for the ifIndex on the device. It returns the ifIndex as text only
     * when the status is not SUCCESS and the reply is empty. Otherwise it reads element 0, and any
     * exception there gives an empty string.
     */
    public static String getOnuIfName(DeviceHandle devHandle, int ifIndex)
    {
        try
        {
            BaseFilter filter = new BaseFilter("GponOnu_Physical");
            filter.setQueryElement("ifIndex", ifIndex);

            CommonResponse response = FSUtil.listFromDS(devHandle, filter, "CS");

            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS && response.size() <= 0)
                return ifIndex + "";

            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) response.getCommonResponseElement(0).getData();

            return onuData.getName().getCurrentValue() + "";
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving ONU ifAlias ").toString());
            Debug.katch("FaultService", e);
            return "";
        }

    }

    /**
     * Returns the ONU's handle id for the ifIndex, with 0 on the same failure paths.
     */
    public static int getOnuId(DeviceHandle devHandle, int ifIndex)
    {
        try
        {
            BaseFilter filter = new BaseFilter("GponOnu_Physical");
            filter.setQueryElement("ifIndex", ifIndex);

            CommonResponse response = FSUtil.listFromDS(devHandle, filter, "CS");

            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS && response.size() <= 0)
                return 0;

            CSGponOnuPhysicalData onuData = (CSGponOnuPhysicalData) response.getCommonResponseElement(0).getData();
            return onuData.getHandle().getHandleId();
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving ONU ifAlias ").toString());
            Debug.katch("FaultService", e);
            return 0;
        }

    }

    /**
     * Returns the GPON port's name for the ifIndex. It uses the same fallbacks as getOnuIfName:
     * the ifIndex as text, or an empty string.
     */
    public static String getGemPortIfName(DeviceHandle devHandle, int ifIndex)
    {
        try
        {
            BaseFilter filter = new BaseFilter("GponPort_Physical");
            filter.setQueryElement("ifIndex", ifIndex);

            CommonResponse response = FSUtil.listFromDS(devHandle, filter, "CS");

            if (response.getOverallStatus().getStatus() != OperationStatus.SUCCESS && response.size() <= 0)
                return ifIndex + "";

            CSGponPortPhysicalData gemPortData = (CSGponPortPhysicalData) response.getCommonResponseElement(0).getData();
            return gemPortData.getName().getCurrentValue();
        }
        catch (Exception e)
        {
            Debug.trace("FaultService", 2, new StringBuffer().append("Exception thrown while retrieving ONU ifAlias ").toString());
            Debug.katch("FaultService", e);
            return "";
        }
    }

    /**
     * Get the card associated with the lineGroupId.
     * @param devData
     * @param lineGroupId
     * @return CSCardData, or null on failure
     */
    public CSCardData getCardData(CSDeviceData devData, int lineGroupId)
    {
        // Finds the physical with the line group id, then the card whose slotIndex equals that
        // physical's parent handle id. A ZMSException at either step gives null.
        CSCardData cardData = null;
        try
        {
            // Get physical first, then get it's parent card
            BaseFilter filter = new BaseFilter("Physical");
            filter.setQueryElement("lineGroupId", lineGroupId);
            CommonResponse rsp = listChildren(devData, filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
                throw new ZMSException(rsp.getOverallStatus());
            }
            CSEntityData phyData = (CSEntityData) rsp.getCommonResponseElement(0).getData();

            // The physical's parent handle is taken to be its card.
            CardHandle cardHandle = (CardHandle) ((EntityHandle) phyData.getHandle()).getParentHandle();
            filter = new BaseFilter("Card");
            filter.setQueryElement("slotIndex", cardHandle.getHandleId());
            rsp = listChildren(devData, filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
                throw new ZMSException(rsp.getOverallStatus());
            }
            cardData = (CSCardData) rsp.getCommonResponseElement(0).getData();
        }
        catch (ZMSException ex)
        {
        }
        return cardData;
    }

    /**
     * Get the card that holds the given physical.
     * @param phyData
     * @return CSCardData, or null on failure
     */
    public CSCardData getCardData(CSPhysicalData phyData)
    {
        // Same card lookup, starting from a physical and searching below the request's device.
        CSCardData cardData = null;
        try
        {
            // Get the parent card of the physical
            CardHandle cardHandle = (CardHandle) ((EntityHandle) phyData.getHandle()).getParentHandle();
            BaseFilter filter = new BaseFilter("Card");
            filter.setQueryElement("slotIndex", cardHandle.getHandleId());
            CommonResponse rsp = listChildren(getDeviceData(), filter);
            if (!CSBLOperUtil.isOk(rsp))
            {
                throw new ZMSException(rsp.getOverallStatus());
            }
            cardData = (CSCardData) rsp.getCommonResponseElement(0).getData();
        }
        catch (ZMSException ex)
        {
        }
        return cardData;
    }

    /**
     * Switches the voice port on a POTS card to match a new connection. Six connection types are
     * handled, and two of them need the EBS port type. The port is found through the line group of
     * a POTS or EBS endpoint in request element 0's children. Any failure is swallowed, leaving
     * the port as it was.
     */
    protected void setUlcConfigPortTypeToMatchConnectionType(int connType)
    {
        boolean isChangeUlcConf = (connType == 14) ||
                                  (connType == 19) ||
                                  (connType == 6) ||
                                  (connType == 13) ||
                                  (connType == 7) ||
                                  (connType == 16);
        if ( !isChangeUlcConf )
        	return;
        
        // Of the six types, only 19 and 13 select the EBS port type; the other four select POTS.
        boolean isEbsVC = (connType == 19) || (connType == 13);
        // The endpoints are the children of the first request element, and fewer than two means
        // there is nothing to match.
        Vector endPointList = request.getCommonRequestElement(0).getChildList();
        if (endPointList.size() < 2)
            return;

        CSSubVoicePotsEndPointData potsEndPointData = null;
        CSSubVoiceEbsEndPointData ebsEndPointData = null;
        // Positions are checked in order 0, 1, then 2 (only when there are exactly three), and the
        // first POTS or EBS endpoint found wins.
        if ( endPointList.get(0) instanceof CSSubVoicePotsEndPointData ) {
            potsEndPointData = (CSSubVoicePotsEndPointData)endPointList.get(0);
        } else if ( endPointList.get(0) instanceof CSSubVoiceEbsEndPointData ) {
            ebsEndPointData = (CSSubVoiceEbsEndPointData)endPointList.get(0);
        } else if ( endPointList.get(1) instanceof CSSubVoicePotsEndPointData ) {
            potsEndPointData = (CSSubVoicePotsEndPointData)endPointList.get(1);
        } else if ( endPointList.get(1) instanceof CSSubVoiceEbsEndPointData ) {
            ebsEndPointData = (CSSubVoiceEbsEndPointData)endPointList.get(1);
        } else if (endPointList.size() == 3 && endPointList.get(2) != null &&
                   endPointList.get(2) instanceof CSSubVoicePotsEndPointData) 
        {
            potsEndPointData = (CSSubVoicePotsEndPointData)endPointList.get(2);
        } else if (endPointList.size() == 3 && endPointList.get(2) != null &&
                   endPointList.get(2) instanceof CSSubVoiceEbsEndPointData) 
        {
            ebsEndPointData = (CSSubVoiceEbsEndPointData)endPointList.get(2);
        }

        int lineGroupId = 0;
        if (potsEndPointData != null)
            lineGroupId = potsEndPointData.getLineGroupId().getCurrentValue();
        else if (ebsEndPointData != null)
            lineGroupId = ebsEndPointData.getLineGroupId().getCurrentValue();

        // Without a line group id there is no port to change.
        if (lineGroupId == 0)
            return;

        try {
            // get device data
            CSDeviceData devData = getDeviceData();

            // if lineGroupId is present, change the line Id based physical data need to be retrieved   
            BaseFilter attrFilter = new BaseFilter("Physical");
            attrFilter.setQueryElement("lineGroupId", lineGroupId);
        
            CommonResponse cmnRsp = listChildren(devData, attrFilter); // get PotsPhysical 
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());

            // The physical found by line group id must be a POTS physical, or the cast throws and
            // the change is skipped.
            CSPotsPhysicalData potsPhyData = (CSPotsPhysicalData)cmnRsp.getCommonResponseElement(0).getData();
            int portIndex = potsPhyData.getIfTypePortId().getCurrentValue();
            CSCardData cardData = getCardData(potsPhyData);
            // Only ports on the card types accepted by TypeUtils.isPotsPPhoneCard are changed.
            if ( !TypeUtils.isPotsPPhoneCard(cardData) ) // PotsPhyData under POTS card only
                return;

            int slotId = cardData.getSlotIndex().getCurrentValue();
            attrFilter = new BaseFilter("UlcConfig");
            // The UlcConfig row is found by slot and port index.
            attrFilter.setQueryElement("slot", slotId);
            attrFilter.setQueryElement("portIndex", portIndex);

            cmnRsp = listChildren(devData, attrFilter);
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());
        
            CSUlcConfigData ulcConfigData = (CSUlcConfigData)cmnRsp.getCommonResponseElement(0).getData();
            int portType = ulcConfigData.getPortType().getCurrentValue();
            // The two local flags name port type 3 EBS and port type 1 POTS.
            boolean isCurrentPortTypeEbs = ( portType == 3 );
            boolean isCurrentPortTypePots = ( portType == 1 );

            // No write happens when the port already has the needed type.
            if (isEbsVC) {    
                if (isCurrentPortTypeEbs)
                    return;  
                
                ulcConfigData.setPortType(3);
            } else {
                if (isCurrentPortTypePots)
                    return;

                ulcConfigData.setPortType(1);
            }

            // DS is updated first; the NWS list is set afterwards so that only portType is pushed.
            sendToDs(ulcConfigData, ZMSRequestTypes.MODIFY);
            Vector nwsAttrList = new Vector();
            nwsAttrList.add("portType");
            ulcConfigData.setNwsAttrList(nwsAttrList);

            // portType still holds the value read before the change, so a port that was 1 gets
            // ifType 245 and any other earlier value gets 102.
            potsPhyData.setIfType((portType == 1) ? 245 : 102);
            // physical data is updated in the database only
            sendToDs(potsPhyData, ZMSRequestTypes.MODIFY);

            //send portType changes
            sendToNws(ulcConfigData);
        } catch (Exception ex) {
            // failures leave the port type unchanged
        }
    }
    /**
     * Same change as setUlcConfigPortTypeToMatchConnectionType, but the line group id is given
     * directly instead of being found through the endpoints.
     */
    protected void setUlcConfigPortTypeToMatchConnectionTypeUsingLgId(int connType, int lineGroupId)
    {
        boolean isChangeUlcConf = (connType == 14) ||
                                  (connType == 19) ||
                                  (connType == 6) ||
                                  (connType == 13) ||
                                  (connType == 7) ||
                                  (connType == 16);
        if ( !isChangeUlcConf )
        	return;
        
        boolean isEbsVC = (connType == 19) || (connType == 13);
        
        if (lineGroupId == 0)
            return;

        try {
            // get device data
            CSDeviceData devData = getDeviceData();

            // if lineGroupId is present, change the line Id based physical data need to be retrieved   
            BaseFilter attrFilter = new BaseFilter("Physical");
            attrFilter.setQueryElement("lineGroupId", lineGroupId);
        
            CommonResponse cmnRsp = listChildren(devData, attrFilter); // get PotsPhysical 
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());

            CSPotsPhysicalData potsPhyData = (CSPotsPhysicalData)cmnRsp.getCommonResponseElement(0).getData();
            int portIndex = potsPhyData.getIfTypePortId().getCurrentValue();
            CSCardData cardData = getCardData(potsPhyData);
            if ( !TypeUtils.isPotsPPhoneCard(cardData) ) // PotsPhyData under POTS card only
                return;

            int slotId = cardData.getSlotIndex().getCurrentValue();
            attrFilter = new BaseFilter("UlcConfig");
            attrFilter.setQueryElement("slot", slotId);
            attrFilter.setQueryElement("portIndex", portIndex);

            cmnRsp = listChildren(devData, attrFilter);
            if (!CSBLOperUtil.isOk(cmnRsp))
                throw new ZMSException(cmnRsp.getOverallStatus());
        
            CSUlcConfigData ulcConfigData = (CSUlcConfigData)cmnRsp.getCommonResponseElement(0).getData();
            int portType = ulcConfigData.getPortType().getCurrentValue();
            boolean isCurrentPortTypeEbs = ( portType == 3 );
            boolean isCurrentPortTypePots = ( portType == 1 );

            if (isEbsVC) {    
                if (isCurrentPortTypeEbs)
                    return;  
                
                ulcConfigData.setPortType(3);
            } else {
                if (isCurrentPortTypePots)
                    return;

                ulcConfigData.setPortType(1);
            }

            sendToDs(ulcConfigData, ZMSRequestTypes.MODIFY);
            Vector nwsAttrList = new Vector();
            nwsAttrList.add("portType");
            ulcConfigData.setNwsAttrList(nwsAttrList);

            potsPhyData.setIfType((portType == 1) ? 245 : 102);
            // physical data is updated in the database only
            sendToDs(potsPhyData, ZMSRequestTypes.MODIFY);

            //send portType changes
            sendToNws(ulcConfigData);
        } catch (Exception ex) {
            // failures leave the port type unchanged
        }
    }
    /**
     * Sets several OIDs in one SNMP SET. The two arrays must have the same length; otherwise an
     * NWSException is raised and turned into a CommandException, like any device error.
     */
    protected void performSnmpSet(CSDeviceData deviceData, String[] oidNames, String[] values)
    {
        ZIPAddress ipAddr = deviceData.getDeviceIP();
        ZString pass = deviceData.getPrefCommName();
        int index = 0;

        try {
            if (oidNames.length != values.length) {
                throw new NWSException("Number of OIDs are not " +
                                       "same as number of Values need to be set");
            }
            NWSDeviceInfo devInfo = new NWSDeviceInfo(ipAddr,pass,pass);
            NWSSnmpProtocol snmpProt = new NWSSnmpProtocol(devInfo);

            // All pairs are added before the single send, so the device receives them in one
            // request.
            for (index=0; index < oidNames.length; index++) {
                snmpProt.addToDeviceRep(oidNames[index],values[index]);
            }
            snmpProt.sendToDevice(NWSProtocol.SET);
        } catch (NWSException nwsExp) {
            Debug.katch("NetworkService", nwsExp);
            throw new CommandException(nwsExp.getErrorName(), "Fail to set " +
                    nwsExp.getAttrName() + " to " + nwsExp.getDetails() +
                    " on " +  ipAddr.getCurrentValueAsString(), null);
        }

    }

    /**
     *
     * Get Auto Gtp index from template name; creates a matching profile from the template if none exists.
     *
     * @param gtpName String
     * @throws ZMSException
     * @return int
     */
    protected int getAutoGtpIndexFromTemplateName(String gtpName) throws ZMSException {
        int gtpIndex = 0;
        CSGponTrafficProfileData gtpData = null;
        // Resolves a GPON traffic-profile template name to a device profile index. A matching
        // profile is reused; otherwise one is added to DS and then written to the device.
        CSDeviceData devData = getDeviceData();
        BaseFilter tempFilter = new BaseFilter("GponTrafficProfileTemplate");
        tempFilter.setQueryElement("templateName", gtpName);
        CommonResponse crsp = listChildren(devData, tempFilter);
        // When several templates share the name, the first one is used.
        if (CSBLOperUtil.isOk(crsp)) {
            if (crsp.size() > 0) {
                CSTemplateData templateData = (CSTemplateData) crsp.
                                              getCommonResponseElement(0).getData();
                gtpData = (CSGponTrafficProfileData) templateData.
                          getEntityData();
            }
        }
        if (gtpData != null) {
            int guaranteedUpBw = gtpData.getGuaranteedUpBw().getCurrentValue();
            int trafficClass = gtpData.getTrafficClass().getCurrentValue();
            int compensated = gtpData.getCompensated().getCurrentValue();
            int shared = gtpData.getShared().getCurrentValue();
            
            String trafficProfileDbaAttr = gtpData.getAttrValue("dba");
            // When dba is "2", guaranteedUpBw must be a non-zero multiple of 512 and at most
            // 2621440. For example, 1024 passes, 1000 fails (1000 % 512 = 488), and 2621440 (5120
            // × 512) passes.
            if ((trafficProfileDbaAttr !=null) && 
                    trafficProfileDbaAttr.equals("2") && (guaranteedUpBw == 0 || guaranteedUpBw % 512 != 0 || guaranteedUpBw > 2621440)) {
                OperationStatus opStatus = new OperationStatus();
                opStatus.setStatus(OperationStatus.FAILURE);
                opStatus.setErrorName("CS_INVALID_GUARANTEED_UPSTREAM_BANDWIDTH");
                throw new ZMSException(opStatus);
            }
            String dbaFixedUsUbrBw = gtpData.getAttrValue("dbaFixedUsUbrBw");
            String dbaFixedUsCbrBw = gtpData.getAttrValue("dbaFixedUsCbrBw");
            String dbaAssuredUsBw = gtpData.getAttrValue("dbaAssuredUsBw");
            String dbaMaxUsBw = gtpData.getAttrValue("dbaMaxUsBw");
            String extraUsBwType = gtpData.getAttrValue("extraUsBwType");
                
            // An existing profile is reused only if all ten attributes match.
            tempFilter = new BaseFilter("GponTrafficProfile");
            tempFilter.setQueryElement("guaranteedUpBw", guaranteedUpBw);
            tempFilter.setQueryElement("trafficClass", trafficClass);
            tempFilter.setQueryElement("compensated", compensated);
            tempFilter.setQueryElement("shared", shared);
            tempFilter.setQueryElement("dba", trafficProfileDbaAttr);
            tempFilter.setQueryElement("dbaFixedUsUbrBw", dbaFixedUsUbrBw);
            tempFilter.setQueryElement("dbaFixedUsCbrBw", dbaFixedUsCbrBw);
            tempFilter.setQueryElement("dbaAssuredUsBw", dbaAssuredUsBw);
            tempFilter.setQueryElement("dbaMaxUsBw", dbaMaxUsBw);
            tempFilter.setQueryElement("extraUsBwType", extraUsBwType);
            crsp = listChildren(devData, tempFilter);
            if (CSBLOperUtil.isOk(crsp)) {
                if (crsp.size() > 0) {
                    gtpData = (CSGponTrafficProfileData) crsp.
                              getCommonResponseElement(0).
                              getData();
                    // The existing profile's handle id is its index.
                    gtpIndex = gtpData.getHandle().getHandleId();
                } else  {
                    // The new profile is created under the request's device, in the device's
                    // group, with index 0.
                    GponTrafficProfileHandle gtph = new GponTrafficProfileHandle(devData.
                        getHandle().getGroup(), 0,
                        (DeviceHandle) devData.
                        getHandle());
                    gtpData = new CSGponTrafficProfileData(gtph);
                    gtpData.setGuaranteedUpBw(guaranteedUpBw);
                    gtpData.setTrafficClass(trafficClass);
                    gtpData.setCompensated(compensated);
                    gtpData.setShared(shared);
                    gtpData.setAttrValue("dba", trafficProfileDbaAttr);
                    gtpData.setAttrValue("dbaFixedUsUbrBw", dbaFixedUsUbrBw);
                    gtpData.setAttrValue("dbaFixedUsCbrBw", dbaFixedUsCbrBw);
                    gtpData.setAttrValue("dbaAssuredUsBw", dbaAssuredUsBw);
                    gtpData.setAttrValue("dbaMaxUsBw", dbaMaxUsBw);
                    gtpData.setAttrValue("extraUsBwType", extraUsBwType);
                    // The DS add comes before the device writes, so a DS failure stops before the
                    // device changes.
                    sendToDs(gtpData, ZMSRequestTypes.ADD);
                    gtpIndex = gtpData.getHandle().getHandleId();
                    // rowStatus 4 is set so the device receives it in the NWS write that follows.
                    gtpData.setRowStatus(4);

                    // Devices up to 2.0 get rowStatus in a separate command;
                    // later versions get it together with the other attributes
                    Vector nwsAttrList = new Vector(11);
                    // rowStatus leads the list. The version check below decides whether it is sent
                    // alone or with the other attributes.
                    nwsAttrList.add("rowStatus");

                    // For devices that are not 2.0 or later (including unknown versions),
                    // rowStatus is sent alone first and the list is then cleared.
                    if (!versionGreaterThan_2_0(getDeviceData()) ) {
                        gtpData.setNwsAttrList(nwsAttrList);
                        sendToNws(gtpData);
                        nwsAttrList.clear();
                    }

                    // The profile attributes follow. On newer devices they travel in the same
                    // request as rowStatus.
                    nwsAttrList.add("guaranteedUpBw");
                    nwsAttrList.add("trafficClass");
                    nwsAttrList.add("compensated");
                    nwsAttrList.add("shared");
                    nwsAttrList.add("dba");
                    nwsAttrList.add("dbaFixedUsUbrBw");
                    nwsAttrList.add("dbaFixedUsCbrBw");
                    nwsAttrList.add("dbaAssuredUsBw");
                    nwsAttrList.add("dbaMaxUsBw");
                    nwsAttrList.add("extraUsBwType");
                    
                    gtpData.setNwsAttrList(nwsAttrList);
                    sendToNws(gtpData);

                }
            }
        } else if (!CSBLOperUtil.isOk(crsp)) {
            // When no template data was found, the error is the listing failure or
            // CS_INVALID_DATA.
            throw new ZMSException(crsp.getOverallStatus());
        } else {
            throw new ZMSException("CS_INVALID_DATA");
        }
        return gtpIndex;
    }
    /**
     * Copies a file with the cp command and waits for it to finish. It returns false only when
     * starting or waiting throws.
     */
    boolean copyFile(String srcFileFullPath, String destinationFullPath) {
        Runtime dr = Runtime.getRuntime();
        Debug.trace("ConfigService", 3, "Copying the file " + srcFileFullPath +
                    " to " + destinationFullPath);
        // The single command string is built only for the trace line.
        String command = "cp " + srcFileFullPath + " " + destinationFullPath;
        try {
            Debug.trace("ConfigService", 2, "Running: " + command);
            // The arguments are passed as an array, so no shell parses them. The "--" ends cp
            // option parsing, so a path starting with "-" is taken as a file name.
            String[] cmdArray = {"cp", "--", srcFileFullPath, destinationFullPath};
            Process pr = dr.exec(cmdArray);
            pr.waitFor();

        } catch (Exception te) {
            System.out.println("Exception thrown while copying " + srcFileFullPath + " to "
                               + destinationFullPath);
            return false;
        }
        Debug.trace("ConfigService", 3, "DRBaseCmd.copyFile()...end");
        return true;
    }

    /**
     * Deletes a regular file through java.io.File. It returns false for a missing path, a
     * directory, or an exception.
     */
    boolean removeFile(String fileFullPath) {
        Debug.trace("ConfigService", 3, "DRBaseCmd.removeFile()...begin");
        // The rm string is only traced; File.delete does the work.
        String command = "rm " + fileFullPath;
        try {
            Debug.trace("ConfigService", 2, "Running: " + command);
            File fileRef = new File(fileFullPath);
            if (fileRef.exists()) {
                if (fileRef.isDirectory()) {
                    Debug.trace("ConfigService", 2, fileFullPath +
                                " is a directory. Hence skipping the delete.");
                    return false;
                }
            } else {
                Debug.trace("ConfigService", 2, "File " + fileFullPath +
                            " does not exist on ZMS server. Hence skipping the delete.");
                return false;

            }
            fileRef.delete();
        } catch (Exception te) {
            System.out.println("Exception thrown while removing " + fileFullPath);
            return false;
        }
        return true;
    }

    /**
     * Reads the device's next free ifIndex through a pseudo object whose NWS list names only
     * ifIndexNext. The lookup needs the device address, and a missing address throws the status
     * getIPAddress already set.
     */
    protected int getNextIfIndexFromDevice() throws ZMSException {
        CSNextIndexPseudoData nextIndexData = new CSNextIndexPseudoData();
        Vector nwsAttrList = new Vector();
        nextIndexData.setIfIndexNext(-1);
        nwsAttrList.add("ifIndexNext");
        nextIndexData.setNwsAttrList(nwsAttrList);
        CommonRequestElement commReqElement = new CommonRequestElement(nextIndexData);
        ZIPAddress zMgtIP = null;
        zMgtIP = getIPAddress();
        if (zMgtIP == null) {
            throw new ZMSException(response.getOverallStatus());
        }
        nextIndexData = (CSNextIndexPseudoData) getCSEntityDataFromNws(zMgtIP, commReqElement);
        int ifIndex = 0;
        if (nextIndexData != null) {
            ifIndex = nextIndexData.getIfIndexNext().getCurrentValue();
            // A value of 1 or more is accepted. A lower value, or no reply, records
            // CS_NEXT_INDEX_ERROR on response key 0 and throws.
            if (ifIndex >= 1) {
                Debug.trace("ConfigService", 2, "ifIndex for " +  commReqElement.getData().getAttrValue("name") + " on " + zMgtIP.getCurrentValue() + " is " + ifIndex);
            } else {
                Integer Ifid = new Integer(0);
                formulateNextIndexRequestError("ifIndexNext", Ifid);
                throw new ZMSException(response.getOverallStatus());
            }
        } else {
            Debug.trace("ConfigService", 2, "failure to get ifIndexNext for " + commReqElement.getData().getAttrValue("name") + " on " + zMgtIP.getCurrentValue());
            Integer Ifid = new Integer(0);
            formulateNextIndexRequestError("ifIndexNext", Ifid);
            throw new ZMSException(response.getOverallStatus());
        }
        return ifIndex;
    }

    /**
     * Creates an interface row on the device. The first write sends rowStatus, ifXTypeAlias and
     * ifTypeExtension; after a one-second pause, a second write sends only the name.
     */
    protected void addIfTranslateToDevice(DeviceHandle deviceH, int ifIndex, int ifType,
                                          int ifTypeExt, String ifAlias) throws ZMSException {
        // The interface handle and the instance key both use the ifIndex.
        InterfaceHandle handle = new InterfaceHandle(deviceH, deviceH.getGroup(), ifIndex);
        CSInterfaceData intData = new CSInterfaceData(handle, 0);
        intData.createAllAttributes();

        intData.setIfAdminStatus(1);
        intData.setIfIndex(ifIndex);
        intData.setIfType(ifType);
        intData.setIfTypeExtension(ifTypeExt);
        intData.setInstanceKey(ifIndex);
        intData.setName(ifAlias);
        intData.setIfXTypeAlias(ifType);
        intData.setRowStatus(4);
        Vector nwsAttrList = new Vector(3);
        nwsAttrList.add("rowStatus");
        nwsAttrList.add("ifXTypeAlias");
        nwsAttrList.add("ifTypeExtension");
        intData.setNwsAttrList(nwsAttrList);
        // The row is created first because the name is written to it in a separate request.
        sendToNws(intData);

        nwsAttrList = new Vector(1);
        nwsAttrList.add("ifAdminStatus");
        intData.setNwsAttrList(nwsAttrList);
        ZInteger rowStatus = intData.getRowStatus();
        rowStatus.setOldValue(6);
        try {
            // An interrupted pause is ignored, and the name write still goes ahead.
            Thread.sleep(1000);
        } catch (Exception endExp) {}
        nwsAttrList = new Vector(1);
        nwsAttrList.add("name");
        intData.setNwsAttrList(nwsAttrList);
        // Carries only the name. Like the first write, a successful send is added to the rollback
        // list.
        sendToNws(intData);

    }

    /**
     * Same creation write without the alias; only one device write is made.
     */
    protected void addIfTranslateToDevice(DeviceHandle deviceH, int ifIndex, int ifType,
                                          int ifTypeExt) throws ZMSException {
        InterfaceHandle handle = new InterfaceHandle(deviceH, deviceH.getGroup(), ifIndex);
        CSInterfaceData intData = new CSInterfaceData(handle, 0);
        intData.createAllAttributes();

        intData.setIfAdminStatus(1);
        intData.setIfIndex(ifIndex);
        intData.setIfType(ifType);
        intData.setIfTypeExtension(ifTypeExt);
        intData.setInstanceKey(ifIndex);
        intData.setIfXTypeAlias(ifType);
        intData.setRowStatus(4);
        Vector nwsAttrList = new Vector(3);
        nwsAttrList.add("rowStatus");
        nwsAttrList.add("ifXTypeAlias");
        nwsAttrList.add("ifTypeExtension");
        intData.setNwsAttrList(nwsAttrList);
        sendToNws(intData);

        nwsAttrList = new Vector(1);
        nwsAttrList.add("ifAdminStatus");
        intData.setNwsAttrList(nwsAttrList);
        ZInteger rowStatus = intData.getRowStatus();
        rowStatus.setOldValue(6);
    }

    /**
     * Removes the interface row by sending only rowStatus set to 6.
     */
    protected void deleteIfTranslateFromDevice(DeviceHandle deviceH, int ifIndex) throws
        ZMSException {

        InterfaceHandle handle = new InterfaceHandle(deviceH, deviceH.getGroup(), ifIndex);
        CSInterfaceData intData = new CSInterfaceData(handle, 0);
        intData.createAllAttributes();
        intData.setIfIndex(ifIndex);
        intData.setInstanceKey(ifIndex);
        intData.setRowStatus(6);
        Vector nwsAttrList = new Vector(1);
        nwsAttrList.add("rowStatus");
        intData.setNwsAttrList(nwsAttrList);
        ZInteger rowStatus = intData.getRowStatus();
        // The old value 4 is set before sending, so the rollback copy recorded by sendToNwS
        // carries it. modifyRollback restores sent attributes from their old values.
        rowStatus.setOldValue(4);
        sendToNws(intData);
    }
}
