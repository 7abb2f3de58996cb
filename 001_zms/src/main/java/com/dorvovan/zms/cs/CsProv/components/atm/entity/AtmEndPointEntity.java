/*
 * Abstract provisioning entity for an ATM end point whose parent is an AtmLogicalEntity, reading
 * and writing fields of the wrapped CSAtmEndPointData. Validation methods check that the VPI is
 * provisioned, the card's VPI state, traffic descriptors, connection kind, the card's connection
 * limit and per-port VPI usage, and they fail by throwing ValidationException or CommandException.
 * Card and physical lookups are delegated to the parent logical entity, which loads and caches
 * them. Traffic-descriptor helpers fetch a template by index, rebind it to a device, and look up a
 * stored descriptor with identical parameters. Before storing, addToDB copies the parent's ifIndex
 * and line-group identity onto the end point.
 */
package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.basics.ZMSException;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.filters.CustomQueryFilter;
import com.dorvovan.zms.common.handles.ATMLogicalHandle;
import com.dorvovan.zms.common.handles.ATMTrafficDescHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMLogicalData;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSATMLogicalAdapter;
import com.dorvovan.zms.ds.DsOper.DsAdapter.CSAtmVpiAdapter;

import java.util.Vector;

public abstract class AtmEndPointEntity extends AbstractEntity {

	public static final int LINE_SIDE = 1;

	public static final int TRUNK_SIDE = 2;

	public AtmEndPointEntity() {
		super();
	}

	public AtmEndPointEntity(TransactionOper oper, CSAtmEndPointData data) {
		super(oper, data);
	}

	// return the current TD RX in ATM EndPoint
	public int getRxTDIndex() {
		// Reads the current value directly, so a null RX index field would fail here; checkTDs is
		// the method that tests for that case.
		return getAtmEndPoint().getRxTrafficDescrIndex().getCurrentValue();
	}

	public void setRxTDIndex(int index) {
		getAtmEndPoint().setRxTrafficDescrIndex(index);
	}

	// return the current TD TX in ATM EndPoint
	public int getTxTDIndex() {
		return getAtmEndPoint().getTxTrafficDescrIndex().getCurrentValue();
	}

	public void setTxTDIndex(int index) {
		getAtmEndPoint().setTxTrafficDescrIndex(index);
	}

	public void setCastType(int castType) {
		getAtmEndPoint().setCastType(castType);
	}
	public boolean isAdminUp() {
		return getAtmEndPoint().getAdminStatus().getCurrentValue() == 1;
	}


	/**
	 * @return the logical ifIndex of this AtmEndpoint
	 */
	public int getIfIndex() {
		return getAtmEndPoint().getLogicalIfIndex().getCurrentValue();
	}

	public int getLgId() {
		return getAtmEndPoint().getLineGroupId().getCurrentValue();
	}

	public int getVpi() {
		return getAtmEndPoint().getVpi().getCurrentValue();
	}

	/**
	 * @return the number of children of an end point
	 */
	public abstract int getNumofChildren();

	/**
	 * @return true if it is part of a crossconnection; false otherwise
	 */
	public boolean isPartOfCrossConnect() {
		return false;
	}

	/**
	 * @return number of ATM VPIs in use on the current card
	 */
	public int getAtmVpiCount() {
		// Asks the adapter for the number of VPIs in use across the card, keyed by device id and
		// this end point's line group id, inside the current database transaction.
		AtmLogicalEntity atmLog = (AtmLogicalEntity) getParent();
		int devId = getDevHandle().getDeviceId().getCurrentValue();
		int lgId = getLgId();
		long transId = transOper.getDBConnection().getTransId();
		int count = 0;
		try {
			count = CSAtmVpiAdapter.getCardVpiCount(devId,lgId, transId);
		} catch (ZMSException exp) {
			// An adapter ZMSException is rethrown as a CommandException with the same error name
			// and message, carrying this end point's data.
			throw new CommandException(exp.getErrorName(), exp.getMessage(),
					getAtmEndPoint());
		}
		return count;
	}

