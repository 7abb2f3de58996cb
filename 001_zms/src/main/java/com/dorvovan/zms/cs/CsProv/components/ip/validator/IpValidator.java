/*
 * Validates an IP logical interface entity before provisioning. Each check reads the shared
 * `entity` field through `ipEntity()`, so that field must hold an `IpEntity`. The checks are:
 * whether the address is the one used to reach the device, whether the interface is a device's
 * default IP (judged by VPI/VCI and the first physical port of its line group), and whether
 * address, mask and broadcast agree for the addressing mode. The `phy` field holds the backing
 * port, set by the constructor or by `loadPhy`. Subclasses supply `getAllLogicals`, whose result
 * `checkCktIsAvail` hands to the entity's compatibility check.
 */
package com.dorvovan.zms.cs.CsProv.components.ip.validator;

import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractValidator;
import com.dorvovan.zms.cs.CsProv.common.ProvEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.ip.entity.IpEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

public abstract class IpValidator extends AbstractValidator
{
	/**
	 * Physical port behind this IP interface; it stays null after the no-argument constructor
	 * until `loadPhy` runs.
	 */
	protected PhyEntity phy = null;
	
	public IpValidator()
	{
		super();	
	}
	
	public IpValidator(IpEntity entity, PhyEntity ent)
	{
		super(entity);
		this.phy = ent;
	}
	
	/**
	 * Accepts any `ProvEntity`, but `ipEntity()` and every check cast it to `IpEntity`, so another
	 * type fails with a ClassCastException on first use.
	 */
	public void setEntity (ProvEntity ent)
	{
		this.entity = ent;
	}
	
	protected IpEntity ipEntity()
	{
		return (IpEntity)entity;
	}
	
	/**
	 * When the cached address is null the entity is reloaded from the database once before
	 * comparing. It is true only if the address string, or the one it had before a modify changed
	 * it, equals the address of the connection used to talk to the device.
	 */
	public final boolean isManageIp()
	{
		ZIPAddress ip = ipEntity().getIp().getAddr();
		if (ip == null)
		{
			ipEntity().getFromDB();
			ip = ipEntity().getIp().getAddr();
		}
		
		String devIp = ipEntity().getTransOper().getNwsConnection().getIpAddress();
		return ip.getCurrentValue().equals(devIp) || ip.getOldValue().equals(devIp);
	}
	
	/**
	 * Only the five device families tested by `TypeUtils` can have a default IP; for any other
	 * device the result is false. A null VPI or VCI causes one reload from the database before the
	 * test.
	 */
	public final boolean isDefaultIp()
	{
		boolean retValue = false;
		DeviceHandle devHandle = ipEntity().getDevHandle();
		if (TypeUtils.isRaptor100(devHandle) || TypeUtils.isRaptor50(devHandle) ||
			TypeUtils.isZEdge(devHandle) || TypeUtils.isZRG(devHandle) || TypeUtils.isEtherXtend(devHandle))
		{
			ZInteger vci = ipEntity().getIp().getVci();
			ZInteger vpi = ipEntity().getIp().getVpi();
			if (vci == null || vpi == null)
			{
				ipEntity().getFromDB();
				vci = ipEntity().getIp().getVci();
				vpi = ipEntity().getIp().getVpi();
			}
			// Only VPI 0 with VCI 35 qualifies, and the first physical row of the IP's line group
			// must have port id 1. For example, VPI 0, VCI 35, port 1 and ifType 94 gives false on
			// the two Raptor families but true on the other three.
			if (vpi.getCurrentValue() == 0 && vci.getCurrentValue() == 35)
			{
				CSPhysicalData[] phys =
					PhyEntity.loadPhysByLgId(ipEntity().getTransOper(), devHandle, ipEntity().getIp().getLgId().getCurrentValue());
				if (phys[0].getIfTypePortId().getCurrentValue() == 1)
					retValue = true;
							
				// On Raptor 100/50, ports of ifType 94 are not treated as default ip
				if (retValue && phys[0].getIfType().getCurrentValue() == 94 &&
				    (TypeUtils.isRaptor100(devHandle) || TypeUtils.isRaptor50(devHandle)))
					retValue = false;
			}
		}
		
		return retValue;
	}
	
	/**
	 * Branches on the `ipAddrDynamic` value. Value 4 demands a /32 mask, 3 and 5 skip all checks,
	 * and any other value runs the four address checks in order, throwing at the first one that
	 * fails.
	 */
	public final void checkAddrMaskBcast()
		throws ValidationException
	{
		CSIpLogicalData ip = ipEntity().getIp();
		if(ip.getIpAddrDynamic().getCurrentValue() == 4)
		{
			if(ip.getNetMask().getSlashSuffix() != 32)
				throw new ValidationException("CS_UNNUMBERED_IP_ADDRESS_ERROR");
		}
		else if(ip.getIpAddrDynamic().getCurrentValue() == 3 ||
				ip.getIpAddrDynamic().getCurrentValue() == 5)
		{
			//do nothing.			
		}
		else
		{
			ZIPAddress addr = ip.getAddr();
			ZIPAddress mask = ip.getNetMask();
			ZIPAddress bcast = ip.getBcastAddr();
			if(addr.isZero())
				throw new ValidationException("CS_ZERO_IP_ADDRESS_ERROR");
			
			// The mask is validated before the host check, so that `isHostAddr` is only called
			// with a well-formed mask.
			if(!mask.isValidNetmask())
				throw new ValidationException("CS_IP_NET_MASK_ERROR");
				
			if(!addr.isHostAddr(mask))
				throw new ValidationException("CS_IP_HOST_ADDR_ERROR");
			
			// Only current values are compared, so a stale old broadcast value does not matter.
			if(!bcast.getCurrentValue().equals(addr.makeBcastAddrCopy(mask).getCurrentValue()))
				throw new ValidationException("CS_IP_BROADCAST_ADDR_ERROR");
		}
	}
	
	/**
	 * Replaces `phy` with an entity built from the first physical row whose line group equals the
	 * IP's `getLineGroupId`; `isDefaultIp` queries with `getLgId` instead.
	 */
	protected void loadPhy()
	{
		CSPhysicalData[] phys = 
			PhyEntity.loadPhysByLgId(ipEntity().getTransOper(), ipEntity().getDevHandle(), ipEntity().getIp().getLineGroupId().getCurrentValue());
		
		phy = new PhyEntity(ipEntity().getTransOper(), phys[0]);
	}
	
	/**
	 * When the subclass returns null the check is skipped. Otherwise `checkCompatible` on the IP
	 * entity judges the list and may raise the `ValidationException`.
	 */
	protected void checkCktIsAvail()
		throws ValidationException
	{
		LogicalInterfaceEntity[] list = getAllLogicals();
		if (list != null)
		{
			ipEntity().checkCompatible(list);
		}		
	}
	
	/**
	 * Returns the logical interfaces that compete for the same circuit, or null to skip the
	 * compatibility check.
	 */
	protected abstract LogicalInterfaceEntity[] getAllLogicals();
}
