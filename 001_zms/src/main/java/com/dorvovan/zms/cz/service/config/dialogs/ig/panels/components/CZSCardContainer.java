package com.dorvovan.zms.cz.service.config.dialogs.ig.panels.components;

import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.CardHandle;
import com.dorvovan.zms.common.handles.DeviceHandle;
import com.dorvovan.zms.common.handles.Gr303IgHandle;
import com.dorvovan.zms.cs.CsData.CSCardData;
import com.dorvovan.zms.cz.framework.model.utils.CZFWModelUtils;
import com.dorvovan.zms.cz.framework.utils.CZFWHierarchy;
import com.dorvovan.zms.cz.service.config.components.ig.CZSControlChannel;

import java.awt.Component;
import java.util.List;
import java.util.Vector;

public class CZSCardContainer extends CZSBaseContainer implements CZSNodeContainer
{
  public CZSCardContainer(final CZSNodeContainer container, CZFWHierarchy hierarchy,
                          final String label, final BaseHandle object)
  {
    super(container, hierarchy, label, object);
    
    // Both constructors set the same exclusive branch mode level of 2.
    setExclusiveBranchModeLevel(2);
  }

  public CZSCardContainer(final CZSNodeContainer container, CZFWHierarchy hierarchy, final DeviceHandle device)
  {
    super(container, hierarchy, getLabel(device), device);
    
    setExclusiveBranchModeLevel(2);
  }
  
  public void initialize()
  {
    // The child count is reset before listing, so a repeated initialize counts its children again
    // from zero.
    setChildInitCount(0);
    visibleCardCount = 0;
    
    list(getObject(), getCardType());
  }
  

  public BaseHandle getObject()
  {
    return((BaseHandle)getData());
  }
  
  /**Collects the deletions reported by the children and deletes them.
   */
  public void processSelections()
  {    
    // Selection processing in a card container starts a chain: delete, then modify, then add. Each
    // step begins in the completion callback of the one before.
    final Vector deletions = new Vector();
    
    getDeletions(deletions);
    
    delete(deletions);
  }
  
  /** Gets called by the children when they are initialized.
   */
  public void intializationComplete()
  {
    setChildInitCount(getChildInitCount() + 1);
    
    // The parent is notified only when every created child has reported. If no child node was
    // created, createChildNodes notifies the parent directly.
    if (getChildInitCount() == visibleCardCount)
    {
      getNodeContainer().intializationComplete();
    }
  }

  /** From the CZSNodeContainer interface
   */
  public Component getComponent()
  {
    return(getNodeContainer().getComponent());
  }
  
  /** From the CZSNodeContainer interface
   */
  public Gr303IgHandle getIgHandle()
  {
    return(getNodeContainer().getIgHandle());
  }
  
  /** From the CZSNodeContainer interface
   */
  public String getIgName()
  {
    return(getNodeContainer().getIgName());
  }

  /** From the CZSNodeContainer interface
   */
  public CZSChannelChoicePanel getChanChoicePanel()
  {
    return(getNodeContainer().getChanChoicePanel());
  }
  
  /** From the CZSNodeContainer interface
   */
  public CZSControlChannel getPrimaryControlChannel()
  {
    return(getNodeContainer().getPrimaryControlChannel());
  }
  
  /** From the CZSNodeContainer interface
   */
  public CZSControlChannel getSecondaryControlChannel()
  {
    return(getNodeContainer().getSecondaryControlChannel());
  }
  
  /** From the CZSNodeContainer interface
   */
  public void setControlChannelsChosen()
  {
    getNodeContainer().setControlChannelsChosen();
  }
  
  public void sentPanelRequest()
  {
    getNodeContainer().sentPanelRequest();
  }
  
  public void sentPanelRequestNoWatchCursor()
  {
    getNodeContainer().sentPanelRequestNoWatchCursor();
  }
  
  public void receivedPanelResponse()
  {
    getNodeContainer().receivedPanelResponse();
  }


  /** From the CZSBaseContainer class.  Gets called when the list delegate
   * has received the list.
   * @param list List of cards that were received.
   */
  protected void listReceived(final String objectType, final List list)
  {
    cards = list;
    
    createChildNodes();
  }
  
