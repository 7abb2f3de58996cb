package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cs.CsData.CSEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceAal2EndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceConnData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceIsdnEndPointData;
import com.dorvovan.zms.cs.CsData.CSSubVoiceV52EndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWSubVoiceConn;
import com.dorvovan.zms.cz.framework.model.CZFWSubscriberVoiceContainer;
import com.dorvovan.zms.cz.framework.model.event.CZFWModelChangeEvent;
import com.dorvovan.zms.cz.framework.model.list.CZFWListRequestMgr;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * A field that contains a sub voice connection
 */
public class CZSDChannelVCSelectionField extends CZFWTreeSelectionTextField implements CZFWNotifyListener
{    	
	// static strings
	private static final String TITLE = CZRResBundle.getString("com.dorvovan.zms.cz.service.config.",
		"properties.subscriber","SelectDChannelVC"); 
    
  /**
   * Creates a channel VC Selection Field that is part of a subscriber voice panel.
   * 
   * @param dialog the jdialog parent of this component
   * @param subscriberPort the subssriberPort associated with the voice panel
   */     	
  public CZSDChannelVCSelectionField(final JDialog dialog, final CZFWBaseObject subscriberPort)
  { 
  	// call super
  	super(dialog,3,10,10,30,subscriberPort,createFilter(),null,getTitle());
		// The hierarchy is set after super returns because createHierarchy needs this instance;
		// its factory stores the container it builds in vcContainer.
		setHierarchy(this.createHierarchy()); 	
		this.setRootVisible(false);
    showActionsOnTree(false); 	 
    this.hidAttrField(true);
  }            
  
  /**
   * Creates a copy of the given channel VC Selection Field.
   */ 
  public CZSDChannelVCSelectionField(CZSDChannelVCSelectionField that)
  {
    super(that);
    showActionsOnTree(false); 
  }   
  
  /**
   * Notified by the instances that compose our composite data.
   * 
   * @see com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener#notify(Object)
   */    	     	      	  
  public void notify(Object object)
  {     
    try
    {
      // A non-pair argument makes this cast throw ClassCastException, which is how pairs are told
      // apart from model objects.
      CZFWPair pair = (CZFWPair)object;
      // Both halves must be Integer; an Integer pair updates only these fields and is not passed
      // to super.
      userType = ((Integer)pair.getFirst()).intValue();
      // Compared in createName: 1 disables D-Channel VCs that already have a B1 VC, 2 those that
      // already have a B2 VC.
      userTypeChannelId = ((Integer)pair.getSecond()).intValue();
    }
    catch (ClassCastException exception)
    {
      // it was not a pair, try again
      if (object instanceof CZFWBaseObject)
      {
      	// Objects that are neither a pair nor a CZFWBaseObject are ignored without error.
      	super.notify(object);
      }
    }
  }   
  
  /**
   * get the string displayed in the text field
   */
  public String getIgName()
  {
    return getDisplayTextField().getText();
  } 
  
  /**
   * @return the string that should be displayed by the tree
   * @see com.dorvovan.zms.cz.framework.components.tree.CZFWBaseTreeSelectionComponent#getAttrString(Object)
   */ 	
  protected String getAttrString(final Object object)
  {
    // The filter admits only SubVoiceConn types, so the node data is expected to be
    // CSSubVoiceConnData; any other data throws ClassCastException.
    final CZFWBaseObject instance = (CZFWBaseObject)object;
    // our data 
    final CSSubVoiceConnData vcData = (CSSubVoiceConnData)instance.getData(); 
    return vcData.getName().getCurrentValueAsString();
  }  
  
  /**
   *
   * @see com.dorvovan.zms.cz.framework.components.tree.CZFWBaseTreeSelectionComponent#getDisplayString(Object)
   */ 	
  protected String getDisplayString(final Object object)
  {
    final CZFWBaseObject instance = (CZFWBaseObject)object;
    // our data 
    final CSSubVoiceConnData vcData = (CSSubVoiceConnData)instance.getData(); 
    return vcData.getName().getCurrentValueAsString();
  }     
  
