/*
 * Carries one requested bond type on an entity handle, passes 0 as the attribute count, and is
 * paired with CSChangeBondTypeBL.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSChangeBondTypeBL;

public class CSChangeBondTypeData extends  CSEntityData {

	public CSChangeBondTypeData(EntityHandle handle) {
		super(handle, 0);		
	}
	
	public CSChangeBondTypeData(CSChangeBondTypeData data) {
		super(data);
		// The copy keeps the requested bond type as well as whatever the parent copies.
		newBondType = data.newBondType;
	}

	/**
	 * Creates a clone/copy of this object.
	 * @return A copy of this object.
	 */
	public Object clone()
	{
		return new CSChangeBondTypeData(this);
	}
	
	public void setNewBondType(int bondType) {
		newBondType = bondType;
	}
	
	public int getNewBondType() {
		return newBondType;
	}
	
	/**
	 * Always reports a change, whatever the state.
	 */
	public boolean hasChanged() {
		return true;
	}
	
	protected CSBLOper createBL()
	{
		return new CSChangeBondTypeBL();
	}

	/**
	 * Starts at 22 until setNewBondType is called.
	 */
	int newBondType = 22; 
}
