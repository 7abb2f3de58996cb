package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Represents a GM6400 card under the catalog name "GM6400Gmoat5_Card" with a ShelfHandle parent.
 * Construction always ends in the base card constructor, and copies come from the base copy
 * constructor. Re-parenting accepts only shelves.
 */
public class GM6400Gmoat5CardHandle extends GM6400CardHandle {

    public GM6400Gmoat5CardHandle() {
        this(null, 0, 0);
    }

    public GM6400Gmoat5CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // When no position is given the card gets cardPosId 1, and the two indexes keep their
        // order.
        this("GM6400Gmoat5_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmoat5CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmoat5_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmoat5CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmoat5CardHandle(GM6400Gmoat5CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // The field is set first, because setLevel is handed the field and not the argument.
        setLevel(parent);
    }

    public Object clone() {
        // Builds the copy with the copy constructor, so the clone keeps this exact class.
        return new GM6400Gmoat5CardHandle(this);
    }
    
}
