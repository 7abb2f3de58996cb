package com.dorvovan.zms.test.auto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

public class XmlTestParserTest {

    @Test
    public void testFileGivesTheSpecsOfEachCase() throws Exception {
        File dir = new File(getClass().getResource("region.xml").toURI()).getParentFile();
        TestObject obj = new XmlTestParser(dir.getPath(), "region.xml").getTestObject();
        assertEquals("Region", obj.getObjectType());

        TestSpecs add = obj.getTestSpecs("AddRegion1");
        assertEquals(1, add.getRequestType());
        assertFalse(add.isNegativeTest());
        TestSpecs bad = obj.getTestSpecs("BadRequest");
        assertTrue(bad.isNegativeTest());
        assertEquals(TestSpecs.reqTypeInvalid, bad.getRequestType());
        assertNull(obj.getTestSpecs("NoSuchTest"));
    }
}
