/*
 * Alarm-clear event handle built on AlarmEventHandle that uses "AlarmClear_" attribute keys in
 * place of the event's "AlarmEvent_" ones. appendAttrList writes the type, group and id entries,
 * each keyed by the value's own attribute name. extractSelfFromAttrList reads "AlarmClear_Group"
 * and "AlarmClear_Id" back into the inherited groupId and eventId fields, and getEventId names its
 * result "AlarmClear_Id", so the id written and the id read share one key. Being abstract, it is
 * instantiated only through subclasses.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public abstract class AlarmClearHandle extends AlarmEventHandle
{
  static final long serialVersionUID = 2759433138616649116L;

  public AlarmClearHandle()
  {
    this( null, 0, 0 );
  }

  public AlarmClearHandle(EntityHandle aParent, int gid, int alarmClearId)
  {
    super( "AlarmClear", gid, alarmClearId, aParent );
  }

  // The derived constructor, differs from the base constructor only by
  //  the typeName. 
  protected AlarmClearHandle( String aType, int gid, int alarmHostId, EntityHandle aParent )
  {
    super( aType, gid, alarmHostId, aParent );
  }

  public AlarmClearHandle( AlarmClearHandle aHandle )
  {
    super(aHandle);
  } 
  
  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
    // A null input gets a new table; a given table is filled in place and returned.
    if ( hashtable == null )
      hashtable = new Hashtable();

    ZString zstring;
    ZInteger zinteger;
    
    // add type
    zstring = getType();
    hashtable.put( zstring.getAttrName(), zstring );
    
    // add Group id
    zinteger = getGroupId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    // add Alarm Clear Id
    zinteger = getEventId();
    hashtable.put( zinteger.getAttrName(), zinteger ); 

    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    zinteger = (ZInteger)attrs.get("AlarmClear_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("AlarmClear_Id");
    if ( zinteger != null )
    {
      eventId = zinteger.getCurrentValue();
    }

  }

  public ZInteger getEventId()
  {
    ZInteger ret = new ZInteger( "AlarmClear_Id" );
    ret.setCurrentValue( eventId );
    return ret;
  }

}
