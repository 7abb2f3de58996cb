package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Represents a GM6400 card registered under the catalog name "GM6400Gmosc_Card" with a ShelfHandle
 * parent. The constructors chain into the base card constructor, and copies go through the base
 * copy constructor. setParentHandle limits re-parenting to shelves.
 */
public class GM6400GmoscCardHandle extends GM6400CardHandle {

    public GM6400GmoscCardHandle() {
        // Default card: detached from any shelf, with zero indexes and position 1.
        this(null, 0, 0);
    }

    public GM6400GmoscCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        this("GM6400Gmosc_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400GmoscCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmosc_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400GmoscCardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400GmoscCardHandle(GM6400GmoscCardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // The ordering matters, because setLevel reads the parent field just assigned.
        setLevel(parent);
    }

    public Object clone() {
        // Uses the copy constructor, so the clone keeps the exact subclass type.
        return new GM6400GmoscCardHandle(this);
    }
    
}
