/*
 * Forms the base of the provisioning entities. An entity holds one data object, which the data
 * store calls overwrite with each result. Device calls build a request from the attributes chosen
 * by the subclass. Actions call the add, delete, update and get methods through the shared
 * operation object.
 */
package com.dorvovan.zms.cs.CsOper.lea.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.lea.action.LeaAction;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsMessage.NWSRequest;

import java.util.Hashtable;
import java.util.Vector;

/**
 * A <code>LeaProvEntity</code> represents a Lea device.
 */
public abstract class LeaProvEntity{
	/**
	 * The add, delete and update calls overwrite this field with the data store's result, so the
	 * caller should read it after each call.
	 */
	public CSEntityData data = null;
	protected Hashtable mdHT = null;
	protected Vector instanceAttrs = null;
	/**
	 * This is built on the first device request and reused afterwards, so changes to the address
	 * fields made after that first request are not picked up.
	 */
	protected NWSDeviceInfo devInfo = null;

	protected LeaProvEntity(CSEntityData data){
		this.data = data;
		mdHT = null;
		instanceAttrs = null;
	}
	public abstract CSEntityData execute(LeaAction act)throws ZMSException, Exception;
	public abstract Vector createNwsAttrList(byte reqType) throws ZMSException;
	public abstract NWSDeviceInfo createDeviceInfo();
	
	public CSEntityData addToDB(CSBLOper oper) throws ZMSException{
		data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.ADD).getData();
		return data;
	}
	
	public CSEntityData deleteFromDB(CSBLOper oper) throws ZMSException{
		data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.DELETE).getData();
		return data;
	}
	
	public CSEntityData updateToDB(CSBLOper oper) throws ZMSException{
		data = (CSEntityData)oper.sendToDs(data, ZMSRequestTypes.MODIFY).getData();
		return data;
	}
		
	public abstract CSEntityData getFromDB(CSBLOper oper, BaseFilter filter) throws ZMSException;
	
	/**
	 * Update entity to the device
	 * @param oper operation
	 * @return  CSEntityData the entity data to the device
	 * @throws ZMSException ZMS Exception
	 */
	public CSEntityData updateToDevice(CSBLOper oper) throws ZMSException{
		return sendToDevice(oper, ZMSRequestTypes.NWS_CONFIGURE_DEVICE);
  	}
	
	/**
	 * Get entity from the device
	 * @param oper operation
	 * @return  CSEntityData the entity data in the device
	 * @throws ZMSException ZMS Exception
	 */
	public CSEntityData getFromDevice(CSBLOper oper) throws ZMSException{
		return sendToDevice(oper, ZMSRequestTypes.NWS_GET_FROM_DEVICE);
	}	

	public void setEntity(CSEntityData entity){
		data = entity;
	}

	/**
	 * Picks the attributes through the subclass, attaches them to the data, and sends one request
	 * element over the operation's network service, starting that service if it has none. It
	 * returns the first response element's data.
	 */
	public CSEntityData sendToDevice(CSBLOper oper, byte reqType) throws ZMSException{
		NWSRequest req = null;
		CommonResponse rsp = null;
		CSEntityData retValue=null;
		Vector nwsAttrList = createNwsAttrList(reqType);

		// An empty attribute list means no device contact is made, and the method returns null.
		if (nwsAttrList.size() >  0){
			data.setNwsAttrList(nwsAttrList);
			if (devInfo == null)
				devInfo = createDeviceInfo();
			req = new NWSRequest(reqType, oper.getSession(),devInfo);
			req.addCommonRequestElement(new CommonRequestElement(data));
			
			try{
	 			if (oper.getNws() == null) {
	 				oper.initNetworkService();
				} 
				rsp = oper.getNws().sendRequest(req);
			}catch(Exception exp){
				Debug.katch("ConfigService", exp);
	      		throw new ZMSException("CS_OPER_ERROR");
			}
			
			// A response that is not OK also raises the generic error, even when the send itself
			// succeeded.
			if (!CSBLOperUtil.isOk(rsp))
		   		throw new ZMSException("CS_OPER_ERROR");
		   	else
        		retValue = (CSEntityData)rsp.getCommonResponseElement(0).getData();
        }
        return retValue;
   	}
}
