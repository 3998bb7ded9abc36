/*
 * Builds the columns of a GWT data grid from a list of column descriptors that a subclass
 * supplies, and registers a sort comparator for each column. addColumns walks the descriptors in
 * order and maps each type to a create method; most create methods read the cell value from the
 * row with getColumnObject(col). Each comparator breaks ties with secondarySort, which compares
 * the default sort column. While building, addColumns records the first text column in
 * firstStringColumn. getDefaultSortColumnIndex and setDefaultSort read that field, so they only
 * give the intended column after addColumns has run.
 */
package com.landetia.wx.table.client;

import com.google.gwt.cell.client.Cell;
import com.google.gwt.cell.client.CheckboxCell;
import com.google.gwt.cell.client.FieldUpdater;
import com.google.gwt.cell.client.NumberCell;
import com.google.gwt.cell.client.TextCell;
import com.google.gwt.safehtml.shared.SafeHtml;
import com.google.gwt.safehtml.shared.SafeHtmlBuilder;
import com.google.gwt.user.cellview.client.Column;
import com.google.gwt.user.cellview.client.ColumnSortEvent;
import com.google.gwt.user.cellview.client.TextHeader;
import com.google.gwt.user.client.ui.HasHorizontalAlignment;
import com.google.gwt.view.client.SelectionModel;
import com.landetia.wx.table.client.cell.DisabledCheckBoxCell;
import com.landetia.wx.table.client.cell.ImageCell;
import com.landetia.wx.table.client.cell.ImageTextCell;
import com.landetia.wx.table.client.cell.RadioButtonCell;
import com.landetia.wx.table.client.data.HasImage;
import com.landetia.wx.table.client.data.HasImageAndText;
import com.landetia.wx.table.client.data.IsDateTime;
import com.landetia.wx.table.client.data.RowData;

import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Map;

public abstract class ColumnFactory<T, R extends RowData<T>> extends DateTimeFormatter {
	/**
	 * Style resource resolved once when the class loads and shared by every factory instance; the
	 * checkbox-style columns take their cell class name from it.
	 */
	private static DataGridCss CSS = DataGridResources.INSTANCE.dataGridStyle();
	
	/**
	 * Holds -1 until addColumns meets the first STRING or IMAGE_TEXT descriptor and stores that
	 * grid index. addColumns does not reset it, so a second call on the same instance keeps the
	 * first value.
	 */
	protected int firstStringColumn = -1;

	/**
	 * Only setDataGrid assigns this field; createTableColumns works on its argument and does not
	 * store it here.
	 */
	protected com.google.gwt.user.cellview.client.DataGrid<R> dataGrid;
	
	/**
	 * CUSTOM and CUSTOM_TOOLTIP build columns the same way in addColumns; only isToolTipColumn
	 * treats them differently.
	 */
	protected enum Type {
		STRING, IMAGE_TEXT, IMAGE, INTEGER, DOUBLE, BOOLEAN, EDITABLE_BOOLEAN, EDITABLE_BOOLEAN_SELECTION, DATETIME, DATE, SELECTION, ACTION, RADIOBUTTON, CUSTOM,
		CUSTOM_TOOLTIP // custom but value is also used as tooltip
	}
	
	/**
	 * Describes one grid column: name becomes the header text, width is passed unchanged to
	 * setColumnWidth, and a non-null debugId wraps the header text in an element with an id.
	 */
	protected static class GridColumn {
		String name;
		Type   type;
		String width;
		String debugId;
		
		public GridColumn(String name, Type type, String width) {
			this(name, type, width, null);
		}
		
		public GridColumn(String name, Type type, String width, String debugId) {
			this.name = name;
			this.type = type;
			this.width = width;
			this.debugId = debugId;
		}
	}

	/**
	 * The order matters: setDefaultSort reads the grid column at the default index, so the columns
	 * must exist first. The returned comparator is the one registered for that column, so a caller
	 * can order its initial rows the way the header shows.
	 */
	public Comparator<R> createTableColumns(com.google.gwt.user.cellview.client.DataGrid<R> dataGrid, 
			ColumnSortEvent.ListHandler<R> columnSortHandler, SelectionModel<R> selectionModel) {
		addColumns(dataGrid, columnSortHandler, selectionModel);
		setDefaultSort(dataGrid);
		return columnSortHandler.getComparator(dataGrid.getColumn(getDefaultSortColumnIndex()));
	}
	