  /**
   * Creates the hierarchy.
   */
  private CZFWModelHierarchy createHierarchy()
  {
    // The factory replaces vcContainer each time it builds a voice container, so only the latest
    // container is kept.
    final CZFWModelHierarchy hierarchy = new CZFWModelHierarchy(new DChannelVCModelFactory());
    hierarchy.addChildContainer("SubscriberPort", "SubscriberVoiceConnections");
    return hierarchy;
  }
       
	/**
	 * Create a filter of possible types that can be selected in the tree
	 *  
	 * @return tree selection filter
	 */
	private static CZTTreeSelectionFilter createFilter()
	{
		final CZTTreeSelectionFilter filter = new CZTTreeSelectionFilter();
    filter.addValidSuperType("SubVoiceConn"); 
    return filter;   			
	}

    
  // ////////////////////////////////////////////////////////////////////
  //		MEMBERS  
  // ////////////////////////////////////////////////////////////////////        	
  
  /** hashtable containing B1 channels */ 
  private Hashtable b1ChannelHt = new Hashtable();
  
  /** hashtable containing B2 channels */ 
  private Hashtable b2ChannelHt = new Hashtable();
  
  /** user type */
  private int userType;
  
  /** channel id of the user type */
  private int userTypeChannelId;

  /** our vcContainer */
  private DChannelVCContainer vcContainer;
  
  
  // ////////////////////////////////////////////////////////////////////
  //		CONTAINERS 
  // ////////////////////////////////////////////////////////////////////  
      
  /**
   * Model factory for DChannelVCs
   */
  private class DChannelVCModelFactory extends CZFWModelFactory
  {
  	public CZFWContainer getSubscriberVoiceContainer(final CZFWBaseObject parent)
  	{
  		// Passes the outer field explicitly because DChannelVCContainer is static and reaches the
  		// channel tables through it.
  		vcContainer = new DChannelVCContainer(CZSDChannelVCSelectionField.this,parent);
  		return vcContainer;
  	}
  }  
  
  private static class DChannelVCContainer extends CZFWSubscriberVoiceContainer
  {
    private final CZSDChannelVCSelectionField field;

  	public DChannelVCContainer(CZSDChannelVCSelectionField field, final CZFWBaseObject parent)
  	{
  		super(parent);
      this.field = field;

      setName(CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", 
        "properties.subscriber", "DChannelVC"));

  	}
  	