	/**
	 * A card with no VPI state set passes; any set value other than 1 means the card must be
	 * rebooted before provisioning continues.
	 */
	protected void checkCardVpiState() {
		CSCardData card = getAssociatedCard();
		ZInteger zvpiState = card.getVpiState();
		if (zvpiState != null) {
			int vpiState = zvpiState.getCurrentValue();
			if (1 != vpiState) {
				throw new CommandException("CS_REBOOT_REQUIRED",
						"Card must be reboot", getAtmEndPoint());
			}
		}
	}

	public void checkVpiParams() throws ValidationException {
		// check if that vpi is provisioned
		BaseFilter filter = new BaseFilter("AtmVpi");
		String vpi = getAtmEndPoint().getVpi().getCurrentValueAsString();
		filter.setQueryElement("vpi", vpi);
		CSATMLogicalData atmLog = (CSATMLogicalData) getParent().getData();
		CSAtmVpiData[] atmVpis = (CSAtmVpiData[]) listFromDB(atmLog
				.getEntityHandle(), filter);

		if ((atmVpis == null) || (atmVpis.length <= 0)) {
			throw new CommandException("CS_MISSING_ATM_VPI",
					"ATM_VPI: vpi=" + vpi + " has not provisioned",
					getAtmEndPoint());
		}

		// Only the first match is validated, and the VPI rule itself is supplied by each subclass
		// through checkVpi.
		CSAtmVpiData vpidata = atmVpis[0];
		checkVpi(vpidata);
	}

	/**
	 * Builds a failure status whose description tags are, in order, the offending value, the
	 * minimum and the maximum, then throws it; the method never returns normally.
	 */
	protected static void throwVpiError(int val, int min, int max)
			throws ValidationException {
		OperationStatus status = new OperationStatus(
				OperationStatus.FAILURE, "CS_VPI_RANGE_ERROR");
		status.addDescriptionTag(new Integer(val));
		status.addDescriptionTag(new Integer(min));
		status.addDescriptionTag(new Integer(max));
		throw new ValidationException(status);
	}

	public abstract void checkVpi(CSAtmVpiData vpidata)
			throws ValidationException;

	public void checkTDs() throws ValidationException {
		// Only a missing RX or TX index object is rejected; the index values themselves are not
		// range-checked here.
		ZInteger rxi = getAtmEndPoint().getRxTrafficDescrIndex();
		ZInteger txi = getAtmEndPoint().getTxTrafficDescrIndex();

		if (rxi == null || txi == null) {
			throw new ValidationException("CS_MISSING_TD");
		}
	}

	public void checkCastType() throws ValidationException {
	}

	public void checkAdminStatus() throws ValidationException {
		ZInteger adminstatus = getAtmEndPoint().getAdminStatus();

		if (adminstatus != null
				&& adminstatus.getCurrentValue() != 2) {
			throw new ValidationException("CS_ADMIN_DOWN");
		}
	}

	public void checkConnKind() throws ValidationException {
		ZInteger cki = getAtmEndPoint().getConnKind();

		// An unset connection kind passes; any set value other than 1 is rejected.
		if (cki != null) {
			int ck = cki.getCurrentValue();

			if (ck != 1){
				throw new ValidationException("CS_PVC_VCLCONNKIND_ERROR");
			}
		}
	}

	public final CSPhysicalData getAssociatedPhysical() {
		AtmLogicalEntity atmLog = (AtmLogicalEntity) getParent();
		return atmLog.getAssociatedPhysical();
	}

	public final CSCardData getAssociatedCard() {
		AtmLogicalEntity atmLog = (AtmLogicalEntity) getParent();
		return atmLog.getAssociatedCard();
	}

	/**
	 * Per-card VPI and VCI upper bounds, held as overridable instance fields rather than
	 * constants.
	 */
	protected int MAXCARDVPI = 255;
	protected int MAXCARDVCI = 8191;

	/**
	 * return the traffic description template with the given index,
	 * bound to the current device
	 */
	public CSATMTrafficDescData getTDTemplate(int index) {
		// The template is addressed by its index under group 0; the instance overload opens a
		// command of the template type on the current connection and delegates to the static form.
		TemplateHandle templHandle = new TemplateHandle(0, index);
		templHandle.setType("ATMTrafficDescTemplate");

		DsCommand cmd = dsCmd.getCurConnection().createCommand(
				templHandle.getTypeAsString());
		return getTDTemplate(cmd, getDevHandle(), index);
	}

