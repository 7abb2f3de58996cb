package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.RootHandle;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The <code>ADSAuthEventData</code> class contains the list of authorization
 * events and the filename that was used to read them in.
 *
 * @see BaseData
 * @stereotype main-class 
 */
public class ADSAuthEventData 
extends BaseData {

    static final long serialVersionUID = 3003584919860159856L;

    /** Default constructor */
    public ADSAuthEventData() {
        super(new RootHandle(), null);
    }


    /**
     * Copy constructor.
     *
     * @param data the <code>ADSAuthEventData</code> to copy.
     */
    public ADSAuthEventData(ADSAuthEventData data) {
        // The handle is shared with the source, not copied.
        handle = data.getHandle();
        filename = data.getFilename();
        tasktype = data.getTaskType();
        Vector list = data.getEventList();
        // Copies the vector itself, but its elements are shared; an empty source list leaves
        // eventList null.
        if ((list != null) && (list.size() > 0)) {
            int size = list.size();
            eventList = new Vector(size);
            for (int i = 0; i < size; i++) {
                eventList.addElement(list.elementAt(i));
            }
        }
    }


    /**
     * Creates a clone of this object.
     *
     * @return object the cloned object.
     */
    public Object clone() {
        return new ADSAuthEventData(this);
    }


    /**
     * Extracts the attributes from a hashtable.
     *
     * @param attrList the <code>Hashtable</code> of values.
     */
    public void extractFromAttrList(Hashtable attrList) {
        // do nothing for now
    }

    /**
     * Get the AuthorizationEvents object from this ADSAuthEventData object.
     * @return eventList the <code>Vector</code> of events.
     */
    public Vector getEventList() {
        return eventList;
    }


    /** 
     * Store the AuthorizationEvents object into this ADSAuthEventData object.
     * @param list the <code>Vector</code> of events
     */

    public void setEventList(Vector list) {
        eventList = list;
    }


    /** Get the filename.
     * @return filename the filename.
     */
    public String getFilename() {
        return filename;
    }


    /** 
     * Store the filename.
     * @param file the filename.
     */
    public void setFilename(String file) {
        filename = file;
    }


    /** Get the taskType.
     * @return tasktype the task type.
     */
    public String getTaskType() {
        return tasktype;
    }


    /** 
     * Store the taskType.
     * @param type the task type.
     */
    public void setTaskType(String type) {
        tasktype = type;
    }


    /**
     * Get a string representation of this class.
     *
     * @return the string representation of this class.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(128);
        buf.append("ADSAuthEventData:\n");
        buf.append(handle.toString()).append("\n");
        // No separator is written before "eventList:", so the two fields appear on one line.
        buf.append("filename: ").append(filename);
        buf.append("eventList: ").append(eventList);
        return buf.toString();
    }

    private Vector eventList = null;
    private String filename = null;
    private String tasktype = null;
}
