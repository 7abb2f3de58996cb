package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.handles.RootHandle;

import java.util.Hashtable;
import java.util.Vector;

/**
 * The <code>ADSFileListData</code> class contains the list of filenames that
 * will be transferred.
 *
 * @see BaseData
 * @stereotype main-class 
 */
public class ADSFileListData 
extends BaseData {
    
    static final long serialVersionUID = -1478394398982269027L;

    /** Default constructor */
    public ADSFileListData() {
        super(new RootHandle(), null);
    }


    /**
     * Copy constructor.
     *
     * @param data the <code>ADSFileListData</code> to copy.
     */
    public ADSFileListData(ADSFileListData data) {
        // The handle is shared with the source; the names are copied into a new vector, and an
        // empty source list leaves this list null.
        handle = data.getHandle();
        Vector list = data.getFilenameList();
        if ((list != null) && (list.size() > 0)) {
            int size = list.size();
            filenameList = new Vector(size);
            for (int i = 0; i < size; i++) {
                filenameList.addElement(list.elementAt(i));
            }
        }
    }


    /**
     * Creates a clone of this object.
     * @return the cloned object.
     */
    public Object clone() {
        return new ADSFileListData(this);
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
     * Get filenameList from this object.
     * @return filenameList the <code>Vector</code> of filenames
     */
    public Vector getFilenameList() {
        return filenameList;
    }


    /**
     * Store the list of filenames into this object.
     *
     * @param list the <code>Vector</code> of filenames
     */
    public void setFilenameList(Vector list) {
        // Stores the caller's vector without copying, so later changes by the caller show up here.
        filenameList = list;
    }


    /** 
     * Add a filename to the filenameList.  This method will allocate the filenameList if necessary.
     *
     * @param filename the new filename to add.
     */
    public void addFilename(String filename) {
        if (filenameList == null) {
            // Allocated lazily, so getFilenameList returns null until a filename is added or a
            // list is set.
            filenameList = new Vector();
        }
        filenameList.addElement(filename);
    }


    /**
     * Get a string representation of this class.
     *
     * @return the string representation of this class.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer(128);
        buf.append("ADSFileListData:\n");
        buf.append(handle.toString()).append("\n");
        buf.append("filenameList: ").append(filenameList);
        return buf.toString();
    }


    private Vector filenameList = null;
}
