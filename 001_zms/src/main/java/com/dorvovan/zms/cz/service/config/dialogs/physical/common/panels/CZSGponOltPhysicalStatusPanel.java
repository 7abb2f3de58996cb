package com.dorvovan.zms.cz.service.config.dialogs.physical.common.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.basics.ZMSRequestTypes;
import com.dorvovan.zms.common.handles.PhysicalHandle;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWEnumValueTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWEnumValueTextField;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequest;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponse;
import com.dorvovan.zms.cz.service.base.event.CZSServiceResponseListener;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.panels.CZSInterfaceStatusPanel;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.perf.CZSPerfService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.swing.JSeparator;

/**
 * Status panel for a GPON OLT physical interface; beyond admin and oper status it shows
 * line-redundancy state for this port and its paired port, filled in by two chained asynchronous
 * retrievals.
 */
public class CZSGponOltPhysicalStatusPanel extends CZSInterfaceStatusPanel
{
	protected static final String PANEL_NAME_KEY = "Status";
	
	/**
	 * The line-redundancy fields and labels are built hidden in addAttributes and only made
	 * visible by the retriever callbacks once data for a pair arrives.
	 */
	private CZFWEnumValueTextField lineRedStateTF;
	private CZFWEnumValueTextField lineRedOpStatusTF;
	private CZFWEnumValueTextField pairedLineRedStateTF;
	private CZFWEnumValueTextField pairedLineRedOpStatusTF;
	private CZFWTextField pairedNameTF;
	private CZFWLabel lineRedStateLbl;
	private CZFWLabel lineRedOpStatusLbl;
	private CZFWLabel pairedLineRedStateLbl;
	private CZFWLabel pairedLineRedOpStatusLbl;
	private CZFWLabel pairedNameLbl;
	private JSeparator separator;
	
	/**
	 * Constructor
	 * @param applicability - Applicability Map
	 * @param op - what operation we are currently performing.  CREATE, MODIFY etc..
	 * @param ctxt - the current context
	 * @param container - the container to add modal dialogs to or null
	 */
	public CZSGponOltPhysicalStatusPanel(Map applicability, int op, CZFWContext ctxt,
	   CZFWPanelContainer container)
	{
		// Every constructor calls addAttributes after super, so the redundancy fields exist before
		// any server response can reach the callbacks that use them.
		super( "properties.physical", applicability, op, container );
		
		addAttributes();
	}
	
	/**
	 * Constructor
	 * @param resBundleName - bundle name where keys are located
	 * @param applicability - Applicability Map
	 * @param op - what operation we are currently performing.  CREATE, MODIFY etc..
	 * @param ctxt - the current context
	 * @param container - the container to add modal dialogs to or null
	 */
	public CZSGponOltPhysicalStatusPanel(String resBundleName,
	   Map applicability, int op, CZFWContext ctxt, CZFWPanelContainer container)
	{
		super( resBundleName, applicability, op, container );
		
		addAttributes();
	}

    /**
     * Constructor
     * @param resBundleName - Tells where to resolve localized keys
     * @param panelNameKey - Tells what key to use for the name of the panel 
     * @param applicability - Applicability Map
     * @param op - the desired operation ex. Create & ReadOnly
     * @param ctxt - the current context
     * @param container - the container components can add modal dialogs to or the panel can use
     */
    public CZSGponOltPhysicalStatusPanel(String resBundleName, String panelNameKey, Map applicability,
            int op, CZFWContext ctxt, CZFWPanelContainer container)
    {
        super(resBundleName, panelNameKey, applicability, op, container);
        addAttributes();
    }

    /**
     * Constructor
     * @param resBundleName - Tells where to resolve localized keys 
     * @param panelNameKey - Tells what key to use for the name of the panel 
     * @param peerPanel - Panel that shares the same data and attributes
     */
    public CZSGponOltPhysicalStatusPanel(String resBundleName, String panelNameKey,
            CZAbstractObjectConfigPanel peerPanel)
    {
        super(resBundleName, panelNameKey, peerPanel);
        addAttributes();
    }

    /**
     * Constructor
     * @param peerPanel - Panel that called us. 
     */
    public CZSGponOltPhysicalStatusPanel(CZAbstractObjectConfigPanel peerPanel)
    {
        super("properties.physical", peerPanel);
        addAttributes();
    }
    
    /**
     * Left empty because all components are added in addAttributes.
     */
    protected void addPanelComponents()
    {
    }
	
