/*
 * Represents a GM6400 card under the catalog name "GM6400Gmeb_Card", attached to a ShelfHandle
 * parent. The short constructors funnel into the protected four-value constructor, or straight
 * into the base class. Copying and cloning go through the base copy constructor.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmebCardHandle extends GM6400CardHandle {

    /**
     * If this class is serialized, the stream is checked against this fixed id (43L) rather than
     * one computed from the class shape; changing it breaks reading of earlier streams.
     */
    private static final long serialVersionUID = 43L;

    public GM6400GmebCardHandle() {
        this(null, 0, 0);
    }

    public GM6400GmebCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // Omitting cardPosId means position 1.
        this("GM6400Gmeb_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400GmebCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmeb_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400GmebCardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400GmebCardHandle(GM6400GmebCardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // The parent is stored before setLevel runs, so setLevel works from the new shelf.
        setLevel(parent);
    }

    public Object clone() {
        return new GM6400GmebCardHandle(this);
    }
    
}
