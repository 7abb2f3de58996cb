/*
 * Base entity for a physical interface row. Static finders query physical rows by line group id or
 * ifIndex, optionally of a given object type. Instance methods look up the line group entry, a
 * cached line group entity and the logical interfaces on the port's line group. `fetchIfIndex` and
 * `fetchLineGroupId` fill ifIndex and line group id into the data, from the device and from the
 * upper-layer ifIndex, without saving. `setData` clears the cached line group so it follows the
 * new data.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSInterfaceTypeExtPseudoData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSLineGroupEntryData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.InterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;

public class PhyEntity extends InterfaceEntity
{
	/**
	 * Lazily built by `getLgEntity` and reset to null by `setData`.
	 */
	private LgEntity lgEntity = null;
	
	protected PhyEntity()
	{
		
	}
	
	public PhyEntity(TransactionOper oper, CSPhysicalData data)
	{
		super(oper, data);
	}
	
	public boolean isAal5Capable()
	{
		return false;
	}
	
	public CSPhysicalData getPhyData()
	{
		return (CSPhysicalData)data;
	}
	
	/**
	 * The parent is a `DefaultEntity` with no data; it is stored in the inherited `parent` field
	 * and also returned.
	 */
	protected final AbstractEntity createParent()
	{
		parent = new DefaultEntity(transOper, null);
		return (AbstractEntity) parent;
	}
	
	/**
	 * Scans Aal5Proxy_Physical rows and stops at the first whose parent handle passes
	 * `TypeUtils.isMalcUplinkCard`. If none passes it returns the last row scanned, and null only
	 * when the list is null or empty.
	 */
	public static CSPhysicalData loadProxyPhy(TransactionOper oper, DeviceHandle handle)
	{
		CSPhysicalData phy = null;
		BaseFilter filter = new BaseFilter("Aal5Proxy_Physical");
		BaseData[] phyList = AbstractEntity.listFromDB(oper, handle, filter);
		for (int i = 0; phyList != null && i < phyList.length; i++)
		{
			phy = (CSPhysicalData) phyList[i];
			if (TypeUtils.isMalcUplinkCard(phy.getEntityHandle().getParentHandle()))
				break;
		}
		
		return phy;
	}
	
	/**
	 * Returns every matching row as a `CSPhysicalData` array, or null, never an empty array, when
	 * nothing matches. The id is sent as a decimal string, so 7 becomes "7".
	 */
	public static CSPhysicalData[] loadPhysByLgId(TransactionOper oper, DeviceHandle handle, String objType, int lgId)
	{
		CSPhysicalData[] phy = null;
		BaseFilter filter = new BaseFilter(objType);
		filter.setQueryElement("lineGroupId", lgId + "");
		BaseData[] phyList = AbstractEntity.listFromDB(oper, handle, filter);
		if (!(phyList == null || phyList.length <= 0))
		{
			phy = new CSPhysicalData[phyList.length];
			for (int i = 0; i < phyList.length; i++)
				phy[i] = (CSPhysicalData) phyList[i];
			
			return phy;
		}
		
		return phy;
	}
	
	/**
	 * Same as the overload above with the object type fixed to Physical.
	 */
	public static CSPhysicalData[] loadPhysByLgId(TransactionOper oper, DeviceHandle handle, int lgId)
	{
		CSPhysicalData[] phy = null;
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("lineGroupId", lgId + "");
		BaseData[] phyList = AbstractEntity.listFromDB(oper, handle, filter);
		if (!(phyList == null || phyList.length <= 0))
		{
			phy = new CSPhysicalData[phyList.length];
			for (int i = 0; i < phyList.length; i++)
				phy[i] = (CSPhysicalData) phyList[i];
			
			return phy;
		}
		
		return phy;
	}
	
	/**
	 * Only the first matching row is returned; any further rows with the same ifIndex are ignored,
	 * and no match gives null.
	 */
	public static CSPhysicalData loadPhyByIfIndex(TransactionOper oper, DeviceHandle handle, String objType, int ifIndex)
	{
		CSPhysicalData phy = null;
		BaseFilter filter = new BaseFilter(objType);
		filter.setQueryElement("ifIndex", ifIndex + "");
		BaseData[] phyList = AbstractEntity.listFromDB(oper, handle, filter);
		if (!(phyList == null || phyList.length <= 0))
			phy = (CSPhysicalData) phyList[0];
		
		return phy;
	}
	
	public static CSPhysicalData loadPhyByIfIndex(TransactionOper oper, DeviceHandle handle, int ifIndex)
	{
		CSPhysicalData phy = null;
		BaseFilter filter = new BaseFilter("Physical");
		filter.setQueryElement("ifIndex", ifIndex + "");
		BaseData[] phyList = AbstractEntity.listFromDB(oper, handle, filter);
		if (!(phyList == null || phyList.length <= 0))
			phy = (CSPhysicalData) phyList[0];
		
		return phy;
	}
	
	/**
	 * Drops the cached line group so `getLgEntity` loads it again for the new data.
	 */
	public void setData(CSEntityData data)
	{
		super.setData(data);
		lgEntity = null;
	}
	
	/**
	 * Finds the LineGroupEntry whose `physicalIfIndex` equals this port's ifIndex, as a string.
	 */
	public CSLineGroupEntryData loadLineGroupEntry()
	{
		BaseFilter filter = new BaseFilter("LineGroupEntry");		
		filter.setQueryElement("physicalIfIndex", getPhyData().getIfIndex().getCurrentValueAsString());
		return (CSLineGroupEntryData) loadFromDB(filter);
	}
	
	/**
	 * Built once from the line group id current at the first call; a later change to `lineGroupId`
	 * is not reflected unless `setData` runs.
	 */
	public LgEntity getLgEntity()
	{
		if (lgEntity == null)
		{
			CSLineGroupData lg = 
				LgEntity.loadLgByLgId(transOper, getDevHandle(), getPhyData().getLineGroupId().getCurrentValue());
			lgEntity = new LgEntity(transOper, lg);
		}
		
		return lgEntity;
	}
	
	/**
	 * True when no logical interface exists on this port's line group, queried with VPI and VCI
	 * both 0.
	 */
	public boolean isAvaiForLogical()
	{
		return !LogicalInterfaceEntity.isLogicalExist(transOper, getDevHandle(), getPhyData().getLineGroupId().getCurrentValue(), 0, 0);
	}
	
	public LogicalInterfaceEntity[] listAllLogicals()
	{
		return LogicalInterfaceEntity.findAll(transOper, 
				getDevHandle(), getPhyData().getLineGroupId().getCurrentValue(), 0, 0);
	}
	
	/**
	 * Same lookup as the no-argument form but with the given VPI and VCI instead of 0 and 0.
	 */
	public LogicalInterfaceEntity[] listAllLogicals(int vpi, int vci)
	{
		return LogicalInterfaceEntity.findAll(transOper, 
				getDevHandle(), getPhyData().getLineGroupId().getCurrentValue(), vpi, vci);
	}
	
	/**
	 * Builds an interface-type pseudo record from ifType, extension, port id with sub-port 0, and
	 * slot and shelf taken from the Card handle. It reads that record from the device and takes
	 * its ifIndex. The value is written into this port's data but not saved, then returned. A
	 * CommandException yields 0, which is stored the same way.
	 */
	public int fetchIfIndex()
	{
		int ifIndex = 0;
		CSInterfaceTypeExtPseudoData pseudoData = new CSInterfaceTypeExtPseudoData();
		pseudoData.getEntityHandle().setParentHandle(getDevHandle());
		pseudoData.setIfTypeExtension(getPhyData().getIfTypeExtension().getCurrentValue());
		pseudoData.setIfType(getPhyData().getIfType().getCurrentValue());
		pseudoData.setPortIndex(getPhyData().getIfTypePortId().getCurrentValue());
		pseudoData.setSubPortIndex(0);
		
		CardHandle cHandle = (CardHandle)getPhyData().getEntityHandle().getHandle("Card");
		pseudoData.setSlotIndex(cHandle.getHandleId());
		// The shelf is taken as the id of the card handle's parent.
		pseudoData.setShelfIndex(cHandle.getParentHandle().getHandleId());
		pseudoData.setIfIndex(0);
		
		DefaultEntity pseudoEntity = new DefaultEntity(transOper, pseudoData);
		try{
			pseudoData = (CSInterfaceTypeExtPseudoData)pseudoEntity.getFromDevice();
			ifIndex = pseudoData.getIfIndex().getCurrentValue();
		}catch(CommandException exp){
			ifIndex = 0;
		}
		
		getPhyData().setIfIndex(ifIndex);
		return ifIndex;
	}
	
	/**
	 * Uses `getUpLayerIfIndex` as the line group id and writes it into the data without saving.
	 */
	public int fetchLineGroupId()
	{
		int lgId = getUpLayerIfIndex();
		getPhyData().setLineGroupId(lgId);
		return lgId;
	}
}
