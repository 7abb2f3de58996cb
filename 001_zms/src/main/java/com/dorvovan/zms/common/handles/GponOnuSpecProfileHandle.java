/*
 * Builds a handle carrying the fixed type string GponOnuSpecProfile, a parent and an index, all
 * passed to the superclass; clone goes through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

public class GponOnuSpecProfileHandle extends GponOnuOmciProfileHandle
{
	static final long serialVersionUID = 1128634984672211771L; 
	
    public GponOnuSpecProfileHandle() 
    {
        // The default handle has no parent and index 0.
        this(null, 0);
    }
    
    public GponOnuSpecProfileHandle(PhysicalHandle parent, int i)
    {
    	super("GponOnuSpecProfile", parent, i);
    }
    
    protected GponOnuSpecProfileHandle(GponOnuSpecProfileHandle handle)
    {
    	super(handle);
    }
    
    /**
     * Lets subclasses pass their own type string in place of GponOnuSpecProfile.
     */
    protected GponOnuSpecProfileHandle(String zmsObjType, PhysicalHandle parent, int i)
    {
        super(zmsObjType, parent, i);
    }
    
 
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        // The copy constructor makes the result a GponOnuSpecProfileHandle rather than a
        // superclass instance.
        return new GponOnuSpecProfileHandle(this);
    }    
}
