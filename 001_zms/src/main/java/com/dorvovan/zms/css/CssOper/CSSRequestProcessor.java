/*
 * Pushes a config-sync update to a device through the network service, as two configure-device
 * requests: first the file name, user name and password attributes, then the action. Each step
 * builds a fresh CSSDeviceData from the update's device handle and trims its attribute list to
 * what that step sends. That data is wrapped in an NWS_CONFIGURE_DEVICE request aimed at the
 * update's device IP. A remote failure or non-success status in the first step throws before the
 * second step is sent, and process only submits when the "offline" resource is exactly "false".
 */
package com.dorvovan.zms.css.CssOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.css.CssData.CSSActiveUpdateData;
import com.dorvovan.zms.css.CssData.CSSDeviceData;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.rmi.RemoteException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;

/**
 * This class created outbound requests for postable devices
 */
public class CSSRequestProcessor {

	/**
	 * A missing resource, or any value other than "false", counts as offline: nothing is sent and
	 * nothing is thrown. The match is case-sensitive, so "FALSE" also counts as offline.
	 */
	public static void process(CSSActiveUpdateData update) throws CSSException {
		String offline = CSSBaseOper.getResource("offline");
		if ((offline != null) && (offline.equals("false"))) {
		  Debug.trace("ConfigSyncService", 3, "CSS---offline is false");
		  submitRequest(update);
		} else {
          Debug.trace("ConfigSyncService", 3, "CSS---offline is true");
		}	
	}

	/**
	 * A RemoteException in either step becomes a CSSException with code "CSS_REMOTE_EXCEPTION". A
	 * non-success status dumps the response and then throws the service failure exception built
	 * for "CSS_UPDATE_REQUEST".
	 */
	public static void submitRequest(CSSActiveUpdateData update) throws CSSException {		
		//first set filename.  
		CSSDeviceData cssDevice = createCSSDeviceDataWithFilename(update);
		NWSRequest req = createNwsRequest(cssDevice, update);
		CommonResponse response = null; 
		
		try {
			response = CSSStartup.nws.sendRequest(req);
		} catch( RemoteException e ) {
			Debug.trace("ConfigSyncService", 1, 
				"Remote exception configuring device configSyncAction and configSyncFileName in CSSNotificationProcessor");
			throw new CSSException( "CSS_REMOTE_EXCEPTION" );
		}
		
		OperationStatus status = response.getOverallStatus();
		if(status.getStatus() != OperationStatus.SUCCESS ) {
			Debug.trace("ConfigSyncService", 1, 
					"CSS---Failed to configure device for CSS update request");
			printNwsRsp(response);
			throw CSSBaseOper.createServiceFailureException("CSS_UPDATE_REQUEST", response);
		}
		
		//then set action
		cssDevice = createCSSDeviceDataWithAction(update);
		req = createNwsRequest(cssDevice, update);
		
		try {
			response = CSSStartup.nws.sendRequest(req);
		} catch( RemoteException e ) {
			Debug.trace("ConfigSyncService", 1, 
				"Remote exception configuring device configSyncAction and configSyncFileName in CSSNotificationProcessor");
			throw new CSSException( "CSS_REMOTE_EXCEPTION" );
		}
		
		status = response.getOverallStatus();
		if(status.getStatus() != OperationStatus.SUCCESS ) {
			Debug.trace("ConfigSyncService", 1, 
					"CSS---Failed to configure device for CSS update request");
			printNwsRsp(response);
			throw CSSBaseOper.createServiceFailureException("CSS_UPDATE_REQUEST", response);
		}
		
		
	}

	/**
	 * The device's preferred community name is passed as both the second and the third
	 * NWSDeviceInfo argument.
	 */
	private static NWSRequest createNwsRequest(CSSDeviceData cssDevice, CSSActiveUpdateData update) {
		CSDeviceData device = update.getDeviceData();
		CommonRequestElement element = new CommonRequestElement(cssDevice);
		NWSRequest req = new NWSRequest( ZMSRequestTypes.NWS_CONFIGURE_DEVICE, 
				null, new NWSDeviceInfo(update.getDeviceIP(), device.getPrefCommName(), device.getPrefCommName()));
		req.addCommonRequestElement(element);
		
		return req;
	}
	
