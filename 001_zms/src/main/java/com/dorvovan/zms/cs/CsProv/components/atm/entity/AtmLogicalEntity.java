/*
 * ATM logical interface entity for one line group on a device, acting as the parent of the VCL and
 * VPL end points. It lists child end points, VPIs and VCIs through filtered database queries and
 * picks the smallest free VCI on a VPI. The associated physicals, card, cards and line-group
 * entity are loaded lazily on first use and cached in fields for the entity's lifetime. It also
 * creates VCL end point entities from templates by AAL type, refreshes a fixed set of attributes
 * from the device into the database, and reads the interface indexes stacked above the ATM
 * interface.
 */
package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSLineGroupData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.defaults.entity.DefaultEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.InterfaceEntity;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LgEntity;
import com.dorvovan.zms.cs.CsProv.components.physical.entity.PhyEntity;

import java.util.Arrays;
import java.util.Vector;

public class AtmLogicalEntity extends InterfaceEntity {
	/**
	 * Lowest VCI handed out; matches the default returned by AtmEndPointEntity.getVci.
	 */
	private static final int MIN_VCI = 32; // minimum VCI
	/**
	 * Lazily filled caches; once set they are never reloaded, so data changed later in the
	 * transaction is not seen through them.
	 */
	protected CSPhysicalData physical = null;
	protected CSPhysicalData[] physicals = null;

	protected CSCardData card = null;
	protected CSCardData[] cards = null;

	// for lg abstraction
	private LgEntity lgEntity = null;

	public AtmLogicalEntity() {
		super();
	}

	public AtmLogicalEntity(TransactionOper oper, CSATMLogicalData data) {
		super(oper, data);
	}

	public CSVclAtmEndPointData[] getVclEndPoints() {
		BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");
		return getVclEndPoints(filter);
	}
	

	public CSVclAtmEndPointData[] getVclEndPointsByVpi(int vpi) {
		BaseFilter filter = new BaseFilter("Vcl_AtmEndPoint");
		filter.setQueryElement("vpi", Integer.toString(vpi));
		return getVclEndPoints(filter);
	}

	/**
	 * Returns null, not an empty array, when the query finds nothing, so callers must check for
	 * null.
	 */
	private CSVclAtmEndPointData[] getVclEndPoints(BaseFilter filter){
		BaseData[] dataList = listFromDB(filter);
		CSVclAtmEndPointData[] vcls = null;
		if (dataList != null && dataList.length > 0) {
			vcls = new CSVclAtmEndPointData[dataList.length];
			for (int i = 0; i < dataList.length; i++) {
				vcls[i] = (CSVclAtmEndPointData) dataList[i];
			}
			return vcls;
		}
		return vcls;
	}
	/**
	 * Get next available VCI. The minimum free VCI
	 * @param vpi
	 * @return the next available vci number if there is no vci assigned on this 
	 * lgid and vpi; return the minimum number after the max vci number; 
	 * return the first available vci number in the vci holes (the vci sequence starts with
	 * a hole).
	 */
	public int getNextVci(int vpi){
		int nextVci = MIN_VCI;
		
		CSVclAtmEndPointData[] vcls = getVclEndPointsByVpi(vpi);
		if(vcls != null && vcls.length >0){
			// One extra slot holds a sentinel above every real VCI, so the search loops below
			// always stop inside the array.
			int[] vcis = new int[vcls.length+1];
			for (int i=0; i<vcls.length; i++){
				vcis[i] = vcls[i].getVci().getCurrentValue();
			}
			//max number of possiable VCI, used to detect the max existing vci
			vcis[vcls.length] = 100000000; 
			//sort the vci
			Arrays.sort(vcis);
			int k = 0;
			// Skips VCIs below the minimum; the sentinel guarantees the scan stops.
			while (vcis[k] < MIN_VCI) {
				k++;
			}
			// If the lowest used VCI at or above 32 is not 32 itself, 32 is free and kept as the
			// result. Example: used 40 and 41 give 32.
			if (vcis[k]==MIN_VCI) {
				//find the first vci position which has a hole
				int i=k+1;
				for (; i<vcis.length; i++){
					if(vcis[i]-vcis[i-1]==1){
						continue;
					}
					break;
				}
				// Takes the end of the run of consecutive VCIs starting at 32 plus one. Example:
				// used 32, 33 and 35 sort to 32, 33, 35 and the sentinel; the run ends at 33, so
				// 34 is returned.
				nextVci = vcis[i-1]+1;
			} // else use the default MIN_VCI here
		}
		
		return nextVci;
	}

