package com.dorvovan.zms.cs.CsOper;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;

import java.util.Iterator;

public class CSVplAtmEndPointBL extends CSAtmEndPointBL
{
	private static final int VPIMIN = 0;

	/**
	 * The base count is used, but for a VPL a count of zero is an error and is reported against
	 * this element's key.
	 */
	protected int getAtmVpiCount(CSAtmEndPointData data, Integer next) throws ZMSException
	{
		int count = super.getAtmVpiCount(data, next);

		if (0 == count)
		{
			OperationStatus os =
				new OperationStatus(OperationStatus.FAILURE, "CS_VPL_MISSING_ATM_VPI");
			// Set status w/next as the key.
			response.setStatus(os, next);
			throw new ZMSException(os);
		}
		return count;
	}

	protected void verifyInstanceNotChanged(CSAtmEndPointData data, Integer next)
		throws ZMSException
	{
		ZInteger index = data.getLogicalIfIndex();
		ZInteger vpi = data.getVpi();
		// Changing logicalIfIndex or vpi on an existing end point is refused; a null field is not
		// checked.
		if ((index != null && index.hasChanged()) || (vpi != null && vpi.hasChanged()))
		{
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_NO_INDEX_MOD");
			// Set status w/next as the key.
			response.setStatus(os, next);
			throw new ZMSException(os);
		}
	}

	//
	// In vpiMode only the VPI of the end point is verified.
	protected void verifyVpiModeAtmIndicies(CSAtmEndPointData epdata, Integer next)
		throws ZMSException
	{
		verifyAtmIndicies(epdata, next);
	}

	protected void verifyAtmIndicies(CSAtmEndPointData data, Integer next) throws ZMSException
	{
		//
		//  Verify that VPI is OK.
		ZInteger vpiI = data.getVpi();
		if (vpiI != null)
		{
			int vpi = vpiI.getCurrentValue();
			// Accepted range is VPIMIN (0) to MAXCARDVPI inclusive; a VPL has no VCI to check.
			if (vpi < VPIMIN || vpi > MAXCARDVPI)
			{
				throwVpiError(next, vpi, VPIMIN, MAXCARDVPI);
			}
		}
		else
		{
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_MISSING_VPI_VALUE");
			// Set status w/next as the key.
			response.setStatus(os, next);
			throw new ZMSException(os);
		}
	}

	/**
	 * Stops at the first element that is part of a cross connect; elements before it have already
	 * passed.
	 */
	protected void deleteValidate() throws ZMSException
	{
		Debug.trace("ConfigService", 3, "CSVplAtmEndPointBL.deleteValidate() begin");
		CommonRequestElement reqElem = null;
		CSVplAtmEndPointData data = null;

		Iterator iter = request.getKeys();
		while (iter.hasNext())
		{
			Integer next = (Integer)iter.next();
			reqElem = request.getCommonRequestElement(next);
			data = (CSVplAtmEndPointData)reqElem.getData();

			// We can't delete a PVC if it is part of a cross connect.
			if (isPvcPartOfCrossConnect(data))
			{
				OperationStatus os =
					new OperationStatus(OperationStatus.FAILURE, "CS_DELETE_PVC_DISALLOWED");
				// Set status w/next as the key.
				response.setStatus(os, next);
				throw new ZMSException("CS_DELETE_PVC_DISALLOWED");
			}
		}
		Debug.trace("ConfigService", 3, "CSVplAtmEndPointBL.deleteValidate() end");
	}


	protected boolean isPvcPartOfCrossConnect(CSVplAtmEndPointData data) throws ZMSException
	{
		boolean val = false;
		Debug.trace("ConfigService", 3, "CSVplAtmEndPointBL.isPvcPartOfCrossConnect begin");

		// Get the Vpl data from the DS
		CSVplAtmEndPointData ldata =
			(CSVplAtmEndPointData)getCSEntityFromDs((EntityHandle)data.getHandle());

		ZInteger crossConnId;
		// The crossConnId is read from the stored record, not the request, because the request may
		// not carry it.
		if (ldata != null && ((crossConnId = ldata.getCrossConnId()) != null))
		{
			// crossConnectId is set in the data object
			// If the crossConnectId in the dataObject >0,
			// we know that it is part of a cross connect
			if (crossConnId.getCurrentValue() > 0)
			{
				val = true;
				Debug.trace(
					"ConfigService",
					3,
					"Vpl is part of a cross connect checked against the DB");
			}
			Debug.trace("ConfigService", 3, "CSVplAtmEndPointBL.isPvcPartOfCrossConnect end");
			return val;
		}
		else
		{
			Debug.trace("ConfigService", 1, "Invalid Vpl data returned from the database.");
			throw new ZMSException("CS_DS_GET_FAILURE");
		}
	}

	protected void verifyVpi(CSAtmVpiData vpi, CSAtmEndPointData data, Integer next)
		throws ZMSException
	{
		if (vpi != null)
		{
			int type = vpi.getSwitchType().getCurrentValue();
			ZInteger maxVciPerVp = vpi.getMaxVciPerVp();
			// Any switch type other than 1 needs a non-zero maxVciPerVp, otherwise this end point
			// type is wrong for the VPI.
			if (1 != type)
			{
				if ((null == maxVciPerVp) || (0 == maxVciPerVp.getCurrentValue()))
				{
					OperationStatus os =
						new OperationStatus(OperationStatus.FAILURE, "CS_WRONG_ATM_EP_TYPE");
					// Set status w/next as the key.
					response.setStatus(os, next);
					throw new ZMSException(os);
				}
			}
		}
		else
		{
			OperationStatus os = new OperationStatus(OperationStatus.FAILURE, "CS_VPL_MISSING_ATM_VPI");
			// Set status w/next as the key.
			response.setStatus(os, next);
			throw new ZMSException(os);
		}
	}

}