    /**
     * Add the attributes and components and local data for this panel
     */
    protected void addAttributes()
    {
		// Lays out a two-column grid, label in column 0 and value in column 1, with gridy moving
		// down one row per attribute.
		CZFWComboBoxAttribute ca;
		CZFWEnumValueTextAttribute enumAttr;
		
		GridBagLayout layout = new GridBagLayout();
		setLayout( layout );
	
		GridBagConstraints c = new GridBagConstraints();
		c.anchor = GridBagConstraints.WEST;
		c.fill = GridBagConstraints.BOTH;
		c.insets = new Insets( 5, 5, 0, 5 );
		
		c.gridx = 0;
		c.gridy = 0;
		Hashtable adminStatus = new Hashtable();
    
		// Keys 1 to 3 are the values ifAdminStatus can be set to from this combo box.
		adminStatus.put( new Integer( 1 ), getString("Up") );
		adminStatus.put( new Integer( 2 ), getString("Down") );
		adminStatus.put( new Integer( 3 ), getString("Testing") );
    
		CZFWLabel adminStatusLbl = new CZFWLabel(getString("AdminStatus"));
		CZFWComboBox adminStatusCb = new CZFWComboBox( adminStatus );
		ca = new CZFWComboBoxAttribute( new ZInteger( "ifAdminStatus" ),
			adminStatusCb, getPanelName(), getString("AdminStatus") );
	
		add( adminStatusLbl, c );
		c.gridx++;
		add( adminStatusCb, c );
		addToAttributeList( ca );
		// Marking admin status as quick-config lets it be changed without the full dialog.
		ca.setQuickConfig( true );

		Hashtable ht = new Hashtable();

        // oper status is only shown for a single, real object
        if (!isBulkMod() && !isTemplate())
        {
            c.gridx = 0;
            c.gridy++;
            
            ht = new Hashtable();
            ht.put(new Integer(1), getString("Up"));
            ht.put(new Integer(2), getString("Down"));
            ht.put(new Integer(3), getString("Testing"));
            ht.put(new Integer(4), getString("Unknown"));
            ht.put(new Integer(5), getString("Dormant"));
            ht.put(new Integer(6), getString("NotPresent"));
            // Keys 1 to 7 follow ifOperStatus; a value outside this table has no text to show.
            ht.put(new Integer(7), getString("LowerLayerDown"));
            
            CZFWLabel operStatusLbl = new CZFWLabel(getString("OperStatus"));
            CZFWEnumValueTextField operStatusTf = new CZFWEnumValueTextField(ht);
            enumAttr = new CZFWEnumValueTextAttribute(new ZInteger("ifOperStatus"), operStatusTf,
               getPanelName(), getString("OperStatus"), 2);
    		add(operStatusLbl, c);
            c.gridx++;
            add(operStatusTf, c);
            addToAttributeList(enumAttr);
        }
    
        // context.getFirst() must already hold data with a handle here, or this throws before the
        // redundancy components are built.
        String selectedType = context.getFirst().getData().getHandle().getTypeAsString();
        
		// This map is built for DSL physicals but is neither added nor attached to a component, so
		// it has no visible effect.
		if (!isTemplate() && (selectedType.equals( "Adsl_Physical" ) ||
				selectedType.equals( "Vdsl_Physical" )) )
		{
			c.gridx = 0;
			c.gridy++;
			ht = new Hashtable();
			ht.put( new Integer(2), getString("Reserved") );
			ht.put( new Integer(1), getString("Free") );
			ht.put( new Integer(3), getString("Provisioned") );
		}
		
		// ----------------------------------------------------------------
		//  show Line Redundancy output components
		//  (they handle call-backs, so they need to exist)
		// ----------------------------------------------------------------
		c.gridx = 0;
		c.gridy++;
		// The separator spans both columns and gets wider insets to set the redundancy block
		// apart; the next lines restore one column and normal insets.
		c.gridwidth = 2;
		c.insets = new Insets( 16, 0, 12, 0 );
		
		separator = new JSeparator();
		this.add(separator, c);
		// Hidden until a paired physical's name is found in
		// CZSPhysicalsByLineGroupRetriever.notify.
		separator.setVisible( false );
		
		c.insets = new Insets( 5, 5, 0, 5 );
		c.gridwidth = 1;
		c.gridx = 0;
		c.gridy++;
		
		ht = new Hashtable();
		// Redundancy state keys: 1 Inactive, 2 Standby, 3 Active, 4 Unavailable;
		// setValueAsSelected looks up this table.
		ht.put( new Integer(3), getString("Active") );
		ht.put( new Integer(1), getString("Inactive") );
		ht.put( new Integer(2), getString("Standby") );
		ht.put( new Integer(4), getString("Unavailable") );
		lineRedStateLbl = new CZFWLabel(getString("PrimaryLine"));
		lineRedStateTF = new CZFWEnumValueTextField( ht );
		
		this.add( lineRedStateLbl, c );
		c.gridx++;
		this.add( lineRedStateTF, c );
		lineRedStateLbl.setVisible( false );
		lineRedStateTF.setVisible( false );
		
		c.gridx = 0;
		c.gridy++;
		ht = new Hashtable();
		// Redundancy oper status keys 1 to 4; showModifyWarnings compares against the
		// TrafficDisabled text (key 3) of the paired field.
		ht.put( new Integer(1), getString("Up") );
		ht.put( new Integer(2), getString("OOS") );
		ht.put( new Integer(3), getString("TrafficDisabled") );
		ht.put( new Integer(4), getString("Unavailable") );
		lineRedOpStatusLbl = new CZFWLabel(getString("PrimaryOper"));
		lineRedOpStatusTF = new CZFWEnumValueTextField( ht );
		
		this.add( lineRedOpStatusLbl, c );
		c.gridx++;
		this.add( lineRedOpStatusTF, c );
		lineRedOpStatusLbl.setVisible( false );
		lineRedOpStatusTF.setVisible( false );
		
		c.gridx = 0;
		c.gridy++;
		pairedNameLbl = new CZFWLabel(getString("SecondaryName"));
		pairedNameTF = new CZFWTextField( 20 );
		
		this.add( pairedNameLbl, c );
		c.gridx++;
		this.add( pairedNameTF, c );
		pairedNameLbl.setVisible( false );
		pairedNameTF.setVisible( false );
		
		c.gridx = 0;
		c.gridy++;
		ht = new Hashtable();
		ht.put( new Integer(3), getString("Active") );
		ht.put( new Integer(1), getString("Inactive") );
		ht.put( new Integer(2), getString("Standby") );
		ht.put( new Integer(4), getString("Unavailable") );
		// This label and the one for SecondaryOper pass the key itself rather than getString, so
		// they show the raw key text.
		pairedLineRedStateLbl = new CZFWLabel("SecondaryLine");
		pairedLineRedStateTF = new CZFWEnumValueTextField( ht );
		
		this.add( pairedLineRedStateLbl, c );
		c.gridx++;
		this.add( pairedLineRedStateTF, c );
		pairedLineRedStateLbl.setVisible( false );
		pairedLineRedStateTF.setVisible( false );
		
		c.gridx = 0;
		c.gridy++;
		ht = new Hashtable();
		ht.put( new Integer(1), getString("Up") );
		ht.put( new Integer(2), getString("OOS") );
		ht.put( new Integer(3), getString("TrafficDisabled") );
		ht.put( new Integer(4), getString("Unavailable") );
		pairedLineRedOpStatusLbl = new CZFWLabel("SecondaryOper");
		pairedLineRedOpStatusTF = new CZFWEnumValueTextField( ht );
		
		this.add( pairedLineRedOpStatusLbl, c );
		c.gridx++;
		this.add( pairedLineRedOpStatusTF, c );
		pairedLineRedOpStatusLbl.setVisible( false );
		pairedLineRedOpStatusTF.setVisible( false );
    }
    
