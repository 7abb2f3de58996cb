/*
 * Represents the POTS end point of a subscriber voice connection. It holds the parent connection
 * (voiceConn), the opposite end point (otherEndPt) and a lazily loaded POTS physical record
 * (mPotsPhysical), found under the device by line group id. addValidate runs loadOtherEndPt, which
 * loads the parent first, then the connection-type check, then a CID check for type 4, then the
 * physical in-use check. Problems are collected as text and thrown as CS_INVALID_DATA.
 * freePotsPhysical and updatePotsPhysical write the physical's in-use flag back through the data
 * service.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.factories.ZMSDataFactory;
import com.dorvovan.zms.common.messages.CommonRequest;
import com.dorvovan.zms.common.messages.CommonRequestElement;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBLOperUtil;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

public class PotsVoiceEndPt extends VoiceEndPt
{
	
	public PotsVoiceEndPt(CSSubVoicePotsEndPointData entity)
	{
		super(entity);
	}
	

	public PotsVoiceEndPt(CSSubVoicePotsEndPointData entity, 
		                  CSSubVoiceConnData voiceConn)
	{
		super(entity, voiceConn);
	}


	public void setOtherEndPoint(CSEndPointData ept)
		throws ZMSException, Exception

	{
		// Stored without a type check. checkOtherEndPoint later casts it to AAL2 data.
		otherEndPt = ept;
	}


	public void setParent(CSSubVoiceConnData voice)
		throws ZMSException, Exception
	{
		// Only the types listed in isValidConnType (4, 6, 7, 14, 16, 19) are adopted. On rejection
		// voiceConn keeps its previous value.
		if (!isValidConnType(voice.getConnectionType().getCurrentValue()))
		{
			Debug.trace("ConfigService", 1, "a wrong type of voice connection");
			throw new ZMSException("CS_INVALID_DATA");
		}
		voiceConn = voice;
	}

	
	public void checkEndPointType()
		throws ZMSException, Exception
	{
		// voiceConn must already be set, or this line throws NullPointerException.
		if (!isValidConnType(voiceConn.getConnectionType().getCurrentValue()))
		{
			Debug.trace("ConfigService", 1, 
				"The end point does not match with voice connection\n");
			throw new ZMSException("CS_INVALID_DATA");
		}		
	}


	public String checkOtherEndPoint()
		throws ZMSException, Exception

	{
		StringBuffer                     stBuf    = new StringBuffer(200);
		// Called from addValidate only for connection type 4, where loadOtherEndPt lists
		// "SubVoiceAal2_EndPoint" children, so the cast matches.
		CSSubVoiceAal2EndPointData aal2 = (CSSubVoiceAal2EndPointData)otherEndPt;

		int cidNum = aal2.getCID().getCurrentValue();

		// Any CID class other than 1 adds the message quoting 160 to 223. An empty result means
		// the CID passed.
		if (Aal2VoiceEndPt.getTypeOfCid(cidNum) != 1)
		{
			stBuf.append("CID number must be from ");
			stBuf.append(160).append(" to "); 
			stBuf.append(223);
			stBuf.append(" for POTS\n");
		}
		return stBuf.toString();
	}
	

	public void addValidate(CSBLOper oper)
		throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		// loadOtherEndPt must run first, because it loads the parent that checkEndPointType reads.
		loadOtherEndPt(oper);
		checkEndPointType();
		if (voiceConn.getConnectionType().getCurrentValue() == 4)
		{
			// When the connection has no other end point yet, the CID check is skipped.
			if (otherEndPt != null)
			{
				stBuf.append(checkOtherEndPoint());
			}
		}           
		 
		stBuf.append(isPotsPhysicalInUse(oper));
		if (stBuf.length() > 0)
		{
			Debug.trace("ConfigService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}	


	public void loadOtherEndPt(CSBLOper oper)
		throws ZMSException, Exception
	{
		loadParent(oper);
		BaseFilter filter = null;
	
		// Types 16 and 19 pass isValidConnType but have no case here, so addValidate rejects them
		// through the default branch.
		switch(voiceConn.getConnectionType().getCurrentValue())
		{
			case 4:
				filter = new BaseFilter("SubVoiceAal2_EndPoint");
				break;
			case 6:
				filter = new BaseFilter("SubVoiceGr303_EndPoint");
				break;
			case 7:
				filter = new BaseFilter("SubVoiceV52_EndPoint");
				break;
			case 14:
				filter = new BaseFilter("SubVoiceVoip_EndPoint");
				break;
			default:
				Debug.trace("ConfigService", 1, 
						"connection type does not match with end point");
				throw new ZMSException("CS_INVALID_DATA");
		}
		
		CommonResponse rsp = oper.listChildren(voiceConn, filter);
		
		// Zero children clears otherEndPt, one is stored, and more than one throws CS_OPER_ERROR.
		if (rsp.size() == 0)
		{
			otherEndPt = null;
		}
		else if (rsp.size() == 1)
		{
			otherEndPt = (CSEndPointData)rsp.getCommonResponseElement(0).getData();
		}
		else
		{
			Debug.trace("ConfigService", 1, 
					"this voice connection already has more than one end point");
			throw new ZMSException("CS_OPER_ERROR");
		}		
	}


	public void setIndex(CSBLOper oper)
		throws ZMSException, Exception
	{
		if (voiceConn == null)
		{
			loadParent(oper);
		}

		CSSubVoicePotsEndPointData pots = (CSSubVoicePotsEndPointData)data;
		pots.getEntityHandle().setParentHandle(voiceConn.getEntityHandle());

		// Connection type 14 takes endPointTwoIndex, and every other type takes endPointOneIndex.
		if (voiceConn.getConnectionType().getCurrentValue() != 14)
		{
			pots.setEndPointIndex(voiceConn.getEndPointOneIndex().getCurrentValue());
		}
		else
		{
			pots.setEndPointIndex(voiceConn.getEndPointTwoIndex().getCurrentValue());
		}
	}
	

	public void freePotsPhysical(CSBLOper oper)
		throws ZMSException, Exception
	{
		// The record is loaded lazily. If it is still null afterwards, nothing is written.
		if(mPotsPhysical == null)
		{
			loadPotsPhysical(oper);
		}

		if(mPotsPhysical != null)
		{
			// Any value other than 1 stops isPotsPhysicalInUse from reporting the line as in use.
			mPotsPhysical.setIsUsedInVc(2);
			updatePotsPhysical(oper);
		}
	}
	

	public void loadPotsPhysical(CSBLOper oper)
		throws ZMSException, Exception
	{
		CSSubVoicePotsEndPointData lPotsEndPoint = null;
		// A record once found is reused with no further query. A failed lookup leaves null, so the
		// next call queries again.
		if(mPotsPhysical == null)
		{
			CSDeviceData lDevice = null;

			lPotsEndPoint = (CSSubVoicePotsEndPointData)data;
			BaseFilter lFilter = new BaseFilter("Pots_Physical");
			lFilter.setQueryElement("lineGroupId",
				lPotsEndPoint.getLineGroupId().getCurrentValueAsString());

			lDevice = (CSDeviceData)ZMSDataFactory.createDataByHandle
					(lPotsEndPoint.getEntityHandle().getHandle("Device"));

			CommonResponse lRsp = oper.listChildren(lDevice, lFilter);
			// Anything other than exactly one match only traces and leaves null.
			// isPotsPhysicalInUse later turns that null into a message.
			if(lRsp.size() == 1)
			{
				mPotsPhysical = (CSPotsPhysicalData)lRsp.getCommonResponseElement(0).getData();
			}
			else
			{
				StringBuffer buf = new StringBuffer(80);
				buf.append("invalid pots end point lgId=");
				buf.append(lPotsEndPoint.getLineGroupId().getCurrentValueAsString());
				buf.append(",\n in device:");
				buf.append(oper.getIPAddress().getCurrentValueAsString());

				Debug.trace("ConfigService", 1, buf.toString());
				mPotsPhysical  = null;
			}
		}
	}


    /**
     * Returns the number of voice connections that the same pots physical 
     * appears in. This is used when esaMode is enabled to permit 
     * duplicate usage of a POTS line within 2 voice connections.
     */
	public int getPOTSUsageCount(CSBLOper oper)
		throws ZMSException, Exception
	{
		CSSubVoicePotsEndPointData lPotsEndPoint = null;

		CSDeviceData lDevice = null;

		lPotsEndPoint = (CSSubVoicePotsEndPointData) data;

		BaseFilter lFilter1 = new BaseFilter("SubVoiceConn");
		BaseFilter lFilter2 = new BaseFilter("SubVoiceConn");
		// Two separate queries run under the device: connections whose endPointOneIndex equals
		// this connection's, and connections whose endPointTwoIndex equals its. A connection
		// matching both queries is counted once in each.
		lFilter1.setQueryElement("endPointOneIndex",
				voiceConn.getEndPointOneIndex().getCurrentValueAsString());

		lFilter2.setQueryElement("endPointTwoIndex",
				voiceConn.getEndPointTwoIndex().getCurrentValueAsString());

		lDevice = (CSDeviceData) ZMSDataFactory.createDataByHandle(lPotsEndPoint
				.getEntityHandle().getHandle("Device"));
		
		CommonResponse lRsp1 = oper.listChildren(lDevice, lFilter1);
		CommonResponse lRsp2 = oper.listChildren(lDevice, lFilter2);		

		return lRsp1.size() + lRsp2.size();
	}

	/**
	 * Checks if the POTS physical is already used in another voice connection.
	 * In esa mode the check is skipped while fewer than two voice connections use it.
     */
	public String isPotsPhysicalInUse(CSBLOper oper)
		throws ZMSException, Exception
	{
		String  lRetVal = "";
		boolean esaMode = false;
		
		// A null esaMode counts as false.
		if (voiceConn.getEsaMode() != null)
		{
			esaMode = voiceConn.getEsaMode().getCurrentValue();
		}
		
		loadPotsPhysical(oper);
		// In esa mode a count below 2 returns "" before the null and in-use checks. For example, a
		// count of 1 gives "".
		if (esaMode && (getPOTSUsageCount(oper) < 2))
		{
			return lRetVal;
		}
		else if (mPotsPhysical == null)
		{
			lRetVal = "The Pots Physical of this end point could not be found.";
		}
		else if (mPotsPhysical.getIsUsedInVc().getCurrentValue() == 1)
		{
			lRetVal = "The Pots Physical is already in use in a Voice Connection.";
		}

		return lRetVal;
	}


	public void updatePotsPhysical(CSBLOper oper)
		throws ZMSException
	{
		CommonRequest  lReq = new CommonRequest();
		CommonResponse lRsp = null;
		
		lReq.setReqType(ZMSRequestTypes.MODIFY);
		lReq.addCommonRequestElement(new CommonRequestElement(mPotsPhysical));
		lRsp = oper.sendToDs(lReq, ZMSRequestTypes.MODIFY);
		// A response that is not ok is thrown as a ZMSException carrying the response's overall
		// status.
		if (!CSBLOperUtil.isOk(lRsp))
		{
			throw new ZMSException(lRsp.getOverallStatus());
		}
	}
	

	public CSEntityData add(Action act) 
		throws ZMSException, Exception
	{
	   return act.add(this);
	}
	
	public CSEntityData modify(Action act) 
		throws ZMSException, Exception
	{
	   return act.modify(this);
	}


	private boolean isValidConnType(int connType)
	{

		return (connType == 4 || 
				connType == 6 || 
				connType == 7 ||
				connType == 16 ||
				connType == 14 ||
				connType == 19);
    }

	/**
	 * Deletes this end point through the given action.
	 *
	 * @param act the delete action
	 */
	public CSEntityData delete(Action act) 
		throws ZMSException, Exception
	{
	   return act.delete(this);
	}
     
	/**
	 * Package-private cache shared by loadPotsPhysical, freePotsPhysical, isPotsPhysicalInUse and
	 * updatePotsPhysical.
	 */
	CSPotsPhysicalData mPotsPhysical = null;        
}
