/*
 * Export variant of the GPON ONU ME profile handle with type "GponOnuMeProfileExport"; clone
 * copies through the protected constructor.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuMeProfileExportHandle extends 
	GponOnuMeProfileHandle {

	public GponOnuMeProfileExportHandle() {
		this(null, 0);
	}
	
	public GponOnuMeProfileExportHandle(DeviceHandle parent, int meId){
		super("GponOnuMeProfileExport", parent, meId);
	}
	
	protected GponOnuMeProfileExportHandle(GponOnuMeProfileHandle h){
		super(h);
	}
	
	public Object clone() {
		return new GponOnuMeProfileExportHandle(this);
	}
	
	 static final long serialVersionUID = 11286375695914771L;
}