  /**
   * @see com.dorvovan.zms.cz.framework.model.CZFWManagedList#createInstance(com.dorvovan.zms.common.basics.BaseData) 
   */
  public CZFWBaseObject createInstance(final BaseData instance)
  {
    return new DChannelVoiceConn(field, instance,this);
  } 
  
  
  /**
   * Validates the loaded voice connections and marks the D-Channel VCs that already have B-Channel VCs.
   */
  public void finishedLoading(final CZFWModelChangeEvent event,final CZFWListRequestMgr requestManager)
  {
    // Children exist only after the super call, so the scan must come after it.
    super.finishedLoading(event, requestManager);
    final Vector children = this.getChildren();
    
    /*
     * First, validate all channelVCs. This fills the B1 and B2 channel tables
     */
    for(int i = 0; i < children.size(); i++)
    {
      ((DChannelVoiceConn)children.get(i)).checkValidity();
    }
    
    /*
     * Now, for every DChannel VC that has a V52 endpoint and an AAL2 endpoint
     * determine and see if it matches any of the B1 or B2 channels
     */
    for(int i=0; i < children.size(); i++)
    {
      // Two passes are needed: every B-Channel VC must be in the tables before any D-Channel VC is
      // matched, whatever its place in the list.
      final DChannelVoiceConn instance = (DChannelVoiceConn)children.get(i);
      List endPoints = instance.getCompositeData();
      CSSubVoiceV52EndPointData v52EndPointData = null;
      CSSubVoiceAal2EndPointData aal2EndPointData = null;
      if(endPoints != null)
      {
        for(int k = 0; k < endPoints.size(); k++)
        {
          BaseData endPointData = (BaseData)endPoints.get(k);
          if(endPointData.getHandle().getTypeAsString().equals("SubVoiceV52_EndPoint"))
          {
            v52EndPointData = (CSSubVoiceV52EndPointData)endPointData;
          }
          else if(endPointData.getHandle().getTypeAsString().equals("SubVoiceAal2_EndPoint"))
          {
            aal2EndPointData = (CSSubVoiceAal2EndPointData)endPointData;
          }
        }
      }
        
      // Only V52 D-Channel VCs (user type 2) with an AAL2 endpoint are matched; ISDN D-Channels
      // never get hasB1 or hasB2 set here.
      if((v52EndPointData!= null)  && (v52EndPointData.getUserType().getCurrentValue() == 2) &&
      (aal2EndPointData != null))
      {
        // Key format is lineGroup:VPI:VCI:CID; it must match the format built in processBChannels,
        // where the last part is the derived D-Channel index.
        String cidIdString = aal2EndPointData.getLineGroupId().getCurrentValue() + ":" +
          aal2EndPointData.getVPI().getCurrentValue() + ":" + aal2EndPointData.getVCI().getCurrentValue() + ":" + aal2EndPointData.getCID().getCurrentValue();
        if(field.b1ChannelHt.get(cidIdString) != null)
        {
          instance.hasB1 = true;
        }
        if(field.b2ChannelHt.get(cidIdString) != null)
        {
          instance.hasB2 = true;
        }
      }
    }
  }
}   
  
  /**
   * composite instance of a DChannelVoice class that represents a channelized AAL2PVC.
   */
  private static class DChannelVoiceConn extends CZFWSubVoiceConn
  {
    
    /**
     * Holds whichever ISDN or V52 endpoint was seen last in the composite data.
     */
    CSEndPointData isdnEndPointData;
    /**
     * Not reset by checkValidity, so a value from an earlier call is kept.
     */
    CSSubVoiceAal2EndPointData aal2EndPoint;
    public boolean hasB1;
    public boolean hasB2;
    private final CZSDChannelVCSelectionField field;

    public DChannelVoiceConn(CZSDChannelVCSelectionField field, final BaseData data, final CZFWBaseObject parent)
    {
      super(data,parent);
      this.field = field;

      hasB1 = false;
      hasB2 = false;
    }

    /**
     * Determines if this instance should be selectable, and item in the tree.  This is done by
     * retrieving the list of endPoints, and determining that we have an ISDN D-Channel endpoint or 
     * in the case of V52, a D-Channel user type. B-Channel endpoints are registered in the channel tables.
     */
    public void checkValidity()
    {
      // Endpoints are read in list order, so a B-Channel is registered when its second endpoint
      // (ISDN/V52 or AAL2) arrives, whichever comes first.
      final List children = this.getCompositeData();

      isdnEndPointData = null;
      boolean isValid = false;
      
      if(children != null)
      {
        for(int i = 0; i < children.size(); i++)
        {
          final CSEndPointData childData = (CSEndPointData)children.get(i);
          if(childData.getHandle().getTypeAsString().equals("SubVoiceIsdn_EndPoint"))
          {
            isdnEndPointData = childData;
            // ISDN type 1 marks a D-Channel; a later endpoint of the same kind overwrites this
            // result.
            isValid = ((CSSubVoiceIsdnEndPointData)childData).getIsdnType().getCurrentValue() == 1;
          }
          else if(childData.getHandle().getTypeAsString().equals("SubVoiceV52_EndPoint"))
          {
            isdnEndPointData = childData; 
            final int userType = ((CSSubVoiceV52EndPointData)childData).getUserType().getCurrentValue();
            if(userType == 2)
            {
              isValid = true;
            }
            else if(userType == 3)
            {
              if(aal2EndPoint != null)
              {
                // Registers the B-Channel only if the AAL2 endpoint was already seen; otherwise
                // the AAL2 branch registers it.
                field.processBChannels(isdnEndPointData, aal2EndPoint,(CSSubVoiceConnData)this.getData());
              }
            }
          }
          else if(childData.getHandle().getTypeAsString().equals("SubVoiceAal2_EndPoint"))
          {
            aal2EndPoint = (CSSubVoiceAal2EndPointData)childData; 
            
            if(isdnEndPointData != null)
            {
              // An ISDN endpoint of any type is passed here; processBChannels itself records only
              // B-Channels.
              field.processBChannels(isdnEndPointData, aal2EndPoint,(CSSubVoiceConnData)this.getData());
            } 
          }
        }
      }
      // hide it if its not a d channel
      hide(!isValid);
    }

    /**
     * create and return its name. should only be used to create the name,
     * not to retrive it later
    */
    public String createName()
    {
      //all our instances are enabled by default
      this.setEnabled(true);
      // Enabled is reset first so a VC disabled by an earlier call is enabled again when the match
      // no longer applies.
      String name = super.createName();
      // B1 is checked first, so a VC with both flags only shows the B1 text when userTypeChannelId
      // is 1.
      if(hasB1 && field.userTypeChannelId == 1)
      {
        name += "(B1 Channel VC Exists)";
        this.setEnabled(false);
      }
      else if(hasB2 && field.userTypeChannelId == 2)
      {
        name+= "(B2 Channel VC Exists)";
        this.setEnabled(false);
      }
      return name; 
    }
    
   
  }
  
  /**
   * Process a B-Channel endpoint and its AAL2 endpoint and record the voice connection
   * under the key of the matching D-Channel.
   * 
   * @param endPointData the ISDN or V52 endPoint of the voice connection
   * @param aal2EndPointData the AAL2 endPoint of the voice connection
   * @param vcData the data of the voice connection
   */
  protected void processBChannels(CSEndPointData endPointData,CSSubVoiceAal2EndPointData aal2EndPointData,CSSubVoiceConnData vcData)
  {
    // Any endpoint that is not V52 is cast to ISDN; another subclass would throw
    // ClassCastException.
    CSSubVoiceV52EndPointData v52EndPointData = null;
    CSSubVoiceIsdnEndPointData isdnEndPointData = null;
    
    /*
     * first determine if we're processing V52 or ISDN endpoints.
     */
    if(endPointData instanceof CSSubVoiceV52EndPointData)
    {
      v52EndPointData = (CSSubVoiceV52EndPointData)endPointData;
    }
    else
    {
      isdnEndPointData = (CSSubVoiceIsdnEndPointData)endPointData;
    }
    
  boolean isBChannel = false;
      boolean isDChannel = false;
      boolean isB1 = false;

      //calculate final channel type information.
      if(isdnEndPointData != null)
    {
      isBChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 2);
      isDChannel = (isdnEndPointData.getIsdnType().getCurrentValue() == 1);
      // ISDN marks B1 with channel id 2, while V52 marks B1 with channel id 1.
      isB1 = (isdnEndPointData.getIsdnChannelId().getCurrentValue() == 2);
    }
    else if(v52EndPointData != null)
    {
        isBChannel = (v52EndPointData.getUserType().getCurrentValue() == 3);
        isDChannel = (v52EndPointData.getUserType().getCurrentValue() == 2);
        isB1 = (v52EndPointData.getIsdnChannelId().getCurrentValue() == 1);
    }
    
    // Without an AAL2 endpoint, or for D-Channels, nothing is recorded.
    if(isBChannel && aal2EndPointData != null)
    {
      int bChannelIndex = aal2EndPointData.getCID().getCurrentValue();
      int dChannelIndex = 0;
      if(isB1)
      {
        //we know its B1 bearerChannel
        dChannelIndex = 96 + bChannelIndex;
        // Integer division maps a pair of B1/B2 CIDs to one D-Channel index: B1 CID 10 gives
        // (96+10)/2 = 53.
        dChannelIndex /= 2;
        String cidIdString = aal2EndPointData.getLineGroupId().getCurrentValue() + ":" +
        aal2EndPointData.getVPI().getCurrentValue() + ":" + aal2EndPointData.getVCI().getCurrentValue() + ":" + dChannelIndex;
        // A later VC with the same key replaces an earlier one.
        b1ChannelHt.put(cidIdString,vcData);
      }
      else
      {
        //B2 channel
        dChannelIndex = 95 + bChannelIndex;
        // B2 uses 95 so its CID one above the B1 lands on the same index: B2 CID 11 gives
        // (95+11)/2 = 53.
        dChannelIndex /= 2;
        String cidIdString = aal2EndPointData.getLineGroupId().getCurrentValue() + ":" +
        aal2EndPointData.getVPI().getCurrentValue() + ":" + aal2EndPointData.getVCI().getCurrentValue() + ":" + dChannelIndex;
        b2ChannelHt.put(cidIdString,vcData);
      }
    } 
  }

  /**
   * @return the title
   */
  private static String getTitle() 
  {
    return TITLE;
  }
 }
