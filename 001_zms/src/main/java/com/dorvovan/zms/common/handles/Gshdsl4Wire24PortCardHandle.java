package com.dorvovan.zms.common.handles;

/**
 * Card handle for a 24-port 4-wire GSHDSL card under a shelf.
 */
public class Gshdsl4Wire24PortCardHandle extends CardHandle
{
	static final long serialVersionUID = -3332996742263798273L; 
	
	public Gshdsl4Wire24PortCardHandle() 
    {
        this(null,0 , 0);
    }
    
    public Gshdsl4Wire24PortCardHandle(ShelfHandle parent, int grp, int id)
    {
    	super("Gshdsl4Wire24Port_Card", grp, id, parent);
    }
    
    public Gshdsl4Wire24PortCardHandle(Gshdsl4Wire24PortCardHandle handle){
    	super(handle);
    }
	
    /**
     * Set the parent Shelf to the specified handle of type Shelf.
     * @param handle the parent Shelf of this object.
     */
    public void setParentHandle(ShelfHandle handle)
    {
        parent = handle;
        // The level is computed from the parent, so the parent must be assigned first.
        this.setLevel(parent);
    }

    
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new Gshdsl4Wire24PortCardHandle(this);
    }    

}
