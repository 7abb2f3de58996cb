/*
 * Entity for a Gr303CRV record that serves as a voice termination point. It reads the record's
 * inUse attribute and writes it, saving each change to the database at once. It is never an ATM
 * termination point, is always removable, and its parent is a DefaultEntity built with no data.
 */
package com.dorvovan.zms.cs.CsProv.components.ig.entity;

import com.dorvovan.zms.cs.CsData.CSGr303CRVData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;

public class Gr303CrvEntity extends AbstractEntity implements VoiceTermPoint {
	public Gr303CrvEntity() {
		
	}
	public Gr303CrvEntity(TransactionOper oper, CSGr303CRVData data) {
		super(oper, data);
	}
	public int isAvailableForVoiceConn() {
		// Returns the raw inUse value, not a boolean: 2 after makeAvailableForVoiceConn, 1 after
		// makeUnAvailableForVoiceConn.
		return getGr303Crv().getInUse().getCurrentValue();
	}
	public void makeAvailableForVoiceConn() {
		getGr303Crv().setInUse(2); 
		// Saved at once, so each availability change is its own database update.
		updateToDB();
	}
	public void makeUnAvailableForVoiceConn() {
		getGr303Crv().setInUse(1); 
		updateToDB();
	}
	public final boolean isAtmVoiceTermPoint() {
		return false;
	}
	public boolean isRemovable() {
		return true;
	}
	private CSGr303CRVData getGr303Crv() {
		return (CSGr303CRVData) data;
	}
	
	protected final AbstractEntity createParent() {
		// The parent is not looked up from the record's handle; it is a fresh DefaultEntity with
		// null data.
		parent = new DefaultEntity(transOper, null);

		return (AbstractEntity)parent;
	}
}
