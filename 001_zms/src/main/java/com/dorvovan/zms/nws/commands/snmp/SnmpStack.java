/*
 * Uses SNMP GET-NEXT on a connection's device info to read successor OIDs and values.
 * getHigherIfIndex reads the entry after ifInverseStackStatus.<ifIndex> and takes its last OID
 * component as the index. walk chains getNextVarBind calls to collect every varbind under a
 * subtree. Each request builds a new protocol object, and any failure is logged and rethrown as a
 * CommandException.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.exceptions.CommandException;
import com.dorvovan.zms.nws.NwsOper.NwsException.NWSException;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSProtocol;
import com.dorvovan.zms.nws.NwsOper.NwsProtocol.NWSSnmpProtocol;

import java.util.ArrayList;

public class SnmpStack
{
  private static final String STACK_STATUS = "ifInverseStackStatus.";

  private SnmpConnection conn = null;
  public SnmpStack(SnmpConnection connection) {conn = connection;}

  public int getHigherIfIndex(int ifIndex)
  {
     // For example, ifIndex 5 queries "ifInverseStackStatus.5". If the next OID is
     // "ifInverseStackStatus.5.12", the text after the last dot gives 12. A non-numeric last part
     // makes parseInt throw.
     String name=STACK_STATUS+ifIndex;
     String next = getNextOid(name);
     int dot=next.lastIndexOf('.');
     return Integer.parseInt(next.substring(dot+1));
  }

  public String getNextOid(String name){
    String ret=null;
    try {
        NWSSnmpProtocol nwsProt = new NWSSnmpProtocol(conn
                .getDeviceInfo());
        nwsProt.addToDeviceRep(name, null);
        nwsProt.sendToDevice (NWSProtocol.GET_NEXT);
        String reply = nwsProt.extractNextFromDeviceRep(name);
        ret=reply;
    } catch (NWSException nwsExp) {
        Debug.katch("NetworkService", nwsExp);
        // An NWSException keeps its own error name, while any other failure is reported under a
        // generic name.
        throw new CommandException(nwsExp.getErrorName(),
                        "Fail to getNextOid of " + name, null);
    } catch (Exception exp) {
       Debug.katch("NetworkService", exp);
       throw new CommandException("NWS_OPER_EROR",
                        "Fail to getNextOid of " + name, null);
    }
    return ret;
  }

  public String getNextVarBind(String name){
    String ret=null;
    String retVal=null;
    try {
        NWSSnmpProtocol nwsProt = new NWSSnmpProtocol(conn
                .getDeviceInfo());
        nwsProt.addToDeviceRep(name, null);
        nwsProt.sendToDevice (NWSProtocol.GET_NEXT);
        String reply = nwsProt.extractNextFromDeviceRep(name);
        ret=reply;
        retVal = nwsProt.extractFromDeviceRep(name);
    } catch (NWSException nwsExp) {
        Debug.katch("NetworkService", nwsExp);
        throw new CommandException(nwsExp.getErrorName(),
                        "Fail to getNextOid of " + name, null);
    } catch (Exception exp) {
       Debug.katch("NetworkService", exp);
       throw new CommandException("NWS_OPER_EROR",
                        "Fail to getNextOid of " + name, null);
    }
    // Joins the next OID and its value with a dot. For example, OID "a.b.3" with value "7" gives
    // "a.b.3.7", and walk strips that final part to recover the OID.
    return ret+ "." + retVal;
  }

  // return a list of the varbinds whose OIDs begin with subtree
  public String [] walk (String subtree ){
     ArrayList list = new ArrayList();
     String  next=null; 
     String key = null;
     int lastIndex = 0;
     next = subtree;
     while ((next = getNextVarBind(next))!=null){
        // Continues only while results stay under the subtree. For example, with subtree "a.b",
        // the entry "a.b.3.7" is kept and the walk resumes from "a.b.3", but "a.c.1.9" ends it.
        if (next.startsWith(subtree))
        {
          // add it to a list of matching variables
          lastIndex = next.lastIndexOf(".");
          key = next.substring(0, lastIndex);
          list.add(next);
          next = key;
        }
        else 
          break;
     }
     int size = list.size();
     // Returns null, not an empty array, when nothing matches.
     if (size == 0)
       return null;
     return (String[]) list.toArray(new String[size]);
  }
} // snmpStack