  protected void deleteComplete(CZSLineMapList lineMaps)
  {
    // When the line-map table is hidden, the modify step is skipped and the chain goes straight to
    // additions. If validation fails, the chain stops and nothing is added.
    updateDeleted(lineMaps);

    if (showLMapTable)
    {
      final Vector modifications = new Vector();
    
      getModifications(modifications);
      
      boolean validMap = true;
      
      final Vector additions = new Vector();
      
      getAdditions(additions);
      
      // The pending additions are validated before any modification is sent.
      validMap = validateLineMaps(additions);
      
      if (validMap && modifications.size() > 0)
      {
        modify(modifications);
      }
      else if (validMap && modifications.size() == 0)
      {
        modifyComplete(null);
      }
    }
    else
    {
      modifyComplete(null);
    }
  }
  
  
  protected void modifyComplete(CZSLineMapList lineMaps)
  {
    // A null lineMaps means the modify step was skipped, so there is nothing to apply.
    if (showLMapTable && lineMaps != null)
    {
      updateModified(lineMaps);
    }

    final Vector additions = new Vector();
      
    getAdditions(additions);
      
    boolean validMap = true;

    if (showLMapTable)
    {
      // Additions are validated only while the line-map table is shown; otherwise they are added
      // without checks.
      validMap = validateLineMaps(additions);
    }
      
    if (validMap)
    {
      add(additions);
    }
  }
    
  protected void addComplete(CZSLineMapList lineMaps)
  {
    updateAdded(lineMaps);
    
    // This is the last step of the delete-modify-add chain.
    getNodeContainer().setControlChannelsChosen();
  }
  
  /**Override this method if you are trying to list other types of handles
   * other than CardHandles.
   */
  protected String getCardType()
  {
    return("Card");
  }
  
  /**Override this method if you are trying to create other types of handles
  * other than CardHandles or if you are trying to create other types of CZS node containers.
  */
  protected CZSBaseContainer createChildNode(CSCardData card)
  {
    // Cards that are not GR303 capable get no child node and are not counted as visible.
    if (CZFWModelUtils.isGR303CapableCard(card))
    {
      return(new CZSIgPortChoiceContainer(this, getNodeHierarchy(),
                                        (CardHandle)card.getHandle()));
    }
    
    return(null);
  }
  
  /**Override this method with caution.
  */
  protected List getCardList()
  {
    return(cards);
  }
  
  /**As sub panels get initialized, we should wait for all children to be
   * initialized before reponsing to the parent container. Here is the count of children
   * initialized.
   */
  protected int getChildInitCount()
  {
    return(childInitCount);
  }
  
  protected void setChildInitCount(int count)
  {
    childInitCount = count;
  }
  
  
  /*Create the different children nodes for the active cards.
   */
  protected void createChildNodes()
  {        
    // Cards whose active value is 3 are skipped completely. For cards of type 5040, the container
    // name is set from the line type, value 2 or otherwise. When several such cards are listed,
    // the last one sets the name.
    for (int cardIdx = 0; cardIdx < getCardList().size(); cardIdx++)
    {
      final CSCardData card = (CSCardData)getCardList().get(cardIdx);
      
      if (card.getIsActive().getCurrentValue() == 3)
      {
        continue;
      }
      
      if (card.getCardDorvovanType().getCurrentValue() == 5040)
      {
        if (card.getCardLineType().getCurrentValue() == 2)
        {
          setName("MalcE132PortVG_Card");
        }
        else
        {
          setName("MalcT132PortVG_Card");
        }
      }
      
      final CZSBaseContainer node = createChildNode(card);
      
      if (node != null)
      {
        getNodeHierarchy().addChild(this, node);
        // The child is added to the hierarchy before initialize, so its listing and callbacks can
        // find it as a child. The visible count rises only after initialize returns.
        node.initialize();
        visibleCardCount++;        
      }
    }
    
    if (visibleCardCount == 0)
    {
      getNodeContainer().intializationComplete();
    }
  }
  
  private static final String getLabel(final DeviceHandle device)
  {
    return(device.getObjectName());
  }

  private List cards;
  
  private int visibleCardCount = 0;
  private int childInitCount;
}
