package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.config.utils.CZSFilterButtonListener;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The <code>CZFWGigaMuxCrossConnFilterPanel</code> class extends 
 * <code>CZFWBasePanel</code> which will act as our filter panel
 * to hold filters to be applied to the table view
 */
public class CZFWGigaMuxCrossConnFilterPanel extends CZFWBasePanel implements ActionListener {
   /**
     *	Constructor for the <code>CZFWGigaMuxCrossConnFilterPanel</code> object. 
     *	@param r the string representing the type of request
     * @param l the filter button listener
     */
    public CZFWGigaMuxCrossConnFilterPanel(String r, CZSFilterButtonListener l)
    {
        super();
            
        requestType = r;
        listener = l;

        // Clicking Find runs applyFilter through actionPerformed.
        filterButton = new JButton(getString("Find"));
        filterButton.addActionListener(this);
    }

    /**
     * The string handler for the constructor to get the language specific strings
     * from the framework properties file
     * @param s the string from the properties file
     * @return the language specific string returned
     */    
    protected String getString(String s)
    {
        return CZRResBundle.getString("properties.framework", s);
    }
    
    public void actionPerformed(ActionEvent e)
    {
        applyFilter();
    }

    /**
     * Take filter values from each of the attribute component filter fields
     * and apply filters to the table.
     */
    public void applyFilter()
    {
        BaseFilter filter = new BaseFilter();
        filter.setType(requestType);
            
        for (int i=0; i < attrs.size(); i++)
        {
            CZFWBaseAttribute attr = (CZFWBaseAttribute)attrs.get(i);
            
            //
            //  Split the user provided string on '&' and join the parts with "','"
            //
            StringTokenizer filterElem = new StringTokenizer(attr.getComponentText(), "&");			
            String currVal = null;
            StringBuffer newStr = new StringBuffer();
            int totalElem = filterElem.countTokens();

            // An empty field adds no query element, and the log line below then shows ''.
            if (!attr.getComponentText().equals(""))
            {
                for(int j=0;j<totalElem;++j)
                {
                    currVal = filterElem.nextToken();
                    
                    if( j < (totalElem-1) )
                        newStr = newStr.append(currVal + "','");
                    else
                        newStr = newStr.append(currVal);
                } 
               
                // A tab is passed as the third argument to setQueryElement.
                filter.setQueryElement(attr.getType().getAttrName(), newStr.toString(), "\t");
            }		
            StringBuffer buf = new StringBuffer(80);
            buf.append(" in CZFWGigaMuxCrossConnFilterPanel... Filter query element = ");
            buf.append(attr.getType().getAttrName()).append(" ");
            buf.append("'"+newStr.toString()+"'");
            CZFWLog.level3Trace(new String(buf));
        }
            
        if (listener != null)
        {
            // Without a listener the filter is built and logged but never applied.
            listener.applyFilter(filter);
        }
    }
    
    
    /**
     * Returns false only when an attribute is present with a null value and both of the filter
     * field's texts are empty; otherwise true.
     */
    public boolean validateAgainstFilter(BaseData data)
    {
        boolean inFilter = true;
        Hashtable ht = data.makeAttrList();
        
        for (int i=0; i < attrs.size(); i++)
        {
            CZFWBaseAttribute attr = (CZFWBaseAttribute)attrs.get(i);
            String attrName = attr.getType().getAttrName();
            
            if (ht.containsKey(attrName))
            {
                ZAnyType dataValue = (ZAnyType)ht.get(attrName);
                if (dataValue == null){
                	
                	if(attr.getValue().equals("")  && attr.getComponentText().equals("") )
                		return false;
                }
            }
        }
        return inFilter;
    }
    

    /**
     * Adds an attribute type and value to the specified filter
     * @param attr the attribute component
     */    
    public void addFilterAttribute(CZFWBaseAttribute attr)
    {
        if (attr instanceof CZFWTextAttribute)
        {
            CZFWTextField ttf = (CZFWTextField)attr.getTableComponent();
            // Lets "*" be typed in filter fields, in both table and panel components.
            ttf.removeFromInvalidString("*");
            ttf = (CZFWTextField)attr.getPanelComponent();
            ttf.removeFromInvalidString("*");
        }
        attrs.add(attr);
        // Sets the current value again, so the newly added component shows it.
        attr.setValue(attr.getValue());
    }
    
    public Vector getFilterAttribute() { return attrs; }
    public JButton getFilterButton() { return filterButton; }
    public JPanel getMainPanel() { return mainPanel;}
            
    /**
     * Read once from the bundle when the class loads.
     */
    public static String filterTitle = CZRResBundle.getString("properties.framework", "FilterCriteria");
    
	private Vector attrs = new Vector();
	private String requestType;
        private JButton filterButton;
	private CZSFilterButtonListener listener;
        private JPanel mainPanel;
}
