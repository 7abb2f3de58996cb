/*
 * Represents one physical port as a selectable node in the channel-choice tree, labelled from the
 * port's localized type and port id. The port's current line group id controls the node: when it
 * is 0 the node is unselected and stays disabled, and initialize builds no channel choices;
 * otherwise initialize builds them from the shared line map list. Channel ids, numbers and names
 * all come straight from the channel index, and every channel reports the port's line group id.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.resources.CZRResBundle;

public class CZSPortChannelChoiceContainer extends CZSChannelChoiceContainer {

  public CZSPortChannelChoiceContainer(CZSNodeContainer nodeContainer, 
                                       CZFWHierarchy nodeHierarchy, 
                                       CSPhysicalData port, 
                                       CZSLineMapList lineMapList) {
    // The label must come from a static helper, because no instance method may run before super
    // returns. The port becomes the node data that getPort casts back.
    super(nodeContainer, nodeHierarchy, getLabel(port), port);

    this.lineMapList = lineMapList;
    // getLgId reads through getData, so this check only works once super has stored the port. A
    // value of 0 is the same case that getNoLgIndication pairs with the no-line-group text, and
    // such a port starts unselected and disabled.
    if (getLgId() == 0)
    {
      setSelected(false);
      setEnabled(false);
    }
  }

  /**
   * Call this after construction, once lineMapList is set. A port with line group id 0 gets no
   * channel choices at all.
   */
  public void initialize() {
    if (getLgId() != 0) {
      createChannelChoices(getLineMapList());
    }
  }

  public CSPhysicalData getPort() {
    return (CSPhysicalData)getData();
  }

  public CZSLineMapList getLineMapList() {
    return lineMapList;
  }

  /**
   * Overrides every enable request. With line group id 0 the node stays disabled even when true is
   * passed, so callers cannot enable it again.
   */
  public void setEnabled(boolean b) {
    super.setEnabled(getLgId() == 0 ? false : b);
  }
  /////////////////////////////////////////////////////////////////////////////////
  //                        protected routines
  /////////////////////////////////////////////////////////////////////////////////
  protected int getChannelId(int channelIndex) {
    return channelIndex;
  }

  protected int getChannelNumber(int channelIndex) {
    return channelIndex;
  }

  /**
   * Builds the decimal text of the channel id, which equals the index, so index 12 gives "12".
   */
  protected String getChannelName(int channelIndex) {
    return (new StringBuffer().append(getChannelId(channelIndex))).append("").toString();
  }

  /**
   * All channels on a port share the port's line group, so the index is ignored.
   */
  protected int getLgId(int channelIndex) {
    return getLgId();
  }

  /////////////////////////////////////////////////////////////////////////////////
  //                        Private routines
  /////////////////////////////////////////////////////////////////////////////////
  private int getLgId() {
    // Read from the port data on each call, so a change to the port's line group value shows up at
    // the next check without rebuilding the node.
    return getPort().getLineGroupId().getCurrentValue();
  }

  /**
   * Produces "<localized port type> - <localized Physical> <port id>". Both words are looked up in
   * the framework bundle.
   */
  private static final String getLabel(CSPhysicalData port) {
    return (new StringBuffer().append(CZRResBundle.getString("properties.framework", port.getHandle().getTypeAsString())).append(" - ").append(CZRResBundle.getString("properties.framework", "Physical")).append(" ").append(port.getIfTypePortId().getCurrentValueAsString())).toString();
  }

  /**
   * Returns the no-line-group suffix for index 0 and an empty string for any other value.
   */
  private static final String getNoLgIndication(int lgIndex) {
    if (lgIndex == 0) {
      return NO_LG;
    }
    return "";
  }

  public int getMaxLineMaps()
  {
    return 56;
  }

  /////////////////////////////////////////////////////////////////////////////////
  //                        Fields
  /////////////////////////////////////////////////////////////////////////////////
  private static final String PORT = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "Port");
  /**
   * Starts with a space so it can be appended directly after a label.
   */
  private static final String NO_LG = new StringBuffer().append(" ").append(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.ig", "No_LG_Configured")).toString();

  /////////////////////////////////////////////////////////////////////////////////
  //                        Members
  /////////////////////////////////////////////////////////////////////////////////
  private int lgIdx;
  private CZSLineMapList lineMapList;
}
