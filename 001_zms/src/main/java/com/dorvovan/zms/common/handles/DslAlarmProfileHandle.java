/*
 * Keyed handle for a DslAlarmProfile entity under a device, holding an int id beside the inherited
 * type, group and parent. appendAttrList writes type, group and id as named attributes into a
 * Hashtable, and extractSelfFromAttrList reads back "DslAlarmProfile_Group" and
 * "DslAlarmProfile_Id", so both sides depend on the same key names.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class DslAlarmProfileHandle extends EntityHandle
{
	public DslAlarmProfileHandle()
	{
		this( 0, 0, null );
	}

	/**
	 * The group is taken as given and is not copied from the parent, so the two can differ.
	 */
	public DslAlarmProfileHandle( int groupId, int id, DeviceHandle parent )
	{
		super( "DslAlarmProfile", groupId, parent );
		dslAlarmProfileId = id;
	}

	public DslAlarmProfileHandle( DslAlarmProfileHandle handle )
	{
		super( (EntityHandle)handle );
		dslAlarmProfileId = handle.getHandleId();
	}

    /**
     *   Appends contents of this entity to the input list
     *   @param ht Hashtable that will be returned with the entity's contents appended
     */
    @Override
    protected Hashtable appendAttrList( Hashtable ht )
    {
        // A null table is replaced by a new one, so a caller can pass null and get back a filled
        // table.
        if ( ht == null )
            ht = new Hashtable();

        ZString s = getType();
        ht.put( s.getAttrName(), s );

        ZInteger i = getGroupId();
        ht.put( i.getAttrName(), i );

        i = getDslAlarmProfileId();
        ht.put( i.getAttrName(), i );

        return ht;
    }

    /**
     *   Extracts this entity from the input list
     *   @param ht Hashtable containing the entity's contents
     */
    @Override
    public void extractSelfFromAttrList( Hashtable ht )
    {
        // A key that is absent leaves the current group or id unchanged; a value that is not a
        // ZInteger fails the cast.
        ZInteger i = (ZInteger)ht.get( "DslAlarmProfile_Group" );
        if ( i != null )
            groupId = i.getCurrentValue();

        i = (ZInteger)ht.get( "DslAlarmProfile_Id" );
        if ( i != null )
        	dslAlarmProfileId = i.getCurrentValue();
    }

	/**
	 * Integer.parseInt turns "12" into 12 but throws NumberFormatException for "x" or null, and
	 * the id then stays as it was.
	 */
	public void setDslAlarmProfileId( String id )
	{
		dslAlarmProfileId = Integer.parseInt( id );
	}

	public void setDslAlarmProfileId( int id )
	{
		dslAlarmProfileId = id;
	}

	/**
	 * Each call returns a new ZInteger, so changing it does not change the handle.
	 */
	public ZInteger getDslAlarmProfileId()
	{
		ZInteger z = new ZInteger( "DslAlarmProfile_Id" );
		z.setCurrentValue( dslAlarmProfileId );
		return z;
	}

	

    @Override
    public ZAnyType getId()
    {
        return getDslAlarmProfileId();
    }
    public int getHandleId()
    {
        return dslAlarmProfileId;
    }

    public void setHandleId(int id)
    {
        setDslAlarmProfileId(id);
    }

	/**
	 * Only the parent reference changes; the stored group is not updated from the new device.
	 */
	public void setParentHandle(DeviceHandle handle) {
		parent = handle;
	}


	public Object clone()
	{
		return new DslAlarmProfileHandle( this );
	}

	private int dslAlarmProfileId = 0;

	static final long serialVersionUID = -222431723300591606L;
}
