/*
 * Represents an ADSL SELT entity as an EntityHandle identified by a group id and an integer
 * segment id, with an optional physical parent. appendAttrList and extractSelfFromAttrList convert
 * that state to and from a Hashtable of Z-typed values, and the segment id travels under the key
 * "AdslSelt_Id". getHandleId, setHandleId and getId all go through the one segmentId field, and
 * clone copies through the protected copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AdslSeltHandle extends EntityHandle
{
  static final long serialVersionUID = 7163544899839223029L;

  /**
   * The default handle has group 0, segment id 0 and no parent.
   */
  public AdslSeltHandle()
  {
    this( 0, 0, null );
  }

  public AdslSeltHandle( int gid, int seltId, PhysicalHandle h )
  {
    super( "AdslSelt", gid, h );
    segmentId = seltId;  
  }

  // Protected copy constructor
  protected AdslSeltHandle( AdslSeltHandle aHandle )
  {
    super(aHandle);
    // Set the handle id to that of the segment handle
    segmentId = aHandle.getHandleId();
  } 
  
  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
    // A null argument starts a fresh table. Otherwise the entries are added to the caller's table,
    // and Hashtable.put replaces any value already stored under the same attribute name.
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
    
    // add Segment Id
    zinteger = getSegmentId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    // Each key is optional: a missing entry leaves the field unchanged. A value that is not a
    // ZInteger makes the cast throw ClassCastException.
    zinteger = (ZInteger)attrs.get("AdslSelt_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("AdslSelt_Id");
    if ( zinteger != null )
    {
      segmentId = zinteger.getCurrentValue();
    }
  }

  public void setSegmentId( String avalue )
  {
    // Integer.parseInt takes an optional sign and decimal digits, so "12" sets 12 and "-3" sets
    // -3. Text such as "12a" throws NumberFormatException and leaves the id unchanged.
    segmentId = Integer.parseInt( avalue );
  }

  public void setSegmentId( int avalue )
  {
    segmentId = avalue;
  }

  public ZInteger getSegmentId()
  {
    // A new ZInteger is built on every call, so changing the returned value does not alter this
    // handle.
    ZInteger ret = new ZInteger( "AdslSelt_Id" );
    ret.setCurrentValue( segmentId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getSegmentId();
  }

  public int getHandleId()
  {
    return segmentId;
  }

  public void setHandleId( int avalue )
  {
    setSegmentId( avalue );
  }

  // Sets the parent, narrowed to an ADSL physical handle
  public void setParentHandle(AdslPhysicalHandle object) 
  {
    parent = object;
  }

  /**
   * The copy comes from the copy constructor rather than super.clone, so its fields are set
   * exactly as that constructor sets them.
   */
  public Object clone() 
  {
    AdslSeltHandle obj;
   
    obj = new AdslSeltHandle( this );
    return obj;
  }

  private int segmentId = 1;

}
