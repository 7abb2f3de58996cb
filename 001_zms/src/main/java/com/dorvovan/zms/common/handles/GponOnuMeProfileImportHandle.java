/*
 * Import variant of the GPON ONU ME profile handle with type "GponOnuMeProfileImport"; clone
 * copies through the protected constructor.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuMeProfileImportHandle extends GponOnuMeProfileHandle {

	public GponOnuMeProfileImportHandle() {
		this(null, 0);
	}
	
	public GponOnuMeProfileImportHandle(DeviceHandle parent, int meId){
		super("GponOnuMeProfileImport", parent, meId);
	}
	
	protected GponOnuMeProfileImportHandle(GponOnuMeProfileHandle h) {
		super(h);
	}
	
	public Object clone() {
		return new GponOnuMeProfileImportHandle(this);
	}
	
	 static final long serialVersionUID = 1128637569592211771L;
}
