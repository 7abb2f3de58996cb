/*
 * Fetches templates of one or more types from the list service, lets the user pick one from a
 * sorted list dialog, and hands the choice to a CZSTemplateListIfc listener. Each constructor
 * stores either a frame or a dialog parent and calls an initialize overload, which builds the
 * dialog and request managers and then sends one list request per type. Each response arrives in
 * update, which appends CSTemplateData entries to templateDataList; when the listener is a
 * CZSBulkModifyRequestMgr, only templates matching the selected physical objects are kept. Once
 * requestProcessingComplete is called, showTemplates filters the list, then either auto-selects a
 * single template or opens the selection dialog. The user's pick comes back through notify, which
 * looks the template up by name, informs the listener and disposes the manager.
 */
package com.dorvovan.zms.cz.service.base.template;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.BaseResponse;
import com.dorvovan.zms.common.basics.OperationStatus;
import com.dorvovan.zms.common.datas.EntityData;
import com.dorvovan.zms.common.handles.RootHandle;
import com.dorvovan.zms.common.messages.CommonResponseElement;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.app.CZAAppController;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWDisposeIfc;
import com.dorvovan.zms.cz.framework.dialog.CZFWListSelectionDialog;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWDialogManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestManager;
import com.dorvovan.zms.cz.framework.dialog.manager.CZFWRequestProcessingItf;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZSBulkModifyRequestMgr;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JDialog;
import javax.swing.JFrame;

