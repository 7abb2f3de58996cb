/*
 * Builds and shows a search dialog that collects a scope object, an object type and several text
 * or numeric filter values, checks them, and sends them as a BaseFilter to a result list panel.
 * The constructor lays out the filter rows and the button column, then packs, centres and shows
 * the dialog. Clicking Find runs findObjects. It validates the input, builds a new list panel only
 * when the scope or type differs from the previous search, and then adds one query element for
 * each filled field, turning '*' wildcards into '%'. A combo-box listener shows, hides and clears
 * the description and vendor fields according to the chosen type, so hidden fields never reach
 * validation or the filter.
 */
package com.dorvovan.zms.cz.service.config.dialogs.find;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWOptionDialog;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWStandardButtonSet;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseJDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWComponentContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWInstance;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.utils.CZFWCursor;
import com.dorvovan.zms.cz.framework.utils.CZFWHashtable;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZListConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.find.panels.CZSCommonFindDataListPanel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;
import javax.swing.border.LineBorder;

public class CZSCommonFindObjectsDialog extends CZFWBaseJDialog implements ActionListener, CZFWComponentContainer
{

    public CZSCommonFindObjectsDialog(JFrame parentFrame)
    {
        // The empty title is replaced at once by the bundle text. getDisplayString reads no
        // instance state, so it can be called before any field exists.
        super(parentFrame, "");
        setTitle(getDisplayString("FindDialogTitle"));
        
        // Layout must come before pack so the packed size covers every component. Positioning
        // follows pack so centring uses the final size.
        layoutDialog();
        
        pack();
        setLocationRelativeTo(parentFrame);
        setVisible(true);
    }
    
    /**
     * The one-argument constructor runs in full first, including setVisible, so the scope is set
     * only after that call returns. getPath is called on root, so root must be non-null.
     */
    public CZSCommonFindObjectsDialog(JFrame parentFrame, CZFWBaseObject root)
    {
        this(parentFrame);
        objectSelectionField.setSelectedObject(root);
        objectSelectionField.setText(root.getPath());
    }
    
    /**
     * The north area holds the filter rows and the button column. The centre holds a header label,
     * which stays empty until the first successful search and then receives the result panel.
     */
    private void layoutDialog()
    {
        mainPanel = new JPanel(new BorderLayout());
        
        JPanel filterPanel = createFilterPanel();
        
        JPanel findPanel = new JPanel();
        findPanel.setLayout(new BorderLayout());
        findPanel.add(filterPanel, BorderLayout.CENTER);
        findPanel.add(createButtonPanel(), BorderLayout.EAST);
        findPanel.setBorder(new EmptyBorder(5, 10, 20, 0));
        
        mainPanel.add(findPanel, BorderLayout.NORTH);
        
        getContentPane().add(mainPanel);
        
        centerPanel = new JPanel();
        centerPanel.setLayout(new BoxLayout(centerPanel, BoxLayout.Y_AXIS));
        listPanelHeader = new JLabel();
        listPanelHeader.setAlignmentX(Component.LEFT_ALIGNMENT);
        centerPanel.add(listPanelHeader);
        centerPanel.add(Box.createVerticalStrut(4));
        
        mainPanel.add(centerPanel, BorderLayout.CENTER);
    }
    
