/*
 * Models a voice connection that joins a POTS end point, kept in the inherited otherProvEndPt, to
 * a VoIP end point, kept in voip. The end points come either from the three-argument constructor,
 * which routes each one through setEndPoint by its subtype, or from loadEndPoints, which reads the
 * connection's children from the data service. validateEndPoints checks that the POTS physical
 * line is free. addEndPointsToDB and addEndPointsToDevice then write both end points, POTS first.
 * add, delete and modify hand this object to the matching Action overload.
 */
package com.dorvovan.zms.cs.CsOper.subscriber.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.messages.CommonResponse;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoicePotsEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceVoipEndPointData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.subscriber.action.Action;

import java.util.Vector;

/**
 * The class represents a POTS to VoIP Voice Connection. 
 */
public class PotsToVoip extends MalcSubVoiceConn
{
    
	/** 
	 * Data Member represents an instance of VOIP end point of a pots to voip voice
	 * connection. Only one end point for pots to voip voice connection.
	 */
	private VoipVoiceEndPt voip;

    
	public PotsToVoip(CSSubVoiceConnData entity)
	{
		super(entity);
		// subPort is inherited. This constructor leaves both end points unset until loadEndPoints
		// or setEndPoint fills them.
		subPort = null;
		voip = null;
	}

	public PotsToVoip(CSSubVoiceConnData entity, 
	                  CSSubVoicePotsEndPointData eptOne,
	                  CSSubVoiceVoipEndPointData eptTwo)
		throws ZMSException, Exception
	{
		// Argument order does not matter, because setEndPoint routes each end point by its subtype
		// and not by its position.
		super(entity, null);
		setEndPoint(eptOne);
		setEndPoint(eptTwo);	
	}

	public void validateEndPoints(CSBLOper oper)
		throws ZMSException, Exception
	{
		StringBuffer stBuf = new StringBuffer(200);
		try
		{
			
			// The cast expects otherProvEndPt to hold a PotsVoiceEndPt, as setEndPoint and
			// loadEndPoints create. PotsVoiceEndPt.setParent throws ZMSException for a connection
			// type it does not accept, and the catch below folds that into the message text.
			PotsVoiceEndPt pots = (PotsVoiceEndPt) otherProvEndPt;
			pots.setParent((CSSubVoiceConnData)data);
			voip.setParent((CSSubVoiceConnData)data);

			pots.loadPotsPhysical(oper);                      
			// An empty string means the line is free. Any message joins the buffer.
			stBuf.append(pots.isPotsPhysicalInUse(oper));
		}
		catch(ZMSException zmsExp)
		{
			Debug.katch("CommonService", zmsExp);
			stBuf.append(zmsExp.getDetails());
		}
		
		// Text from the in-use check or from a caught ZMSException is traced and turned into one
		// CS_INVALID_DATA.
		if (stBuf.length() > 0)
		{
			Debug.trace("CommonService", 1, stBuf.toString());
			throw new ZMSException("CS_INVALID_DATA");
		}
	}
	
	/**
	 * Reads the POTS and VOIP endpoint from the Data Service.
	 *  
	 * @param oper CSBLOper.
	 * @throws ZMSException
	 * @throws Exception
	 */
	public void loadEndPoints(CSBLOper oper)
		throws ZMSException, Exception
	{
		BaseFilter      filter = new BaseFilter("SubVoiceVoip_EndPoint");
		CommonResponse  rsp    = oper.listChildren(data, filter);
				
		// Only the first child of each type is used. An empty response leaves the field as it was
		// rather than resetting it to null.
		if (rsp.size() != 0)
		{
			voip = new VoipVoiceEndPt
					((CSSubVoiceVoipEndPointData)rsp.getCommonResponseElement(0).getData());
			
			voip.setParent((CSSubVoiceConnData)data);			
		}   
		
		// The same filter object is reused for the POTS query by changing its type.
		filter.setType("SubVoicePots_EndPoint");				
		rsp    = oper.listChildren(data, filter);				
		
		if (rsp.size() != 0)
		{
			otherProvEndPt = new PotsVoiceEndPt 
					((CSSubVoicePotsEndPointData)rsp.getCommonResponseElement(0).getData());
			otherProvEndPt.setParent((CSSubVoiceConnData)data);
		}		
	}    


	public void setEndPoint(CSEndPointData ept)
		throws ZMSException, Exception
	{
		// A subtype containing "Pots" goes to the POTS slot. Every other subtype is cast to VoIP
		// data, so any other data class fails that cast with ClassCastException.
		if (ept.getHandle().getSubType().indexOf("Pots") > -1)
		{
			otherProvEndPt = new PotsVoiceEndPt((CSSubVoicePotsEndPointData)ept);
		}
		else
		{
			voip = new VoipVoiceEndPt((CSSubVoiceVoipEndPointData)ept);

		}   		
	}
    

	public void freePotsPhysical(CSBLOper oper)
		throws ZMSException, Exception
	{
		// This does nothing when no POTS end point is loaded.
		if (otherProvEndPt != null)
		{
			((PotsVoiceEndPt)otherProvEndPt).freePotsPhysical(oper);
		}
	}

	public Vector getEndPoints()
		throws ZMSException, Exception
	{
		// The result holds zero, one or two entities, with VoIP before POTS.
		Vector endPoints = new Vector();

		if (voip != null)
		{
			endPoints.add(voip.getEntity());
		}

		if (otherProvEndPt != null)
		{
			endPoints.add(otherProvEndPt.getEntity());
		}

		return endPoints;
	}

	public void addEndPointsToDB(CSBLOper oper)
		throws ZMSException, Exception
	{
		// The parent must be set before setIndex, because PotsVoiceEndPt.setIndex reads the
		// connection to choose the index. Both end points must be non-null here.
		otherProvEndPt.setParent((CSSubVoiceConnData)data);
		otherProvEndPt.setIndex(oper);
		otherProvEndPt.addToDB(oper);
		
		voip.setParent((CSSubVoiceConnData)data);
		voip.setIndex(oper);
		voip.addToDB(oper);
	}

	public void addEndPointsToDevice(CSBLOper oper)
		throws ZMSException, Exception
	{
		otherProvEndPt.addToDevice(oper);
		voip.addToDevice(oper);
	}

    
	public VoipVoiceEndPt getVoipVoiceEndPt() 
	{
		return voip;
	}
	
	public CSEntityData add(Action act) 
		throws ZMSException, Exception
	{
	   // Dispatches to the Action overload that takes a PotsToVoip.
	   return act.add(this);    
	}	
	
	public CSEntityData delete(Action act) 
		throws ZMSException, Exception
	{
	   return act.delete(this);
	}	
	
	public CSEntityData modify(Action act) 
		throws ZMSException, Exception
	{
	   return act.modify(this);
	}
}
