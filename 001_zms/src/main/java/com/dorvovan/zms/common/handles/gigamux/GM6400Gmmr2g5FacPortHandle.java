package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port registered under the catalog name "GM6400Gmmr2g5Fac_Port". It is bound to a
 * GM6400Gmmr2g5CardHandle parent both at construction and through setParentHandle.
 */
public class GM6400Gmmr2g5FacPortHandle extends GM6400PortHandle {

    public GM6400Gmmr2g5FacPortHandle() {
        // The default port is detached, with zero indexes.
        this(null, 0, 0);
    }

    public GM6400Gmmr2g5FacPortHandle(GM6400Gmmr2g5CardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400Gmmr2g5Fac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400Gmmr2g5FacPortHandle(GM6400Gmmr2g5FacPortHandle original) {
        super(original);
    }

    public Object clone() {
        return new GM6400Gmmr2g5FacPortHandle(this);
    }

    public void setParentHandle(GM6400Gmmr2g5CardHandle parentHandle) {
        this.parent = parentHandle;
        // Because the field is stored first, setLevel reflects the new parent card.
        setLevel(parent);
    }

}
