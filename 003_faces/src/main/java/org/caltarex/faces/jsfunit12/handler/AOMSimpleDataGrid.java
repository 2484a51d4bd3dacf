/*
 * Reads an Ext-rendered simple data grid out of the HtmlUnit page. After the base element is
 * resolved, DomQuery selectors under it collect the row count, the text cells and the row
 * checkboxes. The getters and toggleRowCheck then work from these stored results and do not query
 * the page again. click and setValue are rejected.
 */
package org.caltarex.faces.jsfunit12.handler;

import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlDivision;
import com.gargoylesoftware.htmlunit.html.HtmlPage;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLDivElement;
import com.gargoylesoftware.htmlunit.javascript.host.html.HTMLInputElement;

import java.io.IOException;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.AOMComponentHandler;

@SuppressWarnings("deprecation")
public class AOMSimpleDataGrid extends AOMComponentHandler<HtmlDivision> {

	private int rowCount;
	private ScriptableObject cells;
	private ScriptableObject checkBoxes;

	public AOMSimpleDataGrid(JSFSession session, String id) {
		super(session, id);
	}

	/**
	 * Keeps the inherited base element but clears underlyingEl. loadSimpleDataGrid takes its
	 * queries from baseEL's id, so super.initEL must run first.
	 */
	@Override
	protected void initEL(HtmlPage page) {
		super.initEL(page);

		underlyingEl = null;

		loadSimpleDataGrid();
	}

	@SuppressWarnings("deprecation")
	private void loadSimpleDataGrid() {
		String clientId = baseEL.getId();
		// Counts the tr rows of the last inner div's table; getGridData divides the cells by this
		// count.
		rowCount = ((Double) getPage().executeJavaScript(
				"Ext.DomQuery.select('div>div>div:last-child>table>tbody>tr'," //
						+ "Ext.get('" + clientId + "').dom).length")
				.getJavaScriptResult()).intValue();
		// Selects only the cell divs that hold no input, so the checkbox column stays out of the
		// data.
		cells = (ScriptableObject) getPage().executeJavaScript(
				"Ext.DomQuery.select('div>div>div:last-child>table>tbody>tr>td>"
						+ "div>div:not(div:has(input))'," + "Ext.get('"
						+ clientId + "').dom)").getJavaScriptResult();
		checkBoxes = (ScriptableObject) getPage().executeJavaScript(
				"Ext.DomQuery.select('div>div>div:last-child>table>tbody>tr>"
						+ "td>div>div>input'," + "Ext.get('" + clientId
						+ "').dom)").getJavaScriptResult();
	}

	/**
	 * @return The row count of the grid.
	 */
	public int getRowCount() {
		return rowCount;
	}

	/**
	 * @return Whether the rows can select or not.
	 */
	public Boolean isSelectable() {
		if (((Double) checkBoxes.get("length")).intValue() != 0) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * @return The data of the grid.
	 */
	public String[][] getGridData() {
		// Cells come as one flat list in row order, and a rowCount of zero makes the division
		// throw ArithmeticException. For example, 12 cells over 3 rows give 4 columns, and cell 5
		// goes to row 5/4=1, column 5%4=1.
		int cellCount = ((Double) cells.get("length")).intValue();
		int columnCount = cellCount / rowCount;
		String[][] result = new String[rowCount][columnCount];
		for (int i = 0; i < cellCount; i++) {
			HtmlDivision div = (HtmlDivision) ((HTMLDivElement) cells.get(i))
					.getDomNodeOrDie();
			String text = div.getChildren().iterator().next()
					.getNodeValue();
			result[i / columnCount][i % columnCount] = text.substring(1); // Cut the
			// space
		}
		return result;
	}

	/**
	 * @param indexes
	 *            The row indexes to toggle.
	 */
	public void toggleRowCheck(int... indexes) throws IOException {
		if (indexes.length == 0) {
			throw new IllegalArgumentException();
		}
		// Matches each row's checkbox by its value attribute parsed as an int, not by position i.
		// The break below means an index listed twice is clicked only once.
		for (int i = 0; i < rowCount; i++) {
			HtmlCheckBoxInput checkBox = (HtmlCheckBoxInput) ((HTMLInputElement) checkBoxes
					.get(i)).getDomNodeOrDie();
			int index = Integer.parseInt(checkBox.getValueAttribute());
			for (int j = 0; j < indexes.length; j++) {
				if (indexes[j] == index) {
					checkBox.click();
					break;
				}
			}
		}
	}

	/**
	 * Exception should be thrown
	 */
	public void click() throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Exception should be thrown
	 */
	public void setValue(String value) throws IOException {
		throw new UnsupportedOperationException();
	}
}