	/**
	 * Used to trigger request for the values for Attributes .
	 * Would normally not be overwritten by subclasses, but the
	 * Interface Panels have an additional retrieval added, which
	 * does have to be overwritten.
	 */
	public void processServerResponse( BaseData requestData )
	{
		// The parent first fills the attributes; only then is the line-group lookup started, so
		// the panel's own values are in place before the pair data arrives.
		super.processServerResponse( requestData );
		
		// Pair lookup is skipped for bulk modify and templates, and for data that is not a
		// CSPhysicalData, since it needs a concrete physical's line group id.
		if( !isBulkMod() && !isTemplate()
		   && requestData instanceof CSPhysicalData )
		{
			//find out if this interface is part of a Line Redundancy pair.
			new CZSPhysicalsByLineGroupRetriever( (CSPhysicalData)requestData, this, getContainer() );
		}

	}
	
	/**
	 * Returns false only if the user answers No; true means the modify may go ahead.
	 */
	public boolean showModifyWarnings()
	{
		// Null when no ifAdminStatus attribute is registered, in which case no warning is shown.
		CZFWBaseAttribute adminStatusAttr = this.getAttribute( "ifAdminStatus" );
		
		//if the admin status attr is being changed...
		if( adminStatusAttr != null
			&& adminStatusAttr.getType().hasChanged() )
		{
			ZInteger zAdminState = (ZInteger)adminStatusAttr.getType();
			
			//if current value is going to down...
			if( zAdminState != null
			    && zAdminState.getCurrentValue() != 1 )
			{
				//if this is a physical in a LR pair...
				if( pairedNameTF.isVisible() )
				{
					//if current selection isn't already traffic disabled...
					if( !pairedLineRedOpStatusTF.getSelectedText().equals( getString("TrafficDisabled") ) )
					{
						//warn bad stuff may happen...
						return CZFWOptionDialog.showYesNo( getParent(),
						   getString("adminDownWithRedundantDownQuestion") );
					}
				}
			}
		}
		
		return true;
	}
	
