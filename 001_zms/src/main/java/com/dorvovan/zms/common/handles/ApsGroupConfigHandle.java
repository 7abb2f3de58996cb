/*
 * APS group configuration handle identified by a group id and an APS group config id under a
 * DeviceHandle parent. It is the parent type that ApsChannelConfigHandle's constructor and
 * setParentHandle accept. Attribute tables carry it under "ApsGroupConfig_" keys through
 * appendAttrList and extractSelfFromAttrList. One protected id field backs the getters and
 * setters, and createCsData wraps the handle in a CSApsGroupConfigData.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSApsGroupConfigData;
import com.dorvovan.zms.cs.CsData.CSEntityData;

import java.util.Hashtable;

public class ApsGroupConfigHandle extends EntityHandle
{
  static final long serialVersionUID = -3028730403584270281L;

  public ApsGroupConfigHandle()
  {
    this( 0, 0, null );
  }

  public ApsGroupConfigHandle( int gid, int apsGroupConfigId, DeviceHandle h )
  {
    super( "ApsGroupConfig", gid, h );
    // The field needs the this. qualifier because the parameter has the same name.
    this.apsGroupConfigId = apsGroupConfigId;  
  }

  protected ApsGroupConfigHandle( ApsGroupConfigHandle aHandle )
  {
    super(aHandle);
    // Set the handle id to that of the apsGroupConfig handle
    apsGroupConfigId = aHandle.getHandleId();
  } 
  
  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
    // A null argument gives a new table. Otherwise the entries go into the given table, replacing
    // any with the same name.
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
    
    // add ApsGroup Config Id
    zinteger = getApsGroupConfigId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    // A missing entry keeps the current value; a value of another type makes the ZInteger cast
    // throw ClassCastException.
    zinteger = (ZInteger)attrs.get("ApsGroupConfig_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("ApsGroupConfig_Id");
    if ( zinteger != null )
    {
      apsGroupConfigId = zinteger.getCurrentValue();
    }

  }

  public ZInteger getApsGroupConfigId()
  {
    ZInteger ret = new ZInteger( "ApsGroupConfig_Id" );
    ret.setCurrentValue( apsGroupConfigId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getApsGroupConfigId();
  }

  public int getHandleId()
  {
    return apsGroupConfigId;
  }

  public void setHandleId( int avalue )
  {
    setApsGroupConfigId( avalue );
  }
  
  public void setApsGroupConfigId( String aString )
  {
    // "15" sets 15. Text that is not a decimal integer throws NumberFormatException and leaves the
    // id as it was.
    apsGroupConfigId = Integer.parseInt( aString );
  }

  public void setApsGroupConfigId( int apsGroupConfigId )
  {
    this.apsGroupConfigId = apsGroupConfigId;
  }

  public void setParentHandle(DeviceHandle object) 
  {
    // A null argument clears the parent reference.
    parent = object;
  }

  public CSEntityData createCsData() 
  {
    return new CSApsGroupConfigData( this );
  }
  
  public Object clone() 
  {
    ApsGroupConfigHandle obj;
   
    obj = new ApsGroupConfigHandle( this );
    return obj;
  }

  protected int apsGroupConfigId = 0;

}
