package com.dorvovan.zms.cz.nv.framework.model;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWCardContainer;

/**
 * This class represents a group of cards in the network view. Having this
 * container allows the network view to represent a group of cards as a single
 * object in the device hierarchy.
 */
public class NVCardContainer extends CZFWCardContainer {

    // Constructors

    /**
     * Construct an empty Card Container.
     * 
     * @param parent is the parent object in the hierarchy for which the card
     * container will be created under.
     */
    public NVCardContainer(CZFWBaseObject parent) {
        // The parent is handed to the base class unchanged; isUnreachable later relies on
        // getParent() returning it, so it must not be null.
        super(parent);
    } // NVCardContainer()



    // Public methods

    /**
     * Expand the card container in the tree display.
     */
    public void expand() {
        super.expand();
    } // expand()

    /**
     * Determine whether our parent is unreachable.
     * 
     * @return True if our parent is unreachable, else return false.
     */
    public boolean isUnreachable() {
        // Reachability is never tracked here; it always mirrors the parent, so marking a device
        // unreachable greys out its card container too.
        return getParent().isUnreachable();
    } // isUnreachable()

} // class NVCardContainer
