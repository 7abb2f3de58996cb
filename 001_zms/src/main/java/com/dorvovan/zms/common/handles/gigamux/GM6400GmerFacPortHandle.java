package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port under the catalog name "GM6400GmerFac_Port". Its parent is restricted to a
 * GM6400GmerCardHandle by both the constructor and the setter.
 */
public class GM6400GmerFacPortHandle extends GM6400PortHandle {

    public GM6400GmerFacPortHandle() {
        this(null, 0, 0);
    }

    public GM6400GmerFacPortHandle(GM6400GmerCardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400GmerFac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400GmerFacPortHandle(GM6400GmerFacPortHandle original) {
        super(original);
    }

    public Object clone() {
        // Copying through the constructor keeps the clone a GM6400GmerFacPortHandle.
        return new GM6400GmerFacPortHandle(this);
    }

    public void setParentHandle(GM6400GmerCardHandle parentHandle) {
        this.parent = parentHandle;
        // The parent is stored first, so setLevel works from the new card.
        setLevel(parent);
    }

}
