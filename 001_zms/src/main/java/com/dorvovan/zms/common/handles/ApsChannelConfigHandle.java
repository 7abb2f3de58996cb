/*
 * APS channel configuration handle, identified by a group id and an APS channel config id and
 * placed under an ApsGroupConfigHandle parent. Its attribute table form uses "ApsChannelConfig_"
 * keys, built by appendAttrList and read back by extractSelfFromAttrList. The id field is shared
 * by the typed getter, getId, getHandleId and the setters. createCsData wraps this handle in a
 * CSApsChannelConfigData.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSApsChannelConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;

public class ApsChannelConfigHandle extends EntityHandle
{
  static final long serialVersionUID = 4352590932892694438L;

  public ApsChannelConfigHandle()
  {
    this( 0, 0, null );
  }

  public ApsChannelConfigHandle( int gid, int apsChannelConfigId, ApsGroupConfigHandle h )
  {
    super( "ApsChannelConfig", gid, h );
    // The this. qualifier is needed because the constructor parameter shadows the field.
    this.apsChannelConfigId = apsChannelConfigId;  
  }

  protected ApsChannelConfigHandle( ApsChannelConfigHandle aHandle )
  {
    super(aHandle);
    // Set the handle id to that of the apsChannelConfig handle
    apsChannelConfigId = aHandle.getHandleId();
  } 
  
  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
    // A null argument starts a new table; a supplied table is extended in place and also returned.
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
    
    // add ApsChannel Config Id
    zinteger = getApsChannelConfigId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    // Missing keys leave fields unchanged. For example, a table with "ApsChannelConfig_Group" set
    // to 2 and no id entry sets groupId to 2 and keeps the old channel config id.
    zinteger = (ZInteger)attrs.get("ApsChannelConfig_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("ApsChannelConfig_Id");
    if ( zinteger != null )
    {
      apsChannelConfigId = zinteger.getCurrentValue();
    }

  }

  public ZInteger getApsChannelConfigId()
  {
    ZInteger ret = new ZInteger( "ApsChannelConfig_Id" );
    ret.setCurrentValue( apsChannelConfigId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getApsChannelConfigId();
  }

  public int getHandleId()
  {
    return apsChannelConfigId;
  }

  public void setHandleId( int avalue )
  {
    // Delegates to the int setter, so the generic and typed calls write the id the same way.
    setApsChannelConfigId( avalue );
  }
  
  public void setApsChannelConfigId( String aString )
  {
    apsChannelConfigId = Integer.parseInt( aString );
  }

  public void setApsChannelConfigId( int apsChannelConfigId )
  {
    this.apsChannelConfigId = apsChannelConfigId;
  }

  public void setParentHandle(ApsGroupConfigHandle object) 
  {
    parent = object;
  }

  public CSEntityData createCsData() 
  {
    // Passes this live handle, not a clone, to the new data object.
    return new CSApsChannelConfigData( this );
  }
  
  public Object clone() 
  {
    ApsChannelConfigHandle obj;
   
    obj = new ApsChannelConfigHandle( this );
    return obj;
  }

  protected int apsChannelConfigId = 0;

}
