package com.dorvovan.zms.cz.framework.components.tree;

import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.user.CZUser;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * One panel is reused for every row: name, redundancy group, state, APS and refresh labels laid
 * out in a row. Every call must reset each label so values from the previous row do not carry
 * over.
 */
public class CZTTreeRenderer extends JPanel implements TreeCellRenderer 
{
    /**
     * Builds the row of labels shown for each tree node.
     */
    public CZTTreeRenderer() 
    {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));

        namePanel = new JLabel();
        namePanel.setOpaque(true);
        add(namePanel);

        redundancyPanel = new JLabel(" ");
        redundancyPanel.setHorizontalTextPosition(SwingConstants.LEADING);
        redundancyPanel.setOpaque(true);
        add(redundancyPanel);
        
        statePanel = new JLabel(" ");
        statePanel.setHorizontalTextPosition(SwingConstants.LEADING);
        statePanel.setOpaque(true);
        add(statePanel);
 
        apsPanel = new JLabel(" ");
        apsPanel.setHorizontalTextPosition(SwingConstants.LEADING);
        apsPanel.setOpaque(true);
        add(apsPanel);

        refreshPanel = new JLabel(" ");        
        refreshPanel.setHorizontalTextPosition(SwingConstants.LEADING);
        refreshPanel.setOpaque(true);
        add(refreshPanel);
    }
    
    /**
     * Configures this panel to draw the given node.
     * @param tree object
     * @param value - the value of the node
     * @param selected
     * @param expanded
     * @param leaf
     * @param row
     * @param hasFocus
     * @return Component
     */
    public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected, boolean expanded, boolean leaf, int row, boolean hasFocus) {        
        CZTTreeNode node = (CZTTreeNode)value;
        String name = node.getName();
                
        this.tree = tree;
        obj = (CZFWBaseObject)node.getUserObject();

        // If Group Id is not valid and UI Property is to italize text on group id then italize the font text
        if (!CZUser.instance.validateGroupId(obj.getGroupId()) && CZUser.instance.italicize()) {        
            // Invalid group ids are shown in italics, one point smaller than the base label font.
            namePanel.setFont(new Font(origFont.getFontName(), Font.ITALIC, origFont.getSize()-1));            
        } else {
            namePanel.setFont(new Font(origFont.getFontName(), Font.PLAIN,  origFont.getSize()));
        }
        
        namePanel.setText(name);
        
        // Set the icon alarms without changing selection color.
        if (obj.hasNewAlarms()) {            
            namePanel.setIcon(obj.getHighestNewAlarmSeverity().getNewIcon());
        } else if (obj.hasAckedAlarms()) {            
            namePanel.setIcon(obj.getHighestAckedAlarmSeverity().getAckedIcon());
        } else {            
            namePanel.setIcon(node.getIcon());
        }
        
        if (obj.isDirty()) {
            refreshPanel.setIcon(REFRESH_ICON);
        } else {
            refreshPanel.setIcon(null);
        }
                
        if (obj.isEnabled()) {
            setEnabled(true);
        } else {
            setEnabled(false);
        }        
        
        // Disabled rows that are selected show only a gray background; the foreground keeps
        // whatever the previous row left.
        if (selected) {                
            if (!obj.isEnabled()) {
                namePanel.setBackground(Color.gray);                
                refreshPanel.setBackground(Color.gray);
                redundancyPanel.setBackground(Color.gray);
                statePanel.setBackground(Color.gray);
                apsPanel.setBackground(Color.gray);
            } else {
                namePanel.setForeground(UIManager.getColor("Tree.selectionForeground"));
                namePanel.setBackground(UIManager.getColor("Tree.selectionBackground"));
                
                refreshPanel.setForeground(UIManager.getColor("Tree.selectionForeground"));
                refreshPanel.setBackground(UIManager.getColor("Tree.selectionBackground"));
                
                redundancyPanel.setForeground(UIManager.getColor("Tree.selectionForeground"));
                redundancyPanel.setBackground(UIManager.getColor("Tree.selectionBackground"));
                
                statePanel.setForeground(UIManager.getColor("Tree.selectionForeground"));
                statePanel.setBackground(UIManager.getColor("Tree.selectionBackground"));
                
                apsPanel.setForeground(UIManager.getColor("Tree.selectionForeground"));
                apsPanel.setBackground(UIManager.getColor("Tree.selectionBackground"));
            }
        } else {                          
            namePanel.setForeground(tree.getForeground());
            namePanel.setBackground(tree.getBackground());
            
            refreshPanel.setForeground(tree.getForeground());
            refreshPanel.setBackground(tree.getBackground());
            
            redundancyPanel.setForeground(tree.getForeground());
            redundancyPanel.setBackground(tree.getBackground());
            
            statePanel.setForeground(tree.getForeground());
            statePanel.setBackground(tree.getBackground());
            
            apsPanel.setForeground(tree.getForeground());
            apsPanel.setBackground(tree.getBackground());
        }
        
        setBackground(tree.getBackground());

        // Make the selection state available through getSelected()
        CZTTreeRenderer.selected = selected; 
        
        // Layout is refreshed before the object's renderer runs, so that renderer sees current
        // sizes.
        invalidate();
        validate();

    	if (obj.getRenderer() != null) {
    		obj.getRenderer().modifyTreeCellRendererComponent(this);
        } else {
        	// Without an object renderer the extra labels are cleared so the previous row's values
        	// are not shown.
        	setRedundancyGroupId("");
			setStateIcon(null);
			setApsIcon(null);
        }
        
        return this;
    }
    
    /**
     * Sets the enabled state for the name and redundancy labels and this panel.
     * @param enabled
     */
    public void setEnabled(boolean enabled) {
        namePanel.setEnabled(enabled);
        redundancyPanel.setEnabled(enabled);
        super.setEnabled(enabled);
    }
    
    /**
     * Sets the state icon for this panel
     * @param icon
     */
    public void setStateIcon(ImageIcon icon) {
    	statePanel.setIcon(icon);
    }
    
    /**
     * Sets the aps icon for this panel
     * @param icon
     */
    public void setApsIcon(ImageIcon icon) {
    	apsPanel.setIcon(icon);
    }
    
    public static class BoxLayoutFixed extends BoxLayout
    {
        private int MAX_RETRIES;
        private final CZTTreeRenderer treeRenderer;

        /**
         * @param target in which to layout the components.
         * @param axis the layout axis that defines the primary axis
         */
        public BoxLayoutFixed(CZTTreeRenderer treeRenderer, Container target, int axis)
        {
            super(target, axis);
            this.treeRenderer = treeRenderer;
            // Number of layout attempts allowed before a NullPointerException is rethrown.
            MAX_RETRIES = 20;
        }

        /**
         * Lays out the container, retrying when the superclass throws a NullPointerException,
         * up to MAX_RETRIES attempts.
         * @param target in which to layout the components.
         */
        public void layoutContainer(Container target)
        {
            int retryCount = 0;
            while (true)
            {
                try
                {
                    super.layoutContainer(target);
                    return;
                }
                catch (NullPointerException ex)
                {
                    retryCount++;
                    if (retryCount >= MAX_RETRIES) throw ex;
                }
            }
        }
    }     
    
    /**
     * @return the object of the node last rendered
     */
    public CZFWBaseObject getObject() {
        return obj;
    }
    
    /**
     * @return boolean to determine if it selected an object
     */
    public boolean getSelected() {
        return selected;
    }
    
    /**
     * Resets the label colors to the tree's colors.
     */
    public void setDefaultColor() {
        // Uses the tree from the last getTreeCellRendererComponent call; calling it before any
        // render throws.
        setForegroundColor(tree.getForeground());
        setBackgroundColor(tree.getBackground());
    }
    
    /**
     * This sets the object's color.
     * @param color
     */
    public void setBackgroundColor(Color color) {
        namePanel.setBackground(color);
        refreshPanel.setBackground(color);
        redundancyPanel.setBackground(color);
        statePanel.setBackground(color);
        apsPanel.setBackground(color);
    }
    
    /**
     * This sets the text color of the object.
     * @param color
     */
    public void setForegroundColor(Color color) {        
        namePanel.setForeground(color);
        refreshPanel.setForeground(color);
        redundancyPanel.setForeground(color);
        statePanel.setForeground(color);
        apsPanel.setForeground(color);                
    }

    /**
     * This sets the redundancy group id text of the object.
     * @param group
     */
    public void setRedundancyGroupId(String group) {            
        redundancyPanel.setText(group);        
    }
    
    private static boolean selected = false; 

    /**
     * Icon shown for objects that are dirty.
     */
    private static ImageIcon REFRESH_ICON = CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/","refresh.gif");
    
    private JLabel namePanel;
    private JLabel refreshPanel;    
    private JLabel redundancyPanel;
    private JLabel statePanel;
    private JLabel apsPanel;
    private CZFWBaseObject obj;
    protected JTree tree;    
    /**
     * Base font captured once from a default label; the name styles are derived from it.
     */
    private static Font origFont = new JLabel("").getFont();
}
