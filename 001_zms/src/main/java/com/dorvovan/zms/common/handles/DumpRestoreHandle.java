/*
 * Keyed handle for a DumpRestore entity under a device whose group follows the parent device
 * whenever one is set. It overrides getType and getGroupId so that type and group are written
 * under "DumpRestore_Type" and "DumpRestore_Group", the group name being the key
 * extractSelfFromAttrList reads back together with "DumpRestore_Id".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * Handle pointing to a specific data item. These handles wrap unique keys to
 * CSData objects.
 * 
 */

public class DumpRestoreHandle extends EntityHandle {
    public DumpRestoreHandle() {
        this( null, 0, 0 );
    }

    /**
     * super stores the given group first; if a parent exists it is then overwritten with the
     * parent's group, so with a parent of group 5 and an argument of 9 the handle ends with 5, and
     * the argument counts only when the parent is null.
     */
    public DumpRestoreHandle( DeviceHandle parent, int groupId, int id ) {
        super( "DumpRestore", groupId, parent );
        if ( parent != null ) {
            setGroupId( parent.getGroupId().getCurrentValue() );
        }
        dumpRestoreId = id;
    }

    /**
     * The group is read again from the parent rather than copied; the parent is cast to
     * DeviceHandle, so a parent of any other type throws ClassCastException.
     */
    protected DumpRestoreHandle( DumpRestoreHandle handle ) {
        super( (EntityHandle) handle );
        if ( handle.getParentHandle() != null ) {
            setGroupId( ( (DeviceHandle) handle.getParentHandle() ).getGroupId().getCurrentValue() );
        }
        dumpRestoreId = handle.getHandleId();
    }

    /**
     * Appends contents of this entity to the input list
     * 
     * @param ht  Hashtable that will be returned with the entity's contents  appended
     */
    @Override
    protected Hashtable appendAttrList( Hashtable ht ) {
        if ( ht == null )
            ht = new Hashtable();

        ZString s = getType();
        ht.put( s.getAttrName(), s );

        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );

        i = getDumpRestoreId();
        ht.put( i.getAttrName(), i );

        return ht;
    }

    /**
     * Extracts this entity from the input list
     * 
     * @param ht Hashtable containing the entity's contents
     */
    @Override
    public void extractSelfFromAttrList( Hashtable ht ) {
        // Keys that are absent leave the current group or id unchanged; a value that is not a
        // ZInteger fails the cast.
        ZInteger i = (ZInteger) ht.get( "DumpRestore_Group" );
        if ( i != null )
            groupId = i.getCurrentValue();

        i = (ZInteger) ht.get( "DumpRestore_Id" );
        if ( i != null )
            dumpRestoreId = i.getCurrentValue();
    }

    public void setDumpRestoreId( String id ) {
        dumpRestoreId = Integer.parseInt( id );
    }

    public void setDumpRestoreId( int id ) {
        dumpRestoreId = id;
    }

    /**
     * Names the type attribute "DumpRestore_Type" so appendAttrList stores it under that key.
     */
    public ZString getType() {
        ZString z = new ZString( "DumpRestore_Type" );
        z.setCurrentValue( type );
        return z;
    }

    /**
     * Names the group attribute "DumpRestore_Group", the same key extractSelfFromAttrList reads.
     */
    public ZInteger getGroupId() {
        ZInteger z = new ZInteger( "DumpRestore_Group" );
        z.setCurrentValue( groupId );
        return z;
    }

    public ZInteger getDumpRestoreId() {
        ZInteger z = new ZInteger( "DumpRestore_Id" );
        z.setCurrentValue( dumpRestoreId );
        return z;
    }

    @Override
    public ZAnyType getId() {
        return getDumpRestoreId();
    }

    public int getHandleId() {
        return dumpRestoreId;
    }

    public void setHandleId( int id ) {
        setDumpRestoreId( id );
    }

    /**
     * Unlike the constructors, this does not bring the group into line with the new parent.
     */
    public void setParentHandle( DeviceHandle handle ) {

        parent = handle;
    }

    @Override
    public Object clone() {
        return new DumpRestoreHandle( this );
    }

    /**
     * Kept protected, so subclasses can set the id directly without going through
     * setDumpRestoreId.
     */
    protected int dumpRestoreId = 0;

    static final long serialVersionUID = -2575703929812448354L;
}
