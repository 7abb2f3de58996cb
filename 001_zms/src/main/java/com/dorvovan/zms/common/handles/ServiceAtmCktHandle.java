/*
 * Identifies an ATM circuit under a region by passing the type name "ServiceAtmCkt", the group and
 * the circuit id up to AtmCktHandle; this class adds no fields of its own.
 */
package com.dorvovan.zms.common.handles;

public class ServiceAtmCktHandle extends AtmCktHandle {


	public ServiceAtmCktHandle() {
		this(0, 0, null);
	}

	public ServiceAtmCktHandle(int gId, int circuitId,  RegionHandle parent) {
		super( "ServiceAtmCkt", gId, circuitId, parent );
	}

	public ServiceAtmCktHandle(ServiceAtmCktHandle monSvcAtmCkt) {
		super( monSvcAtmCkt );
	}

	public Object clone() {
		return new ServiceAtmCktHandle(this);
	}

	static final long serialVersionUID = -1048562947389722810L;
}