	//*********************************************************************
	//*********************************************************************
	//*                                                                   *
	//*        Private utility classes                                     *
	//*                                                                   *
	//*********************************************************************
	//*********************************************************************
	/**
	 * Takes a physical data of this physical and gets physicals in the same line group.
	 */
	private class CZSPhysicalsByLineGroupRetriever implements CZFWNotifyListener
	{
		private CZSPhysicalsByLineGroupRetriever( CSPhysicalData phyData, Component parentComp, CZFWComponentContainer parent )
		{
			// The device handle scopes the list request to the device that owns this physical.
			BaseHandle devHandle = phyData.getEntityHandle().getHandle( "Device" );

			//set filter to retrieve physical with same line group id
			BaseFilter filter = new BaseFilter( phyData.getHandle().getTypeAsString() );
			filter.setQueryElement( "lineGroupId", phyData.getLineGroupId().getCurrentValue() );
			
			CZSListDelegate delegate = new CZSListDelegate( devHandle, filter );
			delegate.addNotificationListener( this );
			delegate.setComponent( parentComp );
			delegate.setRequestContainer( parent );
			// Results arrive asynchronously in notify; the constructor only starts the request.
			delegate.list();
		}
		
		public void notify( Object obj )
		{
			// obj is expected to be a Vector of CSPhysicalData; anything else fails the cast in
			// the next line.
			Debug.trace( "ConfigService", 3, obj );
			
			CSPhysicalData pairedPhy = getLineRedundantPairedPhysical( (Vector)obj );
			
			String value = null;
			
			if( pairedPhy != null )
			{
				//set name of paired physical.
				value = pairedPhy.getAttrValue( "name" );
				
				// The name field and separator are shown only when the partner has a name, yet the
				// status retrieval below runs either way.
				if( value != null )
				{
					pairedNameTF.setText( value );
					
					pairedNameLbl.setVisible( true );
					pairedNameTF.setVisible( true );
					
					separator.setVisible( true );
				}
				
				// Uses the panel's current context data rather than the phyData passed to the
				// constructor, so it follows whatever object the panel now shows.
				new CZSLineRedundancyStatusRetriever( (CSPhysicalData)context.getFirst().getData(),
				    pairedPhy, CZSGponOltPhysicalStatusPanel.super.getContainer() );
			}
		}
		
		/**
		 * Searches to find a physical that is another partner in the LR pair.
		 * @param physInLG - a collection of physicals in this line group
		 * @return physical that is this physical's Line Redundant pair.
		 */
		private CSPhysicalData getLineRedundantPairedPhysical( Vector physInLG )
		{
			//if we have two...
			if( physInLG != null
				&& physInLG.size() == 2 )
			{
				CSPhysicalData thisPhysical = 
					(CSPhysicalData)context.getFirst().getData();
					 
				CSPhysicalData pairedPhysical = 
					(CSPhysicalData)physInLG.get( 0 );
				
				//if we got ourself...
				if( pairedPhysical.getHandle().equals( thisPhysical.getHandle() ) )
				{
					//get pair 
					pairedPhysical = (CSPhysicalData)physInLG.get( 1 );
				}
			
				//if this or the other physical has it's lineRedIsSecondaryFlag set...
				if( thisPhysical.getLineRedIsSecondaryFlag()
					|| pairedPhysical.getLineRedIsSecondaryFlag() )
				{
					return pairedPhysical;
				}
			}
			
			return null;
		}
	}
	
