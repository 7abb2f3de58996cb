/*
 * Builds the spanning-tree panel for a GM6400 device with two numeric fields, priority and hello
 * time. Besides the context-taking constructor it offers one without a context and one that makes
 * it auxiliary to another config panel. All three constructors use the same panel key and property
 * prefix. createHandle wraps the first selected device in a spanning-tree handle, and
 * createTestData returns a data object after creating all its attributes.
 */
package com.dorvovan.zms.cz.service.config.dialogs.device.gigamux.panels;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400DeviceHandle;
import com.dorvovan.zms.common.handles.gigamux.GM6400SpanningTreeHandle;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.gigamux.CSGM6400SpanningTreeData;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.context.CZFWContext;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZAbstractObjectConfigPanel;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZPeerConfigPanel;

import java.util.Map;

public class CZSGM6400SpanningTreePanel extends CZPeerConfigPanel
{
	/** URI key for the panel name resource */
    private static final String PANEL_NAME_KEY = "GM6400_SpanningTree";

	/**
	 * Creates a new <code>CZSGM6400SpanningTreePanel</code> object.
	 * @param applicability this panel is applicable in one mode or more
	 * @param op this panel is applied to add or edit
	 * @param container storage container for the panel
	 * @param context given panel context
	 */
	public CZSGM6400SpanningTreePanel(Map applicability, int op, CZFWPanelContainer container,
							CZFWContext context)
	{
		super(PANEL_NAME_KEY,
					"properties.gigaMux",
					applicability, 
					op, 
					container,
					context);
	}

	/**
	 * Omits the context argument, yet createHandle below still dereferences context, so a non-null
	 * context must be in place before it is called.
	 */
	public CZSGM6400SpanningTreePanel(Map applicability, int op, CZFWPanelContainer container)
	{
		super(PANEL_NAME_KEY, "properties.gigaMux", applicability, op, container);
	}
	/**
	 * Attaches this panel to the given panel, which is passed to the base instead of
	 * applicability, op and container.
	 */
	public CZSGM6400SpanningTreePanel(CZAbstractObjectConfigPanel auxiliaryPanelTo)
	{
		super(PANEL_NAME_KEY, "properties.gigaMux", auxiliaryPanelTo);
	}
	
    protected void addAttributes()
    {
    	// Spanning Tree Priority
    	CZFWNumericTextField numTf = new CZFWNumericTextField(4, 6);
        CZFWTextAttribute ta = new CZFWTextAttribute(
        			new ZString("spanPriority"),
        			numTf, getPanelName(),
        			getString("spanPriority"));
        addAttribute(ta);
        
    	// Spanning Tree Hello Time
        numTf = new CZFWNumericTextField(4, 6);
        ta = new CZFWTextAttribute(
        		new ZString("spanHelloTime"),
        		numTf, getPanelName(), 
        		getString("spanHelloTime"));
        addAttribute(ta);
    }
    
    protected BaseHandle createHandle()
	{
    	// Throws ClassCastException unless the first selected handle is a GM6400DeviceHandle, and
    	// a null context fails here too.
    	GM6400DeviceHandle deviceHandle = (GM6400DeviceHandle) context
		.getSelection(0).getHandle();
		return new GM6400SpanningTreeHandle(deviceHandle);
	}

	protected BaseData createTestData()
	{
		CSGM6400SpanningTreeData dataObj = new CSGM6400SpanningTreeData();
        dataObj.createAllAttributes();
        return dataObj;
	}
    
}
