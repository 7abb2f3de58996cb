package com.dorvovan.zms.common.handles;

/**
 * Common base for ONU OMCI profiles under an entity parent; only subclasses can build it.
 */
public abstract class GponOnuOmciProfileHandle extends BasicEntityHandle {

	/**
	 * 
	 * 
	 * @param typeStr generally the zms object type of the underlying class/table
	 * @param parent the parent of this object
	 * @param id the id associated with this object 
	 */
	protected GponOnuOmciProfileHandle(String typeStr, EntityHandle parent, int id){
		super(typeStr, parent, id);
	}
	
	protected GponOnuOmciProfileHandle(GponOnuOmciProfileHandle h){
		super(h);
	}
	
}
