package com.dorvovan.zms.common.handles;

/**
 * Common base for OMCI profile variables, whose parent must be an OMCI profile handle.
 */
public abstract class GponOnuOmciProfileVariableHandle extends BasicEntityHandle {

	/**
	 * 
	 * 
	 * @param typeStr generally the zms object type of the underlying class/table
	 * @param parent the parent of this object
	 * @param id the id associated with this object 
	 */
	protected GponOnuOmciProfileVariableHandle(String typeStr, GponOnuOmciProfileHandle parent, int id){
		super(typeStr, parent, id);
	}
	
	protected GponOnuOmciProfileVariableHandle(GponOnuOmciProfileVariableHandle h){
		super(h);
	}
	
}
