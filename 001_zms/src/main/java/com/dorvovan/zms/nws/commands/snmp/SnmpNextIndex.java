/*
 * Reads an index value for a named attribute by running a GET through a plain SnmpAdapter over a
 * pseudo-entity; SnmpConnection.getNextIndex uses it.
 */
package com.dorvovan.zms.nws.commands.snmp;

import com.dorvovan.zms.common.connections.NwsCommand;
import com.dorvovan.zms.cs.CsData.CSNextIndexPseudoData;

import java.util.Vector;

public class SnmpNextIndex {
  private SnmpAdapter adapter;
  public SnmpNextIndex(SnmpConnection conn) {
     adapter = new SnmpAdapter(conn, new CSNextIndexPseudoData());
  }
  public int getNextIndex(String attributeName){
    int ret = 0;
    Vector nwsAttrList = new Vector();
    nwsAttrList.add(attributeName);
    adapter.getData().setNwsAttrList(nwsAttrList);
    // Seeds the attribute with "0" before the GET, and the result is then read back from the same
    // attribute name.
    adapter.getData().setAttrValue(attributeName, "0");
    adapter.setType(NwsCommand.GET);
    CSNextIndexPseudoData data = 
      (CSNextIndexPseudoData)adapter.execute();
    return data.get(attributeName);
  }
}
