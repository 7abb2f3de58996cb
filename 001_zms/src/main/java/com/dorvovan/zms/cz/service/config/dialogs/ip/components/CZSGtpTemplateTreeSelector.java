/*
 * Provides a text field whose tree dialog picks a GPON traffic profile, either from templates or,
 * when built with a device, from that device's actual profiles. The two-argument constructor
 * builds both hierarchies, and useTemplates switches between them by swapping hierarchy, root and
 * title while setting useTemplateHierarchy. getAttrString and retrieveObject read that flag to
 * decide how a tree node becomes a key and how a key becomes display text again. Lookups are
 * asynchronous: retrieveObject starts a get or list request, and a listener later pushes the
 * result into the field.
 */
package com.dorvovan.zms.cz.service.config.dialogs.ip.components;

import com.dorvovan.zms.common.basics.BaseFilter;
import com.dorvovan.zms.common.basics.Debug;
import com.dorvovan.zms.common.handles.TemplateHandle;
import com.dorvovan.zms.cs.CsData.CSGponTrafficProfileData;
import com.dorvovan.zms.cs.CsData.CSTemplateData;
import com.dorvovan.zms.cz.framework.components.CZFWTreeSelectionTextField;
import com.dorvovan.zms.cz.framework.components.tree.CZTTreeSelectionFilter;
import com.dorvovan.zms.cz.framework.model.CZFWBaseDevice;
import com.dorvovan.zms.cz.framework.model.CZFWBaseObject;
import com.dorvovan.zms.cz.framework.model.CZFWModelHierarchy;
import com.dorvovan.zms.cz.framework.model.CZFWRoot;
import com.dorvovan.zms.cz.framework.model.templates.CZFWTemplate;
import com.dorvovan.zms.cz.framework.utils.CZFWNotifyListener;
import com.dorvovan.zms.cz.service.config.dialogs.template.CZSTemplateModelFactory;
import com.dorvovan.zms.cz.service.config.utils.CZSGetDelegate;
import com.dorvovan.zms.cz.service.list.utils.CZSListDelegate;

import java.util.Vector;

import javax.swing.JDialog;

/**
 * Creates a text field that launches a template tree dialog for GTP template
 * selection.
 */

public class CZSGtpTemplateTreeSelector extends CZFWTreeSelectionTextField {

    /**
     * used when the tree selector is selecting from GTP templates
     * @param parent
     */
    public CZSGtpTemplateTreeSelector(JDialog parent) {
        // Template-only form: only the template hierarchy is built, so realGtpHierarchy and device
        // stay null and this selector cannot leave template mode.
        super(parent, 10, 10, 15, 40, new CZFWRoot(), createFilter(), null, "");
        setHierarchy(createHierarchy());
        setRootVisible(false);
        showActionsOnTree(true);
        setTitle("Select Gpon Traffic Profile Template Name");
    }

    /**
     * used when the tree selector is selecting from actual GTPs
     * @param parent
     * @param device
     */
    public CZSGtpTemplateTreeSelector(JDialog parent, CZFWBaseDevice device) {
        super(parent, 10, 10, 15, 40, new CZFWRoot(), createFilter(), null, "");
        // The device must be set before the hierarchies are used, because real-profile mode roots
        // the tree at it and lists profiles under its handle.
        this.device = device;
        setupHierarchies();
        setHierarchy(gtpTemplateHierarchy);
        setRootVisible(false);
        showActionsOnTree(true);
        setTitle("Select Gpon Traffic Profile Template Name");
    }

    public void useTemplates(boolean useTemplates) {
        disposeDialog();
        useTemplateHierarchy = useTemplates || realGtpHierarchy == null;
        if (useTemplates) {
            setHierarchy(gtpTemplateHierarchy);
            // A fresh root is set each time templates are chosen, since real mode replaces the
            // root with the device.
            setRoot(new CZFWRoot());
            setTitle("Select Gpon Traffic Profile Template Name");
        } else {
            // With no real-profile hierarchy (template-only selector), the flag stays in template
            // mode and the tree still shows templates.
            if (realGtpHierarchy != null) {
                setHierarchy(realGtpHierarchy);
                setRoot(device);
                setTitle("Select Gpon Traffic Profile Index");
            }
        }
    }

