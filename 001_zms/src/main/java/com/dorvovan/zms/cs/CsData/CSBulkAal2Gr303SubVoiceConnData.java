package com.dorvovan.zms.cs.CsData;

import com.dorvovan.zms.common.handles.BulkSubVoiceConnHandle;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.CSBulkAal2ToGr303BL;

import java.util.Vector;

/**
 * Bulk AAL2 voice connection that also carries one GR-303 CRV entity.
 */
public class CSBulkAal2Gr303SubVoiceConnData extends CSBulkAal2SubVoiceConnData {

	static final long serialVersionUID = 2111551679547728844L;

	private CSGr303CRVData gr303Crv;

	public CSBulkAal2Gr303SubVoiceConnData() {
		super();
	}

	/**
	 * Instantiates a subvoiceconn data instance using the provided handle.
	 */
	public CSBulkAal2Gr303SubVoiceConnData(BulkSubVoiceConnHandle handle) {
		super(handle);
	}

	/**
	 * Instantiates a subvoiceconn data instance to be a copy of the specified
	 * rhs data instance.
	 */
	public CSBulkAal2Gr303SubVoiceConnData(CSBulkAal2Gr303SubVoiceConnData rhs) {
		super(rhs);
		if (rhs.gr303Crv != null) gr303Crv = (CSGr303CRVData) rhs.gr303Crv.clone();
		crvList = (rhs.crvList == null) ? null : (Vector) rhs.crvList.clone();
	}

	/**
	 * Standard initialization of the data instance.
	 */
	protected void initMembers() {
		// Each call builds a fresh, empty CRV object, replacing any CRV already held.
		super.initMembers();

		gr303Crv = new CSGr303CRVData();

	}

	/**
	 * Fill out the attributes for a data instance so as to specify initial
	 * settings.
	 */
	public void createAllAttributes() {
		super.createAllAttributes();
		// The CRV gets its attributes created together with this connection's.
		gr303Crv.createAllAttributes();
	}

	public CSGr303CRVData getGr303Crv() {
		return gr303Crv;
	}

	public Vector getCrvList() {
		return crvList;
	}

	public void setGr303Crv(CSGr303CRVData crv) {
		this.gr303Crv = crv;
	}

	/**
	 * The setter name reads "setrvList"; it sets crvList.
	 */
	public void setrvList(Vector list) {
		this.crvList = list;
	}

	public Vector getComponents() {
		// The superclass may return null; a new Vector is used in that case.
		Vector vec = super.getComponents();
		if (vec == null)
			vec = new Vector(1);

		// The CRV is only added when one is set.
		if (gr303Crv != null)
			vec.add(gr303Crv);

		return vec;
	}

	/**
	 * Entities whose handle type is "Gr303CRV" become the CRV; if there are several, the last one
	 * wins. A null list throws.
	 */
	public void setComponents(Vector list) {
		super.setComponents(list);
		String type;
		CSEntityData data;
		int count = list.size();

		for (int ix = 0; ix < count; ix++) {
			data = (CSEntityData) list.elementAt(ix);
			type = data.getHandle().getTypeAsString();

			if (type.equals("Gr303CRV"))
				gr303Crv = (CSGr303CRVData) data;
		}
	}

	// bl method
	protected CSBLOper createBL() {
		return new CSBulkAal2ToGr303BL();
	}

	// Return a copy of this object.
	public Object clone() {
		return new CSBulkAal2Gr303SubVoiceConnData(this);
	}

	private Vector crvList = null;

}
