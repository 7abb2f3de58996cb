/*
 * Holds one authorization event record (time, user, request type, device, session, authorization
 * state, task details and two name-keyed attribute tables) and renders it either as readable text
 * or as a "row" XML fragment. The string setters accumulate: a call appends to any value already
 * stored instead of replacing it, so a field can be filled in several pieces. Handle attributes
 * describe the target object, and the device, shelf, slot and port getters read from them. Data
 * attributes carry the values being added or modified. toXML writes the fields in a fixed order
 * and puts the data attributes inside the handle block, choosing an add or modify layout from the
 * request type.
 */
package com.dorvovan.zms.ads.AdsData;

import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.basics.ZmsXMLUtils;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * The authorization event data is stored here.
 */
public class AuthEventInfo implements Serializable
{
    /* Event info such as timestamp,
       informational message, ect */

    public String getTime()
    {
        return time;
    }

    /**
     * Appends when a time is already held: setTime("12:00") followed by setTime(":05") leaves
     * "12:00:05". No setter here resets a field, so reusing an instance keeps growing its strings.
     */
    public void setTime(String atime)
    {
        if (time != null)
            time = time + atime;
        else
            time = atime;
    }

    public String getMessageType()
    {
        return msgType;
    }

    public void setMessageType(String atype)
    {
        if (msgType != null)
            msgType = msgType + atype;
        else
            msgType = atype;
    }

    public String getUser()
    {
        return user;
    }

    public void setUser(String auser)
    {
        if (user != null)
            user = user + auser;
        else
            user = auser;
    }

    public int getRequestType()
    {
        return reqType;
    }

    /**
     * Zero and negative values count as unset: toString and toXML only emit the request type when
     * it is above zero.
     */
    public void setRequestType(int atype)
    {
        reqType = atype;
    }

    public void setRequestType(String atype)
    {
        // Text that does not parse, including null, is silently ignored and the previous request
        // type is kept; setRequestType("abc") after setRequestType(90) still leaves 90.
        try {
            reqType = Integer.parseInt(atype);
        } catch (Exception e) {}
    }

    /**
     * toXML may already have filled this field from the request type, in which case a later call
     * appends to that looked-up name.
     */
    public void setRequestTypeName(String atype)
    {
        if (reqTypeName != null)
            reqTypeName = reqTypeName + atype;
        else
            reqTypeName = atype;
    }
    
    public String getRequestTypeName()
    {
        return reqTypeName;
    }

    /******** Event handle info such as device name,
       device IP, type. */

    public String getDeviceName()
    {
        return devName;
    }

    public void setDeviceName(String aname)
    {
        if (devName != null)
            devName = devName + aname;
        else
            devName = aname;
    }

    public String getDeviceIP()
    {
        return devIP;
    }

    public void setDeviceIP(String aip)
    {
        if (devIP != null)
            devIP = devIP + aip;
        else
            devIP = aip;
    }

    public String getTypeString()
    {
        return typeStr;
    }

    public void setTypeString(String astr)
    {
        if (typeStr != null)
            typeStr = typeStr + astr;
        else
            typeStr = astr;
    }

    public String getObjectType()
    {
        String astr = null;
        // lastIndexOf gives -1 when there is no colon, so the index becomes 0 and the whole string
        // is returned. For example "a:b:Port" yields "Port", "Port" yields "Port" and a trailing
        // colon yields "".
        if (typeStr != null) {
            int index = typeStr.lastIndexOf(":") + 1;  // take the part after the last ':' in the type string.
            astr = typeStr.substring(index);
        }
        
        return astr;
    }

    // get/set session id
    public String getSessionId()
    {
        return sid;
    }

    public void setSessionId(String aid)
    {
        if (sid != null)
            sid = sid + aid;
        else
            sid = aid;
    }

    public String getAddedMessage()
    {
        return addedMsg;
    }

