/*
 * A config panel tied to one data object keeps a list of panels, itself plus any auxiliary panels,
 * which all read from and write to that object. It fetches the object with a GET through the
 * config service and its operational status through the perf service. Each request sent is counted
 * on the container, and the matching handler decrements the count on both success and failure.
 * Responses go to every panel in the list, and setDataObject informs an optional dialog update
 * listener. The handle comes lazily from the template context or from the subclass; simulation
 * mode fills panels from test data without sending requests.
 */
package com.dorvovan.zms.cz.service.config.dialogs.common;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponseElement;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.EntityHandle;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSEntityData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBasePanel;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Vector;

/*
 * this class extends CZConfigPanel, the difference is that this class
 * is associated with an object (EntityData/Handle) so to go with add, mod, view,
 * we are not distinguishing methods here(assume the subclasses are doing the right things
 * according to the operation type)
 */
public abstract class CZAbstractObjectConfigPanel extends CZConfigPanel
{
 public
 CZAbstractObjectConfigPanel (
    String nameKey,
    String rbn,
    Map aliases,
    int op,
    CZFWPanelContainer container )
  {
    super ( nameKey, rbn, null, op, container );

    // Each constructor registers the panel itself in configPanels, so attribute reads and response
    // updates cover its own attributes along with the auxiliary panels.
    configPanels.add ( this );
  }

 public
 CZAbstractObjectConfigPanel (
    String nameKey,
    String rbn,
    Map aliases,
    int op,
    CZFWPanelContainer container,
    CZFWContext context )
  {
    super ( nameKey, rbn, null, op, container, context );

    configPanels.add ( this );
  }

 public
 CZAbstractObjectConfigPanel (
    String nameKey,
    String rbn,
    Map aliases,
    int op,
    CZFWPanelContainer container,
    boolean bool )
  {
    super ( nameKey, rbn, null, op, container, null, bool );

    configPanels.add ( this );
  }
  
  /**
   * The other panel is handed to the superclass only; this instance still starts its own
   * configPanels list holding just itself.
   */
  public
  CZAbstractObjectConfigPanel (
    String nameKey,
    String rbn,
    CZAbstractObjectConfigPanel panel )
  {
    super ( nameKey, rbn, panel );

    configPanels.add ( this );
  }

  public CZSServiceRequestElement
  getServiceRequestElement ( byte requestType )
  {
    CZSServiceRequestElement reqElem = null;

    // Only GET produces a request element; every other request type returns null.
    if ( requestType == ZMSRequestTypes.GET )
    {
      reqElem = getServiceRequestElementForGet();
    }

    return reqElem;
  }

  protected Map
  //subclass can over ride to provide applicability map
  getApplicabilityMap()
  {
    // The map is keyed by the test data's type string and maps to its full attribute list; it is
    // empty when there is no test data.
    Hashtable ht = new Hashtable();
    BaseData d = createTestData ();
    if ( d == null ) return ht;

    d.createAllAttributes();
    ht.put ( d.getHandle().getTypeAsString(), d.makeAttrList() );
    
    return ht;
  }

  protected CZSServiceRequestElement
  getServiceRequestElementForGet()
  {
    return createServiceRequestElementForGet();
  }

  protected CZSServiceRequestElement
  createServiceRequestElementForGet()
  {
    // In simulation the panel is filled from test data and null is returned, so ObjectRetriever
    // sends nothing.
    if ( CZAAppController.SIMULATING )//if to test panels
    {
      updatePanelFromDataObject(createTestData ());

      return null;
    }
    else
    {
      // The request template is fresh test data with all attributes created and retargeted to this
      // panel's handle; it is also kept in data.
      data = createTestData ();
      data.createAllAttributes();
      data.setHandle ( getHandle() );

      CZSServiceRequestElement reqElem = new CZSServiceRequestElement ( data );
      // The filter is created lazily and is null by default.
      reqElem.setFilter(getFilterForGetRequest());
      return reqElem;
    }
  }

  protected CZSServiceRequestElement
  getServiceRequestElementForGetForPanel()
  {
    return createServiceRequestElementForGet();
  }

  public void
  addAuxiliaryPanel ( CZFWBasePanel panel )
  {
    // The auxiliary panel joins configPanels after this panel, so it takes part in attribute
    // reads, response updates and getAttrFromPeer lookups, and it shares this panel's object
    // types.
    configPanels.add ( panel );

    panel.setPanelObjectTypes ( getPanelObjectTypes() );
  }

