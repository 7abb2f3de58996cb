/*
 * Identifies a subscriber data connection of type "SubDataConn" under a SubscriberPortHandle, by
 * group and id. appendAttrList writes type, group and id into an attribute table.
 * extractSelfFromAttrList reads the group and id back under "SubDataConn_Group" and
 * "SubDataConn_Id". getId and getHandleId both expose dataConnId.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class SubDataConnHandle extends EntityHandle {
    //constructors
    public SubDataConnHandle() {
        // The argument order is group, id, parent; here they are zero, zero and null.
        this(0, 0, null);
    }

    public SubDataConnHandle(int groupId, int id, SubscriberPortHandle parent) {
        super("SubDataConn", groupId, parent);
        
        dataConnId = id;
    }

    //copy constructor
    public SubDataConnHandle( SubDataConnHandle handle )
    {
        super( handle );
        dataConnId = handle.getHandleId();
    }
    
    protected Hashtable appendAttrList(Hashtable ht) {
        if(ht == null) {
            ht = new Hashtable(); // create new hashtable
        }
        
        // Type and group entries come from the inherited getType and getGroupId, so their key
        // names are set there.
        ZString s = getType();
        ht.put( s.getAttrName(), s );
        
        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );
        
        i = getDataConnId();
        ht.put( i.getAttrName(), i );
        
        return ht;
    }

    public void extractSelfFromAttrList(Hashtable ht) {
        // Absent keys leave the group or id unchanged.
        ZInteger i = (ZInteger) ht.get("SubDataConn_Group");
        if(i != null)
            groupId = i.getCurrentValue();
        i = (ZInteger) ht.get(dataConnIdAttrName);
        if(i != null)
            dataConnId = i.getCurrentValue();
    }

    public void setDataConnId(String id)
    {
        // Integer.parseInt throws NumberFormatException for null or non-numeric text; "9" sets the
        // id to 9.
        dataConnId = Integer.parseInt( id );
    }
    
    public void setDataConnId(int id)
    {
        dataConnId = id;
    }
    
    public ZInteger getDataConnId()
    {
        ZInteger z = new ZInteger( dataConnIdAttrName );
        z.setCurrentValue( dataConnId );
        return z;
    }
    
    public ZAnyType getId() {
        return getDataConnId();
    }

    public int getHandleId() {        
        return this.dataConnId;
    }

    public void setHandleId(int id) {
        setDataConnId(id);
    }
    
    /**
     * Re-parent the Handle.
     * @param handle - new Parent
     */
    public void setParentHandle( SubscriberPortHandle handle )
    {
        // Only the parent is replaced; the group and id are kept.
        this.parent = handle;
    }
    
    public Object clone() {
        return new SubDataConnHandle( this );
    }
    
    //fields
    private int dataConnId = 0;
    
    //attr names
    private final static String dataConnIdAttrName = "SubDataConn_Id";
    
    static final long serialVersionUID = 1749942651228544075L;
}
