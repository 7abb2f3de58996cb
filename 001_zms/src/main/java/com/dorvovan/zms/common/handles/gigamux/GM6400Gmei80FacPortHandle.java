package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port under the catalog name "GM6400Gmei80Fac_Port". Both construction and
 * setParentHandle bind it only to a GM6400Gmei80CardHandle parent.
 */
public class GM6400Gmei80FacPortHandle extends GM6400PortHandle {

    public GM6400Gmei80FacPortHandle() {
        // Detached default: null card parent, with shelf and card indexes both zero.
        this(null, 0, 0);
    }

    public GM6400Gmei80FacPortHandle(GM6400Gmei80CardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400Gmei80Fac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400Gmei80FacPortHandle(GM6400Gmei80FacPortHandle original) {
        super(original);
    }

    public Object clone() {
        return new GM6400Gmei80FacPortHandle(this);
    }

    public void setParentHandle(GM6400Gmei80CardHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel is given the freshly stored parent, so it follows the card set here.
        setLevel(parent);
    }

}
