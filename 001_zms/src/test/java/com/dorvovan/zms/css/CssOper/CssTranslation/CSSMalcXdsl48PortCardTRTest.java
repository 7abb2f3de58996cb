package com.dorvovan.zms.css.CssOper.CssTranslation;

import static org.junit.Assert.assertEquals;

import com.dorvovan.zms.common.handles.ShelfHandle;

import java.util.StringTokenizer;

import org.junit.Test;

/** The partial sync's translation of an xDSL 48 port card (card type 5036 of a non-POTS subtype). */
public class CSSMalcXdsl48PortCardTRTest {

    @Test
    public void theCardIsLookedUpAsTheTypeItBuilds() throws Exception {
        CSSMalcXdsl48PortCardTR tr = new CSSMalcXdsl48PortCardTR(null, 5065);
        String built = tr.createData(new ShelfHandle()).getHandle().getTypeAsString();
        assertEquals(built, tr.getObjectType(new StringTokenizer("Card.slot", ".")));
    }
}
