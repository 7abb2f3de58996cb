/*
 * A text field lets the user pick a physical port as a clock source from a device tree, storing
 * the port's ifIndex as the attribute value and showing its shelf/slot/port string. The
 * constructor builds a model hierarchy whose container names PhysicalFactory turns into
 * containers, and a filter that only accepts Physical objects whose handle type is in
 * validPortSubtypes. Each PhysicalInstance of a valid subtype waits for its parent container to
 * load, then fetches its own data through a PortRetriever so its tree label can show admin status
 * and clock source. On a tree selection the port is fetched again, and it is passed to the base
 * notify, with the dialog closed, only if it is administratively up and has a valid primary clock
 * source; otherwise a warning is shown and the dialog stays open. Typing an ifIndex runs a list
 * query whose first result supplies the display text.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.common.panels.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.dialog.CZFWTreeSelectionDialog;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWDs1ImaCardPhysicalContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysical;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;
import com.dorvovan.zms.cz.service.utils.CZSServiceUtils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Vector;

import javax.swing.JDialog;

/**
 * propertyChange serves as the attribute change listener registered on clones, so a change in a
 * clone makes this field re-read its own text.
 */
public class CZSClockSourceSelectionField extends CZFWTreeSelectionTextField implements PropertyChangeListener {

