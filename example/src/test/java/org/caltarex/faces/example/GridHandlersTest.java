/*
 * Drives the grid handlers against grids.xhtml through a JSFSession opened before each test. Each
 * test gets a handler for a grid by id, either from AOMComponentHandlerFactory or by constructing
 * it with the session and id, and asserts on cell text, row counts, column summaries, selection,
 * paging and sorting. A grid and its inner paging toolbar show the same data, so the rows a later
 * assertion expects depend on the page and sort set by earlier calls in the same test.
 */
package org.caltarex.faces.example;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.regex.Pattern;

import junit.framework.AssertionFailedError;

import org.caltarex.faces.jsfunit.AOMComponentHandlerFactory;
import org.caltarex.faces.jsfunit12.handler.AOMDataGrid;
import org.caltarex.faces.jsfunit12.handler.AOMEditDataGrid;
import org.caltarex.faces.jsfunit12.handler.AOMPagingLink;
import org.caltarex.faces.jsfunit12.handler.AOMPagingToolbar;
import org.caltarex.faces.jsfunit12.handler.AOMSimpleDataGrid;
import org.caltarex.faces.jsfunit12.handler.AOMTextField;
import org.jboss.jsfunit.jsfsession.JSFSession;
import org.junit.Before;
import org.junit.Test;

import com.gargoylesoftware.htmlunit.html.HtmlCheckBoxInput;
import com.gargoylesoftware.htmlunit.html.HtmlPage;

/**
 * The grid handlers on grids.xhtml, whose grids show the rows of the bean `grids`.
 */
public class GridHandlersTest {
    /**
     * Assigned in open() before every test, so each test starts on a newly loaded page.
     */
    private JSFSession session;

    @Before
    public void open() throws Exception {
        ExampleServer.start();
        session = new JSFSession("faces/grids.xhtml");
    }

