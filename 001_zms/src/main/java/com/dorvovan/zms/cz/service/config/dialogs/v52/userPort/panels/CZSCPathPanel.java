package com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.V52IgHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSV52CPathData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTreeSelectionTextAttribute;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWInterfaceGroup;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.attributes.CZSCPathAttribute;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components.CZSCPathIsdnDsSelectionField;
import com.dorvovan.zms.cz.service.config.dialogs.v52.userPort.panels.components.CZSCPathSelectionField;
import com.dorvovan.zms.cz.service.config.utils.CZSResponseUtils;
import com.dorvovan.zms.cz.service.list.CZSListService;
import com.dorvovan.zms.cz.service.list.oper.CZSListServiceRequest;

import java.util.Hashtable;
import java.util.List;
import java.util.Map;

/**
 * Class CZSCPathPanel
 */
public class CZSCPathPanel extends CZConfigPanel {
	
	/** 
	 * A field that is used to select a CPATH (in the tree).
	 */
	private CZSCPathIsdnDsSelectionField isdnDsCPathID;
	
	/**
	 * Stays null if context was null when addAttributes ran, and the selection field is then built
	 * with a null group.
	 */
	private CZFWInterfaceGroup interfaceGroup;
	private V52IgHandle igHandle;
	
	private CPathLister cpathIsdnDsListerDelegate;

	/**
	 * Key/Constant used for getting localized panel name
	 */
	private static final String PANEL_NAME_KEY= "CPath";

	// Localized string keys for getDisplayString call
	private static final String ISDN_DS_KEY = "ISDN_DS_CPath_Id";
	private static final String SELECT_CPATH_KEY = "Select_CPath";
	private static final String TYPE_KEY = "Type";
	
	/**
	 * Constructor for a new CZSCPathPanel
	 * 
	 * @param applicability The applicability table for this panel
	 * @param op configuration operation parameter
	 * @param context The context of the dialog that contains this panel
	 * @param container The dialog that contains this panel
	 * @param panelToListenTo the panel whose attribute this panel listens to
	 */
	public CZSCPathPanel(Map applicability, int op, CZFWContext context, CZFWPanelContainer container, CZConfigPanel panelToListenTo) {
	  super(PANEL_NAME_KEY, "properties.v52UserPort", 
	    applicability, op, container, context, null,panelToListenTo);

	  // Assumes the first selection has an "Ig" parent instance; a selection without one fails
	  // here with an exception.
	  igHandle = (V52IgHandle) context.getSelection(0).getParentInstance("Ig").getHandle();
	  // isdnDsCPathID is passed as it stands when this line runs, so the lister holds that
	  // reference, not any field created by a later addAttributes call.
	  cpathIsdnDsListerDelegate = new CPathLister(igHandle, isdnDsCPathID);
	}
	
	/**
   * Add the attributes to the panel.
   */
   protected void addAttributes() {

	  // context may be null here, and then interfaceGroup keeps its previous value.
	  if (context != null) {
		interfaceGroup = (CZFWInterfaceGroup) context.getParentObject();
	  }
	  
	  // Create the text field
	  String title = getDisplayString(SELECT_CPATH_KEY);
	  isdnDsCPathID = new CZSCPathIsdnDsSelectionField(
		getContainer().getParentDialog(), interfaceGroup, title);
	  
	  // The attribute listens to the attribute chosen by the panel given to the constructor, so
	  // its checks follow changes made on that panel.
	  CZFWTreeSelectionTextAttribute treeAttr = 
		new CZSCPathAttribute(new ZInteger("isdnDsCPathId"),
			isdnDsCPathID, getPanelName(), getDisplayString(ISDN_DS_KEY), 
			4, getTheAttributeToListenTo());
	  addAttribute(treeAttr);  
	  treeAttr.setQuickConfig(true);
		  
	  addingComplete();
	}
   
	/**
	 * Process the data on the server response
	 * 
	 * @param data the data from the server
	 * @param objType the object type of the data
	 */
	 public void processServerResponse(Hashtable data, String objType) {
		 // The base class handles the response first; the CPath lookup below only adds the display
		 // name.
		 super.processServerResponse(data, objType);
		  
		 // A new object has no stored CPath yet, so nothing is looked up.
		 if (isAdd()) {		  
			 return;
		 }

		 // A response without "isdnDsCPathId" means there is no CPath to resolve, so the field
		 // keeps its current text.
		 if (data.get("isdnDsCPathId") == null) {
			return;
		 }
		 
		 // Starts an asynchronous list; the name is shown later in CPathLister.update.
		 cpathIsdnDsListerDelegate.list(((ZInteger) data.get("isdnDsCPathId")).getCurrentValue());
	 }
	 
	  /**
	   * Assumes getName() is non-null on the listed data.
	   */
	  public void setV52CPath(
		  CSV52CPathData v52CPathData, CZSCPathSelectionField cpathSelectionField) {
		 	
			// Set cpath name in text field
		  	cpathSelectionField.setDisplayText(v52CPathData.getName().getCurrentValueAsString());
	  }
	 
	  protected CZFWPanelContainer getContainer() {
		 return super.getContainer();
	  }
	  
	  /** 
	   * Lists the V52 CPath with a given id and shows it in the selection field.
	   */
	  private class CPathLister implements CZSServiceResponseListener {
		
		private BaseHandle parent;
		private CZSCPathSelectionField cpathSelectionField;
		
		/**
		 * Constructor for an CPathLister
		 */  
        public CPathLister(BaseHandle parent, CZSCPathSelectionField cpathSelectionField) {
          this.parent=parent;
          this.cpathSelectionField=cpathSelectionField;
        }
        
        /**
         * The id is sent as a decimal string, for example 17 becomes "17".
         */
        public void list(int cpathID) {
          BaseFilter filter = new BaseFilter();
          filter.setType("V52CPath") ;
          filter.setQueryElement("id",cpathID + "");

		  CZSListServiceRequest request = new CZSListServiceRequest(parent,filter);			  
		  CZSListService.instance().list(request,this);
		  // Each sentPanelRequest is matched by receivedPanelResponse at the start of update, even
		  // when the list fails.
		  getContainer().sentPanelRequest();
        }

		/**
	 	 * @see com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener#update
	 	 * @param response service response
	 	 */
		public void update(CZSServiceResponse response) {
	   
	  	  // Tell the container the response has arrived
	  	  getContainer().receivedPanelResponse();
	              
	  	  // Check the response for failure
	  	  if (!getContainer().isListSuccessful(response)) {
	  	  	 return;
	  	  }

		  List cpathList = CZSResponseUtils.createDataList(response.getResponse());

			// If nothing matches, the field keeps its current text; only the first match is used.
			if ((cpathList != null) && (cpathList.size() > 0)) {

			 CSV52CPathData cpathData = (CSV52CPathData) cpathList.get(0);
			 // Show this cpath in the selection field
			 setV52CPath(cpathData, this.cpathSelectionField);
			}
        }
      } 
   }
