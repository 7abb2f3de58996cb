/*
 * Represents a GM6400 card under the catalog name "GM6400Gmmr2g5_Card", placed in a ShelfHandle.
 * Every public constructor reaches the base card constructor, either directly or through the
 * protected variant. Copies go through the base copy constructor and keep this runtime type.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400Gmmr2g5CardHandle extends GM6400CardHandle {

    /**
     * Fixed serialization id 47L; serialized instances are only readable while the class keeps
     * this value.
     */
    private static final long serialVersionUID = 47L;

    public GM6400Gmmr2g5CardHandle() {
        this(null, 0, 0);
    }

    public GM6400Gmmr2g5CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // With no explicit position the card defaults to 1; shelfIndex and cardIndex pass through
        // in the same order.
        this("GM6400Gmmr2g5_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmmr2g5CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmmr2g5_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmmr2g5CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmmr2g5CardHandle(GM6400Gmmr2g5CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // The assignment must precede setLevel, which is passed the field rather than the
        // argument.
        setLevel(parent);
    }

    public Object clone() {
        return new GM6400Gmmr2g5CardHandle(this);
    }
    
}
