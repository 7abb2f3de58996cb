/*
 * Holds the attributes of a pseudo CPE device on the server side. A static name-to-type map is
 * built once by init and drives creation and extraction of this class's attributes, which follow
 * the superclass's own. Typed getters read from the inherited attrList and fall back to fixed
 * defaults when an attribute is absent, while setters go through the inherited update helpers. The
 * PAT port and the mapped-port count feed a set of port methods that derive the SNMP, trap,
 * telnet, HTTP and HTTPS ports, and getNWSDeviceInfo combines the IP, community and SNMP port for
 * the network service layer.
 */
package com.dorvovan.zms.cs.CsData.PseudoDevice;

import com.dorvovan.zms.common.handles.PseudoDevice.PseudoDeviceHandle;
import com.dorvovan.zms.common.types.ZIPAddress;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cs.CsOper.CSBLOper;
import com.dorvovan.zms.cs.CsOper.PseudoDevice.CSPseudoDeviceBL;
import com.dorvovan.zms.nws.NwsMessage.NWSDeviceInfo;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Hashtable;

public class CSPseudoDeviceData extends CSEntityData
{
   /**
    * Shared by every instance and filled only on the first init call; while it is still null,
    * createAllAttributes and extractFromAttrList take that as the cue to build it.
    */
   private static Hashtable          attrTypeHash = null;

   //
   // Attribute names
   //
   private static final transient int NUM_ATTRIBUTES         = 24; 
   /**
    * Each name is both a key into attrList and a key into attrTypeHash, and a getter's cast must
    * match the type string registered for that name in init; for example, cpeIp is registered as
    * ZIPAddress and read back as ZIPAddress.
    */
   public static final transient String CPE_OBJ_TYPE            = "cpeObjType";
   public static final transient String CPE_IP                  = "cpeIp";
   public static final transient String CPE_PAT_PORT            = "cpePatPort";
   public static final transient String CPE_PAT_PORTS_MAPPED    = "cpePatPortsMapped";
   public static final transient String CPE_PAT_MAPPING_TYPE    = "cpePatMappingType";
   public static final transient String CPE_COMM                = "cpeComm";
   public static final transient String CPE_GPON_PORT           = "cpeGponPort";
   public static final transient String CPE_GTP                 = "cpeGtp";
   public static final transient String INITIALIZE              = "initialize";
   public static final transient String CPEMGR_INSTANCE_ID      = "cpeMgrInstanceId",
                                        CPEMGR_GROUP            = "cpeMgrGroup",
                                        CPE_SPECIFIC_CFG_FILE   = "cpeSpecificCfgFile",
                                        CPE_SPECIFIC_DNLD_PATH  = "cpeSpecificDnldPath",
                                        CPEMGR_TRAPS_ENABLED    = "cpeMgrTrapsEnabled",
                                        CPEMGR_MEMBER_STATUS    = "cpeMgrMemberStatus",
                                        CPEMGR_CFGMGR_USED      = "cpeMgrCfgMgrUsed";
   public static final transient String MODEL_TYPE              = "modelType",
                                        SW_VERSION              = "swVersion",
                                        WEBUI_VERSION           = "webUIVersion",
                                        REPORTED_CFG_FILE       = "reportedCfgFile",
                                        REPORTED_CFG_BASE_PATH      = "reportedCfgBasePath",
                                        REPORTED_CFG_SPECIFIC_PATH  = "reportedCfgSpecificPath";                                        
   public static final transient String SERIAL_NUM             = "serialNum",
                                        REG_ID                 = "regId",
                                        FSAN                   = "fsan",
                                        MAC                    = "macAddress";                                         
    /**
     * Default constructor
     */
    public CSPseudoDeviceData()
    {
        // Chains to the protected constructor with no subclass attributes, so the superclass is
        // sized for NUM_ATTRIBUTES alone.
        this(new PseudoDeviceHandle(),0);
    }

    public CSPseudoDeviceData(PseudoDeviceHandle handle)
   {
      super(handle,NUM_ATTRIBUTES);
   }

   protected CSPseudoDeviceData(PseudoDeviceHandle handle,int subclassAttrCount)
   {
      // Subclasses pass in their own attribute count, and the two counts are summed so the
      // inherited storage covers both levels; a subclass adding 3 attributes gets 3 + 24 = 27.
      super(handle,subclassAttrCount+NUM_ATTRIBUTES);
   }

