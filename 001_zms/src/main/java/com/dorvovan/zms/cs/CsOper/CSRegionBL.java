/*
 * Business logic for regions at four nesting levels, which refuses to delete one that still holds
 * devices. For each element being deleted, validateDeleteRequest builds a Device filter from the
 * region's id plus every ancestor's id. It lists matching children and fails if any come back. A
 * failed query rethrows its own status, while a non-empty region gets CS_REGION_NOT_EMPTY on that
 * element's key and stops the remaining checks.
 */
package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSRootData;

import java.util.Iterator;

/**
 * Business logic for region entity.
 */
public class CSRegionBL extends CSBLOper 
{
	/**
	 * Make sure region is empty before allowing delete.
	 */
	protected void validateDeleteRequest()
		throws ZMSException 
	{
		CommonRequestElement reqElem = null;
		EntityHandle regionH = null;
		Integer next = null;
		Iterator iter = request.getKeys();

		while (iter.hasNext()) 
		{
			next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
			regionH = (EntityHandle)reqElem.getHandle();
			CommonResponse rsp = listChildren(
									new CSRootData(), 
									getRegionEmptyFilter(regionH));
			// Query failure is checked before the count, so an error is never taken for an empty
			// region.
			if (!CSBLOperUtil.isOk(rsp)) 
			{
				throw (new ZMSException(rsp.getOverallStatus()));
			}
			if (rsp.size() > 0) 
			{
				OperationStatus status = new OperationStatus(
					OperationStatus.FAILURE, 
					"CS_REGION_NOT_EMPTY");
				// The failure is recorded against this element's key only, then thrown.
				response.setStatus(status, next);
				Debug.trace("ConfigService", 3,
					"Region can not be deleted.  It contains devices.\n" +
					regionH);
				throw (new ZMSException(status));
			}
		}
	}

	/**
	 * Return a filter to use to query the devices in the region to be deleted.
	 */
	private BaseFilter getRegionEmptyFilter(
		EntityHandle handle)
	{
		// Each level adds every ancestor id, outermost first, then its own. Example: a
		// SubRegionTwo handle yields three query elements: Region id, SubRegionOne id, then its
		// own id.
		BaseFilter filter = new BaseFilter("Device");
		String handleType = handle.getTypeAsString();
		EntityHandle regionH, sub_1H, sub_2H;
		
		// Type names are compared exactly; any other type returns the filter with no query
		// elements set.
		if (handleType.equals("Region")) 
		{
			filter.setQueryElement(
				handle.getIdAttrName(),
				handle.getId().getCurrentValueAsString());
		} 
		else if (handleType.equals("SubRegionOne")) 
		{
			// Ancestor ids are read from the handle's own chain, so the handle must carry its
			// parents.
			regionH = handle.getHandle("Region");
			filter.setQueryElement(
				regionH.getIdAttrName(),
				regionH.getId().getCurrentValueAsString());
			filter.setQueryElement(
				handle.getIdAttrName(),
				handle.getId().getCurrentValueAsString());
		} 
		else if (handleType.equals("SubRegionTwo")) 
		{
			regionH = handle.getHandle("Region");
			sub_1H = handle.getHandle("SubRegionOne");
			filter.setQueryElement(
				regionH.getIdAttrName(),
				regionH.getId().getCurrentValueAsString());
			filter.setQueryElement(
				sub_1H.getIdAttrName(),
				sub_1H.getId().getCurrentValueAsString());
			filter.setQueryElement(
				handle.getIdAttrName(),
				handle.getId().getCurrentValueAsString());
		} 
		else if (handleType.equals("SubRegionThree")) 
		{
			regionH = handle.getHandle("Region");
			sub_1H = handle.getHandle("SubRegionOne");
			sub_2H = handle.getHandle("SubRegionTwo");
			filter.setQueryElement(
				regionH.getIdAttrName(),
				regionH.getId().getCurrentValueAsString());
			filter.setQueryElement(
				sub_1H.getIdAttrName(),
				sub_1H.getId().getCurrentValueAsString());
			filter.setQueryElement(
				sub_2H.getIdAttrName(),
				sub_2H.getId().getCurrentValueAsString());
			filter.setQueryElement(
				handle.getIdAttrName(),
				handle.getId().getCurrentValueAsString());
		}
		return filter;
	}
}