  public CZFWBaseAttribute
  getAttrFromPeer ( String attrName )
  {
    CZFWBaseAttribute reqAttr = null;

    // This panel's own attributes are checked first, then configPanels in insertion order; the
    // first panel that has the name wins, and null means no panel has it.
    reqAttr = getAttribute(attrName);
    if(reqAttr == null)
    {
      List panels = getAuxilliaryPanels();
      for ( int i = 0 ; i < panels.size() ; i++ )
      {
        CZFWBasePanel panel = (CZFWBasePanel)panels.get ( i );
        reqAttr = panel.getAttribute(attrName);
        if(reqAttr!=null) return reqAttr;
      }
    }

    return reqAttr;
  }

  public List
  getAuxilliaryPanels()
  {
    // Returns the live list, which includes this panel itself.
    return configPanels;
  }

  public boolean
  //subclass overrides to indicate itself to be the main data object panel
  isMainDataObjectPanel ()
  {
    return false;
  }

  public void
  setDialogUpdateListener ( CZDialogUpdateListener listener )
  {
    this.updateListener = listener;
  }

  public void
  makeGetRequest()
  {
    // The retriever is created on first use and reused afterwards.
    if (objectRetriever == null)
    {
      objectRetriever = new ObjectRetriever();
    }
    objectRetriever.get();
  }

  public void
  makeOperStatusRequest()
  {
    if (objectStatusRetriever == null)
    {
      objectStatusRetriever = new ObjectStatusRetriever();
    }
    objectStatusRetriever.getOperInfo();
  }

  public void
  makeGetAndOperStatusRequest()
  {
    // These are two independent requests, and each one counts separately on the container.
    makeGetRequest();
    makeOperStatusRequest();
  }

  public CZDialogUpdateListener
  getDialogUpdateListener()
  {
    return updateListener;
  }

  protected abstract BaseHandle
  createHandle ();

  protected abstract BaseData
  createTestData ();

  protected BaseHandle
  getHandle()
  {
    // The handle is cached after the first successful build. In template add mode it is a new
    // TemplateHandle of the first context element's type; otherwise it is that element's handle.
    // In non-template mode createHandle must return an EntityHandle, whose group id is copied from
    // its parent handle.
    if( handle == null )
    {
      if(isTemplate())
      {
        if(isAdd())
        {
          handle = new TemplateHandle ( context.getFirst().getType(), 0, 0 );
        }
        else
        {
          handle = context.getFirst().getHandle();
        }
      }
      else
      {
        handle = createHandle();

        if(handle == null)
        {
          // If createHandle returns null, the test data's handle is returned without caching, so
          // createHandle is tried again on every call.
          return createTestData().getHandle();
        }
        if (handle != null)
        {
          // set the group from the parent group
          handle.setGroupId(((EntityHandle) handle).getParentHandle().getGroupId().getCurrentValue());
        }
      }
    }
    return handle;
  }

  public BaseData
  getStatusDataObject()
  {
    Hashtable attrs = new Hashtable ();

    // Collects the attributes that visible panels return for request type 2; an empty result gives
    // null, and then no status request is made.
    attrs = readPanelAttributes(attrs, 2);

    if(attrs.size() > 0)
    {
      //It is assumed that this status data object is for an EntityData object
      if(!(getHandle() instanceof EntityHandle))
      {
        // A non-entity handle also gives null, so getOperInfo sends nothing.
        return null;
      }
      return new PSData ((EntityHandle)getHandle(), attrs);
    }

    return null;
  }

  protected void
  createFilterForGetRequest()
  {
    // By default there is no filter; because null is stored, this method runs again on every
    // getFilterForGetRequest call unless a subclass sets one.
    setFilterForGetRequest(null);
  }

  protected BaseFilter
  getFilterForGetRequest()
  {
    if(filterForGet == null)
    {
      createFilterForGetRequest();
    }
    return filterForGet;
  }

  protected void
  setFilterForGetRequest(BaseFilter filter)
  {
    filterForGet = filter;
  }

  protected void
  updateDataObjectFromPanel ( BaseData dataObject )
  {
   CZFWLog.level2Trace("CZAbstractObjectConfigPanel - updateDataObjectFromPanel(..)");
   CZFWLog.level2Trace("- Panel Name = " + getPanelName());
   // CSEntityData objects are filled through the two-argument extract with false; other data
   // objects use the one-argument form.
   if(dataObject instanceof CSEntityData)
    ((CSEntityData)dataObject).extractFromAttrList(readPanelAttributes ( dataObject.makeAttrList()), false);
   else
    dataObject.extractFromAttrList(readPanelAttributes ( dataObject.makeAttrList()));
  }

