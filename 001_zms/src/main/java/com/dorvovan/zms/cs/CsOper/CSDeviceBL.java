/*
 * Manages a device entity through the data service (sendToDs, ds) and NWS, which reads and writes
 * device attributes, and through task, monitoring and event services. An add runs in
 * defaultValidateForAdd: for an online request it reads sysObjectID from the device, checks it
 * against the subclass prefix, marks the device via prepDevForZMS, then stores it in the data
 * service. postCommit then calls doFullUpdate, which installs the trap destination, queues a sync
 * task and records card software versions. A delete runs validateDeleteRequest first, which saves
 * the online flag in deleteTrapDestination before forcing offline; preDeleteOper later reads that
 * flag. All methods share the inherited request, response, offline, session and transId state,
 * plus devData.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.async.AsyncException;
import com.dorvovan.zms.common.async.TaskExecuter;
import com.dorvovan.zms.common.async.TaskScheduler;
import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.factories.ZMSRequestFactory;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.InfoEventHandle;
import com.dorvovan.zms.common.handles.RegionHandle;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.handles.TrapConfigHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.messages.PollRequest;
import com.dorvovan.zms.common.opers.CommonDSOper;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSCommunityNameData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSEventData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSRegionData;
import com.dorvovan.zms.cs.CsData.CSShelfData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cs.CsData.CSTrapConfigData;
import com.dorvovan.zms.css.CssBean.ConfigSyncService;
import com.dorvovan.zms.css.CssData.CSSDeviceLockData;
import com.dorvovan.zms.fm.fs.FsData.FSInfoEventData;
import com.dorvovan.zms.ms.MsBean.MonitoringService;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.net.InetAddress;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

public abstract class CSDeviceBL extends CSBLOper
{
  // Subclasses return their sysObjectID prefix.  The null default makes
  // verifySysObjectID fail for subclasses that do not override this.
  protected String getSysObjectID()
  {
    return null;
  }
  
  
  protected void defaultValidateForAdd()
  throws ZMSException
  {
    Debug.trace("ConfigService", 3, "CSDeviceBL.defaultValidateForAdd() begin"); 
    CommonRequestElement reqElem = null;
    CommonRequest dsRequest = null;
    String zmsIPAddress = null;

    // An add must carry exactly one device element. Zero or several are rejected before any data
    // is read.
    int count = request.size();
    if ( count  != 1 )
    {
      Debug.trace("ConfigService", 1, "Incorrect number of device elements in the device add request: " + count);
      throw new ZMSException("CS_INVALID_DATA");
    } // FALL THROUGH -- CORRECT NUMBER OF DEVICE ELEMENTS

    Iterator iter = request.getKeys();
    // The size check above guarantees that this first key exists.
    Integer next = (Integer)iter.next();
    reqElem = request.getCommonRequestElement(next);

    CSDeviceData data = null;
    try
    {
      data = (CSDeviceData)reqElem.getData();
      
      //If the user doesn't specify the ZMS IP address get the IP address from OS of the ZMS Server
      zmsIPAddress = data.getZmsIPAddress().getCurrentValueAsString();
      if(zmsIPAddress != null && zmsIPAddress.equals("0.0.0.0"))
      {
      	InetAddress iAddr = InetAddress.getLocalHost();
      	zmsIPAddress = iAddr.getHostAddress();
      	data.setZmsIPAddress(zmsIPAddress);
      }
      
      // The clone is taken after the address is resolved, so devData carries the real ZMS IP.
      // prepDevForZMS later reads that IP from devData, so this step must come before it.
      devData = (CSDeviceData)data.clone();
      ZIPAddress addr = new ZIPAddress("contactAddr");
      // The contact address and community name are kept on the operation. getIPAddress and
      // getPrefCommString return them to later calls in this class, such as
      // doesTrapDestinationExistsOnDevice and deleteTrapDestination.
      addr.setCurrentValue(data.getDeviceIP().getCurrentValueAsString());
      setIPAddress(addr);

      ZString password = new ZString("contactCommName");
      password.setCurrentValue(data.getPrefCommName().getCurrentValue());
      setPrefCommString(password);
    } 
    catch (Exception exp) 
    {
      Debug.katch( "ConfigService", exp );
      // Any failure while casting or reading the element is reported through expHandler under the
      // element key, as CS_INVALID_DATA.
      OperationStatus tempOS = expHandler
        (
          exp, next, "CS_INVALID_DATA", 
          "Request contains invalid CSDeviceData"
        );
      throw new ZMSException(tempOS);
    }

    //If online(i.e. monitored by zms) then perform further actions
    if (!offline)
    {
      if (getIPAddress() == null)
      {
        ZMSException zms = new ZMSException("CS_IP_ADDRESS_ERROR");
        throw zms;
      }
      else if (getPrefCommString() == null)
      {
        ZMSException zms = new ZMSException("CS_MISS_COMM_STR");
        throw zms;
      }

      //get sysObjectId of the device
      CSDeviceData tmpDev = (CSDeviceData)data.clone();
      Vector nwsList = new Vector(1);
      nwsList.addElement("sysObjectID");
      tmpDev.setNwsAttrList(nwsList);
      CommonRequestElement nwsReqElem = 
        new CommonRequestElement(tmpDev);

      CSDeviceData nwsDev = 
        (CSDeviceData)getCSEntityDataFromNws(getIPAddress(), nwsReqElem);
      if (nwsDev != null)
      {
        // set the right IP address back in the returned object
        nwsDev.setDeviceIP(getIPAddress().getCurrentValueAsString());
      }

      if (nwsDev == null) 
      {
        Debug.trace("ConfigService", 1, 
          "Error while trying to fetch sysObjectId from the device.");
        throw new ZMSException("CS_GET_SYS_OBJECT_ID_FAILURE"); 
      }

      // getSysObjectID returns null unless a subclass overrides it. A null prefix always fails
      // here with CS_SYS_OBJECT_ID_MISSING, so every online add needs the override.
      verifySysObjectID(nwsDev, getSysObjectID());

      // Now prepare the device to be managed by ZMS
      prepDevForZMS(data); 
    }
    else
    {
      ((CSDeviceData)reqElem.getData()).setMonitorEnable
        (2);
    }

    preAddOper(); 
   
    dsRequest = request;

    // preAddOper and the steps before it may already have put a failure in response. The request
    // must also still hold elements before anything is sent.
    if ( !CSBLOperUtil.isOk( response ) || dsRequest == null || 0 >= dsRequest.size() ) 
    {
    	throw new ZMSException( response.getOverallStatus() );
    } 

    // SEND REQUEST TO DATASERVER
    
    CommonResponse rsp = sendToDs(dsRequest,ZMSRequestTypes.ADD);
    processDsResponse(rsp);
    
   // devData is replaced with the stored copy from response element 0, so later steps such as
   // addTrapDestination use what the data service returned.
   CSDeviceData tmpDev = (CSDeviceData)rsp.getCommonResponseElement(new Integer(0)).getData();
   devData = (CSDeviceData)tmpDev.clone();

    if ( false == CSBLOperUtil.isOk(response) ) 
    {
      throw new ZMSException( response.getOverallStatus() );
    } 

    Debug.trace("ConfigService", 3, "CSDeviceBL.defaultValidateForAdd() end");
  }
  
  /**
   * No work is done here, because the data-service add already happens inside
   * defaultValidateForAdd.
   */
  protected void defaultAddOper()
	throws ZMSException {
	}
  
  protected void preAddOper()
  throws ZMSException
  {
  	Debug.trace("ConfigService", 3, "CSDeviceBL.preAddOper() begin"); 
  	
    CommonRequestElement reqElem = null;
	Integer next = null;
	CSDeviceData data = null;
	EntityHandle handle = null;
	
	try
	{
	  Iterator iter = request.getKeys();
	  next = (Integer)iter.next();
	  reqElem = request.getCommonRequestElement(next);
	  data = (CSDeviceData)reqElem.getData();
	  handle = data.getEntityHandle();
	  // The device's parent handle is assumed to be a region. A different handle type raises
	  // ClassCastException, which becomes CS_DS_ADD_FAILURE.
	  RegionHandle parentHandle = (RegionHandle)handle.getParentHandle();
	  CSRegionData regionData = (CSRegionData)getCSEntityFromDs(parentHandle);
	  String polyPts = (regionData.getPolygonPoints()).getCurrentValueAsString();
	  // The first ':'-separated token of the region's polygon points becomes the device point. For
	  // example, "12,40:30,40:30,60" gives "12,40". An empty string has no token, so nextToken
	  // throws and the add fails with CS_DS_ADD_FAILURE.
	  StringTokenizer st = new StringTokenizer(polyPts,":");
	  String firstToken = st.nextToken();
	  data.setPoint(firstToken);
	}
	
	catch(ZMSException zmsExp) {
	  throw zmsExp;
	}
	catch(Exception e) {
		OperationStatus os = expHandler(e,next,"CS_DS_ADD_FAILURE",e.toString());
		throw new ZMSException(os);
	}
	
	Debug.trace("ConfigService", 3, "CSDeviceBL.preAddOper() end");
  }
 
  
  // Checks that the sysObjectID reported by the device starts with the one
  // expected by this BL.
  public void verifySysObjectID(CSDeviceData deviceData, String reqSysObjectID)
  throws ZMSException 
  {
    Debug.trace("ConfigService", 3, "CSDeviceBL.verifySysObjectID() begin");
    ZMSException zms = null;
    if (reqSysObjectID == null)
    {
      Debug.trace("ConfigService", 1, 
        "The derived BL returned null sysObjectID...");
      zms = new ZMSException("CS_SYS_OBJECT_ID_MISSING");
      throw zms;
    }

    // A null device value from getSysObjectID() itself would throw NullPointerException here, not
    // one of the ZMS errors below.
    String devSysObjectID = deviceData.getSysObjectID().getCurrentValueAsString();
    if (devSysObjectID == null)
    {
      Debug.trace("ConfigService", 1, 
        "The device returned null sysObjectID...");
      zms = new ZMSException("CS_SYS_OBJECT_ID_MISSING");
      throw zms;
    }

    // The match is a plain string prefix test. With an expected ".1.2", a device ".1.2.7" passes
    // and ".1.3.7" fails, but ".1.25" would also pass because no dot boundary is checked.
    if (!devSysObjectID.startsWith(reqSysObjectID))
    {
      StringBuffer buf = new StringBuffer(164);
      buf.append("The sysObjectID from the device (");
      buf.append(devSysObjectID);
      buf.append(") doesn't match the request's sysObjectID (");
      buf.append(reqSysObjectID);
      buf.append(").");
      Debug.trace("ConfigService", 1, buf.toString());
      zms = new ZMSException("CS_SYS_OBJECT_ID_MIS_MATCH");
      throw zms;
    }
    // FALL THROUGH -- SYS OBJECT IDS MATCH SO PROCEED

    if (devSysObjectID.startsWith(".1.3.6.1.4.1.8059.1.4.1.1"))
    {
      Debug.trace("ConfigService", 3, 
        "Current sysObjectID belongs to IPD device");
    }
    else 
    	if (devSysObjectID.startsWith(".1.3.6.1.4.1.1795.1.14.1"))
    {
      Debug.trace("ConfigService", 3, 
        "Current sysObjectID belongs to Paradyne 4200/2600/4800 Series of DSLAM devices");
    }
    else
    	if (devSysObjectID.startsWith(".1.3.6.1.4.1.1795.1.14.9.14.5"))
    {
      Debug.trace("ConfigService", 3, 
        "Current sysObjectID belongs to Paradyne 8000 Series of DSLAM devices");
    }
    Debug.trace("ConfigService", 3, "CSDeviceBL.verifySysObjectID() end");
  }
  
  protected void prepDevForZMS(CSDeviceData data)
  throws ZMSException
  {
    Debug.trace("ConfigService", 3, "CSDeviceBL.prepDevForZMS() start");
    // Address and community name come from the request data, not from the values stored on the
    // operation. The community string is passed as both community arguments of NWSDeviceInfo.
    ZIPAddress addr = data.getDeviceIP();
    ZString pwd = data.getPrefCommName();

    NWSRequest nwsReq = new NWSRequest
      (
        ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), 
        new NWSDeviceInfo(addr, pwd, pwd)
      );
    // A single Vector is shared by both sends. It is cleared and refilled between them, and set on
    // data again, so each send carries only the attributes meant for that step.
    Vector list = new Vector(3);
    list.addElement("zmsExists");
    list.addElement("zmsIPAddress");
    data.setNwsAttrList(list);

    // The first configure request writes zmsExists = 1 and this server's IP. resetZmsExists later
    // looks for exactly this pair when it clears the marking.
    data.setZmsExists(1);

    // The ZMS IP is taken from devData, which holds the resolved address set in
    // defaultValidateForAdd, not the raw request value.
    ZIPAddress zmsIP = devData.getZmsIPAddress();
    if ( zmsIP != null )
    {
    	data.setZmsIPAddress( zmsIP.getCurrentValue() );
    }

    // The same nwsReq and element object are reused for the second send. Only data's attribute
    // list and deviceIP change between the two calls.
    nwsReq.addCommonRequestElement(new CommonRequestElement(data));
    //Send request to NWS
    CommonResponse resp = sendToNwS(nwsReq, false);
    // Either send failing throws with the NWS overall status. If the first send succeeds and the
    // second fails, the first write stays on the device.
    if (!CSBLOperUtil.isOk(resp))
    {
      OperationStatus os = resp.getOverallStatus();
      Debug.trace("ConfigService", 1, os);
      throw new ZMSException(os);
    }
    list.clear();
    list.addElement("deviceIP");
    data.setDeviceIP(addr.getCurrentValue());
    data.setNwsAttrList(list);
    resp = sendToNwS(nwsReq, false);
    if (!CSBLOperUtil.isOk(resp))
    {
      OperationStatus os = resp.getOverallStatus();
      Debug.trace("ConfigService", 1, os);
      throw new ZMSException(os);
    }
    Debug.trace("ConfigService", 3, "CSDeviceBL.prepDevForZMS() end");
  }

  //This method will process the NWS response and return a request
  //whose elements hold the CSEntityData of the response elements
  protected CommonRequest processGetResponse(CommonResponse rsp)
  throws ZMSException
  {
    Debug.trace("ConfigService", 3, "CSDeviceBL.processGetResponse() begin");
    if (rsp == null)
    {
      throw new ZMSException("COMMON_FAILURE");
    }
    CommonRequest nonNWSRequest = null;
    OperationStatus opStat = rsp.getOverallStatus();
    int status = opStat.getStatus();
    CommonResponseElement respElem = null;
    // Overall statuses 2 and 3 take the failure branch. Any other value counts as usable and is
    // converted below.
    if (status != 2 && status != 3)
    {
      // The returned request starts from request.createCopy(). Each response element's data is
      // added under the same integer key, so callers can match results to the original elements.
      nonNWSRequest = request.createCopy();
      Iterator iter = rsp.getKeys();
      Integer ival = null;
      CSEntityData data = null;
      while (iter.hasNext())
      {
        ival = (Integer)iter.next();
        respElem = rsp.getCommonResponseElement(ival);
        data = (CSEntityData)respElem.getData();
        nonNWSRequest.addCommonRequestElement(ival, new CommonRequestElement (data));
      }
      Debug.trace("ConfigService", 3, "CSDeviceBL.processGetResponse() end");
      return nonNWSRequest;
    }
    else {
      Debug.trace("ConfigService", 1, 
        " NWS reports non successful status: " + opStat);
      // Before throwing, every NWS response element is copied into this operation's response under
      // its key, so per-element statuses reach the caller.
      Iterator iter = rsp.getKeys();
      Integer ival = null;
      while (iter.hasNext())
      {
        ival = (Integer)iter.next();
        respElem = rsp.getCommonResponseElement(ival);
        response.addCommonResponseElement(ival, respElem);
      }
      throw new ZMSException(opStat);
    }
  }
  
  /**
   * Adds the ZMS trap destination to each device in the response, inside
   * a data service transaction.
   * 
   * @throws ZMSException
   * 
   */
  protected void addTrapConfigOper()
  throws ZMSException
  {
		try {
			// A transaction id below 1 counts as a failed begin. Offline requests still begin and
			// commit a transaction that holds no trap work.
			transId = ds.beginTransaction();
			if (transId < 1) {
				throw new ZMSException("CS_DS_TRANS_ERROR");
			}
			
			if ( !offline )
			{
				try 
				{
					CommonResponseElement rspElem = null;
					CSDeviceData data = null;
					Integer next = null;

					Iterator iter = response.getKeys();
					// A trap destination is attempted for each device in response.
					// addTrapDestination catches its own exceptions, so a failure for one device
					// does not stop the rest.
					while (iter.hasNext()) {
						next = (Integer) iter.next();
						rspElem = response.getCommonResponseElement(next);
						data = (CSDeviceData) rspElem.getData();
						addTrapDestination(data);
					}
				}
				catch(ZMSException e)
				{
					throw e;
				}
				catch(Exception e)
				{
					Debug.trace("ConfigService", 1, 
						e + " occurred while setting up a device trap destination.");
					throw new ZMSException("CS_ADD_TRAP_DESTINATION_FAILED");
				}
			}
			
			ds.commitTransaction(transId);
		} 
		catch (ZMSException e) 
		{
			try 
			{
				ds.rollbackTransaction(transId);
			} 
			catch (Exception e2) { /* Eat the Exception */
			}
			throw e;
		} 
		catch (Exception e) 
		{
			try 
			{
				ds.rollbackTransaction(transId);
			} 
			catch (Exception e2) { /* Eat the Exception */
			}
			Debug.katch("ConfigService", e);
		}
	
  } 
  
  
  
  
  /**
   * Checks whether the device currently reports the destination of the given
   * trap configuration.
   * 
   * @throws ZMSException
   */
  protected boolean doesTrapDestinationExistsOnDevice(CSTrapConfigData data)
	throws ZMSException
  {
	  Debug.trace("ConfigService", 3, "CSDeviceBL.doesTrapDestinationExistsOnDevice() begin"); 
	  
	  boolean isExists = false;
	  // The wanted destination is read from the caller's data before the clone is changed, so the
	  // comparison below uses the original value.
	  String new_destination = data.getDestination().getCurrentValueAsString();
	  
	  CSTrapConfigData tmpData = (CSTrapConfigData)data.clone();
	  
	  try
	  {
		  // The clone's destination becomes a placeholder, and the attribute list asks NWS for
		  // "destination" only. The device's answer then replaces it in the response data.
		  tmpData.setDestination( "0.0.0.0" );
		  Vector nwsList = new Vector( 1 );
		  nwsList.add( new String("destination") );
		  tmpData.setNwsAttrList( nwsList );
		  
		  ZIPAddress addr = getIPAddress();
		  ZString pwd = getPrefCommString();
		  
		  // A missing contact address throws here, but the catch below turns that into
		  // CS_GET_FAILED as well.
		  if ( addr == null )
		  {
			  throw new ZMSException( response.getOverallStatus() );
		  }
		  
		  NWSDeviceInfo deviceInfo = new NWSDeviceInfo( addr, pwd , pwd );
		  
		  // Unlike the other NWS calls in this class, this request uses the inherited session
		  // field and calls nws.sendRequest directly instead of sendToNwS.
		  NWSRequest nwsReq = new NWSRequest( ZMSRequestTypes.NWS_GET_FROM_DEVICE,session,deviceInfo);
		  CommonResponse nwsRsp = null;
		  CommonRequestElement reqElement = null;
		  
		  reqElement = new CommonRequestElement( tmpData );
		  nwsReq.addCommonRequestElement( reqElement );
		  nwsRsp = nws.sendRequest( nwsReq );
		  
		  if ( nwsRsp != null && nwsRsp.size() > 0 )
	      {
	    	  OperationStatus status = nwsRsp.getOverallStatus();
	    	  // Only a SUCCESS status with a non-null, equal destination yields true. Any other
	    	  // status, or an empty or null response, leaves the result false.
	    	  if ( status.getStatus() == OperationStatus.SUCCESS )
	    	  {
	    		  String destination = ((CSTrapConfigData)nwsRsp.getCommonResponseElement(0).getData()).getDestination().getCurrentValueAsString();
	    		  if( destination != null 
		    		  &&  destination.equals( new_destination ) )
	    		  {
	    			  isExists = true;
	    		  }
	    		  else
    			  {
	    			  isExists =false;
    			  }
	    	  }
	      }
		  else
		  {
			  isExists = false;
		  }
		  
	  }
	  catch(Exception e)
	  {
		  Debug.trace("ConfigService", 1,
				  "Error fetching current trap destination from the device.");
		  Debug.katch("ConfigService",e);
		  throw new ZMSException("CS_GET_FAILED");
	  }
	  
	  Debug.trace("ConfigService", 3, "CSDeviceBL.doesTrapDestinationExistsOnDevice() end");
	  
	  
	  return isExists;
  }
  
	/**
	 * This method will add a new trap destination using zms ip address to the device
	 * 
	 */
	protected void addTrapDestination(CSDeviceData deviceData)
		throws ZMSException
	{
		  Debug.trace("ConfigService", 3, "CSDeviceBL.addTrapDestination() begin"); 
		  try
		  {
			  
			    //Create a new CSTrapConfigData 
				DeviceHandle devHandle = 
					(DeviceHandle) deviceData.getHandle();
				
				// The new trap config is parented to the device handle within the device's group.
				// The last constructor argument is -1.
				CSTrapConfigData trapConfigData = (CSTrapConfigData) ZMSDataFactory.createDataByHandle(new TrapConfigHandle(devHandle, devHandle.getGroupId().getCurrentValue(),-1));
				
				//Create all the attributes in the trap config object
				trapConfigData.createAllAttributes();
				
				//Extract other defaults of trap config from the trap config template in the database 
				extractDefaultsFromTemplate( trapConfigData );
				
				//set the destination to be that of zms ip address of the zms server
				trapConfigData.setDestination(deviceData.getZmsIPAddress().getCurrentValueAsString());
				
				Vector list = new Vector(1);
			    list.addElement("destination");
			    trapConfigData.setNwsAttrList(list);
			    
			    CSTrapConfigBL trapConfigBL = (CSTrapConfigBL) trapConfigData.createBL();
				if ( trapConfigBL == null )
				{
					throw new ZMSException( "CS_NO_CREATE_BLOPER" );
				}
				
				// initBL prepares the trap config BL before add is called on it. The request copy
				// is forced to ADD and online, so the BL writes to the device even when the device
				// operation itself is marked offline.
				initBL( trapConfigBL );
				
				CommonRequest req = request.createCopy();
				req.setReqType(ZMSRequestTypes.ADD);
				req.setOffline(false);
				
				CommonRequestElement reqElem = null;
				
				//add the object created in the common request element to be passed to the mthod
				reqElem = new CommonRequestElement( trapConfigData );
				req.addCommonRequestElement( reqElem );
				
				CommonResponse rsp = null;

				//pass the request to add a new destination/trap config object
				rsp = trapConfigBL.add ( req );
				
				OperationStatus os =  rsp.getOverallStatus();
				if ( os.getStatus() == OperationStatus.SUCCESS )
				{
					Debug.trace("ConfigService", 3, "Successfully added trap destination" +
							   "in the device.");
				}
				else if ( (os.getErrorName()).equals("CS_DUPLICATE_DESTINATION_ERROR") )
				{
					os.setStatus(OperationStatus.SUCCESS);
					os.setErrorName("COMMON_SUCCESS");
					
					response.setOverallStatus( os );
					
					Debug.trace("ConfigService", 1, "Duplicate destination found");
				}
				else
				{
					Debug.trace("ConfigService", 1, "Failed to add trap destination" +
					"in the device.");	
				}

		  }
		  
		  catch(Exception e)
		  {
			  	Debug.katch("ConfigService",e);
			  	Debug.trace("ConfigService", 1, "Error adding trap destination in the device."+e);
		  }
		  Debug.trace("ConfigService", 3, "CSDeviceBL.addTrapDestination() end");
	}
	
	
	
	 /**
	   * Deletes the Trap destination configured by zms for receiving traps
	   * from this particular device.
	   * 
	   * @param deviceData The data object for which a trap destination has to be deleted 
	   * @throws ZMSException
	   */
	  protected void deleteTrapDestination(CSDeviceData deviceData)
	  	throws ZMSException
	  {
		  //Delete the trap on the selected device
		  Debug.trace("ConfigService",3,"CSDeviceBL.deleteTrapDestination() begin");
		  BaseFilter filter = new BaseFilter( "TrapConfig" );
		  // The trap config rows under the device are looked up by destination equal to the
		  // device's stored ZMS IP.
		  filter.setQueryElement("destination", deviceData.getZmsIPAddress().getCurrentValue());
		  CommonResponse rsp = listChildren( deviceData, filter );
		  
		  // Processing continues only when exactly one row matches. With zero matches, or with two
		  // or more, it returns without touching the device.
		  if( !CSBLOperUtil.isOk( rsp ) || rsp.size() != 1 )
		  {
			  Debug.trace("ConfigService",3,"CSDeviceBL.deleteTrapDestination() end");
			  return;
		  }
		  CSTrapConfigData trapConfigData = (CSTrapConfigData)rsp.getCommonResponseElement( new Integer(0) ).getData();
		  // Only rowStatus is sent, set to 6, with the contact address and community string stored
		  // on the operation.
		  trapConfigData.setRowStatus( 6 );
		  
		  Vector nwsList = new Vector(1);
	      nwsList.addElement("rowStatus");
	      trapConfigData.setNwsAttrList(nwsList);
		  
	      ZIPAddress ipAddr = getIPAddress();
	      ZString pwd = getPrefCommString();
	      
	      // A missing contact address or community string throws CS_INVALID_DATA. This happens
	      // after the data-service lookup, but before any write to the device.
	      if ( ipAddr == null || pwd == null)
	      {
	    	  Debug.trace("ConfigService", 1, "can not get ipAddr or community string");
	    	  throw new ZMSException( "CS_INVALID_DATA" );
	      }
	      
	      NWSRequest nwsReq = new NWSRequest
	      		( ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), 
	      		new NWSDeviceInfo(ipAddr, pwd, pwd)
	      	);
	      nwsReq.addCommonRequestElement(new CommonRequestElement(trapConfigData));
	      try
	      {
	    	  // An NWS failure is logged and not rethrown, and the returned status is not
	    	  // inspected. The caller continues as if the delete had succeeded.
	    	  rsp = sendToNwS( nwsReq, false );
	    	  Debug.trace("ConfigService", 3, "CSDeviceBL.deleteTrapDestination() - Successful");
	      }
	      catch( Exception e )
	      {
	    	  Debug.trace("ConfigService", 1, "CSDeviceBL.deleteTrapDestination() - Failed");
	    	  Debug.katch("ConfigService",e);
	      }
	      
		  Debug.trace("ConfigService",3,"CSDeviceBL.deleteTrapDestination() end");    	    	  
	  }
	  
	  
	  /**
	  * Copies the defaults of the TrapConfig template into trapConfigData.
	  * @throws ZMSException if the template can not be read
	  */
	  protected void extractDefaultsFromTemplate( CSTrapConfigData trapConfigData )
	    throws ZMSException         
	  {
		  CommonRequest dsReq;
		  CommonResponse dsRsp;
		  CSTemplateData templ = null;
		  // This local offline hides the inherited field, so the template list request is always
		  // built with offline = true, whatever the current request is.
		  boolean offline = true;
		  boolean status = true;
	
		  Debug.trace("ConfigService", 3, "CSDeviceBL.extractDefaultsFromTemplate: begin");  
			
		  try{
			   BaseFilter filter = new BaseFilter("TrapConfigTemplate");
			   dsReq = (CommonRequest)ZMSRequestFactory.createRequest(ZMSRequestTypes.LIST, offline,  new RootHandle(),
			                                                         filter, session); 
			   dsRsp = sendToDs( dsReq, ZMSRequestTypes.LIST );
			
			   if ( CSBLOperUtil.isOk(dsRsp) && dsRsp.size() > 0) 
			   {
				   // Only the first template returned is used. The false flag is passed unchanged
				   // to extractFromAttrList.
				   templ = (CSTemplateData)dsRsp.getCommonResponseElement( 0 ).getData();
				   trapConfigData.extractFromAttrList( templ.makeDataAttrList(), false );
			   }
			   else{
			   	 status = false;
			   }
		        
		  } catch ( Exception e ) {
		    Debug.trace( "ConfigService", 1, "Error reading TrapConfig template data from the database.");
		    Debug.katch( "ConfigService", e );
		    throw new ZMSException( "CS_DS_GET_FAILURE" );
		  }
	
		  // An empty or failed listing sets status false inside the try. The throw happens out
		  // here, so it is not rewrapped by the catch above.
		  if ( !status ) 
		  {
		    Debug.trace( "ConfigService", 1, "Error reading TrapConfig template data from the database.");
		    throw new ZMSException( "CS_DS_GET_FAILURE" );
		  }
 		  
		  Debug.trace("ConfigService", 3, "CSDeviceBL.extractDefaultsFromTemplate: end"); 

	  }
	  
	  
	protected void preDeleteOper() 
		throws ZMSException
	{
		// Superclass delete checks run first, before any device work in this class.
		super.preDeleteOper();
		
		CSDeviceData dev = null;
		boolean busy = false;
		try 
		{
			CommonRequestElement reqElem = null;
			Integer next = null;
	
			Iterator iter = request.getKeys();
			while ( iter.hasNext() ) 
			{
				next = ( Integer ) iter.next();
				reqElem = request.getCommonRequestElement( next );


				dev = ( CSDeviceData ) reqElem.getData();

				dev = ( CSDeviceData ) reqElem.getData();
				dev.getHandle().getHandleId();
				
				//Abort any jobs that is in the queue for the device.
				TaskExecuter.getInstance().abortTasksForDevice( dev );
				
				CSSDeviceLockData lock = null;
				// The device lock is polled up to 20 times, with a 1 second sleep after each check
				// that still finds a lock, so the wait is about 20 seconds at most. A lock that
				// remains after the last check makes the delete fail with
				// CS_DELETE_DEVICE_BUSY_FAILED.
				for( int i = 0; i < 20; i++)
				{
					// getDeviceLock returns null both when no lock exists and when the lookup
					// fails, so a failed lookup counts as unlocked.
					lock = getDeviceLock( dev );
					if( lock == null )
					{
						break;
					}
					Debug.trace( "ConfigService", 1, "Config sync still active" );
					Thread.sleep( 1000 );
				}
				
				if( lock != null )
				{
					busy = true;
					throw new ZMSException( "CS_DELETE_DEVICE_BUSY_FAILED" );
				}
				//End Abort any jobs
				
		//		 Shut down any scheduled tasks for the device.
				TaskScheduler.getInstance().deleteSchedulesForDevice( dev );
		//      End Shutdown any scheduled tasks for the device.

				//Delete the trap destination configured by zms if "reset trap destination"
				//option is selected only.
				if ( deleteTrapDestination )
				{
					deleteTrapDestination( dev );
					
					//Reset zmsExists on the device
					resetZmsExists( dev );
				}
			}
		}
		catch(ZMSException e)
		{
			Debug.katch("ConfigService",e);
			if( busy )
			{
				throw e;
			}
		}
		catch(Exception e)
		{
			Debug.katch("ConfigService",e);
			Debug.trace("ConfigService",1,
			"Error while deleting trap destination from " + 
			((dev==null) ? "null" : dev.getNameAndIp()));
		}
	}
	
	
	
	/* 
	 * This method will reset the zmsExists and zmsIPAddress in the device. When a device is deleted from
	 * zms server the zms has to inform the device that it is no longer being managed by zms server. 
	 * The values are only reset when the device reports that it is managed by this zms IP address.
	 * 
	 */
	protected void resetZmsExists( CSDeviceData data ) throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSDeviceBL.resetZmsExists() begin");
		
		//1. Get the data for zms exists and zmsIPaddress from the device
		String zmsIPAddress = data.getZmsIPAddress().getCurrentValueAsString();
		String zmsManagingIpAddress = null;
		int zmsExists = -1;
		ZIPAddress addr = data.getDeviceIP();
		ZString pwd = data.getPrefCommName();
		
		NWSRequest nwsReq = new NWSRequest
			( ZMSRequestTypes.NWS_GET_FROM_DEVICE, request.getSession(), new NWSDeviceInfo(addr,pwd,pwd));
		
		Vector list = new Vector( 2 );
		list.addElement("zmsExists");
		list.addElement("zmsIPAddress");
		data.setNwsAttrList(list);
		
		nwsReq.addCommonRequestElement(new CommonRequestElement(data));
		
		// If the read fails, zmsExists stays -1, so the reset below is skipped and no error
		// reaches the caller.
		CommonResponse resp = sendToNwS( nwsReq, false );
		if( CSBLOperUtil.isOk( resp ) )
		{
			CSDeviceData rspData = (CSDeviceData)resp.getCommonResponseElement(0).getData();
			zmsManagingIpAddress = rspData.getZmsIPAddress().getCurrentValueAsString();
			zmsExists = rspData.getZmsExists().getCurrentValue();
		}
		else
		{
			Debug.trace("ConfigService", 1, "Can not retrieve info from device.");
		}
		list = null; nwsReq = null; resp = null;
		
		//2. Reset zmsExists and zmsIPAddress if present
		if ( zmsExists == 1 && zmsIPAddress.equals( zmsManagingIpAddress ) )
		{
			list = new Vector(3);
			list.addElement("zmsExists");
			list.addElement("zmsIPAddress");
			data.setNwsAttrList(list);
			data.setZmsExists( 2 );
			data.setZmsIPAddress( "0.0.0.0" );
			
			nwsReq = new NWSRequest
				(ZMSRequestTypes.NWS_CONFIGURE_DEVICE, request.getSession(), new NWSDeviceInfo(addr,pwd,pwd));
			nwsReq.addCommonRequestElement(new CommonRequestElement(data));
			resp = sendToNwS(nwsReq, false);
			if(!CSBLOperUtil.isOk(resp))
			{
				Debug.trace("ConfigService", 1, "Can not reset zmsexists flag on device.");
			}
		}
		
		Debug.trace( "ConfigService", 3, "CSDeviceBL.resetZmsExists() end");
	}
	
	
	/**
     * Performs a full update and starts collecting config sync
     * @throws ZMSException if an error occurred during the operation
     */
    protected void doFullUpdate()
    	throws ZMSException
    {
		if ( !offline )
		{
			try 
			{
				// Trap setup errors are logged and do not block the sync queueing that follows.
				addTrapConfigOper();
			}
			catch(Exception e)
			{
				Debug.katch( "ConfigService", e );
			}
			
			Iterator iter = response.getKeys();
		    // Only the first response element is queued for synchronization. Any further devices
		    // in response are skipped by this step.
		    if ( iter.hasNext() )
		    {
		         Integer key = (Integer)iter.next();
		         CommonResponseElement csRspElem = response.getCommonResponseElement(key);
		         CSDeviceData dev = (CSDeviceData)csRspElem.getData();
		         DeviceHandle devH = (DeviceHandle)dev.getHandle();
		         try {
		           // queueTask returns how many running syncs must finish before this one starts.
		           // A positive count is reported as waiting; zero is reported as started.
		           int numToWaitOn = TaskExecuter.getInstance().queueTask(30, String.valueOf(devH.getHandleId()), dev);
		           OperationStatus os = csRspElem.getStatus();
		
		           if ( numToWaitOn > 0 )
		           {
		             os.addDetails("Maximum number of synchronizations are already running.  "
		                            + "Waiting for " + numToWaitOn + " synchronizations to finish.");
		           }
		           else 
		           {
		             os.addDetails("Synchronization started");
		           }
		         }
		         catch (AsyncException ae) {
		           String error = ae.getErrorName();
		           // A DUPLICATE_TASK error becomes PARTIAL_SUCCESS CS_SYNC_ALREADY_RUNNING on the
		           // element. Any other async error becomes CS_ERR_EXECUTING_SYNC with its
		           // details, so the add itself is still reported as succeeding.
		           if (error.equals("DUPLICATE_TASK"))
		           {
		             OperationStatus os = new OperationStatus(OperationStatus.PARTIAL_SUCCESS, "CS_SYNC_ALREADY_RUNNING");          
		             os.addDescriptionTag(dev.getNameAndIp());
		             csRspElem.setStatus(os);
		           }
		           else {
		             OperationStatus os = new OperationStatus(OperationStatus.PARTIAL_SUCCESS, "CS_ERR_EXECUTING_SYNC");          
		             os.addDescriptionTag(dev.getNameAndIp());
		             os.addDescriptionTag(ae.getErrorDetails());
		             csRspElem.setStatus(os);
		           }
		         }        
			}
			
			//We are now here means that FULL UPDATE was performed on the device and actual running code is set as running version
			try
			{
				// Card versions are recorded last, and their errors are logged only.
				updateCardSwRunningVersion();
			}
			catch(Exception e)
			{
				Debug.katch( "ConfigService", e );
			}
		}
    	
    }
    
    /* delete request is going to be sent to the device to delete the default trap destination
     * from the device, hence it will be an on line request, in order to delete the destination
     * from the ZMS server it comes as an offline request , hence offline to be set to true before
     * validation starts 
     */
    protected void validateDeleteRequest()
    {
    	// Order matters: the online flag must be read before offline is forced to true, otherwise
    	// deleteTrapDestination would always be false.
    	deleteTrapDestination = !offline;
    	offline = true;
    }
	
    
    protected void defaultPostModifyOper() 
	throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSDeviceBL.defaultPostModifyOper() begin");
		
        // Superclass post-modify work runs first. The loop below then acts per element on the
        // attributes that changed in the request.
        super.defaultPostModifyOper();

		Integer next = null;
		ZInteger monitorEnable = null;
		ZInteger rebootAdmin = null;
		ZString communityName = null;
		ZString deviceName = null;

		CSDeviceData data = null;
		CommonRequestElement reqElem = null;
		CommonResponseElement rspElem = null;
		BaseData updatedData = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			next = (Integer) iter.next();
			reqElem = request.getCommonRequestElement(next);

			// Do not eat the exceptions. We want to know about them.
			data = (CSDeviceData) reqElem.getData();

			monitorEnable = data.getMonitorEnable();
			if (monitorEnable.hasChanged()) {

				//Need to get the updated data so we have the updated DS
				//monitorEnable value.
				rspElem = response.getCommonResponseElement(next);

				updatedData = rspElem.getData();

				int me = monitorEnable.getCurrentValue();
				byte msReqType = ZMSRequestTypes.MS_START_MONITORING;
				// A monitorEnable of 2 stops monitoring. Any other value, 1 included, starts it.
				if (me == 2) {
					msReqType = ZMSRequestTypes.MS_STOP_MONITORING;
				}

				try {
					MonitoringService msBean = (MonitoringService) ZMSUtils
							.createEJB("MonitoringService");

					PollRequest pollReq = new PollRequest(msReqType, request
							.getSession(), 5,
							null);

					pollReq
							.addCommonRequestElement(new CommonRequestElement(
									updatedData));

					msBean.sendRequest(pollReq);
				} catch (Exception ex) {
					Debug.katch("ConfigService", ex);
				}
			}
			
			communityName = data.getPrefCommName();
			if (communityName != null && communityName.hasChanged()) 
			{
				generateDeviceEvent( data, "communityNameChanged",  null, false );
			}
			
            deviceName = data.getDeviceName();
            if (deviceName != null && deviceName.hasChanged()) 
            {
            	generateDeviceEvent( data, "deviceNameChanged",  null, false );
            }
            
            rebootAdmin = data.getRebootAdmin();
            // A reboot request is detected when rebootAdmin changed to 0x01. A reboot event is
            // then raised and the cards' vpiState is reset.
            if( rebootAdmin != null && rebootAdmin.hasChanged() && rebootAdmin.getCurrentValue() == 0x01 )
            {
                generateDeviceEvent( data, "deviceStateChanged", "Rebooting", false );
                clearCardVpiState(data);
            }			
		}
		
		
		
		Debug.trace("ConfigService", 3,
				"CSDeviceBL.defaultPostModifyOper() end");
	}
    
    
    protected CSShelfData getShelfData(CSDeviceData deviceData) 
    throws ZMSException
    {
    	CSShelfData shelfData = null;
        try{

        BaseFilter filter = new BaseFilter( "Shelf" );
        CommonRequest dsReq = (CommonRequest)
            ZMSRequestFactory.createRequest
            (
                ZMSRequestTypes.LIST, offline, deviceData.getEntityHandle(),
                filter, session
            );
        CommonResponse dsRsp = sendToDs( dsReq, ZMSRequestTypes.LIST );
        // The first Shelf row under the device is returned. An empty or failed listing falls
        // through to the null check, which throws CS_DS_GET_FAILURE.
        if ( CSBLOperUtil.isOk(dsRsp) && dsRsp.size() > 0 )
        {
        	shelfData = (CSShelfData)dsRsp.getCommonResponseElement( 0 ).getData();
        }
        
        } catch ( Exception e ) {
        	Debug.trace( "ConfigService", 1, "Error getting shelf data..." );
        	Debug.katch( "ConfigService", e );
        	throw new ZMSException( "CS_DS_GET_FAILURE" );
        }
        
        if ( shelfData == null ) 
        {
        	Debug.trace( "ConfigService", 1, "Error getting shelf data from the database" );
        	throw new ZMSException( "CS_DS_GET_FAILURE" );
        }

		return shelfData;
    }
    
	protected void validateModifyRequest() throws ZMSException {
		Debug.trace("ConfigService", 3,
				"CSDeviceBL.validateModifyRequest() begin");
		CommonRequestElement reqElem = null;
		CSDeviceData data = null;
		Integer next = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext()) {
			next = (Integer) iter.next();
			reqElem = request
					.getCommonRequestElement(next);

			try {
				data = (CSDeviceData) reqElem.getData();

			} catch (Exception exp) {
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp, next, "CS_INVALID_DATA",
						"Request contains invalid CSDeviceData");
				throw new ZMSException(tempOS);
			}

			try {
				// In cssMode the primary clock source check is skipped. The community name check
				// still runs for every element.
				if (!cssMode)
				{
					validatePrimaryClockSource(data);
				}
			} catch (ZMSException zmsEx) {
				throw zmsEx;
			} catch (Exception e) {
				throw new ZMSException(
						"CS_UNABLE_TO_OBTAIN_CLOCK_SOURCE_ON_PHYSICAL");
			}
			
			checkCommunityName(data);
		}
		Debug.trace("ConfigService", 3,
				"CSDeviceBL.validateModifyRequest() end");
	}
    
  protected void postCommit()
  throws ZMSException
  {
    super.postCommit();
    // The full update runs only after commit, and only for online ADD requests, so the device row
    // exists in the data service before trap, sync and card steps use it.
    if ( !offline 
         && request.getReqType() == ZMSRequestTypes.ADD )
    {
      Debug.trace("ConfigService", 3, "CSBANDeviceBL.postCommit(): Performing full update on the device.");
      doFullUpdate();
    }
  }
  
  protected void checkCommunityName(CSDeviceData data) 
  throws ZMSException
  {
    ZString prefName = data.getPrefCommName();
    if (prefName != null)
    {
      BaseFilter filter =  new BaseFilter("CommunityName");
      filter.setQueryElement("name", prefName.getCurrentValue());
      // The community name is looked up among the device's children by name. A failed listing
      // throws with the listing's own status.
      CommonResponse rsp = listChildren(data, filter);
      if (!CSBLOperUtil.isOk(rsp))
      {
        throw new ZMSException(rsp.getOverallStatus());
      }
      // The access value is checked only when exactly one entry matches. Zero or several matches
      // add no warning.
      if (rsp.size() == 1)
      {
        CSCommunityNameData commData = 
          (CSCommunityNameData)rsp.getCommonResponseElement(0).getData();

        // Access value 2 replaces the overall response status with a WARNING. The request is not
        // rejected.
        if (commData.getCommunityAccess().getCurrentValue() == 2)
        {
          OperationStatus os = new OperationStatus
            (OperationStatus.WARNING, "CS_USE_READONLY_COMMUNITY_NAME_WARNING");
          Debug.trace("ConfigService", 3, os);
          response.setOverallStatus(os);
        }
      }
    }
  }
	
  
   /**
   * Reads the software version of each card of the devices in the response
   * and stores it as running and previous version in the data service.
   * 
   */
  	protected void updateCardSwRunningVersion() 
	throws ZMSException
	{
	    CommonResponseElement rspElem = null;
	    CSDeviceData data = null;
	    Integer next = null;
	    
	    try{
	    	    	
	    	// All card modifies for all devices run in one transaction. A transaction id below 1
	    	// throws CS_DS_TRANS_ERROR.
	    	transId = ds.beginTransaction();
			if (transId < 1) {
		    	throw new ZMSException("CS_DS_TRANS_ERROR");
		    }
	      
			Iterator iter = response.getKeys();
	      
			while (iter.hasNext()) 
			{
				next = (Integer) iter.next();
				rspElem = response.getCommonResponseElement(next);
          
				try
				{
					data = (CSDeviceData)rspElem.getData();
	              
					Vector dsCardList = getDeviceCardList(data);
							
					CommonRequest req = new CommonRequest(ZMSRequestTypes.MODIFY, offline, session);
		            
					for (int i = 0; i < dsCardList.size(); i++) 
					{
						CSCardData dsCardData = (CSCardData)dsCardList.elementAt(i);
						
						// PlaceHolder_Card entries are skipped, so no version read is attempted
						// for them.
						if( dsCardData.getEntityHandle().getTypeAsString().equals("PlaceHolder_Card") )
						{
							continue;
						}
						
						//Now get card sw version from the card
						ZString cardVersion = getCardVersion(dsCardData);
						if( cardVersion != null )
						{
							// The version read from the card is stored as both running and
							// previous version.
							dsCardData.setSwRunningVersion(cardVersion.getCurrentValueAsString());
							dsCardData.setSwPreviousVersion(cardVersion.getCurrentValueAsString());
							req.addCommonRequestElement(new CommonRequestElement(dsCardData));
						}
						else
						{
							Debug.trace("ConfigService", 1,"Unable to get" +
									" card version from the device for" + dsCardData );
						}
					}
					
					// Card modifies are sent once per device, and only when at least one card
					// returned a version.
					if(req.size() > 0)
						sendToDs(req,ZMSRequestTypes.MODIFY);
				}
				catch(Exception exp)
				{
					Debug.katch( "ConfigService", exp );
					Debug.trace("ConfigService",1,"Request contains invalid CSDeviceData");
					continue;
				}
			}
			
			ds.commitTransaction( transId );
	    }
	    catch(ZMSException zms) 
	    {
	      try 
	      {
	        ds.rollbackTransaction(transId);
	      }
	      catch ( Exception e2 ) { /* Eat the Exception */ }
	          
	     	throw zms;
	    }
	    catch (Exception e) 
	    {
	      try 
	      {
	        ds.rollbackTransaction(transId);	
	      }
	      catch ( Exception e2 ) { /* Eat the Exception */ }
	          
          Debug.katch( "ConfigService", e );
	    }
	}	
  
  	 /*
	   * Gets the list of card references associated with the device specified by deviceData
	   * from the data service
	   * 
	   * @param deviceData The device whose cards are read from the data service
	   * @throws ZMSException 
	   */
	  protected Vector getDeviceCardList( CSDeviceData deviceData ) 
	  throws ZMSException
	  {
	    Vector cardDataList = new Vector(5);
	    try {

	      BaseFilter filter = new BaseFilter( "Card" );
	      CommonRequest dsReq = (CommonRequest)
	                            ZMSRequestFactory.createRequest
	                            (
	                            ZMSRequestTypes.LIST, offline, deviceData.getEntityHandle(),
	                            filter, session
	                            );
	      CommonResponse dsRsp = sendToDs( dsReq, ZMSRequestTypes.LIST );
	
	      // A failed or empty listing returns an empty Vector, not null, so callers can loop over
	      // the result without a check.
	      if ( CSBLOperUtil.isOk(dsRsp) && dsRsp.size() > 0 )
	      {
	        for ( int i = 0; i < dsRsp.size() ; i++ )
	        {
	          // Each entry is the data of one response element, read by index from 0 to size - 1.
	          cardDataList.add( dsRsp.getCommonResponseElement( i ).getData() );
	        }
	      }
		  else
		  {
		  	return cardDataList;
		  }
	    } catch ( Exception e ) {
	      Debug.trace( "ConfigService", 1, "Error getting card data list from the database..." );
	      Debug.katch( "ConfigService", e );
	      throw new ZMSException( "CS_DS_GET_FAILURE" );
	    }
	    return cardDataList;
	  }
	  	
    public abstract CardHandle getMasterAgentCardHandle(CSDeviceData deviceData) throws ZMSException;
    
    public abstract CSCardData getMasterAgentCard(CSDeviceData deviceData) throws ZMSException;
    

	protected void defaultPostMoveOper() 
	throws ZMSException
	{

			// Only response element 0 is read. Its child list, when not empty, is published as ADD
			// events under the request session.
			Vector linkData = 
				response.getCommonResponseElement(0).getChildList();

			if (linkData != null && ! linkData.isEmpty())
			{
				CSBaseOper.notifyEventList
				(
						request.getSession(), linkData, ZMSRequestTypes.ADD
				);
			}
	}
	
	/*
	 * This method will ensure that a primary clock source which has been
	 * specified by the user is a valid clock source on its physical.
	 */
	protected void validatePrimaryClockSource(CSDeviceData deviceData)
			throws Exception {
		ZInteger primClock = deviceData.getPrimaryClockSource();

		// A null or zero primary clock source means none was given, so no check is made.
		if (primClock != null && primClock.getCurrentValue() != 0) {
			BaseFilter filter = new BaseFilter("Physical");
			filter.setQueryElement("ifIndex", primClock
					.getCurrentValueAsString());
			// The clock source value is matched against the ifIndex of the device's Physical
			// children.
			CommonResponse rsp = listChildren(deviceData, filter);

			if (!CSBLOperUtil.isOk(rsp)) {
				throw new ZMSException(
						"CS_UNABLE_TO_OBTAIN_CLOCK_SOURCE_ON_PHYSICAL");
			} else if (rsp.size() == 1) {
				CSPhysicalData physicalData = (CSPhysicalData) rsp
						.getCommonResponseElement(0).getData();
				CommonDSOper dsOper = new CommonDSOper();
		        physicalData = (CSPhysicalData)dsOper.get(physicalData.getHandle(), "CS");
		        if (!physicalData.validPrimaryClockSource())
				{
					throw new ZMSException("CS_INVALID_CLOCK_SOURCE_TYPE");
				}
			}
		}
	}
  
	
	/*
	 * This method will generate an info event for a device.
	 * This method - 
	 * 				1. receives the device for which device event is to be created and add it to the event
	 * 				2. receives device event name which has to be created. 
	 * 				3. Receives device status, which is set on the event when not null
	 * 
	 */
	protected void generateDeviceEvent( CSDeviceData device, String eventName, String status, boolean publishOnRollback )
	{
	      Debug.trace("ConfigService",3,"CSDeviceBL: generateDeviceEvent() begin");
		  Debug.trace("ConfigService",3,"Generating device event - " + eventName );
		  try
		  {
			  	CSEventData eventInfoData = null;
			  	InfoEventHandle eventHandle = new InfoEventHandle();
	            
	            eventHandle.setParentHandle(device.getEntityHandle());
	            FSInfoEventData fsEventData = new FSInfoEventData( eventHandle );
	            
	            fsEventData.createAllAttributes();
	            // The event is stamped with the current time in milliseconds and given severity 5.
	            // Status is set only when the caller passes one.
	            fsEventData.setTimeOfEvent( System.currentTimeMillis() );
	            fsEventData.setDeviceIp( device.getDeviceIP().getCurrentValueAsString() );
	            fsEventData.setDeviceName( device.getName().getCurrentValueAsString() );
	            fsEventData.setName( eventName );
	            fsEventData.setSeverity( 5 );
	            if(status != null)
	            {
	            	fsEventData.setStatus(status);
	            }
	            
	            // publishOnRollback is passed unchanged to CSEventData. The event is queued on
	            // eventListener rather than sent here.
	            eventInfoData = new CSEventData( session, fsEventData, publishOnRollback );
	            
	            eventListener.addEvent( eventInfoData );	            
		  }
		  catch(Exception e)
		  {
			  Debug.katch("ConfigSyncService", e);
			  Debug.trace("ConfigService",1,"Failed to generate " + eventName + " event");
		  } 

		  Debug.trace("ConfigService",3,"CSDeviceBL: generateDeviceEvent() end");
	}
	
	/**
	 * Sets vpiState to 1 on the cards of the device whose vpiState differs from it.
	 * @param device
	 */
	protected void clearCardVpiState(CSDeviceData device)
	{
		try
		{
			BaseFilter filter =  new BaseFilter( "Card" );
			filter.setQueryElement( "vpiState", Integer.toString( 1 ), "\u0011" );
			
			CommonResponse rsp = listChildren( device, filter );
			if( CSBLOperUtil.isOk( rsp ) && rsp.size() > 0 )
			{
				// Every matched card is set to vpiState 1 and sent in one data-service MODIFY,
				// keyed like the listing, through a copy of the current request.
				CommonRequest dsReq = request.createCopy();
				
		        Iterator iter = rsp.getKeys();
		    	while ( iter.hasNext() )
		    	{
		    		Integer ival = (Integer)iter.next();
		    		CSCardData card = (CSCardData)rsp.getCommonResponseElement(ival).getData();
		    		card.setVpiState( 1 );
		    		dsReq.addCommonRequestElement( ival, new CommonRequestElement(card) );
		    	}
		    	
		    	sendToDs( dsReq, ZMSRequestTypes.MODIFY );
			}
		}
		catch(Exception e)
		{
			Debug.katch("ConfigSyncService", e);
			Debug.trace("ConfigService",1,
					"Failed to clear cards vpi state.");
		}
	}
	
	protected CSSDeviceLockData getDeviceLock( CSDeviceData device )
	{
		try
		{
			BaseFilter filter = new BaseFilter( "DeviceLock" );
			// Locks are found by device IP under the root handle, not under the device handle.
			filter.setQueryElement( "deviceIP", device.getIpString() );
			
			CommonRequest dsReq = (CommonRequest)
				ZMSRequestFactory.createRequest
				( ZMSRequestTypes.LIST, offline, new RootHandle(), filter, session );
			
			CommonResponse dsRsp = sendToDs( dsReq, ZMSRequestTypes.LIST );
			
			// The first lock is returned only when the listing reports SUCCESS and holds at least
			// one row. Every other outcome, including an exception, returns null.
			if( dsRsp != null
				&& dsRsp.getOverallStatus().getStatus() == OperationStatus.SUCCESS
				&& dsRsp.size() > 0 )
			{
				return ( ( CSSDeviceLockData )dsRsp.getCommonResponseElement( 0 ).getData() );
			}
		}
		catch( Exception e )
		{
			Debug.katch( "ConfigService", e );
		}
		
		return null;
	}
	
	protected void deleteDeviceLock( CSSDeviceLockData lock )
	{
		try
		{
			// The delete request is built offline, with CS as both the requesting and the
			// requested service type.
			CommonRequest lockRequest = new CommonRequest( ZMSRequestTypes.DELETE, true, request.getSession() );
			
			CommonRequestElement elem = new CommonRequestElement( lock );
			elem.setRequestingServiceType( "CS" );
			elem.setRequestedServiceType( "CS" );
			lockRequest.addCommonRequestElement( elem );
			
			CommonResponse lockResponse = 
				sendToDs( lockRequest, ZMSRequestTypes.DELETE );
			


			// A failed delete is traced and never thrown, so callers cannot tell whether the lock
			// was removed.
			if ( lockResponse.getOverallStatus().getStatus() != OperationStatus.SUCCESS) 
			{
				Debug.trace("ConfigService", 1, 
					"Unable to delete device lock for " + lock.getDeviceIP() );
			}

		}
		catch( Exception e )
		{
			Debug.katch( "ConfigService", e );
		}
	}
	
	protected void finalize()
	{
		// After superclass cleanup, this class drops its own references to the stored device copy
		// and the sync service.
		super.finalize();
		this.devData = null;
		css = null;
	}
	
	//Copy of the added device; holds the zms IP address written to the device
  	protected CSDeviceData devData = null;
  	/**
  	 * Reference to the sync service. It is cleared in finalize together with devData.
  	 */
  	protected ConfigSyncService css = null;
  	/**
  	 * Set only by validateDeleteRequest and read only by preDeleteOper. True means the delete
  	 * arrived online and the device's trap destination and ZMS marking should be removed.
  	 */
  	private boolean deleteTrapDestination = false;
}
