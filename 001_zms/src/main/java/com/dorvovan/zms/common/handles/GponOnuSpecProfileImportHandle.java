package com.dorvovan.zms.common.handles;

/**
 * Import variant of the spec profile handle; only the object type string differs from its parent
 * class.
 */
public class GponOnuSpecProfileImportHandle extends GponOnuSpecProfileHandle
{
	static final long serialVersionUID = 1128837569592211771L; 
	
    public GponOnuSpecProfileImportHandle() 
    {
        this(null, 0);
    }
    
    /**
     * The parent is typed as a GPON ONU physical handle here, narrower than the PhysicalHandle
     * taken by the superclass.
     */
    public GponOnuSpecProfileImportHandle(GponOnuPhysicalHandle parent, int i)
    {
    	super("GponOnuSpecProfileImport", parent, i);
    }
    
    protected GponOnuSpecProfileImportHandle(GponOnuSpecProfileImportHandle handle)
    {
    	super(handle);
    }
    
    
 
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GponOnuSpecProfileImportHandle(this);
    }    
}
