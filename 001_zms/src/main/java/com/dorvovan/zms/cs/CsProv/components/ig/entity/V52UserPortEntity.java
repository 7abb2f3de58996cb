/*
 * Entity for a V52 user port record acting as a voice termination point. It reads the record's
 * inUse value and writes it, saving each change to the database straight away. It never reports
 * ATM, is always removable, and uses a data-less DefaultEntity as its parent.
 */
package com.dorvovan.zms.cs.CsProv.components.ig.entity;

import com.dorvovan.zms.cs.CsData.CSV52UserPortData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.subscriber.entity.VoiceTermPoint;

public class V52UserPortEntity extends AbstractEntity implements VoiceTermPoint {
	public V52UserPortEntity() {
		
	}
	public V52UserPortEntity(TransactionOper oper, CSV52UserPortData data) {
		super(oper, data);
	}
	public int isAvailableForVoiceConn() {
		// Returns the stored inUse integer: 2 once made available, 1 once made unavailable.
		return getUserPort().getInUse().getCurrentValue();
	}
	public void makeAvailableForVoiceConn() {
		getUserPort().setInUse(2);
		// Each change is written to the database at once, not batched.
		updateToDB();
	}
	public void makeUnAvailableForVoiceConn() {
		getUserPort().setInUse(1);
		updateToDB();
	}
	public final boolean isAtmVoiceTermPoint() {
		return false;
	}
	public boolean isRemovable() {
		return true;
	}
	private CSV52UserPortData getUserPort() {
		return (CSV52UserPortData) data;
	}
	
	protected final AbstractEntity createParent() {
		// No lookup by handle; the parent is a new DefaultEntity created with null data.
		parent = new DefaultEntity(transOper, null);

		return (AbstractEntity)parent;

	}
}
