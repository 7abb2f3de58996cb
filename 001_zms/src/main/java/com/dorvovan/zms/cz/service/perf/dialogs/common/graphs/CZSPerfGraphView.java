/*
 * Lays out one or more performance graphs in a scrollable panel, with a number-of-polls field
 * below them, and passes polling notifications on to each graph container. The constructor runs
 * init(), which builds the center panel, asking the subclass for its containers through
 * getGraphContainers(), and then builds a printer over that panel. On each notify the view sends
 * every container the dialog's elapsed polling time, the poll count typed in the field and the
 * first-response flag, then the data. update() instead reloads attributes and the polling interval
 * from the dialog's configuration, and the print button prints the graph panel.
 */
package com.dorvovan.zms.cz.service.perf.dialogs.common.graphs;

import com.klg.jclass.chart.JCChart;
import com.dorvovan.zms.cz.framework.attributes.CZFWTableCellAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWNumericTextField;
import com.dorvovan.zms.cz.framework.components.buttons.CZFWButtonPanel;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.framework.utils.print.CZFWComponentPrinter;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.perf.components.buttons.CZSPPrintButtonSet;
import com.dorvovan.zms.cz.service.perf.dialogs.common.CZSBasePerfDialog;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 *  The base graph view. Handles laying out the different graphs.
 */
