/*
 * Voice termination point for an ISDN BRI port with fixed answers: availability is always 2, the
 * make-available and make-unavailable calls do nothing, and it is neither an ATM voice point nor
 * removable.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.entity;

import com.dorvovan.zms.cs.CsData.CSIsdnBriPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;

public class IsdnPhyEntity extends PhyEntity implements VoiceTermPoint
{
	public IsdnPhyEntity()
	{
		super();
	}
	
	public IsdnPhyEntity(TransactionOper oper, CSIsdnBriPhysicalData data)
	{
		super(oper, data);
	}
	
	/**
	 * Constant 2, the value `PotsPhyEntity` stores when a port is made available; nothing is read
	 * or written.
	 */
	public int isAvailableForVoiceConn()
	{
		return 2;
	}
	
	public void makeAvailableForVoiceConn()
	{		
	}
	
	public void makeUnAvailableForVoiceConn()
	{
	}
	
	public final boolean isAtmVoiceTermPoint()
	{
		return false;
	}
	
	public boolean isRemovable()
	{
		return false;
	}
	
	
	private CSIsdnBriPhysicalData getIsdnPhy()
	{
		return (CSIsdnBriPhysicalData)data;
	}

}