	public CSVplAtmEndPointData[] getVplEndPoints() {
		BaseFilter filter = new BaseFilter("Vpl_AtmEndPoint");
		return (CSVplAtmEndPointData[]) listFromDB(filter);
	}

	public CSAtmVpiData[] getVpis() {
		BaseFilter filter = new BaseFilter("AtmVpi");
		return (CSAtmVpiData[]) listFromDB(filter);
	}

	public CSPhysicalData getAssociatedPhysical() {
		getAtmLogical();
		// Picks the first active physical; if none is active, the last one in the list is kept.
		// If the line group has no physicals, null is returned.
		if (physical == null) {
			getAssociatedPhysicals();
			for (int i = 0; physicals != null && i < physicals.length; i++) {
				physical = physicals[i];
				if (physical.getIsActive().getCurrentValue() == 1) {
					break;
				}
			}
		}
		return physical;
	}

	public CSPhysicalData[] getAssociatedPhysicals() {
		getAtmLogical();
		if (physicals == null) {
			// Loads every physical in this logical's line group on the device; the result is
			// cached even if it is empty.
			physicals = PhyEntity.loadPhysByLgId(transOper, getDevHandle(),
					getAtmLogical().getLineGroupId().getCurrentValue());
		}
		return physicals;
	}

	public CSCardData getAssociatedCard() {
		// The card is resolved from the physical chosen by getAssociatedPhysical, so it follows
		// the active-physical rule there.
		if (card == null) {
			card = getAssociatedCard(getAssociatedPhysical());
		}
		return card;
	}

	/**
	 * Fetches the card that holds the given physical.
	 */
	public CSCardData getAssociatedCard(CSPhysicalData phy) {
		// The card handle is taken from the physical's entity handle chain, and a command of the
		// card's type fetches it.
		CardHandle cardHandle = (CardHandle) (phy.getEntityHandle())
				.getHandle("Card");
		DsCommand cmd = dsCmd.getCurConnection().createCommand(
				cardHandle.getTypeAsString());
		return (CSCardData) cmd.get(cardHandle);
	}

	public CSCardData[] getAssociatedCards() {
		if (cards == null) {
			getAssociatedPhysicals();
			// Builds one card per associated physical, in the same order, with one fetch per
			// physical.
			cards = new CSCardData[physicals.length];
			for (int i = 0; i < physicals.length; i++) {
				cards[i] = getAssociatedCard(physicals[i]);
			}
		}
		return cards;
	}
	
	/**
	 * Each attribute is listed once.
	 */
	public Vector getAttrsToSync() {
		// A new Vector is built on each call, so callers may change it freely.
		Vector nwsAttrList = new Vector ();
		
		nwsAttrList.add("ifMaxVpcs");
		nwsAttrList.add("ifMaxVccs");
		nwsAttrList.add("ifConfVpcs");
		nwsAttrList.add("ifConfVccs");
		nwsAttrList.add("ifMaxActiveVpiBits");
		nwsAttrList.add("ifMaxActiveVciBits");
		nwsAttrList.add("ifIlmiVpi");
		nwsAttrList.add("ifIlmiVci");
		nwsAttrList.add("ifMyNeighborIpAddr");
		nwsAttrList.add("ifMyNeighborIfName");
		nwsAttrList.add("ifCurrMaxVpiBits");
		nwsAttrList.add("ifCurrMaxVciBits");
		
		return nwsAttrList;
	}
	
	public void syncWithDevice() {
		
		// The attribute list is put on the data before the device read, and the refreshed values
		// are then written to the database in the same call.
		getAtmLogical().setNwsAttrList(getAttrsToSync());
		super.getFromDevice();
		super.updateToDB();
	}

	public CSATMLogicalData getAtmLogical() {
		return (CSATMLogicalData) data;
	}