    public void setAddedMessage(String amsg)
    {
        if (addedMsg != null)
            addedMsg = addedMsg + amsg;
        else
            addedMsg = amsg;
    }

    public String getAuthorized()
    {
        return authorized;
    }

    public String getAuthorizedName()
    {
        String astr = null;

        // Requires authorized to be set, since equals is called on it directly; toString only
        // calls this when it is non-null. Codes "1" and "4" both give "Granted", and any text
        // outside "0" to "5" gives null.
        if (authorized.equals("0"))
            astr = "Authorizing";
        else if (authorized.equals("1"))
            astr = "Granted";
        else if (authorized.equals("2"))
            astr = "Denied";
        else if (authorized.equals("3"))
            astr = "Authenticating";
        else if (authorized.equals("4"))
            astr = "Granted";
        else if (authorized.equals("5"))
            astr = "Failed";

        return astr;
    }
    
    public void setAuthorized(String astr)
    {
        // Appends like the other setters, so setAuthorized("1") then setAuthorized("2") stores
        // "12", which getAuthorizedName maps to null.
        if (authorized != null)
            authorized = authorized + astr;
        else
            authorized = astr;
    }
    
    // get device ID attribute value
    public String getDeviceId ()
    {
        String retValue = null;
        // Returns null both when no handle attribute was ever added and when the "Device_Id" entry
        // is absent, so callers cannot tell the two cases apart. The shelf, slot and port getters
        // below behave the same way.
        if (null != handleAttrs) {
            Attribute retAttr = (Attribute) handleAttrs.get("Device_Id");
            if (null != retAttr) {
                retValue = retAttr.getValue();
            }
        }
        return retValue;
    }
    
    // get shelf ID attribute value
    public String getShelf ()
    {
        String retValue = null;
        if (null != handleAttrs) {
            Attribute retAttr = (Attribute) handleAttrs.get("Shelf_Id");
            if (null != retAttr) {
                retValue = retAttr.getValue();
            }
        }
        return retValue;
    }
    
    // get slot ID attribute value
    public String getSlot ()
    {
        String retValue = null;
        if (null != handleAttrs) {
            Attribute retAttr = (Attribute) handleAttrs.get("Card_Id");
            // Falls back to "Card_Id_1" only when "Card_Id" is missing; if both exist, "Card_Id"
            // wins.
            if (null == retAttr) {
                retAttr = (Attribute) handleAttrs.get("Card_Id_1");
            }
            if (null != retAttr) {
                retValue = retAttr.getValue();
            }
        }
        return retValue;
    }
    
    // get port ID attribute value
    public String getPort ()
    {
        String retValue = null;
        if (null != handleAttrs) {
            Attribute retAttr = (Attribute) handleAttrs.get("Physical_Id_1");
            if (null != retAttr) {
                retValue = retAttr.getValue();
            }
        }
        return retValue;
    }
    
    /********* Attribute data to modify, add, or
       remove an object.
       these will be stored in hashtables
       so the attributes don't get confused */

    /**
     * Add a attribute element to the handle attribute hashtable.
     * @param aname The name of the attribute being added.
     * @return The new attribute added.
     */
    public Attribute addHandleAttr(String aname)
    {
        // The table is created lazily, so getHandleAttributes returns null until the first handle
        // attribute is added.
        if (null == handleAttrs)
            handleAttrs = new Hashtable();

        Attribute attr = new Attribute(aname);
        // An existing entry with the same name is replaced by a fresh Attribute, so any value it
        // held is lost; setHandleAttrValue avoids this by looking up the entry first.
        handleAttrs.put(aname, attr);

        return attr;
    }

    // get the value of "name" attribute
    public String getName()
    {
        String retValue = null;
        if (null != dataAttrs) {
            Attribute retAttr = (Attribute) dataAttrs.get("name");
            if (null != retAttr) {
                retValue = retAttr.getValue();
            }
        }
        return retValue;
    }
    
