/*
 * Represents a GM6400 card registered under the catalog name "GM6400Gmfti_Card" with a ShelfHandle
 * parent. The public constructors supply the catalog name and a default position before reaching
 * the base card constructor. Both clone and setParentHandle keep the exact card type.
 */
package com.dorvovan.zms.common.handles.gigamux;

import com.dorvovan.zms.common.handles.ShelfHandle;

public class GM6400GmftiCardHandle extends GM6400CardHandle {

    /**
     * Serialization version fixed at 45L; deserializing a stream that carries a different id for
     * this class fails.
     */
    private static final long serialVersionUID = 45L;

    public GM6400GmftiCardHandle() {
        this(null, 0, 0);
    }

    public GM6400GmftiCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex) {
        // A missing cardPosId becomes 1, while the two indexes pass through unchanged.
        this("GM6400Gmfti_Card", shelfIndex, cardIndex, 1, parent);
    }

    public GM6400GmftiCardHandle(ShelfHandle parent, int shelfIndex, int cardIndex,
            int cardPosId) {
        super("GM6400Gmfti_Card", shelfIndex, cardIndex, cardPosId, parent);
    }
    

    protected GM6400GmftiCardHandle(String catalog, int rack, int shelf, int cardPosId,
            ShelfHandle shelfAncestor) {
        super(catalog, rack, shelf, cardPosId, shelfAncestor);
    }

    public GM6400GmftiCardHandle(GM6400GmftiCardHandle original) {
        super(original);
    }

    public void setParentHandle(ShelfHandle parentHandle) {
        this.parent = parentHandle;
        // Because setLevel reads the just-assigned field, swapping these two lines would level
        // against the old parent.
        setLevel(parent);
    }

    public Object clone() {
        return new GM6400GmftiCardHandle(this);
    }
    
}