   public CSPseudoDeviceData(CSPseudoDeviceData data)
   {
      // clone uses this constructor so that the copy keeps the concrete class CSPseudoDeviceData.
      super(data);
   }

   protected void init()
   {
      // Because the guard is the static map, the superclass init and the table build run only
      // while attrTypeHash is null; later calls from any instance return at once.
      if(attrTypeHash == null)
      {
         super.init();

         // With an initial capacity of NUM_ATTRIBUTES and a load factor of 1, the table fills to
         // its capacity before it rehashes.
         attrTypeHash = new Hashtable(NUM_ATTRIBUTES, 1F);
         attrTypeHash.put(CPE_OBJ_TYPE,            "ZString");
         attrTypeHash.put(CPE_IP,                  "ZIPAddress");
         attrTypeHash.put(CPE_PAT_PORT,            "ZInteger");
         attrTypeHash.put(CPE_PAT_PORTS_MAPPED,    "ZInteger");
         attrTypeHash.put(CPE_PAT_MAPPING_TYPE,    "ZInteger");
         attrTypeHash.put(CPE_COMM,                "ZString");
         attrTypeHash.put(CPE_GPON_PORT,           "ZInteger");
         attrTypeHash.put(CPE_GTP,                 "ZInteger");
         attrTypeHash.put(INITIALIZE,              "ZInteger");
         attrTypeHash.put(CPEMGR_INSTANCE_ID,      "ZInteger");
         attrTypeHash.put(CPEMGR_GROUP,            "ZInteger");
         attrTypeHash.put(CPE_SPECIFIC_CFG_FILE,   "ZString");
         attrTypeHash.put(CPE_SPECIFIC_DNLD_PATH,  "ZString");
         attrTypeHash.put(CPEMGR_TRAPS_ENABLED,    "ZInteger");
         // Member status is registered as ZBitSet and MAC as ZPhysAddress; neither has a typed
         // getter in this class.
         attrTypeHash.put(CPEMGR_MEMBER_STATUS,    "ZBitSet");
         attrTypeHash.put(CPEMGR_CFGMGR_USED,      "ZString");
         attrTypeHash.put(MODEL_TYPE,              "ZString");
         attrTypeHash.put(SW_VERSION,              "ZString");
         attrTypeHash.put(WEBUI_VERSION,           "ZString");
         attrTypeHash.put(REPORTED_CFG_FILE,       "ZString");
         attrTypeHash.put(REPORTED_CFG_BASE_PATH, "ZString");
         attrTypeHash.put(REPORTED_CFG_SPECIFIC_PATH, "ZString");
         attrTypeHash.put(SERIAL_NUM,              "ZString");
         attrTypeHash.put(REG_ID,                  "ZString");
         attrTypeHash.put(FSAN,                    "ZString");
         attrTypeHash.put(MAC,                     "ZPhysAddress");
      }
   }

   public void createAllAttributes()
   {
      if(attrTypeHash == null)
      {
         init();
      }

      // Superclass attributes are created first, then this class's own from the shared type map.
      super.createAllAttributes();
      stdCreateAllAttributes(attrTypeHash);
   }

   public void extractFromAttrList(Hashtable valueHash,boolean clearAttrList)
   {
      if(attrTypeHash == null)
      {
         init();
      }

      // Whether the list is cleared is decided by clearAttrList in the superclass call; this
      // class's own extraction always passes false.
      super.extractFromAttrList(valueHash,clearAttrList);

      stdExtractFromAttrList(valueHash,attrTypeHash,false);
   }

   protected CSBLOper createBL()
   {
      // Supplies the business-logic object paired with this data class; the subclasses shown
      // override it to return their own.
      return(new CSPseudoDeviceBL());
   }

   public Object clone()
   {
      return(new CSPseudoDeviceData(this));
   }
   
   // Overriding superclass methods 
   public boolean isActivateDbSupported() {
	   return false;
   }
   public boolean isActivateSwSupported() {
	   return false;
   }
   
   public boolean isAlarmSyncSupported() {
	   return false;
   }
   
   public boolean isBackupDbSupported() {
	   return false;
   }
   public boolean isExecCfgScriptSupported() {
	   return false;
   }
   public boolean isFileDnldSupported() {
	   return false;
   }
   public boolean isHttpsSupported() {
	   return false;
   }
   public boolean isInitializeSupported() {
	   return true;
   }
   
   public boolean isRestoreDbSupported() {
	   return false;
   }
   
