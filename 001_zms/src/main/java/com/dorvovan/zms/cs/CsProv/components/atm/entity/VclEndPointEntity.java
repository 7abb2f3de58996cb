package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.connections.DsCommand;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.utils.AtmUtils;
import com.dorvovan.zms.cs.CsData.CSAtmVpiData;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSXdslPhysicalData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.components.intf.entity.LogicalInterfaceEntity;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Vector;

/**
 * Base for VCL end points, which are addressed by a vpi and vci pair. The vpi may go down to 0,
 * but the vci starts at 32.
 */
public abstract class VclEndPointEntity extends AtmEndPointEntity {
	private static final int LOWVPI = 0;
	private static final int LOWVCI = 32;

	/**
	 * Empty constructor
	 */
	public VclEndPointEntity() {
	}

	/**
	 * Constructor that takes tranop
	 * 
	 * @param tops
	 */
	public VclEndPointEntity(TransactionOper tops, CSVclAtmEndPointData data) {
		super(tops, data);
	}

	/**
	 * These VCLs can be used for ISDN
	 * 
	 * @return
	 */
	public boolean isForIsdn() {
		return true;
	}

	/**
	 * These VCLs can be used for POTS
	 * 
	 * @return
	 */
	public boolean isForPots() {
		return true;
	}

	/**
	 * These VCLs can be used for ELCP
	 * 
	 * @return
	 */
	public boolean isElcpEnabled() {
		return true;
	}

	/**
	 * @return int return the vci for this endpoint
	 */
	public int getVci() {
		return getVclEndPoint().getVci().getCurrentValue();
	}

	/**
	 * make sure the TDs are available
	 */
	public void checkTDs() throws ValidationException {
		ZInteger rxi = getVclEndPoint().getRxTrafficDescrIndex();
		ZInteger txi = getVclEndPoint().getTxTrafficDescrIndex();
		// Both traffic descriptor indexes must be set before the descriptor table is queried.
		if (rxi == null || txi == null) {
			throw new ValidationException("CS_MISSING_TD");
		}
		BaseFilter bf = new BaseFilter("ATMTrafficDesc");
		bf.addAttrElement("trafficDescrIndex");
		bf.addAttrElement("serviceCategory");
		// Counts the descriptors of service category 6 among the rx and tx indexes. Any match
		// rejects the endpoint as an AAL2 type.
		bf.setQueryElement("serviceCategory", Integer.toString(6));
		int rx = rxi.getCurrentValue();
		int tx = txi.getCurrentValue();
		if (rx == tx) {
			bf.setQueryElement("trafficDescrIndex", Integer.toString(rx));
		} else {
			// Tab-separated values give one query element that matches either index. When rx and
			// tx are equal, a single value is enough.
			bf.setQueryElement("trafficDescrIndex", Integer.toString(rx), "\t");
			bf.setQueryElement("trafficDescrIndex", Integer.toString(tx), "\t");
		}
		int count = dsCmd.getCount(getDevHandle(), bf);
		if (count > 0) {
			throw new ValidationException("CS_INVALID_AAL2_TD_TYPE");
		}
	}

	/**
	 * 
	 * @param vpi
	 * @throws ValidationException
	 */
	public void checkVpi(CSAtmVpiData vpi) throws ValidationException {
		if (vpi != null) {
			int type = vpi.getSwitchType().getCurrentValue();
			// highest vci allowed on this vpi
			int max = vpi.getMaxVci().getCurrentValue() - 1;
			// A VCL has to sit on a vpi of switch type 2. VPL end points require type 1 instead.
			if (2 != type) {
				throw new ValidationException("CS_WRONG_ATM_EP_TYPE");
			}
			if (max < getVci()) {
				throw new ValidationException("CS_VCI_OUT_OF_RANGE");
			}
		} else {
			throw new ValidationException("CS_MISSING_ATM_VPI");
		}

	}

	/**
	 * if the associated physical is a dsl port, set its reserve state on the
	 * device
	 */
	public void adjustReserveState(int state) {
		getVclEndPoint();
		CSPhysicalData phyData = getAssociatedPhysical();

		String type = phyData.getEntityHandle().getTypeAsString();
		// Matches "Dsl" anywhere, but "dsl" only after the first character. Only DSL ports are
		// cast to CSXdslPhysicalData.
		if ((type.indexOf("Dsl") >= 0) || (type.indexOf("dsl") > 0)) {
			CSXdslPhysicalData xDSL = (CSXdslPhysicalData) phyData;
			if (xDSL != null) {
				xDSL.setReserveState(state);
				// Setting the old value to -1 makes the reserve state differ from what was stored,
				// so the modify below sends it.
				xDSL.getReserveState().setOldValue(-1);
				// write the reserve state straight to the device
				DsCommand cmd = dsCmd.getCurConnection().createCommand(type);
				cmd.modify(xDSL);
			}
		}
	}

