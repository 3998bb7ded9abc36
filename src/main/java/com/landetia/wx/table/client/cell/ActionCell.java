package com.landetia.wx.table.client.cell;

import com.google.gwt.cell.client.AbstractCell;
import com.google.gwt.core.client.GWT;
import com.google.gwt.dom.client.BrowserEvents;
import com.google.gwt.safehtml.client.SafeHtmlTemplates;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.landetia.wx.table.client.data.RowData;

/**
 * Base for cells that render one, two or three labelled actions per row; R is the row type the
 * cell receives.
 */
public abstract class ActionCell<T, R extends RowData<T>> extends AbstractCell<R>
{
    protected int idColumnIndex;
    
    /**
     * The HTML templates used to render the cell.
     */
    protected interface Templates extends SafeHtmlTemplates
    {
        Templates INSTANCE = GWT.create(Templates.class);
        
        @Template("<div class=\"{0} {1}\" id=\"{2}\">{3}</div>")
        SafeHtml oneActionCell(String rowClass, String actionClass, String id, String label);

        /**
         * Each action span shares the class {1} and differs only by its id; String arguments, ids
         * included, are HTML-escaped by the template.
         */
        @Template("<div class=\"{0}\"><span class=\"{1}\" id=\"{2}\">{3}</span><span class=\"{1}\" id=\"{4}\">{5}</span></div>")
        SafeHtml dualActionCell(String rowClass, String actionClass, String id1, String label1, String id2, String label2);

        @Template("<div class=\"{0}\"><span class=\"{1}\" id=\"{2}\">{3}</span><span class=\"{1}\" id=\"{4}\">{5}</span><span class=\"{1}\" id=\"{6}\">{7}</span></div>")
        SafeHtml tripleActionCell(String rowClass, String actionClass, String id1, String label1, String id2, String label2, String id3, String label3);
    }

    public ActionCell(int idColumnIndex)
    {
        // Only browser click events are delivered to this cell.
        super(BrowserEvents.CLICK);
        this.idColumnIndex = idColumnIndex;
    }

    /**
     * Returns the name of this row's object, based on the column displaying the object's ID.
     * If this row has no value in the ID column, the subject's toString() is returned.
     */
    protected String getRowName(R rowData)
    {
        Object object = rowData.getColumnObject(idColumnIndex);
        // An out-of-range idColumnIndex yields null from getColumnObject, so it also falls back to
        // the subject's text.
        return object != null ? object.toString() : rowData.getSubject().toString();
    }
}
