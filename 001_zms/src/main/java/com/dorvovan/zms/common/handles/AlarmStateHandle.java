/*
 * Abstract base for alarm-state handles. Each concrete subclass supplies its own type name, while
 * this class keeps the group id and an alarm state id. The constructors either take all values or,
 * in the two-argument form, use id 0 and no parent. The id is one protected field behind
 * getAlarmStateId, getId, getHandleId and setHandleId; it is written to and read from attribute
 * tables under "AlarmState_Id", and the group is read from "AlarmState_Group".
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

/**
 * A xxxAlarmStateHandle represents the running state of the specific alarm
 *  type indicated by xxx.
 */
public abstract class AlarmStateHandle extends EntityHandle
{
  protected AlarmStateHandle(String typeClass, int gid )
  {
    this( typeClass, gid, 0, null );
  }

  protected AlarmStateHandle(String typeClass, int gid, int alarmStateId, EntityHandle parentHandle)
  {
    super( typeClass, gid, parentHandle );
    this.alarmStateId = alarmStateId;
  }

  public AlarmStateHandle( AlarmStateHandle aHandle )
  {
    super( aHandle );
    // The id is copied through getHandleId, so if the source is a subclass that overrides it, the
    // copy receives the overridden value.
    alarmStateId = aHandle.getHandleId();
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
    
    // add Alarm State Id
    zinteger = getAlarmStateId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    zinteger = (ZInteger)attrs.get("AlarmState_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("AlarmState_Id");
    if ( zinteger != null )
    {
      alarmStateId = zinteger.getCurrentValue();
    }

  }

  public void setAlarmStateId( String avalue )
  {
    // Integer.parseInt rejects non-numeric text: "7" sets 7, but "seven" throws
    // NumberFormatException.
    alarmStateId = Integer.parseInt( avalue );
  }

  public void setAlarmStateId( int avalue )
  {
    alarmStateId = avalue;
  }

  public ZInteger getAlarmStateId()
  {
    ZInteger ret = new ZInteger( "AlarmState_Id" );
    ret.setCurrentValue( alarmStateId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getAlarmStateId();
  }

   public int getHandleId()
   {
      return alarmStateId;
   }

   public void setHandleId( int avalue )
   {
      setAlarmStateId( avalue );
   }

   protected int alarmStateId = 0;
   static final long serialVersionUID = 1559391967064327845L;

}
