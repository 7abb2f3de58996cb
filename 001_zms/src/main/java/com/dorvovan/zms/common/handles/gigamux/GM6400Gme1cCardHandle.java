/*
 * Represents a GM6400 card in a shelf, registered under the catalog name "GM6400Gme1c_Card". Every
 * public constructor ends in the base card constructor. The clone and setParentHandle methods keep
 * copies and re-parenting tied to this exact class and to a shelf parent.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400Gme1cCardHandle extends GM6400CardHandle {

    public GM6400Gme1cCardHandle() {
        this(null, 0, 0);
    }

    public GM6400Gme1cCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // When no position is given, the card gets cardPosId 1; shelfIndex and cardIndex are
        // passed on in the same order.
        this("GM6400Gme1c_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gme1cCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gme1c_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gme1cCardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gme1cCardHandle(GM6400Gme1cCardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        setLevel(parent);
    }

    public Object clone() {
        // Going through the copy constructor makes the clone this subclass rather than a bare base
        // handle.
        return new GM6400Gme1cCardHandle(this);
    }
    
}
