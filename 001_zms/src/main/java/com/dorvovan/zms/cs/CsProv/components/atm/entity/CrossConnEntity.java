package com.dorvovan.zms.cs.CsProv.components.atm.entity;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsProv.common.AbstractEntity;
import com.dorvovan.zms.cs.CsProv.common.TransactionOper;
import com.dorvovan.zms.cs.CsProv.exceptions.ValidationException;

import java.util.Vector;

/**
 * Base for cross connects that join exactly two ATM endpoints, a trunk and a line; both are lazily
 * loaded and reset whenever the entity data changes.
 */
public abstract class CrossConnEntity extends AbstractEntity {

	protected AtmEndPointEntity trunkEndPt = null;
	protected AtmEndPointEntity lineEndPt = null;

	public CrossConnEntity() {
		super();
	}

	public CrossConnEntity(TransactionOper oper, CSEntityData data) {
		super(oper, data);
	}
	
	/**
	 * Populates the cross connect index with the next available value.
	 */
	public abstract void loadCrossConnIndex();
	
	/**
	 * Sets the associated trunk endpoint.  Therefore this cross
	 * connect is related to a trunk line endpoint.
	 *
	 *@param endPt The trunk endpoint (VplEndPoint, Aal2Vcl, or
	 *Aal5Vcl)
	 */
	public abstract void setTrunkEndPt(CSAtmEndPointData endPt);

	/**
	 * Sets the associated line endpoint.  Therefore this cross
	 * connect is related to a line endpoint.
	 *
	 *@param endPt The line endpoint (VplEndPoint, Aal2Vcl, or
	 *Aal5Vcl)
	 */
	public abstract void setLineEndPt(CSAtmEndPointData endPt);

	/**
	 * Sets the associated line endpoint.  Therefore this cross
	 * connect is related to a line endpoint.
	 *
	 *@param endPt The line endpoint (VplEndPoint, Aal2Vcl, or
	 *Aal5Vcl)
	 */
	public abstract void setLineEndPt(AtmEndPointEntity endPt);
	
	/**
	 * Sets the associated trunk endpoint.  Therefore this cross
	 * connect is related to a trunk line endpoint.
	 *
	 *@param endPt The trunk endpoint (VplEndPoint, Aal2Vcl, or
	 *Aal5Vcl)
	 */
	public abstract void setTrunkEndPt(AtmEndPointEntity endPt);

	/**
	 * Populates the lo (i.e. trunk) and hi (i.e. line) attributes of the 
	 * cross connect.
	 */
	public abstract AtmEndPointEntity[] loadEndPoints();

	public AtmEndPointEntity getTrunkEndPt() {
		// Reload only when neither endpoint is set, so a single endpoint assigned by a setter is
		// returned as is, and the other may be null.
		if (trunkEndPt == null && lineEndPt == null) {
			loadEndPoints();
		}
		return trunkEndPt;
	}

	public AtmEndPointEntity getLineEndPt() {
		if (trunkEndPt == null && lineEndPt == null) {
			loadEndPoints();
		}
		return lineEndPt;
	}
	
	/**
	 * Verifies that the purposed endpoints are not already 
	 * assigned to a crossconnect. 
	 * 
	 * @throws ValidationException
	 */
	public void verifyEndPtsNotUsed() throws ValidationException {

		// Both getters trigger loadEndPoints on first use, which throws if an endpoint is missing
		// from the DB.
		if (getTrunkEndPt().isPartOfCrossConnect()
				|| getLineEndPt().isPartOfCrossConnect()) {
			throw new ValidationException("CS_PVCS_INUSE");
		}
	}

	/**
	 * Verifies the trunk endpoint and line endpoint have matching TD indices.
	 * 
	 * @throws ValidationException
	 */

	public void checkTDMatch() throws ValidationException {

		// The directions cross over: trunk transmit must equal line receive and trunk receive must
		// equal line transmit.
		if((getTrunkEndPt().getTxTDIndex() != getLineEndPt().getRxTDIndex())||
				(getTrunkEndPt().getRxTDIndex() != getLineEndPt().getTxTDIndex()) ) {
			
			throw new ValidationException("CS_INVALID_TD_ERROR");
			
		}
		
	}
	
