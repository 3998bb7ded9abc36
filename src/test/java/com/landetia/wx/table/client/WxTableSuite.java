package com.landetia.wx.table.client;

import com.google.gwt.junit.tools.GWTTestSuite;

import junit.framework.Test;

/**
 * All the library's GWT tests in one suite, so GWT compiles the module once for them all.
 */
public class WxTableSuite extends GWTTestSuite {
    public static Test suite() {
        GWTTestSuite suite = new GWTTestSuite("WxTable");
        suite.addTestSuite(GridTest.class);
        suite.addTestSuite(CellsTest.class);
        suite.addTestSuite(RulesTest.class);
        return suite;
    }
}
