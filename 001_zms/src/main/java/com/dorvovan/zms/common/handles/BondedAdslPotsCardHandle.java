/*
 * Gives the 96-port ADSL POTS card handle its own type name, "BondedAdslPots_Card". It adds only
 * constructors, a parent setter and a clone that copies through the copy constructor.
 */
package com.dorvovan.zms.common.handles;

/**
 * Bonded ADSL POTS card
 *
 */
public class BondedAdslPotsCardHandle extends AdslPots96PortCardHandle {

    static final long serialVersionUID = -9172476419419789084L;

    public BondedAdslPotsCardHandle() {
        // Delegates with a null parent and with group and card ids of 0.
        this(null,0,0);
    }

    public BondedAdslPotsCardHandle(ShelfHandle parent,int group_id, int card_id) {
        this("BondedAdslPots_Card",group_id,card_id,parent);
    }

    protected BondedAdslPotsCardHandle(String type,int group_id, int card_id,ShelfHandle parent) {
        super(type, group_id, card_id, parent);
    }

    /**
     * Accepts any AdslPots96PortCardHandle, not only a bonded one.
     */
    public BondedAdslPotsCardHandle(AdslPots96PortCardHandle h) {
        super(h);
    }

    public void setParentHandle(ShelfHandle handle) {
        this.parent = handle;
        this.setLevel(this.parent);
    }

    public Object clone() {
        return new BondedAdslPotsCardHandle(this);
    }

}
