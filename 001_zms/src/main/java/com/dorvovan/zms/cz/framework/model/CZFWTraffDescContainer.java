/*
 * Groups traffic descriptor instances under a parent in the model tree and builds each child as a
 * CZFWATMTrafficDesc from its data. Besides fixed strings for its type, template type, permission
 * key, factory type and icons, it narrows the list of traffic descriptor templates offered for the
 * owning device. filterTemplates finds the ancestor Device, reads its type once, and keeps only
 * templates whose service category and descriptor type suit that device family. Custom templates
 * are supported.
 */
package com.dorvovan.zms.cz.framework.model;

import com.dorvovan.zms.common.basics.BaseData;
import com.dorvovan.zms.common.utils.TypeUtils;
import com.dorvovan.zms.cs.CsData.CSATMTrafficDescData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.resources.CZRImageLoader;
import com.dorvovan.zms.cz.resources.CZRResBundle;

import java.util.Vector;

import javax.swing.ImageIcon;

/**
 * Container for traffic descriptor (CZFWATMTrafficDesc)
 * 
 * @see com.dorvovan.zms.cz.framework.model.CZFWInstance;
 */
public class CZFWTraffDescContainer extends CZFWContainer {

    public CZFWTraffDescContainer(CZFWBaseObject parent) {
        super("ATMTrafficDesc", parent);
    }

    public CZFWBaseObject createInstance(BaseData data) {
        return new CZFWATMTrafficDesc(data, this);
    }

    public String getTemplateType() {
        return "ATMTrafficDescTemplate";
    }

    public String getPermissionKey() {
        return "ATMTrafficDesc";
    }

    protected ImageIcon initSmallIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "td.gif");
    }

    protected ImageIcon initLargeIcon() {
        return CZRImageLoader.getImageIcon("com/dorvovan/zms/cz/resources/images/", "td32.gif");
    }

    public String createName() {
        return CZRResBundle.getString("properties.framework", "AtmTrafficDescriptor");
    }

    public String getModelFactoryType() {
        return "TrafficDescriptor";
    }

    /**
     * filters templates down to the ones applicable to this container. Overridden here because traffdesc's have
     * specific rules.
     * 
     * @param templateList The original template list to filter
     * @return The filtered template list
     */
    public Vector filterTemplates(Vector templateList) {
        Vector newList = new Vector();
        CSTemplateData templateData = null;
        // The device ancestor is looked up by the name "Device" once, before the loop, so every
        // template is judged against this same device type.
        CZFWBaseObject deviceObj = getParentInstance("Device");
        String deviceType = deviceObj.getType();

        for (int i = 0; i < templateList.size(); i++) {
            templateData = (CSTemplateData) templateList.get(i);
            // Every entry is cast to CSTemplateData and its entity data to CSATMTrafficDescData,
            // so the list must hold only traffic descriptor templates or a ClassCastException is
            // thrown.
            CSATMTrafficDescData traffData = (CSATMTrafficDescData) templateData.getEntityData();
            int serviceType = traffData.getServiceCategory().getCurrentValue();
            String tfdType = traffData.getTrafficDescrType().getCurrentValue();

            boolean okToAdd = true; // set false as reasons are determined

            // Device families are tested in order and the first match decides. A device matching
            // none of them keeps every template, since okToAdd stays true. Example: on a Sechtor
            // device, a template with service category 3 and type "PCR CLP=0+1 (cells/sec)" is
            // kept, while one with category 6 is dropped.
            if (TypeUtils.isBAN(deviceType)) {
                okToAdd = (serviceType == 6
                        || serviceType == 3);
            } else if (TypeUtils.isSechtor(deviceType)) {
                okToAdd = ((serviceType == 2 || serviceType == 3) && tfdType
                        .equals("PCR CLP=0+1 (cells/sec)"));
            } else if (TypeUtils.isZEdge(deviceType) || TypeUtils.isZRG(deviceType)) {
                okToAdd = ((serviceType == 2 || serviceType == 6) && tfdType
                        .equals("PCR CLP=0+1 (cells/sec)"));
            }

            if (okToAdd) {
                newList.add(templateData);
            }
        }
        // Kept templates stay in their input order, and an empty input gives an empty list.
        return newList;
    }

    public boolean isCustomTemplateSupported() {
        return true;
    }
}
