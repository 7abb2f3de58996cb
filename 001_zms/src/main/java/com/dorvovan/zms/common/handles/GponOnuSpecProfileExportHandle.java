/*
 * Export variant of the GPON ONU spec profile handle, with type "GponOnuSpecProfileExport" and a
 * GPON ONU physical handle as parent.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuSpecProfileExportHandle extends 
	GponOnuSpecProfileHandle {

	public GponOnuSpecProfileExportHandle() {
		this(null, 0);
	}
	
	public GponOnuSpecProfileExportHandle(GponOnuPhysicalHandle parent, int meId){
		super("GponOnuSpecProfileExport", parent, meId);
	}
	
	protected GponOnuSpecProfileExportHandle(GponOnuSpecProfileExportHandle h) {
		super(h);
	}

	public Object clone() {
		return new GponOnuSpecProfileExportHandle(this);
	}
	
	 static final long serialVersionUID = 11286375698914771L;
}