	/**
	 * Performance interface call-back class that gets the status 
	 * of physical interfaces acting as line redundancy partners.
	 */
	private class CZSLineRedundancyStatusRetriever implements CZSServiceResponseListener
	{
		/**
		 * Both handles are cast to PhysicalHandle; a handle of another kind makes the constructor
		 * throw.
		 */
		private CZSLineRedundancyStatusRetriever( CSPhysicalData selectedPhyData, CSPhysicalData pairedPhyData, CZFWComponentContainer parent )
		{
			//cast to physical handles
			PhysicalHandle selectedH = (PhysicalHandle)selectedPhyData.getHandle();
			PhysicalHandle pairedH = (PhysicalHandle)pairedPhyData.getHandle();
			
			//------------------ Make first PSData --------------------
			//
			//create container for attributes we are interested in
			Hashtable priAttrs = new Hashtable();
			//add attrs ...
			priAttrs.put( "lineRedOpStatus", new ZInteger( "lineRedOpStatus" ) );
			priAttrs.put( "lineRedStatusFunction", new ZInteger( "lineRedStatusFunction" ) );
			// Both PSData objects request the same three attributes; ifOperStatus is requested but
			// never read in update.
			priAttrs.put( "ifOperStatus", new ZInteger( "ifOperStatus" ) );
			

			//create ps data for primary physical
			PSData priPsData =
				new PSData( selectedH, priAttrs );
			
			//------------------ Make second PSData -------------------
			//
			//create container for attributes we are interested in
			Hashtable secAttrs = new Hashtable();
			//add attrs ...
			secAttrs.put( "lineRedOpStatus", new ZInteger( "lineRedOpStatus" ) );
			secAttrs.put( "lineRedStatusFunction", new ZInteger( "lineRedStatusFunction" ) );
			secAttrs.put( "ifOperStatus", new ZInteger( "ifOperStatus" ) );
			
			//create ps data for secondary physical
			PSData secPsData =
				new PSData( pairedH, secAttrs );
			
			//----------------- Make and send request -----------------
			//
			//create a container for the PSDatas
			Vector psDataList = new Vector( 2 );
			//add this's data
			psDataList.add( priPsData );
			//add paired's data
			psDataList.add( secPsData );
			
			//make a service request for the list of psData's
			CZSServiceRequest request = new CZSServiceRequest( psDataList );
			
			//send it to the Performance Service
			CZSPerfService.instance().makeRequest( request, this,
			   ZMSRequestTypes.PS_GET_OPER_INFO );
		}
		
		/**
		 * Service interface call-back method
		 * @param response - the Service Response
		 */
		public void update( CZSServiceResponse response )
		{
			// Uses the panel's current object, not the handles sent, to decide which response
			// entry belongs to this physical.
			PhysicalHandle thisHandle = (PhysicalHandle)
				context.getFirst().getData().getHandle();
			
			// Assumes the response holds at least two entries; fewer makes getData fail.
			PSData selectedPhysical = (PSData)response.getData(0);
			PSData pairedPhysical = (PSData)response.getData(1);
			
			//if we got ourself...
			if( pairedPhysical.getHandle().equals( thisHandle ) )
			{
				//get pair 
				pairedPhysical = (PSData)response.getData(0);
				selectedPhysical = (PSData)response.getData(1);
			}
			
			String value;
			
			//set labels and tfs and make them visible so they actually reflect the
			// current human state of things.
			//
			//set the line red state ...
			value = selectedPhysical.getAttrValue( "lineRedStatusFunction" );
			
			// Each field is shown only when its value came back; a missing attribute leaves that
			// label and field hidden.
			if( value != null )
			{
				lineRedStateTF.setValueAsSelected( value );
				
				lineRedStateLbl.setVisible( true );
				lineRedStateTF.setVisible( true );
			}
			
			//set the line red oper status...
			value = selectedPhysical.getAttrValue( "lineRedOpStatus" );
			
			if( value != null )
			{
				lineRedOpStatusTF.setValueAsSelected( value );
				
				lineRedOpStatusLbl.setVisible( true );
				lineRedOpStatusTF.setVisible( true );
			}
			
			//set paired's line red state...
			value = pairedPhysical.getAttrValue( "lineRedStatusFunction" );
			
			if( value != null )
			{
				pairedLineRedStateTF.setValueAsSelected( value );
				
				pairedLineRedStateLbl.setVisible( true );
				pairedLineRedStateTF.setVisible( true );
			}
			
			//set paired's oper status...
			value = pairedPhysical.getAttrValue( "lineRedOpStatus" );
			
			if( value != null )
			{
				pairedLineRedOpStatusTF.setValueAsSelected( value );
				
				pairedLineRedOpStatusLbl.setVisible( true );
				pairedLineRedOpStatusTF.setVisible( true );
			}
		}
	}
}
