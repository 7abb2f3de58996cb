/*
 * Import variant of the generic GPON ONU profile handle, differing only in its type string
 * "GponOnuGenProfileImport".
 */
package com.dorvovan.zms.common.handles;

public class GponOnuGenProfileImportHandle extends 
	GponOnuGenProfileHandle {

	public GponOnuGenProfileImportHandle() {
		this(null, 0);
	}
	
	public GponOnuGenProfileImportHandle(DeviceHandle parent, int meId){
		super("GponOnuGenProfileImport", parent, meId);
	}
	
	protected GponOnuGenProfileImportHandle(GponOnuGenProfileHandle h){
		// Takes the base profile type, so clone can hand over this directly.
		super(h);
	}
	
	public Object clone() {
		return new GponOnuGenProfileImportHandle(this);
	}
	
	static final long serialVersionUID = 1128634569592211771L;
}
