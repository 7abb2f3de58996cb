package com.dorvovan.zms.cz.service.config.dialogs.device.malc.panels;

import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.util.Hashtable;
import java.util.Map;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * A CDATA configuration panel for Malc Mtac test results.
 */
public class CZSMtacTestResultsPanel extends CZConfigPanel
{
	/** Panel key used to get the title or key to the resource file */
    protected static final String PANEL_NAME_KEY = "Results";

	/**
	 * This is the normal constructor.
	 * 
	 * @param applicability
	 *            This is the SDE applicability string that defines what will be 
	 *            displayed from the passed in resource bundle name.
	 * @param op
	 *            This specifies which operation this panel will be used to perform.
	 * @param container
	 *            The container to which we send requests.
	 */
	public CZSMtacTestResultsPanel(Map applicability, 
				int op,
				CZFWPanelContainer container)
	{
	    super(CZSMtacTestResultsPanel.PANEL_NAME_KEY,
                "properties.malcDevice", applicability, op, container);
	    addAttributes();
    }
	
	public CZSMtacTestResultsPanel(String resBundleName,
			Map applicability,
				int op,
				CZFWContext ctxt,
				CZFWPanelContainer container)
	{
	    super(CZSMtacTestResultsPanel.PANEL_NAME_KEY,
	            resBundleName, applicability, op, container);
	    addAttributes();
    }
	
	protected void addAttributes()
	{
	    // The panel is a read-only text area filling the centre rather than a form layout.
	    this.setLayout(new BorderLayout());
	    JScrollPane sp = new JScrollPane(20, 30);    	
    	// At this point text is still null; the viewport content is replaced by the new text area
    	// added below.
    	sp.getViewport().add(this.text);
    	
    	text = new JTextArea();
    	text.setWrapStyleWord(true);
    	sp.getViewport().add(text);
    	
    	text.setEditable(false);
    	text.setLineWrap(true);
    	text.setAutoscrolls(true);

	    add(sp, BorderLayout.CENTER);
    	
    	this.setPreferredSize(new Dimension(400, 200));
    	this.setSize(new Dimension(400, 200));
    	
    	CZFWTextField tf = new CZFWTextField(15);
    	// An empty invalid-character string accepts any character in the output text.
    	tf.setInvalidCharString("");
    	CZFWTextAttribute tfa = new CZFWTextAttribute(
    			new ZString("output"), 
    				tf, 
    				getPanelName(),
    				   getString("Results"),
    				   2);
    	
    	// The output attribute is registered in the attribute list but never laid out, so it
    	// receives server data while the text area shows it.
    	addAttributeToAttrList(tfa);
	}
	
	private JTextArea text;
	
	/* 
     * @see com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel#
     * processServerResponse(java.util.Hashtable, java.lang.String)
     */
    @Override
    public void processServerResponse(Hashtable requestData, String objType)
    {
        super.processServerResponse(requestData, objType);
        
        // Output is shown only when the response contains it; otherwise the previous text remains.
        if (requestData.containsKey("output"))
        {
            this.text.setText(((ZString) requestData.get("output")).getCurrentValue());
        }
    }
}