    public CZSClockSourceSelectionField (JDialog parent, CZFWBaseObject obj) {
        // TITLE is a static field, so it is already loaded from the resource bundle when this
        // constructor passes it to the base class.
        super (parent, 7, 100, 18, 100, obj, null, null, TITLE);

        this.parent = parent;
        this.obj = obj;
        setDlgSize (300, 475);

        // Each addChildContainer pairs a parent type with a container name that PhysicalFactory
        // resolves; for example "DS3_Card" gets a "t3Physical" container holding T3_Physical
        // objects, and "T3_Physical" in turn gets "t1Physical" containers holding T1_Physical
        // objects, while "card" under "Device" falls through to the base factory.
        CZFWModelHierarchy hier = new CZFWModelHierarchy (new PhysicalFactory());

        hier.addChildContainer( "Device", "card");
        hier.addChildContainer( "OC3_Card", "physical");
        hier.addChildContainer( "OC3Poly_Card", "physical");
        hier.addChildContainer( "OC3Aal52MultiMode_Card", "physical");
        hier.addChildContainer( "OC3Aal52SingleMode_Card", "physical");
        hier.addChildContainer( "OC3Aal5MultiMode_Card", "physical");
        hier.addChildContainer( "OC3Aal5SingleMode_Card", "physical");
        hier.addChildContainer( "OC3MultiMode_Card", "physical");
    	hier.addChildContainer( "Ds1Atm24Port_Card", "physical");
    	hier.addChildContainer( "Ds1Ima8Port_Card", "physical");
        hier.addChildContainer( "DS3_Card", "t3Physical"); 
        hier.addChildContainer( "DS3Unchannelized_Card", "physical");
        hier.addChildContainer( "E1Atm24Port_Card", "physical");
        hier.addChildContainer( "E1Ima8Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer( "T1Atm24Port_Card", "physical");
        hier.addChildContainer( "T1Ima8Port_Card", "ds1ImaCardPhysical");
        hier.addChildContainer( "E3Aal52Atm4Port_Card", "physical");
        hier.addChildContainer( "E3Aal5Atm4Port_Card", "physical");
        hier.addChildContainer( "E3Atm4Port_Card", "physical");
        hier.addChildContainer( "E3Atm4PortPoly_Card", "physical");
        hier.addChildContainer( "T3Aal52Atm4Port_Card", "physical");
        hier.addChildContainer( "T3Aal5Atm4Port_Card", "physical");
        hier.addChildContainer( "T3Atm4Port_Card", "physical");
        hier.addChildContainer( "T3Atm4PortPoly_Card", "physical");
        hier.addChildContainer( "T3_Physical", "t1Physical");

        // The base filter's "Physical" supertype check runs first, and ClockSourceFilter then
        // narrows the result to the listed port subtypes.
        CZTTreeSelectionFilter filter = new ClockSourceFilter();
        filter.addValidSuperType("Physical");

        setHierarchy (hier);
        setFilter (filter);
        showActionsOnTree (true);

    }

    // Looks up the physical for the ifIndex in the text field and shows its shelf/slot/port.
	public void updateDisplayField() {
		// An empty string is not caught here; it fails parseInt and is ignored by the catch below.
		if( getTextField().getText() == null )
			return;
		
		try {
			ifIndex = Integer.parseInt( getTextField().getText() );
			// Zero clears the display, and a list query runs only when the value differs from the
			// last one seen, so repeated property changes with the same text cause no repeated
			// queries; for example text "12" after "0" queries once, and "12" again does nothing.
			if( ifIndex == 0 ) {
				clearDisplayString();
			} else 
				if( oldIfIndex != ifIndex ) {
					BaseFilter filter = new BaseFilter("Physical");
					filter.setQueryElement( "ifIndex", Integer.toString(ifIndex) );
					CZSListDelegate list = new CZSListDelegate( obj.getHandle(), filter );
					// The query result reaches listOfPhysicals.notify, which sets or clears the
					// display text.
					list.addNotificationListener( new listOfPhysicals() );
					list.list();			
				}
		} catch(NumberFormatException nfe) {
			// non-numeric text is ignored
		}
		// On non-numeric text ifIndex keeps its previous value, so oldIfIndex is left unchanged as
		// well.
		oldIfIndex = ifIndex;
    }
	
    /**
     * getAttrString - This passes the selected objects ifIndex to the parent dialog
     */
    protected String getAttrString (Object obj) {

        // Assumes the selected object holds CSPhysicalData; any other data type throws
        // ClassCastException.
        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        CSPhysicalData data = (CSPhysicalData) baseObj.getData();
        return data.getIfIndex().getCurrentValueAsString();
    }
    
    protected String getDisplayString (Object obj) {

        CZFWBaseObject baseObj = (CZFWBaseObject) obj;
        CSPhysicalData data = (CSPhysicalData) baseObj.getData();
        // Uses the same formatter as listOfPhysicals, so a typed ifIndex and a picked port display
        // alike.
        return CZSServiceUtils.getShelfSlotPortString( data);

    }
    
    /**
     * notify - This is the notify from the tree. It retrieves the data
     * for the selected physical object before the selection is accepted.
     */
    public void notify (Object obj) {

        // Requires that dataLoaded has already run for this instance, because that is where its
        // PortRetriever is created; only instances of a valid subtype register for that call.
        CZSClockSourceSelectionField.PhysicalInstance physical = 
			(CZSClockSourceSelectionField.PhysicalInstance) obj;
        CZSClockSourceSelectionField.PortRetriever retriever = 
			physical.getPortRetriever();
        // The selection is not accepted yet: listenerOnOKClicked checks the freshly fetched data
        // and decides whether to call superNotify or show the warning.
        retriever.retrievePort( new listenerOnOKClicked( physical ) );
    }
    
    public Object sameComponentClone() {

        // The clone is built with the same parent and root object, and each field records the
        // other as its same-component clone.
        CZSClockSourceSelectionField clone = 
			new CZSClockSourceSelectionField( parent, obj );
        clone.setSameComponentClone(this);
        this.setSameComponentClone(clone);
        // Registering this field on the clone makes changes there call propertyChange here.
        clone.addAttributeChangeListener (this);
        return clone;
    }
    
    public void propertyChange (PropertyChangeEvent evt) {
        // The event contents are ignored; the display is rebuilt from the current text field
        // value.
        updateDisplayField();
    }

    protected CZFWTreeSelectionDialog createTreeSelectionDialog() {
        // The dialog is kept in a field because superNotify closes it and the warning uses it as
        // its owner; the final false is passed as the visible flag.
        dialog = new clockSourceTreeDialog( this, (JDialog)getMyParent(), 
			getDlgTitle(), true, this, getRoot(), getHierarchy(), 
			getTreeFilter(), false);
        return dialog;
    }
    
    private void superNotify( Object obj ) {

        // The base notify must run before close, because the overridden popDown no longer closes
        // the dialog when OK is pressed.
        super.notify( obj );
        dialog.close();
    }
    
    /**
     * validSubtype
     * valid if this is one of the designated subtypes of physical
     */
    private boolean validSubtype(CSPhysicalData data) {

		// The match is exact and case-sensitive against the handle type, for example
		// "SonetOC3_Physical" passes and "OC3_Card" does not.
		String subtype = data.getHandle().getType().getCurrentValue();
		
		for (int i=0; i < validPortSubtypes.length; i++) {
			if (validPortSubtypes[i].equals(subtype)) {
				return true;
			}
		}

		return false;
    }

    private boolean validAdminStatus(CSPhysicalData data) {

		boolean valid = true;
		// Only admin status value 1 is accepted; getAdminStatusString below maps that same value
		// to UP.
		if (data.getIfAdminStatus().getCurrentValue() != 1) {
			valid = false;
		}
		return valid;
    }

	private String getAdminStatusString(CSPhysicalData data) {

		String status = "";

		// Values other than 1, 2 and 3 yield an empty string, so the tree label then shows an
		// empty status between the separators.
		if (data.getIfAdminStatus().getCurrentValue() == 1) {
			status = UP;
		} else if (data.getIfAdminStatus().getCurrentValue() == 2) {
			status = DOWN;
		} else if (data.getIfAdminStatus().getCurrentValue() == 3) {
			status = TESTING;
		}
		
		return status;
	}

	
	private String getSonetClockSourceString(CSPhysicalData data) {

		String source = "";
		ZInteger clockSource = data.getClockSource(); // may be null!
		// The null check comes before any use of clockSource; without it the comparisons below
		// would throw NullPointerException.
		if (clockSource == null) {
			return NULL_CLOCK_SOURCE;
		}
		
		// SONET mapping: 1 loop, 2 through, 3 local, 4 the 155 MHz external source; any other
		// value is shown as its raw number, so 7 displays as "7".
		if (clockSource.getCurrentValue() == 1) 
		{
			source = SONET_LOOP_TIMING;
		}
		else if( clockSource.getCurrentValue() == 4) 
		{
			source = EXTERNAL_155;
		}
		else if (clockSource.getCurrentValue() == 3) 
		{
			source = SONET_LOCAL_TIMING;
		} 
		else if (clockSource.getCurrentValue() == 2) 
		{
			source = SONET_THROUGH_TIMING;
		} 
		else {
			source = data.getClockSource().getCurrentValueAsString();
		}
		return source;
	}

	private String getClockSourceString(CSPhysicalData data) {

		String source = "";
		String type =  data.getHandle().getType().getCurrentValue();
		ZInteger clockSource = data.getClockSource(); // may be null!

		// The null check must come before the SONET branch and the value comparisons, since
		// getSonetClockSourceString and the comparisons below both read the clock source.
		if (clockSource == null) {
			source = NULL_CLOCK_SOURCE;
		}
		else if (type.equals("SonetOC3_Physical")) {
			source = getSonetClockSourceString(data);
		} 
		else if (clockSource.getCurrentValue() == 2) 
		{
			source = LOCAL_TIMING;
		} 
		else if (clockSource.getCurrentValue() == 1) 
		{
			source = LOOP_TIMING;
		} 
		else if (clockSource.getCurrentValue() == 3) 
		{
			source = THROUGH_TIMING;
		} 
		else {
			source = data.getClockSource().getCurrentValueAsString();
		}
		return source;
	}

    
    /**
     * Dialog whose OK no longer closes it, so a selection can be validated against fetched data
     * first; close() is the only path to the real popDown.
     */
    private class clockSourceTreeDialog extends CZFWTreeSelectionDialog {

        clockSourceTreeDialog(CZSClockSourceSelectionField selectField, 
							  JDialog parent, String title, boolean modal,
							  CZFWNotifyListener listener, CZFWBaseObject node,
							  CZFWModelHierarchy hierarchy, 
							  CZTTreeSelectionFilter filter, boolean visible ) {
            super( parent, title, modal, listener, node, hierarchy, filter, visible );
        }

        protected void popDown() {
            ; // do not close on OK; close() is called after validation
        }
        
        public void close() {
            super.popDown();
        }
    };
    
    /**
     * Twelve handle types accepted as clock source ports; the filter, createPhysical and
     * PhysicalInstance.createName all check against this list.
     */
    private static String[] validPortSubtypes = {
        "UnTDS3_Physical",
        "DS3Unchannelized_Physical",
        "T1_Physical",
        "E1_Physical",

        "T1ATM_Physical",
        "E1ATM_Physical",
        "T3_Physical",
        "T3Unchannelized_Physical",
        "E3_Physical",
        "E3Unchannelized_Physical",
        "SonetOC3_Physical",
        "DS1_Physical"
    };
    
    private class ClockSourceFilter extends CZTTreeSelectionFilter  {
        public boolean isAValidType(CZFWBaseObject obj) {
            boolean valid = false;
            // Checking the base filter first ensures the cast below is only applied to objects
            // that already passed the Physical supertype check.
            if (super.isAValidType(obj)) { // child object passed in
                CSPhysicalData data = (CSPhysicalData) obj.getData();
                if (validSubtype(data)) {
                    valid = true;
                }
            }
            return valid;
        }
        
    }
    
    /**
     * Fetches current data for one PhysicalInstance; the no-argument form uses this retriever as
     * listener to refresh the tree node, while notify passes listenerOnOKClicked to validate a
     * selection.
     */
    private class PortRetriever implements CZFWNotifyListener {
        
        public PortRetriever( CZSClockSourceSelectionField.PhysicalInstance physical) {
            this.physical = physical;
        }

        public void retrievePort() {
            retrievePort( this );
        }
        
        public void retrievePort(CZFWNotifyListener listener) {
            CZSGetDelegate get = new CZSGetDelegate( physical.getHandle() );
            // Listeners are notified on errors too, so each notify method resets the wait cursor
            // before checking whether it received CSPhysicalData; any other object only resets the
            // cursor.
            get.setNotifyOnError( true );
            get.addNotificationListener( listener );
            CZSClockSourceSelectionField.super.setWaitCursor( true );
            get.get();
        }
        
        public void notify( Object obj ) {
            CZSClockSourceSelectionField.super.setWaitCursor( false );
            if (obj instanceof CSPhysicalData) {
                CSPhysicalData data = (CSPhysicalData) obj;
                // superSetData is used rather than setData, since setData on a loaded instance
                // would start another fetch and this listener would loop indefinitely.
                physical.superSetData(data);
            }
        }

        private CZSClockSourceSelectionField.PhysicalInstance physical;
    }
    
    private class PhysicalFactory extends CZFWModelFactory {
        
        public CZFWBaseContainer createContainer( String type, 
												  CZFWBaseObject parent ) {
            
            CZFWBaseContainer container;
            // "sechtorPhysical" and "physical" give an untyped PhysicalContainer, while
            // "t3Physical" and "t1Physical" give containers fixed to "T3_Physical" and
            // "T1_Physical".
            if( type.equals( "sechtorPhysical" ) || 
				type.equals( "physical" ) ) {
                
                container = new PhysicalContainer( 
					CZSClockSourceSelectionField.this, parent );
                
            } else if( type.equals( "t3Physical" ) ) {
                
                container = new PhysicalContainer( 
					CZSClockSourceSelectionField.this, "T3_Physical", parent );
                
            } else if( type.equals( "t1Physical" ) ) {
                
                container = new PhysicalContainer( 
					CZSClockSourceSelectionField.this, "T1_Physical", parent );
            } else if( type.equals( "ds1ImaCardPhysical" ) ) {
                
                // E1 and T1 Ima8Port cards use this container, as mapped in the constructor.
                container = new IMAPhysicalContainer( 
							CZSClockSourceSelectionField.this, parent );
            } else {
                
                // Any other name, such as "card" for the Device level, is left to the base
                // factory.
                container = super.createContainer( type, parent );
                
            }
            return container;
        }
    }
    
    /**
     * Static nested class, so it keeps an explicit reference to the field; createInstance routes
     * every object it creates through createPhysical, making each one a PhysicalInstance.
     */
    private static class PhysicalContainer  extends CZFWPhysicalContainer {
        
        public PhysicalContainer( 
			CZSClockSourceSelectionField parent, 
			CZFWBaseObject modelObjectParent) {
            super(modelObjectParent);
            
            this.parent = parent;
        }
        
		/**
		 * This constructor passes a fixed object type to the base container, as used for the
		 * T3_Physical and T1_Physical levels.
		 */
		public PhysicalContainer(CZSClockSourceSelectionField parent,
			String type, CZFWBaseObject modelObjectParent) {
			super (type, modelObjectParent);
			this.parent = parent;
		}
		
        public CZFWBaseObject createInstance( BaseData data) {
            return parent.createPhysical( data, this);
        }
        private final CZSClockSourceSelectionField parent;
        
    }
    
    /**
     * Same delegation as PhysicalContainer, but built on the base class used for the IMA card
     * level.
     */
    private static class IMAPhysicalContainer extends CZFWDs1ImaCardPhysicalContainer {
        
        public IMAPhysicalContainer(CZSClockSourceSelectionField parent,  
									CZFWBaseObject modelObjectParent) {
            super( modelObjectParent );
            
            this.parent = parent;
        }
        
        public CZFWBaseObject createInstance(BaseData data) {
			return parent.createPhysical( data, this );
        }
        
        private final CZSClockSourceSelectionField parent;
    }
    
    private CZFWBaseObject createPhysical( BaseData data, CZFWBaseObject parent ) {

        CZFWPhysical instance = new PhysicalInstance( this, data, parent);
        
        // Every object becomes a PhysicalInstance, but only valid subtypes listen for their
        // parent's data load; other instances never get a PortRetriever and never fetch extra
        // data.
        if(validSubtype( (CSPhysicalData) data )) {
            parent.addDataLoadedListener( instance );
        }
        
        return instance;
    }
    
    private static class PhysicalInstance extends CZFWPhysical {
        
        public PhysicalInstance( CZSClockSourceSelectionField parent, 
								  BaseData data, CZFWBaseObject modelObjectParent ) {
            super( data, modelObjectParent );
            this.parent = parent;
            parentLoaded = false;
        }
        
        /**
         * For a valid subtype the label becomes base name, admin status and clock source joined by
         * ": "; for example admin status 2 with non-SONET clock source 3 gives name + ": " + DOWN
         * + ": " + THROUGH_TIMING.
         */
        public String createName() {
            String name = super.createName();
            
            if (parent.validSubtype( (CSPhysicalData) getData() )) {
                name += ": " + 
					parent.getAdminStatusString((CSPhysicalData)getData()) + 
					": " + 
					parent.getClockSourceString((CSPhysicalData)getData());
            }
            
            return name;
        }
        
        public void dataLoaded( CZFWBaseObject obj) {
            // Removing the listener first makes this run once per instance, and parentLoaded is
            // set before the fetch so later setData calls fetch again.
            obj.removeDataLoadedListener( this );
            portRetriever = parent.new PortRetriever( this );
            parentLoaded = true;
            portRetriever.retrievePort();
        }
        
        /**
         * Stores fetched data without the refetch in setData, then fires a modify event so the
         * tree can rebuild the node's label from createName.
         */
        public void superSetData( BaseData data ) {
            super.setData( data );
            fireModifyEvent();
        }
        
        public void setData( BaseData data ) {
            super.setData( data );
            // A fetch happens only after the parent has loaded, since portRetriever is null until
            // then; null data never starts a fetch.
            if( data != null && parentLoaded )
                portRetriever.retrievePort();
        }
        
        public CZSClockSourceSelectionField.PortRetriever 
			getPortRetriever() {
            return portRetriever;
        }
        
        private final CZSClockSourceSelectionField parent;
        private PortRetriever portRetriever;
        private boolean parentLoaded;
    }
    
    /**
     * Handles the list query from updateDisplayField: only a Vector result is used, its first
     * element supplies the display text, and an empty or non-physical result clears it.
     */
    private class listOfPhysicals implements CZFWNotifyListener {
		
        public listOfPhysicals() {}
		
        public void notify( Object obj ) {
		
            if(obj instanceof Vector ) {
                Vector vec = (Vector) obj;
			
                if( vec.size() > 0 && vec.get(0) instanceof CSPhysicalData ) {
                    CSPhysicalData data = (CSPhysicalData)vec.get(0);
                    CZSClockSourceSelectionField.this.setDisplayText( CZSServiceUtils.getShelfSlotPortString( data ) );
                }
                else {
                    CZSClockSourceSelectionField.this.clearDisplayString();
                }
            }
        }
    }
		
		
    /**
     * Validates a tree selection once the port data fetched in notify arrives.
     */
    private class listenerOnOKClicked implements CZFWNotifyListener {
		
        public listenerOnOKClicked( CZFWBaseObject physical ) {
            this.physical = physical;
        }
		
        public void notify( Object obj) {
            CZSClockSourceSelectionField.super.setWaitCursor( false );
            if (obj instanceof CSPhysicalData ) {
                CSPhysicalData data = (CSPhysicalData) obj;
                // physical is a PhysicalInstance, so this setData also starts another fetch
                // through its own PortRetriever when its parent has loaded.
                physical.setData(data);

                // only an administratively up port with a valid primary clock source is accepted
                if (validAdminStatus(data) && data.validPrimaryClockSource()) {
                    superNotify( physical );
                } else {
                    CZFWOptionDialog.showError( dialog, 
						CZSClockSourceSelectionField.WARNING );
                }
            }
        }
		
        private CZFWBaseObject physical;
    }
    
    /**
     * Null until createTreeSelectionDialog runs, so superNotify and the warning depend on the
     * dialog having been created.
     */
    private clockSourceTreeDialog dialog;
    
    /**
     * Both start at 0, so the first nonzero ifIndex typed always triggers a list query.
     */
    private int ifIndex = 0;
    private int oldIfIndex = 0;
	
    /**
     * Kept so sameComponentClone can build a field with the same constructor arguments.
     */
    private JDialog parent;
    private CZFWBaseObject obj;
	
    private static String TITLE =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.device", "SelectClockSource");
	
    private static String WARNING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.device", "SelectClockSourceWarning");
	
    /**
     * Shown in the tree label when a port has no clock source value.
     */
    private static String NULL_CLOCK_SOURCE =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.device", "NullClockSource");
	
    private static String UP =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.physical", "Up");
	
    private static String DOWN =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.physical", "Down");
	
    private static String TESTING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.physical", "Testing");
	
    /**
     * Labels for the non-SONET clock source mapping in getClockSourceString.
     */
    private static String LOOP_TIMING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ds3AtmPort", "LoopTiming");
	
    private static String LOCAL_TIMING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ds3AtmPort", "LocalTiming");
	
    private static String THROUGH_TIMING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.ds3AtmPort", "ThroughTiming");
	
    /**
     * Labels for the SONET clock source mapping in getSonetClockSourceString.
     */
    private static String SONET_LOOP_TIMING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.sonetPhysical", "LoopTiming");
	
    private static String SONET_LOCAL_TIMING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.sonetPhysical", "LocalTiming");
	
    private static String EXTERNAL_155 =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.sonetPhysical", "External_155MHz");
	
    private static String SONET_THROUGH_TIMING =
        CZRResBundle.getString(
            "com.dorvovan.zms.cz.service.config.",
            "properties.sonetPhysical", "ThroughTiming");
	
	
}
