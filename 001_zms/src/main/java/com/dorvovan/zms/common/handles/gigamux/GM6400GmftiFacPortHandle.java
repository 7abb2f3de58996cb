package com.dorvovan.zms.common.handles.gigamux;

/**
 * Represents a port registered under the catalog name "GM6400GmftiFac_Port". It can only be
 * attached to a GM6400GmftiCardHandle, whether through the constructor or through setParentHandle.
 */
public class GM6400GmftiFacPortHandle extends GM6400PortHandle {

    public GM6400GmftiFacPortHandle() {
        // Default: no parent card and indexes of zero.
        this(null, 0, 0);
    }

    public GM6400GmftiFacPortHandle(GM6400GmftiCardHandle parent, int shelfIndex, int cardIndex) {
        super("GM6400GmftiFac_Port", shelfIndex, cardIndex, parent);
    }

    public GM6400GmftiFacPortHandle(GM6400GmftiFacPortHandle original) {
        super(original);
    }

    public Object clone() {
        return new GM6400GmftiFacPortHandle(this);
    }

    public void setParentHandle(GM6400GmftiCardHandle parentHandle) {
        this.parent = parentHandle;
        // setLevel runs only after the new card is stored in the field.
        setLevel(parent);
    }

}