	/**
	 * Make sure the vpi and vci are valid
	 * 
	 */
	protected void checkAtmIndicies() throws ValidationException {
		getVclEndPoint();
		int vpi = getVpi();
		int vci = getVci();

		// If the vpi = 0 and the vci = 0 throw error
		if (vpi == 0 && vci == 0) {
			throw new ValidationException("CS_PVC_NOT0");
		}

		// check the vpi and vci ranges
		checkVclRanges(vpi, MAXCARDVPI, vci, MAXCARDVCI);
	}

	/**
	 * check to make sure index can't be modifiled if instance already created
	 */
	protected void checkInstanceNotChanged() throws ValidationException {
		CSVclAtmEndPointData vcl = getVclEndPoint();
		ZInteger logIf = vcl.getLogicalIfIndex();
		ZInteger vpi = vcl.getVpi();
		ZInteger vci = vcl.getVci();

		// if all are set and any of them changed throw error
		if ((logIf != null && vpi != null && vci != null)
				&& (logIf.hasChanged() || vpi.hasChanged() || vci.hasChanged()))
			throw new ValidationException("CS_NO_INDEX_MOD");
	}

	/**
	 * Verify that the vpi and vci are within range on this device.
	 * 
	 * @param vpi
	 * @param rvpi
	 * @param vci
	 * @param rvci
	 * @throws ValidationException
	 */
	public static void checkVclRanges(int vpi, int rvpi, int vci, int rvci) throws ValidationException {
		// The vpi is checked first, so an error in both values reports only the vpi.
		if (vpi < LOWVPI || vpi > rvpi) {
			AtmEndPointEntity.throwVpiError(vpi, LOWVPI, rvpi);
		} else if (vci < LOWVCI || vci > rvci) {
			throwVciError(vci, LOWVCI, rvci);
		}
	}

	/**
	 * Verify the vpi and vci against the default ranges of the port type. Uses
	 * the parent's physical when none is given.
	 * 
	 * @param phyData
	 * @throws ValidationException
	 */
	public void checkVclRanges(CSPhysicalData phyData) throws ValidationException {
		// A null phyData falls back to the parent's physical. The parent must be an
		// AtmLogicalEntity, or the cast fails.
		if(phyData == null){
			phyData = ((AtmLogicalEntity)getParent()).getAssociatedPhysical();
		}
		String portType = phyData.getHandle().getTypeAsString();
		CSCardData card = ((AtmLogicalEntity)getParent()).getAssociatedCard(phyData);
		String devType = phyData.getEntityHandle().getHandle("Device").getTypeAsString();
		// The limits are defaults for the device, card and port type, not the card-wide MAXCARDVPI
		// and MAXCARDVCI.
		int maxVpi = AtmUtils.getDefMaxVpiFromPortType(devType, card, portType);
		int maxVci = AtmUtils.getDefMaxVciFromPortType(devType, card, portType);
		checkVclRanges(getVpi(), maxVpi, getVci(), maxVci);
	}

	public abstract void vclValidate() throws ValidationException;

	/**
	 * Create validation error for VCI
	 * 
	 * @param val
	 * @param min
	 * @param max
	 * @throws ValidationException
	 */
	protected static void throwVciError(int val, int min, int max) throws ValidationException {
		// The description tags are added in the order value, min, max. The message for
		// CS_VCI_RANGE_ERROR depends on this order.
		OperationStatus res = new OperationStatus(OperationStatus.FAILURE, "CS_VCI_RANGE_ERROR");
		res.addDescriptionTag(new Integer(val));
		res.addDescriptionTag(new Integer(min));
		res.addDescriptionTag(new Integer(max));

		throw new ValidationException(res);
	}

	/**
	 * @return CSVclAtmEndPointData
	 */
	public CSVclAtmEndPointData getVclEndPoint() {
		return (CSVclAtmEndPointData) data;
	}

	/**
	 * Look at the device model and get the next free VCI
	 */
	public void setToNextAvialVci() {
		// The next free vci is taken on the vpi this endpoint already holds, so the vpi must be
		// set first.
		int vci = ((AtmLogicalEntity) getParent()).getNextVci(getVclEndPoint().getVpi().getCurrentValue());
		getVclEndPoint().setVci(vci);
	}

	/**
	 * Is this vcl free for use?
	 * 
	 * @return boolean
	 */
	public abstract boolean isFree();

	/**
	 * Finds all Logical i/fs to which this vcl is attached. Could be used for issuing updates.
	 * 
	 * @return
	 */
	public LogicalInterfaceEntity[] listAllLogicals() {
		// Logicals are matched by line group, vpi and vci, not by ifIndex.
		return LogicalInterfaceEntity.findAll(transOper, getDevHandle(), 
				getVclEndPoint().getLineGroupId().getCurrentValue(),
				getVclEndPoint().getVpi().getCurrentValue(),
				getVclEndPoint().getVci().getCurrentValue());
	}

