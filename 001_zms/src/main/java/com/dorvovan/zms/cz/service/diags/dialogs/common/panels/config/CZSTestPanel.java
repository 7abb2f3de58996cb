package com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config;

import com.dorvovan.zms.common.types.ZByte;
import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWComboBoxAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWComboBox;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.dialog.CZFWBaseDialog;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;
import com.dorvovan.zms.cz.service.diags.components.CZSDTestTypeComboBox;
import com.dorvovan.zms.cz.service.diags.dialogs.common.panels.config.attributes.CZSRepetitionAttribute;

import java.util.Hashtable;
import java.util.Iterator;

/**
 * 
 *  This is the base class for the configuration panel used in conjunction with diagnostic tests.
 * 
 */
public class CZSTestPanel extends CZConfigPanel
{
    // constants
    private static Hashtable    applicability    = null;
    protected static final String   PANEL_NAME_KEY             = "Diags_Test_Configuration";
    protected static final String   TEST_TYPE_KEY             = "Test_Type";
    protected static final String	REPETITION_KEY				= "Repetition";
    protected static final String	DURATION_KEY				= "Duration";
    

    /**
     * Constructor.
     * @param op the operation mode.
     * @param container the container to which this panel belongs.
     */
    public CZSTestPanel(int op, CZFWPanelContainer container)
    {
        // call parent constructor
        super(PANEL_NAME_KEY,
              "properties.card",
              getApplicability(), 0, container);

        // The container must also be a CZFWBaseDialog, or this cast throws.
        setErrorListener((CZFWBaseDialog) container);
    }


    /**
     * Constructor.
     * @param op the operation mode.
     * @param resBundleName the name of the resource bundle.
     * @param container the container to which this panel belongs.
     */
    public CZSTestPanel(int op, String resBundleName, CZFWPanelContainer container)
    {
        // call parent constructor
        super(PANEL_NAME_KEY,
              resBundleName,
              getApplicability(), 0, container);

        setErrorListener((CZFWBaseDialog) container);
    }

    /**
     * Constructor for use by derived classes that need to pass their own
     * panel name key to the CZConfigPanel constructor.
     * @param panelNameKey the panel name key.
     * @param resBundleName the name of the resource bundle.
     * @param op the operation mode.
     * @param container the container to which this panel belongs.
     */
    public CZSTestPanel(String panelNameKey, String resBundleName, int op, CZFWPanelContainer container)
    {
        // call parent constructor
        super(panelNameKey,
              resBundleName,
              getApplicability(), 0, container);

        setErrorListener((CZFWBaseDialog) container);
    }

    /**
    * @return path to the resource bundle (.properties)
    */
    protected String getResBundlePath()
    {
        return("com.dorvovan.zms.cz.service.diags.");
    }

   /**
    * Overrides <code>CZFWBasePanel.needsPlatformFiltering()</code> to return false
    * @return true if platform filtering is required, false otherwise.
    */
    public boolean needsPlatformFiltering()
    {
        return(false);
    }

    /**
     * Instantiates an <code>CZFWBaseAttribute</code> object for
     * each of the components that appear on the panel.
     */
    protected void addAttributes()
    {
        // Subclasses can replace the combo box by overriding getTestTypeComponent.
        CZFWComboBox	testTypeCb = getTestTypeComponent();
        CZFWComboBoxAttribute cba = new CZFWComboBoxAttribute(new ZByte("testType"), testTypeCb, 
        		getPanelName(), getDisplayString(TEST_TYPE_KEY));
        addAttribute(cba);
        
        // This field is 5 columns wide and accepts at most 10 characters.
        CZFWNumericTextField	tf = new CZFWNumericTextField(5, 10);
        // The repetition attribute rejects any value outside 1 to 10 when it is validated.
        CZFWTextAttribute		ta = new CZSRepetitionAttribute(new ZInteger("repetition"), tf, getPanelName(), getDisplayString(REPETITION_KEY));
        addAttribute(ta);
        
    }

    /**
     * @return The combo box to use for the test type.
     */
    protected CZFWComboBox	getTestTypeComponent() {
        return(new CZSDTestTypeComboBox());
    }
    /**
     * Returns the default data for this panel.
     * @return The default data for this panel.
     */
    public Hashtable getDefaultData()
    {
        Hashtable	hash = new Hashtable();
        ZByte		testType = new ZByte("testType");
        // The defaults are test type 1, one repetition and a duration of 1, and they are keyed by
        // the same names as the attributes.
        testType.setCurrentValue((byte) 1);
        hash.put("testType", testType);
        ZInteger repetition = new ZInteger("repetition");
        repetition.setCurrentValue(1);
        hash.put("repetition", repetition);
        // Duration has a default value and an applicability entry, but no attribute is added for
        // it on this panel.
        ZInteger duration = new ZInteger("duration");
        duration.setCurrentValue(1);
        hash.put("duration", duration);
        return (hash);
    }

    /**
     * Lazily builds the applicability table.
     * @return Applicability hashtable for Test Panel.
     */
    private static Hashtable getApplicability()
    {
        // If the hashtable has not been created
        if (applicability == null)
        {
            // Create it
            applicability = new Hashtable();

            // Add applicability for Test Panel to table
            applicability.put("testType", new ZByte("testType"));
            // The key "action" is applicable here, yet no attribute or default value is defined
            // for it.
            applicability.put("action",   new ZInteger("action"));
            applicability.put("duration", new ZInteger("duration"));
            applicability.put("repetition", new ZInteger("repetition"));
        }

        // The table is a single static instance shared by every panel built from this class, and
        // it is filled only on the first call.
        return (applicability);
    }
    
    public boolean validateAttrs(){
        boolean valid = true;
        clearErrorList();

        // Validation stops at the first invalid attribute, so any attributes after it are not
        // checked in that pass.
        Iterator iter = getAttributes().iterator();
        CZFWBaseAttribute attr;

        while (iter.hasNext()){
            attr = (CZFWBaseAttribute)iter.next();
            valid = attr.validate();
            if(valid == false){
                return false;
            }
        }
    return true;
    }
}
