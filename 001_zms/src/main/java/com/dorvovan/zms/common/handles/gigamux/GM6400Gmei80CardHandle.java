/*
 * Represents a GM6400 card registered under the catalog name "GM6400Gmei80_Card". The public
 * constructors fill in defaults and pass everything to the base card constructor. Re-parenting
 * accepts only a ShelfHandle, and clone returns a copy made through the copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400Gmei80CardHandle extends GM6400CardHandle {

    public GM6400Gmei80CardHandle() {
        // The default instance has no shelf parent, zero indexes, and position 1 through the next
        // constructor.
        this(null, 0, 0);
    }

    public GM6400Gmei80CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        this("GM6400Gmei80_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmei80CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmei80_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmei80CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmei80CardHandle(GM6400Gmei80CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // Assigning first matters, because setLevel reads the parent field's current value.
        setLevel(parent);
    }

    public Object clone() {
        // The copy constructor preserves whatever state the base copy constructor carries over.
        return new GM6400Gmei80CardHandle(this);
    }
    
}
