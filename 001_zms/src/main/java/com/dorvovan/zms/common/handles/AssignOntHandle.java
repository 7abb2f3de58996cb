/*
 * ONT assignment handle under a GPON OLT physical handle, identified by a group id and an
 * assign-ONT id. The id is one private field, AssignOntId, used by getAssignOntId, getId,
 * getHandleId and both setters, and it appears in attribute tables under "AssignOnt_Id".
 * appendAttrList and extractSelfFromAttrList convert to and from those tables, and clone copies
 * through the protected copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AssignOntHandle extends EntityHandle
{
  public AssignOntHandle()
  {
	  this( 0, 0, null );
  }
  
  public AssignOntHandle(int gid, int assignOntId, GponOltPhysicalHandle parent)
  {
	  super( "AssignOnt", gid, parent);
	  AssignOntId = assignOntId;
	  
  }

	protected AssignOntHandle( AssignOntHandle aHandle )
	{
		super( aHandle );
		// Set the handle id to that of the assignOntHandle
		AssignOntId = aHandle.getHandleId();
	} 
  
	protected Hashtable appendAttrList(Hashtable hashtable) 
	{
		// A null table is replaced by a new one; otherwise the caller's table receives the entries
		// and is returned.
		if ( hashtable == null )
			hashtable = new Hashtable();
		
		ZString zstring;
		ZInteger zinteger;
    
		// add type/class
		zstring = getType();
		hashtable.put( zstring.getAttrName(), zstring );
    
		// add Group id
		zinteger = getGroupId();
		hashtable.put( zinteger.getAttrName(), zinteger );
    
		// add assign Ont Id
		zinteger = getAssignOntId();
		hashtable.put( zinteger.getAttrName(), zinteger );
        
		return hashtable;
	}
	
	public void extractSelfFromAttrList(Hashtable attrs) 
	{
		ZInteger zinteger;
		// Absent keys leave fields unchanged. For example, a table holding only "AssignOnt_Id"
		// with value 4 sets the id to 4 and keeps the group id.
		zinteger = (ZInteger)attrs.get("AssignOnt_Group");
		if ( zinteger != null )
		{
			groupId = zinteger.getCurrentValue();
		}
		
		zinteger = (ZInteger)attrs.get("AssignOnt_Id");
		if ( zinteger != null )
		{
			AssignOntId = zinteger.getCurrentValue();
		}	    
	}
	
	public void setAssignOntId( String avalue )
	{
		// Non-numeric text such as "abc" makes Integer.parseInt throw NumberFormatException before
		// the field is written.
		AssignOntId = Integer.parseInt( avalue );
	}
	
	public void setAssignOntId( int avalue )
	{
		AssignOntId = avalue;
	}
	
	public ZInteger getAssignOntId()
	{
		// A new wrapper is made on each call, so changes to it do not affect this handle.
		ZInteger ret = new ZInteger( "AssignOnt_Id" );
		ret.setCurrentValue( AssignOntId );
		return ret;
	}
	
	public ZAnyType getId()
	{
		return getAssignOntId();
	}
	
	public int getHandleId()
	{
		return AssignOntId;
	}
	
	public void setHandleId( int avalue )
	{
		setAssignOntId( avalue );
	}
	
	// Sets the parent, narrowed to a GPON OLT physical handle
	public void setParentHandle(GponOltPhysicalHandle object) 
	{
		parent = object;
	}
		
	public Object clone() 
	{
		AssignOntHandle obj;
		
		obj = new AssignOntHandle( this );
		return obj;
	}
	
	private int AssignOntId = 0;

}
