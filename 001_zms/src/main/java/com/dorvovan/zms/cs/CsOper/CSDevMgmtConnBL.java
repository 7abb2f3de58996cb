/*
 * Applies add and modify requests for device management connections. Each request element is
 * sorted by its device id, logical interface index, VPI and VCI. If any of the four is null, all
 * four are zeroed and the element is sent to the data store. If the current values are all zero,
 * any old ATM objects are removed first, then the element is sent. Otherwise a traffic descriptor,
 * an AAL5 PVC endpoint and a ZMC PVC are built from templates on the target device, each through
 * its own business object. The dev field carries the device between helpers: findDevice or
 * findOldDevice set it, and the create and remove helpers read it.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.ATMZmcPvcHandle;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSATMZmcPvcData;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDevMgmtConnData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityDataUtil;
import com.dorvovan.zms.cs.CsData.CSTemplateData;

import java.util.Iterator;

/**
 * Business process for DevMgmtConn
 */
public class CSDevMgmtConnBL extends CSBLOper {

	/** overriding  */
	protected void defaultValidateForAdd() throws ZMSException {}

	/** overriding */
	protected void defaultAddOper() throws ZMSException {
		// Add and modify share one routine; reqType only sets the request type passed to sendToDs
		// in the null and disconnect branches.
		defaultOper(ZMSRequestTypes.ADD);
	}
	
	/** overriding  */
	protected void defaultModifyOper() throws ZMSException {
		defaultOper(ZMSRequestTypes.MODIFY);
	}

	/**
	 * Walks the request elements in key order and handles each one independently. The first
	 * failure throws, so elements handled before it have already been sent or built.
	 */
	protected void defaultOper(byte reqType) throws ZMSException {
		Debug.trace("ConfigService",3,"CSDevMgmtConnBL.defaultOper() begin");
		
		CommonRequestElement reqElem=null;
		CSDevMgmtConnData data=null;
	
		//make sure connected parameters are consistent
		Iterator iter=request.getKeys();
		while(iter.hasNext())
		{
			// The same Integer key is used to attach a failure status to the matching response
			// entry.
			Integer next=(Integer)iter.next();
			reqElem=request.getCommonRequestElement(next);
			// Copy of the incoming request, made on each loop pass, so a send carries only the
			// element of that pass.
			CommonRequest req=request.createCopy();
			
			// A failed cast means the element holds some other data type: its response entry is
			// marked COMMON_FAILURE before the exception stops the loop.
			try{
				data=(CSDevMgmtConnData)reqElem.getData();
			}catch(Exception e){
				Debug.katch("ConfigService",e);
				OperationStatus os=new OperationStatus(OperationStatus.FAILURE,"COMMON_FAILURE");
				response.setStatus(os,next);
				throw new ZMSException(os);
			}
			ZInteger devIdI=data.getConnDeviceId();
			ZInteger ifIndexI=data.getLogicalIfIndex();
			ZInteger vpiI=data.getVpi();
			ZInteger vciI=data.getVci();
			
			// Any missing parameter is treated as a disconnected record, not an error.
			if(devIdI==null || ifIndexI==null || vpiI==null || vciI==null){
				//one or more of the conn parameters is null -- this is disconnected
				data.createAllAttributes();
				// Zeroing all four values stores the record in the same all-zero state that the
				// disconnect branch below tests for.
				data.setLogicalIfIndex(0);
				data.setVpi(0);
				data.setVci(0);
				data.setConnDeviceId(0);
				
				req.addCommonRequestElement(reqElem);
		
				CommonResponse resp=sendToDs(req,reqType);
		
				// A bad data store status throws its overall status, so later elements are not
				// processed.
				if(!CSBLOperUtil.isOk(resp))
					throw new ZMSException(resp.getOverallStatus());
				continue;
			}
			
			//connection data looks legal...
	
			int devId=devIdI.getCurrentValue();
			int ifIndex=ifIndexI.getCurrentValue();
			int vpi=vpiI.getCurrentValue();
			int vci=vciI.getCurrentValue();
			
			// Current values decide the branch. For example, current 0/0/0/0 with old 5/1/0/35
			// removes the old connection and then sends. With old 0/0/0/0 nothing is removed and
			// the element is only sent.
			if(devId==0 && ifIndex==0 && vpi==0 && vci==0){
				//disconnect
				if(devIdI.getOldValue()!=0 || ifIndexI.getOldValue()!=0 || vpiI.getOldValue()!=0 || vciI.getOldValue()!=0)
					removeMgmtConn(data);
				req.addCommonRequestElement(reqElem);
	
				CommonResponse resp=sendToDs(req,reqType);
		
				if(!CSBLOperUtil.isOk(resp))
					throw new ZMSException(resp.getOverallStatus());
				continue;
			}
			
			// Old values locate what is already built on the previously connected device.
			int odevId=devIdI.getOldValue();
			int oifIndex=ifIndexI.getOldValue();
			int ovpi=vpiI.getOldValue();
			int ovci=vciI.getOldValue();
			
			// All-zero old values mean nothing was connected, so only creation is needed. For
			// example, old 7/3/0/32 with new 7/3/0/33 removes the PVC at 3/0/32 and then creates
			// one at 3/0/33.
			if(odevId==0 && oifIndex==0 && ovpi==0 && ovci==0){
				//connect
				createMgmtConn(data);
			}else {
				//reconnect
				removeMgmtConn(data);
				// The order matters because removeMgmtConn leaves dev pointing at the old device,
				// and createMgmtConn then replaces it with the new one.
				createMgmtConn(data);
			}										
		}
		
		Debug.trace("ConfigService",3,"CSDevMgmtConnBL.defaultOper() end");
	}

