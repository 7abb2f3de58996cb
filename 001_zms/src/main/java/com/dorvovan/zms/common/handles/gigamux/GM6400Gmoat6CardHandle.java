package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Represents a GM6400 card registered under the catalog name "GM6400Gmoat6_Card". Its constructors
 * pass the catalog name, indexes, position and shelf parent to the base card constructor. Cloning
 * and re-parenting keep the card typed to this class and to a ShelfHandle.
 */
public class GM6400Gmoat6CardHandle extends GM6400CardHandle {

    public GM6400Gmoat6CardHandle() {
        // The no-argument card has a null shelf, zero indexes and position 1.
        this(null, 0, 0);
    }

    public GM6400Gmoat6CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        this("GM6400Gmoat6_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmoat6CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmoat6_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmoat6CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmoat6CardHandle(GM6400Gmoat6CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel must come after the assignment so that it picks up the new shelf.
        setLevel(parent);
    }

    public Object clone() {
        // Returns a copy made through this class's copy constructor.
        return new GM6400Gmoat6CardHandle(this);
    }
    
}