    /**
     * Builds a string of the indexes of rows whose class attribute contains "selected", in row
     * order, with unselected rows adding nothing. Rows 0, 2 and 4 selected give "024", and no
     * selection gives "". Indexes are joined without a separator.
     */
    private String selectedRows(AOMDataGrid grid) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < grid.getRowCount(); i++) {
            sb.append(grid.getRowElement(i).getAttribute("class").contains("selected") ? i : "");
        }
        return sb.toString();
    }

    @Test
    public void dataGridShowsPagesSortsAndSelects() throws Exception {
        // The factory chooses the handler for the component with id "grid", and the cast expects
        // it to be a data grid.
        AOMDataGrid grid = (AOMDataGrid) AOMComponentHandlerFactory.getInstance().getHandler(session, "grid");
        // Expected values are read row by row from the start cell and wrap after each row's two
        // values, so this covers rows 0 to 4 of the first page.
        grid.assertGridData(0, 0, "apple", "1", "apricot", "2", "avocado", "3", "banana", "4", "blueberry", "5");
        // Starting at row 1, column 1: "2" must match, the null at row 2, column 0 accepts
        // "avocado" unchecked, and the pattern must match the "3" at row 2, column 1.
        grid.assertGridData(1, 1, "2", null, Pattern.compile("\\d"));
        assertEquals(7, grid.getTotalCount());
        assertEquals(5, grid.getRowCount());
        // 15 is the sum of the numbers on page one, 1+2+3+4+5.
        assertEquals("15", grid.getColumnSummary(2));
        assertEquals("avocado", grid.getCellElement(2, 0).asText());
        try {
            // From row 4 the third value falls on row 5, past the five rows of this page, so the
            // handler fails with this fixed message instead of comparing.
            grid.assertGridData(4, 0, "blueberry", "5", "cherry");
            fail();
        } catch (AssertionFailedError e) {
            assertEquals("Validation data exceeds the grid", e.getMessage());
        }
        try {
            // A mismatch must name the expected value in its message.
            grid.assertGridData(0, 1, "9");
            fail();
        } catch (AssertionFailedError e) {
            assertTrue(e.getMessage(), e.getMessage().contains("9"));
        }

        grid.selectRows(0, 2);
        // The true flag keeps the rows already selected, so after both calls rows 0, 2 and 4 are
        // selected.
        grid.selectRows(true, 4);
        assertEquals("024", selectedRows(grid));
        grid.deselectRow(2);
        assertEquals("04", selectedRows(grid));
        grid.clearSelect();
        assertEquals("", selectedRows(grid));

        // The toolbar comes from the grid itself, so paging through it changes the rows the same
        // grid handler reports.
        AOMPagingToolbar paging = grid.getInnerPagingToolbar();
        paging.nextPage();
        assertEquals(2, paging.getActivePage());
        // Seven rows at five per page leave two rows on page 2, whose summary is 6+7 = 13.
        assertEquals(2, grid.getRowCount());
        grid.assertGridData(0, 0, "cherry", "6", "coconut", "7");
        assertEquals("13", grid.getColumnSummary(2));

        // After the second click the rows are sorted descending by name over all seven rows, not
        // just the shown page: page 2 ends the list with apricot, apple, and page 1 starts with
        // coconut, cherry.
        grid.clickHeader(1);
        grid.clickHeader(1);
        grid.assertGridData(0, 0, "apricot", "2", "apple", "1");
        paging.firstPage();
        grid.assertGridData(0, 0, "coconut", "7", "cherry", "6");
    }

    @Test
    public void mergedGridHidesRepeatedCells() throws Exception {
        AOMDataGrid grid = new AOMDataGrid(session, "merged");
        grid.assertGridData(0, 0, "A", "apple", "A", "apricot", "A", "avocado", "B", "banana");
        // Rows 1 and 2 repeat row 0's "A", so their enclosing td is hidden; row 3 starts group "B"
        // and stays displayed.
        assertFalse(grid.getCellElement(1, 0).getEnclosingElement("td").isDisplayed());
        assertTrue(grid.getCellElement(3, 0).getEnclosingElement("td").isDisplayed());
        // Without a paging toolbar or summary, these getters return null instead of failing.
        assertEquals(null, grid.getInnerPagingToolbar());
        assertEquals(null, grid.getColumnSummary(1));
        try {
            // Row 1 holds the hidden "A", and expecting "B" there must fail, so hidden cells are
            // still compared.
            grid.assertGridData(1, 0, "B");
            fail();
        } catch (AssertionFailedError e) {
            assertTrue(e.getMessage(), e.getMessage().contains("B"));
        }
    }

    @Test
    public void editGridEditsCells() throws Exception {
        AOMEditDataGrid grid = new AOMEditDataGrid(session, "edit");
        // The string form types a value into cell (0,0). The callback form hands the cell's
        // editor, here a text field, to process.
        grid.editCell(0, 0, "pear");
        grid.editCell(1, 1, new AOMEditDataGrid.CellEditProcesser<AOMTextField>() {
            public void process(AOMTextField editor) throws Exception {
                editor.setValue("12");
            }
        });
        grid.assertGridData(0, 0, "pear", "1", "apricot", "12");
        HtmlPage page = (HtmlPage) session.getJSFClientSession().getContentPage();
        // The edited value must also reach the input named form:edit:cell:0:0 on the page.
        assertEquals("pear", page.getElementsByName("form:edit:cell:0:0").get(0).getAttribute("value"));
    }

    @Test
    public void simpleGridAndPagers() throws Exception {
        AOMSimpleDataGrid simple = new AOMSimpleDataGrid(session, "simple");
        assertEquals(7, simple.getRowCount());
        assertTrue(simple.isSelectable());
        // getGridData returns one array of cell strings per row; row 1 is apricot, 2.
        assertArrayEquals(new String[] {"apricot", "2"}, simple.getGridData()[1]);
        assertFalse(new AOMSimpleDataGrid(session, "plain").isSelectable());
        // Toggles the checkboxes of rows 1 and 3. All row checkboxes share the name form:simple,
        // so reading them in page order gives one mark per row.
        simple.toggleRowCheck(1, 3);
        HtmlPage page = (HtmlPage) session.getJSFClientSession().getContentPage();
        StringBuilder checked = new StringBuilder();
        for (Object o : page.getElementsByName("form:simple")) {
            checked.append(((HtmlCheckBoxInput) o).isChecked() ? "x" : "-");
        }
        assertEquals("-x-x---", checked.toString());

        AOMPagingToolbar paging = new AOMPagingToolbar(session, "paging");
        // A page size of 2 and seven rows give four pages, the last holding one row.
        assertEquals(2, paging.getPageSize());
        assertEquals(7, paging.getTotalCount());
        assertEquals(4, paging.getPages());
        // prevPage on page 1, and nextPage on the last page, leave the page unchanged.
        paging.prevPage();
        assertEquals(1, paging.getActivePage());
        paging.lastPage();
        paging.nextPage();
        assertEquals(4, paging.getActivePage());
        paging.prevPage();
        assertEquals(3, paging.getActivePage());
        paging.firstPage();
        paging.changePage(2);
        paging.refresh();
        assertEquals(2, paging.getActivePage());

        // The pager and the grid's inner toolbar page the same data: moving the pager to page 2
        // shows cherry first on the grid, and the toolbar reports page 2.
        AOMPagingLink pager = new AOMPagingLink(session, "pager");
        AOMDataGrid grid = new AOMDataGrid(session, "grid");
        assertEquals(5, pager.getPageSize());
        // Seven rows at five per page need two page links.
        assertArrayEquals(new int[] {1, 2}, pager.getShownPageLinks());
        pager.changePage(2);
        assertEquals(2, pager.getActivePage());
        grid.assertGridData(0, 0, "cherry", "6");
        assertEquals(2, grid.getInnerPagingToolbar().getActivePage());
        pager.nextPage();
        pager.firstPage();
        assertEquals(1, pager.getActivePage());
        pager.lastPage();
        // With two pages, lastPage then prevPage ends on page 1, which the grid's own toolbar also
        // reports.
        pager.prevPage();
        assertEquals(1, grid.getInnerPagingToolbar().getActivePage());
    }
}
