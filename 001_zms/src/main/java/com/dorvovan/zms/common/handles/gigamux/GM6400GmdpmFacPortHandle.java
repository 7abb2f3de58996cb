/*
 * Represents a port beneath a GM6400 card, registered under the catalog name
 * "GM6400GmdpmFac_Port". Its parent is typed as a GM6400GmdpmCardHandle, both when the port is
 * built and when it is re-parented.
 */
package com.dorvovan.zms.common.handles.gigamux;

public class GM6400GmdpmFacPortHandle extends GM6400PortHandle {

    public GM6400GmdpmFacPortHandle() {
        // The no-argument form leaves the port detached, with a null parent and both indexes at
        // zero.
        this(null, 0, 0);
    }

    public GM6400GmdpmFacPortHandle(GM6400GmdpmCardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400GmdpmFac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400GmdpmFacPortHandle(GM6400GmdpmFacPortHandle original) {
        super(original);
    }

    public Object clone() {
        return new GM6400GmdpmFacPortHandle(this);
    }

    public void setParentHandle(GM6400GmdpmCardHandle parentHandle) {
        this.parent = parentHandle;
        // Because the field is assigned on the line before, setLevel sees the new parent.
        setLevel(parent);
    }

}
