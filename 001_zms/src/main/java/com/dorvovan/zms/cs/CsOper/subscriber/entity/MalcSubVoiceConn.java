/*
 * Shared base for voice connections that pair a POTS endpoint with one more provisioned endpoint,
 * layered on SubVoiceConn. addValidate runs checkDeviceType and then checkAdminStatus, and only
 * when both come back empty does it call loadParent and then setSubIdAndLgId. deleteValidate
 * checks admin status alone. Subclasses must supply endpoint storage, listing and the DB and
 * device writes through the four abstract methods.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSObjectTypes;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;

import java.util.Vector;

public abstract class MalcSubVoiceConn extends SubVoiceConn
{

	public MalcSubVoiceConn(CSSubVoiceConnData entity)
	{
		// Delegates with a null subscriber port, so subPort starts null when only the entity is
		// given.
		this(entity, null);
	}

	public MalcSubVoiceConn(CSSubVoiceConnData entity, CSSubscriberPortData subPort)
	{
		super(entity);
		this.subPort = subPort;
		aal2ProvEndPt = null;
		otherProvEndPt = null;
	}

	public void addValidate(CSBLOper oper) throws ZMSException, Exception
	{
		// Each check returns an empty string when it passes, so any text in the buffer means a
		// failure; that text goes only to the trace log and the caller sees the generic
		// CS_INVALID_DATA code.
		StringBuffer stBuf = new StringBuffer(200);
		stBuf.append(checkDeviceType());
		stBuf.append(checkAdminStatus(oper));
		if(stBuf.length() > 0)
		{
			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		} else
		{
			// Reached only after both checks pass, so a rejected add never loads the parent or
			// sets the ids.
			loadParent(oper);
			setSubIdAndLgId();
			return;
		}
	}

	public void deleteValidate(CSBLOper oper) throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		stBuf.append(checkAdminStatus(oper));
		if(stBuf.length() > 0)
		{
			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_ADMIN_VOICE_DELETE_ERROR");
		}
	}

	public void modifyValidate(CSBLOper oper) throws ZMSException, Exception
	{
	}

	/**
	 * Returns null whatever the inherited aal2ProvEndPt field holds, so callers get no AAL2
	 * endpoint from connections of this family.
	 */
	public Aal2VoiceEndPt getAal2ProvEndPt()
	{
		return null;
	}

	public VoiceEndPt getOtherProvEndPt()
	{
		return otherProvEndPt;
	}

	/**
	 * These ATM hooks do nothing at this level, so calling them on any subclass here has no
	 * effect.
	 */
	public void freeAtmCid(CSBLOper oper) throws ZMSException, Exception
	{
	}

	public void deleteAtmCid(CSBLOper oper) throws ZMSException, Exception
	{
	}

	public void deleteAal2Vcl(CSBLOper oper) throws ZMSException, Exception
	{
	}

	public abstract void setEndPoint(CSEndPointData csendpointdata) throws ZMSException, Exception;

	public abstract Vector getEndPoints() throws ZMSException, Exception;

	public abstract void addEndPointsToDB(CSBLOper csboper) throws ZMSException, Exception;

	public abstract void addEndPointsToDevice(CSBLOper csboper) throws ZMSException, Exception;

	public String checkDeviceType()
	{
		StringBuffer stBuf = new StringBuffer();
		// The device comes from the connection entity's own handle. An empty return means the
		// device passed the type predicate; a subclass may override this check with a wider one.
		DeviceHandle devHandle = (DeviceHandle)data.getEntityHandle().getHandle("Device");
		if(!ZMSObjectTypes.isMALCDevice(devHandle))
			stBuf.append("Voice connection (PotsToGr303/PotsToV52) is only supported in Sechtor100AT1 now");
		return stBuf.toString();
	}
}
