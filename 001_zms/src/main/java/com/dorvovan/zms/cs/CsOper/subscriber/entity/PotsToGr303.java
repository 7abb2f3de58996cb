/*
 * Models a voice connection that pairs a POTS endpoint, held in the inherited otherProvEndPt, with
 * a Gr303 endpoint held in the private gr303 field. Endpoints come either from the constructor
 * through setEndPoint or from loadEndPoints reading stored children. validateEndPoints checks that
 * the Gr303 CRV and the POTS physical port are free. freeCrv and freePotsPhysical release those
 * resources and do nothing when the endpoint is absent. addEndPointsToDB and addEndPointsToDevice
 * both expect the two endpoints to be set, and each handles the POTS endpoint first.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceGr303EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class PotsToGr303 extends MalcSubVoiceConn
{

	public PotsToGr303(CSSubVoiceConnData entity)
	{
		super(entity);
		subPort = null;
		// gr303 stays null until setEndPoint or loadEndPoints supplies the Gr303 endpoint.
		gr303 = null;
	}

	public PotsToGr303(CSSubVoiceConnData entity, CSSubVoicePotsEndPointData eptOne, CSSubVoiceGr303EndPointData eptTwo)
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
			// Both endpoints must be set. Each gets its parent before the in-use checks, which
			// need it to find the connection.
			PotsVoiceEndPt pots = (PotsVoiceEndPt)otherProvEndPt;
			pots.setParent((CSSubVoiceConnData)data);
			gr303.setParent((CSSubVoiceConnData)data);
			// The CRV check runs before the POTS port is loaded, so a ZMSException from it skips
			// the port check entirely.
			stBuf.append(gr303.isCrvInUse(oper));
			pots.loadPotsPhysical(oper);
			stBuf.append(pots.isPotsPhysicalInUse(oper));
		} catch(ZMSException zmsExp)
		{
			// The exception's details join the buffer, so every failure here is reported to the
			// caller as CS_INVALID_DATA.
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

	public void freeCrv(CSBLOper oper) throws ZMSException, Exception
	{
		// A connection with no Gr303 endpoint loaded frees nothing.
		if(gr303 != null)
		{
			gr303.freeCrv(oper);
		}
	}

	public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception
	{
		// The Gr303 child is read first, then the same filter is retyped for the POTS child. Only
		// the first match of each is used, and each gets its parent immediately.
		BaseFilter filter = new BaseFilter("SubVoiceGr303_EndPoint");
		CommonResponse rsp = oper.listChildren(data, filter);
		if(rsp.size() != 0)
		{
			gr303 = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData)rsp.getCommonResponseElement(0).getData());
			gr303.setParent((CSSubVoiceConnData)data);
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
		// Any subtype containing "Pots" becomes the POTS side. Anything else is cast to Gr303
		// endpoint data and fails with ClassCastException if it is another type.
		if(ept.getHandle().getSubType().indexOf("Pots") > -1)
		{
			otherProvEndPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData)ept);
		} else
		{
			gr303 = new Gr303VoiceEndPt((CSSubVoiceGr303EndPointData)ept);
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
		// Unset endpoints are left out, so the Vector holds zero, one or two entities, with Gr303
		// first.
		Vector endPoints = new Vector();
		if(gr303 != null)
		{
			endPoints.add(gr303.getEntity());
		}
		if(otherProvEndPt != null)
		{
			endPoints.add(otherProvEndPt.getEntity());
		}
		return endPoints;
	}

	public void addEndPointsToDB(CSBLOper oper) throws ZMSException, Exception
	{
		// Parent, then index, then store, for each endpoint in turn. There is no null guard, so
		// both endpoints must already be set.
		otherProvEndPt.setParent((CSSubVoiceConnData)data);
		otherProvEndPt.setIndex(oper);
		otherProvEndPt.addToDB(oper);
		gr303.setParent((CSSubVoiceConnData)data);
		gr303.setIndex(oper);
		gr303.addToDB(oper);
	}

	public void addEndPointsToDevice(CSBLOper oper) throws ZMSException, Exception
	{
		// The POTS endpoint is written to the device before the Gr303 endpoint.
		otherProvEndPt.addToDevice(oper);
		gr303.addToDevice(oper);
	}

	public Gr303VoiceEndPt getGR303VoiceEndPt()
	{
		return gr303;
	}

	public CSEntityData add(Action act) throws ZMSException, Exception
	{
		// Double dispatch to the Action overload for PotsToGr303.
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

	private Gr303VoiceEndPt gr303;
}
