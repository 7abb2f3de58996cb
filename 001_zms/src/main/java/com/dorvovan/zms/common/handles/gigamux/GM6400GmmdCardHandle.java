/*
 * Represents a GM6400 card registered under the catalog name "GM6400Gmmd_Card". The public
 * constructors add the catalog name and default position 1 before handing off to the base card
 * constructor. Copying, cloning and re-parenting all stay typed to this class and to a shelf
 * parent.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmmdCardHandle extends GM6400CardHandle {

    public GM6400GmmdCardHandle() {
        this(null, 0, 0);
    }

    public GM6400GmmdCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // Supplies cardPosId 1 when the caller gives none.
        this("GM6400Gmmd_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400GmmdCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmmd_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400GmmdCardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400GmmdCardHandle(GM6400GmmdCardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel reads the parent field, so it is called only after the assignment.
        setLevel(parent);
    }

    public Object clone() {
        return new GM6400GmmdCardHandle(this);
    }
    
}
