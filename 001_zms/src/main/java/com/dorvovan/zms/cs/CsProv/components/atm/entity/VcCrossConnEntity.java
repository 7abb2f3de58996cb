package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.cs.CsData.CSATMVcCrossConnData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

import java.util.Vector;

/**
 * 
 * A VcCrossConnEntity  provides functionality to 
 * add, delete, modify and traverse a ATMVcCrossConn instance.  
 * Additionally, this class provides aid in crossing atm objects 
 * for validation purposes.
 *  
 */
public class VcCrossConnEntity extends CrossConnEntity {
	
	/**
	 * VC cross connect whose two endpoints must both be OtherVcl entities.
	 */
	public VcCrossConnEntity() {
		super();
	}


	public VcCrossConnEntity(TransactionOper oper, CSATMVcCrossConnData data) {
		super(oper, data);
	}
	
	public final void loadCrossConnIndex() {
		// Offline transactions keep the index unset.
		if (!transOper.getOffline()) {
			CSATMVcCrossConnData cc = (CSATMVcCrossConnData)data;
			cc.setIndex(
				transOper.getNwsConnection().getNextIndex("vcCrossConnIndexNext"));
		}
	}
	
	/**
	 * Sets the associated trunk endpoint.  Therefore this cross
	 * connect is related to a trunk line endpoint.
	 * 
	 * @param endPt The trunk endpoint (must be an instance of
	 * OtherVcl)
	 */
	public void setTrunkEndPt(CSAtmEndPointData endPt) {
		CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) endPt;
		if (trunkEndPt != null) {
			// Reuses the existing entity so references to it stay valid.
			trunkEndPt.setData(endPt);
		} else {
			trunkEndPt = new OtherVclEntity(transOper, vcl);
		}
	}
	
	/**
	 * Sets the associated line endpoint.  Therefore this cross
	 * connect is related to a line endpoint.
	 * 
	 * @param endPt The line endpoint (must be an instance of
	 * OtherVcl)
	 */
	public void setLineEndPt(CSAtmEndPointData endPt) {
		CSOtherVclAtmEndPointData vcl = (CSOtherVclAtmEndPointData) endPt;
		if (lineEndPt != null) {
			lineEndPt.setData(endPt);
		} else {
			lineEndPt = new OtherVclEntity(transOper, vcl);
		}
	}
	
	@Override
	public void setLineEndPt(AtmEndPointEntity endPtEntity) {
		// Throws ClassCastException unless given an OtherVclEntity.
		lineEndPt = (OtherVclEntity) endPtEntity;
	}
	
	@Override
	public void setTrunkEndPt(AtmEndPointEntity endPtEntity) {
		trunkEndPt = (OtherVclEntity) endPtEntity;		
	}

	/**
	 * Populates the lo (i.e. trunk) and hi (i.e. line) attributes of the 
	 * cross connect.
	 */
	public AtmEndPointEntity[] loadEndPoints() {
		AtmEndPointEntity[] endPts = new OtherVclEntity[2];
		CSVclAtmEndPointData vcl = null;

		// The hi side is loaded as the trunk and the low side as the line, which is the reverse of
		// what updateLineEndAttrs and updateTrunkEndAttrs write.
		vcl = VclEndPointEntity.loadAtmVclByIfIndexVpiVci(
				transOper, getDevHandle(),
				getCC().getHiVpi().getCurrentValue(), 
				getCC().getHiVci().getCurrentValue(), 
				getCC().getHiIfIndex().getCurrentValue()); 
		if (vcl == null) {
			// A missing VCL on either side aborts the load.
			throw new CommandException("CS_MISSING_PVCS", "the cc does not have vcl", getCC());
		}
		
		setTrunkEndPt(vcl);
		vcl = VclEndPointEntity.loadAtmVclByIfIndexVpiVci(
				transOper, getDevHandle(),
				getCC().getLowVpi().getCurrentValue(), 
				getCC().getLowVci().getCurrentValue(), 
				getCC().getLowIfIndex().getCurrentValue()); 
		
		if (vcl == null) {
			throw new CommandException("CS_MISSING_PVCS", "the cc does not have vcl", getCC());
		}
		setLineEndPt(vcl);

		endPts[0] = trunkEndPt;
		endPts[1] = lineEndPt;
		return endPts;
	}
	
	/**
	 * Verifies that both end points are admin up.
	 * @throws CommandException if either end point is not admin up
	 */
	public void verifyEndPtsAdminUp() {
		loadEndPoints();
		boolean down = false;
		OperationStatus os = 
			new OperationStatus(OperationStatus.FAILURE,"CS_XCVCL_ADMIN_UP");

		if (!getTrunkEndPt().isAdminUp()) {
			down = true;
			os.addDescriptionTag(new Integer(trunkEndPt.getIfIndex()));
			os.addDescriptionTag(new Integer(trunkEndPt.getVpi()));
			os.addDescriptionTag(new Integer(trunkEndPt.getVci()));
		}
		if (!getLineEndPt().isAdminUp()) {
			if (down) {
				os.setErrorName("CS_XCVCL_ADMIN_BOTH");
			}
			os.addDescriptionTag(new Integer(lineEndPt.getIfIndex()));
			os.addDescriptionTag(new Integer(lineEndPt.getVpi()));
			os.addDescriptionTag(new Integer(lineEndPt.getVci()));
			down = true;
		}
		if (down) {
			// Unlike the base version, this throws a CommandException carrying the full status
			// with its VPI and VCI tags.
			throw new CommandException(os, getCC());
		}
	}
	
	/**
	 * This method updates the HiLgId and LowLgId attributes of ATMVcCrossConn.
	 */
	public void updageLgId() {
		getCC().setHiLgid(getTrunkEndPt().getLgId());
		getCC().setLowLgid(getLineEndPt().getLgId());
	}

	private final CSATMVcCrossConnData getCC() {
		return (CSATMVcCrossConnData)data;
	}
	
	/**
	 * Update the XC ID in the associated loaded endpoints.
	 */
	public final void updateEndPts() {
		// Uses the index already on the cross connect data, so loadCrossConnIndex must run first
		// online.
		int ccId = getCC().getIndex().getCurrentValue();
		super.updateEndPts(ccId);
	}

	/**
	 * Returns whether this VcCrossConnect is enabled or disabled
	 * @return True if admin up false otherwise
	 */
	public boolean isEnabled() {
		return getCC().getAdminStatus().getCurrentValue() == 1;
	}
	
	public CSATMVcCrossConnData getVcXConn()
	{
		return (CSATMVcCrossConnData) data;
	}
   
	/**
	 * Creates a new admin up cross connect entity on the given device.
	 */
	public static VcCrossConnEntity createVcConnEntity(
	    TransactionOper oper,
	    DeviceHandle handle) {
		   
	    CSATMVcCrossConnData xData = new CSATMVcCrossConnData();
	    xData.getEntityHandle().setParentHandle(handle);
	    xData.getEntityHandle().setGroupId(handle.getGroup());
        // Value 1 is admin up.
        xData.setAdminStatus(1); 

	    return new VcCrossConnEntity(oper, xData);
	}

	private void updateLineEndAttrs() {
		
		CSOtherVclAtmEndPointData vcl = 
			(CSOtherVclAtmEndPointData)lineEndPt.getData();
         
		getCC().setHiIfIndex(vcl.getLogicalIfIndex().getCurrentValue());
		getCC().setHiVpi(vcl.getVpi().getCurrentValue());
		getCC().setHiVci(vcl.getVci().getCurrentValue());
		getCC().setHiLgid(vcl.getLineGroupId().getCurrentValue());
	}

	private void updateTrunkEndAttrs() {
		
		CSOtherVclAtmEndPointData vcl = 
			(CSOtherVclAtmEndPointData)trunkEndPt.getData();
         
		getCC().setLowIfIndex(vcl.getLogicalIfIndex().getCurrentValue());
		getCC().setLowVpi(vcl.getVpi().getCurrentValue());
		getCC().setLowVci(vcl.getVci().getCurrentValue());
		getCC().setLowLgid(vcl.getLineGroupId().getCurrentValue());
	}
	
    /**
     * Loads the cross connect with the given index from the DB.
     */
    public static CSATMVcCrossConnData loadVcXConnByConnId(
        TransactionOper oper, DeviceHandle handle, int connId) {
		BaseFilter filter = new BaseFilter("ATMVcCrossConn");
		filter.setQueryElement("vcCrossConnIndex", connId + "");
		return (CSATMVcCrossConnData) AbstractEntity.getFromDB( oper, 
				 handle, filter);
    }
      
	/**
	 * Gets the associated endpoint that is not the one passed in.
	 * 
	 * @param vcl an associated VCL of this crossconnect
	 * @return its "brother" VCL
	 */
	public CSOtherVclAtmEndPointData getOtherEndVcl(CSOtherVclAtmEndPointData vcl) {
		
		int vpi = 0;
		int vci = 0;
		int lgId = 0;
		
		// The VCL is matched by logical ifIndex alone; if both ends share an ifIndex, the low side
		// always wins.
		if (vcl.getLogicalIfIndex().getCurrentValue() == 
			getCC().getHiIfIndex().getCurrentValue()) {
			
			vpi = getCC().getLowVpi().getCurrentValue();
			vci = getCC().getLowVci().getCurrentValue();
			lgId = getCC().getLowLgid().getCurrentValue();
		}
		else {
			
			vpi = getCC().getHiVpi().getCurrentValue();
			vci = getCC().getHiVci().getCurrentValue();
			lgId = getCC().getHiLgid().getCurrentValue();
		}
		
		return (CSOtherVclAtmEndPointData)
			VclEndPointEntity.loadAtmVclByVpiVci(
				transOper, 
				getDevHandle(), 
				vpi, vci, lgId);
	}
    
	public CSEntityData addToDB() {
		// Endpoint attributes are copied into the cross connect before it is saved, so both
		// endpoints must be set.
		updateLineEndAttrs();
		updateTrunkEndAttrs();
		return super.addToDB();
	}
   
	/**
	 * @return true if the cross connect is admin up
	 */
	public final boolean isAdminStatusUp() {
		return getVcXConn().getAdminStatus().getCurrentValue() == 
			1;
	}
   
	/**
	 * Changes the adminStatus of the crossConnect on the device
	 * to up or down as specified.
	 * 
	 * @param upDown the admin status value [1, 2]
	 */
	public void changeAdminStatus(int upDown) {

		Vector nwsAttrList = data.getNwsAttrList();
		if (nwsAttrList == null) {
			nwsAttrList = new Vector();
			data.setNwsAttrList(nwsAttrList);
		}
		else {
			// Clears earlier entries so only the admin status is sent to the device.
			nwsAttrList.clear();
		}
		
		nwsAttrList.add("vcCrossConnAdminStatus");
		getVcXConn().setAdminStatus(upDown);
		setToDevice();
	}
}
