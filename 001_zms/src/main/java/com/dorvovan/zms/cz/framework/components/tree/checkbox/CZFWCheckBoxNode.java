package com.dorvovan.zms.cz.framework.components.tree.checkbox;

public class CZFWCheckBoxNode {
    // The attributes of the node
    private Object data = null;
    /**
     * New nodes start selected and enabled.
     */
    private boolean isSelected = true;
    private boolean isEnabled = true;
    private String name = null;
    private boolean nameChanged = false;
    private boolean hasError = false;
    private String errorString = null;
    protected CZFWCheckBoxNodeListener listener;
    private boolean savedSelectedState = false;
    private boolean allowToggleOnError = false;

    /**
     * Constructor.
     * 
     * @param name -
     *            String
     */
    public CZFWCheckBoxNode(String name) {
        this(name, null);
    }

    /**
     * Constructor.
     * 
     * @param name -
     *            String
     * @param data -
     *            Object
     */
    public CZFWCheckBoxNode(String name, Object data) {
        this.name = name;
        this.data = data;
    }

    /**
     * This method returns true if the check box should be selected
     */
    public boolean isSelected() {
        return isSelected;
    }
    
    public void invertSelected() {
    	this.setSelected(!isSelected);
    }
    
    public void saveSelectedState() {
    	savedSelectedState = isSelected;
    }
    
    public boolean getSavedSelectedState() {
    	return savedSelectedState;
    }

    /**
     * Sets the selected state of a check box given a node.
     * 
     * @param isSelected -
     *            True to select, false to unselect
     */
    public void setSelected(boolean isSelected) 
    {
    	if ( this.isSelected != isSelected )
    	{
    		// With an error, and no toggle allowed, a node can be unselected (and is then
    		// disabled) but a select request is turned into unselect.
    		if (hasError() && !allowToggleOnError)  // Do not allow the nodes in errors to be selected
    			if (!isSelected) {
    				this.setEnabled(false);
    			}
    			else
    				isSelected=false;

    		this.isSelected = isSelected;
    		// The listener fires only on a real change, and is told the final state, not the one
    		// asked for.
    		if (listener != null)
    		{
    			if ( isSelected )
    			{
    				listener.nodeSelected(name, data);
    			}
    			else
    			{
    				listener.nodeUnselected(name, data);
    			}
    		}
    	}
    }

    /**
     * Sets the enabled state of a check box.
     * 
     * @param isEnabled -
     *            True if it is selectable, false otherwise
     */
    public void setEnabled(boolean isEnabled) 
    {
    	// A node with an error can never become enabled; the check is skipped when the state would
    	// not change.
    	if ( this.isEnabled != isEnabled )
    	{
    		if (hasError())
    			this.isEnabled = false;
    		else
    			this.isEnabled = isEnabled;
    	}
    }

    /**
     * This method returns true, if the node is not disabled for selection.
     * 
     * @return boolean true if it is enabled
     */
    public boolean isEnabled() {
        return isEnabled;
    }

    /*
     * allows us to ask the data if it valid to be used instead of if it is selected
     * 
     * @return boolean
     */
    public boolean isApplicable() {
        return (isSelected() && (isEnabled()));
    }

    /**
     * Sets the data object in teh node.
     * 
     * @param data -
     *            Object
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * Returns the data object in the node
     */
    public Object getData() {
        return data;
    }

    /**
     * Sets the name.
     * 
     * @param name -
     *            String
     */
    public void setName(String name) {
        // Throws if the node was built with a null name.
        if (!this.name.equals(name)) {
            nameChanged = true;
        }
        this.name = name;
    }

    /**
     * Returns true if it was changed and resets to false. This method is needed by the renderer to now when it
     * needs to update the tree.
     */
    public boolean getAndClearNameChanged() {
        // Reading the flag also clears it, so only the first caller sees the change.
        boolean nc = nameChanged;
        nameChanged = false;
        return nc;
    }

    /**
     * Returns the name of the node.
     */
    public String getName() {
        return name;
    }

    /*
     * sets a boolean flag to let the tree know that this object is no longer valid.
     * @param hasError
     */
    public void setHasError(boolean hasError) {
    	this.hasError=hasError;
    	// Marking an unselected node as errored also disables it; a selected one stays enabled so
    	// it can still be cleared.
    	if (hasError && !this.isSelected()) this.setEnabled(false);
    }
    
  public void setHasErrorOnly(boolean hasError) {
    	// Unlike setHasError, this never touches the enabled state.
    	this.hasError = hasError;
    }
    public void allowToggleOnErroredNode(boolean allowToggle) {
    	allowToggleOnError=allowToggle;
    }

    /*
     * The tree can ask if this node is marked as having an error.
     * @return boolean
     */
    public boolean hasError() {
        return hasError;
    }

    public String getErrorString() {
        return errorString;
    }

    public void setErrorString(String errorStr) {
        this.errorString = errorStr;
    }


    /**
     * Compares the data value. If the data is of the same type and
     * has the same data value it will return true. The isEnable and isSelect
     * and name values are also checked.
     *
     * @return boolean true if the data value is the same or false if not.
     */
    @Override
    public boolean equals(Object obj) {
        boolean isEqual = false;

        if (obj != null && obj instanceof CZFWCheckBoxNode){
            CZFWCheckBoxNode object = (CZFWCheckBoxNode) obj;
            // Both data and name take part, along with the selected and enabled state, so a node's
            // equality changes as the user clicks it; a null name throws here.
            isEqual = (((data == null && object.getData() == null) ||
                    (data != null && object.getData() != null && data.equals(object.getData()))) &&
                    (isSelected() == object.isSelected() && isEnabled() == object.isEnabled()) &&
                    name.equals(object.getName()) );
        }

        return isEqual;
    }

    /**
     * Returns the name of the node. This method is needed by the renderer.
     * @returns String
     */
    @Override
    public String toString(){
        // set the name of the node. This is used by the renderer
        if (!hasError()) {
            return name;
        } else if (getErrorString() != null && !getErrorString().equals("") ) {
            return name + " (" + getErrorString() + ")";
        } else {
            return name;
        }
    }

    /*
    * Set a listener so an owner object can be informed if the checkbox is selected or unselected
    */
    public void setCheckboxNodeListener( CZFWCheckBoxNodeListener listener )
    {
    	this.listener = listener;
    }
    
    public CZFWCheckBoxNodeListener getCheckboxNodeListener()
    {
    	return( listener );
    }

}
