/*
 * Base handle for alarm events that holds a type name, a group id and an event id on top of
 * FsBaseEventHandle, with the parent passed as the last constructor argument. Its attribute list
 * uses fixed "AlarmEvent_" keys for both writing and reading, so a table from appendAttrList feeds
 * straight back into extractSelfFromAttrList.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZInteger;

import java.util.Hashtable;

public abstract class AlarmEventHandle extends FsBaseEventHandle
{
  static final long serialVersionUID = 1703100983918352843L;

  public AlarmEventHandle()
  {
    this( null, 0, 0 );
  }

  public AlarmEventHandle(EntityHandle handle, int groupId, int eventId )
  {
    super( "AlarmEvent", groupId, eventId, handle );
  }

  // The derived constructor, differs from the base constructor only by
  //  the typeName. 
  public AlarmEventHandle( String aType, int groupId, int eventId, EntityHandle handle )
  {
    super( aType, groupId, eventId, handle );
  }

  public AlarmEventHandle( AlarmEventHandle aHandle )
  {
    super(aHandle);
  } 
  
  protected Hashtable appendAttrList(Hashtable hashtable) 
  {
    if ( hashtable == null )
      hashtable = new Hashtable();

    // The keys are literal strings rather than each value's getAttrName. They therefore match the
    // keys read back below even when a subclass renames the id that getEventId returns.
    hashtable.put( "AlarmEvent_Type", getType() );
    hashtable.put( "AlarmEvent_Group", getGroupId() );
    hashtable.put( "AlarmEvent_Id", getEventId() );

    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs)
  {
    ZInteger tmp;
    tmp = (ZInteger)attrs.get("AlarmEvent_Group");
    if ( tmp != null )
    {
      groupId = tmp.getCurrentValue();
    }

    tmp = (ZInteger)attrs.get("AlarmEvent_Id");
    if ( tmp != null )
    {
      eventId = tmp.getCurrentValue();
    }

  }

  public ZInteger getEventId()
  {
    ZInteger v = new ZInteger( "AlarmEvent_Id" );
    v.setCurrentValue( eventId );
    return v;
  }

}
