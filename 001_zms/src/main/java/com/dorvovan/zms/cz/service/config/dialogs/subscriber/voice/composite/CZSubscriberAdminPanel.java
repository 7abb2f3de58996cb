/*
 * Builds the subscriber information panel. It registers the SubscriberPort object type, adds an
 * extra resource bundle, and defines eight attributes: name, contact phone, provider ID, two
 * address lines, city, state and zip. Each attribute is tied to a data key and a localized label.
 */
package com.dorvovan.zms.cz.service.config.dialogs.subscriber.voice.composite;

import com.dorvovan.zms.common.types.ZInteger;
import com.dorvovan.zms.common.types.ZString;
import com.dorvovan.zms.cs.CsData.CSSubscriberPortData;
import com.dorvovan.zms.cz.framework.attributes.CZFWCompoundTextAttribute;
import com.dorvovan.zms.cz.framework.attributes.CZFWTextAttribute;
import com.dorvovan.zms.cz.framework.components.CZFWLongNumericTextField;
import com.dorvovan.zms.cz.framework.components.CZFWTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextField;
import com.dorvovan.zms.cz.framework.components.phone.CZFWPhoneNumberTextFieldFactory;
import com.dorvovan.zms.cz.framework.dialog.CZFWPanelContainer;
import com.dorvovan.zms.cz.framework.layout.CZFWAttributeLayout;
import com.dorvovan.zms.cz.framework.utils.CZFWPair;
import com.dorvovan.zms.cz.service.config.dialogs.common.CZConfigPanel;

import java.util.ArrayList;
import java.util.Map;

public class CZSubscriberAdminPanel extends CZConfigPanel {

    /**
     * Label keys for the five address fields, resolved through getDisplayString. The name, phone
     * and provider labels use getString instead.
     */
    private static final String ADDR_1_KEY = "Address_1";
    private static final String ADDR_2_KEY = "Address_2";
    private static final String CITY_KEY = "City";
    private static final String STATE_KEY = "State";
    private static final String ZIP_KEY = "Zip_Code";

    public CZSubscriberAdminPanel(Map applicability, int op, CZFWPanelContainer container) {
        super("SubscriberInfo", "properties.subscriber", applicability, op, container);

    }

    /**
     * SubscriberPort is the only object type registered for this panel.
     */
    protected void addPanelObjectTypes() {
         addToPanelObjectTypes("SubscriberPort");
    }

    /**
     * Returns one extra bundle, a package prefix paired with properties.streamlineVoice, alongside
     * the panel's own properties.subscriber bundle. A new list is built on each call.
     */
    protected ArrayList getAdditionalResBundles() {
        ArrayList list = new ArrayList();
        CZFWPair pair = new CZFWPair("com.dorvovan.zms.cz.service.config.", "properties.streamlineVoice");
        list.add(pair);
        return list;
    }

    protected void addAttributes() {
        // The cast assumes the panel's layout is a CZFWAttributeLayout and throws
        // ClassCastException otherwise.
        CZFWAttributeLayout layout = (CZFWAttributeLayout)getLayout();
        CZFWTextAttribute ta;
        CSSubscriberPortData subPort = new CSSubscriberPortData();
        subPort.getHandle().getTypeAsString();

        CZFWTextField tf = new CZFWTextField(17, 32);
        ta = new CZFWTextAttribute(new ZString("name"),tf,getPanelName(),getString("Name"));
        addAttribute(ta);

        // The phone field comes from the factory's shared instance. It is wrapped in a compound
        // attribute rather than a plain text attribute.
        CZFWPhoneNumberTextField pntf = CZFWPhoneNumberTextFieldFactory.instance().create();
        CZFWCompoundTextAttribute cta = new CZFWCompoundTextAttribute(new ZString("contactPhone"), pntf,
            getPanelName(), getString("Phone"));
        addAttribute(cta);

        CZFWLongNumericTextField id = new CZFWLongNumericTextField(10, 10);
        // Provider ID is the only numeric attribute: its key is a ZInteger and its field is a
        // long-numeric text field.
        ta = new CZFWTextAttribute(new ZInteger("providerId"),id,getPanelName(),getString("Provider_ID"));
        addAttribute(ta);

        tf = new CZFWTextField(25);
        ta = new CZFWTextAttribute(new ZString("addr1"),tf,getPanelName(),getDisplayString(ADDR_1_KEY));
        addAttribute(ta);

        tf = new CZFWTextField(25, 64);
        ta = new CZFWTextAttribute(new ZString("addr2"),tf,getPanelName(),getDisplayString(ADDR_2_KEY));
        addAttribute(ta);

        tf = new CZFWTextField(25, 64);
        ta = new CZFWTextAttribute(new ZString("city"),tf,getPanelName(),getDisplayString(CITY_KEY));
        addAttribute(ta);

        tf = new CZFWTextField(10);
        ta = new CZFWTextAttribute(new ZString("state"),tf,getPanelName(),getDisplayString(STATE_KEY));
        addAttribute(ta);

        tf = new CZFWTextField(10);
        ta = new CZFWTextAttribute(new ZString("zip"),tf,getPanelName(),getDisplayString(ZIP_KEY));
        addAttribute(ta);
    }
}
