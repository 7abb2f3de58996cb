/*
 * Generic GPON ONU OMCI profile handle under a device, identified by one integer id. Subclasses
 * reuse it with their own type strings.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuGenProfileHandle extends 
	GponOnuOmciProfileHandle {

	public GponOnuGenProfileHandle() {
		this(null, 0);
	}
	
	public GponOnuGenProfileHandle(DeviceHandle parent, int genericId){
		super("GponOnuGenProfile", parent, genericId);
	}
	
	protected GponOnuGenProfileHandle(GponOnuGenProfileHandle h){
		super(h);
	}
	
	protected GponOnuGenProfileHandle(String typeStr, DeviceHandle parent, int genericId){
		// Lets the export and import subclasses keep this parent and id layout under a different
		// object type.
		super(typeStr, parent, genericId);
	}
	
	 public Object clone() {
		 return new GponOnuGenProfileHandle(this);
	 }
	 
	 static final long serialVersionUID = 1128634985392211771L;
}
