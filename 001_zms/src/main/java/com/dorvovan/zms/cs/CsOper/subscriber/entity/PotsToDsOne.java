/*
 * Models a voice connection that pairs a POTS endpoint, held in the inherited otherProvEndPt, with
 * a DsOne endpoint held in the private dsOne field. The endpoints are filled either by the
 * constructor through setEndPoint or by loadEndPoints from stored children. Both endpoints must be
 * present before validateEndPoints, addEndPointsToDB or addEndPointsToDevice runs. The DB writes
 * and the device writes are separate calls, and each handles the POTS endpoint first.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceDsOneEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class PotsToDsOne extends MalcSubVoiceConn
{

	public PotsToDsOne(CSSubVoiceConnData entity)
	{
		super(entity);
		subPort = null;
		// dsOne stays null until setEndPoint or loadEndPoints supplies the DsOne endpoint.
		dsOne = null;
	}

	public PotsToDsOne(CSSubVoiceConnData entity, CSSubVoicePotsEndPointData eptOne, CSSubVoiceDsOneEndPointData eptTwo)
		throws ZMSException, Exception
	{
		super(entity, null);
		setEndPoint(eptOne);
		setEndPoint(eptTwo);
	}

	public void validateEndPoints(CSBLOper oper) throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		try
		{
			// Only the POTS physical port is checked for use; the DsOne endpoint just receives its
			// parent. Both fields must be non-null, or these calls throw.
			PotsVoiceEndPt pots = (PotsVoiceEndPt)otherProvEndPt;
			pots.setParent((CSSubVoiceConnData)data);
			dsOne.setParent((CSSubVoiceConnData)data);
			pots.loadPotsPhysical(oper);
			stBuf.append(pots.isPotsPhysicalInUse(oper));
		} catch(ZMSException zmsExp)
		{
			// Any ZMSException becomes part of the message, so the caller sees only
			// CS_INVALID_DATA.
			Debug.katch("CommonService", zmsExp);
			stBuf.append(zmsExp.getDetails());
		}
		if(stBuf.length() > 0)
		{
			Debug.trace("CommonService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		} else
		{
			return;
		}
	}

	public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception
	{
		// Reads the DsOne child first, then reuses the same filter for the POTS child. Each
		// endpoint found gets its parent at once, and only the first match of each type is kept.
		BaseFilter filter = new BaseFilter("SubVoiceDsOne_EndPoint");
		CommonResponse rsp = oper.listChildren(data, filter);
		if(rsp.size() != 0)
		{
			dsOne = new DsOneVoiceEndPt((CSSubVoiceDsOneEndPointData)rsp.getCommonResponseElement(0).getData());
			dsOne.setParent((CSSubVoiceConnData)data);
		}
		filter.setType("SubVoicePots_EndPoint");
		rsp = oper.listChildren(data, filter);
		if(rsp.size() != 0)
		{
			otherProvEndPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData)rsp.getCommonResponseElement(0).getData());
			otherProvEndPt.setParent((CSSubVoiceConnData)data);
		}
	}

	public void setEndPoint(CSEndPointData ept) throws ZMSException, Exception
	{
		// Any handle whose subtype contains "Pots" becomes the POTS side. Every other subtype is
		// cast to the DsOne data type, so an endpoint of any other class fails with
		// ClassCastException.
		if(ept.getHandle().getSubType().indexOf("Pots") > -1)
		{
			otherProvEndPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData)ept);
		} else
		{
			dsOne = new DsOneVoiceEndPt((CSSubVoiceDsOneEndPointData)ept);
		}
	}

	public void freePotsPhysical(CSBLOper oper) throws ZMSException, Exception
	{
		if(otherProvEndPt != null)
		{
			((PotsVoiceEndPt)otherProvEndPt).freePotsPhysical(oper);
		}
	}

	public Vector getEndPoints() throws ZMSException, Exception
	{
		// Returns zero, one or two entities, with DsOne first. Unset endpoints are skipped, so an
		// empty Vector means neither endpoint is set.
		Vector endPoints = new Vector();
		if(dsOne != null)
		{
			endPoints.add(dsOne.getEntity());
		}
		if(otherProvEndPt != null)
		{
			endPoints.add(otherProvEndPt.getEntity());
		}
		return endPoints;
	}

	public void addEndPointsToDB(CSBLOper oper) throws ZMSException, Exception
	{
		// Each endpoint gets its parent, then its index, before it is stored. No null check guards
		// these calls, so both fields must already be set.
		otherProvEndPt.setParent((CSSubVoiceConnData)data);
		otherProvEndPt.setIndex(oper);
		otherProvEndPt.addToDB(oper);
		dsOne.setParent((CSSubVoiceConnData)data);
		dsOne.setIndex(oper);
		dsOne.addToDB(oper);
	}

	public void addEndPointsToDevice(CSBLOper oper) throws ZMSException, Exception
	{
		// Device writes keep the same order as the DB writes: the POTS endpoint first, then DsOne.
		otherProvEndPt.addToDevice(oper);
		dsOne.addToDevice(oper);
	}

	public DsOneVoiceEndPt getDsOneVoiceEndPt()
	{
		return dsOne;
	}

	public CSEntityData add(Action act) throws ZMSException, Exception
	{
		// Double dispatch to the Action overload for PotsToDsOne.
		return act.add(this);
	}

	public CSEntityData delete(Action act) throws ZMSException, Exception
	{
		return act.delete(this);
	}

	public CSEntityData modify(Action act) throws ZMSException, Exception
	{
		return act.modify(this);
	}

	private DsOneVoiceEndPt dsOne;
}
