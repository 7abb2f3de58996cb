/*
 * Variable entry of a generic GPON ONU profile, identified by one integer id beneath its profile.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuGenProfileVariableHandle extends 
	GponOnuOmciProfileVariableHandle {

	public GponOnuGenProfileVariableHandle() {
		this(null, 0);
	}
	
	public GponOnuGenProfileVariableHandle(GponOnuGenProfileHandle parent, int genericId){
		// The parent must be a generic profile handle, which ties each variable to one profile.
		super("GponOnuGenProfileVariable", parent, genericId);
	}
	
	protected GponOnuGenProfileVariableHandle(GponOnuGenProfileVariableHandle h){
		super(h);
	}
	
	 public Object clone() {
		 return new GponOnuGenProfileVariableHandle(this);
	 }
	 
	 static final long serialVersionUID = 1125589685392211771L;
}
