package com.dorvovan.zms.common.handles;

/**
 * Title:        GshdslLifelinePotsCardHandle
 * @see com.dorvovan.zms.common.handles.CardHandle
 */
public class GshdslLifelinePotsCardHandle extends CardHandle {

	/**
	 * Card handle for a GSHDSL lifeline POTS card under a shelf, with the object type
	 * "GshdslLifelinePots_Card".
	 */
	static final long serialVersionUID = -4480967144134352850L;
	
	public GshdslLifelinePotsCardHandle() {
        this(null,0 , 0);
    }
    
    public GshdslLifelinePotsCardHandle(ShelfHandle parent, int group, int id) {
    	super("GshdslLifelinePots_Card", group, id, parent);
    }
    
    public GshdslLifelinePotsCardHandle(GshdslLifelinePotsCardHandle handle) {
    	super(handle);
    }
	
    /**
     * Set the parent Shelf to the specified handle of type Shelf.
     * @param handle the parent Shelf of this object.
     */
    public void setParentHandle(ShelfHandle handle) {
        parent = handle;
        // The level is recomputed from the new parent, so the parent must be assigned first.
        this.setLevel(parent);
    }

    
    /**
     * Make a deep copy of the object.
     * 
     * @return a deep copy of the object.
     */
    public Object clone() {
        return new GshdslLifelinePotsCardHandle(this);
    }    

}
