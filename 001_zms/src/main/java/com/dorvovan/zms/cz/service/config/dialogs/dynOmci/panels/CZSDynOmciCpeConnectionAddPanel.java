/*
 * Builds a form for entering a new CPE connection: VLAN and SLAN IDs, COS and TP ID values for
 * both the bridge and UNI sides, a TP type and index, and a video GPort with a check box that pins
 * it to 4095. addAttributes places the framework widgets with add() on a two-column grid and sets
 * their defaults. validateAttrs checks the entries, and setSpecialAttributeValues then copies each
 * widget's text into a CSDynOmciCpeConnectionData. The check box listener writes
 * videoGportSelected, which setSpecialAttributeValues reads, so the GPort sent depends on the last
 * check box change. processServerResponse fills only the framework attributes in the inherited
 * attributes list, not the widgets made here.
 */
package com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.common.types.ZBoolean;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.dynOmci.CSDynOmciCpeConnectionData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWCheckBoxAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWCheckBox;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipFeaturesListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipMediaListField;
import com.dorvovan.zms.cz.service.config.dialogs.dynOmci.panels.components.CZSDynOmciCpeVoipServerListField;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JLabel;

public class CZSDynOmciCpeConnectionAddPanel extends CZConfigPanel
{
    //========================================================================
    // Attributes
    //========================================================================
 
    private CZFWBaseDevice device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
    
    /**
     * Free-text fields that setSpecialAttributeValues parses with Integer.parseInt, so
     * validateAttrs has to reject non-numeric text before the data is copied.
     */
    private CZFWTextField vlanIdValue,
                   		  slanIdValue,
                   		  vlanTranslateIdValue,
                   		  slanTranslateIdValue,
                   		  videoGportValue,
                   		  tpIndexValue;
    
    /**
     * Drop-downs filled from the cos, tpId and tpType tables built in addAttributes; COS and TP ID
     * boxes are read back through their displayed text, the TP type box through its selected
     * value.
     */
    private CZFWComboBox   vlanCosValue,
                    	   slanCosValue,
                    	   vlanTpIdValue,
                    	   slanTpIdValue,
                    	   vlanTranslateCosValue,
                    	   slanTranslateCosValue,
                    	   vlanTranslateTpIdValue,
                    	   slanTranslateTpIdValue,
                    	   tpTypeValue;
    /**
     * The three VOIP index fields are read in validateAttrs when they are set.
     */
    private CZSDynOmciCpeVoipServerListField  serverIndexValue;
    private CZSDynOmciCpeVoipFeaturesListField featuresIndexValue;
    private CZSDynOmciCpeVoipMediaListField mediaIndexValue;
    /**
     * Written only by VideoGportChangeListener; while true, setSpecialAttributeValues sends 4095
     * as the video GPort whatever the text field holds.
     */
    private boolean videoGportSelected;
    private CZFWCheckBoxAttribute videoGportCBA;

    //========================================================================
    // Constructors
    //========================================================================
    
    public CZSDynOmciCpeConnectionAddPanel(Map applicability,int op, CZFWPanelContainer con)
    {
        // Panel name and property bundle key go to CZConfigPanel; the width is then widened by 50
        // from whatever size the base constructor left.
        super("DynOmciCpeConnection", "properties.dynOmci", applicability, op, con);
        setSize(getWidth() + 50, getHeight());
    }

    //========================================================================
    // Overridden Methods
    //========================================================================

    protected String getPanelTitle()
    {
        return "CPE Connection";
    }

    /**
     * Returns true to the base class's display check; addAttributes places its widgets with add()
     * rather than addAttribute.
     */
    public boolean displayIfNoAttributes()
    {
        return true;
    }

    /**
     * Returns false to the base class's size check; the constructor sets the size itself.
     */
    protected boolean initializeSize()
    {
        return false;
    }

