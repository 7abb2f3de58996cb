package com.dorvovan.zms.common.handles;

/**
 * Card handle for a GSHDSL card under a shelf, with the object type "Gshdsl_Card".
 */
public class GshdslCardHandle extends CardHandle
{
	static final long serialVersionUID = -3332996742263798273L; 
	
	public GshdslCardHandle() 
    {
        this(null,0 , 0);
    }
    
    public GshdslCardHandle(ShelfHandle parent, int grp, int id)
    {
    	super("Gshdsl_Card", grp, id, parent);
    }
    
    public GshdslCardHandle(GshdslCardHandle handle){
    	super(handle);
    }
	
    /**
     * Set the parent Shelf to the specified handle of type Shelf.
     * @param handle the parent Shelf of this object.
     */
    public void setParentHandle(ShelfHandle handle)
    {
        parent = handle;
        // setLevel reads the new parent, so this must follow the assignment.
        this.setLevel(parent);
    }

    
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() 
    {
        return new GshdslCardHandle(this);
    }    

}
