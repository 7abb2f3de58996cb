package com.dorvovan.zms.cz.service.config.dialogs.device.crossconnect.components;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.cs.CsData.BondedPhysicalData;
import com.dorvovan.zms.cs.CsData.CSAtmEndPointData;
import com.dorvovan.zms.cz.framework.model.CZFWATMVclContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseContainer;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWContainer;
import com.dorvovan.zms.cz.framework.model.CZFWModelFactory;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWPhysicalContainer;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.components.pvc.CZSAtmEndPointSelectionField;

import javax.swing.JDialog;

/**
 * ATM end point selection field that offers only end points
 * usable for a cross connect.
 */
public abstract class CZSCrossConnAtmEndPointSelectionField extends
        CZSAtmEndPointSelectionField {
    /**
     * Construct the CZSCrossConnAtmEndPointSelectionField object
     *
     * @param parent instance of JDialog
     * @param attrLength attrLength
     * @param attrMaxLength attrMaxLength
     * @param descripLength descripLength
     * @param descripMaxLength descripMaxLength
     * @param obj Base object
     * @param title The title
     */
    public CZSCrossConnAtmEndPointSelectionField(
        JDialog parent, int attrLength, int attrMaxLength, int descripLength,
        int descripMaxLength, CZFWBaseObject obj, String title) {
        this(parent, attrLength, attrMaxLength, descripLength, descripMaxLength,
                obj, title, null);
    }

    /**
         * Construct the CZSCrossConnAtmEndPointSelectionField object
         *
         * @param parent instance of JDialog
         * @param attrLength attrLength
         * @param attrMaxLength attrMaxLength
         * @param descripLength descripLength
         * @param descripMaxLength descripMaxLength
         * @param obj Base object
         * @param title The title
         * @param listener The notification listener
         */
        public CZSCrossConnAtmEndPointSelectionField(
            JDialog parent, int attrLength, int attrMaxLength, int descripLength,
            int descripMaxLength, CZFWBaseObject obj, String title, CZFWNotifyListener listener) {
        // The two nulls are passed to the base field as fixed arguments; the listener is attached
        // separately afterwards.
        super(parent, attrLength, attrMaxLength, descripLength,
              descripMaxLength, obj, null, null, title);
        // With the short constructor this registers a null listener.
        addNotifyListener(listener);
    }


    /**
     * Creates the Model hierachy
     *
     * @return The Model Hierarchy
     */
    protected CZFWModelHierarchy getModelHierarchy() {
        return new CZFWModelHierarchy(new AtmEndPointModelFactory());
    }

    /**
     * Model factory that supplies the physical and ATM vcl containers for cross connects
     */
    private class AtmEndPointModelFactory extends CZFWModelFactory {
        /**
         * Constructs an AtmEndPointModelFactory
         */
        public AtmEndPointModelFactory() {
            super();
        }

        /**
         * Return the given type of container
         *
         * @param type type of container
         * @param parent parent container
         * @return The container
         */
        public CZFWBaseContainer createContainer(String type, CZFWBaseObject parent) {
            // Only the physical container is replaced; every other container type comes from the
            // default factory.
            if (type.equals("physical")) {
                return new XCPhysicalContainer(CZSCrossConnAtmEndPointSelectionField.this, parent);
            }
            return super.createContainer(type, parent);
        }

        /**
         * Gets the ATMVcl Container
         *
         * @param parent the parent for the container
         * @return The container
         */
        public CZFWContainer getATMVclContainer(CZFWBaseObject parent) {
            CZFWATMVclContainer container  = new VclCrossConnectContainer(
                    CZSCrossConnAtmEndPointSelectionField.this, parent);
            // The filter limits the container to vcl end points of this type, matching its
            // notification type.
            BaseFilter filter = new BaseFilter("OtherVcl_AtmEndPoint");
            container.setFilter(filter);
            return container;
        }
    }

    /**
     * Container for a physical, which rejects proxy, RS232 and ethernet ports
     * and bonded ADSL ports
     */
    private static class XCPhysicalContainer extends CZFWPhysicalContainer {
        private final CZSCrossConnAtmEndPointSelectionField field;

        public XCPhysicalContainer(CZSCrossConnAtmEndPointSelectionField field, CZFWBaseObject parent) {
            super(parent);
            this.field = field;
        }

        /**
         * Return false if data does not validate
         * @param data Data
         *
         * @return false if data does not validate
         */
        public boolean validate(BaseData data) {
            // The base validation runs first; type checks only narrow what it already accepts.
            boolean valid = super.validate(data);
            if (valid) {
                String portType = data.getHandle().getTypeAsString();
                // Proxy, RS232 and ethernet ports carry no ATM end points usable in a cross
                // connect, so they are hidden.
                if (portType.equals("Aal5Proxy_Physical") ||
                    portType.equals("RS232_Physical")  ||
                    portType.equals("Ether_Physical") ||
                    portType.equals("DspProxy_Physical")) {
                    valid = false;
                } else if (portType.equals("Adsl_Physical")) {
                    // ADSL data is assumed to be bonded physical data; a non-zero bond group index
                    // means the port is bonded and is rejected.
                    BondedPhysicalData phy = (BondedPhysicalData)data;
                    if ( phy.getBondGroupIdx() != 0) {
                        valid = false;
                    }
                }
            }
            return valid;
        }
    }

    /**
     * Container for a vcl, which rejects vcls already in a cross connect
     */
    private static class VclCrossConnectContainer extends CZFWATMVclContainer {
        private final CZSCrossConnAtmEndPointSelectionField field;
        /**
         * Constructor
         *
         * @param field the field
         * @param parent the parent
         */
        public VclCrossConnectContainer(CZSCrossConnAtmEndPointSelectionField field, CZFWBaseObject parent) {
            super(parent);
            this.field = field;
        }

        /**
         * Return the notification type
         *
         * @return The notification type
         */
        public String getNotificationTypeString() {
            return "OtherVcl_AtmEndPoint";
        }

        /**
         * Get the template type
         *
         * @return The template type
         */
        public String getTemplateType() {
            return "OtherVcl_AtmEndPointTemplate";
        }

        /**
         * Return false if data does not validate
         * @param data Data
         *
         * @return false if data does not validate
         */
        public boolean validate(BaseData data) {
            CSAtmEndPointData pvc = (CSAtmEndPointData)data;
            // A non-zero cross connect id means the vcl is already in a cross connect, so only
            // unused vcls are offered.
            if (pvc.getCrossConnId().getCurrentValue()!= 0) {
                return false;
            }
            return true;
        }
    }
}