    private JPanel createFilterPanel()
    {
        /* Create a temporary panel for the attribute layout */
        JPanel filterPanel = new JPanel();
        // CZFWAttributeLayout places each label/field pair passed to addAttribute onto
        // filterPanel, row by row.
        CZFWAttributeLayout attrLayout = new CZFWAttributeLayout(filterPanel);
        filterPanel.setBorder(new EmptyBorder(25, 20, 25, 20));
    
        // The scope field starts from a new CZFWRoot. findObjects rejects the search while this
        // field has no selected object.
        objectSelectionField = new CZSCommonFindObjectSelectionField(this, new CZFWRoot());
        attrLayout.addAttribute(getDisplayString("Scope"), objectSelectionField);

        // create the according text fields and labels.
        nameTf = new CZFWTextField(15, 50);
        // '*' is allowed here because findObjects turns it into '%' before building the query.
        nameTf.removeFromInvalidString("*");
        attrLayout.addAttribute(getDisplayString("Name"), nameTf);
        nameTf.setToolTipText("Uses '*' as wildcard.  For example:*1-13*");

        vlanId = new CZFWNumericTextField(5, 10);
         attrLayout.addAttribute(getDisplayString("VlanId"), vlanId);
         // After each VLAN field the layout's column counter is stepped back by one. The next
         // attribute is then placed from the earlier column value.
         attrLayout.setColumn(attrLayout.getColumn()-1);
         
         endVlanId = new CZFWNumericTextField(5, 10);
         attrLayout.addAttribute(getDisplayString("Ending_VlanId"), endVlanId);
         attrLayout.setColumn(attrLayout.getColumn()-1);

         descriptionTf = new CZFWTextField(15, 50);
        descriptionTf.removeFromInvalidString("*");
        descriptionLabel =  new JLabel(getDisplayString("Description"));
        attrLayout.addAttribute(descriptionLabel, descriptionTf);
        descriptionTf.setToolTipText("Uses '*' as wildcard. For example:*northwind*");

        ontSerialNumVendorIdTf = new CZFWTextField(15, 50);
        ontSerialNumVendorIdTf.removeFromInvalidString("*");
        ontSerialNumVendorIdLabel =  new JLabel(getDisplayString("ontSerialNumVendorId"));
        attrLayout.addAttribute(ontSerialNumVendorIdLabel,ontSerialNumVendorIdTf);
        // The two vendor rows start hidden. Only the Onu_Physical type makes them visible, through
        // ObjectTypeComboBoxActionListener.
        ontSerialNumVendorIdLabel.setVisible(false);
        ontSerialNumVendorIdTf.setVisible(false); 
        
        ontVendorSpecificTf = new CZFWTextField(15, 50);
        ontVendorSpecificTf.removeFromInvalidString("*");
        ontVendorSpecificLabel =  new JLabel(getDisplayString("ontVendorSpecific"));
        attrLayout.addAttribute(ontVendorSpecificLabel, ontVendorSpecificTf);
        ontVendorSpecificLabel.setVisible(false);
        ontVendorSpecificTf.setVisible(false);        
        
        // The combo shows the display strings of createObjectTypeTable. getSelectedValue returns
        // the matching key, which is what findObjects and the listener compare.
        objectTypeCb = new CZFWComboBox(createObjectTypeTable());
        objectTypeCb.addActionListener(new ObjectTypeComboBoxActionListener());
        attrLayout.addAttribute(getDisplayString("ObjectType"), objectTypeCb);

        // create a containg panel with a line border to delineate the panel
        JPanel filterContainerPanel = new JPanel(new BorderLayout());
        filterContainerPanel.setBorder(LineBorder.createGrayLineBorder());
        filterContainerPanel.add(filterPanel, BorderLayout.CENTER);

        // create a containg panel to insert an empty border to add a little space
        // between the line border and the border layout around it
        JPanel p = new JPanel(new BorderLayout());
        p.setBorder(new EmptyBorder(10, 10, 10, 10));
        p.add(filterContainerPanel, BorderLayout.CENTER);

        return p;
    }
        
    private JPanel createButtonPanel()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        panel.setBorder(new EmptyBorder(0, 5, 0, 10));

        JButton findBtn = new JButton(getDisplayString(ACTION_FIND));
        findBtn.setActionCommand(ACTION_FIND);
        findBtn.addActionListener(this);
        
        JButton closeBtn = new JButton(getDisplayString(ACTION_CLOSE));
        closeBtn.setActionCommand(ACTION_CLOSE);
        closeBtn.addActionListener(this);

        // The help button comes from the standard button set for "FindObjects". This dialog also
        // listens to it, but actionPerformed reacts only to the find and close commands.
        CZFWStandardButtonSet btnSet = new CZFWStandardButtonSet("FindObjects");
        JButton helpBtn = btnSet.getButton("CZFWStdBtn-Help");
        helpBtn.addActionListener(this);

