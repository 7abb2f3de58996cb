package com.dorvovan.zms.cz.framework.dialog;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.types.ZAnyType;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.attributes.CZFWBaseAttribute;
import com.dorvovan.zms.cz.framework.components.table.CZFWTable;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWDispose;
import com.dorvovan.zms.cz.framework.utils.CZFWLog;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.framework.utils.CZFWViewModeIfc;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelItf;
import com.dorvovan.zms.cz.framework.wizard.CZFWWizardPanelListener;
import com.dorvovan.zms.cz.resources.CZRResBundle;
import com.dorvovan.zms.cz.service.base.CZSService;
import com.dorvovan.zms.cz.service.base.event.CZSServiceRequestElement;
import com.dorvovan.zms.cz.service.config.CZSConfigService;
import com.dorvovan.zms.ps.PsData.PSData;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Base panel for dialogs and wizards. It holds a list of CZFWBaseAttribute entries, acts as their
 * error listener, collects their errors into errorList, and grows its preferred size as each
 * attribute is added.
 */
public class CZFWBasePanel extends JPanel 
                           implements CZFWErrorListenerIfc, 
                                      CZFWViewModeIfc,
                                      CZFWWizardPanelItf{
    //Constructors
    public CZFWBasePanel(){
        this("");
    }
    
    /**
     * The field initializers (sizingLab, storedData, panelUpdateListeners) run before this body.
     * The size is forced before init() so that any computeSize call from init() starts from a
     * height of 60 rather than from the layout's own estimate.
     */
    public CZFWBasePanel(String panelName){
        attributes = new Vector();
        columnWidths = new Vector();
        columnHeight = new Vector();
        this.panelName = panelName;
        // initializeSize() is called from the constructor, so a subclass override runs before that
        // subclass's own fields are initialized. It must not depend on them.
        if(initializeSize()){
            //Force the size so that we can compute sizes for the 
            //border
            setPreferredSize(new Dimension(0,60));
        }
        // init() is called last in the constructor, so the attribute and column vectors already
        // exist when a subclass adds attributes here.
        init();
    }
    
    public void setBorder(){
    }
    
    //Public Methods
    
    /**
     * Retrieves any data stored using the Store methods.  Primary use for this 
     * is with wizards
     * @param key The String the data is store under.
     * @return Data that was stored with the specific key.  The function 
     * returns null if no data was stored with the key.
     */
    public Object getDataForKey(String key){
        // A null key returns null without reaching the Hashtable, which would throw on a null key.
        // setDataWithKey and removeDataWithKey have no such guard and throw on null.
        if(key != null){
            return storedData.get(key);
        }else{
            return null;
        }
    }
    
    protected void setDataWithKey(String key, Object data){
        storedData.put(key, data);
    }
    
    protected void removeDataWithKey(String key){
        storedData.remove(key);
    }
    
    /**
     * Implementation of the CZFWWizardPanelItf.  This method is called
     * when the user attempts to move forward or finish.  It validates the 
     * entries on the panel.
     * @return true if the panel is valid, false if the panel is not valid.
     */
    public boolean validateStep(){
        return validateAttrs();
    }
    
    /**
     * Called before displaying this panel in a wizard.
     */
    public void preprocessStep(){
    }
    
    // Used to process attributes for wizard panels 
    // based on the attributes from the previous panel
    public void processPostAdd(){
    }

    public void setWizardListener(CZFWWizardPanelListener listener){
        wizardListener = listener;
    }
    
    public void completeStep(CZFWWizardPanelListener listener){
        if(listener != null){
            listener.stepCompleted(this);
        }
    }

    public void includedInCardLayout(boolean included){
        includedInCardLayout = included;
    }
    
    public boolean includedInCardLayout(){
        return includedInCardLayout;
    }
        
    /**
     * Hook for subclasses to set special attribute values from the data object.
     */
    public void setSpecialAttributeValues(BaseData dataObject){
    }
    /**
     * Returns whether the constructor sets an initial preferred size.
     * Subclasses that override this to return false do not have a 
     * preferredSize set in the constructor.
     */
    protected boolean initializeSize(){
        return true;
    }
    
    /**
     * Adds the attributes to the attribute list of the panel.
     */
    public void addAttributes(Vector attrs){
        addAttributes(attrs, true);
    }
    
    /**
     * Elements that are not CZFWBaseAttribute are skipped silently. Passing computeSize as false
     * adds and wires the attributes but leaves the preferred size unchanged.
     */
    public void addAttributes(Vector attrs, boolean computeSize){
        for(int i=0; i < attrs.size(); i++){
            if(attrs.get(i) instanceof CZFWBaseAttribute){
                CZFWBaseAttribute attr = (CZFWBaseAttribute)attrs.get(i);
                attributes.addElement(attr);
                attr.setErrorListener(this);
                if (computeSize) {
                    computeSize(attr);
                }
            }
        }
    }
    
    /**
     * Unlike addAttributeToAttrList, this method does not check for duplicates. Adding the same
     * attribute twice puts it in the list twice and counts it twice in the column height.
     */
    public void addAttribute(CZFWBaseAttribute attr){
        attributes.addElement(attr);
        attr.setErrorListener(this);
        computeSize(attr);
    }

    /**
     * This only takes the attribute out of the list. Its error listener and the computed panel
     * size are left as they were.
     */
    public void removeAttributeFromAttrList(CZFWBaseAttribute attr){
           attributes.removeElement(attr);        
    }
    
    /**
     * This adds the attribute only if it is not already present, and it never recomputes the panel
     * size.
     */
    public void addAttributeToAttrList(CZFWBaseAttribute attr){
        if(attributes.contains(attr) == false){
            attributes.addElement(attr);
            attr.setErrorListener(this);
        }
    }

    /**
     * validateAttrs is used to validate the input on the panel.  It only checks
     * that the values in the components meet the parameters of the attribute.
     * If you need a more complex validation, you can override this method.
     * 
     */
    public boolean validateAttrs(){
        //clear errors
        clearErrorList();
        
        //validate Attributes
        boolean valid = true;
        CZFWBaseAttribute attr = null;
        for(int i=0; i < attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            
            //don't validate non-modifiable attrs
            if(attr.getAccess() != 2 && 
               attr.getAccess() != 1 &&
               attr.isEnabled() == true && 
               attr.isVisible() == true && 
               attr.validate() == false){
                valid = false;
            }
        }
        return valid;
    }

    public void clearErrorList(){
        if(errorList != null){
            errorList.clear();
        }
    }
    /**
     * This does nothing until at least one error has been added, because errorList is created
     * lazily by addErrorToList.
     */
    public void fireValidationError(){
        if(errorListener != null && errorList != null){
            errorListener.errorNotify(errorList, panelName);
        }
    }
    
    //Interface Methods
    /**
     * Implementation of the CZFWErrorListenerIfc.  When an attribute receives
     * an error, it broadcasts the message to all its listeners.
     * 
     */
    public void errorNotify(Vector errList, String attrName){
        if(errList != null){
            String errorString = null;
            //Listener for events fired by the attributes.
            for(int i=0; i < errList.size(); i++){
                errorString = (String)errList.elementAt(i);
                //If the error received is null, then use the generic
                //error message.
                if(errorString == null){
                    errorString = CZRResBundle.getString("properties.framework-errors",
                                                         "GenericError");
                    errorString += " " + attrName;
                }
                addErrorToList(errorString);
            }
        }
    }
    
    public void setErrorListener(CZFWErrorListenerIfc errListener)
    {
        errorListener = errListener;
    }

    public Vector getTableRows(CZFWTable table){
        CZFWBaseAttribute attr = null;
        Vector rows = new Vector();
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.getDisplayMode().displayOnTable() ){
                rows.addElement(attr.getTableRow(table));
            }
        }
        return rows;
    }
    
    public Vector getTableRowsData(CZFWTable table){
        CZFWBaseAttribute attr = null;
        Vector rows = new Vector();
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.getDisplayMode().displayOnTable() ){
                rows.addElement(attr.getTableRow(table).getData());
            }
        }
        return rows;
    }
    
    public boolean displayPanel(){
        return true;
    }

    public Vector getAttrsDisplayedOnPanel(){
        Vector attrList = new Vector();
        CZFWBaseAttribute attr = null;
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.getDisplayMode().displayOnPanel() == true){
                attrList.add(attr);
            }
        }
        return attrList;
    }

    public Vector getAttrsDisplayedOnTable(){
        Vector attrList = new Vector();
        CZFWBaseAttribute attr = null;
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.getDisplayMode().displayOnTable() == true){
                attrList.add(attr);
            }
        }
        return attrList;
    
    }

    public boolean isEmptyPanel(){
        return isEmptyPanel;
    }

    protected void setEmptyPanel(boolean empty){
        isEmptyPanel = empty;
    }

    protected CZSService getService(){
        return CZSConfigService.instance();
    }
    
    public void makeServerRequest(byte requestType){
        return;
    }
    
    /**
     * This returns null, not an empty Vector, when getServiceRequestElement gives nothing. Callers
     * must check for null.
     */
    public Vector getServiceRequestElements(byte requestType)
    {
        CZSServiceRequestElement elem = getServiceRequestElement(requestType);
        Vector elements = null;
        if(elem != null){
            elements = new Vector();
            elements.add(elem);
        }
        return elements;
    }
        
    public CZSServiceRequestElement getServiceRequestElement(byte requestType)
    {
        return null;
    }
    
    /**
     * This returns null, not an empty Vector, when there is no status data object.
     */
    public Vector getStatusDataObjects(){
        BaseData ps = getStatusDataObject();
        Vector psDataList = null;
        if(ps != null){
            psDataList = new Vector();
            psDataList.add(ps);
        }
        return psDataList;
    }
    
    public BaseData getStatusDataObject(){
        return null;
    }
    
    /**
     * Listeners are notified on every call, even if the data is null or unchanged. After dispose()
     * the listener vector is null, so calling this throws.
     */
    public void setDataObject(BaseData data){
        this.data = data;
        //update all listeners that the panel has been updated.
        for(int i=0; i < panelUpdateListeners.size(); i++){
            ((CZFWPanelUpdateListener)panelUpdateListeners.get(i)).panelUpdated(data);
        }
    }
    
    public BaseData getDataObject(){
       return data;
    }

    /**
     * Update the panel's attributes with the response data and 
     * reset the changed flag of their table rows.
     */
    public void processServerResponse(Hashtable requestData, String objType){
        CZFWBaseAttribute attr = null;
        ZAnyType type = null;
        
        CZFWLog.level2Trace ("CZFWBasePanel - processServerResponse()" );
        CZFWLog.level2Trace ("- Panel Name = " + getPanelName() );
        
        for (int i = 0; i < attributes.size(); i++)
        {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            boolean isCorrectZMSType = true;
            //not all attributes have an objectType associated.  If there is an
            //object type, only update if it matches the object
            if(objType != null && attr.getZMSObjectType() != null){
                isCorrectZMSType = objType.equals(attr.getZMSObjectType());
            }
            type = (ZAnyType)requestData.get(attr.getType().getAttrName());
            
            if ((type != null) && isCorrectZMSType)
            {
                CZFWLog.level2Trace ("- Attribute = " +type.getAttrName() +
                                   " - Value = "+ type.getCurrentValueAsString());
                CZFWLog.level3Trace ("- Type = " + type);

                // The old value is set to the received current value so that reset() restores the
                // server state and the row does not appear changed.
                type.setOldValue(type.getCurrentValueAsString());
                attr.setType(type);
                if(attr.getTableRow() != null){
                    //the freshly received values are not changes, so reset
                    //the isChanged flag to false
                    attr.getTableRow().setChanged(false);
                }
            }
        }
        
    }

    /**
     * Template data is first applied to the modifiable attributes. It then goes through the normal
     * path as well, if its type is one the panel accepts.
     */
    public void processServerResponse(BaseData requestData){
        
        if(requestData instanceof CSTemplateData){
            processResponseFromTemplateData(requestData);
        }
        // getPanelObjectTypes() can return null when no types are set and the panel has no data
        // object. isAValidPanelType then throws.
        if(isAValidPanelData(requestData)){
            processServerResponse(requestData.makeAttrList(),
                              requestData.getHandle().getTypeAsString());        
            //PSData is not kept as the panel's data object.
            if(!(requestData instanceof PSData)){
                setDataObject(requestData);
            }
        }else{
            CZFWLog.level2Trace("CZFWBasePanel:processServerResponse "
                               + " - object Type " +
                                requestData.getHandle().getTypeAsString() +
                                " not equal for " + panelName);
        }
    }
    
    
    //Method to update the data with values from the initial template data
    public void processResponseFromTemplateData(BaseData templateData){
        BaseData objData = ((CSTemplateData)templateData).getEntityData();
        Hashtable requestData = objData.makeAttrList();
        String objType = objData.getHandle().getTypeAsString();

        CZFWBaseAttribute attr = null;
        ZAnyType type = null;
        requestData.remove("name");
        
        CZFWLog.level2Trace ("CZFWBasePanel - processResponseFromTemplateData()" );
        CZFWLog.level2Trace ("- Panel Name = " + getPanelName() );
        
        for (int i = 0; i < attributes.size(); i++)
        {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            boolean isCorrectZMSType = true;
            boolean canBeModified = false;
            
            //not all attributes have an objectType associated.  If there is an
            //object type, only update if it matches the object
            if(objType != null && attr.getZMSObjectType() != null){
                isCorrectZMSType = objType.equals(attr.getZMSObjectType());
            }
            //only update if this is a modifiable attribute
            if(attr.getAccess() == 3){
                canBeModified = true;
            }
            
            type = (ZAnyType)requestData.get(attr.getType().getAttrName());
            //only updated if this same type
            if ((type != null) && isCorrectZMSType && canBeModified)
            {
                CZFWLog.level2Trace ("- Attribute = " +type.getAttrName() +
                                   " - Value = "+ type.getCurrentValueAsString());
                CZFWLog.level3Trace ("- Type = " + type);
                attr.setValue(type.getCurrentValueAsString(), false);
                attr.setComponentValueFromAttribute();
            }
        }
    }

    //Method to update the panel with values from selected port data
    public void processResponseFromPortData(BaseData objData){
        Hashtable requestData = objData.makeAttrList();
        String objType = objData.getHandle().getTypeAsString();

        CZFWBaseAttribute attr = null;
        ZAnyType type = null;
        requestData.remove("name");
        requestData.remove("alarmProfName");
        requestData.remove("configProfName");
        
        CZFWLog.level2Trace ("CZFWBasePanel - processResponseFromPortData()" );
        CZFWLog.level2Trace ("- Panel Name = " + getPanelName() );
        
        for (int i = 0; i < attributes.size(); i++)
        {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            boolean isCorrectZMSType = true;
            boolean canBeModified = false;
            
            //not all attributes have an objectType associated.  If there is an
            //object type, only update if it matches the object
            if(objType != null && attr.getZMSObjectType() != null){
                isCorrectZMSType = objType.equals(attr.getZMSObjectType());
            }
            //only update if this is a modifiable attribute
            if(attr.getAccess() == 3){
                canBeModified = true;
            }
            
            type = (ZAnyType)requestData.get(attr.getType().getAttrName());
            //only updated if this same type
            if ((type != null) && isCorrectZMSType && canBeModified)
            {
                CZFWLog.level2Trace ("- Attribute = " +type.getAttrName() +
                                   " - Value = "+ type.getCurrentValueAsString());
                CZFWLog.level3Trace ("- Type = " + type);
                attr.setValue(type.getCurrentValueAsString(), false);
                attr.setComponentValueFromAttribute();
            }
        }
    }
    
    /**
     * When no types are set, the list is built once from the current data object and then cached.
     * It does not follow later changes to the data object. If there is no data object, this
     * returns null.
     */
    public Vector getPanelObjectTypes(){
        if(panelObjectTypes == null){
            if(data != null){
                panelObjectTypes = new Vector();
                panelObjectTypes.add(data.getHandle().getTypeAsString());
            }
        }
        return panelObjectTypes;
    }
    
    public void setPanelObjectTypes(Vector types){
        panelObjectTypes = types;
    }
    
    public void addToPanelObjectTypes(String type){
        if(panelObjectTypes == null){
            panelObjectTypes = new Vector();
        }
        panelObjectTypes.add(type);
    }
    
    public String toString(){
        return panelName;
    }
    
    public String getPanelName(){
        return panelName;
    }
    
    //Sets the current value of the attributes to the old value.
    public void reset(){
        CZFWBaseAttribute attr = null;
        for(int i=0; i < attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            attr.getType().setCurrentValue(attr.getType().getOldValueAsString());
            attr.setComponentValueFromAttribute();
        }
    }

    //By default the same as reset().
    public void resetDefaults(){
        reset();
    }

    public void clear(){
        CZFWBaseAttribute attr = null;
        for(int i=0; i < attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            attr.clearComponentValue();
        }
    }

    public Vector getAttributes(){
        return attributes;
    }

    public Vector getAttributes(int access){
        Vector attrList = new Vector();

        CZFWBaseAttribute attr = null;
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.getAccess() == access){
                attrList.add(attr);
            }
        }
        return attrList;
    }

    /**
     * Returns a subset of the attributes of the panel
     * based on the object type of the attributes.
     * 
     */
    public Vector getAttributes(String objectType){
        Vector attrList = new Vector();

        CZFWBaseAttribute attr = null;
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            //attributes without an object type always match.
            if(attr.getZMSObjectType() == null || 
               objectType.equals(attr.getZMSObjectType())){
                attrList.add(attr);
            }
        }
        return attrList;
    }
    
    /**
     * Returns a subset of the attributes of the panel
     * based on the access level of the attribute and the 
     * object type of the attribute.
     * 
     */
     
    public Vector getAttributes(int access, String objectType){
        Vector attrList = new Vector();

        CZFWBaseAttribute attr = null;
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            //attributes without an object type always match.
            if(attr.getAccess() == access && 
               (attr.getZMSObjectType() == null || 
                objectType.equals(attr.getZMSObjectType()))){
                attrList.add(attr);
            }
        }
        return attrList;
    }
    
    /**
     * This passes the flag to the attributes only. The readOnly field, which isReadOnly() returns,
     * is not changed.
     */
    public void setReadOnly(boolean value) {
        for(int i = 0; i < attributes.size(); i++) {
            CZFWBaseAttribute attr = (CZFWBaseAttribute)attributes.elementAt(i);
            attr.setReadOnly(value);
        }
        
    }

    public boolean isReadOnly() {
        return readOnly;
    }
        
    /**
     * This returns the first attribute whose name equals attributeName, or null when none matches.
     */
    public CZFWBaseAttribute getAttribute(String attributeName){
        Iterator iter = attributes.iterator();
        CZFWBaseAttribute attr = null;
        while(iter.hasNext()){
            attr = (CZFWBaseAttribute)iter.next();
            if(attr.getType().getAttrName().equals(attributeName)){
                return attr;
            }
        }
        return null;
    }
    
    //Should return true if the data object should be edited on this panel
    public boolean isMainDataObjectPanel(){
        return true;
    }
    
    public boolean getPanelVisibility(){
        return isPanelVisible;
    }
    
    public void setPanelVisibility(boolean visible){
        isPanelVisible = visible;
    }
    
    public byte getCurrentRequestType(){
        return currentRequestType;
    }
    public void setCurrentRequestType(byte type){
        currentRequestType = type;
    }
    
    /**
     * Method to be overridden.  Will return a hashtable containing the 
     * default token, value pairing.
     * @return Hashtable of default token, value pairings
     */
    public Hashtable getDefaultData(){
        return new Hashtable();
    }
    //Protected Methods
    protected void init(){
    }
    
    public void setPanelName(String name) {
        panelName = name;
    }
    
    public boolean isAValidPanelData(BaseData data){
        return isAValidPanelType(data.getHandle().getTypeAsString());
    }
    
    /**
     * A match on objType followed by "Template" also counts. For example, a panel listing "Card"
     * types does not accept "CardTemplate", but a panel listing "CardTemplate" accepts both "Card"
     * objects and their templates.
     */
    public boolean isAValidPanelType(String objType){
        return (getPanelObjectTypes().contains(objType) ||
                getPanelObjectTypes().contains(objType + "Template"));
    }
    
    /**
     * Looks up a display string in the panel's, the service's and the base
     * resource bundles.
     * 
     */
    protected String getDisplayString(String key){
        String servicePath = null;
        String propertyName = null;
        String serviceName = getService().getServiceNameKey();

        if(serviceName.equals("Config")){
            servicePath = "com.dorvovan.zms.cz.service.config.";
            propertyName = "properties.baseconfigdialog";
        }else if(serviceName.equals("Fault")){
            servicePath = "com.dorvovan.zms.cz.service.fault.";
            propertyName = "properties.basereceiptdialog";
        }else if(serviceName.equals("Admin")){
            servicePath = "com.dorvovan.zms.cz.service.admin.";
            propertyName = "properties.baseadmindialog";
        }else{ 
            servicePath = "com.dorvovan.zms.cz.service.perf.";
            propertyName = "properties.baseperfdialog";
        }

        ArrayList bundlePaths = new ArrayList(3);
        bundlePaths.add(resBundlePath);
        bundlePaths.add(servicePath);
        bundlePaths.add("com.dorvovan.zms.cz.service.base.");
        
        ArrayList bundleNames = new ArrayList(3);
        bundleNames.add(resBundleName);
        bundleNames.add(propertyName);
        bundleNames.add("properties.basedialog");
        ArrayList additionalBundles = getAdditionalResBundles();
        if(additionalBundles != null){
            Iterator iter = additionalBundles.iterator();
            while(iter.hasNext()){
                CZFWPair bundle = (CZFWPair)iter.next();
                bundlePaths.add(bundle.getFirst());
                bundleNames.add(bundle.getSecond());
            }
        }
        return CZRResBundle.getString(bundlePaths, bundleNames,key);
    }
    
    protected void setResBundlePath(String path){
        resBundlePath = path;
    }
    
    protected String getResBundlePath(){
        return resBundlePath;
    }
    
    protected String getResBundleName(){
        return resBundleName;
    }
    
    protected void setResBundleName(String name){
        resBundleName = name;
    }
    
    protected ArrayList getAdditionalResBundles(){
        return null;
    }
    
    protected String getString(String key){
        return getDisplayString(key);
    }
    
    protected void setResourceBundle(String resPath, String resName){
        resBundlePath = resPath;
        resBundleName = resName;
    }
    
    protected void addErrorToList(String errorString){
        if(errorList == null){
            errorList = new Vector();
        }
        errorList.add(errorString);
    }
    protected void fireValidationError(Vector errorList){
        if(errorListener != null){
            errorListener.errorNotify(errorList, panelName);
        }
    }
    //these should be overriden if the component doesn't have a text.
    protected void computeSize(JLabel label, JComponent component)
    {
        if (label != null) {
            sizingLab.setText(label.getText());                        
        }

        maxLabelWidth = Math.max(sizingLab.getPreferredSize().width, 
                                 maxLabelWidth);
        maxComponentWidth = Math.max(component.getPreferredSize().width, 
                                     maxComponentWidth);
        int max_width = maxLabelWidth + 15 + 12 + maxComponentWidth;
        // Without a column layout, the height keeps adding up. For example, starting at 60 and
        // adding components 20 pixels high gives 84, then 108.
        int max_height = this.getPreferredSize().height + 4 + 
                         component.getPreferredSize().height;

        //Size the panel to accommodate the attributes of every column
        if(getLayout() instanceof CZFWAttributeLayout){
            // With a column layout, each column keeps its widest row and its total height. The
            // panel width is the sum of the column widths plus 32 each. For example, columns 200
            // and 150 give 414. The panel height is the tallest column plus the initial height
            // plus 3.
            int column_count = ((CZFWAttributeLayout)getLayout()).getColumn();
            Integer column_width = (Integer)getItemFromList(columnWidths,
                                                            column_count);
            int width = 0;
            if(column_width != null){
                max_width = Math.max(column_width.intValue(), max_width);
            }
            // getItemFromList has already grown columnWidths to cover column_count, so set()
            // cannot go out of range.
            columnWidths.set(column_count, new Integer(max_width));
            for(int i=0; i< columnWidths.size(); i++){
                Integer item = (Integer)columnWidths.elementAt(i);
                if(item != null){
                    width += item.intValue() + 32;
                }
            }
            max_width = width;
            Integer column_height = (Integer)getItemFromList(columnHeight,column_count);
            width = 0;
            if(column_height != null){
                width =  column_height.intValue();
            }
            width += component.getPreferredSize().height + 4;
            columnHeight.set(column_count, new Integer(width));
            width = 0;
            for(int x=0; x< columnHeight.size(); x++){
                Integer item = (Integer)columnHeight.elementAt(x);
                if(item != null){
                    width = Math.max(width,item.intValue());
                }
            }
            // The first height seen, normally 60 from the constructor, is fixed as the base. Later
            // heights, which include earlier growth, are not counted twice.
            if (initialHeight == 0)
            {
                initialHeight = this.getPreferredSize().height;
            }
            max_height = width + initialHeight + 3;
        }
        this.setPreferredSize(new Dimension(max_width,max_height));
    }

    protected void computeSize(CZFWBaseAttribute attr)
    {
        computeSize(attr.getAttributeLabel(), attr.getPanelComponent());
    }

    /**
     * This grows the list with null entries up to index, then returns the entry at that index,
     * which is null for new slots. A negative index throws.
     */
    private Object getItemFromList(Vector list, int index){
        if(index >= list.size()){
            list.setSize(index + 1);
        }
        return list.elementAt(index);
    }
    
    //determine if the panel has any pollable read only attributes
    public boolean hasReadOnlyPollableAttributes(){
        CZFWBaseAttribute attr = null;
        boolean result = false;
        for(int i=0; i< attributes.size(); i++) {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.getAttributeAccess().isReadOnlyPollable()){
                result = true;
                break;
            }
        }
        return result;
    }

    public boolean hasActionOrientedAttributes(){
        CZFWBaseAttribute attr = null;
        boolean result = false;
        for(int i=0; i< attributes.size(); i++) {
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.isActionAttribute()){
                result = true;
                break;
            }
        }
        return result;
    }

    
    public boolean hasQuickConfigAttributes(){
        CZFWBaseAttribute attr = null;
        boolean result = false;
        for(int i=0; i < attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.isQuickConfig() && 
               attr.getDisplayMode().displayOnPanel()){
                result = true;
                break;
            }
        }
        return result;
    }

    //Enable or disable all the panel components.
    //It may be necessary to override this, if only a portion should be enabled.
    public void setEnabled(boolean enabled){
        Component c;
        for(int i = 0; i < this.getComponentCount(); i++) {
            c = this.getComponent(i);
            c.setEnabled(enabled);
        }
    }
    
    public Vector getQuickConfigAttributes(){
        Vector attrList = new Vector();

        CZFWBaseAttribute attr = null;
        for(int i=0; i< attributes.size(); i++){
            attr = (CZFWBaseAttribute)attributes.elementAt(i);
            if(attr.isQuickConfig() && 
               attr.getDisplayMode().displayOnPanel()){
                attrList.add(attr);
            }
        }
        return attrList;
    }

    public boolean isQConfigEnabled(){
        return qConfigEnabled;
    }
    
    /**
     * Add a listener that is informed when the data under the panel is changed.
     */
    public void addPanelUpdateListener(CZFWPanelUpdateListener listener){
        panelUpdateListeners.add(listener);
    }
    
    /**
     * Removes a listener from the update list.
     */
    public void removePanelUpdateListener(CZFWPanelUpdateListener listener){
        panelUpdateListeners.remove(listener);
    }
    
    /**
     * This releases the attributes, the size data, the listeners and the child components,
     * including nested CZFWBasePanel instances. After this, the panel cannot be used again,
     * because most methods would throw on the null fields.
     */
    public void dispose(){
        Iterator iter;
        if(attributes != null){
            iter = attributes.iterator();
            while(iter.hasNext()){
                CZFWBaseAttribute element = (CZFWBaseAttribute) iter.next();
                element.dispose();
                element = null;
            }
            attributes.removeAllElements();
            attributes = null;
        }

        CZFWDispose.dispose(columnWidths);
        columnWidths = null;
        CZFWDispose.dispose(columnHeight);
        columnHeight = null;
        CZFWDispose.dispose(errorList);
        errorList = null;
        
        if(sizingLab != null) sizingLab.removeAll();
        sizingLab = null;
        panelName = null;
        resBundlePath = null;
        resBundleName = null;
        
        // Exceptions while disposing children are ignored, so removeAll() and the remaining
        // cleanup still run.
        try{
            disposeComponents(getComponents());
        }catch(Exception e){
        }
        removeAll();
        
        wizardListener = null;
        if(storedData != null){
            storedData.clear();
            storedData = null;
        }
        if(panelObjectTypes != null){
            panelObjectTypes.clear();
            panelObjectTypes = null;
        }
        if(errorList != null){
            errorList.clear();
            errorList = null;
        }
        CZFWDispose.dispose(panelUpdateListeners);
        panelUpdateListeners = null;

        errorListener = null;
        data = null;
    }

    private void disposeComponents(Component[] panelComps){
        for(int i=0; i<panelComps.length; i++){
            if(panelComps[i] instanceof Container){
                disposeComponent((Container)panelComps[i]);
            }
        }
    }

    /**
     * Children are disposed before the container itself, depth first.
     */
    private void disposeComponent(Container container){
        disposeComponents(container.getComponents());
        if(container instanceof CZFWBasePanel){
            ((CZFWBasePanel)container).dispose();
        }
    }

    //Private Members
    private JLabel sizingLab = new JLabel();
    private String resBundlePath;
    private String resBundleName;
    private int initialHeight = 0;
    private CZFWErrorListenerIfc errorListener;
    private int maxLabelWidth = 0;
    private int maxComponentWidth = 0;
    protected Vector attributes;
    private String panelName;
    private Vector columnWidths;
    private Vector errorList;
    private boolean isPanelVisible = true;
    private byte currentRequestType;
    private Vector panelObjectTypes = null;
    private Vector panelUpdateListeners = new Vector();
    
    //Used to temporarily store data that is shared between panels.
    private Hashtable storedData = new Hashtable();
    
    //Protected Members
    protected Vector columnHeight;
    //The object that is represented on the panel.
    protected BaseData data;
    protected boolean readOnly = false;
    protected boolean isEmptyPanel = false;
    protected boolean qConfigEnabled = true;
    protected boolean includedInCardLayout = true;
    protected CZFWWizardPanelListener wizardListener;
}