    /**
     * Turns a selected node into its key. In template mode the key is the handle's Id attribute as
     * a string; otherwise it is the numeric handle id of the node's traffic-profile data. Any
     * failure in the cast or lookup is logged, and null is returned.
     */
    protected String getAttrString(Object obj) {
        String profileId = null;
        CZFWBaseObject o = (CZFWBaseObject) obj;
        if (useTemplateHierarchy) {
            profileId = o.getHandle().getId().getCurrentValueAsString();
        } else {
            try {
                CSGponTrafficProfileData cs = (CSGponTrafficProfileData) ((CZFWBaseObject) obj).getData();
                profileId = (String.valueOf(cs.getHandle().getHandleId()));
            } catch (Exception e) {
                Debug.katch("ConfigService", e);
            }
        }
        return profileId;
    }

    protected String getDisplayString(Object obj) {
        CZFWBaseObject o = (CZFWBaseObject) obj;
        return (o.getName());
    }

    /**
     * Lists the device's traffic profiles filtered by the given id; RealGtpListener receives the
     * result.
     */
    private void retrieveRealGtp(String id) {
        BaseFilter filter = new BaseFilter("GponTrafficProfile");
        filter.setQueryElement("GponTrafficProfile_Id", id);
        CZSListDelegate delegate = new CZSListDelegate(device.getHandle(), filter);
        delegate.addNotificationListener(new RealGtpListener());
        delegate.setNotifyOnError(true);
        delegate.list();
    }

    protected boolean hideAttrField() {
        return true;
    }

    /**
     * Restores display text from a stored key. In real mode the key goes out as a profile-id
     * query. In template mode it must parse to a positive index: "7" fetches template 7, while
     * "abc", "0" or "-2" send no request and leave the field as it is.
     */
    public void retrieveObject(String keyValue) {
        if (!useTemplateHierarchy) {
            retrieveRealGtp(keyValue);
            return;
        }
        int gtpIndex = 0;
        try {
            gtpIndex = Integer.parseInt(keyValue);
        } catch (NumberFormatException e) {
            //do nothing
        }
        if (gtpIndex > 0) {
            CZSGetDelegate delegate = new CZSGetDelegate(
                    new TemplateHandle("GponTrafficProfileTemplate", 1, gtpIndex));

            delegate.setNotifyOnError(true);
            delegate.addNotificationListener(new CZFWNotifyListener() {

                public void notify(Object obj) {
                    // A null result is dropped rather than wrapped.
                    if (obj != null) {
                        receivedGtp(obj);
                    }
                }
            });
            delegate.get();
        }
    }

    private void receivedGtp(Object obj) {
        // Wraps the template data in a model object, with the second constructor argument left
        // null, before handing it to the inherited notify.
        notify(new CZFWTemplate((CSTemplateData) obj, null));
    }

    /**
     * Both hierarchies are kept so useTemplates can switch without rebuilding: templates hang
     * under the root, and real profiles hang under the device.
     */
    private void setupHierarchies() {
        gtpTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
        gtpTemplateHierarchy.addChildContainer("Root", "GTPTemplateRoot");

        realGtpHierarchy = new CZFWModelHierarchy();
        realGtpHierarchy.addChildContainer("Device", "gponTrafficProfile");
    }

    private CZFWModelHierarchy createHierarchy() {
        gtpTemplateHierarchy = new CZFWModelHierarchy(new CZSTemplateModelFactory());
        gtpTemplateHierarchy.addChildContainer("Root", "GTPTemplateRoot");
        return gtpTemplateHierarchy;
    }

    private static CZTTreeSelectionFilter createFilter() {
        return new CZTTreeSelectionFilter();
    }
    private class RealGtpListener implements CZFWNotifyListener {

        /**
         * Only the first match is shown; a null or empty list leaves the display text unchanged.
         */
        public void notify(Object obj) {
            Vector list = (Vector) obj;
            if (list != null && list.size() > 0) {
                setDisplayText(((CSGponTrafficProfileData) list.get(0)).getDisplayString());
            }
        }
    }
    /**
     * Starts true, so both constructors begin in template mode.
     */
    private boolean useTemplateHierarchy = true;
    private CZFWModelHierarchy realGtpHierarchy;
    private CZFWModelHierarchy gtpTemplateHierarchy;
    private CZFWBaseDevice device;
}
