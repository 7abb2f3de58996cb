/*
 * Abstract base for ATM circuit handles, each under a RegionHandle. Subclasses supply the type
 * name, and this class keeps the group id and the ATM circuit id. The id lives in one protected
 * field that getAtmCktId, getId, getHandleId and the setters share; it is stored in attribute
 * tables under "AtmCkt_Id", and the group is read from "AtmCkt_Group". appendAttrList writes the
 * type, group and id, and extractSelfFromAttrList reads the group and id back.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * A xxxAtmCktHandle is the handle to an ATM circuit of the type
 *  indicated by xxx.
 */
public abstract class AtmCktHandle extends EntityHandle
{
  protected AtmCktHandle(String typeClass, int gid, RegionHandle parent )
  {
    // Uses circuit id 0; setAtmCktId or setHandleId can change it afterwards.
    this( typeClass, gid, 0, parent );
  }

  public AtmCktHandle(String typeClass, int gid, int atmCktId, RegionHandle parent)
  {
    super( typeClass, gid, parent );
    this.atmCktId = atmCktId;
  }

  public AtmCktHandle( AtmCktHandle aHandle )
  {
    super( aHandle );
    // Reads the source id through getHandleId, which a subclass may override.
    atmCktId = aHandle.getHandleId();
  } 

  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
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
    
    // add ATM circuit Id
    zinteger = getAtmCktId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    zinteger = (ZInteger)attrs.get("AtmCkt_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("AtmCkt_Id");
    if ( zinteger != null )
    {
      atmCktId = zinteger.getCurrentValue();
    }

  }

  public void setAtmCktId( String avalue )
  {
    // Takes decimal text only: "9" sets 9, and any other text throws NumberFormatException.
    atmCktId = Integer.parseInt( avalue );
  }

  public void setAtmCktId( int atmCktId )
  {
    this.atmCktId = atmCktId;
  }

  public ZInteger getAtmCktId()
  {
    ZInteger ret = new ZInteger( "AtmCkt_Id" );
    ret.setCurrentValue( atmCktId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getAtmCktId();
  }

  public int getHandleId()
  {
    return atmCktId;
  }

  public void setHandleId( int avalue )
  {
    setAtmCktId( avalue );
  }

  public void setParentHandle(RegionHandle object)
  {
    parent = object;
  }
  
  protected int atmCktId = 0;

  static final long serialVersionUID = -3439316099279747997L;
}