	/**
	 * @return String
	 */
	public String getLogicalBaseName() {
		StringBuffer basename = new StringBuffer();

		// Produces parentName-vpi-vci. For example, a parent "1-1-1" with vpi 0 and vci 35 gives
		// "1-1-1-0-35".
		basename.append(getParent().getData().getName().getCurrentValue());
		basename.append("-");
		basename.append(getVclEndPoint().getVpi().getCurrentValue());
		basename.append("-");
		basename.append(getVclEndPoint().getVci().getCurrentValue());

		return (basename.toString());
	}

	/**
	 * @param xact
	 * @param handle
	 * @param vpi
	 * @param vci
	 * @param lgId
	 * @return
	 */
	public static CSVclAtmEndPointData loadAtmVclByVpiVci(TransactionOper xact, DeviceHandle handle, int vpi, int vci,
			int lgId) {
		CSVclAtmEndPointData vcl = null;
		BaseFilter bf = new BaseFilter("Vcl_AtmEndPoint");

		bf.setQueryElement("vpi", vpi + "");
		bf.setQueryElement("vci", vci + "");
		bf.setQueryElement("lineGroupId", lgId + "");
		// Filters on vpi, vci and line group. The result is whatever getFromDB returns for that
		// filter.
		vcl = ((CSVclAtmEndPointData) AbstractEntity.getFromDB(xact, handle, bf));
		return (vcl);
	}

	/**
	 * @param xact
	 * @param handle
	 * @param vpi
	 * @param vci
	 * @param ifIndex
	 * @return
	 */
	public static CSVclAtmEndPointData loadAtmVclByIfIndexVpiVci(TransactionOper xact, DeviceHandle handle, int vpi,
			int vci, int ifIndex) {
		CSVclAtmEndPointData vcl = null;
		BaseFilter bf = new BaseFilter("Vcl_AtmEndPoint");

		bf.setQueryElement("vpi", vpi + "");
		bf.setQueryElement("vci", vci + "");
		bf.setQueryElement("logicalIfIndex", ifIndex + "");
		vcl = ((CSVclAtmEndPointData) AbstractEntity.getFromDB(xact, handle, bf));
		return (vcl);
	}

	/**
	 * Can't just set no remove on all instances because of some attributes like
	 * AdminStatus.
	 */
	public CSEntityData updateToDeviceByAdminDown() {
		// admin down
		getVclEndPoint().setAdminStatus(2);
		setToDevice();

		// admin up
		changeAdminStatus(1);

		return data;
	}

	/**
	 * add admin status to set this vcl up or down and do the update
	 * 
	 * @param upDown
	 */
	protected void changeAdminStatus(int upDown) {
		Vector nwsAttrList = data.getNwsAttrList();
		// The attribute list is reset to just adminStatus, so this set sends no other attribute.
		if (nwsAttrList == null) {
			nwsAttrList = new Vector();
			data.setNwsAttrList(nwsAttrList);
		} else {
			nwsAttrList.clear();
		}

		nwsAttrList.add("adminStatus");

		getVclEndPoint().setAdminStatus(upDown);
		setToDevice();
	}

	/**
	 * Check to see if we have to set the endpoint to admin down. This is only
	 * needed if it is already admin up and it has some changes to essential
	 * attributes.
	 */
	protected boolean needsAdminDown() {
		boolean retValue = false;
		// only need to check if it is already up
		if (isAdminUp()) {
			// check all the essential values to admin down for.
			// tds, admin status
			ZInteger faultType = getVclEndPoint().getAdminStatus();
			ZInteger txTdIndex = getVclEndPoint().getTxTrafficDescrIndex();
			ZInteger rxTdIndex = getVclEndPoint().getRxTrafficDescrIndex();

			if ((faultType != null && faultType.hasChanged()) || (txTdIndex != null && txTdIndex.hasChanged())
					|| (rxTdIndex != null && rxTdIndex.hasChanged()))
				retValue = true;
		}
		return retValue;
	}

	/**
	 * Set the tds. This will decide if it needs to bring admin down and certain
	 * db updates depending on if it needs admin down.
	 * 
	 * @param txTdIndex
	 * @param rxTdIndex
	 */
	public void updateTDs(int txTdIndex, int rxTdIndex) {
		getVclEndPoint().setTxTrafficDescrIndex(txTdIndex);
		getVclEndPoint().setRxTrafficDescrIndex(rxTdIndex);

		// The new indexes are set before this test, so that hasChanged sees them.
		if (needsAdminDown()) {
			updateToDeviceByAdminDown();
		} else {
			updateToDevice();
		}

		// store the new values in the db
		updateToDB();
	}

	/**
	 * Update the pvc with the new cc id.
	 * 
	 * 
	 * @param ccId
	 */
	public void updateCCId(int ccId) {
		getVclEndPoint().setCrossConnId(ccId);
		updateToDB();
	}

	public abstract boolean isPartOfCrossConnect();

	public abstract boolean isAal5Capable();
}
