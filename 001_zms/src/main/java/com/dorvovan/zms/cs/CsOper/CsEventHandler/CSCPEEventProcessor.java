package com.dorvovan.zms.cs.CsOper.CsEventHandler;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.events.EventListenerItf;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.NotificationResponse;
import com.dorvovan.zms.common.opers.CommonDSOper;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.common.utils.ZMSUtils;
import com.dorvovan.zms.cs.CsBean.ConfigService;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSZEdgeDeviceData;
import com.dorvovan.zms.cs.CsData.CSZRGDeviceData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapVarBindsData;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Creates a CPE device when a trap reports one attached to a known device. Steps share state
 * through the trap, connectedDevice and cpeDeviceIP fields, so an instance must handle one event
 * at a time; concurrent calls would overwrite each other's values.
 */
public class CSCPEEventProcessor implements EventListenerItf 
{
	/**
	 * Constructor
	 */
	public CSCPEEventProcessor() 
	{
		Debug.trace("ConfigService", 3, "In CSCPEEventProcessor constructor");
		try {
			csBean = (ConfigService) ZMSUtils.createEJB("ConfigService");
		} catch (Exception e) {
			Debug.katch("ConfigService", e);
		}
	}
	
	/**
	 * onEvent()
	 * <p>
	 * @param   Object -  NotificationResponse containing trap data
	 * @return  void
	 * <p>
	 * This method pulls out the sysObjectId from the trap and uses it to
	 * create an instance of the appropriate device type.  It then fills in the 
	 * attached fields, sets the appropriate physical data and adds the new device
	 * through the config service.
	 */
	public void onEvent(Object data)
	{
		Debug.trace("ConfigService", 3, "CS---In CSCPEEventProcessor.onEvent");
		
		try {
			// Order matters: extractTrapInfo fills trap and connectedDevice, which setPhysicalInfo
			// and createCPEDevice then read.
			BaseData cpeDevice = extractTrapInfo((NotificationResponse)data);
			// Any exception from these three steps means the add below is never submitted.
			setPhysicalInfo(connectedDevice, (CSDeviceData)cpeDevice);
			addCPEDevice((CSDeviceData)cpeDevice);			
		}
		catch (Exception e) {
			Debug.trace("ConfigService", 1, "CS---Remote exception");
			Debug.katch("ConfigService", e);
		}
	}
	
	/**
	 * extractTrapInfo(NotificationResponse data)
	 * <p>
	 * @param   NotificationResponse data
	 * @return  BaseData
	 * <p>
	 * This method extract the needed info from the trap which is needed to create
	 * a new device.  It also checks to make sure we got enough info from the trap
	 * to get the device type, and if so, it calls createDeviceData() to create
	 * an instance of the appropriate device type.
	 */
	private BaseData extractTrapInfo(NotificationResponse data) throws Exception
	{
		Debug.trace("ConfigService", 3, "CS---In CSCPEEventProcessor.extractTrapInfo");
		NotificationResponse response = data;
		
		if((response != null) 
			&& (response.getCommonResponseElement(0) != null) 
			&& (response.getCommonResponseElement(0).getData() != null))
		{
			// Kept in a field so setPhysicalInfo can read the same varbinds again later.
			trap = (FSTrapEventData) response.getCommonResponseElement(0).getData();
			EntityHandle eh = (EntityHandle)trap.getHandle();
			DeviceHandle connectedDeviceHandle = (DeviceHandle)eh.getHandle("Device");
			Debug.trace("ConfigService", 3, "ConnectedDeviceHandle: " + connectedDeviceHandle);
			// A null result means the connected device is not known to the database, and the CPE
			// cannot be placed without it.
			connectedDevice = (CSDeviceData)dsOper.get(connectedDeviceHandle, "CS");
			
			if(connectedDevice == null)
			{
				throw new ZMSException("CS_DEV_DATA_NULL");
			}
			else {
				FSTrapVarBindsData varbinds = trap.getVarBindsAsData();
				if (varbinds == null)
				{
					throw new ZMSException("CS_NOT_ENOUGH_INFO");
				}
				return createDeviceData(varbinds);
			}
		}
		else {
			throw new ZMSException("CS_NOT_ENOUGH_INFO");
		}
    }
	
