package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

/**
 * Represents a GM6400 card under the catalog name "GM6400Gmosc100_Card", parented by a
 * ShelfHandle. Each public constructor ends in the base card constructor, with position 1 used
 * when none is supplied. Clone and the copy constructor keep this runtime type.
 */
public class GM6400Gmosc100CardHandle extends GM6400CardHandle {

    public GM6400Gmosc100CardHandle() {
        this(null, 0, 0);
    }

    public GM6400Gmosc100CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // The three-index form fills in cardPosId 1 and keeps shelfIndex and cardIndex in the same
        // order.
        this("GM6400Gmosc100_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmosc100CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmosc100_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmosc100CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmosc100CardHandle(GM6400Gmosc100CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel is passed the parent field, so the field must hold the new shelf before the
        // call.
        setLevel(parent);
    }

    public Object clone() {
        // The clone comes from the copy constructor, so it is an instance of this subclass.
        return new GM6400Gmosc100CardHandle(this);
    }
    
}