	protected int addColumns(com.google.gwt.user.cellview.client.DataGrid<R> dataGrid, 
			ColumnSortEvent.ListHandler<R> columnSortHandler, SelectionModel<R> selectionModel) {
		// Serves both as the grid position and as the row data index handed to the create methods.
		int colNumber = 0;
		// Every case adds exactly one column and advances colNumber by one, so descriptor i in the
		// list always ends up as grid column i.
		for(GridColumn gridColumn : getGridColumnList()){
			switch(gridColumn.type){
			case STRING:
				// Only the first text-like column is recorded. For example, descriptors IMAGE,
				// STRING, STRING set the field to 1.
				if (firstStringColumn < 0) {
					firstStringColumn = colNumber;
				}
				dataGrid.addColumn(createStringColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
                break;
			case IMAGE_TEXT:
				if (firstStringColumn < 0) {
					firstStringColumn = colNumber;
				}
				dataGrid.addColumn(createImageTextColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case IMAGE:
				dataGrid.addColumn(createImageColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case INTEGER:
				dataGrid.addColumn(createIntegerColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case DOUBLE:
				dataGrid.addColumn(createDoubleColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case BOOLEAN:
				dataGrid.addColumn(createBooleanColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case EDITABLE_BOOLEAN:
				dataGrid.addColumn(createEditableBooleanColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case EDITABLE_BOOLEAN_SELECTION:
				dataGrid.addColumn(createEditableBooleanSelectionColumn(colNumber, columnSortHandler, selectionModel), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case DATETIME:
				dataGrid.addColumn(createDateTimeColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case DATE:
				dataGrid.addColumn(createDateColumn(colNumber, columnSortHandler), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			// The selection column takes its value from the selection model, not from the row, so
			// it gets no index. colNumber still advances, so the data indices of later columns
			// stay aligned with their grid positions.
			case SELECTION:
				dataGrid.addColumn(createSelectionColumn(columnSortHandler, selectionModel), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case ACTION:
				dataGrid.addColumn(createActionColumn(colNumber, columnSortHandler, selectionModel), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			case RADIOBUTTON:
				// The helper returns the advanced index, which replaces colNumber.
				colNumber = addRadioButtonColumn(dataGrid, columnSortHandler, selectionModel, colNumber, gridColumn);
				break;
			// Both types rely on createCustomColumn, which returns null unless a subclass
			// overrides it.
			case CUSTOM:
			case CUSTOM_TOOLTIP:
				dataGrid.addColumn(createCustomColumn(colNumber, columnSortHandler, selectionModel), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
				dataGrid.setColumnWidth(colNumber++, gridColumn.width);
				break;
			}
		}

		// The number of columns added, equal to the size of the descriptor list.
		return colNumber;
	}

	/**
	 * Does the same work as the other cases: adds the radio column, sets its width at colNumber,
	 * and returns colNumber + 1.
	 */
	private int addRadioButtonColumn(
			com.google.gwt.user.cellview.client.DataGrid<R> dataGrid,
			ColumnSortEvent.ListHandler<R> columnSortHandler,
			SelectionModel<R> selectionModel, int colNumber,
			GridColumn gridColumn) {
		dataGrid.addColumn(createRadioButtonColumn(columnSortHandler, selectionModel), new DebugTextHeader(gridColumn.name, gridColumn.debugId));
		dataGrid.setColumnWidth(colNumber, gridColumn.width);
		colNumber++;
		return colNumber;
	}

	/**
	 * addColumns calls this once, and isToolTipColumn calls it again on every check. Tooltip
	 * answers only match the grid if each call returns the same descriptors in the same order.
	 */
	protected abstract List<GridColumn> getGridColumnList();

	/**
	 * The first column when no STRING or IMAGE_TEXT column was listed.
	 */
	protected int getDefaultSortColumnIndex() {
		// If no text column was found, -1 becomes 0. If the first STRING sat at index 3, the
		// result is 3.
		return Math.max(firstStringColumn, 0);
	}
	
	protected void setDefaultSort(com.google.gwt.user.cellview.client.DataGrid<R> dataGrid) {
		// Pushing onto the sort list only marks the column as the primary sort and does not fire a
		// ColumnSortEvent. The rows are not reordered here.
		dataGrid.getColumnSortList().push(dataGrid.getColumn(getDefaultSortColumnIndex()));
	}
	
	/**
	 * Tie-breaker for every comparator in this class. It chooses the string comparison from the
	 * type of o1's value at the default sort column. When that value is not a String, it returns 0
	 * and the order of ties is left to the sort itself.
	 */
	protected int secondarySort(R o1, R o2) {
		if (o1.getColumnObject(getDefaultSortColumnIndex()) instanceof String) {
			return compareStrings((String)o1.getColumnObject(getDefaultSortColumnIndex()), (String)o2.getColumnObject(getDefaultSortColumnIndex()));
		}
		else {
			return 0;
		}
	}

	protected Column<R, String> createStringColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, String> stringColumn = new Column<R, String>(new TextCell()) {
			@Override
			public String getValue(R object) {
				// A null value is shown as an empty string; any other value must be a String.
				return (String) (object.getColumnObject(col) == null ? "" : object.getColumnObject(col));
			}
		};
		stringColumn.setSortable(true);
		columnSortHandler.setComparator(stringColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// compareStrings places null values first and ignores case.
				int result = compareStrings((String) o1.getColumnObject(col), (String) o2.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		
		return stringColumn;
	}
	
	/**
	 * Hook whose default result is null; the image and image-text cells receive whatever map a
	 * subclass returns here.
	 */
	protected Map<String, SafeHtml> getImageCellImageMap() {
		return null;
	}
	
	protected Column<R, HasImageAndText> createImageTextColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, HasImageAndText> imageTextColumn = new Column<R, HasImageAndText>(new ImageTextCell<R>(getImageCellImageMap())) {
			@Override
			public HasImageAndText getValue(R object) {
				return (HasImageAndText) object.getColumnObject(col);
			}
		};
		imageTextColumn.setSortable(true);
		columnSortHandler.setComparator(imageTextColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// Image-text rows sort by their text part only; the image has no effect on order.
				int result = compareStrings(((HasImageAndText)o1.getColumnObject(col)).getText(), ((HasImageAndText)o2.getColumnObject(col)).getText());
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		
		return imageTextColumn;
	}
	
	protected Column<R, HasImage> createImageColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, HasImage> imageColumn = new Column<R, HasImage>(new ImageCell<R>(getImageCellImageMap())) {
			@Override
			public HasImage getValue(R object) {
				return (HasImage) object.getColumnObject(col);
			}
		};
		imageColumn.setSortable(true);

		columnSortHandler.setComparator(imageColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// Sorts by the difference of the integer sort orders. For example, orders 2 and 5
				// give -3, so the row with 2 comes first.
				int result = ((HasImage) o1.getColumnObject(col)).getSortOrder() - ((HasImage) o2.getColumnObject(col)).getSortOrder();
				return result != 0 ? result : secondarySort(o1, o2);
			}

		});
		return imageColumn;
	}
	
	protected Column<R, Number> createIntegerColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, Number> integerColumn = new Column<R, Number>(new NumberCell()) {
			@Override
			public Integer getValue(R object) {
				return (Integer) object.getColumnObject(col);
			}
		};
		integerColumn.setSortable(true);
		columnSortHandler.setComparator(integerColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// Two nulls count as equal, and a null sorts before any number. For example, null
				// against 5 gives -1.
				if (o1.getColumnObject(col) == null && o2.getColumnObject(col) == null) {
					return 0;
				}
				if (o1.getColumnObject(col) == null) {
					return -1;
				}
				if (o2.getColumnObject(col) == null) {
					return 1;
				}
				// Non-null values compare numerically through Integer.compareTo.
				int result = ((Integer) o1.getColumnObject(col)).compareTo((Integer) o2.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		
		return integerColumn;
	}
	
	protected Column<R, Number> createDoubleColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, Number> doubleColumn = new Column<R, Number>(new NumberCell()) {
			@Override
			public Double getValue(R object) {
				return (Double) object.getColumnObject(col);
			}
		};
		doubleColumn.setSortable(true);
		columnSortHandler.setComparator(doubleColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {				
				if (o1.getColumnObject(col) == null && o2.getColumnObject(col) == null) {
					return 0;
				}
				if (o1.getColumnObject(col) == null) {
					return -1;
				}
				if (o2.getColumnObject(col) == null) {
					return 1;
				}
				// Non-null values compare through Double.compareTo.
				int result = ((Double) o1.getColumnObject(col)).compareTo((Double) o2.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		
		return doubleColumn;
	}
	
	protected Column<R, Boolean> createBooleanColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, Boolean> booleanColumn = new Column<R, Boolean>(new DisabledCheckBoxCell()) {
			@Override
			public Boolean getValue(R object) {
				return (Boolean) object.getColumnObject(col);
			}
		};
		booleanColumn.setCellStyleNames(CSS.checkBoxCell());
		booleanColumn.setSortable(true);
		booleanColumn.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		columnSortHandler.setComparator(booleanColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// Boolean.compareTo orders false before true in ascending sort.
				int result = ((Boolean) o1.getColumnObject(col)).compareTo((Boolean) o2.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		
		return booleanColumn;
	}
	
	protected Column<R, Boolean> createEditableBooleanColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		// With CheckboxCell(false, false), clicks neither depend on nor drive the selection model;
		// edits reach the row only through the field updater below.
		Column<R, Boolean> booleanColumn = new Column<R, Boolean>(new CheckboxCell(false, false)) {
			@Override
			public Boolean getValue(R object) {
				return (Boolean) object.getColumnObject(col);
			}
		};
		booleanColumn.setCellStyleNames(CSS.checkBoxCell());
		booleanColumn.setSortable(true);
		booleanColumn.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		columnSortHandler.setComparator(booleanColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// The operands are swapped, so checked rows come before unchecked ones in
				// ascending sort, the reverse of the read-only boolean column.
				int result = ((Boolean) o2.getColumnObject(col)).compareTo((Boolean) o1.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		booleanColumn.setFieldUpdater(new FieldUpdater<R, Boolean>() {
			@Override
			public void update(int index, R object, Boolean value) {
				// Writes the toggled value back into the row at the same data index the column
				// reads from.
				object.updateEditableBoolean(col, value);
			}
			
		});
		
		return booleanColumn;
	}
	
	protected Column<R, Boolean> createEditableBooleanSelectionColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler, final SelectionModel<R> selectionModel) {
		Column<R, Boolean> booleanColumn = new Column<R, Boolean>(new CheckboxCell(false, false)) {
			@Override
			public Boolean getValue(R object) {
				return (Boolean) object.getColumnObject(col);
			}
		};
		booleanColumn.setCellStyleNames(CSS.checkBoxCell());
		booleanColumn.setSortable(true);
		booleanColumn.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		columnSortHandler.setComparator(booleanColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				int result = ((Boolean) o2.getColumnObject(col)).compareTo((Boolean) o1.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		booleanColumn.setFieldUpdater(new FieldUpdater<R, Boolean>() {
			@Override
			public void update(int index, R object, Boolean value) {
				object.updateEditableBoolean(col, value);
				// The row is selected on every toggle, including when the box is cleared.
				selectionModel.setSelected(object, true);
			}
			
		});
		
		return booleanColumn;
	}
	
	protected Column<R, String> createDateTimeColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, String> dateTimeColumn = new Column<R, String>(new TextCell()) {
			@Override
			public String getValue(R object) {
				// The cell value is a wrapper; its Date is formatted to text for display, while
				// sorting uses the Date itself.
				Date date = ((IsDateTime) object.getColumnObject(col)).getDate();
				return DateTimeFormatter.getDateTimeCellText(date);
			}
		};
		dateTimeColumn.setSortable(true);

		columnSortHandler.setComparator(dateTimeColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// The operands are swapped, so a later date sorts before an earlier one in
				// ascending order.
				int result = ((IsDateTime) o2.getColumnObject(col)).getDate().compareTo(((IsDateTime) o1.getColumnObject(col)).getDate());
				return result != 0 ? result : secondarySort(o1, o2);
			}
			
		});
		return dateTimeColumn;
	}
	
	protected Column<R, String> createDateColumn(final int col, ColumnSortEvent.ListHandler<R> columnSortHandler) {
		Column<R, String> dateColumn = new Column<R, String>(new TextCell()) {
			@Override
			public String getValue(R object) {
				Date date = (Date) object.getColumnObject(col);
				return DateTimeFormatter.getDateCellText(date);
			}
		};
		dateColumn.setSortable(true);

		columnSortHandler.setComparator(dateColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// The same reversed order applies to plain Date values: later dates come first.
				int result = ((Date) o2.getColumnObject(col)).compareTo((Date) o1.getColumnObject(col));
				return result != 0 ? result : secondarySort(o1, o2);
			}
			
		});
		return dateColumn;
	}
	
	protected Column<R, Boolean> createSelectionColumn(ColumnSortEvent.ListHandler<R> columnSortHandler, final SelectionModel<R> selectionModel) {
		// CheckboxCell(true, false) depends on selection, so the cell renders again when the
		// selection changes. The checked state mirrors isSelected, not row data.
		Column<R, Boolean> selectionColumn = new Column<R, Boolean>(new CheckboxCell(true, false)) {
			@Override
			public Boolean getValue(R object) {
				return selectionModel.isSelected(object);
			}
		};
		selectionColumn.setCellStyleNames(CSS.checkBoxCell());
		selectionColumn.setSortable(true);
		selectionColumn.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		columnSortHandler.setComparator(selectionColumn, new Comparator<R>() {
			public int compare(R o1, R o2) {
				// The operands are swapped, so selected rows come first in ascending sort.
				int result = ((Boolean) selectionModel.isSelected(o2)).compareTo((Boolean) selectionModel.isSelected(o1));
				return result != 0 ? result : secondarySort(o1, o2);
			}
		});
		return selectionColumn;
	}
	
	protected Column<R, Boolean> createRadioButtonColumn(ColumnSortEvent.ListHandler<R> columnSortHandler, final SelectionModel<R> selectionModel) {
		Column<R, Boolean> radioButtonColumn = new Column<R, Boolean>(new RadioButtonCell()) {
			@Override
			public Boolean getValue(R object) {
				return selectionModel.isSelected(object);
			}
		};
		radioButtonColumn.setSortable(true);
		radioButtonColumn.setHorizontalAlignment(HasHorizontalAlignment.ALIGN_CENTER);
		// Uses the same ordering as the selection column: selected rows come first, then
		// secondarySort.
		columnSortHandler.setComparator(radioButtonColumn, (o1, o2) -> {
			int result = ((Boolean) selectionModel.isSelected(o2)).compareTo((Boolean) selectionModel.isSelected(o1));
			return result != 0 ? result : secondarySort(o1, o2);
		});
		return radioButtonColumn;
	}
	
	/**
	 * Default returns null; a subclass that lists ACTION descriptors supplies the column by
	 * overriding this method.
	 */
	protected Column<R, ?> createActionColumn(int col, ColumnSortEvent.ListHandler<R> columnSortHandler, SelectionModel<R> selectionModel) {
		return null;
	}
	
	protected Column<R, ?> createCustomColumn(int col, ColumnSortEvent.ListHandler<R> columnSortHandler, SelectionModel<R> selectionModel) {
		return null;
	}
	
	/**
	 * Defaults to the default sort column, which is the first text column or 0.
	 */
	protected int getActionNameColumnIndex() {
		return getDefaultSortColumnIndex();
	}
	
	/**
	 * Two nulls give 0, and a null sorts first. Otherwise case is ignored; for example, "apple"
	 * against "Banana" gives a negative result.
	 */
	protected int compareStrings(String s1, String s2) {
		if (s1 == null && s2 == null) {
			return 0;
		}
		if (s1 == null) {
			return -1;
		}
		if (s2 == null) {
			return 1;
		}
			
		return s1.compareToIgnoreCase(s2);
	}
	
	protected boolean isToolTipColumn(int col) {
		// Indexing the descriptor list by grid column is valid because addColumns adds one grid
		// column per descriptor; an index out of range gives false.
		if (col >= 0 && col < getGridColumnList().size()) {
			GridColumn column = getGridColumnList().get(col);
			// IMAGE, IMAGE_TEXT, the boolean types, SELECTION, RADIOBUTTON, ACTION and plain
			// CUSTOM all give false.
			return column.type == Type.STRING || column.type == Type.DATETIME || column.type == Type.DATE || 
					column.type == Type.INTEGER || column.type == Type.DOUBLE || column.type == Type.CUSTOM_TOOLTIP;
		}
		
		return false;
	}
	
	/**
	 * Text header that can carry a debug id; built with the one-argument constructor, debugId
	 * stays null and it renders like a plain TextHeader.
	 */
	private static class DebugTextHeader extends TextHeader {
	    String debugId;
	    
        public DebugTextHeader(String text) {
            super(text);
        }
        
        public DebugTextHeader(String text, String debugId) {
            super(text);
            this.debugId = debugId;
        }
        
        @Override
        public void render(Cell.Context context, SafeHtmlBuilder sb) {
            // With a debugId, the header text is wrapped in a div whose id is "gwt-debug-"
            // followed by that id; the opening and closing tags are emitted under the same
            // condition, so they always pair.
            if (debugId != null) {
                sb.appendHtmlConstant("<div id=\"gwt-debug-" + debugId + "\">");
            }
            super.render(context, sb);
            if (debugId != null) {
                sb.appendHtmlConstant("</div>");
            }
        }
	}

	/**
	 * Returns whatever setDataGrid last stored, or null if it was never called.
	 */
	public com.google.gwt.user.cellview.client.DataGrid<R> getDataGrid() {
		return dataGrid;
	}

	public void setDataGrid(com.google.gwt.user.cellview.client.DataGrid<R> dataGrid) {
		this.dataGrid = dataGrid;
	}
}