    protected void addAttributes()
    {
        // Each row puts a label at gridx 0 and its widget at gridx 1, then gridy advances; WEST
        // anchor with BOTH fill stretches each widget across its cell.
        GridBagLayout layout = new GridBagLayout();
        setLayout(layout);
        GridBagConstraints c = new GridBagConstraints();
        c.anchor = GridBagConstraints.WEST;
        c.fill = GridBagConstraints.BOTH;
        c.gridx = 0;
        c.gridy = 0;
        
        // Labels are local and only placed in the grid beside their widgets; none is kept in a
        // field.
        JLabel vlanTranslateIdLabel 	= new JLabel("Bridge VLAN (0..4096):"),
        	   slanTranslateIdLabel 	= new JLabel("Bridge SLAN (0..4096):"),
        	   vlanTranslateCosLabel 	= new JLabel("Bridge VLAN COS (0..8):"),
        	   slanTranslateCosLabel 	= new JLabel("Bridge SLAN COS (0..8):"),
        	   vlanTranslateTpIdLabel 	= new JLabel("Bridge VLAN TP ID:"),
        	   slanTranslateTpIdLabel 	= new JLabel("Bridge SLAN TP ID:"),
        	   vlanIdLabel 		  		= new JLabel("Uni-VLAN (0..4096):"),
        	   slanIdLabel 		  		= new JLabel("Uni-SLAN (0..4096):"),
        	   vlanCosLabel 	  		= new JLabel("Uni-VLAN COS (0..8):"),
        	   slanCosLabel 	  		= new JLabel("Uni-SLAN COS (0..8):"),
        	   vlanTpIdLabel 	  		= new JLabel("Uni-VLAN TP ID:"),
        	   slanTpIdLabel 	  		= new JLabel("Uni-SLAN TP ID:"),
        	   videoGportLabel 	  		= new JLabel("Video GPort (0..4095):"),
        	   tpTypeLabel 		  		= new JLabel("TP Type:"),
        	   tpIndexLabel 	  		= new JLabel("TP Index (0..24):");
        
        // COS choices use keys 0 to 8 with identical text labels, so parsing the displayed text
        // gives back the key, e.g. label "5" yields 5.
        Hashtable cos = new Hashtable();
        
        cos.put(new Integer(0), "0");
        cos.put(new Integer(1), "1");
        cos.put(new Integer(2), "2");
        cos.put(new Integer(3), "3");
        cos.put(new Integer(4), "4");
        cos.put(new Integer(5), "5");
        cos.put(new Integer(6), "6");
        cos.put(new Integer(7), "7");
        cos.put(new Integer(8), "8");
        
        // Keys are the integers whose hex form is the label, e.g. 33024 is 0x8100 and is shown as
        // "0x8100"; setSpecialAttributeValues turns the label back into an int with
        // TypeUtils.getIntTpIdUsingHex.
        Hashtable tpId = new Hashtable();
        
        tpId.put(new Integer(33024), "0x8100");
        tpId.put(new Integer(34984), "0x88A8");
        tpId.put(new Integer(37120), "0x9100");
        tpId.put(new Integer(37376), "0x9200");
        
        // Labels here are names, not numbers, so setSpecialAttributeValues reads the selected key
        // instead of the displayed text.
        Hashtable tpType = new Hashtable();
        
        tpType.put(new Integer(1), "Ethernet UNI");
        tpType.put(new Integer(12), "IPTV UNI");
        tpType.put(new Integer(13), "H248");
        tpType.put(new Integer(14), "SIP");
        tpType.put(new Integer(15), "SIP PLAR");
        tpType.put(new Integer(16), "PWE");
        
        // All cos boxes share one Hashtable instance, and all tpId boxes share another.
        vlanIdValue           = new CZFWTextField  (5, 10);
        slanIdValue           = new CZFWTextField  (5, 10);
        vlanCosValue          = new CZFWComboBox (cos);
        slanCosValue          = new CZFWComboBox (cos);
        vlanTpIdValue         = new CZFWComboBox(tpId);
        slanTpIdValue         = new CZFWComboBox(tpId);
        vlanTranslateIdValue  = new CZFWTextField  (5, 10);
        slanTranslateIdValue  = new CZFWTextField  (5, 10);
        vlanTranslateCosValue = new CZFWComboBox (cos);
        slanTranslateCosValue = new CZFWComboBox (cos);
        vlanTranslateTpIdValue= new CZFWComboBox(tpId);
        slanTranslateTpIdValue= new CZFWComboBox(tpId);
        videoGportValue  	  = new CZFWTextField  (5, 10);
        tpTypeValue			  = new CZFWComboBox (tpType);
        tpIndexValue		  = new CZFWTextField  (5, 10);
        // Retries the context lookup in case the field initialiser found no Device instance.
        if (device == null)
        {
            device = (CZFWBaseDevice)context.getFirst().getInstance("Device");
        }
        
        c.gridx = 0;
        c.gridy = 0;
        // Bridge rows come first, then TP type and index, then the UNI rows, then the video check
        // box and GPort; each widget gets its default right after it is added.
        add(vlanTranslateIdLabel, c);
        c.gridx++;
        add(vlanTranslateIdValue, c);
        vlanTranslateIdValue.setText("0");
        c.gridy++;        
        c.gridx = 0;
        add(slanTranslateIdLabel, c);
        c.gridx++;
        add(slanTranslateIdValue, c);
        slanTranslateIdValue.setText("0");
        c.gridy++;
        c.gridx = 0;
        add(vlanTranslateCosLabel, c);
        c.gridx++;
        add(vlanTranslateCosValue, c);
        vlanTranslateCosValue.setValueAsSelected("0");
        c.gridy++;        
        c.gridx = 0;
        add(slanTranslateCosLabel, c);
        c.gridx++;
        add(slanTranslateCosValue, c);
        slanTranslateCosValue.setValueAsSelected("0");
        c.gridy++;        
        c.gridx = 0;
        add(vlanTranslateTpIdLabel, c);
        c.gridx++;
        add(vlanTranslateTpIdValue, c);
        // Default key 33024, the entry labelled "0x8100"; the other three TP ID boxes get the same
        // default.
        vlanTranslateTpIdValue.setValueAsSelected(Integer.toString(33024));
        c.gridy++;      
        c.gridx = 0;
        add(slanTranslateTpIdLabel, c);
        c.gridx++;
        add(slanTranslateTpIdValue, c);
        slanTranslateTpIdValue.setValueAsSelected(Integer.toString(33024));
        c.gridy++;
        c.gridx = 0;
        add(tpTypeLabel, c);
        c.gridx++;
        add(tpTypeValue, c);
        // Default TP type key 1, the entry labelled "Ethernet UNI".
        tpTypeValue.setValueAsSelected(Integer.toString(1));
        c.gridy++;
        c.gridx = 0;
        add(tpIndexLabel, c);
        c.gridx++;
        add(tpIndexValue, c);
        // TP Index starts at 1, while every other numeric text field starts at 0.
        tpIndexValue.setText("1");
        c.gridy++;          
        c.gridx = 0;
        add(vlanIdLabel, c);
        c.gridx++;
        add(vlanIdValue, c);
        vlanIdValue.setText("0");
        c.gridy++;            
        c.gridx = 0;
        add(slanIdLabel, c);
        c.gridx++;
        add(slanIdValue, c);
        slanIdValue.setText("0");
        c.gridy++;            
        c.gridx = 0;
        add(vlanCosLabel, c);
        c.gridx++;
        add(vlanCosValue, c);
        vlanCosValue.setValueAsSelected("0");
        c.gridy++;            
        c.gridx = 0;
        add(slanCosLabel, c);
        c.gridx++;
        add(slanCosValue, c);
        slanCosValue.setValueAsSelected("0");
        c.gridy++;            
        c.gridx = 0;
        add(vlanTpIdLabel, c);
        c.gridx++;
        add(vlanTpIdValue, c);
        vlanTpIdValue.setValueAsSelected(Integer.toString(33024));
        c.gridy++;      
        c.gridx = 0;
        add(slanTpIdLabel, c);
        c.gridx++;
        add(slanTpIdValue, c);
        slanTpIdValue.setValueAsSelected(Integer.toString(33024));
        c.gridy++;  
        c.gridx = 0;
        // The check box sits alone in column 0 of its row; its change listener is attached before
        // the initial "false" value is set.
        CZFWCheckBox chb =  new CZFWCheckBox("true", "false", "Video", "NoVideo");
        // The ZBoolean attribute named "Video" wraps the check box but is not passed to
        // addAttribute here, so it is outside the attributes loop in validateAttrs and
        // processServerResponse.
        videoGportCBA = new CZFWCheckBoxAttribute(new ZBoolean("Video"), chb, getPanelName(), "");
        chb.addAttributeChangeListener(new VideoGportChangeListener(chb));
        chb.setValueAsSelected("false");
        videoGportCBA.getAttributeLabel().setText(""); 
        add(chb, c);
        c.gridy++; 
        c.gridx = 0;
        add(videoGportLabel, c);
        c.gridx++;
        add(videoGportValue, c);
        // GPort starts at 0, the same text the listener writes for the unchecked state.
        videoGportValue.setText("0");
    }