  protected void
  updatePanelFromDataObject ( BaseData dataObject )
  {
   CZFWLog.level2Trace("CZAbstractObjectConfigPanel - updatePanelFromDataObject(..)");
   CZFWLog.level2Trace("- Panel Name = " + getPanelName());
   // The listener is notified inside setDataObject before the panels are refreshed.
   setDataObject(dataObject);
   updatePanels(dataObject);
  }

  public void
  updatePanelFromPortObject ( BaseData dataObject )
  {
   CZFWLog.level2Trace("CZAbstractObjectConfigPanel - updatePanelFromPortObject(..)");
   CZFWLog.level2Trace("- Panel Name = " + getPanelName());

   CZFWBasePanel panel = null;
    // Every panel in configPanels, including this one, processes the port data.
    for(int i=0; i<configPanels.size(); i++)
     {
       panel = (CZFWBasePanel)configPanels.get(i);
       panel.processResponseFromPortData(dataObject);
     }
  }

  public void
  setDataObject ( BaseData data )
  {
    this.data = data;
    // The listener gets the request type current in the superclass when the object is set.
    fireDialogUpdated(data, getCurrentRequestType());
  }

  protected void
  fireDialogUpdated ( BaseData responseData, byte requestType )
  {
    if ( updateListener == null )
    {
      return;
    }

    updateListener.dialogUpdated ( responseData, requestType );
  }

  protected Hashtable
  readPanelAttributes ( Hashtable attrList )
  {
   CZFWLog.level2Trace("CZAbstractObjectConfigPanel - readPanelAttributes(..)");
   CZFWLog.level2Trace("- Panel Name = " + getPanelName());
    Vector attrs = new Vector();
    CZFWBasePanel configPanelElement = null;
    
    // Only visible panels contribute, in list order; when two panels have an attribute with the
    // same name, the later panel's value overwrites the earlier one in the map.
    for(int i=0; i<configPanels.size(); i++)
    {
      configPanelElement = (CZFWBasePanel)configPanels.get(i);
      if(configPanelElement.getPanelVisibility())
        attrs.addAll(configPanelElement.getAttributes());
    }
   
    for(int i=0; i<attrs.size(); i++)
    {
      ZAnyType type = ((CZFWBaseAttribute)attrs.elementAt(i)).getType();
      attrList.put ( type.getAttrName(), type );

     CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
     CZFWLog.level3Trace("- " + type);

    }

    return attrList;
  }

  protected Hashtable
  readPanelAttributes ( Hashtable attrList, int requestType )
  {
      CZFWLog.level2Trace("CZAbstractObjectConfigPanel - readPanelAttributes(..)");
      CZFWLog.level2Trace("- Panel Name = " + getPanelName());

    Vector attrs = new Vector();
    CZFWBasePanel configPanel = null;

    for(int i=0; i<configPanels.size(); i++)
    {
      configPanel = (CZFWBasePanel)configPanels.get(i);
      if(configPanel.getPanelVisibility())
      {
        // Same as the one-argument version, but each panel returns only its attributes for the
        // given request type.
        attrs.addAll(configPanel.getAttributes(requestType));
      }
    }

    for(int i=0; i<attrs.size(); i++)
    {
      ZAnyType type = ((CZFWBaseAttribute)attrs.elementAt(i)).getType();
      attrList.put ( type.getAttrName(), type );

      CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - Value = " + type.getCurrentValueAsString());
      CZFWLog.level3Trace("- " + type);
    }

    return attrList;
  }

  protected void
  updatePanelFromResponse ( CZSServiceResponse response )
  {
    // Only the first response element is used.
    BaseResponseElement rElem = response.getResponse().getResponseElement(0);

    BaseData rData = (BaseData)rElem.getObject();
    updatePanelFromDataObject ( rData );
  }


  protected CZSServiceResponseListener
  getObjectResponseHandler()
  {
    // One handler is created lazily and shared by all GET requests from this panel.
    if ( objectResponseHandler == null )
    {
      objectResponseHandler = new ObjectResponseHandler();
    }
    return objectResponseHandler;
  }

  
  
  protected void
  updatePanels(BaseData data)
  {
      CZFWBasePanel panel = null;
      for(int i=0; i<configPanels.size(); i++)
       {
         panel = (CZFWBasePanel)configPanels.get(i);
         // Each panel gets its own attribute list built from the data, with null as the second
         // argument.
         panel.processServerResponse(data.makeAttrList(), null);
       }
  }

  
  
