/*
 * Adds ATM cross connections like the base adapter, but drops "name" from the add list after the
 * base list, which already carries rowStatus 4, is built; other operations are unchanged.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.connections.NwsConnection;
import com.dorvovan.zms.cs.CsData.CSEntityData;

/**
 * SNMP adapter for ATM cross connections.
 */

public class SnmpAtmCrossConnAdapter extends SnmpAdapter {

	public SnmpAtmCrossConnAdapter() {
		super();
	}

	/**
	 * 
	 * Constructor
	 * 
	 */
	public SnmpAtmCrossConnAdapter(NwsConnection conn, CSEntityData data) {
		super(conn, data);
	}

	protected void createNwsAttrListForAdd() {
		super.createNwsAttrListForAdd();
		data.getNwsAttrList().remove("name");
	}

} // class
