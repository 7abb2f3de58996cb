/*
 * Alarm propagation entity handle identified by a group id and a propagation id and attached under
 * a RootHandle. The propagation id is one protected field shared by getPropagationId, getId,
 * getHandleId and setHandleId, so subclasses can also read it directly. appendAttrList writes the
 * type, group and id into a Hashtable keyed by attribute names. extractSelfFromAttrList reads
 * "AlarmPropagation_Group" and "AlarmPropagation_Id" back, and clone copies through the copy
 * constructor.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class AlarmPropagationHandle extends EntityHandle
{
  public AlarmPropagationHandle()
  {
    this( null, 0, 0 );
  }

  public AlarmPropagationHandle(RootHandle parent, int gid, int propagationId)
  {
    super( "AlarmPropagation", gid, parent);
    // The this. qualifier is needed because the parameter has the same name as the field; without
    // it the parameter would be assigned to itself.
    this.propagationId = propagationId;
   }

   public AlarmPropagationHandle( AlarmPropagationHandle aHandle )
   {
      super(aHandle);
      // Set the handle id to that of the alarm propagation id
      propagationId = aHandle.getHandleId();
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
    
    // add Alarm Propagation Id
    zinteger = getPropagationId();
    hashtable.put( zinteger.getAttrName(), zinteger );
        
    return hashtable;
  }

  public void extractSelfFromAttrList(Hashtable attrs) 
  {
    ZInteger zinteger;
    // Each lookup is optional: a missing key keeps the current value. A value that is not a
    // ZInteger fails the cast with ClassCastException.
    zinteger = (ZInteger)attrs.get("AlarmPropagation_Group");
    if ( zinteger != null )
    {
      groupId = zinteger.getCurrentValue();
    }

    zinteger = (ZInteger)attrs.get("AlarmPropagation_Id");
    if ( zinteger != null )
    {
      propagationId = zinteger.getCurrentValue();
    }

  }

  public void setPropagationId( String avalue )
  {
    // Parses decimal text, so "42" gives 42. Non-numeric text throws NumberFormatException and
    // leaves the field untouched.
    propagationId = Integer.parseInt( avalue );
  }

  public void setPropagationId( int avalue )
  {
    propagationId = avalue;
  }

  public ZInteger getPropagationId()
  {
    ZInteger ret = new ZInteger( "AlarmPropagation_Id" );
    ret.setCurrentValue( propagationId );
    return ret;
  }

  public ZAnyType getId()
  {
    return getPropagationId();
  }

   public int getHandleId()
   {
      return propagationId;
   }

   public void setHandleId( int avalue )
   {
      setPropagationId( avalue );
   }

  public Object clone() 
  {
    AlarmPropagationHandle obj;
   
    obj = new AlarmPropagationHandle( this );
    return obj;
  }

   protected int propagationId = 0;
   static final long serialVersionUID = 7340827711946657276L;
}
