/*
 * Builds an ATM port map for one device or one physical port. It collects the ATM-capable cards
 * and the line-group keys of their ATM-capable physical ports into a CSAtmPortMapData, then
 * overlays the VPIs, endpoints and free-VCI ranges already allocated on them. Get and list both
 * resolve the device from request element 0 and call createMap. createMap picks a card filter by
 * device type (MALC, BAN, or every card otherwise) and fills slot and line-group maps through
 * getPortList. For MALC and BAN devices it then reads allocated resources in one datastore
 * transaction; for any other device it queries Vcl endpoints slot by slot. The device and devVers
 * fields are shared state: device must be set before any child query runs, and devVers caches the
 * device software version. Add, modify and delete requests are rejected.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSDeviceVersions;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.AtmPortMapHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.AtmCardInfo;
import com.dorvovan.zms.cs.CsData.AtmEndPointInfo;
import com.dorvovan.zms.cs.CsData.AtmRangeData;
import com.dorvovan.zms.cs.CsData.AtmVpiInfo;
import com.dorvovan.zms.cs.CsData.CSAtmPortMapData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmEndPointAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmVpiAdapter;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

/**
 * <p>Description:</p>
 * CSAtmPortMapBL expedites building the maps needed to look up ATM Virtual ranges
 * via Slot/Card number and by Physical line group.
 *
 */

public class CSAtmPortMapBL extends CSBLOper
{			
	/**
	 * Device whose children every query in this class lists. It is set by getOper, listOper or
	 * createMapForPhysical before createMap or any query runs.
	 */
	protected CSDeviceData device;
	/**
	 * createMap sets one of these three flags from the device type.
	 */
	protected boolean ban = false;
	protected boolean malc = false;
	/**
	 * True when the device is neither MALC nor BAN. createMap then reads Vcl endpoints per slot
	 * instead of reading allocated VPI and endpoint resources.
	 */
	protected boolean pizzabox = false;
	/**
	 * Device software version string. It is looked up on the first versionGreaterThan_1_9 call and
	 * reused while it is non-empty.
	 */
	protected String devVers;
	
	/**
	 * Reads request element 0, adds its data to the response under the same key, resolves the
	 * owning device, then builds the map. Any failure before createMap becomes CS_INVALID_DATA.
	 * ZMSExceptions from createMap itself propagate unchanged because the call sits outside the
	 * try block.
	 */
	protected void getOper() throws ZMSException
	{
			try
			{
		        Integer key = new Integer(0);
		        CommonRequestElement currElem = request.getCommonRequestElement(key);
		        CSAtmPortMapData data = (CSAtmPortMapData)currElem.getData();	
		        response.addCommonResponseElement(key ,new CommonResponseElement(data));

		        // The Device handle is taken from the map's entity handle. The factory loads the
		        // device data that later serves as the parent for every child query.
		        BaseHandle devHandle = data.getEntityHandle().getHandle("Device");
		        device = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
		        
			}
			catch (Exception e)
			{
		        Debug.katch("ConfigService", e);
		        throw new ZMSException("CS_INVALID_DATA");
			}
		
			createMap();				
	}

	/**
	 * Does exactly the same work as getOper, so a list request returns the same single map that a
	 * get does.
	 */
	protected void listOper() throws ZMSException
	{
			try
			{
		        Integer key = new Integer(0);
		        CommonRequestElement currElem = request.getCommonRequestElement(key);
		        CSAtmPortMapData data = (CSAtmPortMapData)currElem.getData();	
		        response.addCommonResponseElement(key ,new CommonResponseElement(data));

		        BaseHandle devHandle = data.getEntityHandle().getHandle("Device");
		        device = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
		        
			}
			catch (Exception e)
			{
		        Debug.katch("ConfigService", e);
		        throw new ZMSException("CS_INVALID_DATA");
			}
		
			createMap();				
	}

	
	/**
	 * Fills the map held in request element 0, the same element getOper or listOper registered in
	 * the response. It expects the device field to be set already.
	 */
	private void createMap() throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.createMap() begin");
		
		Integer key = new Integer(0);
        CommonRequestElement currElem = request.getCommonRequestElement(key);
        CSAtmPortMapData data = (CSAtmPortMapData)currElem.getData();
                		
		DeviceHandle devHandle = (DeviceHandle)device.getHandle();
		// All cards are fetched first. The device type decides below which of them take part.
		CommonResponse rsp = getCardList(devHandle);
		String type = devHandle.getTypeAsString();
		Vector cardList = null;
		// MALC keeps ATM-capable MALC cards plus four Rpr GigE card types. BAN keeps ATM-capable
		// BAN cards. Any other type keeps every card.
		if (TypeUtils.isMALC(type))
		{
			cardList = filterMalcMap(rsp);
			malc = true;
		}
		else if (TypeUtils.isBAN(type))
		{
			cardList = filterBanMap(rsp);
			ban = true;
		}
		else
		{
			cardList = createFakeCardList(rsp);
			pizzabox = true;
		}
		
