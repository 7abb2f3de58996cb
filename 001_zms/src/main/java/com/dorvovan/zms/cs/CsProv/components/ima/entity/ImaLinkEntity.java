/*
 * Entity for one IMA link, tied to a parent IMA group and to a DS1 ATM physical interface found
 * through the link's ifIndex. The DS1 entity is cached, then reloaded when the ifIndex no longer
 * matches or when setData replaces the data. On insert, the link takes its group index from the
 * parent group.
 */
package com.dorvovan.zms.cs.CsProv.components.ima.entity;

import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.cs.CsData.CSDS1ATMPhysicalData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

public class ImaLinkEntity extends AbstractEntity {

	/**
	 * Lazy cache filled by loadDsOne; setData clears it.
	 */
	private DsOnePhyEntity dsOne = null;

	public ImaLinkEntity() {

	}

	public ImaLinkEntity(TransactionOper oper, CSImaLinkData data) {
		super(oper, data);
	}

	private void loadDsOne() {
		if (this.transOper != null && this.data != null) {
			// Searches DS1ATM_Physical under the device handle for the row with this link's
			// ifIndex; when none is found, dsOne is left as it was.
			CSDS1ATMPhysicalData phyData = (CSDS1ATMPhysicalData) PhyEntity
					.loadPhyByIfIndex(this.transOper, getDevHandle(),
							"DS1ATM_Physical",
							getImaLink().getIfIndex().getCurrentValue());
			if (phyData != null)
				this.dsOne = new DsOnePhyEntity(transOper, phyData);
		}
	}

	public ImaGroupEntity getImaGroup() {
		return (ImaGroupEntity) getParent();
	}

	public DsOnePhyEntity getDsOne() {
		// Reloads when nothing is cached or the cached interface's ifIndex differs from the link's
		// current one. For example, a cached ifIndex of 12 with the link now at 14 triggers a
		// reload.
		if (this.dsOne == null || this.dsOne.getDsOnePhyData().getIfIndex().getCurrentValue() != getImaLink().getIfIndex().getCurrentValue())
			loadDsOne();

		return this.dsOne;
	}

	public void setData(CSEntityData data) {
		super.setData(data);
		// Clears the cache so the next getDsOne looks up the interface for the new data.
		this.dsOne = null;
	}

	private CSImaLinkData getImaLink() {
		return (CSImaLinkData) this.data;
	}

	
	protected final AbstractEntity createParent() {
		ImaGroupEntity group = new ImaGroupEntity(this.transOper, null);
		// The parent group is built empty, then loaded from the database using this link's parent
		// handle.
		group.loadFromDB((ImaGroupHandle) this.data.getEntityHandle().getParentHandle());
		this.parent = group;

		return (AbstractEntity)this.parent;
	}

	public CSEntityData addToDB() {
		// The group index is copied from the parent group just before insert, so the stored row
		// matches the group even if the caller set another value.
		getImaLink().setGroupIndex(
				getImaGroup().getImaGroup().getImaGroupIndex()
						.getCurrentValue());
		return super.addToDB();
	}
}
