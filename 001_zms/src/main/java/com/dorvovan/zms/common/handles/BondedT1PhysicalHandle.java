/*
 * Gives the T1 physical handle the type name "BondedT1_Physical". The no-argument constructor uses
 * a null parent with group and id 0, and clone makes a new instance through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
*
* the entity handle implementation for bonded t1 physical
*
*/

public class BondedT1PhysicalHandle extends T1PhysicalHandle {

    static final long serialVersionUID = -809993819064946868L;

    public BondedT1PhysicalHandle() {
        this(null,0,0);
    }

    //Constructs this object with parameters
    public BondedT1PhysicalHandle(CardHandle parent,int group, int id) {
        super("BondedT1_Physical", group, id, parent);
    }
    
    public BondedT1PhysicalHandle(BondedT1PhysicalHandle h) {
        super(h);
    }
    
    public Object clone() {
        return new BondedT1PhysicalHandle(this);
    }
    
    public void setParentHandle(CardHandle handle) {
        // setLevel reads this.parent, so this assignment has to come first.
        this.parent = handle;
        this.setLevel(this.parent);
    }
    
}