		// No qualifying card leaves the map with no slot entries, and no error is raised.
		if(cardList != null && cardList.size() > 0)
		{
			getPortList(data, cardList);
			Hashtable ht = data.getLgkeyMap();
			// Allocated resources are overlaid only when getPortList left at least one entry in
			// the line-group key map.
			if ((ht != null) && (ht.size() > 0))
			{
				// MALC and BAN devices read allocated VPIs and endpoints device-wide. Other
				// devices build VCI usage from Vcl endpoint queries per slot.
				if (!pizzabox)
				{
					getDeviceAtmInfo(data);
				}
				else
				{
					getVclInfo(data);
				}
			}
		}
		
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.createMap() end");
	}

	
    /**
     * Builds a map limited to the line group of a single physical port. A null port fails in the
     * first try block with CS_INVALID_DATA.
     */
    public CSAtmPortMapData createMapForPhysical(CSPhysicalData port)
    	throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.createMapForPhysical() begin");
		
    	
		try
		{
	        BaseHandle devHandle = port.getEntityHandle().getHandle("Device");
	        device = (CSDeviceData)ZMSDataFactory.createDataByHandle(devHandle);
		}
		catch (Exception e)
		{
	        Debug.katch("ConfigService", e);
	        throw new ZMSException("CS_INVALID_DATA");
		}
		
		
		CSAtmPortMapData data = null;
		
		if (port != null)
		{
			PhysicalHandle handle = (PhysicalHandle)port.getEntityHandle();			
			CardHandle cardHandle = (CardHandle)handle.getHandle("Card");
			DeviceHandle devHandle = (DeviceHandle)cardHandle.getHandle("Device");		
			// The map handle is keyed by the port's device and that device's group.
			AtmPortMapHandle h = new AtmPortMapHandle(devHandle, devHandle.getGroup());
			
			data = new CSAtmPortMapData(h);
			
			CSCardData card = (CSCardData)getCSEntityFromDs(cardHandle);
			Vector list = new Vector(1);
			// The port's own line-group key is registered as the only entry under its card.
			Long lgkey = (Long)port.getLineGroupKey().getCurrentVal();
			list.addElement(lgkey);			
			data.addSlotLgkeyMap(card,list);	
			
			String type = handle.getTypeAsString();
			String devType = devHandle.getTypeAsString();			
			// Default VCI and VPI limits come from the device type, the card and the port type.
			// They are stored on the AtmCardInfo that the map now holds for this key.
			int maxVci = AtmUtils.getDefMaxVciFromPortType(devType,card,type);
			int maxVpi = AtmUtils.getDefMaxVpiFromPortType(devType,card,type);
			AtmCardInfo cardInfo = data.getCardForLgkey(lgkey);
			cardInfo.setMaxVci(maxVci);
			cardInfo.setMaxVpi(maxVpi);		
										
			// Finds the ATM_Logical on the same line group, and only the first match is used. A
			// failed or empty response throws CS_DS_GET_FAILURE.
			BaseFilter filter = new BaseFilter("ATM_Logical");		
			filter.setQueryElement("lineGroupKey", lgkey.toString());
			filter.addAttrElement("lineGroupKey");
			CommonResponse rsp = getViaFilter(filter);
			
			if (CSBLOperUtil.isOk(rsp))
			{
				if (rsp.size() > 0)
				{
					CommonResponseElement elem = rsp.getCommonResponseElement(new Integer(0));
					ATMLogicalHandle logHandle = (ATMLogicalHandle)elem.getHandle();
					
		        	// Overlays the VPIs and endpoints allocated on that logical onto the
		        	// single-port map.
		        	getAtmLogicalInfo(data,logHandle);		
				}
				else
				{
					Debug.trace("ConfigService", 1, "Error retrieving ATMLogical associated with physical lgkey: " + lgkey.toString());
					throw new ZMSException("CS_DS_GET_FAILURE");																			
				}					
            }
            else
            {
				Debug.trace("ConfigService", 1, "Error retrieving ATMLogical associated with physical lgkey: " + lgkey.toString());
				throw new ZMSException("CS_DS_GET_FAILURE");					
            }	
		}			
		
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.createMapForPhysical() end");
		
		return data;
	}
		
		
	/**
	 * Lists Card children of the device field, asking only for the attributes the map needs:
	 * connection limits, VCI and VPI limits, group key, running version and VPI/VCI range.
	 */
	private CommonResponse getCardList(DeviceHandle handle)
		throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.getCardList() begin");
		
		CommonResponse rsp = null;
		BaseFilter filter = new BaseFilter("Card");
		filter.addAttrElement("maxAtmConnections");
		filter.addAttrElement("maxVci");
		filter.addAttrElement("maxVpi");
		filter.addAttrElement("cardGroupKey");
		filter.addAttrElement("swRunningVersion");
		filter.addAttrElement("cardVpiVciRange");
		rsp = listChildren(device,filter);		
		
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.getCardList() end");
		
		return rsp;
	}

	/**
	 * Returns the data objects of cards that pass the MALC ATM check or match one of the four Rpr
	 * GigE types, in the order rsp.getKeys() yields them.
	 */
	private Vector filterMalcMap(CommonResponse rsp)
		throws ZMSException
	{
		Vector cardList = new Vector(rsp.size());
		CommonResponseElement elem = null;
		BaseHandle handle = null;
		Iterator iter = rsp.getKeys();
		String cardType = null;
		while (iter.hasNext())
		{
			Integer key = (Integer)iter.next();
			elem = rsp.getCommonResponseElement(key);
			handle = elem.getHandle();
			cardType = handle.getTypeAsString();
			
			if((TypeUtils.isAtmCapableMalcCard(cardType)) ||
			   (cardType.equals("RprGigE_Card")) ||
			   (cardType.equals("RprGigEG2_Card")) ||
			   (cardType.equals("RprFastGige_Card")) ||
			   (cardType.equals("RprFastGigeNt_Card")))
			{
				cardList.addElement(elem.getData());
			}
		}
		
		return cardList;		
	}
	
	/**
	 * Returns the data objects of cards that pass the BAN ATM check, in response key order.
	 */
	private Vector filterBanMap(CommonResponse rsp)
		throws ZMSException
	{
		Vector cardList = new Vector(rsp.size());
		CommonResponseElement elem = null;
		BaseHandle handle = null;
		Iterator iter = rsp.getKeys();
		while (iter.hasNext())
		{
			Integer key = (Integer)iter.next();
			elem = rsp.getCommonResponseElement(key);
			handle = elem.getHandle();
			if (TypeUtils.isAtmCapableBanCard(handle.getTypeAsString()))
			{
				cardList.addElement(elem.getData());
			}			
		}
		
		return cardList;		
	}
	
	/**
	 * Copies every card's data without any type check, so each listed card is treated as
	 * ATM-capable.
	 */
	private Vector createFakeCardList(CommonResponse rsp)
		throws ZMSException
	{
		Vector cardList = new Vector(rsp.size());
		CommonResponseElement elem = null;
		Iterator iter = rsp.getKeys();
		while (iter.hasNext())
		{
			Integer key = (Integer)iter.next();
			elem = rsp.getCommonResponseElement(key);
			cardList.addElement(elem.getData());
		}
		
		return cardList;		
	}

	/**
	 * For each card in order, lists its Physical children, optionally prunes them, and registers
	 * their line-group keys in data through one of two port handlers.
	 */
	private void getPortList(CSAtmPortMapData data, Vector cardList)
		throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.getPortList() begin");
		
		CommonResponse rsp = null;
		CSCardData card = null;
		int count = cardList.size();
		
		for (int i=0; i<count; i++)
		{
			card = (CSCardData)cardList.elementAt(i);
			BaseFilter filter = new BaseFilter("Physical");
			rsp = listChildren(card, filter);			
			
			// on newer devices, drop IMA groups without links and non-UNI DS1 ports
			if (versionGreaterThan_1_9(data))
			{				
				rsp = removeInvalidImaPorts(rsp);
			}
			
			// MALC-100 and R50 cards map their ADSL and uplink ports separately
			if (!TypeUtils.isMALC100Card(card) && !TypeUtils.isR50Card(card)){
				processPorts(data, card, rsp);
			}else{
				processRaptor100Ports(data, card, rsp);
			}
			
		}
		
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.getPortList() end");
	}
	
	/**
	 * Collects the line-group keys of ATM-capable ports and registers them under the card. A card
	 * with no physical children gets no slot entry. A card whose children are all non-ATM still
	 * gets an entry with an empty list.
	 */
	private void processPorts(CSAtmPortMapData data, CSCardData card, CommonResponse rsp)
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.processPorts() begin");
		
		int count = rsp.size();
		if(count > 0)
		{
			Vector portList = new Vector(count);
			CommonResponseElement elem = null;
			BaseHandle handle = null;
			CSPhysicalData portData = null;
			Iterator iter = rsp.getKeys();
			Long lgkey = null;
			String type = null;
			
			while (iter.hasNext())
			{
				Integer key = (Integer)iter.next();
				elem = rsp.getCommonResponseElement(key);
				handle = elem.getHandle();
				
				portData = (CSPhysicalData)elem.getData();
				if (TypeUtils.isAtmCapablePhysical(portData))
				{									
					// type and lgkey keep the values of the last ATM-capable port seen. The
					// defaults below therefore come from that port: for ATM ports of types X then
					// Y, the card limits come from Y.
					type = handle.getTypeAsString();
					lgkey = (Long)portData.getLineGroupKey().getCurrentVal();
					
					portList.addElement(lgkey);						
				}
			}
			
			data.addSlotLgkeyMap(card,portList);	
			
			// A non-null type means at least one key was found, so lgkey is non-null and has a
			// card entry.
			if (type != null)
			{
				DeviceHandle dev = (DeviceHandle)card.getEntityHandle().getHandle("Device");
				int maxVci = AtmUtils.getDefMaxVciFromPortType(dev.getTypeAsString(),card,type);
				int maxVpi = AtmUtils.getDefMaxVpiFromPortType(dev.getTypeAsString(),card,type);
				AtmCardInfo cardInfo = data.getCardForLgkey(lgkey);
				cardInfo.setMaxVci(maxVci);
				cardInfo.setMaxVpi(maxVpi);		
			}
			else
			{
				Debug.trace( "ConfigService", 1, "No ATM capable physicals are defined on " + card.getHandle().getTypeAsString());
			}				
		}	
			
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.processPorts() end");
	}
	
	
	/**
	 * Handles cards whose ADSL and uplink ports need different default limits. Two AtmCardInfo
	 * objects share the card's group key, connection limit, slot and type, but one takes
	 * T1ATM_Physical defaults and the other takes Adsl_Physical defaults.
	 */
	private void processRaptor100Ports(CSAtmPortMapData data, CSCardData card, CommonResponse rsp){
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.processRaptor100Ports() begin");
		
		int count = rsp.size();
		if(count > 0){
			Vector portList = new Vector(count);
			CommonResponseElement elem = null;
			BaseHandle handle = null;
			CSPhysicalData portData = null;
			Iterator iter = rsp.getKeys();
			Long lgkey = null;
			
			// Keys are written straight into the map's line-group-to-card table, because this path
			// does not go through addSlotLgkeyMap.
			Hashtable lgKeyToSlotMap = data.getLgkeyToSlotMap();
			String devType = card.getEntityHandle().getHandle("Device").getTypeAsString();
			String cardType = card.getHandle().getTypeAsString();
			
			AtmCardInfo uplinkCardInfo = new AtmCardInfo();
			uplinkCardInfo.setGroupKey(card.getCardGroupKey().getCurrentValue());
			uplinkCardInfo.setMaxConnections(card.getMaxAtmConnections().getCurrentValue());
			int maxVci = AtmUtils.getDefMaxVciFromPortType(devType,card,"T1ATM_Physical");
			uplinkCardInfo.setMaxVci(maxVci);
			int maxVpi = AtmUtils.getDefMaxVpiFromPortType(devType,card,"T1ATM_Physical");
			uplinkCardInfo.setMaxVpi(maxVpi);		
			uplinkCardInfo.setSlot(card.getHandle().getHandleId());
			uplinkCardInfo.setType(cardType);
			
			AtmCardInfo adslCardInfo = new AtmCardInfo();
			adslCardInfo.setGroupKey(card.getCardGroupKey().getCurrentValue());
			adslCardInfo.setMaxConnections(card.getMaxAtmConnections().getCurrentValue());
			maxVci = AtmUtils.getDefMaxVciFromPortType(devType,card,"Adsl_Physical");
			adslCardInfo.setMaxVci(maxVci);
			maxVpi = AtmUtils.getDefMaxVpiFromPortType(devType,card,"Adsl_Physical");
			adslCardInfo.setMaxVpi(maxVpi);		
			adslCardInfo.setSlot(card.getHandle().getHandleId());
			adslCardInfo.setType(cardType);		
			
			while (iter.hasNext())
			{
				Integer key = (Integer)iter.next();
				elem = rsp.getCommonResponseElement(key);
				handle = elem.getHandle();
				
				portData = (CSPhysicalData)elem.getData();
				if (TypeUtils.isAtmCapablePhysical(portData))
				{									
					lgkey = (Long)portData.getLineGroupKey().getCurrentVal();
					portList.addElement(lgkey);		
					// Registers the key in the map's key set, which addSlotLgkeyMap would
					// otherwise do.
					data.addLgkey(lgkey);
					
					// Adsl_Physical ports point to the ADSL info. Every other ATM-capable port
					// points to the uplink info.
					if (handle.getTypeAsString().equals("Adsl_Physical"))
						lgKeyToSlotMap.put(lgkey, adslCardInfo);
					else
						lgKeyToSlotMap.put(lgkey, uplinkCardInfo);
				}
			}
			
			// The slot map gets one entry keyed by the ADSL info that holds every key, uplink keys
			// included. getVclInfo therefore queries uplink ports under the ADSL info.
			Hashtable slotMap = data.getSlotMap();
			slotMap.put(adslCardInfo,portList);
		}	
		
			
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.processRaptor100Ports() end");		
	}
	
	
	/**
	 * Within one datastore transaction, reads every VPI and then every endpoint allocated on the
	 * device and folds them into data, VPIs first. A ZMSException rolls back and is rethrown. Any
	 * other exception rolls back, is only logged, and leaves a partly filled map. Rollback errors
	 * are ignored.
	 */
	private void getDeviceAtmInfo(CSAtmPortMapData data)
		throws ZMSException
	{
		try
		{
			transId = ds.beginTransaction();
		
			Vector vpis = CSAtmVpiAdapter.getAllocatedResources((DeviceHandle)device.getHandle(),transId);
			if(vpis != null && vpis.size() > 0)
			{
				updateVpiResources(vpis, data);
			}							
		
			Vector eps = CSAtmEndPointAdapter.getAllocatedResources((DeviceHandle)device.getHandle(),transId);
			if(eps != null && eps.size() > 0)
			{
				updateEndPointResources(eps, data);
			}
	
			ds.commitTransaction(transId);			
		}
		catch (ZMSException zms)
		{									
			try
			{				
				ds.rollbackTransaction(transId);								
			}
			catch (Exception e1) { }
			throw zms;
		}
		catch (Exception e)
		{			
			try
			{				
				ds.rollbackTransaction(transId);								
			}
			catch (Exception e1) { }
			Debug.katch("ConfigService", e);
		}
	}
	
	/**
	 * Same transaction and error handling as getDeviceAtmInfo, but resources are read only for the
	 * given ATM logical.
	 */
	private void getAtmLogicalInfo(CSAtmPortMapData data, ATMLogicalHandle handle)
		throws ZMSException
	{
		try
		{
			transId = ds.beginTransaction();
		
			Vector vpis = CSAtmVpiAdapter.getAllocatedResources(handle, transId);
			if(vpis != null && vpis.size() > 0)
			{
				updateVpiResources(vpis, data);
			}							
		
			Vector eps = CSAtmEndPointAdapter.getAllocatedResources(handle, transId);
			if(eps != null && eps.size() > 0)
			{
				updateEndPointResources(eps, data);
			}
		
			ds.commitTransaction(transId);			
		}
		catch (ZMSException zms)
		{									
			try
			{				
				ds.rollbackTransaction(transId);								
			}
			catch (Exception e1) { }
			throw zms;
		}
		catch (Exception e)
		{			
			try
			{				
				ds.rollbackTransaction(transId);								
			}
			catch (Exception e1) { }
			Debug.katch("ConfigService", e);
		}
	}

	/**
	 * Adds one VPI range per allocated VPI. A card that has VPIs is marked and its maximum VPI is
	 * raised to 255, replacing the AtmUtils default.
	 */
	private void updateVpiResources(Vector vpis, CSAtmPortMapData data)
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.updateVpiResources() begin");
		
		AtmVpiInfo info = null;
		long prevkey = 0;
		int size=vpis.size();
		for(int i=0; i < size; i++)
		{
			info = (AtmVpiInfo)vpis.elementAt(i);
			if (prevkey != info.lgkey)
			{
				AtmCardInfo card = data.getCardForLgkey(info.lgkey);
				// A VPI whose line group has no card in the map is logged and skipped entirely,
				// with no range added. One example is a VPI on an IMA group that
				// removeInvalidImaPorts dropped for having no links.
				if (card == null)
				{
					EntityHandle devH = data.getEntityHandle().getHandle("Device");
					
					Debug.trace("ConfigService", 2,"device " + devH.getHandleId()+ " has a vpi profile on an empty ima group. " +
							"lgKey="+info.lgkey+", lgId="+info.lgid+", ifIndex="+info.ifIndex);
					
					continue;
				}
				card.setHasVpis(true);
				card.setMaxVpi(255);					
			}
			
			data.addAtmVpi(info.lgkey, info.ifIndex, info.vpi, info.maxVci, info.switchType, info.max_vci_per_vp);
		}		
	}
	
	/**
	 * Walks the endpoints and, for each VC-switched range, builds a string of the VCIs still free
	 * above 31. Runs are detected by comparing each entry with the previous one. Entries must
	 * therefore arrive grouped by line group, then VPI, with VCIs ascending, or the gaps are
	 * computed wrongly.
	 */
	private void updateEndPointResources(Vector eps, CSAtmPortMapData data)
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.updateEndPointResources() begin");
		
		AtmEndPointInfo info = null;		
		long preKey = -1;
		int preVpi = -1;		
		// Free VCIs are counted from 32, so the scan starts as if 31 were the last used VCI.
		int preVci = 31;
		// Switch type that marks a VP-switched range. Such ranges keep no free-VCI string.
		int VP = 1;
		AtmCardInfo card = null;		
		AtmRangeData range = null;	
		StringBuffer buf = null;
		int size = eps.size();
		for (int i=0; i < size; i++)
		{
			info = (AtmEndPointInfo)eps.elementAt(i);
			
			if (preKey != info.lgkey)
			{
				card = data.getCardForLgkey(info.lgkey);
				// preKey is not updated here, so every later endpoint on the same unmapped line
				// group is looked up again and skipped.
				if (null == card)
				{
					Debug.trace( "ConfigService", 1, "AtmPortMap is missing card related to: " + info.toString());
					continue;
				}
				// A new line group forces a new range even when its first VPI equals the last one
				// seen.
				preVpi = -1;
				preKey = info.lgkey;
			}

			if (preVpi != info.vpi)
			{		
				// Closes the previous range: it appends the tail from the last used VCI + 1 up to
				// its maximum and stores the string, which is empty when nothing is free.
				if ( (range != null) && (range.getSwitchType() != VP))
				{
					int maxVci = range.getMaxVci();
					if (preVci < maxVci)
					{
						buf.append(preVci + 1).append("-").append(maxVci);
					}			
					
					if (buf.length() > 0)
					{
						range.setVciRangeString(buf.toString());
					}	
					else
					{
						range.setVciRangeString("");
					}			
				}			
								
				preVci = 31;
				buf = new StringBuffer();
				// A negative ifIndex selects the ranges stored under ifIndex 0.
				if (info.ifIndex > -1)
				{
					range = data.getRange(info.lgkey, info.ifIndex, info.vpi);
				}
				else
				{
					range = data.getRange(info.lgkey, 0, info.vpi);
				}
				int maxVci = range.getMaxVci();
				// A range maximum below 32 would leave no free VCI at all, so the card's maximum
				// VCI is used instead.
				if (maxVci < 32)
				{
					range.setMaxVci(card.getMaxVci());
				}				
			}
						
			if (null != info.type && info.type.equals("Vpl_AtmEndPoint"))
			{
				// On these three MALC cards a VPL is cross-connected to an uplink VPI. The range
				// stays VC-switched with type 2 and is also registered under that uplink VPI.
				String cardType = card.getType();
				if ((cardType.equals("MalcT1E1VG_Card")) ||
				    (cardType.equals("MalcT3Atm4Port_Card")) ||
				    (cardType.equals("MalcE3Atm4Port_Card")))
				{
					range.setVpiUsed(false);
					range.setSwitchType(2);
					
					updateUpstreamVplOfVG(info,range,data);
				}
				else
				{						
					// On other cards a VPL takes the whole VPI: the range becomes VP-switched and
					// gets no free-VCI string when closed.
					range.setVpiUsed(true);
					range.setSwitchType(VP);
					range.updateVciRange();
				}					
			}
			else
			{
				card.setHasVcls(true);
				int vci = info.vci;	
				// For used VCIs 32, 35, 36 with maximum 40: 32 adds nothing; 35 adds "33-34,"; 36
				// adds nothing; the close-out adds "37-40", giving "33-34,37-40". A gap of exactly
				// one VCI, as with 32 then 34, adds "33,".
				if (vci - 2 == preVci)
				{
					buf.append(preVci + 1).append(",");
				}
				else if (vci - 2 > preVci)
				{
					buf.append(preVci + 1).append("-").append(vci - 1).append(",");;
				}
		
				preVci = vci;					
			}
			preVpi = info.vpi;
		}
		
		// Closes the last range after the loop, in the same way as a VPI change does.
		if ( (range != null) && (range.getSwitchType() != VP))
		{
			int maxVci = range.getMaxVci();
			if (preVci < maxVci)
			{
				buf.append(preVci + 1).append("-").append(maxVci);
			}
			
			if (buf != null && buf.length() > 0)
			{
				range.setVciRangeString(buf.toString());
			}	
			else
			{
				range.setVciRangeString("");
			}							
		}		
	}
	
	/**
	 * For each slot with keys, builds one Vcl_AtmEndPoint query that passes each line-group key of
	 * the slot with a tab separator, then hands the matches to processVcls with that slot's card
	 * info.
	 */
	private void getVclInfo(CSAtmPortMapData data)
		throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.getVclInfo() begin");
	
		Long lgkey = null;
		AtmCardInfo slotInfo = null;
		Hashtable slotList = data.getSlotMap();
		Enumeration en = slotList.keys();
		Vector lgkeyList = null;
		int count = 0;
		
		while (en.hasMoreElements())
		{
			slotInfo = (AtmCardInfo)en.nextElement();
			lgkeyList = (Vector)slotList.get(slotInfo);
			if (lgkeyList != null && lgkeyList.size() > 0)
			{				
				BaseFilter vclfilter = new BaseFilter("Vcl_AtmEndPoint");
				vclfilter.addAttrElement("lineGroupId");
				vclfilter.addAttrElement("lineGroupKey");
				vclfilter.addAttrElement("logicalIfIndex");
				vclfilter.addAttrElement("vpi");
				vclfilter.addAttrElement("vci");
					
				count = lgkeyList.size();
				for (int i=0; i < count; i++)
				{
					lgkey = (Long)lgkeyList.elementAt(i);			
					vclfilter.setQueryElement("lineGroupKey",lgkey.toString(),"\t");
				}
				
				processVcls(data, slotInfo, vclfilter);
			}
		}
		
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.getVclInfo() end");
	}
	
	/**
	 * Lists the matching Vcl endpoints under the device and lets data apply each one to the given
	 * card's ranges. An empty result changes nothing.
	 */
	private void processVcls(CSAtmPortMapData data, AtmCardInfo card, BaseFilter filter) 
		throws ZMSException
	{
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.processVcls() begin");
		
		CommonResponse rsp = listChildren(device,filter);		
		if (rsp.size() > 0)
		{
			CommonResponseElement elem = null;
			CSVclAtmEndPointData vcl = null;
			Iterator iter = rsp.getKeys();
			while (iter.hasNext())
			{
				Integer key = (Integer)iter.next();			
				elem = rsp.getCommonResponseElement(key);
				vcl = (CSVclAtmEndPointData)elem.getData();
				data.updateWithVcl(vcl, card);					
			}
		}
		
		Debug.trace( "ConfigService", 3, "CSAtmPortMapBL.processVcls() end");
	}
	
	/**
	 * Makes a VG card's VPL range reachable through the uplink VPI it is cross-connected to. The
	 * range's maximum VCI is then taken from the endpoint's own AtmVpi. Any exception is logged
	 * and swallowed, which leaves the range as the caller set it.
	 */
	private void updateUpstreamVplOfVG(AtmEndPointInfo info, AtmRangeData range, CSAtmPortMapData data)
	{
		try
		{
		
			BaseFilter filter = null;
			boolean vgLow = true;
			CommonResponse rsp = null;
			
			
			// look for a cross connect with this vpi on its low side
			filter = new BaseFilter("AtmVpCrossConn");
			filter.setQueryElement("lowLgid", info.lgid + "");
			filter.setQueryElement("lowVpi", info.vpi + "");
											
			// Example: a cross connect with low lgid 5, vpi 8 and high lgid 9, vpi 0 matches an
			// endpoint on lgid 5, vpi 8. Uplink lgid 9, vpi 0 is then mapped to this range.
			rsp = listChildren(device,filter);	
			if ( ( rsp == null ) || ( rsp.size() <= 0 ) )
			{
				// otherwise look for it on the high side
				vgLow = false;
				
				filter = new BaseFilter("AtmVpCrossConn");
				filter.setQueryElement("hiLgid", info.lgid + "");
				filter.setQueryElement("highVpi", info.vpi + "");
												
				rsp = listChildren(device,filter);
			}
			
			if ( ( rsp != null ) && ( rsp.size() > 0 ) )
			{
				// found the AtmVpCrossConn data
				CSAtmVpCrossConnData vpCrossConnData = (CSAtmVpCrossConnData)rsp.getCommonResponseElement(0).getData();
				
				// the uplink vpi is the other end of this cross connect
				int uplinkLgId = 0;
				int uplinkVpi = 0;
				if(vgLow)
				{
					uplinkLgId = vpCrossConnData.getHiLgid().getCurrentValue();
					uplinkVpi = vpCrossConnData.getHiVpi().getCurrentValue();
				}
				else
				{
					uplinkLgId = vpCrossConnData.getLowLgid().getCurrentValue();
					uplinkVpi = vpCrossConnData.getLowVpi().getCurrentValue();
				}
				
				// find the uplink vpi
				filter = new BaseFilter("AtmVpi");
				filter.setQueryElement("lineGroupId", uplinkLgId + "");
				filter.setQueryElement("vpi", uplinkVpi + "");
												
				rsp = listChildren(device,filter);
				// The uplink AtmVpi supplies the line-group key that the map uses to find the
				// uplink's VPI table.
				CSAtmVpiData vpiData = (CSAtmVpiData)rsp.getCommonResponseElement(0).getData();
				
				long uplinkLgKey = vpiData.getLineGroupKey().getCurrentValue();
				
				// find the map for the uplink data
				Hashtable vpiHT = data.getVpiHashtable(uplinkLgKey, 0);
					
				// map the uplink vpi to this range
					vpiHT.put(new Integer(uplinkVpi), range);						
				
					// take the range's max VCI from this endpoint's own vpi
					filter = new BaseFilter("AtmVpi");
					filter.setQueryElement("lineGroupId", info.lgid + "");
					filter.setQueryElement("vpi", info.vpi + "");
													
					rsp = listChildren(device,filter);
					vpiData = (CSAtmVpiData)rsp.getCommonResponseElement(0).getData();
					
					int maxVci = vpiData.getMaxVci().getCurrentValue();
					range.setMaxVci(maxVci);
					
				
			}
		}
		
		catch(Exception e)
		{
			Debug.katch("ConfigService", e);
		}
		
		
	}	
	
	
	/**
	 * Removes IMA groups that have no links and DS1 ATM ports that are
	 * not UNI from the CommonResponse Object.
	 * 
	 * @param rsp
	 * @return
	 */
	private CommonResponse removeInvalidImaPorts(CommonResponse rsp){
		// A null response is returned as is.
		if(rsp == null){ return rsp; }
		
		Iterator it = rsp.getKeys();
		while(it.hasNext()){
			Integer key = (Integer) it.next();
			CommonResponseElement cre = rsp.getCommonResponseElement(key);
			
			CSPhysicalData data = (CSPhysicalData) cre.getData();
			
			if(data instanceof CSImaPhysicalGroupData){				
				// It's an IMA Group, Find if it contains links
				// if it does NOT have any --- exclude it from the response
				try{
				
				BaseFilter linkFilter = new BaseFilter("ImaLink");
				// Links are matched by the group's ifIndex and listed under the whole device.
				linkFilter.setQueryElement("groupIndex", data.getIfIndex().getCurrentValueAsString());				
				CommonResponse linkRsp = listChildren(device, linkFilter);
				
				if(linkRsp == null || linkRsp.size() == 0){ it.remove(); }
				
				}catch(Exception e){
			    	// A failed link query only logs, so the group is kept in the response.
			    	Debug.trace("ConfigService", 1, e + " occurred while AtmPortMap was finding DS1s " +
			    			"in ImaGroup:" + data.getHandle());
			    }
			}else if(data instanceof CSDS1ATMPhysicalData){
				// exclude DS1 ports that are not UNI
				CSDS1ATMPhysicalData ds1 = (CSDS1ATMPhysicalData)data;
				if(!ds1.getIsUni().getCurrentValue()){
					it.remove();
				}
			}
		}	
		
		return rsp;
	}
	
	// service does not support adding to map
	protected void validateAddRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_ADD_DISALLOWED");
		// The failure status is set on the response and is also carried by the exception.
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	// service does not support modify to map
	protected void validateModifyRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_MODIFY_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}
	
	//service does not support deleting from map
	protected void validateDeleteRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE,"CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Description:	 Checks to see if the software version of the device is at least 1.9
	 * @param data entity whose device version is checked
	 * @return true if the version of software on the corresponding device is at least version 1.9
	 */
	public boolean versionGreaterThan_1_9(CSEntityData data){
		boolean greater = false; String cardVersion = null;
		
		try{
			// The version is fetched from the device of the given entity. A lookup failure is
			// ignored and leaves devVers unset, so the method returns false and a later call tries
			// the lookup again.
			if(devVers == null || devVers.length()==0){
				DeviceHandle dh = (DeviceHandle)data.getEntityHandle().getHandle("Device");		   
				devVers = getDeviceVersionFromDB(dh);				
			}
		}catch(ZMSException ex){}		
		
		Debug.trace("ConfigService", 3,"CSBLOper.versionGreaterThan_1_9() cardVersion=" 
					+ cardVersion);
				
		if(devVers != null && !devVers.equals("")){
			// The version is reduced to its numeric form before the comparison against 1.9.
			cardVersion = CSBLOperUtil.getNumericCardVersion(devVers);
			greater = CSBLOperUtil.cardVersionGE(cardVersion,ZMSDeviceVersions.VERSION_1_9.toString());			  
		}		
		
		return greater;
	}

}
