/*
 * Builds and drives a configuration panel for an IP host's ATM virtual channel, with transmit and
 * receive traffic descriptor selectors, an encapsulation combo, a GPON traffic profile selector
 * and, on supporting devices, multicast list and stream-limit fields. The constructor stores the
 * device and lays out every widget through addAttrs, which starts the panel in existing-descriptor
 * mode with the profile widgets hidden. Other code can then call setVCLValue, enableVCLFields and
 * enableGtpFields to switch which fields are shown or editable. validateAttrs relies on the
 * interface panel passed to setIpHostInterfacePanel. setSpecialAttributeValues copies whichever
 * fields are enabled back into the CSIpHostData and its VCL and physical port objects.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.hosts;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSAal5VclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSDeviceData;
import com.dorvovan.zms.cs.CsData.CSGponPortPhysicalData;
import com.dorvovan.zms.cs.CsData.CSIpHostData;
import com.dorvovan.zms.cs.CsData.CSOtherVclAtmEndPointData;
import com.dorvovan.zms.cs.CsData.CSPhysicalData;
import com.dorvovan.zms.cs.CsData.CSVclAtmEndPointData;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWLabel;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWRadioButtonGroup;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.utils.CZFWVersion;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.components.CZSTrafficDescriptorTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSGtpTemplateTreeSelector;
import com.dorvovan.zms.cz.service.config.dialogs.ip.components.CZSIpMCastListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.border.EmptyBorder;

/**
 * This panel will display the traffic descriptor info for an IP host data
 * object, together with its encapsulation type, GPON traffic profile and
 * multicast settings.
 * 
 */
public class CZSIpHostVCLInfoPanel extends CZConfigPanel
{
   ////////////////////////////////////////////////////////////////////////
   // Members.

   private CZFWRadioButtonGroup TDgroup;
   /**
    * Transmit and receive descriptor labels; enableGtpFields hides them together with their
    * selectors.
    */
   private CZFWLabel receiveTDLabel, transmitTDLabel;
   private CZSTrafficDescriptorTemplateTreeSelector tdTxSelection   = null;
   private CZSTrafficDescriptorTemplateTreeSelector tdRxSelection = null;
   /**
    * Sibling panel that reports which ports are selected; validateAttrs dereferences it, so it
    * must be set before validation.
    */
   private CZSIpHostInterfacePanel ipHostInterfacePanel  = null;

   /**
    * Radio group whose value "1" means a profile template and "2" means an existing profile; the
    * listener and setSpecialAttributeValues both branch on "1".
    */
   private CZFWRadioButtonGroup gtpGroup;
   private CZFWLabel gtpLabel;
   private CZSGtpTemplateTreeSelector gtpSelection = null;

   private CZFWComboBox encapsType;
   private CZFWLabel    encapsLabel;
   /**
    * Device whose data supplies the subtype and version that decide whether multicast fields are
    * built; it is also handed to every selector.
    */
   private CZFWBaseDevice device;

   ////////////////////////////////////////////////////////////////////////
   // Constructors, initialization and cleanup.

   /**
    * Constructor.
    */
   public CZSIpHostVCLInfoPanel( Map applicability, int op,
                                 CZFWPanelContainer container,
                                 CZFWBaseDevice aDevice )
   {
      super( "TrafficInfo", "properties.ipHosts", applicability, op, container );
      // Stored before addAttrs runs, because layout passes the device to the selectors and reads
      // its subtype and version.
      device = aDevice;
      addAttrs();
   }


   protected void setIpHostInterfacePanel( CZSIpHostInterfacePanel aPanel)
   {
      ipHostInterfacePanel = aPanel;
   }

   protected ArrayList getAdditionalResBundles(){
      ArrayList list = new ArrayList(1);
      // Adds the bridge-logical properties bundle so getString can resolve keys found there as
      // well as in this panel's own bundle.
      list.add( new CZFWPair( getResBundlePath(), "properties.bridgeLogical" ) );
      return list;
   }

   protected String getPanelTitle()
   {
      return getString(  "TrafficInfo" );
   }

   protected void addAttributes(){}

   /**
    * Keeps the panel shown even when it declares no attributes, since its widgets are built by
    * hand in addAttrs rather than through addAttributes.
    */
   public boolean displayIfNoAttributes()
   {
      return true;
   }
   /**
    * Returns false to decline the base class size initialization.
    */
   protected boolean initializeSize(){
      return false;
   };
   ////////////////////////////////////////////////////////////////////////
   // Methods.

