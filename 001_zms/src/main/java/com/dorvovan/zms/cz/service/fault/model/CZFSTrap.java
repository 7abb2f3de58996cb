package com.dorvovan.zms.cz.service.fault.model;

import com.dorvovan.zms.cz.service.fault.events.CZFSFaultChangeListener;
import com.dorvovan.zms.fm.fs.FsData.FSBaseEventData;
import com.dorvovan.zms.fm.fs.FsData.FSTrapEventData;

import java.util.Hashtable;

public class CZFSTrap extends CZFSFault {

    /**
     * Static counter shared by all traps. It is not synchronized, and only the millisecond prefix
     * separates keys across runs.
     */
    private static int key = 0;

    /* trap specific data */
    protected String trapName;
    /**
     * Defaults to bay "1" when the field-wise constructor is used, since that constructor takes no
     * bay argument.
     */
    protected String bayId = "1";
    protected String shelfId;
    protected String slotId;
    protected String portId;
    protected String subPortId;
    protected String portType;
    protected String type;

    /* ** static table columns ** */
    /** The column where the trap name will be displayed. */
    public static final int NAME_COLUMN = 3;

    /** The column where the bay will be displayed. */
    public static final int BAY_COLUMN = 4;

    /** The column where the shelf will be displayed. */
    public static final int SHELF_COLUMN = 5;

    /** The column where the slot will be displayed. */
    public static final int SLOT_COLUMN = 6;

    /** The column where the port will be displayed. */
    public static final int PORT_COLUMN = 7;

    /** The column where the subport will be displayed. */
    public static final int SUBPORT_COLUMN = 8;

    /** The column where the port type will be displayed. */
    public static final int PORT_TYPE_COLUMN = 9;

    /** The column where the type will be displayed. */
    public static final int TYPE_COLUMN = 10;


    public CZFSTrap(String severity, String name, String timestamp, String trapName,
                    String shelfId, String slotId, String portId, String subPort,
                    String type) {
        super(severity, name, timestamp);
        this.trapName = trapName;
        this.shelfId = shelfId;
        this.slotId = slotId;
        this.portId = portId;
        this.subPortId = subPort;
        this.type = type;
    }

    /**
     * The row must follow the column order of getRow. Every cell from NAME_COLUMN to
     * SUBPORT_COLUMN has toString called on it, so a null there throws. The port type cell may be
     * null. The type cell must be a String or null.
     */
    public CZFSTrap(Object[] row, FSBaseEventData data) {
        super(row);
        this.trapName = row[NAME_COLUMN].toString();
        this.bayId = row[BAY_COLUMN].toString();
        this.shelfId = row[SHELF_COLUMN].toString();
        this.slotId = row[SLOT_COLUMN].toString();
        this.portId = row[PORT_COLUMN].toString();
        this.subPortId = row[SUBPORT_COLUMN].toString();
        this.portType = row[PORT_TYPE_COLUMN] == null ? null : row[PORT_TYPE_COLUMN].toString();
        this.type = (String) row[TYPE_COLUMN];
        this.data = data;
    }

    /**
     * Columns 0 to 2 hold severity, device and timestamp. Columns 3 to 10 match the *_COLUMN
     * constants, so the row can be passed back to the row constructor.
     */
    public Object[] getRow() {
        Object[] retVal = {
                severity, device, timeStamp,
                trapName, bayId, shelfId, slotId, portId, subPortId, portType,
                type
        };

        return retVal;
    }

    public String getTrapName() {
        return trapName;
    }

    public String getShelfId() {
        return shelfId;
    }

    public String getSlotId() {
        return slotId;
    }

    public String getPortId() {
        return portId;
    }

    public String getSubPortId() {
        return subPortId;
    }

    /**
     * A trap is never acknowledged.
     */
    public boolean isAcknowledged() {
        return false;
    }

    /**
     * A trap is never cleared.
     */
    public boolean isCleared() {
        return false;
    }

    public String getType() {
        return type;
    }

    public String getInstanceKey() {
        // Each call builds a new key from the current time and a static counter, so two calls on
        // the same trap never return the same value. A lookup by a key read earlier will not match
        // the key put into the model by a later call.
        return new String(System.currentTimeMillis() + " " + key++);
    }

    public Hashtable getVarBinds() {
        // Only valid when data is an FSTrapEventData, or the cast throws. It is null after the
        // field-wise constructor.
        return ((FSTrapEventData) data).getVarBindsAsData().makeDataAttrList();
    }

    /**
     * This model's addFault calls this, so traps never send ack, clear or assign events to the
     * model.
     */
    public void addFaultChangeListener(CZFSFaultChangeListener listener) {
        /*
         * Traps don't change so nothing is done here
         */
    }

    public FSBaseEventData getData() {
        return data;
    }
}
