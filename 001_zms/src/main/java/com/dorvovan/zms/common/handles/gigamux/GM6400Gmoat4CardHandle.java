package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Represents a GM6400 card registered under the catalog name "GM6400Gmoat4_Card". The public
 * constructors chain into the base card constructor with a ShelfHandle parent. Clone and the copy
 * constructor return instances of this same class.
 */
public class GM6400Gmoat4CardHandle extends GM6400CardHandle {

    public GM6400Gmoat4CardHandle() {
        // Creates an unplaced card: no shelf, zero indexes, and position 1 through the three-index
        // constructor.
        this(null, 0, 0);
    }

    public GM6400Gmoat4CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        this("GM6400Gmoat4_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmoat4CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmoat4_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmoat4CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmoat4CardHandle(GM6400Gmoat4CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel reads the parent field, so the parent must be assigned before the call.
        setLevel(parent);
    }

    public Object clone() {
        // The clone goes through the copy constructor, so its type stays GM6400Gmoat4CardHandle.
        return new GM6400Gmoat4CardHandle(this);
    }
    
}
