/*
 * Builds the three PPP tree nodes from parsed records, copying each record's indexes, attributes
 * and action onto a new node. The nodes' constructors are protected, so they are made here within
 * the package.
 */
package com.dorvovan.zms.css.CssTree.ppp;

import com.dorvovan.zms.css.CssParser.ppp.PppAuthRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppLcpRecord;
import com.dorvovan.zms.css.CssParser.ppp.PppNcpRecord;

public class PppNodeFactory
{
  public static final PppLcpNode createLcpNode(PppLcpRecord record)
  {
    // authId is not copied here and keeps its default of 0.
    PppLcpNode node = new PppLcpNode();

    node.ifIndex = record.getIfIndex();
    node.attrs = record.getAttrs();
    node.action = record.getAction();

    return node;
  }

  public static final PppNcpNode createNcpNode(PppNcpRecord record)
  {
    PppNcpNode node = new PppNcpNode();

    // The NCP record's ifIndex becomes the node's ipIfIndex.
    node.ipIfIndex = record.getIfIndex();
    node.attrs = record.getAttrs();
    node.action = record.getAction();

    return node;
  }

  public static final PppAuthNode createAuthNode(PppAuthRecord record)
  {
    PppAuthNode node = new PppAuthNode();

    node.authId = record.getAuthId();
    node.subId = record.getSubId();
    node.attrs = record.getAttrs();
    node.action = record.getAction();

    return node;
  }
}
