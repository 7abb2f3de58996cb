/*
 * Represents a GM6400 card registered under the catalog name "GM6400Gmer_Card" within a
 * ShelfHandle. Every constructor delegates to the base card constructor, either directly or
 * through the protected one. Copies and clones go through the base copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmerCardHandle extends GM6400CardHandle {

    /**
     * Fixed serialization id 44L; any serialized instance is matched against this value, so
     * editing it invalidates older streams.
     */
    private static final long serialVersionUID = 44L;

    public GM6400GmerCardHandle() {
        this(null, 0, 0);
    }

    public GM6400GmerCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // The three-index form defaults the card position to 1.
        this("GM6400Gmer_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400GmerCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmer_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400GmerCardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400GmerCardHandle(GM6400GmerCardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // The order matters: setLevel reads the parent field, so it must run after the assignment.
        setLevel(parent);
    }

    public Object clone() {
        return new GM6400GmerCardHandle(this);
    }
    
}