    /**
     * Fixes the video GPort to 4095 while the video check box is selected.
     */
    private class VideoGportChangeListener implements PropertyChangeListener {
    	private CZFWCheckBox chb;
    	public VideoGportChangeListener(CZFWCheckBox chb) {
    		this.chb=chb;
    	}
		/**
		 * Reads the check box's current state rather than the event's values, so repeated events
		 * with the same state have the same effect. Unchecking resets the text to 0, dropping any
		 * number typed before the box was checked.
		 */
		public void propertyChange(PropertyChangeEvent e) {
			if(chb.isSelected()){
				videoGportSelected = true;
				videoGportValue.setReadOnly(true);
				videoGportValue.setText("4095");
			} else {
				videoGportSelected = false;
				videoGportValue.setReadOnly(false);
				videoGportValue.setText("0");
			}
		}
    }
    
    /**
     * An empty or null text stores 0 for its field. The argument must be a
     * CSDynOmciCpeConnectionData or the cast throws ClassCastException, and Integer.parseInt
     * throws NumberFormatException on non-numeric text, so validateAttrs has to pass first.
     */
    public void setSpecialAttributeValues(BaseData dataObject)
    {
        CSDynOmciCpeConnectionData cpeConnData = (CSDynOmciCpeConnectionData) dataObject;
        
        if ((vlanIdValue.getText() != null) && (vlanIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setVlanId(Integer.parseInt(vlanIdValue.getText()));
        } else {
            cpeConnData.setVlanId(0);
        }

        if ((slanIdValue.getText() != null) && (slanIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setSlanId(Integer.parseInt(slanIdValue.getText()));
        } else {
            cpeConnData.setSlanId(0);
        }

        // COS boxes are parsed from their displayed text, which equals the key for every entry of
        // the 0..8 table.
        if ((vlanCosValue.getText() != null) && (vlanCosValue.getText().length() > 0))
        {
            cpeConnData.setVlanCos(Integer.parseInt(vlanCosValue.getText()));
        } else {
            cpeConnData.setVlanCos(0);
        }

        if ((slanCosValue.getText() != null) && (slanCosValue.getText().length() > 0)) 
        {
        	cpeConnData.setSlanCos(Integer.parseInt(slanCosValue.getText()));
        } else {
            cpeConnData.setSlanCos(0);
        }
        
        if ((vlanTpIdValue.getText() != null) && (vlanTpIdValue.getText().length() > 0)) 
        {
        	// TP ID text is a hex label such as "0x9100", so TypeUtils.getIntTpIdUsingHex converts
        	// it instead of parseInt.
        	cpeConnData.setVlanTpId(TypeUtils.getIntTpIdUsingHex(vlanTpIdValue.getText()));
        } else {
            cpeConnData.setVlanTpId(0);
        }
        
        if ((slanTpIdValue.getText() != null) && (slanTpIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setSlanTpId(TypeUtils.getIntTpIdUsingHex(slanTpIdValue.getText()));
        } else {
            cpeConnData.setSlanTpId(0);
        }

        if ((vlanTranslateIdValue.getText() != null) && (vlanTranslateIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setVlanTranslateId(Integer.parseInt(vlanTranslateIdValue.getText()));
        } else {
        	cpeConnData.setVlanTranslateId(0);
        }

        if ((slanTranslateIdValue.getText() != null) && (slanTranslateIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setSlanTranslateId(Integer.parseInt(slanTranslateIdValue.getText()));
        } else {
        	cpeConnData.setSlanTranslateId(0);
        }

        if ((vlanTranslateCosValue.getText() != null) && (vlanTranslateCosValue.getText().length() > 0)) 
        {
        	cpeConnData.setVlanTranslateCos(Integer.parseInt(vlanTranslateCosValue.getText()));
        } else {
            cpeConnData.setVlanTranslateCos(0);
        }

        if ((slanTranslateCosValue.getText() != null) && (slanTranslateCosValue.getText().length() > 0)) 
        {
        	cpeConnData.setSlanTranslateCos(Integer.parseInt(slanTranslateCosValue.getText()));
        } else {
        	cpeConnData.setSlanTranslateCos(0);
        }
        
        if ((vlanTranslateTpIdValue.getText() != null) && (vlanTranslateTpIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setVlanTranslateTpId(TypeUtils.getIntTpIdUsingHex(vlanTranslateTpIdValue.getText()));
        } else {
            cpeConnData.setVlanTranslateTpId(0);
        }
        
        if ((slanTranslateTpIdValue.getText() != null) && (slanTranslateTpIdValue.getText().length() > 0)) 
        {
        	cpeConnData.setSlanTranslateTpId(TypeUtils.getIntTpIdUsingHex(slanTranslateTpIdValue.getText()));
        } else {
            cpeConnData.setSlanTranslateTpId(0);
        }
        
        if ((videoGportValue.getText() != null) && (videoGportValue.getText().length() > 0)) 
        {
        	cpeConnData.setVideoGport(Integer.parseInt(videoGportValue.getText()));
        } else {
            cpeConnData.setVideoGport(0);
        }
        
        // Overrides the value just stored: with the check box set the GPort is 4095 even if the
        // text changed; otherwise the text value is stored again.
        if (videoGportSelected) {
            cpeConnData.setVideoGport(4095);
        } else if ((videoGportValue.getText() != null) && (videoGportValue.getText().length() > 0)) {
            cpeConnData.setVideoGport(Integer.parseInt(videoGportValue.getText()));
        }
        
        if ((tpTypeValue.getText() != null) && (tpTypeValue.getText().length() > 0)) 
        {
        	// Emptiness is tested on the displayed text, but the number comes from the selected
        	// value since labels like "SIP" are not numeric; choosing "H248" stores 13.
        	cpeConnData.setTpType(Integer.parseInt(tpTypeValue.getSelectedValue()));
        } else {
            cpeConnData.setTpType(0);
        }

        if ((tpIndexValue.getText() != null) && (tpIndexValue.getText().length() > 0))
        {
        	cpeConnData.setTpIndex(Integer.parseInt(tpIndexValue.getText()));
        } else {
        	cpeConnData.setTpIndex(0);
        }
        
    }

    private class radioButtonListener implements PropertyChangeListener
    {
        //====================================================================
        // Overridden Methods
        //====================================================================

        @Override
		public void propertyChange(PropertyChangeEvent e)
        {
        }
    }

    @Override
	public boolean validateAttrs()
    {
        // Errors collect in the list cleared here, so a failed call reports only its own problems.
        // The multiple-index and integer stages each return false at once; the attribute stage
        // validates every eligible attribute before returning.
        clearErrorList();

        boolean valid = true;
        CZFWBaseAttribute attr = null;
        
        // A null VOIP field counts as an empty string, which contains no space and so passes the
        // multiple-index check.
        String serverValue = serverIndexValue != null ? serverIndexValue.getText() : "";
        String featureValue = featuresIndexValue != null ? featuresIndexValue.getText() : "";
        String mediaValue = mediaIndexValue != null ? mediaIndexValue.getText() : "";
        
        // Set by any of the three checks below, which all run before returning so each offending
        // field gets its own error; a space marks more than one index, e.g. "2 5".
        boolean multiIndicesSelected = false;

        // Check for multiple indices selections in the table rows
        if (serverValue.indexOf(" ") > -1) {
            addErrorToList("Multiple indices cannot be selected for VOIP server index.");
            multiIndicesSelected = true;
        }
        if (featureValue.indexOf(" ") > -1) {
            addErrorToList("Multiple indices cannot be selected for VOIP features index.");
            multiIndicesSelected = true;
        }
        if (mediaValue.indexOf(" ") > -1) {
            addErrorToList("Multiple indices cannot be selected for VOIP media index.");
            multiIndicesSelected = true;
        }
        if (multiIndicesSelected) {
            return false;
        }

        // Only the six free-text fields are tested because setSpecialAttributeValues calls
        // Integer.parseInt on them; the combo boxes offer only their fixed table entries.
        if (!isIntegerOrEmpty(vlanIdValue.getText()) || !isIntegerOrEmpty(slanIdValue.getText()) ||
            !isIntegerOrEmpty(vlanTranslateIdValue.getText()) || !isIntegerOrEmpty(slanTranslateIdValue.getText()) ||
            !isIntegerOrEmpty(videoGportValue.getText()) || !isIntegerOrEmpty(tpIndexValue.getText())) {
            addErrorToList("VLAN, SLAN, Video GPort and TP Index values must be numbers.");
            return false;
        }
        
        // Keeps going after a failure so every invalid attribute can record its error; attributes
        // with access code 1 or 2, and disabled or hidden ones, are skipped.
        for (int i = 0; i < attributes.size(); i++)
        {
            attr = (CZFWBaseAttribute) attributes.elementAt(i);
            if (attr.getAccess() != 2 &&
                attr.getAccess() != 1 && attr.isEnabled() && attr.isVisible())
            {
                if (!attr.validate())
                {
                    valid = false;
                }
            }
        }
        return valid;
    }

    /**
     * Fill attribute GUI fields with data from the server response.
     * 
     * @param requestData
     *            attribute values keyed by attribute name
     * @param objType
     *            ZMS object type of data object
     */
    @Override
	public void processServerResponse(Hashtable requestData, String objType)
    {
        CZFWBaseAttribute attr = null;
        ZAnyType type = null;
        
        CZFWLog.level2Trace("CZSDynOmciCpeConnectionAddPanel - processServerResponse()");
        CZFWLog.level2Trace("- Panel Name = " + getPanelName());

        // Response entries are matched to attributes by the attribute type's name; an attribute
        // with no entry, or tied to another ZMS object type, keeps its current value.
        for (int i = 0; i < attributes.size(); i++)
        {
            attr = (CZFWBaseAttribute) attributes.elementAt(i);

            // Stays true when either object type is null, so the response applies without a type
            // match.
            boolean isCorrectZMSType = true;
            if (objType != null && attr.getZMSObjectType() != null)
            {
                // attr.getZMSObjectType() will return NULL when the attribute
                // is not associated with a particular packages data object(s)
                isCorrectZMSType = objType.equals(attr.getZMSObjectType());
            }

            type = (ZAnyType) requestData.get(attr.getType().getAttrName());
            if (type != null && isCorrectZMSType)
            {
                CZFWLog.level2Trace("- Attribute = " + type.getAttrName() + " - " + "Value = " +
                               type.getCurrentValueAsString());
                CZFWLog.level3Trace("- Type = " + type);

                // Set old values for change tracking
                type.setOldValue(type.getCurrentValueAsString());
                // The response's type object, now carrying its old value, becomes the attribute's
                // type, so later changes are compared with the server value.
                attr.setType(type);

                if (attr.getTableRow() != null)
                {
                    // The row is marked unchanged because its values came from the server, not
                    // from the user.
                    attr.getTableRow().setChanged(false);
                }
            }
        }
    }
}
