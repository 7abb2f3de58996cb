/*
 * Performance dialog for an IP logical interface, offering the interface's own statistics plus
 * ingress and egress filter statistics when a filter is configured. getTreeContainers reads the
 * first selected object's CSIpLogicalData into ipData and adds a filter container only when the
 * matching filter id is non-zero. createHandle and createEgressHandle read ipData, so they depend
 * on getTreeContainers having stored it first. When SIMULATING_TREE is set, each handle factory
 * returns getFakeHandle instead of using the selection or ipData.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.ip.filter;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpFilterStatsHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWRegion;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.containers.CZSPerfIpFilterEgressChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.containers.CZSPerfIpFilterIngressChoiceContainer;
import com.dorvovan.zms.cz.service.perf.dialogs.ip.filter.containers.CZSPerfIpLogicalChoiceContainer;
import com.dorvovan.zms.cz.user.CZUser;

import java.util.Vector;

import javax.swing.JFrame;

public class CZSPerfIpFilterDialog extends CZSBasePerfDialog
{
	/**
	 * Assigned in getTreeContainers and null until then.
	 */
	private CSIpLogicalData ipData;
	
	
	public CZSPerfIpFilterDialog(CZFWContext context, JFrame parent, int dialogType)
	{
		super(context, parent, "properties.ipFilter", dialogType);
	}
	
	
	protected BaseHandle createHandle()
	{
		if(!SIMULATING_TREE)
		{
			// Builds the filter-stats handle from the current user group, the interface's ifIndex
			// and the device found above the selection. The constant 1 is the only argument that
			// differs from createEgressHandle, which passes 2.
			IpFilterStatsHandle ipHandle = new IpFilterStatsHandle(CZUser.instance.getCurrentGroup(),
										ipData.getIfIndex().getCurrentValue(),
										1,
										getDeviceHandle());
			
			return ipHandle;
		}
		else
			return (EntityHandle)getFakeHandle();
	}
	
	
	protected BaseHandle createEgressHandle()
	{
		if(!SIMULATING_TREE)
		{
			IpFilterStatsHandle ipHandle = new IpFilterStatsHandle(CZUser.instance.getCurrentGroup(),
										ipData.getIfIndex().getCurrentValue(),
										2,
										getDeviceHandle());
			
			return ipHandle;
		}
		else
			return (EntityHandle)getFakeHandle();
	}
	
	
	protected BaseHandle createIpLogicalHandle()
	{
		if(!SIMULATING_TREE)
		{
			// Casts the handle of the first selected object, so that selection must carry an
			// IpLogicalHandle.
			return (IpLogicalHandle)context.getSelection(0).getHandle();
		}
		else
			return (EntityHandle)getFakeHandle();
	}
	
	
	public void fakeServerRequest()
	{
		
	}
	
	
	protected BaseHandle getFakeHandle()
	{
		return new IpFilterStatsHandle();
	}
	
	
	protected Vector getTreeContainers()
	{
		Vector containers = new Vector(1);
		
		containers.add(new CZSPerfIpLogicalChoiceContainer(this, createIpLogicalHandle(),
																				getResBundlePath(), getResBundleName()));
		
		// Must be assigned before createHandle and createEgressHandle run below, since both read
		// ipData's ifIndex. The logical container above is built first because it needs only the
		// selection's handle.
		ipData = (CSIpLogicalData)getContext().getSelection(0).getData();
		// A filter id of 0 leaves that container out. For example, ingress id 5 with egress id 0
		// yields two containers: logical and ingress.
		if(ipData.getIngressFilterId().getCurrentValue() != 0)
		{
			containers.add(new CZSPerfIpFilterIngressChoiceContainer(this, createHandle(),
																				getResBundlePath(), getResBundleName()));
		}
		
		if(ipData.getEgressFilterId().getCurrentValue() != 0)
		{
			containers.add(new CZSPerfIpFilterEgressChoiceContainer(this, createEgressHandle(),
																				getResBundlePath(), getResBundleName()));
		}
		
		return containers;
	}
	
	
	/**
	 * Walks from the first selection up through getParent until it reaches a CZFWBaseDevice, and
	 * returns that object's handle. Meeting a CZFWRegion first ends the walk with null.
	 */
	private DeviceHandle getDeviceHandle()
	{
		DeviceHandle deviceHandle = null;
		CZFWBaseObject obj = context.getSelection(0);
		
		boolean found = false;
		while(!found)
		   {
			   if(obj instanceof CZFWBaseDevice)
			   {
				   deviceHandle = (DeviceHandle)obj.getHandle();
				   found = true;
			   }
			   else if(obj instanceof CZFWRegion)
				   break;
			   else
				   obj = obj.getParent();
		   }
		
		return deviceHandle;
	}
	
	
	/**
	 * Constructs the dialog in VIEW mode with a null context and a new frame.
	 */
	public static void main(String args[])
	{
		new CZSPerfIpFilterDialog(null, new JFrame(), CZFWBaseDialog.VIEW);
	}
}