	/**
	 * The descriptor is created first because its returned index becomes the transmit and receive
	 * index of the PVC.
	 */
	private void createMgmtConn(CSDevMgmtConnData data) throws ZMSException {
		// The device is looked up for each connection and kept in a field.
		dev=findDevice(data);
	
		int tdindex=createAtmTrafficDesc(data);
		createAal5Pvc(data,tdindex);
		createZmc(data);
	}
	
	/**
	 * Looks up the Device whose instanceKey is the current device id. An error status or an empty
	 * result throws. If element 0 is absent, the field's existing value is returned unchanged.
	 */
	private CSDeviceData findDevice(CSDevMgmtConnData data) throws ZMSException {
		BaseFilter filter=new BaseFilter("Device");
		filter.setQueryElement("instanceKey",data.getConnDeviceId().getCurrentValueAsString());
		CommonResponse resp=getViaFilter(filter);
		if(!CSBLOperUtil.isOk(resp) || resp.size()<1){
			Debug.trace("ConfigService",1,"Error retrieving device by key: "+data.getConnDeviceId());
			throw new ZMSException(resp.getOverallStatus());				
		}
		
		CommonResponseElement respElem=resp.getCommonResponseElement(new Integer(0));
		if(respElem!=null){
			dev=(CSDeviceData)respElem.getData();
			if(dev==null){
				Debug.trace("ConfigService",1,"Error retrieving device by key: "+data.getConnDeviceId());
				throw new ZMSException("COMMON_FAILURE");
			}
		}
	
		return dev;
	}
	
	/**
	 * Unlike findDevice, a failed lookup by the old device id returns null, which makes
	 * removeMgmtConn skip all removal.
	 */
	private CSDeviceData findOldDevice(CSDevMgmtConnData data) throws ZMSException {
		BaseFilter filter=new BaseFilter("Device");
		filter.setQueryElement("instanceKey",Integer.toString(data.getConnDeviceId().getOldValue()));
		CommonResponse resp=getViaFilter(filter);
		if(!CSBLOperUtil.isOk(resp) || resp.size()<1){
			Debug.trace("ConfigService",1,"Error retrieving device by key: "+data.getConnDeviceId().getOldValue());
			return null;
		}
		CommonResponseElement respElem=resp.getCommonResponseElement(new Integer(0));
		return (respElem==null) ? null : (CSDeviceData)respElem.getData();
	}

