/*
 * Alarm filter entity handle whose identity is a group id plus an alarm filter id, with a
 * DeviceHandle parent. The id lives in one field that getAlarmFilterId, getId, getHandleId and
 * setHandleId all read or write, and it is carried in attribute tables under "AlarmFilter_Id".
 * appendAttrList and extractSelfFromAttrList are the two directions of that table conversion, and
 * clone goes through the protected copy constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AlarmFilterHandle extends EntityHandle
{
  public AlarmFilterHandle()
  {
    this( null, 0, 0 );
  }

  public AlarmFilterHandle(DeviceHandle parent, int gid, int filterId)
  {
    super( "AlarmFilter", gid, parent);
    alarmFilterId = filterId;
  }

   protected AlarmFilterHandle( AlarmFilterHandle aHandle )
   {
      super( aHandle );
      // Set the handle id to that of the alarm filter handle
      alarmFilterId = aHandle.getHandleId();
   } 
  
  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
    // A null argument gets a fresh table. Otherwise the entries go into the caller's table,
    // replacing any stored under the same attribute name.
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
    
    // add Filter Id
    zinteger = getAlarmFilterId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    // Keys absent from attrs leave the matching field as it was. For example, a table holding only
    // "AlarmFilter_Id" with value 5 sets the filter id to 5 and keeps the group id.
    zinteger = (ZInteger)attrs.get("AlarmFilter_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("AlarmFilter_Id");
    if ( zinteger != null )
    {
      alarmFilterId = zinteger.getCurrentValue();
    }

  }

  public void setAlarmFilterId( int avalue )
  {
    alarmFilterId = avalue;
  }

  public ZInteger getAlarmFilterId()
  {
    // A fresh wrapper is made on each call, so edits to it do not reach the handle.
    ZInteger ret = new ZInteger( "AlarmFilter_Id" );
    ret.setCurrentValue( alarmFilterId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getAlarmFilterId();
  }

   public int getHandleId()
   {
      return alarmFilterId;
   }

   public void setHandleId( int avalue )
   {
      setAlarmFilterId( avalue );
   }
   
  public Object clone() 
  {
    AlarmFilterHandle obj;
   
    obj = new AlarmFilterHandle( this );
    return obj;
  }

	private int alarmFilterId = 0;
	static final long serialVersionUID = 9087759432386165323L;

}
