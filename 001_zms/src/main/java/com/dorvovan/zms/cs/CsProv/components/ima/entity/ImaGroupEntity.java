/*
 * Entity for an IMA group that manages the group's IMA links and its physical group. createImaLink
 * finds or creates the link for a given DS1 interface and sets its group index to this group's
 * index. It then adds the link to an in-memory list. getImaLinks returns that list, filling it
 * from the database only if nothing has been added yet. The parent is a card entity chosen by the
 * handle's type string.
 */
package com.dorvovan.zms.cs.CsProv.components.ima.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.handles.ImaGroupHandle;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSImaGroupData;
import com.dorvovan.zms.cs.CsData.CSImaLinkData;
import com.dorvovan.zms.cs.CsData.CSImaPhysicalGroupData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.card.entity.CardEntityCreator;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.DsOnePhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.ImaPhyEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

import java.util.ArrayList;

public class ImaGroupEntity extends AbstractEntity {
	/**
	 * Null means not yet filled; once createImaLink or loadImaLinksFromDB sets it, getImaLinks no
	 * longer reads the database.
	 */
	ArrayList links = null;
	public ImaGroupEntity() {

	}
	public ImaGroupEntity(TransactionOper oper, CSImaGroupData data) {
		super(oper, data);
	}
	public CSImaGroupData getImaGroup() {
		return  (CSImaGroupData) data;
	}
	
	protected final AbstractEntity createParent() {
		// The card entity class depends on the handle's type string, as resolved by
		// CardEntityCreator.
		parent = CardEntityCreator.create(transOper, data.getHandle()
				.getTypeAsString());

		return (AbstractEntity)parent;
	}

	public CSEntityData loadFromDB(ImaGroupHandle handle) {
		return super.loadFromDB(handle);
	}

	public PhyEntity getImaPhy() {
		// Looks for the Ima_PhysicalGroup row whose Physical_Id_1 equals this group's handle id,
		// searched under the parent handle. For handle id 7 the query value is the string "7".
		BaseFilter filter = new BaseFilter("Ima_PhysicalGroup");
		filter.setQueryElement("Physical_Id_1",
				data.getEntityHandle().getHandleId() + "");
		CSImaPhysicalGroupData phy = (CSImaPhysicalGroupData) getFromDB(transOper,
				data.getEntityHandle().getParentHandle(), filter);
		return new ImaPhyEntity(transOper, phy);
	}

	/**
	 * Only stores the given ifIndex as the group index; no device call happens here.
	 */
	public void fetchGroupIndexFromDevice(int ifIndex) {
		getImaGroup().setImaGroupIndex(ifIndex);
	}

	/**
	 * Two outcomes. Either a new link row is inserted, or the first existing row with the DS1's
	 * ifIndex is reused. Both end up carrying this group's current index and are added to links.
	 */
	public void createImaLink(DsOnePhyEntity dsOne) {
		ImaLinkEntity linkEnt = null;
		BaseFilter filter = new BaseFilter("ImaLink");
		filter
				.setQueryElement("ifIndex", dsOne.getDsOnePhyData().getIfIndex()
						.getCurrentValueAsString());
		// The search runs under the parent card's handle, not this group's handle, so a link
		// already listed there for the same ifIndex is found and reused instead of duplicated.
		BaseData[] ima_links = listFromDB(getParent().getData()
				.getEntityHandle(), filter);
		if (ima_links == null || ima_links.length == 0) {
			CSImaLinkData imaLink = new CSImaLinkData();
			imaLink.getEntityHandle().setParentHandle(this.data.getEntityHandle());
			imaLink.getHandle().setGroupId(this.data.getEntityHandle().getGroup());
			// Attributes are created before the setters below fill in group index, ifIndex and
			// card instance key.
			imaLink.createAllAttributes();
			imaLink.setGroupIndex(getImaGroup().getImaGroupIndex()
					.getCurrentValue());

			imaLink.setIfIndex(dsOne.getDsOnePhyData().getIfIndex()
					.getCurrentValue());
			imaLink.setCardInstanceKey(dsOne.getParent().getData()
					.getInstanceKey().getCurrentValue());
			linkEnt = new ImaLinkEntity(transOper, imaLink);
			linkEnt.addToDB();
		} else {

			CSImaLinkData imaLink = (CSImaLinkData) ima_links[0];
			linkEnt = new ImaLinkEntity(transOper,imaLink);			
			// Writes only when the index differs. For example, a stored index of 3 against this
			// group's 5 is changed to 5 and updated, while equal values cause no write.
			if (imaLink.getGroupIndex().getCurrentValue() != getImaGroup().getImaGroupIndex()
					.getCurrentValue()) {
				imaLink.setGroupIndex(getImaGroup().getImaGroupIndex()
				.getCurrentValue());
				linkEnt.updateToDB();
			}
		}
		// Needed because links may still be null on the first call.
		initLinks();
		links.add(linkEnt);
	}

	private void initLinks() {
		if (links == null)
			links = new ArrayList();
	}

	private void loadImaLinksFromDB() {
	
		BaseData[] imaLinks = listFromDB(new BaseFilter("ImaLink"));
		ImaLinkEntity linkEnt = null;
		// When the query returns null, links stays null and the next getImaLinks call queries
		// again.
		if (imaLinks != null) {
			links = new ArrayList();
			for (int i = 0; i < imaLinks.length; i++) {
				linkEnt = new ImaLinkEntity(transOper, (CSImaLinkData)imaLinks[i]);
				links.add(linkEnt);
			}
		}
	}

	public ImaLinkEntity[] getImaLinks() {
		if (links == null) {
			loadImaLinksFromDB();
		}
		// Returns null, not an empty array, when there are no links.
		return (links != null && links.size() > 0) ? ((ImaLinkEntity[]) links
				.toArray(new ImaLinkEntity[links.size()])) : null;
	}

}
