/*
 * Gives the DSL physical handle the type name "BondedDsl_Physical". The no-argument constructor
 * passes a null parent with group and id 0, and clone builds a new instance through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

/**
*
* the entity handle implementation for bonded dsl physical
*
*/

public class BondedDslPhysicalHandle extends DSLPhysicalHandle {

    static final long serialVersionUID = -809993819064946868L;

    public BondedDslPhysicalHandle() {
        this(null,0,0);
   }

   //Constructs this object with parameters
    public BondedDslPhysicalHandle(CardHandle parent,int group, int id) {
       super("BondedDsl_Physical", group, id, parent);
    }
    
    public BondedDslPhysicalHandle(BondedDslPhysicalHandle h) {
        super(h);
    }
    
    public Object clone() {
        return new BondedDslPhysicalHandle(this);
    }

    public void setParentHandle(CardHandle handle) {
        // setLevel reads this.parent, so the assignment has to come first.
        this.parent = handle;
        this.setLevel(this.parent);
    }

}
