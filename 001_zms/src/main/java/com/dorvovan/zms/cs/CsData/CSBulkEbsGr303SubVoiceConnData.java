/*
 * Holds an EBS-to-GR-303 bulk subscriber voice connection, adding a GR-303 CRV component to the
 * EBS parent. It also carries an interface group, a starting CRV index and a CRV list, set only
 * through accessors. The CRV is created by initMembers, which the EBS parent's constructors call.
 * It takes part in attribute creation and is appended to the component vector after the parent's
 * entries.
 */
package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkEbsToGr303BL;

import java.util.Vector;

public class CSBulkEbsGr303SubVoiceConnData extends CSBulkEbsSubVoiceConnData {
	/**
	 * Serial version UID as required for java.io.Serializable
	 */
	static final long serialVersionUID = 2111551679547728844L;

	/**
	 * gr303Crv has no field initializer, so the value initMembers assigns during the parent
	 * constructor is kept; crvList's "= null" runs after super returns and leaves it null.
	 */
	private CSGr303CRVData gr303Crv;
	private CSGr303IgData gr303Ig;
	private CSEbsPhysicalData ebsPhysicalData;
	private int startingCrvIndex;
	private Vector crvList = null;

	public CSBulkEbsGr303SubVoiceConnData () {
		super ();
	}

	public CSBulkEbsGr303SubVoiceConnData (BulkSubVoiceConnHandle subVoiceConnHandle) {
		super (subVoiceConnHandle);
	}

	public CSBulkEbsGr303SubVoiceConnData (CSBulkEbsGr303SubVoiceConnData cSBulkEbsGr303SubVoiceConnData) {
		// The parent copy constructor calls initMembers, so a copy gets a fresh CRV and none of
		// the source's interface group, starting index or CRV list.
		super (cSBulkEbsGr303SubVoiceConnData);
	}

	protected void initMembers () {
		super.initMembers ();
		gr303Crv = new CSGr303CRVData ();
	}
	
	public void createAllAttributes (){
		super.createAllAttributes();
		gr303Crv.createAllAttributes ();
	}	
	
	public CSGr303CRVData getGr303Crv () {
		return gr303Crv;
	}

	public Vector getCrvList () {
		return crvList;
	}

	public void setGr303Crv (CSGr303CRVData gr303Crv) {
		this.gr303Crv = gr303Crv;
	}

	public void setCrvList (Vector crvList) {
		this.crvList = crvList;
	}

	public Vector getComponents () {
		Vector compVect = super.getComponents ();
		if (compVect == null) {
			compVect = new Vector (1);
		}
		if (gr303Crv != null) {
			compVect.add (gr303Crv);
		}
		return compVect;
	}

	public void setComponents (Vector compArray) {
		super.setComponents (compArray);

		int size = compArray.size ();

		for (int index = 0; index < size; index ++) {
			CSEntityData cSEntityData = (CSEntityData) compArray.elementAt (index);
			String compType = cSEntityData.getHandle ().getTypeAsString ();

			// The parent takes its components first; if the vector holds several Gr303CRV entries,
			// the last one is kept.
			if (compType.equals ("Gr303CRV")) {
				gr303Crv = (CSGr303CRVData) cSEntityData;
			}
		}
	}
	
	protected CSBLOper createBL () {
		return new CSBulkEbsToGr303BL ();
	}
	
	public Object clone () {
		return new CSBulkEbsGr303SubVoiceConnData (this);
	}

	public CSEbsPhysicalData getEbsPhysicalData () {
		return ebsPhysicalData;
	}

	public CSGr303IgData getGr303Ig () {
		return gr303Ig;
	}
	
	public void setGr303Ig (CSGr303IgData data) {
		gr303Ig = data;
	}
	
	public int getStartingCrvIndex () {
		return startingCrvIndex;
	}
	
	public void setStartingCrvIndex (int index) {
		startingCrvIndex = index;
	}
}
