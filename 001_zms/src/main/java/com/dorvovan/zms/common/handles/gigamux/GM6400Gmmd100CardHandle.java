/*
 * Represents a GM6400 card under the catalog name "GM6400Gmmd100_Card". The constructors chain
 * down to the base card constructor with a ShelfHandle as the ancestor. Clone and the copy
 * constructor produce an instance of this same class, and re-parenting is limited to shelves.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400Gmmd100CardHandle extends GM6400CardHandle {

    /**
     * Serialized instances are tied to id 46L, so any change to it makes earlier serialized data
     * unreadable.
     */
    private static final long serialVersionUID = 46L;

    public GM6400Gmmd100CardHandle() {
        // Chains through the three-index constructor, so the default card ends up with a null
        // shelf, zero indexes and position 1.
        this(null, 0, 0);
    }

    public GM6400Gmmd100CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        this("GM6400Gmmd100_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400Gmmd100CardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmmd100_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400Gmmd100CardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400Gmmd100CardHandle(GM6400Gmmd100CardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // The parent must be assigned first, because setLevel takes the field as its argument.
        setLevel(parent);
    }

    public Object clone() {
        return new GM6400Gmmd100CardHandle(this);
    }
    
}