   /**
    * Create the GUI
    */
   protected void addAttrs()
   {
      GridBagLayout layout = new GridBagLayout();
      setLayout(layout);
      GridBagConstraints c = new GridBagConstraints();
      // The same constraints object is reused for every cell, mutating gridx and gridy; the rows
      // come out as transmit 1, receive 2, encapsulation 3, profile buttons 4, profile selector 5,
      // and multicast list 6 and streams 7 when present.
      c.anchor = GridBagConstraints.WEST;
      
      c.gridx = 0; c.gridwidth = 1; c.gridy = 0;
      
      CZFWHashtable map = new CZFWHashtable();
      map.put( "1", getString( "UseTDTemplates" ) );
      map.put( "2", getString( "UseExistTD" ) );
      // Keys "1" and "2" are the values later set as selected; "1" chooses descriptor templates.
      TDgroup = new CZFWRadioButtonGroup( map, CZFWRadioButtonGroup.Y_AXIS );
      TDgroup.setBorder( new EmptyBorder( 0, 0, 0, 0 ) );

      c.gridx = 0; c.gridwidth = 2;
      Insets old = c.insets;
      c.insets = old;
      //create a selector for transmit traffic descr
      c.gridwidth = 1; c.gridy++;
      tdTxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), device );
      transmitTDLabel = new CZFWLabel( getString("TransmitTD"), false );
      add( transmitTDLabel, c );
      c.gridx = 1;
      add( tdTxSelection, c);
      
      //create a selector for receive traffic descr
      c.gridx = 0; c.gridy++;
      tdRxSelection = new CZSTrafficDescriptorTemplateTreeSelector(getContainer().getParentDialog(), device );
      receiveTDLabel = new CZFWLabel( getString("ReceiveTD"), false );
      add( receiveTDLabel ,c );
      c.gridx = 1;
      add( tdRxSelection, c);
      
      TDgroup.setValueAsSelected( "1" );
      
      //create a combo for encapsulation type
      map = new CZFWHashtable();
      // The keys are the numeric encapsulation codes: picking the LLC entry makes getSelectedValue
      // return "7", which setSpecialAttributeValues parses to setEncapsType(7).
      map.put( "9", getString( "EncapsTypeOther" ) );
      map.put( "7", getString( "EncapsTypeLLC" ) );
      encapsType = new CZFWComboBox( map );
      c.gridx = 0; c.gridy++;
      encapsLabel = new CZFWLabel( "Encapsulation Type", false );
      add( encapsLabel, c);
      c.gridx = 1; add( encapsType, c );
      
      //add buttons for traffic profile use
      c.gridy++; c.gridx = 0; c.gridwidth = 2;
      old = c.insets;
      map = new CZFWHashtable();
      map.put( "2", getString( "UseExistingGtp" ) );
      map.put( "1", getString( "UseGtpTemplate" ) );
      gtpGroup = new CZFWRadioButtonGroup( map, CZFWRadioButtonGroup.X_AXIS );
      // Defaults to existing profiles to match useTemplates(false) on the selector below.
      gtpGroup.setValueAsSelected( "2" );
      gtpGroup.setBorder( new EmptyBorder( 0,0,0,0 ) );
      // The radio row spans two columns; gridwidth drops back to 1 for the label and selector row
      // after it.
      add( gtpGroup, c );
      
      c.insets = old;
      c.gridwidth = 1;
      c.gridy++;
      gtpSelection = new CZSGtpTemplateTreeSelector(getContainer().getParentDialog(), device );
      //initially, select existing traffic profiles rather than templates
      gtpSelection.useTemplates(false);

      gtpLabel = new CZFWLabel( getString( "GtpIndex" ), false );
      add( gtpLabel, c );
      c.gridx = 1; add( gtpSelection, c );
      
      //XP170 devices and cards older than 1.10 cannot support MCL
      String devSubType = ((CSDeviceData)device.getData()).getDeviceSubType().getCurrentValue();
      // Multicast fields are created only when the device is not an XP170 subtype and its card
      // version is at least 1.10; otherwise mclField and videoStreams stay null, and both
      // setSpecialAttributeValues and dispose test for that.
      if(!TypeUtils.isRaptorXP170( devSubType )
            && !CZFWVersion.isCardSwVersion_LessThan_1_10( CZFWVersion.getDeviceVersion( device )))
      {
         c.gridx = 0;
         c.gridy++;
         CZFWLabel mclLabel = new CZFWLabel( "Multicast Control List", false );
         mclField = new CZSIpMCastListField(getContainer().getParentDialog(), 
               getContainer(), device, "Ip Logical", 20, 32);
         this.add( mclLabel, c );
         c.gridx = 1;
         this.add( mclField, c );

         c.gridx = 0;
         c.gridy++;
         videoStreamsLabel = new CZFWLabel( "Max Number of Multicast Streams", false );
         videoStreams = new CZFWNumericTextField( 5, 10 );
         this.add( videoStreamsLabel, c );
         c.gridx = 1;
         this.add( videoStreams, c );
      }
      
      //start out with existing traffic descriptors rather than templates.
      useRealTDs();
      
      //forward selections on the transmit field to the receive field.
      tdTxSelection.addNotifyListener(new tdTxNotifyListener() );
      // Hides and clears the profile widgets and shows the descriptor and encapsulation widgets;
      // the listener is attached afterwards.
      enableGtpFields(false);
      // Registered after the initial selection of "2", so building the panel does not fire it.
      gtpGroup.addAttributeChangeListener( new UseGtpTemplateListener());
   }


   ////////////////////////////////////////////////////////////////////////
   // Methods overridden from superclass.

   /**
    * Method that will be called upon application of changes. Calling the
    * super method will verify the subpanels as well.  We will also check
    * that rx and tx TD's are selected unless only Ethernet or ADSL fallback
    * ports are involved.
    *
    * @return true for successful validation, false for failure.
    */
   public boolean   validateAttrs()
   {
      boolean valid = true;

      // Clears earlier messages so a repeated apply reports only the current problems.
      clearErrorList();
      valid = super.validateAttrs();
      // An error is raised only when the selector is enabled, the interface panel reports neither
      // only an Ethernet port nor any ADSL fallback port, and the selector is empty.
      boolean hasOnlyEtherPortSelected = ipHostInterfacePanel.hasOnlyEtherPortSelected();
      boolean hasOnlyAdslFallbackPortsSelected = ipHostInterfacePanel.anyAdslFallbackPortsSelected();


      if( tdTxSelection.isEnabled() && !hasOnlyEtherPortSelected && !hasOnlyAdslFallbackPortsSelected && tdTxSelection.isClear() )
      {
         valid = false;
         // Each message is prefixed with the panel title, so both descriptor errors can appear in
         // one list.
         addErrorToList( getPanelTitle() + " : " +
                         getString( "SelectTxTDError" ) );
      }

      if( tdRxSelection.isEnabled() && !hasOnlyEtherPortSelected && !hasOnlyAdslFallbackPortsSelected && tdRxSelection.isClear() )
      {
         valid = false;
         addErrorToList( getPanelTitle() + " : " +
                         getString( "SelectRxTDError" ) );
      }

      return valid;
   }

   public void setSpecialAttributeValues( BaseData dataObject )
   {
      CSIpHostData data = (CSIpHostData)dataObject;
      CSVclAtmEndPointData vcl = data.getAtmVcl();

      // The encapsulation code is written only for AAL5 or other VCL subclasses, because the base
      // VCL type exposes no setter for it.
      if( encapsType.isEnabled() )
      {
         if (vcl instanceof CSAal5VclAtmEndPointData)
         {
            ((CSAal5VclAtmEndPointData)vcl)
                  .setEncapsType(Integer.parseInt(encapsType.getSelectedValue()));
         }
         else if (vcl instanceof CSOtherVclAtmEndPointData)
         {
            ((CSOtherVclAtmEndPointData)vcl)
                  .setEncapsType(Integer.parseInt(encapsType.getSelectedValue()));
         }
      }
      
      // Writes the receive index from the receive selector, gated on the transmit selector being
      // enabled; empty or non-numeric text throws in parseInt and is swallowed, which leaves the
      // VCL index unchanged.
      if( tdTxSelection.isEnabled() )
      {
         int index = 0;
         try
         {
            index = Integer.parseInt(tdRxSelection.getText());
            vcl.setRxTrafficDescrIndex( index );
         }
         catch (Exception e)
         {}
      }

      // Writes the transmit index from the transmit selector, gated on the receive selector being
      // enabled, with the same swallowed parse failure.
      if( tdRxSelection.isEnabled() )
      {
         int index = 0;
         try
         {
            index = Integer.parseInt(tdTxSelection.getText());
            vcl.setTxTrafficDescrIndex( index );
         }
         catch (Exception e)
         {}
      }
      if(mclField != null)
      {
         data.setMcastControlLists( mclField.getText() );
      }
      if(videoStreams != null)
      {
         String maxVideoStreams = videoStreams.getText();
         // Empty text leaves the stored maximum untouched; any other text is parsed, for example
         // "8" sets 8 streams.
         if (!maxVideoStreams.equals(""))
         {
            data.setMaxVideoStreams( Integer.parseInt( videoStreams.getText() ) );
         }
      }

      if( gtpSelection != null && gtpSelection.isEnabled() )
      {
         CSPhysicalData phy = data.getPhysical();
         // Profile values apply only when the physical object's handle type is the GPON port type,
         // which makes the cast below valid.
         if ( phy.getHandle().getTypeAsString().equals("GponPort_Physical"))
         {
            CSGponPortPhysicalData gponPort = (CSGponPortPhysicalData)phy;
            
            if (gtpGroup.getSelectedValue().equals( "1" ) )
            {
               // In template mode the template's name is stored, taken from the selector's display
               // text rather than its value.
               gponPort.setTrafficProfileTemplate( gtpSelection.getDisplayTextField().getText() );
            }
            else // use existing gtp
            {
               // In existing-profile mode the text "???" is skipped and leaves the port's profile
               // index unchanged.
               if (!gtpSelection.getText().equals("???"))
               {
                  gponPort.setTrafficProfileIdx( Integer.parseInt( gtpSelection.getText() ) );
               }
            }
         }
      }
   }


   ////////////////////////////////////////////////////////////////////////
   // Helper methods.

   private void useRealTDs()
   {

      // Clears both selectors before switching mode, so no value chosen in one mode remains in the
      // other.
      tdTxSelection.clear();
      tdRxSelection.clear(); 
      tdTxSelection.useTemplates(false);
      tdRxSelection.useTemplates(false);
   }

   /**
    * Notify Listener that passes notifications from the transmit
    * traffic descriptor field on to the receive field.
    * 
    */
   private class tdTxNotifyListener implements CZFWNotifyListener {
      public void notify( Object o )
      {
         // Calls the selector's one-argument notify, not Object.notify, so each transmit selection
         // is mirrored to the receive selector.
         tdRxSelection.notify(o);
      }
   }
   
   /**
    * Clear the VCL related attributes and make them editable or read-only.
    *
    */
   protected void enableVCLFields( boolean on)
   {
      // Clearing comes first, so setVCLValue refills the fields only after old values are removed.
      tdTxSelection.clear();
      tdRxSelection.clear();
      tdTxSelection.setReadOnly( !on );
      tdRxSelection.setReadOnly( !on );
      encapsType.setReadOnly( !on );

   }
   
   /**
    * Enable traffic profile related attributes here; the traffic descriptor
    * and encapsulation fields are shown only while these are off.
    *
    */
   protected void enableGtpFields( boolean on)
   {
      if ( !on )
      {
         // The selection is cleared only when hiding, so turning the fields back on starts empty
         // but turning them on again keeps the value.
         gtpSelection.clear();
      }

      //enabled
      gtpLabel.setEnabled( on );
      gtpLabel.setVisible( on );
      gtpGroup.setEnabled( on );
      gtpGroup.setVisible( on );
      gtpSelection.setEnabled( on );
      gtpSelection.setVisible( on );
      //disabled
      transmitTDLabel.setVisible( !on );
      tdTxSelection.setVisible( !on );
      receiveTDLabel.setVisible( !on );
      tdRxSelection.setVisible( !on );
      encapsLabel.setVisible( !on );
      encapsType.setVisible( !on );
   }
   
   /**
    * Show the values of an existing VCL as read-only; with no VCL the
    * fields are left editable.
    *
    */
   protected void setVCLValue( CSVclAtmEndPointData vcl )
   {
      if (vcl == null)
      {
         // With no VCL the fields are cleared and left editable for a new entry.
         enableVCLFields( true );
      }
      else
      {
         enableVCLFields( false );
         if (vcl instanceof CSAal5VclAtmEndPointData)
         {
            encapsType.setValueAsSelected(
                  ((CSAal5VclAtmEndPointData)vcl).getEncapsType().getCurrentValueAsString());
         }
         else if (vcl instanceof CSOtherVclAtmEndPointData)
         {
            encapsType.setValueAsSelected(
                  ((CSOtherVclAtmEndPointData)vcl).getEncapsType().getCurrentValueAsString());
         }
         // Each index is both shown as text and passed to retrieveObject with the same string; for
         // a transmit index of 12, "12" goes to both calls.
         tdTxSelection.setText( vcl.getTxTrafficDescrIndex().getCurrentValueAsString() );
         tdTxSelection.retrieveObject( vcl.getTxTrafficDescrIndex().getCurrentValueAsString() );
         tdRxSelection.setText( vcl.getRxTrafficDescrIndex().getCurrentValueAsString() );
         tdRxSelection.retrieveObject( vcl.getRxTrafficDescrIndex().getCurrentValueAsString() );
      }
   }
   
   /**
    * Returns false when the traffic profile selector is enabled but holds
    * no usable value ("0", empty or "???").
    *
    */
   private boolean checkGponTrafficProfileExist()
   {
      // Yields false only when the selector exists, is enabled and holds "0", "" or "???"; a
      // disabled or missing selector yields true.
      if ((gtpSelection != null && gtpSelection.isEnabled()) &&
          (gtpSelection.getText().equals("0") ||
           gtpSelection.getText().equals("") ||
           gtpSelection.getText().equals("???")))
      {
         return false;
      }
      else
      {
         return true;
      }
   }

   /**
    * Listener that switches the traffic profile selector between
    * templates and existing profiles.
    *
    */
   private class UseGtpTemplateListener implements PropertyChangeListener
   {
      public void propertyChange( PropertyChangeEvent e )
      {
         if ( gtpGroup.getSelectedValue().equals( "1" ) )
         {
            // The label text follows the mode, and setSpecialAttributeValues reads the same "1"
            // value to choose between template name and index.
            gtpLabel.setText( getString( "GtpTemplate" ) + ": " );
            //use template, so can clear this here
            gtpSelection.clear();
            gtpSelection.useTemplates( true );
         }
         else // use existing gtp
         {
            gtpLabel.setText( getString( "GtpIndex" ) + ": " );
            //Not using templates, so clear this: their mode may have changed
            gtpSelection.clear();
            gtpSelection.useTemplates( false );
         }
      }
   }

   /**
    * Each held component is disposed and dropped; the null checks let this run when the multicast
    * fields were never built and when dispose is called twice, and super.dispose comes last.
    */
   public void dispose() {
      if (tdTxSelection != null) {
         tdTxSelection.dispose();
         tdTxSelection = null;
      }
      if (tdRxSelection != null) {
         tdRxSelection.dispose();
         tdRxSelection = null;
      }
      if (gtpGroup != null) {
         gtpGroup.dispose();
         gtpGroup = null;
      }
      if (gtpSelection != null) {
         gtpSelection.dispose();
         gtpSelection = null;
      }
      if (encapsType != null) {
         encapsType.dispose();
         encapsType = null;
      }
      if (mclField != null) {
         mclField.dispose();
         mclField = null;
      }
      if (videoStreams != null) {
         videoStreams.dispose();
         videoStreams = null;
      }
      if (TDgroup != null) {
         TDgroup.dispose();
         TDgroup = null;
      }
      ipHostInterfacePanel = null;
      receiveTDLabel = null;
      transmitTDLabel = null;
      gtpLabel = null;
      encapsLabel = null;
      videoStreamsLabel = null;
      device = null;
      super.dispose();
   }


   ////////////////////////////////////////////////////////////////////////
   // Members.
      private CZSIpMCastListField mclField = null;
   /**
    * Label and field for the stream limit; like mclField, they stay null unless the device passes
    * the multicast support check in addAttrs.
    */
   protected CZFWLabel videoStreamsLabel;
   protected CZFWNumericTextField videoStreams;
}
///////////////////////////// End of CZSIpHostVCLInfoPanel /////////////////
