/*
 * Gives the E1 physical handle the type name "BondedE1_Physical". The no-argument constructor uses
 * a null parent with group and id 0, and clone builds a new instance through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
*
* the entity handle implementation for bonded e1 physical
*
*/

public class BondedE1PhysicalHandle extends E1PhysicalHandle {

    static final long serialVersionUID = -809993819064946868L;

    public BondedE1PhysicalHandle() {
        this(null,0,0);
    }

    //Constructs this object with parameters
    public BondedE1PhysicalHandle(CardHandle parent,int group, int id) {
        super("BondedE1_Physical", group, id, parent);
    }
    
    public BondedE1PhysicalHandle(BondedE1PhysicalHandle h) {
        super(h);
    }
    
    public Object clone() {
        return new BondedE1PhysicalHandle(this);
    }
    
    public void setParentHandle(CardHandle handle) {
        // setLevel reads this.parent, so the field must be assigned before the call.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
}
