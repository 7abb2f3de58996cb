/*
 * Export variant of the generic GPON ONU profile handle, differing only in its type string
 * "GponOnuGenProfileExport".
 */
package com.dorvovan.zms.common.handles;

public class GponOnuGenProfileExportHandle extends 
	GponOnuGenProfileHandle {

	public GponOnuGenProfileExportHandle() {
		this(null, 0);
	}
	
	public GponOnuGenProfileExportHandle(DeviceHandle parent, int meId){
		super("GponOnuGenProfileExport", parent, meId);
	}
	
	/**
	 * Accepts any GponOnuGenProfileHandle, so clone passes this and keeps the copied state.
	 */
	protected GponOnuGenProfileExportHandle(GponOnuGenProfileHandle h){
		super(h);
	}
	
	public Object clone() {
		return new GponOnuGenProfileExportHandle(this);
	}
	
	 static final long serialVersionUID = 11286475695914771L;
}