	/**
	 * Copies the first ATMTrafficDescTemplate into a new descriptor and adds it under dev. Returns
	 * the id the add reports; it stays 1 if the add response has no element 0.
	 */
	private int createAtmTrafficDesc(CSDevMgmtConnData data) throws ZMSException {
		int tdindex=1;
		
		BaseFilter filter=new BaseFilter("ATMTrafficDescTemplate");
		CommonResponse resp=getViaFilter(filter);
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not get TrafficDesc template!");
			throw new ZMSException(resp.getOverallStatus());
		}
	
		Integer zero=new Integer(0);
		CommonResponseElement respElem=resp.getCommonResponseElement(zero);
		if(respElem==null){
			Debug.trace("ConfigService",1,"TrafficDescriptor template is null!");
			throw new ZMSException("COMMON_FAILURE");
		}
	
		CSTemplateData tdata=(CSTemplateData)respElem.getData();
		CSATMTrafficDescData td=new CSATMTrafficDescData();
		td.extractFromAttrList(tdata.makeDataAttrList());
	
		DeviceHandle parentHandle=(DeviceHandle)dev.getHandle();
		// The new handle sits under the device and carries the device's group id.
		ATMTrafficDescHandle tdhandle=new ATMTrafficDescHandle(parentHandle,parentHandle.getGroupId().getCurrentValue(),0);
		td.setHandle(tdhandle);
		
		// The business object is chosen from the data type; a null result means no business object
		// exists for it.
		CSBLOper bl=CSEntityDataUtil.createBL(td);
		if(bl==null)
			throw new ZMSException("CS_NO_CREATE_BLOPER");
	
		// Each child business object goes through initBL before its add or delete is called.
		initBL(bl);
		// A copy of this request, switched to ADD, carries only the new descriptor.
		CommonRequest req=request.createCopy();
		req.setReqType(ZMSRequestTypes.ADD);
		req.addCommonRequestElement(new CommonRequestElement(td));
			
