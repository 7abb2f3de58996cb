package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.Aal5VclAtmEndPointHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.IpDhcpClientIfHandle;
import com.dorvovan.zms.common.handles.IpLogicalHandle;
import com.dorvovan.zms.cs.CsData.CSIpDhcpClientIfData;
import com.dorvovan.zms.cs.CsData.CSIpLogicalData;

import java.util.Iterator;

/**
 * This class is used to control operations on IpDhcpClientIf instances.
 * 
 * - Delete is never allowed.
 * - Add is never allowed.
 * - Get and Modify are allowed only when the IpLogical matching the
 *   requested entity exists and either its Dhcp attrib is not 1 or its
 *   IpAddrDynamic attrib is 3.
 */
public class CSIpDhcpClientIfBL extends CSBLOper
{
	protected void validateAddRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_ADD_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	protected void getOper() throws ZMSException
	{
		if (!okToGetOrMod())
		{
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_GET_DHCP_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}

		super.getOper();
	}

	protected void validateModifyRequest() throws ZMSException
	{
		if (!okToGetOrMod())
		{
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MODIFY_DISALLOWED");
			response.setOverallStatus(os);
			throw new ZMSException(os);
		}
	}

	protected void validateDeleteRequest() throws ZMSException
	{
		OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_DISALLOWED");
		response.setOverallStatus(os);
		throw new ZMSException(os);
	}

	/**
	 * Validate the underlying IpLogical of each requested entity before
	 * allowing an op to proceed. Stops at the first entity that fails.
	 * 
	 * @return - <B>true</B> if every requested entity has a corresponding
	 *  IpLogical with Dhcp not 1 or IpAddrDynamic 3, <B>false</B> otherwise.
	 * 
	 * @throws ZMSException - possible errors in finding handles as we sniff
	 *   around.
	 */
	protected final boolean okToGetOrMod() throws ZMSException
	{
		Debug.trace("ConfigService", 3,  "CSIpDhcpClientIfBL.okToGetOrMod() begin");

		Iterator iter = request.getKeys();
		Integer key = null;
		boolean allowOp = true;

		try
		{
			// The loop stops at the first entity that fails, since allowOp is reset to false at
			// the start of each pass and only set back on success.
			while (allowOp && iter.hasNext())
			{
				allowOp = false;
				key = (Integer)iter.next();
				CSIpDhcpClientIfData dhcpData = (CSIpDhcpClientIfData)request.getCommonRequestElement(key).getData();
				IpDhcpClientIfHandle dhcpHandle = (IpDhcpClientIfHandle)dhcpData.getEntityHandle();
				EntityHandle parentHandle = dhcpHandle.getParentHandle();						

				IpLogicalHandle ipHandle;
				// An IpLogical handle is rebuilt from the same group and id as the DHCP client
				// entry, under the same parent; only Device and Aal5Vcl_AtmEndPoint parents are
				// handled.
				if(parentHandle.getSuperType().equals("Device"))
				{
					ipHandle = new IpLogicalHandle(
							dhcpHandle.getGroup(),
							dhcpHandle.getHandleId(),
							(DeviceHandle) dhcpHandle.getParentHandle());
				}
				else if(parentHandle.getTypeAsString().equals("Aal5Vcl_AtmEndPoint"))
				{
					ipHandle = new IpLogicalHandle(
							dhcpHandle.getGroup(),
							dhcpHandle.getHandleId(),
							(Aal5VclAtmEndPointHandle) dhcpHandle.getParentHandle());					
				}
				else ipHandle = null;

				CSIpLogicalData ipData = (CSIpLogicalData)getCSEntityFromDs(ipHandle);

				// If no IpLogical is found, allowOp stays false and the get or modify is refused.
				if (ipData != null)
				{
					// Allowed when Dhcp is anything but 1, or when IpAddrDynamic is 3 even with
					// Dhcp at 1.
					if (ipData.getDhcp().getCurrentValue() != 1 || ipData.getIpAddrDynamic().getCurrentValue() == 3)
					{
						allowOp = true;
					}
				}
			}
		}

		catch (ZMSException z)
		{
			// The failing key is recorded on the response before rethrowing; key is null if the
			// failure came before the first element was read.
			expHandler(key, z);
			throw z;
		}
		catch (Exception e)
		{
			String msg = "unexpected error during CSIpDhcpClientIfBL.okToGetOrMod()";
			Debug.katch("ConfigService", e);
			expHandler(e, key, "CS_OPER_ERROR", msg);
			throw new ZMSException("CS_OPER_ERROR");
		}

		Debug.trace("ConfigService", 3,  "CSIpDhcpClientIfBL.okToGetOrMod() end");

		return allowOp;
	}
}
