/*
 * Identifies a software-download entity of type "SoftwareDownload" under a DeviceHandle, by group
 * and id. appendAttrList writes type, group and id as ZString and ZInteger entries keyed by their
 * attribute names. extractSelfFromAttrList reads the group and id back from such a table, but not
 * the type. getId and getHandleId both expose softwareDownloadId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SoftwareDownloadHandle extends EntityHandle {
    
    //constructors
    public SoftwareDownloadHandle() {
        // Null parent, group 0 and id 0.
        this( null, 0, 0);
    }

    public SoftwareDownloadHandle(DeviceHandle parent, int groupId, int id) {
        super("SoftwareDownload", groupId, parent);
        
        softwareDownloadId = id;
    }
    
    //copy constructor
    protected SoftwareDownloadHandle( SoftwareDownloadHandle handle )
    {
        super( handle );
        softwareDownloadId = handle.getHandleId();
    }

    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable(); // create new hashtable
        }
        // Entries go in under "CardDefault_Type", "CardDefault_Group" and "SoftwareDownload_Id";
        // an existing entry with the same key is replaced.
        ZString s = getType();
        ht.put( s.getAttrName(), s );
        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );
        i = getSoftwareDownloadId();
        ht.put(i.getAttrName(), i );
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // The group is read under "CardDefault_Group", the same key getGroupId writes. A missing
        // key leaves the field unchanged.
        ZInteger i = (ZInteger) ht.get("CardDefault_Group");
        if(i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get(softwareDownloadIdAttrName);
        if(i != null)
            softwareDownloadId = i.getCurrentValue();
    }

    public void setSoftwareDownloadId(String id)
    {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text such as
        // "12a"; "12" sets the id to 12.
        softwareDownloadId = Integer.parseInt( id );
    }
    
    public void setSoftwareDownloadId(int id)
    {
        softwareDownloadId = id;
    }
    
    public ZString getType()
    {
        ZString z = new ZString("CardDefault_Type");
        z.setCurrentValue( type );
        return( z );
    }
    
    
    public ZInteger getGroupId()
    {
        ZInteger z = new ZInteger("CardDefault_Group");
        z.setCurrentValue( groupId );
        return( z );
    }
    
    public ZInteger getSoftwareDownloadId() {
        // A fresh ZInteger holding a copy of the int is built on each call, so changing it never
        // changes this handle.
        ZInteger z = new ZInteger(softwareDownloadIdAttrName);
        z.setCurrentValue( softwareDownloadId );
        return( z );
    }
    
    public ZAnyType getId() {
        return getSoftwareDownloadId();
    }
    
    public int getHandleId() {
        return softwareDownloadId;
    }
    
    public void setHandleId(int id) {
        setSoftwareDownloadId(id);
    }

    /**
     * Overload taking a DeviceHandle. It only replaces the parent and leaves the group and id as
     * they are.
     */
    public void setParentHandle( DeviceHandle handle )
    {
        this.parent = handle;
    }
    
    public Object clone() {
        return new SoftwareDownloadHandle( this );
    }
    
    //fields
    protected int softwareDownloadId = 0;
    
    //attr names
    private final static String softwareDownloadIdAttrName = "SoftwareDownload_Id";
    
    static final long serialVersionUID = 7563226489272451799L;
}
