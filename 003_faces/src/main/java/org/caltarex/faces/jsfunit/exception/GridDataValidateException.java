/*
 * An assertion failure for a grid cell whose data did not match. It either carries the cell
 * position with the expected and actual text, or just a plain message.
 */
package org.caltarex.faces.jsfunit.exception;

import junit.framework.AssertionFailedError;

public class GridDataValidateException extends AssertionFailedError {
	
	private int col;
	private int row;

	private String supposed;
	private String actual;

	public GridDataValidateException(int col ,int row , String supposed , String actual){
		this.col=col;
		this.row=row;
		this.supposed=supposed;
		this.actual=actual;
	}
	
	
	public GridDataValidateException(String msg) {
		super(msg);
	}


	@Override
	public String getMessage() {
		// A non-null expected value selects the built message. For row 2, col 3, expected "a" and
		// actual "b", this gives "Data validate failed in Row 2 Col 3. Supposed to be [a] but [b]
		// found".
		if (supposed != null) {
			return "Data validate failed in Row " + row + " Col " + col + ". Supposed to be [" + supposed + "] but [" + actual
					+ "] found";
		}
		return super.getMessage();
	}
	public int getCol() {
		return col;
	}


	public void setCol(int col) {
		this.col = col;
	}


	public int getRow() {
		return row;
	}


	public void setRow(int row) {
		this.row = row;
	}


	public String getSupposed() {
		return supposed;
	}


	/**
	 * The setters change what getMessage reports after construction.
	 */
	public void setSupposed(String supposed) {
		this.supposed = supposed;
	}


	public String getActual() {
		return actual;
	}


	public void setActual(String actual) {
		this.actual = actual;
	}
}
