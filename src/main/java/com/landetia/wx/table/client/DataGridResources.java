/*
 * Supplies the GWT client bundle for the grids: a stylesheet and two header background images that
 * repeat horizontally, one for day and one for night. INSTANCE and MESSAGES are each created once
 * through GWT.create and shared by every caller.
 */
package com.landetia.wx.table.client;

import com.google.gwt.core.client.GWT;
import com.google.gwt.resources.client.ClientBundle;
import com.google.gwt.resources.client.ImageResource;

public interface DataGridResources extends com.google.gwt.user.cellview.client.DataGrid.Resources
{

    public static final DataGridResources INSTANCE = GWT.create(DataGridResources.class);
    public static final DataGridMessages MESSAGES = GWT.create(DataGridMessages.class);

    /**
     * The three stylesheets are joined in the order listed, so rules in the local DataGrid.css
     * come after the stock grid and theme rules.
     */
    @Override
    @ClientBundle.Source({"com/google/gwt/user/cellview/client/DataGrid.css", "com/landetia/wx/theme/common/ThemeBasedCss.css", "DataGrid.css"})
    public DataGridCss dataGridStyle();

    @ClientBundle.Source("images/DataGridHeaderDayBg.png")
    @ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Horizontal)
    public ImageResource headerDayBackground();

    @ClientBundle.Source("images/DataGridHeaderNightBg.png")
    @ImageResource.ImageOptions(repeatStyle = ImageResource.RepeatStyle.Horizontal)
    public ImageResource headerNightBackground();

}
