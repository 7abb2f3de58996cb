package com.dorvovan.zms.cz.nv.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;

import javax.swing.ImageIcon;

/**
 * This class represents the container of specific ports (DSL).
 * </p>
 */
public class NVSpecificPortContainer extends CZFWContainer {

    /**
     * Constructs with zero values.
     * 
     * @param parent the parent of this CZFWBaseObject (typically a Card or
     *        Malc).
     */
    public NVSpecificPortContainer(CZFWBaseObject parent) {
        // The parent's super type is used as this container's type, so the parent must not be
        // null.
        super(parent.getSuperType(), parent);
        // The factory type is set in the constructor and also returned by the getModelFactoryType
        // override below; keep the two in step.
        setModelFactoryType(NVModelFactory.SPECIFIC_PORT_CONTAINER);
    } // NVSpecificPortContainer()

    /**
     * Construct the name of the specific port container.
     * 
     * @return String this container's name.
     */
    public String getName() {
        // Always returns the fixed name, skipping any name cached by the base class.
        return createName();
    } // getName()

    /**
     * Construct the name of the specific port container.
     * 
     * @return String this container's name.
     */
    public String createName() {
        return "SpecificPortContainer";
    } // createName()

    /**
     * Initialize small icon - do nothing
     */
    protected ImageIcon initSmallIcon() {
        return null;
    } // initSmallIcon()

    /**
     * Initialize large icon - do nothing.
     */
    protected ImageIcon initLargeIcon() {
        return null;
    } // initLargeIcon()

    /**
     * Determine whether templates should be obtained from server. No.
     */
    public boolean isAddApplicable() {
        return false;
    } // isAddApplicable()

    /**
     * Get the type of templates to be used in checking for valid device
     * templates. This also determines whether templates will be received from
     * the server.
     * 
     * @return String the template type (or null if none).
     */
    public String getTemplateType() {
        // Null means no template type, so no templates are fetched for this container.
        return null;
    } // getTemplateType()

    /**
     * Create a data object based on request type. Nothing is done.
     */
    public CZFWBaseObject createInstance(BaseData data) {
        // Never creates children and always returns null, so callers must handle a null instance.
        return null;
    } // createInstance()

    /**
     * Get tye model factory type.
     * 
     * @return String is the associated model factory type.
     */
    public String getModelFactoryType() {
        return NVModelFactory.SPECIFIC_PORT_CONTAINER;
    } // getModelFactoryType()

    /**
     * Nothing is needed here as the ports will show up in the folder view.
     */
    public void expand() {} // expand()

} // class NVSpecificPortContainer
