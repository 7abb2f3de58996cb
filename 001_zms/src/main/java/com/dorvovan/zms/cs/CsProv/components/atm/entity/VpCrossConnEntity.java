/*
 * Models an ATM virtual-path cross connect that joins two VPL endpoints, a trunk end and a line
 * end. The cross-connect record keeps one end's logical interface, vpi and line group as its "hi"
 * fields and the other end's as its "low" fields. The entity-taking setters copy an endpoint's
 * values into the record. loadEndPoints reads those fields back to look up the matching VPL
 * records. The index is drawn from the network connection's "vpCrossConnIndexNext" counter, and
 * only when the transaction is online.
 */
package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSAtmVpCrossConnData;
import com.dorvovan.zms.cs.CsData.CSVplAtmEndPointData;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;

public class VpCrossConnEntity extends CrossConnEntity {

	/**
	 * Empty constructor
	 */
	public VpCrossConnEntity() {
	}

	/**
	 * Constructor that takes tranop
	 * @param tops
	 */
	public VpCrossConnEntity(TransactionOper tops, CSAtmVpCrossConnData data) {
		super(tops,data);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsProv.components.atm.entity.CrossConnEntity#loadCrossConnIndex()
	 */
	public final void loadCrossConnIndex() {
		// When offline, no index is fetched, so the record keeps whatever index it already holds.
		if( transOper.getOffline() == false){
			CSAtmVpCrossConnData cc = (CSAtmVpCrossConnData)data;
			cc.setIndex(transOper.getNwsConnection().getNextIndex("vpCrossConnIndexNext"));

		}
	}
	
	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsProv.components.atm.entity.CrossConnEntity#setTrunkEndPt(com.dorvovan.zms.cs.CsData.CSAtmEndPointData)
	 */
	public void setTrunkEndPt(CSAtmEndPointData endPt){
		// Only wraps the raw data in a new entity; unlike the entity overload, it leaves the
		// record's fields untouched.
		trunkEndPt = new VplEndPointEntity(transOper,(CSVplAtmEndPointData)endPt);
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsProv.components.atm.entity.CrossConnEntity#setLineEndPt(com.dorvovan.zms.cs.CsData.CSAtmEndPointData)
	 */
	public void setLineEndPt(CSAtmEndPointData endPt){
		lineEndPt = new VplEndPointEntity(transOper,(CSVplAtmEndPointData)endPt);
		
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsProv.components.atm.entity.CrossConnEntity#setLineEndPt(com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmEndPointEntity)
	 */
	public void setLineEndPt(AtmEndPointEntity endPtEntity){
		// The cast fails with ClassCastException for anything other than a VPL endpoint; the line
		// values are then copied into the record's hi fields.
		lineEndPt = (VplEndPointEntity)endPtEntity;
		updateLineEndAttrs();
	}

	/* (non-Javadoc)
	 * @see com.dorvovan.zms.cs.CsProv.components.atm.entity.CrossConnEntity#setTrunkEndPt(com.dorvovan.zms.cs.CsProv.components.atm.entity.AtmEndPointEntity)
	 */
	public void setTrunkEndPt(AtmEndPointEntity endPtEntity){
		trunkEndPt = (VplEndPointEntity)endPtEntity;
		updateTrunkEndAttrs();
	}

	/**
	 * Make the changes to the xcData of the line instance
	 */
	private void updateLineEndAttrs(){
		CSVplAtmEndPointData vpl = (CSVplAtmEndPointData)lineEndPt.getData();
		// With no record data, the endpoint is still stored but nothing is copied.
		if(getCC()!=null){
			getCC().setHiIfIndex(vpl.getLogicalIfIndex().getCurrentValue());
			getCC().setHiVpi(vpl.getVpi().getCurrentValue());
			getCC().setHiLgid(vpl.getLineGroupId().getCurrentValue());
		}
	}

	/**
	 * Make the changes to the xcData of the trunk instance
	 */
	private void updateTrunkEndAttrs(){
		CSVplAtmEndPointData vpl = (CSVplAtmEndPointData)trunkEndPt.getData();
		if(getCC()!=null){
			getCC().setLowIfIndex(vpl.getLogicalIfIndex().getCurrentValue());
			getCC().setLowVpi(vpl.getVpi().getCurrentValue());
			getCC().setLowLgid(vpl.getLineGroupId().getCurrentValue());
		}
	}

	/**
	 * Load the two vpl end points of this cross connect from the db
	 */
	public AtmEndPointEntity[] loadEndPoints(){
		// The array's runtime type is VplEndPointEntity[], so storing any other endpoint kind
		// would throw ArrayStoreException.
		AtmEndPointEntity [] endPts = new VplEndPointEntity[2];
		CSVplAtmEndPointData [] vpls = null ;
		BaseFilter filter = new BaseFilter("Vpl_AtmEndPoint");
		filter.setQueryElement("logicalIfIndex", getCC().getHiIfIndex().getCurrentValueAsString());
		filter.setQueryElement("vpi",getCC().getHiVpi().getCurrentValueAsString());
		vpls = (CSVplAtmEndPointData [])listFromDB(getDevHandle(),filter);
		// Exactly one match is required; zero or several matches abort with CommandException.
		if(vpls.length != 1){
			throw new CommandException("CS_MISSING_PVCS","missing pvc",getCC());
		}
		// The data-only setter is used here, so loading does not rewrite the record's hi and low
		// fields.
		setTrunkEndPt(vpls[0]);

		filter = new BaseFilter("Vpl_AtmEndPoint");
		filter.setQueryElement("logicalIfIndex", getCC().getLowIfIndex().getCurrentValueAsString());
		filter.setQueryElement("vpi",getCC().getLowVpi().getCurrentValueAsString());
		vpls = (CSVplAtmEndPointData [])listFromDB(getDevHandle(),filter);
		if(vpls.length != 1){
			throw new CommandException("CS_MISSING_PVCS","missing pvc",getCC());
		}
		setLineEndPt(vpls[0]);
		// The result is ordered with the trunk end at position 0 and the line end at position 1.
		endPts[0]=trunkEndPt;
		endPts[1]=lineEndPt;
		return endPts;
	}

	/**
	 * @return CSAtmVpCrossConnData
	 */
	private final CSAtmVpCrossConnData getCC(){
		return (CSAtmVpCrossConnData)data;
	}

	/**
	 * Update the end points with the index of this cross connect
	 */
	public final void updateEndPts(){
		// Hands this cross connect's own index to the inherited overload, which writes it onto
		// both ends.
		int ccId = getCC().getIndex().getCurrentValue();
		updateEndPts(ccId);
	}

	/**
	 * Is the xc admin up?
	 * @return
	 */
	public boolean isEnabled() {
		// Only admin status 1 counts as enabled; any other value reports disabled.
		return (getCC().getAdminStatus().getCurrentValue()==1 );
	}

}