public class CZSTemplateListMgr
	implements CZSServiceResponseListener, CZFWNotifyListener, CZFWRequestProcessingItf, CZFWDisposeIfc
{
	/**
	 * Receives the chosen template through processTemplateObject. update also checks its runtime
	 * type to decide whether bulk-modify matching applies.
	 */
	CZSTemplateListIfc listener;
	/**
	 * The constructors set exactly one of parentFrame and parentDialog; showTemplates uses the
	 * frame when it is present and the dialog otherwise.
	 */
	private JFrame parentFrame;
	private JDialog parentDialog;
	/**
	 * Stays null for the multi-type initializers, so showTemplates only applies the base object's
	 * template filter in the single-type cases.
	 */
	private CZFWBaseObject baseObj;
    private String type;
	/**
	 * Null until the first update call, then shared by all responses: with several template types,
	 * the templates of every type accumulate here in arrival order.
	 */
	Vector templateDataList;

	//********************************************
	// BEGIN
	// public CZSTemplateListMgr (	
	// 		JFrame parentFrame, 
	//   	CZFWBaseObject baseObj,	
	//   	CZSTemplateListIfc listener)
	//********************************************	
	public CZSTemplateListMgr (	
			JFrame parentFrame, 
	  	CZFWBaseObject baseObj,	
	  	CZSTemplateListIfc listener)
	{		
		this.parentFrame = parentFrame;
		this.parentDialog = null;
		// The template type is read from baseObj, so this constructor needs a non-null baseObj
		// even though initialize itself accepts null.
		initialize(baseObj, baseObj.getTemplateTypeString(), listener);
	}
	//********************************************
	// END
	// public CZSTemplateListMgr (	
	// 		JFrame parentFrame, 
	//   	CZFWBaseObject baseObj,	
	//   	CZSTemplateListIfc listener)
	//********************************************

	//********************************************
	// BEGIN
	// public CZSTemplateListMgr (	
	// 	JDialog parentDialog, 
	// 	CZFWBaseObject baseObj,	
	// 	CZSTemplateListIfc listener)	
	//********************************************	
	public CZSTemplateListMgr (	
			JDialog parentDialog, 
	  	CZFWBaseObject baseObj,	
	  	CZSTemplateListIfc listener)
	{		
		this.parentFrame = null;
		this.parentDialog = parentDialog;
		initialize(baseObj, baseObj.getTemplateTypeString(), listener);
	}
	//********************************************
	// END
	// public CZSTemplateListMgr (	
	// 	JDialog parentDialog, 
	// 	CZFWBaseObject baseObj,	
	// 	CZSTemplateListIfc listener)
	//********************************************

	//********************************************
	// BEGIN
	// public CZSTemplateListMgr (	
	//   	JFrame parentFrame, 
	// 		CZFWBaseObject baseObj,	
	//   	String templateType,	
	//   	CZSTemplateListIfc listener)	
	//********************************************	
	public CZSTemplateListMgr (	
			JFrame parentFrame, 
	  	CZFWBaseObject baseObj,	
	  	String templateType,	
	  	CZSTemplateListIfc listener)	
	{		
		this.parentFrame = parentFrame;
		this.parentDialog = null;
		// The type is passed explicitly, so baseObj may be null here; in that case the list
		// request carries a null parent handle.
		initialize(baseObj, templateType, listener);
	}
	//********************************************
	// END
	// public CZSTemplateListMgr (	
	//   	JFrame parentFrame, 
	// 		CZFWBaseObject baseObj,	
	//   	String templateType,	
	//   	CZSTemplateListIfc listener)	
	//********************************************

	//********************************************
	// BEGIN
	// public CZSTemplateListMgr (	
	// 		JDialog parentDialog, 
	// 		CZFWBaseObject baseObj,	
	// 		String templateType,	
	// 		CZSTemplateListIfc listener)	
	//********************************************	
	public CZSTemplateListMgr (	
			JDialog parentDialog, 
			CZFWBaseObject baseObj,	
			String templateType,	
			CZSTemplateListIfc listener)	
	{		
		this.parentFrame = null;
		this.parentDialog = parentDialog;
		initialize(baseObj, templateType, listener);
	}
	//********************************************
	// END
	// public CZSTemplateListMgr (	
	// 		JDialog parentDialog, 
	// 		CZFWBaseObject baseObj,	
	// 		String templateType,	
	// 		CZSTemplateListIfc listener)	
	//********************************************	
    
    //********************************************
    // BEGIN
    // public CZSTemplateListMgr (   
    //   	JFrame parentFrame, 
    //     CZFWBaseObject baseObj, 
    //     ArrayList templateTypes,  
    //     CZSTemplateListIfc listener)
    //********************************************
    public CZSTemplateListMgr (
    		JFrame parentFrame,
            CZFWBaseObject baseObj,
            ArrayList templateTypes,
            CZSTemplateListIfc listener)
    {
        this.parentFrame = parentFrame;
        this.parentDialog = null;
        // Issues one list request per entry in templateTypes, and all the results are merged into
        // one selection dialog.
        initialize(baseObj, templateTypes, listener);
    }
    //********************************************
    // END
    // public CZSTemplateListMgr (   
    //   	JFrame parentFrame, 
    //     CZFWBaseObject baseObj, 
    //     ArrayList templateTypes,  
    //     CZSTemplateListIfc listener)
    //********************************************

    //********************************************
    // BEGIN
    // public CZSTemplateListMgr (   
    //   	JFrame parentFrame, 
    //     CZFWBaseObject baseObj, 
    //     String templateType,  
    //     CZSTemplateListIfc listener,
    //     BaseFilter filter)
    //********************************************
    public CZSTemplateListMgr (
    		JFrame parentFrame,
            CZFWBaseObject baseObj,
            String templateType,
            CZSTemplateListIfc listener,
            BaseFilter filter)
    {
        this.parentFrame = parentFrame;
        this.parentDialog = null;
        // The caller's filter is sent unchanged, so its type must already be set; templateType is
        // only stored in the type field.
        initialize(baseObj, templateType, listener, filter);
    }
    //********************************************
    // END
    // public CZSTemplateListMgr (   
    //   	JFrame parentFrame, 
    //     CZFWBaseObject baseObj, 
    //     String templateType,  
    //     CZSTemplateListIfc listener,
    //     BaseFilter filter)
    //********************************************
    
    //********************************************
    // BEGIN
    // public CZSTemplateListMgr (   
    //     JFrame parentFrame,
    //     CZFWBaseObject baseObj,
    //     ArrayList templateTypes,
    //     CZSTemplateListIfc listener,
    //     BaseFilter filter)
    //********************************************
    public CZSTemplateListMgr (
        JFrame parentFrame,
        CZFWBaseObject baseObj,
        ArrayList templateTypes,
        CZSTemplateListIfc listener,
        BaseFilter filter)
    {
        this.parentFrame = parentFrame;
        this.parentDialog = null;
        initialize(baseObj, templateTypes, listener, filter);
    }
    //********************************************
    // END
    // public CZSTemplateListMgr (   
    //   JFrame parentFrame,
    //   CZFWBaseObject baseObj,
    //   ArrayList templateTypes,
    //   CZSTemplateListIfc listener,
    //   BaseFilter filter)
    //********************************************

    //********************************************
    // BEGIN
    // public CZSTemplateListMgr (   
    //   	JDialog parentDialog, 
    //     CZFWBaseObject baseObj, 
    //     ArrayList templateTypes,  
    //     CZSTemplateListIfc listener)
    //********************************************
    public CZSTemplateListMgr (
    		JDialog parentDialog,
            CZFWBaseObject baseObj,
            ArrayList templateTypes,
            CZSTemplateListIfc listener)
    {
        this.parentFrame = null;
        this.parentDialog = parentDialog;
        initialize(baseObj, templateTypes, listener);
    }
    //********************************************
    // END
    // public CZSTemplateListMgr (   
    //   	JDialog parentDialog, 
    //     CZFWBaseObject baseObj, 
    //     ArrayList templateTypes,  
    //     CZSTemplateListIfc listener)
    //********************************************

	//********************************************
	// BEGIN
	// private void initialize(	
	//    		CZFWBaseObject baseObj,	
	//    		String templateType,	
	//    		CZSTemplateListIfc listener)
	//********************************************
	private void  initialize(	
   		CZFWBaseObject baseObj,	
   		String templateType,	
   		CZSTemplateListIfc listener)
	{   	
		this.listener = listener;
		this.baseObj = baseObj;
		this.type = templateType;
	   	
		// Both managers must exist before list runs, because list reports each request to
		// requestManager, and requestManager is built around dialogManager.
		dialogManager = new CZFWDialogManager (this);
		requestManager = new CZFWRequestManager(dialogManager);

		// A null baseObj is allowed on this path; the request then carries a null parent handle as
		// client data.
		if(baseObj == null) {
			list(null, type);
		}
		else {
			list(baseObj.getTemplateListHandle(), this.type);
		}			 
	}
	//********************************************
	// END
	// private void initialize(	
	//    		CZFWBaseObject baseObj,	
	//    		String templateType,	
	//    		CZSTemplateListIfc listener)
	//********************************************

    public void  initialize(	
            CZFWBaseObject baseObj,	
            String templateType,	
            CZSTemplateListIfc listener, BaseFilter filter)
    {   	
          	this.listener = listener;
          	this.baseObj = baseObj;
          	this.type = templateType;
          	   	
       	// Same ordering rule as the private initializer: the managers are created before list uses
       	// requestManager.
       	dialogManager = new CZFWDialogManager (this);
       	requestManager = new CZFWRequestManager(dialogManager);
   
       	if(baseObj == null) {
       		list(null, filter);
       	}
       	else {
       		// Here the filter is passed on unchanged instead of building one from templateType.
       		list(baseObj.getTemplateListHandle(), filter);
       	}			 
    }

    //********************************************
    // BEGIN
    // private void initialize (   
    //       CZFWBaseObject baseObj, 
    //       ArrayList templateTypes,  
    //       CZSTemplateListIfc listener)
    //********************************************
    private void  initialize ( 
        CZFWBaseObject baseObj, 
        ArrayList templateTypes,  
        CZSTemplateListIfc listener)
    {       
        this.listener = listener;
        // The field is cleared even when a base object is given; the parameter still supplies the
        // parent handle for each request below.
        this.baseObj = null;
        // Throws IndexOutOfBoundsException on an empty list before any request is sent. The loop
        // below overwrites this value, so after initialization type holds the last entry.
        this.type = (String) templateTypes.get(0);
        
        dialogManager = new CZFWDialogManager (this);
        requestManager = new CZFWRequestManager(dialogManager);

        // One request goes out per type. For example, ["A", "B"] sends two requests, and both
        // responses are added to the same templateDataList.
        Iterator it = templateTypes.iterator();
        
        while(it.hasNext()) {
            type = (String) it.next();
	        if(baseObj == null) {
	            list(null, this.type);
	        }
	        else {
	            list(baseObj.getTemplateListHandle(), this.type);
	        }          
        }
    }
    //********************************************
    // END
    // private void initialize (   
    //       CZFWBaseObject baseObj, 
    //       ArrayList templateTypes,  
    //       CZSTemplateListIfc listener)
    //********************************************
    
    //********************************************
    // BEGIN
    // private void initialize (   
    //       CZFWBaseObject baseObj, 
    //       ArrayList templateTypes,  
    //       CZSTemplateListIfc listener,
    //       BaseFilter filter)
    //********************************************
    private void  initialize ( 
        CZFWBaseObject baseObj, 
        ArrayList templateTypes,  
        CZSTemplateListIfc listener,
        BaseFilter filter)
    {       
        this.listener = listener;
        // As in the other multi-type initializer, the field stays null, so showTemplates skips
        // filtering.
        this.baseObj = null;
        this.type = (String) templateTypes.get(0);
        
        dialogManager = new CZFWDialogManager (this);
        requestManager = new CZFWRequestManager(dialogManager);

        Iterator it = templateTypes.iterator();
        
        while(it.hasNext()) {
            type = (String) it.next();
            // The same filter object is re-typed before each list call, so one instance serves
            // every type in turn.
            filter.setType(type);
            if(baseObj == null) {
                list(null, filter);
            }
            else {
                list(baseObj.getTemplateListHandle(), filter);
            }          
        }
    }
    //********************************************
    // END
    // private void initialize (   
    //       CZFWBaseObject baseObj, 
    //       ArrayList templateTypes,  
    //       CZSTemplateListIfc listener,
    //       BaseFilter filter)
    //********************************************


	//********************************************
	// BEGIN
	// public void update(CZSServiceResponse response)
	//********************************************
	public void update(CZSServiceResponse response)
	{
		// Only the first response element's status is checked, and data is read from the
		// response's list rather than from the elements themselves.
		BaseResponse baseResp = response.getResponse();
		Vector dataList = response.getList();

		// The list is created only once, so responses for several template types append to it
		// instead of replacing it.
		if (templateDataList == null)
		templateDataList = new Vector();

        // An empty response adds nothing and does not call receivedResponse, so that request is
        // never reported as answered.
        if (baseResp.size() > 0) {
            CommonResponseElement element = 
                (CommonResponseElement) baseResp.getResponseElement(0);
            
            // In simulation mode the data is accepted whatever the status says.
            if (element.getStatus().getStatus() == OperationStatus.SUCCESS ||
            		CZAAppController.SIMULATING)
            {
            	BaseData data = null;
                for ( int i = 0;  i < dataList.size();  i++ ) {
                	data = (BaseData) dataList.elementAt(i);

                	// Entries that are not CSTemplateData are silently skipped.
                	if (data instanceof CSTemplateData)
                    {
                		// In bulk-modify mode, templates are matched against the objects currently
                		// selected in the bulk-modify context.
                		if(getListener() instanceof CZSBulkModifyRequestMgr) {
                			CZSBulkModifyRequestMgr bulkModifyReqMgr = (CZSBulkModifyRequestMgr)getListener();
                			ArrayList selectionsList = (ArrayList) bulkModifyReqMgr.getContext().getSelections();
                			EntityData templateData = ((CSTemplateData)data).getEntityData();
                			int templateCategory = ((CSTemplateData)data).getTemplateCategory().getCurrentValue();
                			
                			// Templates with a category value of 2, or whose entity data is not
                			// CSPhysicalData, are kept without matching.
                			if(templateCategory == 2 ||   !(templateData instanceof CSPhysicalData) ) {
                				templateDataList.add( (CSTemplateData) data );
                			} else {
	                			CSPhysicalData templatePhyData = (CSPhysicalData) templateData;
	                			
	                			int templateIfType = templatePhyData.getIfType().getCurrentValue();
	                			int templateIfTypeExtension = templatePhyData.getIfTypeExtension().getCurrentValue();            			
	                			
	                			// Matched against each selection's type with "Template" appended;
	                			// for example, a selected object of type "X" matches only
	                			// templates whose handle type is "XTemplate".
	                			String templateObjectType = data.getHandle().getTypeAsString();
	                			// Several selections can match the same template, so the contains
	                			// check below keeps it from being added more than once.
	                			boolean exists = false;
	                			// Keep only templates matching the type and interface type of a selected physical object.
	                			for(int selectionsCount = 0;selectionsCount < selectionsList.size();selectionsCount++) {
	                				
	                				CZFWBaseObject baseObject = (CZFWBaseObject)selectionsList.get(selectionsCount);
	                				
	                				// Selections that are not CZFWPhysical play no part in the
	                				// matching; if none is physical, a physical template is
	                				// dropped.
	                				if(baseObject instanceof CZFWPhysical) {
	                					
	                					String selectedObjectType = baseObject.getType() + "Template";
			                			CSPhysicalData selectedPhyData = (CSPhysicalData)baseObject.getData();
			                    		
			                			int selectedIfType = selectedPhyData.getIfType().getCurrentValue();
			                			int selectedIfTypeExtension = selectedPhyData.getIfTypeExtension().getCurrentValue();            			
                		                			
			                			exists = templateDataList.contains( (CSTemplateData)data);
			                			
			                			// All three must agree: the type string, ifType and
			                			// ifTypeExtension. For example, a selection with ifType 6
			                			// and extension 0 keeps only templates whose values are
			                			// also 6 and 0.
			                			if(!exists && selectedObjectType.equals(templateObjectType) &&
			                				selectedIfType == templateIfType && 
			                	   			selectedIfTypeExtension == templateIfTypeExtension) {
			                				templateDataList.add( (CSTemplateData) data );
			                			}
                				
	                				}
	                			}
                			
                			}
                		} else {
                        	templateDataList.add( (CSTemplateData) data );
                        }
                    }
                }                
        	} else {
                // A failed status shows its description in an error dialog that is parented to a
                // newly created JFrame, and no data is added.
                CZFWOptionDialog d = new CZFWOptionDialog();
                d.showError(new JFrame(),
                     element.getStatus().getDescription());
            } 
            // Reached after both success and error, pairing with the sentRequest call in list.
            requestManager.receivedResponse(this) ;                      
        }
	}
	//********************************************
	// END
	// public void update(CZSServiceResponse response)
	//********************************************
    
    //*************************************************
    // BEGIN
    // public Hashtable applyPlatformFilter(Hashtable attrList)
    //*************************************************
    /**
     * No platform filtering of templates is done here, so
     * an empty Hashtable is returned.
     * 
     */
    public Hashtable applyPlatformFilter(Hashtable attrList)
    {
        // Ignores attrList and always returns a new, empty table.
        return new Hashtable();
    }
    //*************************************************
    // END
    // public Hashtable applyPlatformFilter(Hashtable attrList)
    //*************************************************
    
	//********************************************
	// BEGIN
	// public void notify(Object obj)
	//********************************************	
	public void notify(Object obj)
	{
		// Called by the selection dialog with the chosen entry, which must be a String because it
		// is cast without a check.
		CSTemplateData data = null;
	     
		if (!CZAAppController.SIMULATING) {             
			String str = (String) obj;
			   
			// The first template whose name equals the selection wins, so a duplicate name always
			// resolves to the earlier entry. If nothing matches, the listener is not called.
			for (int i = 0 ; i < templateDataList.size() ; i++)
			{
				data = (CSTemplateData)(templateDataList.elementAt(i));
				if ( (data.getTemplateName().getCurrentValueAsString()).equals(str) )
				{
					listener.processTemplateObject(data, str);
					break;
				}
			}
		}
		else {
		  	// In simulation mode the selection is read but no lookup or callback happens.
		  	String str = (String) obj;
		}
		// Runs after every selection, matched or not, which makes each manager good for only one
		// pick.
		dispose();
	}
	//********************************************
	// END
	// public void notify(Object obj)
	//********************************************
	
	public void dispose() 
	{
		// Call at most once, and only after update has run at least once: both managers and
		// templateDataList are dereferenced here and then set to null.
		dialogManager.dispose();
		dialogManager = null;
		
		requestManager.dispose();
		requestManager = null;
		
		listener = null;
		parentFrame = null;
		parentDialog = null;
		baseObj = null;
		templateDataList.removeAllElements();
		templateDataList = null;
	}
	
	//*******************************************************************
	// BEGIN
	// protected void list(BaseHandle parentHandle, String templateType)
	//*******************************************************************
	protected void list(BaseHandle parentHandle, String templateType) 
	{
          
          // In simulation mode no request is sent and no update follows; a fixed dialog is shown
          // directly instead.
          if (!CZAAppController.SIMULATING)
          {
              BaseFilter filter = new BaseFilter();
              filter.setType(templateType);

              // The request always targets the root handle; parentHandle only travels as client
              // data attached to the request.
              CZSListServiceRequest listRequest = new CZSListServiceRequest(new RootHandle(), filter);
              listRequest.setReturnOnMainThread(true);
              listRequest.setClientData(parentHandle);
              CZSListService listService = CZSListService.instance();
              // This object is registered as the response listener, so the result arrives in
              // update.
              listService.list(listRequest, this);
              // Pairs with receivedResponse in update, once per request.
              requestManager.sentRequest(this);
          }
          else {
          	fakeTemplateListRequest();
          }
      }
	//*******************************************************************
	// END
	// protected void list(BaseHandle parentHandle, String templateType)
	//*******************************************************************

    //*******************************************************************
    // BEGIN
    // protected void list(BaseHandle parentHandle, BaseFilter filter) 
    //*******************************************************************
    protected void list(BaseHandle parentHandle, BaseFilter filter) 
    {
          
          if (!CZAAppController.SIMULATING)
          {
              // Same flow as the type-based list, except that the caller's filter is sent as
              // given.
              CZSListServiceRequest listRequest = new CZSListServiceRequest(new RootHandle(), filter);
              listRequest.setReturnOnMainThread(true);
              listRequest.setClientData(parentHandle);
              CZSListService listService = CZSListService.instance();
              listService.list(listRequest, this);
              requestManager.sentRequest(this);
          }
          else {
              // Simulation mode ignores the filter completely.
              fakeTemplateListRequest();
          }
      }
    //*******************************************************************
    // END
    // protected void list(BaseHandle parentHandle, BaseFilter filter) 
    //*******************************************************************
	
	private void showTemplates() 
	{
		// Collects the template names shown in the dialog.
		Vector children = new Vector();
		
		// FILTER THE TEMPLATE DATA LIST.
		if (baseObj != null)
		{
			// The base object's filterTemplates decides which templates stay, and the filtered
			// Vector replaces the field, so later name lookups in notify search only the filtered
			// set.
			CZSTemplateListFilter filter = new CZSTemplateListFilter(baseObj);
			templateDataList = filter.filterTemplateList(templateDataList);
		}
		
    // With only one template, select it automatically instead of
    // showing a dialog.

    if (templateDataList.size() == 1)
    {
      // The listener receives the same data-and-name pair that notify would pass after a dialog
      // pick.
      CSTemplateData templateData =
        (CSTemplateData)(templateDataList.elementAt(0));
      listener.processTemplateObject(templateData,
        templateData.getTemplateName().getCurrentValueAsString());
      return;
    }
    
		for ( int i = 0;  i < templateDataList.size();  i++ ) 
		{
			CSTemplateData templateData =
				(CSTemplateData) (templateDataList.elementAt(i));
			// Only names go to the dialog; notify later maps the chosen name back to its template
			// data.
			children.add( templateData.getTemplateName().getCurrentValueAsString() );
		}

		String title = CZRResBundle.getString("com.dorvovan.zms.cz.resources.",
                "properties.framework", "TemplateTitle");
		
		// When nothing is left after filtering, an information message appears and the listener is
		// never called.
		if (children.size() <= 0) 
		{
			String info =
				CZRResBundle.getString("com.dorvovan.zms.cz.resources.","properties.framework-errors", "No_Template_Available");
			// The frame is preferred when both are set; this mirrors how the constructors fill in
			// exactly one of them.
			Component parent;
			if (parentFrame != null) {
				parent = parentFrame;
			} else {
				parent = parentDialog;
			}
			CZFWOptionDialog.showInfo(parent, info);
		}
		else {
			// Names are sorted in natural String order, so "b", "A", "a" become "A", "a", "b".
			Collections.sort(children);

			if (parentFrame != null) {
				// The dialog receives this object as its notify target and helpID as its help key,
				// so the user's choice comes back through notify.
				new CZFWListSelectionDialog(parentFrame, title, true, true, children, this, null, helpID);
			} else {
				new CZFWListSelectionDialog(parentDialog, title, true, true, children, this, null, helpID);
			}
		}
	}
	//*******************************************************************
	// END
	// private void showTemplates() 
	//*******************************************************************

	//********************************************
	// BEGIN
	// public void requestProcessingComplete()
	//********************************************	
	public void requestProcessingComplete() 
	{
		// Shows the accumulated templates once the request manager reports that processing is
		// complete.
		showTemplates();
	}
	//********************************************
	// END
	// public void requestProcessingComplete()
	//********************************************
	
	//********************************************
	// BEGIN
	// private void fakeTemplateListRequest()
	//********************************************
    private void fakeTemplateListRequest()
	{
    	// Used only in simulation mode: it shows three identical entries, and the pick goes to
    	// notify, which in that mode does no lookup.
    	Vector v = new Vector();
    	v.addElement("Template 1");
    	v.addElement("Template 1");
    	v.addElement("Template 1");
        // Always parented to parentFrame, even when the manager was built with a dialog parent.
        new CZFWListSelectionDialog(parentFrame, "template selection", true, v, this, helpID);
	}
    //********************************************
	// END
	// private void fakeTemplateListRequest()
    //********************************************
    

    public CZSTemplateListIfc getListener() {
    	
    	// Exposed so that update can check whether the caller is a bulk-modify manager.
    	return listener;
    }
    
    /**
     * Help key passed to both selection dialogs.
     */
    private String helpID = "SelectTemplate";
	private CZFWDialogManager dialogManager;
	private CZFWRequestManager requestManager;
	private Hashtable attrList;
}
