/*
 * Models a voice connection that pairs a POTS endpoint, held in the inherited otherProvEndPt, with
 * a V52 endpoint held in the private v52 field. It overrides checkDeviceType, so the inherited
 * addValidate accepts either of two device types. Endpoints come from the constructor through
 * setEndPoint or from loadEndPoints. validateEndPoints checks that the V52 user port and the POTS
 * physical port are free. freeUserPort, deleteUserPort and freePotsPhysical act on an endpoint
 * only when it is set, while the DB and device writes require both endpoints.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

public class PotsToV52 extends MalcSubVoiceConn
{

	public PotsToV52(CSSubVoiceConnData entity)
	{
		super(entity);
		subPort = null;
		// v52 stays null until setEndPoint or loadEndPoints supplies the V52 endpoint.
		v52 = null;
	}

	public PotsToV52(CSSubVoiceConnData entity, CSSubVoicePotsEndPointData eptOne, CSSubVoiceV52EndPointData eptTwo)
		throws ZMSException, Exception
	{
		super(entity, null);
		setEndPoint(eptOne);
		setEndPoint(eptTwo);
	}

	/**
	 * Replaces the base check with a wider one: either device-type predicate passing is enough.
	 * The inherited addValidate calls this override and treats any returned text as a failure.
	 */
	public String checkDeviceType()
	{
		StringBuffer stBuf = new StringBuffer();
		DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
		if(!ZMSObjectTypes.isZEdgeDevice(devHandle) && !ZMSObjectTypes.isMALCDevice(devHandle))
		{
			stBuf.append("Voice connection (aal2ToV52) is only supported in");
			stBuf.append(" ZEDGE and MALC now");
		}
		return stBuf.toString();
	}

	public void validateEndPoints(CSBLOper oper) throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		try
		{
			// Both endpoints must be set. The user-port check runs before the POTS port is loaded,
			// so a ZMSException from it skips the port check.
			PotsVoiceEndPt pots = (PotsVoiceEndPt)otherProvEndPt;
			pots.setParent((CSSubVoiceConnData)data);
			v52.setParent((CSSubVoiceConnData)data);
			stBuf.append(v52.isUserPortInUse(oper));
			pots.loadPotsPhysical(oper);
			stBuf.append(pots.isPotsPhysicalInUse(oper));
		} catch(ZMSException zmsExp)
		{
			// Caught details are added to the buffer, so the caller receives the single
			// CS_INVALID_DATA code.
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

	/**
	 * Does nothing when no V52 endpoint is set. Otherwise the V52 endpoint releases its own user
	 * port.
	 */
	public void freeUserPort(CSBLOper oper) throws ZMSException, Exception
	{
		if(v52 != null)
		{
			v52.freeUserPort(oper);
		}
	}

	/**
	 * Same null guard as freeUserPort; the deletion itself is left to the V52 endpoint.
	 */
	public void deleteUserPort(CSBLOper oper) throws ZMSException, Exception
	{
		if(v52 != null)
		{
			v52.deleteUserPort(oper);
		}
	}

	public void loadEndPoints(CSBLOper oper) throws ZMSException, Exception
	{
		// The V52 child is read first, then the POTS child with the retyped filter. Each takes
		// only the first match and gets its parent at once.
		BaseFilter filter = new BaseFilter("SubVoiceV52_EndPoint");
		CommonResponse rsp = oper.listChildren(data, filter);
		if(rsp.size() != 0)
		{
			v52 = new V52VoiceEndPt((CSSubVoiceV52EndPointData)rsp.getCommonResponseElement(0).getData());
			v52.setParent((CSSubVoiceConnData)data);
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
		// Any subtype containing "Pots" becomes the POTS side. All others are cast to V52 endpoint
		// data, and a mismatched type throws ClassCastException.
		if(ept.getHandle().getSubType().indexOf("Pots") > -1)
		{
			otherProvEndPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData)ept);
		} else
		{
			v52 = new V52VoiceEndPt((CSSubVoiceV52EndPointData)ept);
		}
	}

	public void freePotsPhysical(CSBLOper oper) throws ZMSException, Exception
	{
		if(otherProvEndPt != null)
		{
			((PotsVoiceEndPt)otherProvEndPt).freePotsPhysical(oper);
		}
	}

	public void addEndPointsToDB(CSBLOper oper) throws ZMSException, Exception
	{
		// Each endpoint gets its parent, then its index, then is stored, with the POTS endpoint
		// first. No null check guards these calls, so both endpoints must already be set.
		otherProvEndPt.setParent((CSSubVoiceConnData)data);
		otherProvEndPt.setIndex(oper);
		otherProvEndPt.addToDB(oper);
		v52.setParent((CSSubVoiceConnData)data);
		v52.setIndex(oper);
		v52.addToDB(oper);
	}

	public void addEndPointsToDevice(CSBLOper oper) throws ZMSException, Exception
	{
		// The device write order matches the DB write order.
		otherProvEndPt.addToDevice(oper);
		v52.addToDevice(oper);
	}

	public Vector getEndPoints() throws ZMSException, Exception
	{
		// Unset endpoints are skipped, so the result has zero to two entities, with V52 first.
		Vector endPoints = new Vector();
		if(v52 != null)
		{
			endPoints.add(v52.getEntity());
		}
		if(otherProvEndPt != null)
		{
			endPoints.add(otherProvEndPt.getEntity());
		}
		return endPoints;
	}

	public V52VoiceEndPt getV52VoiceEndPt()
	{
		return v52;
	}

	public CSEntityData add(Action act) throws ZMSException, Exception
	{
		// Double dispatch to the Action overload for PotsToV52.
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

	private V52VoiceEndPt v52;
}
