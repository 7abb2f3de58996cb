/*
 * Voice termination point for a POTS port whose availability is the stored `isUsedInVc` value:
 * making it available writes 2, making it unavailable writes 1, and each change is saved at once.
 * It is never an ATM voice point and never removable.
 */
package com.dorvovan.zms.cs.CsProv.components.physical.entity;

import com.dorvovan.zms.cs.CsData.CSPotsPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;

public class PotsPhyEntity extends PhyEntity implements VoiceTermPoint
{
	public PotsPhyEntity()
	{
		super();
	}
	
	public PotsPhyEntity(TransactionOper oper, CSPotsPhysicalData data)
	{
		super(oper, data);
	}
	
	/**
	 * Returns the stored flag as is: 2 after `makeAvailableForVoiceConn` and 1 after
	 * `makeUnAvailableForVoiceConn`.
	 */
	public int isAvailableForVoiceConn()
	{
		return getPotsPhy().getIsUsedInVc().getCurrentValue();
	}

	public void makeAvailableForVoiceConn()
	{		
		getPotsPhy().setIsUsedInVc(2);
		updateToDB();
	}
	
	public void makeUnAvailableForVoiceConn()
	{
		getPotsPhy().setIsUsedInVc(1);
		updateToDB();
	}

	public final boolean isAtmVoiceTermPoint()
	{
		return false;
	}
	
	public boolean isRemovable()
	{
		return false;
	}
	
	private CSPotsPhysicalData getPotsPhy()
	{
		return (CSPotsPhysicalData)data;
	}

}
