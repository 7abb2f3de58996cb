/*
 * A tree-picker text field for choosing a V5.2 channel. createHierarchy sets up interface group,
 * link and channel levels plus a selection filter, and the inner factory supplies channel
 * containers whose query is limited to channelRole 1. A picked channel is stored as its logical
 * channel ID but shown as the link name, a dot and the time slot index. An optional listener is
 * handed each channel as its label is formatted, and dispose drops that listener.
 */
package com.dorvovan.zms.cz.service.config.dialogs.v52.cpath.panels.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.CSV52CChannelData;
import com.dorvovan.zms.cs.CsData.CSV52LinkData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWV52CChannel;
import com.dorvovan.zms.cz.framework.model.CZFWV52CChannelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;

import javax.swing.JDialog;

public class CZSCChannelSelectionField extends CZFWTreeSelectionTextField
{
  /**
   * Optional callback that getDisplayString hands each channel it formats. It is null in the
   * three-argument and copy constructors and is cleared by dispose.
   */
  private CZFWNotifyListener listener;


  public CZSCChannelSelectionField(JDialog parent, CZFWInterfaceGroup interfaceGroup, String title)
  {
    this(parent, interfaceGroup, title, null);

    createHierarchy();
  }



  public CZSCChannelSelectionField(JDialog parent, CZFWInterfaceGroup interfaceGroup, String title,
        CZFWNotifyListener listener)
  {
    super(parent, 3, 10, interfaceGroup, null,
        null, title);

    this.listener = listener;

    createHierarchy();
  }


  /**
   * Copy constructor used by sameComponentClone. The listener field is not carried over, so the
   * clone notifies no one.
   */
  public CZSCChannelSelectionField(CZSCChannelSelectionField    that)
  {
    super(that);

    createHierarchy();
  }

  public Object sameComponentClone()
  {
    return new CZSCChannelSelectionField(this);
  }

  /**
   * The value kept for a selection is the channel's logical channel ID as text. This differs from
   * the label that getDisplayString builds.
   */
  protected String getAttrString(Object obj)
  {
    CZFWBaseObject baseObj = (CZFWBaseObject)obj;
    
    CSV52CChannelData data = (CSV52CChannelData) baseObj.getData();
    
    return data.getLogicalChannelId().getCurrentValueAsString();
  }

  protected String getDisplayString(Object obj)
  {
    CZFWBaseObject baseObj = (CZFWBaseObject)obj;
    
    CZFWV52CChannel channelObj = (CZFWV52CChannel) baseObj;
    
    // The link name is read from the channel's parent, so obj must be a CZFWV52CChannel whose
    // parent holds CSV52LinkData. Anything else throws ClassCastException.
    CSV52LinkData linkData = (CSV52LinkData) channelObj.getParent().getData();
    
    CSV52CChannelData cchannelData = (CSV52CChannelData) baseObj.getData();
    
    String timeSlotIndex = cchannelData.getTimeSlotIndex().getCurrentValueAsString();
    
    // For a link named L1 and time slot 5, this gives L1.5.
    String name = new StringBuffer().append(linkData.getName().getCurrentValueAsString()).append(".").append(timeSlotIndex).toString();
    
    // The listener fires on every call, so it runs whenever the label is formatted, not only on a
    // new pick.
    if (listener != null)
      listener.notify(channelObj);
    return name;
  }

  private void createHierarchy()
  {
    CChannelModelFactory modelFactory = new CChannelModelFactory();
    CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(modelFactory);

    hierarchy.addChildContainer("Root", "V52IG");
    hierarchy.addChildContainer("V52_Ig", "V52Link");
    hierarchy.addChildContainer("V52Link", "V52Channel");

    CZTTreeSelectionFilter      filter = new CZTTreeSelectionFilter();

    // V52CChannel is the only super type registered as valid in the selection filter.
    filter.addValidSuperType("V52CChannel");
    setFilter(filter);


    setHierarchy(hierarchy);
  }


  public void dispose()
  {
    // Cleared before the base dispose, so a getDisplayString call made after disposal no longer
    // notifies.
    listener = null;
    super.dispose();
  }
  
  private class CChannelModelFactory extends CZFWModelFactory
  {
    public CChannelModelFactory()
    {}


    public CZFWContainer getV52CChannelContainer(CZFWBaseObject parent)
    {
        CZFWV52CChannelContainer container = new CZFWV52CChannelContainer(parent);
        BaseFilter filter = new BaseFilter("V52CChannel");

        // Restricts the container's query to channels whose channelRole is 1.
        filter.setQueryElement("channelRole", Integer.toString(1));

        container.setFilter(filter);

        return container;
    }
  }



}
