package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port under the catalog name "GM6400Gmmd100Fac_Port". Its parent must be a
 * GM6400Gmmd100CardHandle when the port is created and whenever it is re-parented later.
 */
public class GM6400Gmmd100FacPortHandle extends GM6400PortHandle {

    public GM6400Gmmd100FacPortHandle() {
        this(null, 0, 0);
    }

    public GM6400Gmmd100FacPortHandle(GM6400Gmmd100CardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400Gmmd100Fac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400Gmmd100FacPortHandle(GM6400Gmmd100FacPortHandle original) {
        super(original);
    }

    public Object clone() {
        // Builds the clone through the copy constructor, so the subclass type is preserved.
        return new GM6400Gmmd100FacPortHandle(this);
    }

    public void setParentHandle(GM6400Gmmd100CardHandle parentHandle) {
        this.parent = parentHandle;
        // Updating the field first means setLevel reflects the new card.
        setLevel(parent);
    }

}
