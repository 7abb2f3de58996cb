package com.dorvovan.zms.common.handles;

//========================================================================
//
//The CardHandle contains all information necessary to perform EMS to card
//communications. It follows the ZClass definitions found in the XML Data
//base definitions.
//
//========================================================================
//
public class EtherCardHandle extends CardHandle {
    
    /**
     * Static version ID
     */
    static final long serialVersionUID = 7389654807275442522L;

    /**
     * The empty constructor to build this handle
     */
    public EtherCardHandle() {
        this(null, 0, 0);
    }
    
    /**
     * Constructor for card handle factory
     * 
     * @param parent The parent handle
     * @param group The group id
     */
    public EtherCardHandle(ShelfHandle parent, int group, int id) {
        super("Ether_Card", group, id, parent);
    }
    
    /**
     * Ethernet card handle copy constructor
     * @param handle Handle to copy
     */
    public EtherCardHandle(EtherCardHandle handle) {
        super(handle);
    }
    
    /**
     * Set the parent handle for the handle
     * @param handle parent handle
     */
    public void setParentHandle(ShelfHandle handle) {
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
    /**
     * Copy the card handle
     */
    public Object clone() {
        return new EtherCardHandle(this);    
    }
}
