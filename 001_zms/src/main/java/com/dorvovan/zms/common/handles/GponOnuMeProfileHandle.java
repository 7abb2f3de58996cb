/*
 * GPON ONU OMCI profile handle of type "GponOnuMeProfile" under a device, keyed by the integer id
 * passed as meId.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuMeProfileHandle  extends GponOnuOmciProfileHandle {

	public GponOnuMeProfileHandle() {
		this(null, 0);
	}
	
	public GponOnuMeProfileHandle(DeviceHandle parent, int meId){
		super("GponOnuMeProfile", parent, meId);
	}
	
	protected GponOnuMeProfileHandle(String typeStr, DeviceHandle parent, int meId){
		// Used by the export and import subclasses to keep the device parent and id under their
		// own type.
		super(typeStr, parent, meId);
	}
	
	protected GponOnuMeProfileHandle(GponOnuMeProfileHandle h) {
		super(h);
	}
	
	 public Object clone() {
		 return new GponOnuMeProfileHandle(this);
	 }
	 
	 static final long serialVersionUID = 1128630667592211771L;
}
