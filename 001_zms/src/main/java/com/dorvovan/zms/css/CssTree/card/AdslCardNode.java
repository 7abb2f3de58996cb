/*
 * Keeps ADSL port nodes in the inherited xdslPhys array by port minus one and ATM port nodes in
 * its own list. Lookups by port and ifType choose the array, a port's fast or interleaved child,
 * or the ATM list. Lookups by ifIndex or lgId search the inherited storage and the ATM list in
 * opposite orders. createData selects the handle and data classes from cardDorvovanType.
 */
package com.dorvovan.zms.css.CssTree.card;

import com.dorvovan.zms.common.handles.Adsl24PortMalcCardHandle;
import com.dorvovan.zms.common.handles.AdslAC5BMalc24PortCardHandle;
import com.dorvovan.zms.common.handles.AdslAC5Malc24PortCardHandle;
import com.dorvovan.zms.common.handles.AdslAC6Malc32PortSpltCardHandle;
import com.dorvovan.zms.common.handles.AdslAC6MalcCardHandle;
import com.dorvovan.zms.common.handles.AdslAC6MalcSpltCardHandle;
import com.dorvovan.zms.common.handles.AdslCTMalc32PortCardHandle;
import com.dorvovan.zms.common.handles.AdslCTMalc32PortSplitterCardHandle;
import com.dorvovan.zms.common.handles.AdslCardHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.ShelfHandle;
import com.dorvovan.zms.cs.CsData.CSAdsl24PortMalcCardData;
import com.dorvovan.zms.cs.CsData.CSAdslAC5BMalc24PortCardData;
import com.dorvovan.zms.cs.CsData.CSAdslAC5Malc24PortCardData;
import com.dorvovan.zms.cs.CsData.CSAdslAC6Malc32PortSpltCardData;
import com.dorvovan.zms.cs.CsData.CSAdslAC6MalcCardData;
import com.dorvovan.zms.cs.CsData.CSAdslAC6MalcSpltCardData;
import com.dorvovan.zms.cs.CsData.CSAdslCTMalc32PortCardData;
import com.dorvovan.zms.cs.CsData.CSAdslCTMalc32PortSplitterCardData;
import com.dorvovan.zms.cs.CsData.CSAdslCardData;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.css.CssAction.NodeAction;
import com.dorvovan.zms.css.CssOper.CssException.CSSException;
import com.dorvovan.zms.css.CssTree.physical.AdslPhyNode;
import com.dorvovan.zms.css.CssTree.physical.AtmPhy;
import com.dorvovan.zms.css.CssTree.physical.AtmPhyNode;
import com.dorvovan.zms.css.CssTree.physical.DSLPhyNode;
import com.dorvovan.zms.css.CssTree.physical.PhyNode;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * ADSL card covering several card types; creates its data by cardDorvovanType and also keeps a
 * separate list of ATM physical nodes.
 */