	/**
	 * Fills the file name from the update, the user name from the "ftpUserName" resource, and the
	 * password. Any of the three attributes missing from the list throws
	 * CSSException("CSS_UPDATE_REQUEST") after a level-1 trace.
	 */
	private static CSSDeviceData createCSSDeviceDataWithFilename(CSSActiveUpdateData update) throws CSSException {
		CSDeviceData device = update.getDeviceData();
		CSSDeviceData cssDevice = new CSSDeviceData((EntityHandle)device.getHandle());
		
		//set CSSDeviceData values from update data.
		Hashtable attrList = cssDevice.makeAttrListForNws();
		
		if( attrList == null ) {
			Debug.trace("ConfigSyncService", 1, "CSS---attrlist in CSSDeviceData is null");
			throw new CSSException("CSS_UPDATE_REQUEST");
		}
		
		ZString filename = (ZString)attrList.get( "configSyncFileName" );
		if (filename == null) {
			Debug.trace("ConfigSyncService", 1, "CSS---null filename attr in CSSDeviceData");
			throw new CSSException("CSS_UPDATE_REQUEST");
		}
		filename.setCurrentValue(update.getFilename().getCurrentValueAsString());
		
		ZString username = (ZString)attrList.get("configSyncUserName" );
		if (username == null) {
			Debug.trace("ConfigSyncService", 1, "CSS---null username attr in CSSDeviceData");
			throw new CSSException("CSS_UPDATE_REQUEST");
		}
		username.setCurrentValue(CSSBaseOper.getResource("ftpUserName" ));

		ZString pwd = (ZString)attrList.get("configSyncUserPassword" );
		if (pwd == null) {
			Debug.trace("ConfigSyncService", 1, "CSS---null pwd attr in CSSDeviceData");
			throw new CSSException("CSS_UPDATE_REQUEST");
		}
		pwd.setCurrentValue("PASSWORD_PLACEHOLDER");

		
		// Action, status and zmsIPAddress are left out of this step; the action goes in the second
		// request.
		attrList.remove("configSyncAction");
		attrList.remove("configSyncStatus");
		attrList.remove("zmsIPAddress");
		Debug.trace("ConfigSyncService", 3, "CSS---Modified CSSDeviceData = ");
		Debug.trace("ConfigSyncService", 3, cssDevice);
		
		return cssDevice;
	}

	/**
	 * Sets the action from the update type. File name, credentials, status and zmsIPAddress are
	 * removed, so the file details are not sent again, and each remaining attribute is traced at
	 * level 3.
	 */
	private static CSSDeviceData createCSSDeviceDataWithAction(CSSActiveUpdateData update) throws CSSException {
		CSDeviceData device = update.getDeviceData();
		CSSDeviceData cssDevice = new CSSDeviceData((EntityHandle)device.getHandle());

		//set CSSDeviceData values from update data.
		Hashtable attrList = cssDevice.makeAttrListForNws();
		Debug.trace("ConfigSyncService", 3, "CSS---retrieved CSSDeviceData attrList");
		
		if( attrList == null ) {
			Debug.trace("ConfigSyncService", 1, "CSS---attrlist in CSSDeviceData is null");
			throw new CSSException("CSS_UPDATE_REQUEST");
		}
		
		ZInteger action = (ZInteger)attrList.get("configSyncAction");
		
		if (action == null) {
			Debug.trace("ConfigSyncService", 1, "CSS---null action in CSSDeviceData");
			throw new CSSException("CSS_UPDATE_REQUEST");
		}
		action.setCurrentValue(update.getUpdateType().getCurrentValue());

		attrList.remove("configSyncFileName");
		attrList.remove("configSyncUserName");
		attrList.remove("configSyncUserPassword");
		attrList.remove("configSyncStatus");
		attrList.remove("zmsIPAddress");
		
		Enumeration e = attrList.elements();
		while( e.hasMoreElements() ) {
			ZAnyType anyType = (ZAnyType)e.nextElement();
			Debug.trace("ConfigSyncService", 3, "CSS---CSSCardData value set - "
					 + anyType.getAttrName() + " = " + anyType.getCurrentValueAsString() );
		}
		
		return cssDevice;
	}
	
	/**
	 * Traces the overall error name, then every element's attributes, with the per-attribute error
	 * status of any attribute listed in the element's error map. A null or empty response yields
	 * only a single level-1 trace.
	 */
	private static void printNwsRsp(CommonResponse nwsRsp )
	{
		if (( nwsRsp == null ) || ( nwsRsp.size() == 0 )){
			Debug.trace("ConfigSyncService", 1, "CSS---Empty nws response on device config");
			return;
		}

		OperationStatus status = null;

		//Slap out error code
		Debug.trace("ConfigSyncService", 3, "CSS---Error: " 
			+ nwsRsp.getOverallStatus().getErrorName());
			
		Iterator e = nwsRsp.getKeys();
		Debug.trace("ConfigSyncService", 3, "CSS---e.hasNext() = " + e.hasNext()); 
		while( e.hasNext() ) {
			// retrieve entity error status and attribute error status from response
			Integer key = (Integer)e.next() ;
			CommonResponseElement rspElem = nwsRsp.getCommonResponseElement(key);
			Debug.trace("ConfigSyncService", 3, "CSS---" + rspElem.getData().getHandle().getObjectName()
				+ " Error: " + rspElem.getStatus().getErrorName());

			Hashtable attrList = rspElem.getData().makeAttrList();
			HashMap errAttrs = rspElem.getErrAttrList();
			Enumeration a = attrList.elements();
			while( a.hasMoreElements() ) {
				ZAnyType attr = (ZAnyType)a.nextElement();
				Debug.trace("ConfigSyncService", 3, "CSS---" + attr.getAttrName() 
					+ " = " + attr.getCurrentValueAsString() );
				if( (errAttrs != null) && errAttrs.containsKey(attr.getAttrName()) ) {
					status = (OperationStatus)errAttrs.get(attr.getAttrName()) ;
					Debug.trace("ConfigSyncService", 3, "CSS---Error: " + status.getErrorName());
				}	
			}
		}
	}
	
}