    /**
     * Add an attribute element to the dataAttribute hashtable.
     * @param aname Name of the attribute to be added.
     * @return The new attribute just added.
     */
    public Attribute addDataAttr(String aname)
    {
        if (null == dataAttrs)
            dataAttrs = new Hashtable();

        Attribute attr = new Attribute(aname);
        dataAttrs.put(aname, attr);

        return attr;
    }

    /* this is to obtain and set the values for the 
       attributes in the Attribute objects in the 
       attribute hashtables.
    
       These will be used when both handle and 
       data attributes are present because the attribute
       values can be stored appropriately. */
    
    public void setHandleAttrValue(String name, String value)
    {
        Attribute attr;
        // A null value is ignored completely, so no attribute entry is created for it.
        if (value != null) {
            // Reuses an attribute that is already stored under this name and only adds a new one
            // when the table or the entry is missing.
            attr = (handleAttrs == null) ? null : (Attribute) handleAttrs.get(name);
            if (null == attr)
                attr = addHandleAttr(name);

            attr.setValue(value);
        }
    }

    public void setDataAttrValue(String name, String value)
    {
        Attribute attr;
        if (value != null) {
            attr = (dataAttrs == null) ? null : (Attribute) dataAttrs.get(name);
            if (null == attr)
                attr = addDataAttr(name);

            attr.setValue(value);
        }
    }

    /**
     * Fills the old value of a data attribute, which toXML emits only in the modify layout
     * (request type 91). The entry is created if absent, so setting the old value before the new
     * one also works.
     */
    public void setDataAttrOldValue(String name, String value)
    {
        Attribute attr;
        if (value != null) {
            attr = (dataAttrs == null) ? null : (Attribute) dataAttrs.get(name);
            if (null == attr)
                attr = addDataAttr(name);

            attr.setOldValue(value);
        }
    }

    /**
     * Returns the stored table itself, not a copy; entries a caller puts in or removes show up in
     * later toString and toXML output. The result is null if no data attribute was ever added.
     */
    public Hashtable getdataAttributes()
    {
        return dataAttrs;
    }
    
    public Hashtable getHandleAttributes()
    {
        return handleAttrs;
    }
    
    // get/set/add the task info
    public String getTaskStatus()
    {
        return taskstatus;
    }

    public void setTaskStatus(String astr)
    {
        if (taskstatus != null)
            taskstatus = taskstatus + astr;
        else
            taskstatus = astr;
    }

    public String getTaskType()
    {
        return tasktype;
    }

    public void setTaskType(String astr)
    {
        if (tasktype != null)
            tasktype = tasktype + astr;
        else
            tasktype = astr;
    }

    public String getTaskAction()
    {
        return taskaction;
    }

    public void setTaskAction(String astr)
    {
        if (taskaction != null)
            taskaction = taskaction + astr;
        else
            taskaction = astr;
    }

    public String getTaskDiscription()
    {
        return taskdiscr;
    }

    public void setTaskDiscription(String astr)
    {
        if (taskdiscr != null)
            taskdiscr = taskdiscr + astr;
        else
            taskdiscr = astr;
    }

