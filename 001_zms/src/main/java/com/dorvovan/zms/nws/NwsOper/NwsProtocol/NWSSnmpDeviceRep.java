package com.dorvovan.zms.nws.NwsOper.NwsProtocol;

import com.adventnet.snmp.mibs.LeafSyntax;
import com.adventnet.snmp.mibs.MibNode;
import com.adventnet.snmp.mibs.MibOperations;
import com.adventnet.snmp.snmp2.SnmpOID;
import com.adventnet.snmp.snmp2.SnmpPDU;
import com.adventnet.snmp.snmp2.SnmpString;
import com.adventnet.snmp.snmp2.SnmpTimeticks;
import com.adventnet.snmp.snmp2.SnmpVar;
import com.adventnet.snmp.snmp2.SnmpVarBind;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsUtils.NWSUtils;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 *  This is an NWS class to manage SNMP API calls.  It is also a class to encapsulate three basic activities
 *A. mapping from mib -> SnmpPDU and SnmpPDU -> mib OID=VALUE pairs
 *B. mapping from userValues -> mib OID=Value pairs
 *C. mapping from mibvalues -> userValues
 *
 *Note: that NwsSnmpDeviceRep manages (A,B,C) by maintaining a MibOperations instance and a PDU instance
 */

public class NWSSnmpDeviceRep
{    
    /**
     * Package-private: instances are created only inside this package.
     */
    NWSSnmpDeviceRep()
    {
        Debug.trace("NetworkService", 3, "NWSSnmpDeviceRep()");
    }
    
    /** 
     *  This methods uses to saves requested attributes.
     */
    public void addToDeviceRep(String attrName, String attrValue)
    {
        Debug.trace("NetworkService", 3, "addToDeviceRep() name " + attrName + " value " + attrValue);
        // The literal "null" is rejected too, since a null name turned into a string arrives that
        // way.
        if ((attrName == null) || attrName.equals("null"))
        {
            String errorStr = "OID name is null";                 
            Debug.trace("NetworkService", 1, errorStr); 
            return;
        }
      
        // A null value marks a get; setValues is created only once a value is supplied.
        if (oids == null) oids = new Vector();
        if (attrValue != null) // this is a set
        {
            if (setValues == null) setValues = new Vector();
        }
        
        // an attrName already there only gets its value replaced
        if (oids.contains(attrName))
        {
            int index = oids.indexOf(attrName);
            if (attrValue != null)
            {
                // The vector is padded first when the name was first added as a get and so
                // has no value at this index.
                if (setValues.size() <= index) setValues.setSize(index + 1);
                setValues.set(index, attrValue);
            }
        }
        else // this is new
        {
            // add to the oids vector
            oids.addElement(attrName);
            
            // if this is a set, add the value to the setValues vector too
            if (attrValue != null) setValues.addElement(attrValue);
        }
    }
      