	/**
	 * Verifies that both end points are admin up.
	 * @throws ValidationException
	 */
	public void verifyEndPtsAdminUp() throws ValidationException {
		// Always reloads, so endpoints changed since the last load are checked against stored
		// values.
		loadEndPoints();
		boolean down = false;
		OperationStatus os = 
			new OperationStatus(OperationStatus.FAILURE,"CS_XCVPL_ADMIN_UP");

		if (!getTrunkEndPt().isAdminUp()) {
			down = true;
			// Tags hold ifIndex then VPI for each down endpoint; with both down there are four
			// tags, trunk first.
			os.addDescriptionTag(new Integer(trunkEndPt.getIfIndex()));
			os.addDescriptionTag(new Integer(trunkEndPt.getVpi()));
		}
		if (!getLineEndPt().isAdminUp()) {
			if (down) {
				// Error name changes only when the trunk was already found down.
				os.setErrorName("CS_XCVPL_ADMIN_BOTH");
			}

			os.addDescriptionTag(new Integer(lineEndPt.getIfIndex()));
			os.addDescriptionTag(new Integer(lineEndPt.getVpi()));
			down = true;
		}
		if (down) {
			// Only the error name reaches the exception; the collected description tags are
			// dropped.
			throw new ValidationException(os.getErrorName());
		}
	}
	
	/**
	 * Updates endpoint attributes corresponding to the crossconnect as appropriate.
	 */
	public void updageLgId() {
		// override 
		
	}
	
	/**
	 * Update the XC ID in the associated loaded endpoints.
	 * @param ccId (the Cross Connect ID)
	 */
	public final void updateEndPts(int ccId) {

		getTrunkEndPt().updateCCId(ccId);
		getLineEndPt().updateCCId(ccId);
	}
	
	/**
	 * "Frees" the associated end points by resetting
	 * the cross connect id to zero, implying that a cross 
	 * connect is not associated to a given endpoint (free to 
	 * be used by another cross connect, etc).
	 */
	public final void freeEndPts() {
		// A cross connect id of zero marks the endpoint as free for another cross connect.
		getTrunkEndPt().updateCCId(0);
		getLineEndPt().updateCCId(0);
	}
	
	public final void deleteEndPts() {
		getTrunkEndPt().deleteFromDB();
		getLineEndPt().deleteFromDB();
	}

	/**
	 * Returns whether this cross connect is enabled or disabled
	 * @return True if admin up false otherwise
	 */
	public abstract boolean isEnabled();

	@Override
	protected final AbstractEntity createParent() {
		// The parent is always a fresh AtmLogicalEntity with no data.
		parent = new AtmLogicalEntity(transOper, null);
		return (AbstractEntity) parent;
	}
	
	/**
	 * Sets the data for this entity.  Also sets the line endpoint
	 * and trunk endpoint to null, in case the endpoints changed
	 * in this instance of the entity.  The entity will lazy load
	 * the entities associated to it.
	 * 
	 * @param data the data to set to
	 */
	public void setData(CSEntityData data) {
		super.setData(data);
		// Clearing both endpoints makes the next getter reload them from the new data.
		lineEndPt = null;
		trunkEndPt = null;
	}
	
	public CSEntityData addToDevice() {

		if (data == null) {
			throw new CommandException("CS_OPER_ERROR", "no data", null);
		}

		// Offline transactions skip the device and return the unchanged local data.
		if (transOper.getOffline()) {
			return data;
		}

		initNwsCmd();
		nwsCmd.setType(NwsCommand.ADD);
		CSEntityData nwsData = nwsCmd.execute();

		try {
			// The name is pushed in a second step after the create command.
			updateName(data.getName().getCurrentValueAsString());
			//update the nws Data, when add an crossConnect 
			nwsData.setName(data.getName().getCurrentValueAsString());
		} catch (RuntimeException re) {
			// Resets the command type to add before rethrowing, so the shared command is not left
			// in another mode.
			nwsCmd.setType(NwsCommand.ADD);
			throw re;
		}
		return nwsData;
	}
	
	/**
	 * Update the name of the cross connect on NWS and DB
	 * 
	 * @param name the name to set
	 * 
	 * @throws CommandException
	 */
	public void updateName(String name) {
		try {
			Vector nwsAttrs = new Vector();
			nwsAttrs.add("name");
			// Restricts the device update to the name attribute only.
			data.setNwsAttrList(nwsAttrs);

			data.setName(name);
			setToDevice();
		} catch (CommandException ce) {
			nwsCmd.setType(NwsCommand.ADD);
			Throwable cause = ce.getRootCause();
			if (cause != null) {
				String msg = cause.getMessage();
				// A not-writable error from the device is traced and ignored; the DB is still
				// updated with the new name.
				if (msg != null && msg.equals("NWS_NOT_WRITABLE_ERROR")) {
					Debug
							.trace("ConfigService", 1,
									"The NWS_NOT_WRITABLE_ERROR has been ignored");
				} else {
					throw ce;
				}
			} else {
				throw ce;
			}
		}
		// Reached only when the device update succeeded or was ignored.
		updateToDB();
	}
}