   public boolean isSshSupported() {
	   return false;
   }
   
   public boolean isSwDnldSupported() {
	   return false;
   }
   
   public boolean isTelnetSupported() {
	   return true;
   }
   
   public boolean isTrapDestManagementSupported() {
	   return false;
   }
   
   public boolean isUpgradeSupported() {
	   return false;
   }

   public boolean isWebUISupported() {
	   return true;
   }
   
   /*
    * Attribute retrieval methods
    * 
    */
    
   public ZString getCpeObjTypeAttr()
   {
      // These getters return whatever attrList holds under the name, so they return null when
      // there is no entry; the value getters below check for that.
      return((ZString)attrList.get(CPE_OBJ_TYPE));
   }

   public ZIPAddress getCpeIpAttr()
   {
      return((ZIPAddress)attrList.get(CPE_IP));
   }

   public ZInteger getCpePatPortAttr()
   {
      return((ZInteger)attrList.get(CPE_PAT_PORT));
   }

   public ZInteger getCpePatPortsMappedAttr()
   {
      return((ZInteger)attrList.get(CPE_PAT_PORTS_MAPPED));
   }

   public ZInteger getCpePatMappingTypeAttr()
   {
      return((ZInteger)attrList.get(CPE_PAT_MAPPING_TYPE));
   }
      
   public ZInteger getCpeGponPortAttr()
   {
      return((ZInteger)attrList.get(CPE_GPON_PORT));
   }
  
   public ZInteger getCpeGtpAttr()
   {
      return((ZInteger)attrList.get(CPE_GTP));
   }
   
   public ZString getCpeCommAttr()
   {
      return((ZString)attrList.get(CPE_COMM));
   }

   public ZInteger getInitializeAttr()
   {
      return((ZInteger)attrList.get(INITIALIZE));
   }

   public ZInteger getCpeMgrTrapsEnabledAttr()
   {
      return((ZInteger)attrList.get(CPEMGR_TRAPS_ENABLED));
   }

   public ZInteger getCpeMgrInstanceIdAttr()
   {
      return((ZInteger)attrList.get(CPEMGR_INSTANCE_ID));
   }

   public ZInteger getCpeMgrGroupAttr()
   {
      return((ZInteger)attrList.get(CPEMGR_GROUP));
   }

   public ZString getCpeMgrCfgMgrUsedAttr()
   {
      return((ZString)attrList.get(CPEMGR_CFGMGR_USED));
   }      
      
   /*
    * Attribute value retrieval methods
    * 
    */
   public String getCpeObjType()
   {
      // Each value getter reads its attribute and returns a fixed default instead of failing when
      // the attribute is null.
      ZString cpeTypeAttr = getCpeObjTypeAttr();
      if(cpeTypeAttr != null)
      {
         return(cpeTypeAttr.getCurrentValue());
      }else
      {
         return("");
      }
   }

   public String getCpeIp()
   {
      ZIPAddress cpeIp = getCpeIpAttr();
      if(cpeIp != null)
      {
         return(cpeIp.getCurrentValue());
      }else
      {
         // A missing IP reads as the all-zero address, and getCpeIdString and getNWSDeviceInfo
         // then use it as is.
         return("0.0.0.0");
      }
   }
   
   public int getCpePatPort()
   {
      ZInteger portId = getCpePatPortAttr();
      if(portId != null)
      {
         return(portId.getCurrentValue());
      }else
      {
         // Zero is below 47001, so a missing PAT port makes every port method return its standard
         // port.
         return(0);
      }
   } 
        
   public int getCpePatPortsMapped()
   { 
      ZInteger mappedPorts = getCpePatPortsMappedAttr();
      if(mappedPorts != null)
      {
         return(mappedPorts.getCurrentValue());
      }else
      {
         // With no stored count, the default 9 matches neither 3 nor 4, so the port methods take
         // their final offset branch.
         return(9);
      } 
   }   
         
   public int getCpePatMappingType() 
   {
      ZInteger mappingType = getCpePatMappingTypeAttr();
      if (mappingType != null) 
      {
         return(mappingType.getCurrentValue());
      } 
      else
      {
         return(3);
      }
   }
         
   public String getCpeComm()
   {
      ZString communityString = getCpeCommAttr();
      // Both a missing attribute and an empty stored string fall back to the network layer's
      // default community, so a stored empty string does not reach getNWSDeviceInfo.
      if((communityString != null) && (communityString.getCurrentValue().length() > 0))
      {
         return(communityString.getCurrentValue());
      }else
      {
         return(NWSUtils.getDefaultCpeCommunityString());
      }
   }
  