        panel.add(Box.createVerticalStrut(22));
        panel.add(findBtn);
        panel.add(Box.createVerticalStrut(5));
        panel.add(closeBtn);
        panel.add(Box.createVerticalStrut(5));
        panel.add(helpBtn);
        
        // insure the buttons are the same size
        closeBtn.setPreferredSize(helpBtn.getPreferredSize());
        // Copying the help button's size into the minimum, preferred and maximum sizes makes all
        // three buttons stack at one width in the vertical BoxLayout.
        closeBtn.setMinimumSize(helpBtn.getPreferredSize());
        closeBtn.setMaximumSize(helpBtn.getPreferredSize());
        
        findBtn.setPreferredSize(helpBtn.getPreferredSize());
        findBtn.setMinimumSize(helpBtn.getPreferredSize());
        findBtn.setMaximumSize(helpBtn.getPreferredSize());

        return panel;
    }

    public void actionPerformed(ActionEvent ev)
    {
        String command = ev.getActionCommand();

        // compareTo returning 0 means the strings are equal. Any other command, such as the help
        // button's, falls through with no effect here.
        if (command.compareTo(ACTION_CLOSE) == 0)
            closeWasChosen();
        else if (command.compareTo(ACTION_FIND) == 0)
            findObjects();
    }
    
    public String getDisplayString(String keyId)
    {
        // Every label, tooltip-free caption, error text and type display name is read from the
        // "properties.commonFindObjects" bundle with keyId as the key.
        return CZRResBundle.getString("com.dorvovan.zms.cz.service.config.", "properties.commonFindObjects", keyId);
    }
    
    public void dispose()
    {
        super.dispose();
    }

    // Empty implementations of pure interfaces
    public CZFWInstance getParentObject() { return null; }
    /**
     * The dialog reports itself as both parent component and parent dialog. getParentFrame returns
     * null rather than the frame given to the constructor.
     */
    public Component getParentComponent() { return this; }
    public JDialog getParentDialog() { return this; }
    public JFrame getParentFrame() { return null; }
    public boolean isView() {return false;}
    
    /**
     * Validation errors reported through the container interface are ignored. findObjects shows
     * its own errors with CZFWOptionDialog.
     */
    public void errorNotify(Vector errors, String dialogTitle)
    {
    }
    public void popupValidationErrors()
    {
    }
    
    /**
     * This and receivedPanelResponse form a pair: the wait cursor stays on from a request until
     * its response arrives.
     */
    public void sentPanelRequest()
    {
        setCursor(CZFWCursor.getWaitCursor());
    }

    /**
     * This variant leaves the cursor unchanged.
     */
    public void sentPanelRequestNoWatchCursor()
    {
    }

    public void receivedPanelResponse()
    {
        setCursor(CZFWCursor.getDefaultCursor());
    }
    
    private void findObjects()
    {
        // do some validation first
        CZFWBaseObject baseObj = (CZFWBaseObject) objectSelectionField.getSelectedObject();
        String objType = objectTypeCb.getSelectedValue();
        String errorString = "";
        boolean valid = true;
        
        if (baseObj == null)
        {
            valid = false;
            errorString = getDisplayString("Error_Context_Not_Selected");
        }
        else if (objType.equals(INVALID_SEL))
        {
            valid = false;
            errorString = getDisplayString("Error_ObjectType_Not_Selected");
        }
        
        if (valid)
        {
            // These tests do not trim. A field holding only spaces therefore counts as filled
            // here, yet the trimmed checks below add no query element for it.
            if (   nameTf.getText().equals("")
                && vlanId.getText().equals("")
                && endVlanId.getText().equals("")
                && descriptionTf.getText().equals("")
                && ontSerialNumVendorIdTf.getText().equals("")
                && ontVendorSpecificTf.getText().equals(""))
            {
                valid = false;
                errorString = getDisplayString("Error_Filter_Not_Selected");
            }
        }
                
        if(valid)
        {
        	// All four length checks run, and each failure overwrites errorString. Example: name
        	// "*" and vendor-specific "ab" both fail, and only the vendor-specific message is
        	// shown.
        	if(!exceedsMinimumChars(1, nameTf.getText()) )
        	{
        		valid = false;
        		errorString = getDisplayString("Error_Filter_Invalid_Name");	
        	} 
        	if (!exceedsMinimumChars(1, descriptionTf.getText()) )
        	{
        		valid = false;
        		errorString = getDisplayString("Error_Filter_Invalid_Description");	
        	}
        	if (!exceedsMinimumChars(1, ontSerialNumVendorIdTf.getText()) )
        	{
        		valid = false;
        		errorString = getDisplayString("Error_Filter_Invalid_VendorId");	
        	}
        	if (!exceedsMinimumChars(4, ontVendorSpecificTf.getText()) )
        	{
        		valid = false;
        		errorString = getDisplayString("Error_Filter_Invalid_VendorSpecific");	
        	}
        	
        }
        
        if(valid) // vlan end filer must have a starting point
        {
        	// An ending VLAN needs a starting one. A starting VLAN alone is allowed and becomes a
        	// single-value query.
        	if(     vlanId.getText().equals("")
        		&& !endVlanId.getText().equals("") )
        	{
        		valid = false;
        		errorString = getDisplayString("Error_Starting_vlan_Not_Selected");
        	}
        }
             
        if (!valid)
        {
            // On any failure nothing else changes: the list panel, header and remembered
            // scope/type stay as they were.
            CZFWOptionDialog.showSimpleError(this, errorString);
            return;
        }
        
        // check to see if the context or object type combo box has changed from it's
        // previous settings
        if (   !baseObj.equals(currentBaseObj)
            || !objType.equals(currentObjectType))
        {
            currentBaseObj = baseObj;
            currentObjectType = objType;
            
            // create the context of where the search should be performed
            CZFWContext context = new CZFWContext(currentBaseObj);
            
            // perfom some "book-keeping" work
            if (listPanel != null)
                centerPanel.remove(listPanel);
            
            // create a new list panel which determines what gets returned from the search
            listPanel = new CZSCommonFindDataListPanel(4, context, this, "Find");
            
            centerPanel.add(listPanel, BorderLayout.CENTER);
            listPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
            
            // A Region that is not an instance is shown by its name, and every other scope by its
            // full path. Example header: ListOf  'Card'  on  '<path>'  :
            String objName = !baseObj.isInstance() && baseObj.getSuperType().equals("Region") ?
                                baseObj.getName() : baseObj.getPath();
            
            listPanelHeader.setText(getDisplayString("ListOf") + "  '" + 
                                    objectTypeCb.getSelectedText() + "'  " +
                                    getDisplayString("on") + "  '" +
                                    objName + "'  :");
        }
        
        // A new filter is built on every Find click, even when the list panel is reused, so it
        // always reflects the current field values.
        BaseFilter filter = new BaseFilter("Find");
        
        // "All" or a blank type adds no Type element, so the search is not limited by type.
        if (!objType.trim().equals("")
            && !objType.equals("All"))
            filter.setQueryElement("Type", objType);
        
        if (!nameTf.getText().trim().equals(""))
        {
        	String nameFilter = nameTf.getText();
        	if(nameFilter.indexOf("*") > -1)
        	{
        		String newStr = nameFilter.replace('*', '%');
        		filter.setQueryElement("name", newStr, "\u0010");
        	}
        	else
        		filter.setQueryElement("name", nameFilter);
        }
        if (!vlanId.getText().trim().equals(""))
        {
        	if (!endVlanId.getText().trim().equals(""))
        	{
        		//generate starting and ending vlan for BaseFilter
        		filter.setQueryElement("vlanId", vlanId.getText(), "\u0013");
        		filter.setQueryElement("vlanId", endVlanId.getText(), "\u0013");
        	}
        	else
        		filter.setQueryElement("vlanId", vlanId.getText());
        }
        
        if (!descriptionTf.getText().trim().equals(""))
        {
        	String descrFilter = descriptionTf.getText();
        	if(descrFilter.indexOf("*") > -1)
        	{
        		String newStr = descrFilter.replace('*', '%');
                // The description is upper-cased in both branches. Example: "*north*" becomes
                // "%NORTH%".
                filter.setQueryElement("portDesc", newStr.toUpperCase(), "\u0010");
        	}
        	else
        		filter.setQueryElement("portDesc", descrFilter.toUpperCase() );
        }
        
        if (!ontSerialNumVendorIdTf.getText().trim().equals(""))
        {
        	String vendorIdFilter = ontSerialNumVendorIdTf.getText();
        	if(vendorIdFilter.indexOf("*") > -1)
        	{
        		String newStr = vendorIdFilter.replace('*', '%');
                filter.setQueryElement("serialNoVendorId", newStr, "\u0010");
        	}
        	else
        		filter.setQueryElement("serialNoVendorId", vendorIdFilter);
        }
        
        if (!ontVendorSpecificTf.getText().trim().equals(""))
        {
        	String vendorSpecificAttr = null;
        	// The attribute name depends on the bundle's getUseOnuFsanSN setting: the Hex
        	// attribute when it is true, the plain one otherwise.
        	if (CZRResBundle.getUseOnuFsanSN()) {
        		vendorSpecificAttr = "serialNoVendorSpecificHex";
            } else {
            	vendorSpecificAttr = "serialNoVendorSpecific";
            }
        	
        	String vendorSpecificFilter = ontVendorSpecificTf.getText();
        	if(vendorSpecificFilter.indexOf("*") > -1)
        	{
        		String newStr = vendorSpecificFilter.replace('*', '%');
                filter.setQueryElement(vendorSpecificAttr, newStr, "\u0010");
        	}
        	else
        		filter.setQueryElement(vendorSpecificAttr, vendorSpecificFilter);
        }
        
        // listPanel is non-null here because the first valid search always creates it. setSize
        // after pack replaces the packed size with a fixed 850 by 600.
        listPanel.makeListRequest(filter);
        pack();
        setSize(850, 600);
    }
    
    /**
     * An empty or null field passes because every text field is optional. A value fails if it is
     * shorter than minChars, or if it is exactly minChars long and contains '*' or '%'. With
     * minChars 1: "*" fails while "a" and "a*" pass. With 4: "abc" and "ab*d" fail while "abcd"
     * and "abc*d" pass.
     */
    private boolean exceedsMinimumChars(int minChars, String filter)
    {
    	if(   filter == null
    		|| filter.length() == 0)
    		return true;
    	
    	if(   filter.length() < minChars
    	   || (   filter.length() < (minChars + 1)
    		   && filterContainsWildcard(filter)) )
    		return false;
    	
    	return true;

    }
    
    private boolean filterContainsWildcard(String filter)
    {
    	if(filter == null)
    		return false;
    	
    	if(filter.length() == 0)
    		return false; 
    	
    	// Both '*' and '%' count as wildcards, since '%' is what '*' becomes in the query.
    	if(   filter.indexOf("*") >= 0
    	   || filter.indexOf("%") >= 0)
    		return true;
    	else
    		return false;
    }    
    
    private CZFWHashtable createObjectTypeTable()
    {
        // The table is built once and cached in objectTypeHT. Its keys are the type values sent as
        // the "Type" query element and compared by the listener; its values are the localised
        // display strings.
        if (objectTypeHT == null)
        {
            objectTypeHT = new CZFWHashtable();
            objectTypeHT.put("All", getDisplayString("All"));
            objectTypeHT.put("Card", getDisplayString("Card"));
            objectTypeHT.put("BondGroup_Physical", getDisplayString("BondGroup_Physical"));
            objectTypeHT.put("Physical", getDisplayString("Physical"));
            objectTypeHT.put("Bridge_Logical", getDisplayString("Bridge_Logical"));
            objectTypeHT.put("Ip_Logical", getDisplayString("Ip_Logical"));
            objectTypeHT.put("Onu_Physical", getDisplayString("Onu_Physical"));
        }
        return objectTypeHT;
    }
    
    /**
     * The table is null until createFilterPanel has run, which happens during construction.
     */
    public CZFWHashtable getObjectTypeHT()
    {
        return objectTypeHT;
    }
    
    public String getSelectedFindType()
    {
    	// Returns the key of the chosen type, not its display text.
    	return objectTypeCb.getSelectedValue();
    }
    
    class ObjectTypeComboBoxActionListener implements ActionListener
    {
		public void actionPerformed(ActionEvent e) 
		{
			// A null selection leaves the field visibility unchanged. The listener compares keys
			// ignoring case.
			String selectedObj = objectTypeCb.getSelectedValue();
			if(selectedObj != null)
			{
				// Physical, All and BondGroup_Physical show only the description field;
				// Onu_Physical also shows the ONT fields; any other type hides all of them. Hidden
				// fields are cleared so their text is not validated or used in the filter.
				if( selectedObj.equalsIgnoreCase("Physical")
				||  selectedObj.equalsIgnoreCase("All")
			    ||  selectedObj.equalsIgnoreCase("BondGroup_Physical"))
				{
					// do not show ont specific fields
					descriptionLabel.setVisible(true);
					descriptionTf.setVisible(true);
					ontSerialNumVendorIdTf.setText("");
					ontVendorSpecificTf.setText("");
					ontSerialNumVendorIdTf.setVisible(false);
					ontVendorSpecificTf.setVisible(false);
					ontSerialNumVendorIdLabel.setVisible(false);
					ontVendorSpecificLabel.setVisible(false);
				} else if (selectedObj.equalsIgnoreCase("Onu_Physical")) {
					// show ont fields optional description
					ontSerialNumVendorIdTf.setVisible(true);
					ontVendorSpecificTf.setVisible(true);
					ontSerialNumVendorIdLabel.setVisible(true);
					ontVendorSpecificLabel.setVisible(true);
					descriptionLabel.setVisible(true);
					descriptionTf.setVisible(true);
				} else {
					// hide description and ont specific fields
					descriptionTf.setText("");
					ontSerialNumVendorIdTf.setText("");
					ontVendorSpecificTf.setText("");
					descriptionLabel.setVisible(false);
					descriptionTf.setVisible(false);
					ontSerialNumVendorIdTf.setVisible(false);
					ontVendorSpecificTf.setVisible(false);
					ontSerialNumVendorIdLabel.setVisible(false);
					ontVendorSpecificLabel.setVisible(false);
				}
				// Repacking makes the dialog's size follow the rows that were just shown or
				// hidden.
				pack();
			}
		}    	
    }
    
    
    /**
     * The two action strings serve both as action commands and as bundle keys for the button
     * captions.
     */
    private String ACTION_FIND  = "Action_Find";
    private String ACTION_CLOSE = "Action_Close";
    private String INVALID_SEL = "0";
    
    private JPanel mainPanel;
    private JPanel centerPanel;
    
    private CZFWHashtable objectTypeHT;
    
    // widgets on the dialog
    public CZFWComboBox objectTypeCb;
    private CZFWTextField nameTf;
    private CZFWNumericTextField vlanId;
    private CZFWNumericTextField endVlanId;
    private CZFWTextField descriptionTf;
    private CZFWTextField ontSerialNumVendorIdTf;
    private CZFWTextField ontVendorSpecificTf;
    private CZSCommonFindObjectSelectionField objectSelectionField;
    private JLabel listPanelHeader;
    private JLabel descriptionLabel;
    private JLabel ontSerialNumVendorIdLabel;
    private JLabel ontVendorSpecificLabel;
    /**
     * listPanel is null until the first valid search and is replaced whenever the scope or type
     * changes.
     */
    private CZListConfigPanel listPanel;
    
    /**
     * These remember the scope and type of the last accepted search. findObjects always updates
     * them together, right before it rebuilds the list panel.
     */
    private CZFWBaseObject currentBaseObj;
    private String currentObjectType;
}
