package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.ads.AdsData.SessionData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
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

public abstract class CSBLOper
{
	//class variables
	private          ZIPAddress           zipAddr = null;
    private          ZIPAddress         zZmsIpAddr = null;
    private          ZString            commStr = null;
    protected        boolean            getList = false;
    protected        DataService        ds = null;
    protected        NetworkService     nws = null;
    protected		 MonitoringService	ms = null;
    protected        CommonRequest      request = null;
    protected        CommonResponse     response = null;
    protected        boolean            offline = false;
    protected        SessionData        session = null;
    protected        long               transId = 0;
    protected        boolean            internalTrans = false;
    protected        boolean            isRequestByParent = false; 
    protected        boolean            ignoreException = false;
    protected        CSEventListenerItf   eventListener = null; 
    protected        int                debugLevel = 1;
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
     * Copies this operation's context into the given operation so it joins the same transaction,
     * services and session. Note the direction: the argument receives the values. offline,
     * ignoreException, cssMode and the MonitoringService are not copied.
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
    	callerBL.setRequestByParent(isRequestByParent);
    	callerBL.setEventListener(eventListener);
    	callerBL.setDebugLevel(debugLevel);
    }
    
    /**
     * Lighter setup used only by list(). Unlike init(), it starts the response as success (status
     * 1) instead of initial, and it neither refreshes debugLevel nor sets cssMode.
     */
    protected void initForList(CommonRequest commonRequest) throws ZMSException
	{
    	Debug.trace("ConfigService", 3,"Business Logic: "+getClass());
		request = commonRequest;
		offline = request.getOffline();
		session = request.getSession();
        OperationStatus aStatus = new OperationStatus (1, "COMMON_SUCCESS");
        response = new CommonResponse(aStatus);
		if (ds == null) {
			initDataService(); 
		}
		if ((!offline) && (nws == null)) {
			initNetworkService();
		}
	}
    
	/**
	 * Common setup for get, add, manage, unmanage and move. The response is built before the
	 * services are created, so an init failure can record its error in it. Services already
	 * injected through setDs/setNws or initBL are kept rather than created again.
	 */
	protected void init(CommonRequest commonRequest) throws ZMSException
	{
		Debug.trace("ConfigService", 3,"  Business Logic: "+getClass());
		request = commonRequest;
		offline = request.getOffline();
		Debug.trace("ConfigService", 3,"  offline: "+offline);
		session = request.getSession();
        OperationStatus aStatus = new OperationStatus (0, "COMMON_INITIAL");
        response = CSBLOperUtil.createResponse(request, aStatus);
		if (ds == null) {
			initDataService(); 
		}
		// A NetworkService is needed only for online operations; offline ones use the DataService
		// alone.
		if ((!offline) && (nws == null)) {
			initNetworkService();
		}
        debugLevel = Debug.getLevel("ConfigService");
        // cssMode is only ever set to true here and never cleared, so an instance reused for a
        // later non-CSS request keeps it.
        if ( request.getRequestingServiceType().equals("CSS") ) {
            cssMode  = true;
        }

	}

	/**
	 * On failure the error goes into the response before the throw, so callers that catch the
	 * ZMSException still return a populated status.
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
	
	public final CommonResponse get(CommonRequest commonRequest)
    {
        Debug.trace( "ConfigService", 3, "CSBLOper.get() called for\n" + commonRequest);
		try  {
			// Offline is forced on before init() reads it back from the request, so a read never
			// creates a NetworkService and never touches the device.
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
	
    protected void getOper() throws ZMSException 
    {
        // Reads with the request code passed to sendToDs and hands the result to
        // processDsResponse; subclasses may override this.
        CommonResponse dsRsp = sendToDs(request, ((byte)93));
        processDsResponse(dsRsp);
    }

    public final CommonResponse list(CommonRequest commonRequest)
    {
        Debug.trace( "ConfigService", 3, "CSBLOper.list() called for\n" + commonRequest);
		try  {
			// As in get(), offline is forced on before initForList() reads it back from the
			// request, so listing stays a DataService-only read.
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

    protected void listOper() throws ZMSException
    {
        CommonResponse dsRsp = sendToDs(request, ((byte)94));
		// Parent data is attached only when the DataService call succeeded and returned at least
		// one element; otherwise the response is passed on unchanged.
		if ( (CSBLOperUtil.isOk(dsRsp)) && (dsRsp.size() > 0) ) {
			FilterRequestElement rootElement = (FilterRequestElement) request.getCommonRequestElement(0);
			CSEntityData rootData = (CSEntityData) rootElement.getData();
			BaseFilter filter = rootElement.getFilter();
			String type = filter.getType();
			// For profile types only element 0 is passed as the context entity. Every element in
			// dsRsp is still updated through the entityRsp loop.
			if ( type.equals("GponOnuGenProfile") ) {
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
		processDsResponse(dsRsp);
    }
    
    /**
     * Returns the device's ME profiles keyed by name, or an empty map when the entity has no
     * Device handle or the lookup fails or is empty. If two profiles share a name, the later one
     * wins.
     */
    protected Map getDeviceMeProfiles(CSEntityData entityData) throws ZMSException
	{
		//get the ME profiles
		if (entityData.getEntityHandle().getHandle("Device") == null) {
			return new HashMap(0);
		}
		BaseFilter meFilter = new BaseFilter("GponOnuMeProfile");
		CommonResponse meRsp = listChildren(createEmptyDeviceData(entityData), meFilter);
		if ( (CSBLOperUtil.isOk( meRsp )) &&  ( meRsp.size() > 0 ) ) {
			// Capacity is twice the element count, so 10 profiles give an initial capacity of 20
			// and the map stays under the default load factor without rehashing.
			Map meProfileMap = new HashMap(meRsp.size() * 2);
			Iterator iter = meRsp.getKeys();
			while (iter.hasNext()) {
				Integer i = (Integer) iter.next();
				CSGponOnuMeProfileData myMeData = (CSGponOnuMeProfileData)meRsp.getCommonResponseElement(i).getData();
				meProfileMap.put(myMeData.getName().getCurrentValue(), myMeData);
			}
			return meProfileMap;
		}
		return new HashMap(0);
	}
	
	/**
	 * Same contract as getDeviceMeProfiles, for generic profiles.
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
	 * The context entity is linked only if it is itself a generic profile. Every element of
	 * entityRsp is cast to generic profile data, so entityRsp must hold only that type. A parent
	 * name missing from the map leaves meProfileData null.
	 */
	protected void updateGenericParentProfileData(CSEntityData entityData, CommonResponse entityRsp) throws ZMSException
	{
		//get the Me profiles...
		Map meProfileMap = getDeviceMeProfiles(entityData);
		if (entityData.getHandle().getTypeAsString().equals("GponOnuGenProfile")) {
			CSGponOnuGenProfileData myGenData = (CSGponOnuGenProfileData)entityData;
			if (myGenData.getParentMe() != null) {
				myGenData.meProfileData = (CSGponOnuMeProfileData)meProfileMap.get(myGenData.getParentMe().getCurrentValue());
			}
		}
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
	 * Same as updateGenericParentProfileData, but it links both the ME and the generic parent;
	 * each link becomes null when its name is not found.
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
	 * Returns "" when there is no device data to search under, and "Unknown" unless exactly one
	 * child of parentType matches the ifIndex, so both none and several matches give "Unknown".
	 */
	protected String getParentPhysicalIfName(String parentType, int ifIndex) throws ZMSException
	{
		BaseFilter parentFilter = new BaseFilter(parentType);
		parentFilter.setQueryElement("ifIndex", ifIndex);
		if (getDeviceData() == null) {
			return "";
		}
		CommonResponse filterRsp = listChildren(getDeviceData(), parentFilter);
		if (filterRsp != null && filterRsp.size() == 1) {
			return ((CSEntityData)filterRsp.getCommonResponseElement(0).getData()).getName().getCurrentValue();
		}
		return "Unknown";
	}

	public final CommonResponse add(CommonRequest commonRequest)
	{
        Debug.trace( "ConfigService", 2, "CSBLOper.add() called with \n" + commonRequest);
		try {
			init(commonRequest);
			defaultValidateForAdd();
			defaultAddOper();
			defaultPostAddOper();
			
			markSuccess();
		} catch(ZMSException zmse) {
			Debug.trace( "ConfigService", 1, "Add Process Stopped");
            // With ignoreException set, a ZMSException leaves the response as earlier steps made
            // it. Other exceptions always record CS_ADD_ERROR.
            if ( !ignoreException ) {
                formulateMajorError(zmse);
                Debug.katch( "ConfigService", zmse);
            }
		} catch(Exception e) {
            Debug.katch( "ConfigService", e);
			formulateMajorError("CS_ADD_ERROR", e.toString());
		}
		// Only add() copies the final status into every response element; the other operations do
		// not.
		updateStatusInAllResponseElements();
        Debug.trace( "ConfigService", 2, "CSBLOper.add() returning\n" + response);
		return response;
	}

	/**
	 * Order matters: the request shape is checked before basic and mandatory checks, and
	 * type-specific addValidate runs last.
	 */
	protected void defaultValidateForAdd() throws ZMSException
	{
		validateAddRequest();
		basicValidate();
		checkMandatories();
		addValidate();
	}
	
	/**
	 * The next index is fetched only online. The DataService write comes before the NetworkService
	 * add, so the device is touched only after the stored record is written.
	 */
	protected void defaultAddOper() throws ZMSException
	{
		getParentInfo();
		if ( !offline ) {
			getNextIndex();
		}
		preAddOper();
		sendToDs((byte) 90);
		if ( !offline ) {
			nwsPreprocessAddOper();
			sendAddToNws();
		}
	}
	
	/**
	 * Relatives are processed only after the entity's own post-processing is finished.
	 */
	protected void defaultPostAddOper() throws ZMSException
	{
		postProcessAddOper();
		processAddRelatives();
	}
    
    protected void defaultValidateForTemplates(CSEntityData contextData) throws ZMSException
    {
    	
    }
   
    public final CommonResponse perform(CommonRequest commonRequest)
	{
        Debug.trace( "ConfigService", 2, "CSBLOper.perform() called for \n" + commonRequest);
        
        // Request types other than 27, 28 and 1 fall through and return whatever response this
        // instance already holds, which may be null.
        if ( commonRequest.getReqType() == 27)
        {
        	response = manage (commonRequest);
        }
        else if ( commonRequest.getReqType() == 28)
        {
        	response = unmanage (commonRequest);
        }
        else if ( commonRequest.getReqType() == 1)
        {
        	response = move (commonRequest);
        }
               
        Debug.trace( "ConfigService", 2, "CSBLOper.perform() returning\n" + response);
		return response;
	}    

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
	
	protected void defaultManageOper() throws ZMSException
	{
		preManageOper();
		sendToDs((byte) 27);
	}
	
	protected void defaultPostManageOper() throws ZMSException
	{
		postProcessManageOper();
		processManageRelatives();
	}
	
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
		sendToDs((byte) 28);
	}
	
	protected void defaultPostUnManageOper() throws ZMSException
	{
		postProcessUnManageOper();
		processUnManageRelatives();
	}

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
}