   public int getInitialize()
   {
      ZInteger init = getInitializeAttr();
      if(init != null)
      {
         return(init.getCurrentValue());
      }else
      {
         return(0);
      }
   }     
      
   public int getCpeMgrInstanceId()
   {
      ZInteger instanceId = getCpeMgrInstanceIdAttr();
      if(instanceId != null)
         return(instanceId.getCurrentValue());
      else
         return(0);
   }   

   public int getCpeMgrGroup()
   {
      ZInteger groupId = getCpeMgrGroupAttr();
      if(groupId != null)
      {
         return(groupId.getCurrentValue());
      }else
      {
         return(0);
      }
   }   
      
   public String getCpeMgrCfgMgrUsed()
   {
      ZString cfgMgrAttr = getCpeMgrCfgMgrUsedAttr();
      if(cfgMgrAttr != null)
      {
         return(cfgMgrAttr.getCurrentValue());
      }else
      {
         return("");
      }
   }   
      
   /*
    * Attribute set methods
    */
   public void setCpeObjType(String zmsObjectType)
   {
      // Setters go through the inherited update helpers, keyed by the same attribute names;
      // setCpeIp takes the address as a string.
      updateStringAttr(CPE_OBJ_TYPE,zmsObjectType);
   }

   public void setCpeIp(String ipAddress)
   {
      updateIPAddressAttr(CPE_IP,ipAddress);
   }

   public void setCpePatPort(int portId)
   {
      updateIntegerAttr(CPE_PAT_PORT,portId);
   }

   public void setCpePatPortsMapped(int portsMapped)
   {
      updateIntegerAttr(CPE_PAT_PORTS_MAPPED,portsMapped);
   }

   public void setCpePatMappingType(int mappingType)
   {
      updateIntegerAttr(CPE_PAT_MAPPING_TYPE,mappingType);
   }

   public void setCpeComm(String communityString)
   {
      updateStringAttr(CPE_COMM,communityString);
   }   

   public void setCpeGponPort(int portId)
   {
      updateIntegerAttr(CPE_GPON_PORT,portId);
   }
   
   public void setCpeGtp(int gtpIdx)
   {
      updateIntegerAttr(CPE_GTP,gtpIdx);
   }
    
   public void setInitialize(int trueOrFalse)
   {
      updateIntegerAttr(INITIALIZE,trueOrFalse);
   }
   
   public void setCpeMgrTrapsEnabled(int trueOrFalse)
   {
      updateIntegerAttr(CPEMGR_TRAPS_ENABLED,trueOrFalse);
   }   
      
   public void setCpeMgrInstanceId(int ipIfIndex)
   {
      updateIntegerAttr(CPEMGR_INSTANCE_ID,ipIfIndex);
   }   

   public void setCpeMgrGroup(int id)
   {
      updateIntegerAttr(CPEMGR_GROUP,id);
   }
   
   public void setCpeMgrCfgMgrUsed(String cfgMgr)
   {
      updateStringAttr(CPEMGR_CFGMGR_USED,cfgMgr);
   }
   
   
   public String getCpeIdString()
   {
      // Built from the display type, a space and the IP. The PAT port is appended only from 47001
      // upward, with no upper limit, unlike the 56250 cap in the port methods. For example, type
      // Hub_Device with port 47010 gives "Hub", a space, the IP and ":47010".
      StringBuffer buf = new StringBuffer(32);
      buf.append(getDisplayType());
      buf.append(' ');
      buf.append(getCpeIp());
             
      int cpePatPort = getCpePatPort();
      if (cpePatPort >= 47001) 
      {
         buf.append(":").append(cpePatPort);
      }
         
      return(buf.toString()); 
   }
   
   public int getCpeSnmpPortId()
   {
      // PAT port 47001 gives 47003 with 3 ports mapped and also 47003 with 4 mapped. Any other
      // count, including the default 9, gives 47008. Port 0 or 56251 falls outside the range and
      // gives 161.
      int patBindPortId = getCpePatPort();
      // Ports 47001..56250 are PAT-bound; the mapped count (3, 4 or other) selects the offsets
      if(patBindPortId >= 47001 && patBindPortId <= 56250) 
      {
         // Switch the snmp port on the value returned by how the entity
         // is PAT bound
         if (getCpePatPortsMapped() == 3)
         {
            return(patBindPortId+2);
         } 
         else if (getCpePatPortsMapped() == 4)
         {
            return(patBindPortId+2);  
         }  
         else        
         {
            return(patBindPortId+7);  
         }
      }else
      {      
         return(161);
      }
   }
   
