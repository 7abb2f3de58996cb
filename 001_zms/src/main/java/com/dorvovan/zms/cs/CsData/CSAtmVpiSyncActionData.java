package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.AtmVpiSyncActionHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.atm.CSAtmVpiSyncActionBL;

/**
 * Carries a sync request for ATM VPIs. It has no attributes in attrList, so its state lives only
 * in slotId and syncDevice.
 */
public class CSAtmVpiSyncActionData extends CSEntityData 
{
	static final long serialVersionUID = 3853201557583915281L;
	
	// Protected fields
	protected int slotId = -1;
	protected boolean syncDevice = false;

	/**
	 * Construct a CSAtmVpiSyncActionData object with default handle
	 */
	public CSAtmVpiSyncActionData() {		
		this( new AtmVpiSyncActionHandle());
	}
	
	/**
	 * Construct a CSAtmVpiSyncActionData object with a given handle
	 */
	public CSAtmVpiSyncActionData( AtmVpiSyncActionHandle handle) {		
		// Zero attributes, because this object registers no attrTypeHash.
		super(handle, 0);
	}

	/**
	 * Copy constructor
	 */
	public CSAtmVpiSyncActionData( CSAtmVpiSyncActionData data ) {
		// Superclass state goes through here; slotId and syncDevice are copied below.
		super(data);
		slotId = data.slotId;
		syncDevice = data.syncDevice;
	}

	public int getSlotId() {
		return slotId;
	}

    public void setSlotId( int id ) {
    	slotId = id;
    }
    
	public boolean getSyncDevice( ) {
		return syncDevice;
	}

	public void setSyncDevice( boolean sync ) {
		syncDevice = sync;
	}

	@Override
	protected CSBLOper createBL() {
		return new CSAtmVpiSyncActionBL();
	}

	/**
	 * Clone the object
	 */
	public Object clone() {
		return new CSAtmVpiSyncActionData(this);
	}
}