		resp=bl.add(req);				
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not create TrafficDesc on connected device");
			throw new ZMSException(resp.getOverallStatus());
		}
	
		// The descriptor index is the id of the handle returned by the add.
		respElem=resp.getCommonResponseElement(zero);
		if(respElem!=null){
			ZInteger id=(ZInteger)respElem.getHandle().getId();
			tdindex=id.getCurrentValue();
		}
	
		return tdindex;
	}
	
	/**
	 * The template values are overridden by the connection's current interface index, VPI and VCI.
	 * The same descriptor index tdi is used for both the transmit and receive directions.
	 */
	private void createAal5Pvc(CSDevMgmtConnData data, int tdi) throws ZMSException {
		BaseFilter filter=new BaseFilter("Aal5Vcl_AtmEndPointTemplate");
		CommonResponse resp=getViaFilter(filter);
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not get Aal5 template!");
			throw new ZMSException(resp.getOverallStatus());
		}

		Integer zero=new Integer(0);
		CommonResponseElement respElem=resp.getCommonResponseElement(zero);
		if(respElem==null){
			Debug.trace("ConfigService",1,"Aal5 template is null!");
			throw new ZMSException("COMMON_FAILURE");
		}

		CSTemplateData tpvc=(CSTemplateData)respElem.getData();
		CSAal5VclAtmEndPointData pvc=new CSAal5VclAtmEndPointData();
		pvc.extractFromAttrList(tpvc.makeDataAttrList());
		pvc.setLogicalIfIndex(data.getLogicalIfIndex().getCurrentValue());
		pvc.setVpi(data.getVpi().getCurrentValue());
		pvc.setVci(data.getVci().getCurrentValue());
		pvc.setTxTrafficDescrIndex(tdi);
		pvc.setRxTrafficDescrIndex(tdi);

		// The PVC's parent is the ATM_Logical on dev whose Logical_Id equals the current logical
		// interface index.
		filter=new BaseFilter("ATM_Logical");
		filter.setQueryElement("Logical_Id",data.getLogicalIfIndex().getCurrentValueAsString());
		resp=getViaFilter(dev,filter);
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not get proper ATMLogical data from device!");
			throw new ZMSException(resp.getOverallStatus());
		}
		// An OK status with no matching logical interface is reported separately as
		// COMMON_FAILURE.
		if(resp.size()<1){
			Debug.trace("ConfigService",1,"Could not get proper ATMLogical data from device!");
			throw new ZMSException("COMMON_FAILURE");
		}
			
		respElem=resp.getCommonResponseElement(zero);
		// The found logical interface's handle and group id become the parent and group of the new
		// PVC handle.
		ATMLogicalHandle logical=(ATMLogicalHandle)respElem.getHandle();
		Aal5VclAtmEndPointHandle pvchandle=new Aal5VclAtmEndPointHandle(logical,logical.getGroupId().getCurrentValue(),0);
		pvc.setHandle(pvchandle);
			
		CSBLOper bl=CSEntityDataUtil.createBL(pvc);
		if(bl==null)
			throw new ZMSException("CS_NO_CREATE_BLOPER");

		initBL(bl);
		CommonRequest req=request.createCopy();
		req.setReqType(ZMSRequestTypes.ADD);
		req.addCommonRequestElement(new CommonRequestElement(pvc));
			
		resp=bl.add(req);				
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not create Aal5Pvc on connected device");
			throw new ZMSException(resp.getOverallStatus());
		}
	}

	/**
	 * Builds a ZMC PVC from the ATMZmcPvcTemplate with the current interface index, VPI and VCI,
	 * placed under dev's device handle, and adds it through its business object.
	 */
	private void createZmc(CSDevMgmtConnData data) throws ZMSException {
		BaseFilter filter=new BaseFilter("ATMZmcPvcTemplate");
		CommonResponse resp=getViaFilter(filter);
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not get ATMZmcPvc template!");
			throw new ZMSException(resp.getOverallStatus());
		}

		CommonResponseElement respElem=resp.getCommonResponseElement(new Integer(0));
		if(respElem==null){
			Debug.trace("ConfigService",1,"TrafficDescriptor template is null!");
			throw new ZMSException("COMMON_FAILURE");
		}

		CSTemplateData tzmc=(CSTemplateData)respElem.getData();
		CSATMZmcPvcData zmc=new CSATMZmcPvcData();
		zmc.extractFromAttrList(tzmc.makeDataAttrList());
		zmc.setZmcType(2);
		zmc.setLogicalIfIndex(data.getLogicalIfIndex().getCurrentValue());
		zmc.setVpi(data.getVpi().getCurrentValue());
		zmc.setVci(data.getVci().getCurrentValue());

		DeviceHandle parentHandle=(DeviceHandle)dev.getHandle();
		ATMZmcPvcHandle zmchandle=new ATMZmcPvcHandle(parentHandle,parentHandle.getGroupId().getCurrentValue(),0);
		zmc.setHandle(zmchandle);
		
		CSBLOper bl=CSEntityDataUtil.createBL(zmc);
		if(bl==null)
			throw new ZMSException("CS_NO_CREATE_BLOPER");
	
		initBL(bl);
		CommonRequest req=request.createCopy();
		req.setReqType(ZMSRequestTypes.ADD);
		req.addCommonRequestElement(new CommonRequestElement(zmc));
			
		resp=bl.add(req);				
		if(!CSBLOperUtil.isOk(resp)){
			Debug.trace("ConfigService",1,"Could not create TrafficDesc on connected device");
			throw new ZMSException(resp.getOverallStatus());
		}
	}

	/**
	 * The descriptor is only removed when the PVC delete succeeded and reported an index above 0.
	 * Nothing is removed when the old device is no longer found.
	 */
	private void removeMgmtConn(CSDevMgmtConnData data) throws ZMSException {
		// This sets dev to the previously connected device, which the two removal helpers then
		// query.
		dev=findOldDevice(data);
		if(dev==null)
			return;
		
		int tdindex=removeAal5Pvc(data);
		if(tdindex>0)
			removeTrafficDesc(data,tdindex);			
	}

	/**
	 * Finds the PVC on dev by the old interface index, VPI and VCI and deletes it. Before
	 * deleting, it reads the PVC's transmit descriptor index. It returns that index only when the
	 * delete succeeds, and returns 0 otherwise, including when the lookup throws or no business
	 * object exists.
	 */
	private int removeAal5Pvc(CSDevMgmtConnData data)
	{
		int tdindex=0;

		boolean ok=true;

		BaseFilter filter=new BaseFilter("Aal5Vcl_AtmEndPoint");
		filter.setQueryElement("logicalIfIndex",Integer.toString(data.getLogicalIfIndex().getOldValue()));
		filter.setQueryElement("vpi",Integer.toString(data.getVpi().getOldValue()));
		filter.setQueryElement("vci",Integer.toString(data.getVci().getOldValue()));

		CommonResponse resp=null;
		try{
			resp=getViaFilter(dev,filter);
			if(!CSBLOperUtil.isOk(resp) || resp.size()<1){
				Debug.trace("ConfigService",1,"Could not get proper ATMAal5Pvc data from device");
				ok=false;
			}
		}catch(Exception e){
			Debug.katch("ConfigService",e);
			ok=false;
		}

		if(ok){
			CommonResponseElement respElem=resp.getCommonResponseElement(new Integer(0));
			CSAal5VclAtmEndPointData pvc=(CSAal5VclAtmEndPointData)respElem.getData();
			// Only the transmit index is read; it is taken to identify the descriptor to remove
			// afterwards.
			int tdi=pvc.getTxTrafficDescrIndex().getCurrentValue();
	
			CSBLOper bl=CSEntityDataUtil.createBL(pvc);
			if(bl!=null){
				initBL(bl);
				CommonRequest req=request.createCopy();
				req.setReqType(ZMSRequestTypes.DELETE);
				req.addCommonRequestElement(new CommonRequestElement(pvc));
		
				resp=bl.delete(req);				
				if(!CSBLOperUtil.isOk(resp)){
					Debug.trace("ConfigService",1,"Could not delete Aal5Pvc on connected device: "+resp.getOverallStatus().toString());
				}else{
					tdindex=tdi;
				}
			}
		}

		return tdindex;
	}
	
	/**
	 * Finds the descriptor with id tdi on dev and deletes it. Lookup exceptions and failed deletes
	 * are only logged, never thrown, so a reconnect still goes on to create.
	 */
	private void removeTrafficDesc(CSDevMgmtConnData data, int tdi)
	{
		boolean ok=true;
		
		BaseFilter filter=new BaseFilter("ATMTrafficDesc");
		// Like the PVC lookup, this query is scoped to dev.
		filter.setQueryElement("ATMTrafficDesc_Id",Integer.toString(tdi));
	
		CommonResponse resp=null;
		try{
			resp=getViaFilter(dev,filter);
			if(!CSBLOperUtil.isOk(resp) || resp.size()<1){
				Debug.trace("ConfigService",1,"Could not get the TrafficDesc from the device: "+resp.getOverallStatus().toString());
				ok=false;
			}
		}catch(Exception e){
			Debug.katch("ConfigService",e);
			ok=false;
		}

		if(ok){
			Integer zero=new Integer(0);
			CommonResponseElement respElem=resp.getCommonResponseElement(zero);
	
			CSATMTrafficDescData td=(CSATMTrafficDescData)respElem.getData();
	
			CSBLOper bl=CSEntityDataUtil.createBL(td);
			if(bl!=null){
				initBL(bl);
				CommonRequest req=request.createCopy();
				req.setReqType(ZMSRequestTypes.DELETE);
				req.addCommonRequestElement(new CommonRequestElement(td));
		
				resp=bl.delete(req);				
				if(!CSBLOperUtil.isOk(resp)){
					Debug.trace("ConfigService",1,"Could not remove TrafficDesc from connected device"+resp.getOverallStatus().toString());
				}
			}
		}
	}

	/**
	 * Clears the device reference held between helper calls.
	 */
	public void finalize() {
		dev=null;
	}

	/**
	 * Device that the child objects are created under or removed from. It is null until findDevice
	 * or findOldDevice runs, and helpers that read dev assume it is already set.
	 */
	private CSDeviceData dev=null;
}