   public int getCpeSnmpTrapPortId()
   {
      // Trap offsets are +0 for 3 mapped, +3 for 4 and +1 otherwise, so base 47001 yields 47001,
      // 47004 or 47002; outside the range the result is 162.
      int patBindPortId = getCpePatPort();
      if(patBindPortId >= 47001 && patBindPortId <= 56250) 
      {
         if (getCpePatPortsMapped() == 3) 
         {
            return(patBindPortId+0);
         }
         else if (getCpePatPortsMapped() == 4)        
         {
            return(patBindPortId+3);
         } 
         else
         {
            return(patBindPortId+1);
         }
      }else
      {      
         return(162);
      }
   }
   
   public int getCpeHttpPortId()
   {
      // HTTP offsets are +2, +3 or +5 for a mapped count of 3, 4 or anything else, so base 47001
      // yields 47003, 47004 or 47006; outside the range the result is 80.
      int patBindPortId = getCpePatPort();
      if(patBindPortId >= 47001 && patBindPortId <= 56250) 
      {
         if (getCpePatPortsMapped() == 3)      
         {
            return(patBindPortId+2);
         } 
         else if (getCpePatPortsMapped() == 4)
         {
            return(patBindPortId+3);
         }  
         else        
         {
            return(patBindPortId+5); 
         }
      }else
      {      
         return(80);
      }
   }      
   
   public int getCpeHttpsPortId()
   {
      // For 3 and 4 mapped, HTTPS uses the same +2 and +3 as HTTP, so both share one port there.
      // Other counts use +8, giving 47009 from base 47001, and outside the range the result is
      // 443.
      int patBindPortId = getCpePatPort();
      if(patBindPortId >= 47001 && patBindPortId <= 56250) 
      {
         if (getCpePatPortsMapped() == 3)     
         {
            return(patBindPortId+2);
         } 
         else if (getCpePatPortsMapped() == 4)     
         {
            return(patBindPortId+3);
         }  
         else        
         {
            return(patBindPortId+8); 
         }
      }else
      {      
         return(443);
      }
   }   
   
   public int getCpeTelnetPortId()
   {
      // Telnet is +1 for both 3 and 4 mapped and +4 otherwise, so base 47001 yields 47002 or
      // 47005; outside the range the result is 23.
      int patBindPortId = getCpePatPort();
      if(patBindPortId >= 47001 && patBindPortId <= 56250) 
      {
         if (getCpePatPortsMapped() == 3)    
         {
            return(patBindPortId+1);
         } 
         else if (getCpePatPortsMapped() == 4)     
         {
            return(patBindPortId+1);
         }  
         else        
         {
            return(patBindPortId+4);
         }   
      }else
      {      
         return(23);
      }
   }   
   
   public NWSDeviceInfo getNWSDeviceInfo()
   {
      // New attribute objects are built from the resolved values, so the info carries the
      // fallbacks of getCpeIp and getCpeComm rather than the raw stored attributes.
      ZIPAddress deviceIp = new ZIPAddress("deviceIp");
      deviceIp.setCurrentValue(getCpeIp());
         
      ZString readCommAttr = new ZString("prefCommString");
      readCommAttr.setCurrentValue(getCpeComm());
      
      // The same community object is passed for both string arguments, and the port is the
      // PAT-derived one from getCpeSnmpPortId.
      return(new NWSDeviceInfo(deviceIp,readCommAttr,readCommAttr,getCpeSnmpPortId())); 
   }
   
   
   public String getDisplayType() {
	   String zmsObjType = getCpeObjType();
	   // An empty type or "Pseudo_Device" shows as "Generic CPE". If "_Device" occurs anywhere,
	   // the last seven characters (its length) are dropped, so "Hub_Device" gives "Hub"; any
	   // other value shows unchanged.
	   if(zmsObjType.length() == 0 || zmsObjType.equals("Pseudo_Device"))
		   return "Generic CPE";
	   else if(zmsObjType.indexOf("_Device") >= 0)
		   return zmsObjType.substring(0, zmsObjType.length()-"_Device".length());
	   else
		   return zmsObjType;
   }
}