	/**
	 * createDeviceData(FSTrapVarBindsData varbinds)
	 * <p>
	 * @param   FSTrapVarBindsData
	 * @return  BaseData
	 * <p>
	 * This method extracts the dhcpTrapDorvovanCpeSysObjectID from the trap var
	 * binds in order to determine the device type which should be created.
	 * It calls getDeviceType() to translate the sysObjectId into a device type,
	 * and then calls createCPEDevice() to create an instance of the device type.
	 */
	private BaseData createDeviceData(FSTrapVarBindsData varbinds) throws Exception
	{
		Debug.trace("ConfigService", 3, "CS---In CSCPEEventProcessor.createDeviceData");
		// Kept in a field as well as passed on; the value is not checked for null here.
		cpeDeviceIP = varbinds.getIpIfAddr();
		String sysOidStr = varbinds.getValueAsString("dhcpTrapDorvovanCpeSysObjectID");
		if (sysOidStr == null){
			Debug.trace("ConfigService", 1, "CS---CPE sysObjectID not specified in trap");
			throw new ZMSException("CS_SYS_OBJECT_ID_MISSING");
		}
		
		StringBuffer sysOidBuff = new StringBuffer(sysOidStr);
		// Drops a leading dot when present, so ".1.3.6" becomes "1.3.6". getDeviceType
		// adds a leading dot back, so the lookup works whether or not the trap value began with
		// one.
		if (sysOidStr.startsWith(".")) {
			sysOidBuff.replace( 0, 1, "");
		}
		String cpeSysObjectID = sysOidBuff.toString();
		String cpeDeviceType = getDeviceType(cpeSysObjectID);
		if (null == cpeDeviceType)
		{
			throw new ZMSException("CS_NOT_ENOUGH_INFO");
		}
		
		return createCPEDevice(cpeDeviceType, cpeDeviceIP);
	}

	
	/**
	 * private CSDeviceData createCPEDevice(String cpeDeviceType, String cpeDeviceIP)
	 * <p>
	 * @param   String cpeDeviceType -  CPE device type
	 * @param   String cpeDeviceIP -  CPE device IP
	 * @return  CSDeviceData
	 * <p>
	 * This method creates an instance of the appropriate class for the cpe device
	 * type being passed in.  It does this by replacing the type with the correct
	 * package and class name and then using Class.forName() to instantiate the object.
	 * It first creates the handle and then creates the data object with the appropriate
	 * handle, setting the point, IP and sub type while it is at it.
	 */
	private CSDeviceData createCPEDevice(String cpeDeviceType, String cpeDeviceIP) throws Exception	{

		Debug.trace("ConfigService", 3, "CS---In CSCPEEventProcessor.createCPEDevice");
		// The sub type keeps the specific model name, while all ZRG models share one handle and
		// data class through "ZRG_Device".
		String cpeDeviceSubType = cpeDeviceType;
		DeviceHandle connectedDeviceHandle = (DeviceHandle)connectedDevice.getHandle();
		
		if(TypeUtils.isZRG(cpeDeviceType)){
			cpeDeviceType = "ZRG_Device";
		}
	
		String objName = ZMSObjectTypes.convertTypeToName(cpeDeviceType);
		// Class names are built from the type name: a name X gives a handle class ending in
		// XHandle and a data class ending in CSXData. A type without matching classes fails in
		// Class.forName and aborts the add.
		String cpeHandleName = TypeUtils.getClassPath("com.dorvovan.zms.common.handles.", objName) + objName + "Handle";
		String cpeDataName = TypeUtils.getClassPath("com.dorvovan.zms.cs.CsData.", objName) + "CS" + objName + "Data";
	
		DeviceHandle cpeDeviceHandle = (DeviceHandle)Class.forName(cpeHandleName).newInstance();
		// The CPE gets the connected device's parent, so it sits beside that device rather than
		// under it.
		cpeDeviceHandle.setParentHandle(connectedDeviceHandle.getParentHandle());
		CSDeviceData cpeDevice = (CSDeviceData)Class.forName(cpeDataName).newInstance();
		cpeDevice.setHandle(cpeDeviceHandle);
		
		if(connectedDevice.getPoint() != null){
			cpeDevice.setPoint(connectedDevice.getPoint().getCurrentValueAsString());
		}
		
		cpeDevice.setDeviceIP(cpeDeviceIP);
		cpeDevice.setDeviceSubType(cpeDeviceSubType);
		
		return cpeDevice;
	}
	
	
	/**
	 * setPhysicalInfo(CSDeviceData coDevice, CSDeviceData cpeDevice)
	 * <p>
	 * @param   CSDeviceData coDevice - connected device data
	 * @param   CSDeviceData cpeDevice - cpe device data
	 * @return  void
	 * <p>
	 * This method grabs the lineGroupId from the trap and gets the physical
	 * data for the attached device.  Once it has the physical and the attached
	 * device data, it figures out the attached device's shelf, card and physical ids
	 * and sets the cpe's fields.
	 */
	private void setPhysicalInfo(CSDeviceData coDevice, CSDeviceData cpeDevice) throws Exception
	{
				
		Debug.trace("ConfigService", 3, "CS---In CSCPEEventProcessor.setPhysicalInfo");
		
		FSTrapVarBindsData varbinds = trap.getVarBindsAsData();
		// The line group id is passed as a string because the physical query below compares
		// attribute values as strings.
		String lgId = String.valueOf(varbinds.getIpIfLgId());
		
		CSPhysicalData physical = getPhysical(coDevice, lgId);
		Debug.trace("ConfigService", 3, "CS-- CONNECTED PHYSICAL = " + physical);
		String deviceId = String.valueOf(coDevice.getHandle().getHandleId());
		
		try 
		{
		    
            // Any failure in this block is rethrown as CS_CARD_PORTS_FAILURE without the original
            // cause. That includes a missing attribute, which gives a null ZAnyType, or a
            // non-numeric id.
            Hashtable attrs = physical.makeAttrList();
    
            // When no attribute list comes back, the attached fields stay unset and onEvent still
            // submits the add.
            if (attrs != null)
            {
    		    ZAnyType type = (ZAnyType) attrs.get("Shelf_Id");
    		    String shelf = type.getCurrentValueAsString();
    		    type = (ZAnyType) attrs.get("Card_Id_1");
    		    String slot = type.getCurrentValueAsString();
    		    type = (ZAnyType) attrs.get("Physical_Id_1");
    		    String port = type.getCurrentValueAsString();
    		    
    		
    		    // Only ZEdge and ZRG devices get an attached location; any other type passes
    		    // through unchanged.
    		    if (TypeUtils.isZEdge(cpeDevice))
    		    {
    		        CSZEdgeDeviceData zedge = (CSZEdgeDeviceData)cpeDevice;
    		        zedge.setAttachedDeviceId(Integer.parseInt(deviceId));
    		        zedge.setAttachedShelfId(Integer.parseInt(shelf));
    		        zedge.setAttachedCardId(Integer.parseInt(slot));	
    		        zedge.setAttachedPhysicalId(Integer.parseInt(port));
    		    }
    		    else if (TypeUtils.isZRG(cpeDevice))
    		    {
    		        CSZRGDeviceData zrg = (CSZRGDeviceData)cpeDevice;
    		        zrg.setAttachedDeviceId(Integer.parseInt(deviceId));
    		        zrg.setAttachedShelfId(Integer.parseInt(shelf));
    		        zrg.setAttachedCardId(Integer.parseInt(slot));
    		        zrg.setAttachedPhysicalId(Integer.parseInt(port));
    		    }
            }  
		} catch (Exception e)
		{
		    throw new ZMSException("CS_CARD_PORTS_FAILURE");
		}
	}
	
	
	/**
	 * private CSPhysicalData getPhysical(CSDeviceData deviceData, String lgId)
	 * <p>
	 * @param   CSDeviceData deviceData - connected device data
	 * @param   String lgId - line group id of the su device
	 * @return  CSPhysicalData
	 * <p>
	 * This method queries ZMS DS based on the device id and the lineGroupId passed
	 * in to return the physical data for the device corresponding to the lineGroupId
	 * received in the trap.
	 */
	private CSPhysicalData getPhysical(CSDeviceData deviceData, String lgId) throws ZMSException
	{	
		Debug.trace("ConfigService", 3, "CS---In CSCPEEventProcessor.getPhysical");
		
		CSPhysicalData physical = null;
				
		String attrs[] = new String[2];
		String values[] = new String[2];
		Debug.trace("ConfigService", 3, "CS getting physical with lgId = " + lgId);
		
		attrs[0] = "lineGroupId";
		values[0] = lgId;

		// The query matches on both line group and device id, because the same line group id can
		// exist on other devices.
		DeviceHandle devHandle = (DeviceHandle)deviceData.getEntityHandle();
		String deviceId = Integer.toString(devHandle.getHandleId());
		attrs[1] = "Device_Id";
		values[1] = deviceId;
		
		Vector list = null;
		
		try {
			list = dsOper.list(deviceData.getHandle(), "Physical", attrs, values, "CS");
		}
		catch (Exception e) {
			Debug.trace("ConfigService", 1, "CS---Remote exception");
			Debug.katch("ConfigService", e);
			throw new ZMSException(e.toString());
		}		
		// Exactly one match is accepted. No match is reported as CS_QUERY_FAILED by the else
		// branch, and several as CS_MULTIPLE_PHYSICAL because the attachment point would be
		// ambiguous.
		if(list != null && list.size() > 0)
		{
			switch (list.size())
			{
			case 0:
				Debug.trace("ConfigService", 1, "Could not find attached physical");
				throw new ZMSException("CS_CARD_PORTS_FAILURE");
			case 1:
				physical = (CSPhysicalData)list.firstElement();
				Debug.trace("ConfigService", 3, "Found attached physical");
				return physical;
			default:
				Debug.trace("ConfigService", 1, "CS---Datas found = " + list.size() + " - could not identify attached physical");
				throw new ZMSException("CS_MULTIPLE_PHYSICAL");
			}
		} 
		else
		{
			Debug.trace("ConfigService", 1, "CS---DS query failed");
			throw new ZMSException("CS_QUERY_FAILED");
		}
	}
	
	
	/**
	 * private void addCPEDevice(CSDeviceData)
	 * <p>
	 * @param   CSDeviceData - cpe device data
	 * @return  void
	 * <p>
	 * This method sends a request to the config service's add() method in order
	 * to add the newly created cpe device.
	 */	
	private void addCPEDevice(CSDeviceData data) throws Exception
	{
		
		Debug.trace("ConfigService", 3, "CS Submitting add cpe request for\n" + data);
		
		CommonRequest req = new CommonRequest();
		req.setReqType(ZMSRequestTypes.ADD);			
		req.addCommonRequestElement(new CommonRequestElement(data));
				
		// The returned result is not inspected; only an exception from add reaches the handler in
		// onEvent.
		csBean.add(req);
	}
	