	/**
	 * return the traffic description template with the given index,
	 * bound to the given device
	 */

	public static CSATMTrafficDescData getTDTemplate(DsCommand cmd,
			DeviceHandle devHandle, int index) {
		CSATMTrafficDescData rtnTDTmpl = null;

		TemplateHandle templHandle = new TemplateHandle(0, index);
		templHandle.setType("ATMTrafficDescTemplate");

		// Returns null when no template has this index; otherwise the template's handle is moved
		// under the given device's handle and group, and its handle id is reset to 0.
		rtnTDTmpl = (CSATMTrafficDescData) cmd.get(templHandle);

		if (rtnTDTmpl != null) {
			ATMTrafficDescHandle h = (ATMTrafficDescHandle) rtnTDTmpl
					.getHandle();
			h.setParentHandle(devHandle);
			h.setGroupId(devHandle.getGroup());
			h.setHandleId(0);
			rtnTDTmpl.setName(""); // no name for traffic template
		}
		return rtnTDTmpl;
	}

	public int getVideoVclCount() {
		CSAtmEndPointData vclData = getAtmEndPoint();
		BaseFilter filter = new BaseFilter("AtmEndPoint");
		filter.setQueryElement("lineGroupId", vclData.getLineGroupId()
				.getCurrentValueAsString());
		filter.setQueryElement("castType", "3");
		// Counts end points under the parent logical that share this line group and have cast type
		// 3.
		return dsCmd.getCount(getParent().getData().getHandle(), filter);
	}

	/*
	 * look up the perfectly matching traffic description data in DB
	 */
	public CSATMTrafficDescData lookupRealTD(CSATMTrafficDescData tdTempl) {

		// Opens a command of the device's type on the current connection so the static lookup runs
		// against this end point's device.
		DeviceHandle devHandle = getDevHandle();

		DsCommand cmd = dsCmd.getCurConnection().createCommand(
				devHandle.getTypeAsString());
		return lookupRealTD(cmd, devHandle, tdTempl);
	}

	/*
	 * look up the perfectly matching traffic description data in DB
	 */
	public static CSATMTrafficDescData lookupRealTD(DsCommand cmd,
			DeviceHandle devHandle, CSATMTrafficDescData tdTempl) {
		CSATMTrafficDescData realTd = null;

		// The match is exact on service category, descriptor type and all five descriptor
		// parameters, each compared as its string value.
		BaseFilter filter = new BaseFilter("ATMTrafficDesc");
		filter.setQueryElement("serviceCategory", tdTempl
				.getServiceCategory().getCurrentValueAsString());
		filter.setQueryElement("trafficDescrParam1", tdTempl
				.getTrafficDescrParam1().getCurrentValueAsString());
		filter.setQueryElement("trafficDescrParam2", tdTempl
				.getTrafficDescrParam2().getCurrentValueAsString());
		filter.setQueryElement("trafficDescrParam3", tdTempl
				.getTrafficDescrParam3().getCurrentValueAsString());
		filter.setQueryElement("trafficDescrParam4", tdTempl
				.getTrafficDescrParam4().getCurrentValueAsString());
		filter.setQueryElement("trafficDescrParam5", tdTempl
				.getTrafficDescrParam5().getCurrentValueAsString());
		filter.setQueryElement("trafficDescrType", tdTempl
				.getTrafficDescrType().getCurrentValueAsString());
		String devType = devHandle.getTypeAsString();

		// Additional filters required for these board types

		if (TypeUtils.isBAN(devType) || TypeUtils.isMALC(devType)) {
			filter.setQueryElement("cacDivider", tdTempl.getCacDivider()
					.getCurrentValueAsString());
			filter.setQueryElement("usageControl", tdTempl.getUsageControl()
					.getCurrentValueAsString());
			filter.setQueryElement("vclRate", tdTempl.getVclRate()
					.getCurrentValueAsString());

		}
		CSATMTrafficDescData[] tds = (CSATMTrafficDescData[]) cmd.list(
				devHandle, filter);
		// The first matching descriptor is used; null means no stored descriptor matches the
		// template.
		if (tds.length > 0) {
			realTd = tds[0];
		}

		return realTd;
	}

