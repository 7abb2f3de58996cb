/*
 * Keyed handle for a Dscp2Cos entity under a device, holding an int id beside the inherited type,
 * group and parent. appendAttrList turns type, group and id into named ZString and ZInteger
 * attributes in a Hashtable, and extractSelfFromAttrList reads group and id back from the keys
 * "Dscp2Cos_Group" and "Dscp2Cos_Id", so those key names must match the names the getters produce.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

import javax.swing.JScrollPane;

public class Dscp2CosHandle extends EntityHandle {

	// Intentionally does nothing.
	public void add(JScrollPane sp)
	{
	}

	public Dscp2CosHandle() {
		super( "Dscp2Cos", 0, null );
	}

	/**
	 * The group comes from the parent device, so passing null fails with a NullPointerException;
	 * the id starts at zero.
	 */
	public Dscp2CosHandle( DeviceHandle parentHandle ) {
		super( "Dscp2Cos", parentHandle.getGroup(), parentHandle );
		Dscp2CosId = 0;
	}
	
	public Dscp2CosHandle( DeviceHandle parent, int group, int id ) {
		super( "Dscp2Cos", group, parent );
		Dscp2CosId = id;
	}



	public Dscp2CosHandle( Dscp2CosHandle handle ) {
        super((EntityHandle)handle );
		Dscp2CosId = handle.getHandleId();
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

        i = getDscp2CosId();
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
        // A key that is absent leaves the current group or id unchanged; a value under the key
        // that is not a ZInteger fails the cast.
        ZInteger i = (ZInteger)ht.get( "Dscp2Cos_Group" );
        if ( i != null )
            groupId = i.getCurrentValue();

        i = (ZInteger)ht.get( "Dscp2Cos_Id" );
        if ( i != null )
        	Dscp2CosId = i.getCurrentValue();
    }

    /**
     * Each call builds a new ZInteger, so changing the returned object does not change the handle;
     * use setDscp2CosId instead.
     */
    public ZInteger getDscp2CosId() {
		ZInteger z = new ZInteger( "Dscp2Cos_Id" );
		z.setCurrentValue( Dscp2CosId );
		return z;
	}

	public void setDscp2CosId( int id ) {
		Dscp2CosId = id;
	}

    @Override
    public ZAnyType getId() {
        return getDscp2CosId();
    }

	public int getHandleId() {
		return Dscp2CosId;
	}

	public void setHandleId( int id ) {
		setDscp2CosId( id );
	}

	public void setParentHandle( DeviceHandle handle ) {
		parent = handle;
	}

	public Object clone() {
		return new Dscp2CosHandle( this );
	}

	private int Dscp2CosId = 0;
}
