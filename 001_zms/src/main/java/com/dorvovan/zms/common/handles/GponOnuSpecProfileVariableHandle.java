package com.dorvovan.zms.common.handles;

/**
 * Handle for a variable belonging to a GPON ONU spec profile, with the object type
 * "GponOnuSpecProfileVariable".
 */
public class GponOnuSpecProfileVariableHandle extends GponOnuOmciProfileVariableHandle
{
	static final long serialVersionUID = 1125589665656511771L;
	
    public GponOnuSpecProfileVariableHandle() {
        this(null, 0);
    }

    /**
     * The parent must be a spec profile handle, so variables hang under a profile.
     */
    public GponOnuSpecProfileVariableHandle(GponOnuSpecProfileHandle parent, int i) {
        super("GponOnuSpecProfileVariable", parent, i);
    }

    protected GponOnuSpecProfileVariableHandle(GponOnuSpecProfileVariableHandle handle){
    	super(handle);
    }
    
 
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GponOnuSpecProfileVariableHandle(this);
    }
}
