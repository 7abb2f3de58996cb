package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxDeviceData;
import com.dorvovan.zms.cs.CsData.gigamux.CSGigaMuxSystemData;
import com.dorvovan.zms.cz.framework.graphics.device.CZFWDeviceGDelegate;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.ms.CZMonitoringService;
import com.dorvovan.zms.ms.MsData.MSData;

import java.util.Hashtable;
import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Model object for a GigaMux device. Its data may be either CSGigaMuxDeviceData or
 * CSGigaMuxSystemData, so the methods below branch on the data type.
 */
public class CZFWGigaMux extends CZFWDevice
{
		
	/***********************************************************************************
	 *
	 *					Constructors, Initializers, Queries
	 *
	 ***********************************************************************************/
	 
	/**
	 * Constructs a CZFWGigaMux without data or parent references.
	 */
	public CZFWGigaMux() {
		super();
	}
			
	/**
	 * Constructs a CZFWGigaMux with corresponding data and parent references.
	 * @param data the data for this object.
	 * @param parent the parent CZFWContainer for this object.
	 */
	public CZFWGigaMux(BaseData data, CZFWBaseObject parent) {
		super(data, parent);
	}
	
	/**
	 * Retrieves the delegate for this object.
	 * @return the delegate for this object.
	 */
	public CZFWDeviceGDelegate getDeviceGDelegate() {
		return (CZFWDeviceGDelegate) getBaseGDelegate();
	}
	 
	
	/**
	 * MALC3 data gets the GigaMux image. Every other device falls back to the inherited icon.
	 */
	public ImageIcon getMyDisplayIcon() {
		if (CZFWModelUtils.isMALC3(getData())) { 
			return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "gigamux.gif");
		}
		return super.getMyDisplayIcon(); 
	}
	/***********************************************************************************
	 * 
	 * 				Abstract Method Implementation
	 * 
	 ***********************************************************************************/
	
	/**
	 * Returns the graphics type of this model object.
	 * @return the graphics type of this model object.
	 */
	public String getGraphicsType() {
		return "GigaMux_Device";
	}
	 /**
	  * Sends a monitoring request that asks for the "DeviceState" attribute of this device's
	  * handle. The response is received, but a status of 1 triggers no action.
	  */
	 public void refreshMS() {	
	 	Hashtable ht = new Hashtable();
	 	ht.put("DeviceState", new ZString("DeviceState"));	 	
		Vector data = new Vector();
	 	EntityHandle hndle = (EntityHandle) getHandle();
	 	data.add(new MSData(hndle, ht));
				
		// The request carries one MSData entry, which pairs this device's handle with the
		// requested attribute table.
		CZSServiceRequest request = new CZSServiceRequest(data, CZMonitoringService.instance().getServiceRequestName());
		byte requestType = ZMSRequestTypes.MS_REFRESH;
		
		CZMonitoringService.instance().makeRequest(request,
			new CZSServiceResponseListener() {
					/*
					 * Called when a response to our request has come back
					 */
					public void update(CZSServiceResponse response) {				
				
						BaseResponse baseResp = response.getResponse();
						OperationStatus status = baseResp.getOverallStatus();
						if (status.getStatus() == OperationStatus.SUCCESS) {
							 
						}					
					}
			},
			ZMSRequestTypes.MS_REFRESH
		);
	}
	/**
	 * Creates the name of this model object.  Used when the name needs to
	 * be generated or regenerated.
	 * @return the name of this model object.
	 */
	public String createName() {
		// Returns an empty name when there is no data, so callers never receive null from this
		// path.
		BaseData data = getData();
		if (data == null) {
			return "";
		}
		String name = null;
		// Any data that is not device data is cast to system data, so any other type throws
		// ClassCastException here.
		if (data instanceof CSGigaMuxDeviceData) {
			name = ((CSGigaMuxDeviceData) data).getDeviceName().getCurrentValue();
		}
		else {
			name = ((CSGigaMuxSystemData) data).getName().getCurrentValue();
		}
		return (name);
	}
	
	/**
	 * Sets the data of this model object.
	 * @param data the data of this model object.
	 */
	public void setData(BaseData data){
		// Null input is ignored and the current data is kept.
		if (data == null){
			return;
		}
		// System data never replaces the model's data. Only its name is copied into the existing
		// device data, so getData() must already hold CSGigaMuxDeviceData.
		if (data instanceof CSGigaMuxSystemData){
			// name
			((CSGigaMuxDeviceData)getData()).setDeviceName(((CSGigaMuxSystemData) data).getName().getCurrentValue());
		}
		else if (data instanceof CSGigaMuxDeviceData) {
			// Data of any other type is silently ignored.
			super.setData(data);
		}
	}
			
	/***********************************************************************************
	 * 
	 * 				Methods for Hiding Default Menu Items
	 * 
	 ***********************************************************************************/
	 
    
    /**
	 * Returns whether this device type uses reboot all cards applications.
	 * The GigaMuxes do not support reboot all cards.
	 * @return whether or not reboot all cards is applicable.
	 */
	public boolean isRebootAllCardsApplicable() {
		return false;
	}

}
