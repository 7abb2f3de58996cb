package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.handles.IpRoutingDomainHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSIpDnsResolverHostData;
import com.dorvovan.zms.cs.CsData.CSIpRoutingDomainData;

import java.util.Iterator;

public class CSIpDnsResolverHostBL extends CSBLOper
{
	/**
	  * Punch through duplicate hostname validation unless this is CSS.
	  */
	protected void addValidate() throws ZMSException
	{
		validateForUniqueness();
	}

	/**
	  * Punch through duplicate hostname validation unless this is CSS.
	  */
	protected void modifyValidate() throws ZMSException
	{
		validateForUniqueness();
	}

	/**
	  * The attribute "hostName" really represents a primary key column for
	  * our logical table, even though it's actually non-key in the physical
	  * db. As such, we need to ensure that we're not trying to create a key
	  * violation. This would only be a problem on add and modify. On add we
	  * also check for duplicate ip addresses.
	  */

	private void validateForUniqueness() throws ZMSException
	{
		// In CSS mode no duplicate checks are made at all.
		if (cssMode) return;
		CSIpDnsResolverHostData data = null;
		OperationStatus os = null;
		CommonRequestElement reqElem = null;
		CommonResponse rsp = null;
		BaseFilter filter = null;
		CSIpRoutingDomainData parentData = null;
		// Keys come from the response but elements are read from the request, so both are expected
		// to share the same keys.
		Iterator iter = response.getKeys();
		Integer key = null;
		IpRoutingDomainHandle parentHandle = null;
		int reqType = request.getReqType();

		while (iter.hasNext())
		{
			key = (Integer) iter.next();
			try
			{
				reqElem = request.getCommonRequestElement(key);
				data = (CSIpDnsResolverHostData) reqElem.getData();

				// snag parent because we search at that level

				parentHandle = (IpRoutingDomainHandle) data.getEntityHandle().getParentHandle();
				parentData = (CSIpRoutingDomainData) ZMSDataFactory.createDataByHandle(parentHandle);
			}
			catch (ZMSException zmsExp)
			{
				os = expHandler(zmsExp, key, zmsExp.getErrorName(), zmsExp.getErrorDetails());
				throw zmsExp;
			}
			catch (Exception exp)
			{
				Debug.katch("ConfigService", exp);
				OperationStatus tempOS = expHandler(exp, key, "CS_INVALID_DATA",
						"Request contains invalid CSCardData");
				throw new ZMSException(tempOS);
			}

			ZString hostName = data.getHostName();

			// unless this is an add, skip the element if they didnt send a hostname
			// or they didnt change the hostname

			if ((reqType == ZMSRequestTypes.ADD) || ((hostName != null) && (hostName.hasChanged())))
			{
				filter = new BaseFilter("IpDnsResolverHost");
				filter.setQueryElement("hostName", hostName.getCurrentValue());
				rsp = listChildren(parentData, filter);

				// Any existing child with the same hostname under the same routing domain fails
				// the request; a failed list response is not treated as a duplicate.
				if (CSBLOperUtil.isOk(rsp) && (rsp.size() > 0))
				{
					throw new ZMSException("CS_DUPLICATE_HOSTNAME");
				}
				else if (reqType == ZMSRequestTypes.ADD)
				{
					// get out raw ip address and we'll use it as a filter
					rsp = null;
					filter = new BaseFilter("IpDnsResolverHost");
					filter.setQueryElement("ipAddress", data.getIpAddress().getCurrentValue());

					// use same parent we got for hostName above
					rsp = listChildren(parentData, filter);
					
					if (CSBLOperUtil.isOk(rsp) && (rsp.size() > 0))
					{
						throw new ZMSException("CS_DUPLICATE_HOSTNAME");
					}
				}
			}
		}
	}
}
