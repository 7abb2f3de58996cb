package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port registered under the catalog name "GM6400GmebFac_Port". Its parent must be a
 * GM6400GmebCardHandle, both in the constructor and in setParentHandle.
 */
public class GM6400GmebFacPortHandle extends GM6400PortHandle {

    public GM6400GmebFacPortHandle() {
        this(null, 0, 0);
    }

    public GM6400GmebFacPortHandle(GM6400GmebCardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400GmebFac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400GmebFacPortHandle(GM6400GmebFacPortHandle original) {
        super(original);
    }

    public Object clone() {
        // Returns a new instance built from this one, so the clone keeps the port's own runtime
        // type.
        return new GM6400GmebFacPortHandle(this);
    }

    public void setParentHandle(GM6400GmebCardHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel takes the field after assignment, which ties the level to the newly set card.
        setLevel(parent);
    }

}
