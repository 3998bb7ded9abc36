package com.landetia.wx.theme.common;

import com.google.gwt.resources.client.CssResource;

/**
 * Theme classes shared by the styles of themed widgets; the sheet is ThemeBasedCss.css beside this file.
 */
public interface ThemeBasedCss extends CssResource
{
    String dayTheme();
}