    /**
     *  Extract the attribute value from the device representation
     */
    public String extractFromDeviceRep(String attrName)
    {
        String value = null;
        // oidMap exists only after createRequestPDU; before that every lookup returns null.
        if ((attrName != null) && oidMap != null)
        {            
            Integer index = (Integer)oidMap.get(attrName);
            
            if ((index != null) && (getValues != null))
            {
                // Indexes follow the order in which varbinds were added to the PDU, not the order
                // names were added.
                if (getValues.length > index.intValue()) value = getValues[index.intValue()];
            }
        }
        Debug.trace("NetworkService", 3, "extractFromDeviceRep() name " + attrName + " value " + value);
        return value;
    }
    
    
    /**
     *  Extract the next attribute name from the device representation
     */
    public String extractNextFromDeviceRep(String attrName)
    {
        String newName = null;
        if ((attrName != null) && oidMap != null)
        {           
            Integer index = (Integer)oidMap.get(attrName);
            
            if ((index != null) && (getOIDs != null))
            {
                // getOIDs is filled only after a get-next response; for other requests entries
                // stay null.
                if (getOIDs.length > index.intValue()) newName = getOIDs[index.intValue()];
            }
        }
        Debug.trace("NetworkService", 3, "extractNextFromDeviceRep() name " + attrName + " newName " + newName);
        return newName;
    }
    
    
    /**
     *  Extract an error from the device representation
     */
    public String extractErrStatusFromDeviceRep(String attrName)
    {
        String error = null;
        if ((attrName != null) && (errors != null))
        {            
            if (errors.containsKey(attrName))
            {
                error = (String)errors.get(attrName);
            }
        }
        if (error != null)    Debug.trace("NetworkService", 3, "extractErrStatusFromDeviceRep() name " + attrName + " error " + error);
        return error;
    }
    
    
    /**
     *  Invoke methods to map from a local representation into a device specific  representation
     *  Returns an SnmpPDU built from the oids & (optionally) values added by addToDeviceRep().
     */
    public SnmpPDU createRequestPDU(byte pdutype) throws NWSException
    {
        // Any non-SET request drops the pending values so every name becomes a null varbind.
        if (pdutype != NWSProtocol.SET) setValues = null;
        
        if (mibOperations == null) throw new NWSException("NWS_NO_MIBS_LOADED");
        
        SnmpPDU pdu = new SnmpPDU();
        int index = 0;
        String name = null;
        String value = null;
        MibNode mibNode = null;
        StringBuffer numOIDStr = null;
        SnmpOID snmpOID = null;
        SnmpVar snmpVar = null;
        SnmpVarBind snmpVarBind = null;
        LeafSyntax leaf = null;
        byte type = 0;
        String instance = null;
        StringBuffer oidName = null;
        
        try 
        {
            if (oids == null)
            {
                String errorStr = "Error constructing snmp PDU oids";
                Debug.trace("NetworkService", 1, errorStr); 
                throw new NWSException("NWS_NO_DATA_ERROR");
            }
            else
            {
                // Error and index maps are rebuilt per request, so results of a previous request
                // are lost here.
                oidMap = new Hashtable();
                errors = new Hashtable();
                
                // Move rowstatus to beginning of request list, so it is created first.
                Vector moveRowStatusToBeginningOids = new Vector();
                Vector moveRowStatusToBeginningValues = new Vector();
                
                // Move pwBundleLocalIpAddr to end of request list, so it is created last.
                Vector tempOids = new Vector();
                Vector tempValues = new Vector();
                
                Iterator it1 = oids.iterator();
                Iterator it2 = null;
                if (setValues != null)
                    it2 = setValues.iterator();
                
                boolean isDorvovanPwBundleLocalIpAddr = false;
                String dorvovanPwBundleLocalIpAddrOID = null;
                String dorvovanPwBundleLocalIpAddrValue = null;
                // setValues is matched to oids by position, so both vectors must have the same
                // length when values are present.
                while (it1 != null && it1.hasNext())
                {
                    String tempOidName = (String) it1.next();
                    String tempValue = null;
                    if (it2 != null && it2.hasNext())
                    {
                        tempValue = (String)it2.next();
                    }
                    
                    if (tempOidName.indexOf("RowStatus") > -1)
                    {
                        moveRowStatusToBeginningOids.add(0, tempOidName);
                        if (tempValue != null) moveRowStatusToBeginningValues.add(0, tempValue);
                    }
                    else if (tempOidName.indexOf("dorvovanPwBundleLocalIpAddr") > -1)
                    {
                        isDorvovanPwBundleLocalIpAddr = true;
                        dorvovanPwBundleLocalIpAddrOID = tempOidName;
                        dorvovanPwBundleLocalIpAddrValue = tempValue;
                    }
                    else
                    {
                       tempOids.add(tempOidName);
                       if (tempValue != null) tempValues.add(tempValue);
                    }
                }
                // Only the last dorvovanPwBundleLocalIpAddr name seen is kept and placed after all
                // other names.
                if (isDorvovanPwBundleLocalIpAddr)
                {
                    tempOids.add(dorvovanPwBundleLocalIpAddrOID);
                    if (dorvovanPwBundleLocalIpAddrValue != null) tempValues.add(dorvovanPwBundleLocalIpAddrValue);
                }

                moveRowStatusToBeginningOids.addAll(tempOids);
                oids = moveRowStatusToBeginningOids;
                
                if (setValues != null)
                {
                    moveRowStatusToBeginningValues.addAll(tempValues);
                    setValues = moveRowStatusToBeginningValues;
                }
                
                Enumeration o = oids.elements();
                Enumeration v = null;
                if (setValues != null)
                {
                    v = setValues.elements();
                }
                
                
                while (o.hasMoreElements())
                {
                    name = (String)o.nextElement(); 
                    if (v != null)
                    {
                        // Once values run out, the last value is reused for the remaining names.
                        if(v.hasMoreElements()) value = (String)v.nextElement();
                    }
                    // separate the index from the name; if any
                    int tempIndex = name.indexOf("."); // also upon return of a nextMode, there may be a trailing .0
    
                    oidName = new StringBuffer(name);
                    instance = null;
                    // Everything from the first dot is kept as the instance suffix, e.g.
                    // "ifDescr.3" gives name "ifDescr" and instance ".3".
                    if (tempIndex != -1)
                    {
                        instance = oidName.substring(tempIndex);
                        oidName.delete(tempIndex, oidName.length());
                    }
                    mibNode = mibOperations.getMibNode(oidName.toString());
                    
                    // instance is reset per name, so a name without a dot has no suffix.
                    Debug.trace("NetworkService", 3, "oidName " + oidName + " instance " + instance); 
                    
                    if (mibNode != null)
                    {
                        // get the oid for this mib name from the snmpTarget's mibOperation instance
                        numOIDStr = new StringBuffer(mibNode.getNumberedOIDString());
                        
                        if (numOIDStr != null)
                        {
                            Debug.trace("NetworkService", 3, "numOIDStr " + numOIDStr); 
                            if (instance != null)
                            {
                                numOIDStr.append(instance);
                            }
                            snmpOID = new SnmpOID(numOIDStr.toString()); 
                        }
                        
                        // if this is a set operation, then add the value for a SnmpVar to the list too
                        if (value != null)
                        {
                            Debug.trace("NetworkService", 3, "value " + value);
                            
                            // now create an snmp var object out of this
                            leaf = mibNode.getSyntax();
                            if (leaf != null)
                            {                       
                                type = leaf.getType();
                                snmpVar = null;
                                try 
                                { 
                                    // type 3 is BITS
                                    if (type == 3)
                                    {
                                        // BITS is sent as an octet string built from the raw
                                        // value.
                                        snmpVar = createSnmpBits(value);
                                    }
                                    else
                                    {
                                        snmpVar = SnmpVar.createVariable(value, type);
                                    }
                                    Debug.trace("NetworkService", 3, "type " + snmpVar.getTypeString() + ", class=");
                                }
                                
                                catch (Exception e)
                                {
                                    Debug.trace("NetworkService", 1, "name: " + oidName.toString() + " value: " + value + " type: "+ type);
                                    Debug.katch("NetworkService", e);
                                }
                                // A value that fails conversion is left out of the PDU and gets no
                                // oidMap index, so later lookups return null.
                                if (snmpOID != null && snmpVar != null)
                                {
                                    snmpVarBind = new SnmpVarBind(snmpOID, snmpVar);
                                    // index counts only varbinds actually added, keeping oidMap
                                    // entries aligned with PDU positions.
                                    pdu.addVariableBinding(index, snmpVarBind);
                                    //add the oid and associated variable index in the snmp pdu,
                                    //for further use in creating managment and notification messages
                                    oidMap.put(name, new Integer(index++));
                                }
                            }
                            else
                            {
                                Debug.trace("NetworkService", 1, "unable to get syntax for " + oidName.toString()); 
                                errors.put(name, "NWS_NO_OID_SYNTAX");
                            }
                        }
                        else //only create the oid variable bindings for getRequest(pdu).
                        {
                            if (snmpOID != null)
                            {
                                pdu.addNull(snmpOID);
                                //add the oid and associated variable index in the snmp pdu,
                                //for further use in creating managment and notification messages                
                                oidMap.put(name, new Integer(index++));
                            }
                        }
                    }// end if mibNode != null
                    else
                    {
                        String errorStr = "Error: " + name + " is not a loaded mib variable";
                        Debug.trace("NetworkService", 1, errorStr + " last index = " + index);
                        // Unknown names are recorded in errors and skipped; the request still goes
                        // out with the rest.
                        errors.put(name, "NWS_NO_OID_ERROR");
                        Debug.katch("NetworkService", new NWSException(errorStr));
                    }
                }
                
            }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
        
        // clear the oids so they don't hang around
        oids = null;
        
        return pdu;
    }
    
    /**
     * Creates the SysUpTime Pdu
     */
    public SnmpPDU createSysUpTimePDU() throws NWSException
    {
        SnmpPDU pdu = new SnmpPDU();
        
        try
        {
            MibNode sysUpTimeNode = mibOperations.getMibNode("sysUpTime");
            SnmpOID snmpOID = new SnmpOID(sysUpTimeNode.getNumberedOIDString());
            SnmpTimeticks snmpVar = new SnmpTimeticks(0);
            SnmpVarBind snmpVarBind = new SnmpVarBind(snmpOID, snmpVar);
            pdu.addVariableBinding(0, snmpVarBind);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        
        return pdu; 
    }
    
    
    /**
     *  Invoke methods to map from a device representation back into the NWS local representation
     */
    public void extractResponsePDU(byte reqType, SnmpPDU pdu, String deviceIp) throws NWSException 
    {
        // Assumes createRequestPDU ran first, since oidMap must exist; a null PDU leaves all
        // earlier results unchanged.
        if (pdu != null)
        {
            Integer index = null;
            SnmpVar snmpVar = null;
            SnmpVarBind snmpVarBind = null;
            String attrName = null;
            
            //create a string elements using the oids array
            getValues = new String[oidMap.size()];
            getOIDs = new String[oidMap.size()];
            
            int pduError = pdu.getErrstat();
            int errIndex = pdu.getErrindex();        
            // Static and unsynchronized: shared by every instance and used only to number trace
            // lines.
            pduCount++;
            
            Enumeration e= oidMap.elements();
            Enumeration k = oidMap.keys();
            
            while(e.hasMoreElements())
            {
                index = (Integer)e.nextElement();
                attrName = (String)k.nextElement();
                
                // The SNMP error index is 1-based while the varbind indexes are 0-based.
                if (index.intValue() +1 == errIndex)
                {
                    String errName = NWSException.mapError(pduError);
                    errors.put(attrName, errName);
                    Debug.trace("NetworkService", 1, "Snmp Error on " + deviceIp + " : " + attrName + " " + errName); 
                }
                
                snmpVarBind = pdu.getVariableBinding(index);
                SnmpOID snmpOid = snmpVarBind.getObjectID();
                snmpVar = snmpVarBind.getVariable();
                
                           
                // Type 70 values are rendered through the variable's own string form rather than
                // its wrapped object.
                if (snmpVar.getType() == 70)
                {
                    getValues[index.intValue()] = snmpVar.toString();
                }
                else
                {
                	Object obj = snmpVar.getVarObject();
                    if (obj != null)
                    {
                        getValues[index.intValue()] = obj.toString();
                    }
                    else
                    {
                        getValues[index.intValue()] = snmpVar.toString(); 
                    }
                }
                
                logPdu(attrName, pdu, index, deviceIp, reqType);
                
                // -95 (0xA1) is the SNMP get-next request type
                if (reqType == -95)
                {
                    getOIDs[index.intValue()] = mibOperations.toShortString(snmpOid);
                    Debug.trace("NetworkService", 2, deviceIp + " " + "SNMP next = " + snmpOid.toTagString());
                }
                
                // A "NULL" value means the variable was not returned for this device.
                if ("NULL".equals(snmpVar.toString()))
                {
                    errors.put(attrName, NWSException.mapError(snmpVar.getError()));
                    Debug.trace("NetworkService", 1,"Error: " + attrName + " = " + snmpVar.toString() + " does not exist on " + deviceIp); 
                }
                else if (snmpVarBind.getErrindex() != 0)
                {
                    String errName = NWSException.mapError(snmpVarBind.getErrindex());                     
                    Debug.trace("NetworkService", 1, deviceIp + " SNMP Error: " + errName + "-" + attrName + " = " + snmpVar.toString());                     
                    errors.put(attrName, errName); 
                }
            } // end while
            
            // Per-attribute results are stored first so callers can still read them after this
            // exception.
            if (pduError != 0)
            {
                throw new NWSException(pduError);
            }
            
        }
        
    } // end extractResponsePDU
    
    
    // generic method to handle formating the output/logging of a pdu
    private void logPdu(String attrName, SnmpPDU pdu, Integer index, String deviceIp, int reqType)
    {
        // At level 2 shelfLedStatus reads are left out of the trace.
        if (Debug.getLevel("NetworkService") >= 3)
        {           
            Debug.trace("NetworkService", 3, createPduTraceMsg(attrName, pdu, index, deviceIp, reqType));                
        }
        else if (Debug.getLevel("NetworkService") >= 2)
        {
            if (attrName != null && !attrName.startsWith("shelfLedStatus"))
                Debug.trace("NetworkService", 2, createPduTraceMsg(attrName, pdu, index, deviceIp, reqType));
        }
    }
    
    private String createPduTraceMsg(String attrName, SnmpPDU pdu, Integer index, String deviceIp, int reqType)
    {
        if (pdu == null)
        {
            return "Tried to parse null pdu";
        }
        if (index == null)
        {
            return "Tried to parse null index into pdu";
        }
        
        String cmd = "get";
        
        // -93 (0xA3) is the SNMP set request type
        if (reqType == -93) cmd = "set";

        StringBuffer msg = new StringBuffer(70);
        if (deviceIp != null)
        {
            msg.append(deviceIp).append(": ");
        }
        else
        {
            msg.append("nullDevice").append(": ");
        }
        
        msg.append("pdu(").append(pduCount).append(") ");
        msg.append(cmd).append(":");

        if (attrName != null)
        {
            msg.append(attrName).append(" = ");
            
            // Requires getValues to be filled for this index; it is set just before logPdu runs.
            if (getValues[index.intValue()] == null)
            {
                msg.append("null");
            }
            else
            {
                msg.append(getValues[index.intValue()]);
            }
        }
        else
        {
            msg.append("null attribute");
        }
        
        return msg.toString();
    }
     
    
    /**
     *  BITS values are sent as an SnmpString.
     */
           
       private SnmpVar createSnmpBits(String value) throws Exception
       {
           SnmpVar snmpString = null;
        
           snmpString = new SnmpString(value);
       
           return snmpString;
       }

    
    /** 
     *	Debugging only; prints the varbinds in the pdu 
     **/
    protected static void printPDU(SnmpPDU pdu)
    {
        System.out.println(mibOperations.toString(pdu));
    }
    
    
    public Hashtable getErrors()
    {
        return errors;
    }

    public Vector getOids() 
    {
        return oids;
    }

    public Vector getValues() 
    {
        return setValues;
    }

    public void setOids(Vector vector)
    {
        this.oids = vector;
    }

    public void setValues(Vector vector) 
    {
        setValues = vector;
    }

    
    /**
     * Builds "name=value, " pairs; the response value is preferred and the set value used when
     * none came back.
     */
    public String getOidInfo()
    {
        StringBuffer buf = new StringBuffer(100);
      
        Iterator it = oidMap.entrySet().iterator();
                
        while (it.hasNext())
        {
            Map.Entry entry = (Map.Entry )it.next();
            String oidName = (String)entry.getKey();
            Integer index = (Integer)entry.getValue();
            String value = null;
            
            
            if (getValues != null)
            {
                value = getValues[index.intValue()];
            }
            if ((value == null) && (setValues != null))
            {
                // Uses the PDU index as a setValues position, which matches only while no names
                // were skipped.
                value = (String)setValues.get(index);
            }
           buf.append(oidName).append("=");
           if (value != null)
           {
               buf.append(value).append(", ");
           }
           else
           {
               buf.append(", ");
           }
                
        }
        return buf.toString();
    }
    
    /**
     * Maps each attribute name to its position in the last request PDU.
     */
    public Hashtable oidMap = null;
    
    // populated with the oids on a set or get request
    private Vector oids = null;
    
    // values pulled off of a set request
    private Vector setValues = null;
    
    // array of response values after returning from a get request
    // Impl note: indexed through oidMap to easily find the Integer index
    private String[] getValues = null;
    
    // array of response oids after returning from a getNext request
    private String[] getOIDs = null;
    
    // hashtable of errors pulled off device representation of a pdu, key=userAttribute, value=errorCode
    private Hashtable errors = null;
    
    // count of response pdus extracted
    private static long pduCount = 0;
    
    // the MibOperations object instance to manager the local mib variables
    private static MibOperations mibOperations = NWSUtils.getLoadedMibs();      
}
