package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Represents a GM6400 card registered under the catalog name "GM6400Gmmr4_Card", with a
 * ShelfHandle parent. The constructors fill in the catalog name and a default position before
 * reaching the base card constructor. Clone and setParentHandle keep the type and the kind of
 * parent fixed.
 */
public class GM6400Gmmr4CardHandle extends GM6400CardHandle {

    public GM6400Gmmr4CardHandle() {
        this(null, 0, 0);
    }

    public GM6400Gmmr4CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // Omitting cardPosId gives position 1.
        this("GM6400Gmmr4_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmmr4CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmmr4_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmmr4CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmmr4CardHandle(GM6400Gmmr4CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        setLevel(parent);
    }

    public Object clone() {
        // The copy constructor produces a clone of this subclass rather than of the base card
        // type.
        return new GM6400Gmmr4CardHandle(this);
    }
    
}
