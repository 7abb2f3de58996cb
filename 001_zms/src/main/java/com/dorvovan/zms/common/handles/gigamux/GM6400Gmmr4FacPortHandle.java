package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port under the catalog name "GM6400Gmmr4Fac_Port". Its parent is restricted to a
 * GM6400Gmmr4CardHandle by both the constructor and the setter.
 */
public class GM6400Gmmr4FacPortHandle extends GM6400PortHandle {

    public GM6400Gmmr4FacPortHandle() {
        // Default: null card parent and zero indexes.
        this(null, 0, 0);
    }

    public GM6400Gmmr4FacPortHandle(GM6400Gmmr4CardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400Gmmr4Fac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400Gmmr4FacPortHandle(GM6400Gmmr4FacPortHandle original) {
        super(original);
    }

    public Object clone() {
        return new GM6400Gmmr4FacPortHandle(this);
    }

    public void setParentHandle(GM6400Gmmr4CardHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel follows the assignment so that it sees the new card.
        setLevel(parent);
    }

}