  public void
  makePortListRequest ( BaseData objData )
  {
   // The list runs under the given object's handle for this panel's handle type, and the result
   // goes to portListReceived.
   CZSListDelegate delegate = new CZSListDelegate ( objData.getHandle(), getHandle().getTypeAsString() );

   delegate.setRequestContainer ( getContainer() );
   delegate.setComponent ( getContainer().getParentComponent() );
   delegate.setNotifyOnError ( true );

   delegate.addNotificationListener ( new CZFWNotifyListener()
                                      {
                                        public void
                                          notify ( Object o )
                                          {
                                            portListReceived((List)o);
                                          }
                                      });
   delegate.list();
  }

  private void
    portListReceived ( List list )
    {
      // A null list is ignored; exactly one element refreshes the panels from that port object,
      // and any other size only prints the count.
      if(list == null) return;
      if(list.size() != 1)
        {
          System.out.println("Got Error  " + list.size());
        }
        else
          updatePanelFromPortObject((CSEntityData)list.get(0));
    }




  private class
  ObjectRetriever
  {
    public void
    get()
    {
      // In simulation no request is sent, so the container count is not touched.
      if ( CZAAppController.SIMULATING ) //if to test panels
      {
        updatePanelFromDataObject(createTestData ());
      }
      else
      {
        CZSServiceRequestElement reqElem = getServiceRequestElementForGetForPanel();
        // A null element means nothing is sent and nothing is counted.
        if ( reqElem != null )
        {
          CZSServiceRequest req = new CZSServiceRequest();
          req.add ( reqElem );
          req.setRequestType ( ZMSRequestTypes.GET );
          CZSConfigService.instance().view ( req, getObjectResponseHandler() );

          CZFWLog.level2Trace("CZAbstractObjectConfigPanel - ObjectRetriever : get(..)");

          // notify the panel container that a request has been sent
          getContainer().sentPanelRequest ();
        }
      }
    }
  }

  private class
  ObjectResponseHandler implements CZSServiceResponseListener
  {

    public void
    update ( CZSServiceResponse response )
    {
       // On failure the count is still decremented, but the panels are left unchanged.
       if ( !getContainer().isSuccessful ( response ) )
       {
         // inform tab panel that it should decrement the waiting on message
         getContainer().receivedPanelResponse ();
         return;
       }

       updatePanelFromResponse ( response );
       CZFWLog.level2Trace("CZAbstractObjectConfigPanel - ObjectResponseHandler : update()(..)");

       // inform tab panel that it should decrement the waiting on message
       getContainer().receivedPanelResponse ();
    }
  }

  private class ObjectStatusRetriever implements CZSServiceResponseListener
  {

    public void
    getOperInfo()
    {
      if ( CZAAppController.SIMULATING ) //if to test panels
      {
        updatePanelFromDataObject(createTestData());

        return;
      }

      // The status request is built from the current panel attributes.
      BaseData operObj = getStatusDataObject();

      // If the oper status info was empty, there is nothing to request
      if(operObj == null)
      {
        return;
      }

      Vector dataObjects = new Vector();
      dataObjects.add ( operObj );

      //
      // if we are running in dbOnly mode there is nothing to do
      //
      if ( !CZAAppController.IS_DB_ONLY )
      {
        // get oper status
        CZSPerfService.instance().getOperStatus( new CZSServiceRequest ( dataObjects ), this );
        // The count goes up only when the status request was actually sent, which keeps it paired
        // with update.
        getContainer().sentPanelRequest ();
      }
    }

   public void
   update ( CZSServiceResponse response )
   {
     if ( !getContainer().isSuccessful ( response ) )
     {
       // inform tab panel that it should decrement the waiting on message
       getContainer().receivedPanelResponse ();
       return;
     }

     // Status results go to updatePanels, not to setDataObject, so data and the dialog update
     // listener stay unchanged.
     BaseResponseElement rElem = response.getResponse().getResponseElement ( 0 );
     BaseData rData = (BaseData)rElem.getObject();

     updatePanels(rData);

     // inform tab panel that it should decrement the waiting on message
     getContainer().receivedPanelResponse ();
   }
 }
  
 /**
  * Holds this panel first, then auxiliary panels in the order they were added; it is the shared
  * target for reads and updates.
  */
 private List configPanels = new ArrayList(); 
 private BaseFilter filterForGet;
 private ObjectRetriever objectRetriever;
 private ObjectResponseHandler objectResponseHandler;
 private ObjectStatusRetriever objectStatusRetriever;
 private CZDialogUpdateListener updateListener;
}