	/**
	 * private String getDeviceType(String sysOID)
	 * <p>
	 * @param   String sysOID -  system object identifier for cpe device
	 * @return  String
	 * <p>
	 * This method is used to determine the device type to be created based
	 * on the sysObjectId received from the trap.
	 */
	private String getDeviceType(String sysOID)
	{
		String deviceType = null;
		String oid = sysOID;
		
		// Restores the leading dot that createDeviceData removed, so the comparisons below always
		// see the dotted form.
		if(!oid.startsWith(".")){
			oid = "." + oid;
		}
		
		// Matching is by exact string. An OID not listed here returns null, which createDeviceData
		// turns into CS_NOT_ENOUGH_INFO.
		if (oid.equals(".1.3.6.1.4.1.5504.1.2.1.1")){
			deviceType = "ZEdgeH2A_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.1.2")){
			deviceType = "ZEdgeBH2A_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.3.1")){
			deviceType = "ZRG300_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.3.2")){
			deviceType = "ZRG350_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.4.1")){
			deviceType = "ZRG500_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.4.2")){
			deviceType = "ZRG550_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.6.1")){
			deviceType = "ZRG600idu_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.6.2")){
			deviceType = "ZRG600odu_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.5.1")){
			deviceType = "ZRG700_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.5.2")){
			deviceType = "ZRG750_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.7.1")){
			deviceType = "ZRG800idu_Device";
		}
		else if (oid.equals(".1.3.6.1.4.1.5504.1.2.7.2")){
			deviceType = "ZRG800odu_Device";
		}
		
		Debug.trace("ConfigService", 2, "CS---In CSCPEEventProcessor.getDeviceType for sysOid=" + sysOID + " deviceType=" + deviceType);
		return deviceType;
	}
	
	private CommonDSOper dsOper = new CommonDSOper();
	
	private FSTrapEventData trap;
	
	private String cpeDeviceIP;
	
	//The device connected to the cpe 
	private CSDeviceData connectedDevice;
	
	//Config service bean
	private ConfigService csBean;
	
}