    /**
     * gets the object in a string to be presented in a readable format. One line for each data member.
     */
    public String toString()
    {
        StringBuffer buf = new StringBuffer(80);

        // The time is appended even when unset, in which case the text reads "Time: null"; every
        // other field is skipped when absent.
        buf.append("Authorization Event Information:\n Time: ").append(time);
        if (msgType != null)
            buf.append("\n Message Type: ").append(msgType);
        if (user != null)
            buf.append("\n User: ").append(user);
        if (reqType > 0)
            buf.append("\n reqType: ").append(reqType);
        if (reqTypeName != null)
            buf.append("\n reqTypeName: ").append(reqTypeName);
        if (authorized != null)
            buf.append("\n Authorized: ").append(getAuthorizedName());

        if (devName != null)
            buf.append("\n devName: ").append(devName);
        if (typeStr != null)
            buf.append("\n typeStr: ").append(typeStr);
        if (handleAttrs != null)
            buf.append("\n handleAttrs: ").append(handleAttrs);
        if (dataAttrs != null)
            buf.append("\n dataAttrs: ").append(dataAttrs);
        if (sid != null)
            buf.append("\n sid: ").append(sid);
        if (addedMsg != null)
            buf.append("\n message: ").append(addedMsg);
        if (devIP != null)
            buf.append("\n device IP: ").append(devIP);

        if (taskstatus != null)
            buf.append("\n taskstatus: ").append(taskstatus);
        if (tasktype != null)
            buf.append("\n tasktype: ").append(tasktype);
        if (taskaction != null)
            buf.append("\n taskaction: ").append(taskaction);
        if (taskdiscr != null)
            buf.append("\n taskdiscr: ").append(taskdiscr);

        return buf.toString();
    }

    /**
     * converts the object into an XML element to be used to build XML strings.
     */
    public String toXML()
        {
            Attribute attr;
            Enumeration e;
            String val;
            StringBuffer buf = new StringBuffer(80);           
          
            // Everything below is nested inside one "row" element, which is closed at the very end
            // of the method.
            buf.append(ZmsXMLUtils.openElement("row"));
            
            if (time != null)
                buf.append(ZmsXMLUtils.createElement("time", time));
            
            if (msgType != null)
                buf.append(ZmsXMLUtils.createElement("mt", msgType));
            
            if (user != null)
                buf.append(ZmsXMLUtils.createElement("user", user));
            
            if (reqType > 0)
                buf.append(ZmsXMLUtils.createElement("reqtype", Integer.toString(reqType)));
            
            // An explicit request name takes precedence. Otherwise, for a positive request type,
            // the name is looked up from the numeric type and stored in reqTypeName, so a call to
            // toXML changes the object's state.
            if (reqTypeName != null)
                buf.append(ZmsXMLUtils.createElement("reqname", reqTypeName));           
            else if (reqType > 0)
              {
                // The cast keeps only the low eight bits, so types above 127 wrap around: 200
                // becomes -56 before the lookup.
                reqTypeName = ZMSRequestTypes.getRequestName((byte)reqType);
                buf.append(ZmsXMLUtils.createElement("reqname", reqTypeName));                             
              }
            
            if (authorized != null)
                buf.append(ZmsXMLUtils.createElement("authtype", authorized));
            
            if (addedMsg != null)
                buf.append(ZmsXMLUtils.createElement("msg", addedMsg));
            
            if (devName != null)
                buf.append(ZmsXMLUtils.createElement("devname", devName));
            
            if (devIP != null)
                buf.append(ZmsXMLUtils.createElement("devip", devIP));
            
            if (typeStr != null)
                buf.append(ZmsXMLUtils.createElement("htypestr", typeStr));
            
            if (sid != null)
                buf.append(ZmsXMLUtils.createElement("sid", sid));
            
            // modify or add the data into the elements
            if (handleAttrs != null)
              {
                buf.append(ZmsXMLUtils.openElement("object"));
                
                buf.append(ZmsXMLUtils.openElement("handle"));
                // Hashtable enumeration order is not insertion order, so the order of the hlevel
                // entries is not guaranteed to match the order in which attributes were added.
                for (e = handleAttrs.elements(); e.hasMoreElements(); ){
                    buf.append(ZmsXMLUtils.openElement("hlevel"));
                    
                    attr = (Attribute)e.nextElement();
                    
                    val = attr.getName();
                    buf.append(ZmsXMLUtils.createElement("hid", val));
                    
                    val = attr.getValue();
                    buf.append(ZmsXMLUtils.createElement("hval", val));
                    
                    buf.append(ZmsXMLUtils.closeElement("hlevel"));                           
                }
                
                buf.append(ZmsXMLUtils.closeElement("handle"));
                
                if (dataAttrs != null)
                  {
                    // Request type 90 writes each data attribute as a name and value under "add",
                    // and 91 writes the old and new values under "modify". Any other request type
                    // leaves the data attributes out of the output.
                    if ( ((short)90) == reqType )
                      {
                        buf.append(ZmsXMLUtils.openElement("add"));
                        
                        for (e = dataAttrs.elements(); e.hasMoreElements(); ){
                            buf.append(ZmsXMLUtils.openElement("attr"));                            
                            
                            attr = (Attribute)e.nextElement();
                            
                            val = attr.getName();
                            buf.append(ZmsXMLUtils.createElement("aname", val));
                            
                            val = attr.getValue();
                            buf.append(ZmsXMLUtils.createElement("val", val));
                            
                            buf.append(ZmsXMLUtils.closeElement("attr"));                                 
                        }
                        
                        buf.append(ZmsXMLUtils.closeElement("add"));
                      }
                    else if ( ((short)91) == reqType )
                      {
                        buf.append(ZmsXMLUtils.openElement("modify"));
                        
                        for (e = dataAttrs.elements(); e.hasMoreElements(); ){
                            buf.append(ZmsXMLUtils.openElement("attr"));
                            
                            attr = (Attribute)e.nextElement();
                            
                            val = attr.getName();
                            buf.append(ZmsXMLUtils.createElement("aname", val));                             
                            
                            val = attr.getOldValue();
                            buf.append(ZmsXMLUtils.createElement("oldval", val));
                            val = attr.getValue();
                            buf.append(ZmsXMLUtils.createElement("newval", val));
                            
                            buf.append(ZmsXMLUtils.closeElement("attr"));                            
                        }
                        
                        buf.append(ZmsXMLUtils.closeElement("modify"));
                      }                    
                  }             
            
                buf.append(ZmsXMLUtils.closeElement("object"));
              }                            
            
            // The task fields follow the object block and are each written only when set.
            if (taskstatus != null)
              {
                buf.append(ZmsXMLUtils.createElement("taskstatus", taskstatus));
                              
              }
            if (tasktype != null)
              {
                buf.append(ZmsXMLUtils.createElement("tasktype", tasktype));
                              
              }
            if (taskaction != null)
              {
                buf.append(ZmsXMLUtils.createElement("taskaction", taskaction));
                              
              }
            if (taskdiscr != null)
              {
                buf.append(ZmsXMLUtils.createElement("taskdiscr", taskdiscr));
                            
              }
          
            buf.append(ZmsXMLUtils.closeElement("row"));
            
            return buf.toString();
        }
    
