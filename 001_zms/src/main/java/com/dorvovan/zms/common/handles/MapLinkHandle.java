package com.dorvovan.zms.common.handles;

import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;

import java.util.Hashtable;

public class MapLinkHandle extends EntityHandle
{
   /** Creates a new instance of MapLinkHandle */
   public MapLinkHandle()
   {
      this(99999, 0);
   }
   
   public MapLinkHandle(int group, int id)
   {
      // Every map link is placed under a new RootHandle of group 0, so no parent is passed in; an
      // add then gives the link the operator's group (as a region's), which its delete is checked against.
      super("MapLink", group, new RootHandle());
      mapLinkId = id;
   }
    
   public MapLinkHandle(String objectType, int group, int id)
   {
       super(objectType, group, new RootHandle());
       mapLinkId = id;
   }

   public MapLinkHandle(MapLinkHandle handle)
   {
      super(handle);
      mapLinkId = handle.getHandleId();
   }
 
    /**
     * Unlike the sibling handles, there is no null check here: a null table throws
     * NullPointerException.
     */
    public Hashtable appendAttrList(Hashtable ht)
    {  
        ZString s = getType();
        ht.put(s.getAttrName(), s);
        ZInteger i = getGroupId();
        ht.put(i.getAttrName(), i);
        
        i = getMapLinkId();
        ht.put(i.getAttrName(), i);
        
        return ht;
    }
    
    /**
     * Missing keys leave group or id unchanged; the key names match getGroupAttrName and
     * getIdAttrName and must stay in step with them.
     */
    protected void extractSelfFromAttrList(Hashtable ht)
    {
        ZInteger i = (ZInteger) ht.get("MapLink_Group");
        if(i != null)
            groupId = i.getCurrentValue();
        
        i = (ZInteger) ht.get("MapLink_Id");
        if(i != null)
            mapLinkId = i.getCurrentValue();
    }

    /**
     * @return Name of the Id attribute in HandleRequest
     */
    public String getIdAttrName()
    {
        return "MapLink_Id";
    }
    
    /**
     * @return Name of the Group attribute in HandleRequest
     */
    public String getGroupAttrName()
    {
        return "MapLink_Group";
    }
    
   /**
    * Returns a new ZInteger each time, so callers cannot change mapLinkId through it.
    */
   public ZInteger getMapLinkId()
   {
      ZInteger z =  new ZInteger("MapLink_Id");
      z.setCurrentValue(mapLinkId);
    
      return z;
   }
    
   /**
    * Parses the id as a decimal string; a null or non-numeric value throws NumberFormatException
    * and leaves the id unchanged.
    */
   public void setMapLinkId(String id)
   {
       mapLinkId = Integer.parseInt(id);
   }
   
   public ZAnyType getId()
   {
      return this.getMapLinkId();
   }
   
   public int getHandleId()
   {
       return mapLinkId;
   }
   
   public void setHandleId(int id)
   {
       mapLinkId = id;
   }
   
   public Object clone()
   {
      return new MapLinkHandle(this);
   }


    private int mapLinkId = 0;
    static final long serialVersionUID = 2717977158852057775L;
}