public abstract class CZSPerfGraphView
    extends JScrollPane
    implements CZFWNotifyListener, ActionListener
{
    private Vector attributes;
    protected CZSBasePerfDialog context;
    private JPanel graphPanel;
    private List graphContainerList;
    private CZFWComponentPrinter componentPrinter;
    /**
     * Resource key for the localized word placed after the graph header in printed headers.
     */
    private static final String FOR_KEY = "for";
    /**
     * Created in createCenterComponent(); notify() and update() read it, so they depend on init()
     * having run.
     */
    private CZFWNumericTextField pollsField;
    
    //------------------------------------------------------------
    //--constructor - set attributes, context and call init()

    public CZSPerfGraphView(CZSBasePerfDialog context,
                            Vector attributes)
    {
        super(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED,
              JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
        this.attributes = attributes;
        this.context = context;
     
        // Called after attributes and context are set, so a subclass's getGraphContainers() can
        // use them, but the subclass's own field initializers have not run yet.
        init();
    }

    protected JPanel getGraphPanel()
    {
        JPanel panel = new JPanel();

        // get the graph containers
        //
        graphContainerList = getGraphContainers();
        // A null list yields an empty panel.
        if (graphContainerList != null)
        {
            for (int i = 0; i < graphContainerList.size(); i++)
            {
                // for each graph container, panel.add graph component
                //
                CZSPerfGraphContainer container =
                    (CZSPerfGraphContainer) graphContainerList.get(i);
                panel.add(container.getGraphComponent());
            }
            return panel;
        }
        return panel;
    }

    //--------------------------------------------------

    protected abstract List getGraphContainers();

    //--------------------------------------------------

    protected abstract String getGraphHeader();
    
    /**
     * Builds the second print header: the parent object's path with each '/' turned into a space,
     * followed by the first selected object's name with no separator. For example, path /site/node
     * and name x give " site nodex".
     */
    protected String getContextGraphHeader(){
    	CZFWBaseObject parentObject = context.getContext().getParentObject();
    	String header = parentObject.getPath();
    	header = header.replace('/', ' ');	
    	header = header + context.getContext().getSelection(0).getName();
    	return header;
    }

    //--------------------------------------------------

    public void notify(Object obj)
    {
    	CZFWLog.level3Trace("CZSPerfGraphView.notify()");
        
        if (graphContainerList != null)
        {
            for (int i = 0; i < graphContainerList.size(); i++)
            {
                CZSPerfGraphContainer container =
                    (CZSPerfGraphContainer) graphContainerList.get(i);
				// Elapsed time is set first so the container's axis can move before
				// container.notify plots the data.
				container.setElapsedTime(context.getElapsedPollingTime());
				// An empty field keeps the current count. The field rejects negative numbers, but
				// text too large for an int makes parseInt throw NumberFormatException.
				if(pollsField.getText() != null && pollsField.getText().length() > 0) 
					container.setNumofPolls(Integer.parseInt(pollsField.getText()));
				if(context.isFirstResponse())
                	container.setIsFirstResponse(true);
				else 
					container.setIsFirstResponse(false);                   
                container.notify(obj);
                	
            }
            return;
        }
    }

    //--------------------------------------------------

    protected Vector getAttributes()
    {
        return attributes;
    }

    
    //
    // ActionListener
    public void actionPerformed(ActionEvent e)
    {

        // Only the print command does anything. The cast makes any source that is not a JButton
        // throw ClassCastException.
        JButton source = (JButton) e.getSource();
        String command = e.getActionCommand();
        if (command.compareTo("CZFWStdBtn-Print") == 0)
            printWasChosen();
    }
    
    

    
    protected void printWasChosen()
    {
        componentPrinter.print();
    }
    

    //--------------------------------------------------------
    // construction

    public JComponent createCenterComponent()
    {
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());

        graphPanel = getGraphPanel();
        panel.add(graphPanel, BorderLayout.NORTH);
        JPanel bottomPanel = new JPanel(new BorderLayout());
        JPanel pollPanel = new JPanel();
        pollPanel.add(new JLabel(CZSBasePerfDialog.getString("NumofPolls")));
        pollsField = new CZFWNumericTextField(5);
        // This default of 10 equals the container's starting poll count, so the first notify does
        // not rescale the axis.
        pollsField.setText("10");
        pollsField.setAllowNegativeNum(false);
        pollPanel.add(pollsField);
        bottomPanel.add(pollPanel, BorderLayout.WEST);
        panel.add(bottomPanel,BorderLayout.SOUTH);
        return panel;
    }

    //---------------------------------------------------------
    public JComponent createButtonPanel()
    {
        CZSPPrintButtonSet buttonSet = new CZSPPrintButtonSet(this);
        return new CZFWButtonPanel(buttonSet);
    }


    //---------------------------------------------------------

    public void reset()
    {
        // create attribute element list to pass to the notify method
        //
        Iterator iter = attributes.iterator();
		// Resets every attribute and sends them through notify(), keyed by attribute name, so the
		// graphs plot the reset values. Attributes with a null name are left out of the table.
		Hashtable ht = new Hashtable();
        while (iter.hasNext())
        {
            CZFWTableCellAttribute attr =
                (CZFWTableCellAttribute) iter.next();
            attr.reset();
            
	        String attrName = attr.getAttributeName();
	        if (attrName != null)
    	    	ht.put(attrName, attr);
        }
        notify(ht);

        // reset each graph container
        //
        List graphContainerList = getGraphContainers();
        if (graphContainerList != null)
        {
            for (int i = 0; i < graphContainerList.size(); i++)
            {
                CZSPerfGraphContainer container =
                    (CZSPerfGraphContainer) graphContainerList.get(i);
                ((JCChart)container.getGraphComponent()).reset();
                   
            }
            return;
        }
    }
    
    public void update(){
        CZFWLog.level3Trace("CZSPerfGraphView.update()");
        
        if (graphContainerList != null)
        {
            for (int i = 0; i < graphContainerList.size(); i++)
            {
                CZSPerfGraphContainer container =
                    (CZSPerfGraphContainer) graphContainerList.get(i);
				// Attributes and interval must be set before updateDataModel(), which rebuilds the
				// attribute list from them and sizes the axis from the interval and poll count.
				container.setAttributes(context.getConfigDataModel().getAttrList());
				container.setPollingInterval(context.getConfigDataModel().getPollingInterval());
				if(pollsField.getText() != null && pollsField.getText().length() > 0) 
					container.setNumofPolls(Integer.parseInt(pollsField.getText()));
                	container.updateDataModel();
            }
            return;
        }
    }

    //-----------------------------------------------------------

    protected void init()
    {
        getViewport().add(createCenterComponent());
        initPrinterComponent();
    }

    //------------------------------------------------------------

    public void addNotificationListener()
    {
        // Registers this view as a listener with the dialog's notify manager.
        context.getNotifyManager().addNotifyListener(this);
    }


    //-----------------------------------------------------------

    protected void initPrinterComponent()
    {
        // graphPanel must already exist, which is why init() builds the center component first.
        // The first header line is the graph header followed by the localized word for "for".
        componentPrinter = new CZFWComponentPrinter(graphPanel);

        String[] headers = new String[2];
        
        headers[0] = getGraphHeader() + " " + CZRResBundle.getString("com.dorvovan.zms.cz.service.perf.",
                                                                                 "properties.baseperfdialog",
                                                                                 FOR_KEY);
        headers[1] = getContextGraphHeader();
        componentPrinter.setHeader(headers);

    }
}