public class AdslCardNode extends XdslCardNode
  implements AdslCard
{
  /**
   * Records the port count so create() can build a fresh card of the same size.
   */
  protected AdslCardNode(int numPorts)
  {
    super(numPorts);
    this.max_phy_ports = numPorts;
  }

  public int max_phy_ports;
  /**
   * Starts with room for 24 entries and grows as needed; entries are never checked for duplicates.
   */
  private List atmPhyNodeList = new ArrayList(24);

  public CardNode create() {
    return new AdslCardNode(this.max_phy_ports);
  }
  public static final String NAME = "AdslCardNode";
  public String getNodeName() {
    return NAME;
  }
  /**
   * The ATM list is passed to the action only when it has entries.
   */
  public void execute(NodeAction action) throws CSSException
  {
    super.execute(action);
    if ((this.atmPhyNodeList != null) && (this.atmPhyNodeList.size() > 0))
      action.execute(this.atmPhyNodeList);
  }

  public final void addPhyNode(AdslPhyNode phy)
  {
    phy.setParent(this);
    this.xdslPhys[(phy.port - 1)] = phy;
  }
  /**
   * Merges the DSL node's attributes into the AdslPhyNode already at that port instead of storing
   * the DSL node itself, so that port's AdslPhyNode must be added first or a NullPointerException
   * results.
   */
  public final void addPhyNode(DSLPhyNode phy) {
    this.xdslPhys[(phy.port - 1)].attrs.putAll(phy.attrs);
  }

  public void addPhyNode(AtmPhyNode atmPhyNode) {
    atmPhyNode.setParent(this);
    this.atmPhyNodeList.add(atmPhyNode);
  }

  public final AdslPhyNode getAdslPhyNode(int port) {
    return (AdslPhyNode)this.xdslPhys[(port - 1)];
  }
  /**
   * Each listed type pairs a handle class with its data class, e.g. 5004 builds an
   * Adsl24PortMalcCardHandle wrapped in CSAdsl24PortMalcCardData, and then creates all attributes.
   */
  public CSEntityData createData() {
    CardHandle handle = null;

    ShelfHandle shelfHandle = createShelfHandle();
    int groupId = shelfHandle.getGroupId().getCurrentValue();
    switch (this.cardDorvovanType)
    {
    case 11:
      handle = new AdslCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslCardData((AdslCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5004:
      handle = new Adsl24PortMalcCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdsl24PortMalcCardData((Adsl24PortMalcCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5010:
      handle = new AdslAC5Malc24PortCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslAC5Malc24PortCardData((AdslAC5Malc24PortCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5013:
      handle = new AdslAC5BMalc24PortCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslAC5BMalc24PortCardData((AdslAC5BMalc24PortCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5015:
      handle = new AdslAC6MalcCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslAC6MalcCardData((AdslAC6MalcCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5017:
      handle = new AdslAC6MalcSpltCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslAC6MalcSpltCardData((AdslAC6MalcSpltCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5020:
      handle = new AdslCTMalc32PortCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslCTMalc32PortCardData((AdslCTMalc32PortCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5022:
      handle = new AdslCTMalc32PortSplitterCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslCTMalc32PortSplitterCardData((AdslCTMalc32PortSplitterCardHandle)handle);
      this.data.createAllAttributes();
      break;
    case 5023:
      handle = new AdslAC6Malc32PortSpltCardHandle(shelfHandle, groupId, this.slot);
      this.data = new CSAdslAC6Malc32PortSpltCardData((AdslAC6Malc32PortSpltCardHandle)handle);
      this.data.createAllAttributes();
      break;
    // Any other type leaves data null, and null is returned.
    default:
      this.data = null;
    }

    return this.data;
  }

  /**
   * ifType 94 returns the port's node itself, 125 its fast child and 124 its interleaved child,
   * the last two only when the port slot is filled; any unlisted ifType returns null.
   */
  public PhyNode getPhyNode(int port, int ifType)
  {
    PhyNode phy = null;
    switch (ifType)
    {
    case 94:
      phy = this.xdslPhys[(port - 1)];
      break;
    case 125:
      if (this.xdslPhys[(port - 1)] != null)
        phy = ((AdslPhyNode)this.xdslPhys[(port - 1)]).fast;
      break;
    case 124:
      if (this.xdslPhys[(port - 1)] != null)
        phy = ((AdslPhyNode)this.xdslPhys[(port - 1)]).interleaved;
      break;
    // Returns the first ATM node whose port matches and whose ifType is also 1, or null if none
    // does.
    case 1:
      for (Iterator it = this.atmPhyNodeList.iterator(); it.hasNext(); ) {
        AtmPhyNode atmPhy = (AtmPhyNode)it.next();
        if ((atmPhy.port != port) || 
          (atmPhy.ifType != ifType)) continue;
        phy = atmPhy;
        break;
      }

    }

    return phy;
  }
  /**
   * Checks the inherited port storage first and falls back to the ATM list.
   */
  public PhyNode getPhyNode(int ifIndex) {
    PhyNode phy = super.getPhyNode(ifIndex);

    if (phy == null)
      phy = CardNode.searchPhyFromList(this.atmPhyNodeList, ifIndex);
    return phy;
  }
  /**
   * Searches the ATM list first and only then the inherited lookup, the reverse of
   * getPhyNode(int).
   */
  public AtmPhy getAtmPhyByLgId(int lgId) {
    AtmPhy phy = null;
    phy = CardNode.searchAtmPhyByLgId(this.atmPhyNodeList, lgId);
    if (null == phy) {
      phy = super.getAtmPhyByLgId(lgId);
    }
    return phy;
  }
}
