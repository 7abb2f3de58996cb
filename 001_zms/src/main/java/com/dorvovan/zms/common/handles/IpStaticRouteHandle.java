/*
 * Identifies an IP static route under an IP routing domain by a group and an integer route id,
 * which is both the handle id and the getId value. appendAttrList writes the type, the group and
 * IpStaticRoute_Id, and extractSelfFromAttrList reads the group and id back by literal key names.
 */
package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class IpStaticRouteHandle extends EntityHandle
{

  /**
   * This delegates to the main constructor with group 0, route id 0 and no parent.
   */
  public IpStaticRouteHandle()
  {
    this( 0,0,null );
  }

  public IpStaticRouteHandle(int group, int id, IpRoutingDomainHandle parent)
  {
    super("IpStaticRoute",group,parent);
    this.ipStaticRouteId = id;
  }

  public IpStaticRouteHandle(IpStaticRouteHandle handle)
  {
    super(handle);
    this.ipStaticRouteId = handle.getHandleId();
  }
  
  /**
   * The type entry is also written, though extractSelfFromAttrList does not read it back.
   */
  protected Hashtable appendAttrList( Hashtable ht )
  {
    if( ht == null )
    {
      ht = new Hashtable();
    }

    ZString s = this.getType();
    ht.put( s.getAttrName(), s );

    ZInteger i = this.getGroupId();
    ht.put( i.getAttrName(), i );
    i = this.getIpStaticRouteId();
    ht.put( i.getAttrName(), i );

    return ht;
  }


  /**
   * The group is read under the literal key IpStaticRoute_Group, so for the group to round-trip,
   * this key must match the name getGroupId gives. A missing key keeps the current value.
   */
  public void extractSelfFromAttrList(Hashtable ht)
  {
    ZInteger i = (ZInteger) ht.get("IpStaticRoute_Group");
    if(i != null)
    {
      this.groupId = i.getCurrentValue();
    }
    i = (ZInteger) ht.get("IpStaticRoute_Id");
    if(i != null)
    {
      this.ipStaticRouteId = i.getCurrentValue();
    }
  }

  /**
   * Integer.parseInt throws NumberFormatException for null or non-numeric text, and the id is then
   * left unchanged.
   */
  public void setIpStaticRouteId( String id )
  {
    this.ipStaticRouteId = Integer.parseInt( id );
  }

  public void setIpStaticRouteId( int id )
  {
    this.ipStaticRouteId = id;
  }

  public ZInteger getIpStaticRouteId()
  {
    ZInteger z = new ZInteger( "IpStaticRoute_Id" );
    z.setCurrentValue( ipStaticRouteId );
    return z;
  }

  /**
   * Unlike the IP SLA handles, the attribute name here is always IpStaticRoute_Id, not the id's
   * text.
   */
  public ZAnyType getId()
  {
    return getIpStaticRouteId();
  }

  public int getHandleId()
  {
    return ipStaticRouteId;
  }

  public void setHandleId(int id)
  {
    setIpStaticRouteId(id);
  }
  
  public void setParentHandle( IpRoutingDomainHandle handle )
  {
    this.parent = handle;
  }

  public Object clone()
  {
    return new IpStaticRouteHandle( this );
  }

  private int ipStaticRouteId = 0;
  static final long serialVersionUID  = 1013871839188741651L;
}