    public void finalize()
    {
        // Releases the references held by the string fields and attribute tables; the numeric
        // request type is a primitive and needs no clearing.
        time = null;
        msgType = null;
        user = null;
        reqTypeName = null;
        devName = null;
        devIP = null;
        typeStr = null;
        sid = null;
        addedMsg = null;
        
        handleAttrs = null;
        dataAttrs = null;
        
        taskstatus = null;
        tasktype = null;
        taskaction = null;
        taskdiscr = null;
    }
    
    
    private String time = null;
    private String msgType = null;
    private String user = null;
    /**
     * Zero is the "not set" state tested by toString and toXML.
     */
    private int reqType = 0;
    private String reqTypeName = null;
    private String devName = null;
    private String devIP = null;
    private String typeStr = null;
    private String sid = null;
    private String addedMsg = null;
    private String authorized = null;
    /**
     * Maps attribute name to Attribute for the object the event acts on; it stays null until the
     * first handle attribute is added.
     */
    private Hashtable handleAttrs = null;
    /**
     * Maps attribute name to Attribute for the values being added or modified; it is only written
     * out when handle attributes are present as well.
     */
    private Hashtable dataAttrs= null;
    
    private String tasktype = null;
    private String taskaction = null;
    private String taskstatus = null;
    private String taskdiscr = null;
    
}