	public CSEntityData addToDB() {
		CSATMLogicalData atm = (CSATMLogicalData) getParent().getData();

		CSAtmEndPointData pt = (CSAtmEndPointData) this.data;
		// The ifIndex, line group id and key are copied from the parent before the base insert, so
		// the stored end point always carries its parent's identity.
		pt.setLogicalIfIndex(atm.getIfIndex().getCurrentValue());
		pt.setLineGroupId(atm.getLineGroupId().getCurrentValue());
		pt.setLineGroupKey(atm.getLineGroupKey().getCurrentValue());

		return super.addToDB();
	}
	
	/**
	 * @return the vci to be used for a end point
	 */
	public int getVci() {
		// Default VCI for end points; subclasses can override it.
		return 32;
	}

	/**
	 * No-op by default; end points that take part in cross-connects can override it.
	 */
	public void updateCCId(int ccId) {
		return;
	}

	// cheating type casts
	private CSAtmEndPointData getAtmEndPoint() {
		return (CSAtmEndPointData) data;
	}
	
	public void checkResources() throws ZMSException {

		CSAtmEndPointData pt = getAtmEndPoint();

		CSATMLogicalData atmLogical = (CSATMLogicalData) getParent().getData();
		CSCardData card = getAssociatedCard();
		// Example: with a limit of 100, 60 VPLs and 40 VCLs give a total of 100, and the second
		// check throws; 60 and 39 give 99 and pass.
		int maxConnections = card.getMaxAtmConnections().getCurrentValue();
		int total = 0;
		BaseFilter filter = null;
		int count = 0;
		 // Runs the named custom query to count VPL end points on the whole card, not just this
		 // logical interface.
		 filter = new CustomQueryFilter("Vpl_AtmEndPoint", "CountVplsOnCard");
	
		count = dsCmd.getCount(card.getEntityHandle(), filter);
		if (count > 0) {
			total += count;
			if (total >= maxConnections) {
				throw new ValidationException("CS_MAX_ATMENDPOINTS");
			}
		}
		
		filter = new CustomQueryFilter("Vcl_AtmEndPoint", "CountVclsOnCard");

		count = dsCmd.getCount(card.getEntityHandle(), filter);
		if (count > 0) {
			total += count;
			if (total >= maxConnections) {
				throw new ValidationException("CS_MAX_ATMENDPOINTS");
			}
			
		}
		
	}

	public void checkVpiUsage() throws ZMSException
	{
		CSAtmEndPointData pt = getAtmEndPoint();
		CSATMLogicalData atmLogical = (CSATMLogicalData) getParent().getData();
		CSCardData card = getAssociatedCard();
		String type = card.getHandle().getTypeAsString();
		
		// The rule applies only to cards whose type string contains "AdslAC6"; other card types
		// skip it.
		if (type.indexOf("AdslAC6") >= 0) {
			ATMLogicalHandle handle = (ATMLogicalHandle) atmLogical.getHandle();
			Vector list = CSATMLogicalAdapter.getEndPointVpisInUse(handle,getTransOper().getDBConnection().getTransId());	
			// With 12 or more VPIs already in use on this logical, the end point may only reuse
			// one of them. Example: 12 in use and this VPI among them passes; a thirteenth
			// distinct VPI throws.
			if(list != null && list.size() >= 12) {
				boolean found = false;
				int count = list.size();
				
				for (int i = 0; i < count; i++) {
					String str = (String) list.elementAt(i);
					String vpi = getAtmEndPoint().getVpi().getCurrentValueAsString();
					if (str.equals(vpi)) {
						found = true;
						break;
					}
				}
				if (!found) {
					throw new ValidationException("CS_MAX_PORT_VPI_IN_USE");
				}
			}
		}
		
	}
	

	/**
	 * The parent is created as an AtmLogicalEntity with no data, which the casts in
	 * getAtmVpiCount, getAssociatedPhysical and getAssociatedCard rely on.
	 */
	protected final AbstractEntity createParent() {
		parent = new AtmLogicalEntity(transOper, null);
		return (AbstractEntity) parent;
	}

}