	public static AtmLogicalEntity loadAtmByLgId(TransactionOper oper,
			DeviceHandle handle, int lgId) {
		BaseFilter filter = new BaseFilter("ATM_Logical");
		filter.setQueryElement("lineGroupId", lgId + "");
		BaseData[] dataList = listFromDB(oper, handle, filter);
		// Exactly one ATM logical must match the line group id; both zero matches and several
		// matches throw the same error.
		if (dataList == null || dataList.length != 1) {
			String msg = "There are more than one or zero Atm associated to lgId@"
					+ lgId;
			throw new CommandException("CS_OPER_ERROR", msg, null);
		} else {
			return new AtmLogicalEntity(oper, (CSATMLogicalData) dataList[0]);
		}
	}

	public VclEndPointEntity createVcl(int type) {
		CSVclAtmEndPointData vclData = null;
		VclEndPointEntity vclEntity = null;
		// AAL types 3, 4 and 6 select the Aal5, Other and Aal2 VCL templates and entity classes;
		// any other type throws.
		switch (type) {
		case 3:
			vclData = (CSVclAtmEndPointData) getTemplateData(
					"Aal5Vcl_AtmEndPointTemplate", "Aal5 Vcl End Point Default");
			vclEntity = new Aal5VclEntity();
			break;
		case 4:
			vclData = (CSVclAtmEndPointData) getTemplateData(
					"OtherVcl_AtmEndPointTemplate",
					"Atm Other Vcl End Point Default");
			vclEntity = new OtherVclEntity();
			break;
		case 6:
			vclData = (CSVclAtmEndPointData) getTemplateData(
					"Aal2Vcl_AtmEndPointTemplate", "Aal2 Vcl End Point Default");
			vclEntity = new Aal2VclEntity();
			break;
		default:
			String msg = "" + type + " is not supported AAL type";
			throw new CommandException("CS_OPER_ERROR", msg, null);
		}
		
		// The template data is placed under this logical's handle and group before the entity is
		// initialised with it.
		vclData.getEntityHandle().setParentHandle(
				this.data.getEntityHandle());
		vclData.getEntityHandle().setGroupId(
				this.data.getEntityHandle().getGroup());
		
		vclEntity.init(transOper, vclData);
		// The VCL takes this logical's line group id, ifIndex and line group key, the same fields
		// AtmEndPointEntity.addToDB copies when storing.
		vclData.setLineGroupId(((CSATMLogicalData) this.data)
				.getLineGroupId().getCurrentValue());
		vclData.setLogicalIfIndex(((CSATMLogicalData) this.data)
				.getIfIndex().getCurrentValue());
		vclData.setLineGroupKey(((CSATMLogicalData) this.data)
				.getLineGroupKey().getCurrentValue());
		vclEntity.setParent(this);
		
		return vclEntity;
	}

	protected final AbstractEntity createParent() {
		// The parent is a DefaultEntity created with no data.
		parent = new DefaultEntity(transOper, null);
		return (AbstractEntity) parent;
	}

	public LgEntity getLgEntity() {
		if (lgEntity == null) {
			// Loaded once from this logical's line group id and cached for later calls.
			CSLineGroupData lg = LgEntity.loadLgByLgId(transOper,
					getDevHandle(), getAtmLogical().getLineGroupId()
							.getCurrentValue());
			lgEntity = new LgEntity(transOper, lg);
		}
		return lgEntity;
	}

	public void fetchUpLayerStack() {
		// Walks up the interface stack from the ATM ifIndex: the first higher index is taken as
		// AAL5 and the one above it as RFC 1483.
		int aal5 = transOper.getNwsConnection().getHigherIfIndex(
				getAtmLogical().getIfIndex().getCurrentValue());
		int rfc1483 = transOper.getNwsConnection().getHigherIfIndex(aal5);

		getAtmLogical().setAal5IfIndex(aal5);
		getAtmLogical().setRfc1483IfIndex(rfc1483);
	}

	public void fetchUpLayerStackForDspProxy() {
		// Same lookup as fetchUpLayerStack, but it stops at the AAL5 layer and leaves the RFC 1483
		// index unchanged.
		int aal5 = transOper.getNwsConnection().getHigherIfIndex(
				getAtmLogical().getIfIndex().getCurrentValue());

		getAtmLogical().setAal5IfIndex(aal5);
	}

}
