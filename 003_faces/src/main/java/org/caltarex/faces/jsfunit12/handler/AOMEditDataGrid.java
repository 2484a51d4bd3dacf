package org.caltarex.faces.jsfunit12.handler;

import java.util.concurrent.TimeUnit;

import net.sourceforge.htmlunit.corejs.javascript.ScriptableObject;

import org.jboss.jsfunit.jsfsession.JSFSession;
import org.caltarex.faces.jsfunit.AOMComponentHandler;

/**
 * A data grid whose cells can be edited.
 * @see AOMDataGrid
 */
public class AOMEditDataGrid extends AOMDataGrid {
	public AOMEditDataGrid(JSFSession session, String componentID) {
		super(session, componentID);
	}
	public void editCell(int rowIndex,int colIndex,String value) throws InterruptedException{
		// Callers give column indexes that skip the line-number column; when it is shown they
		// shift by one, e.g. colIndex 0 becomes 1.
		colIndex += this.isShowLineNumber() ? 1 : 0;
		call("startEditing",rowIndex,colIndex);
		// Waits 500 ms so that activeEditor is set before it is read.
		TimeUnit.MILLISECONDS.sleep(500);
		ScriptableObject editor = (ScriptableObject)jsObj.get("activeEditor");
		callMethod(editor,"setValue",value);
		callMethod(editor,"completeEdit");
	}
	/**
	 * All the cell edit operations should be applied by this method,
	 * Such Combo,DateField<br>
	 * Usual the logic is that<br>
	 * 1.Bind the editor and render the component <br>
	 * 2.Generate the value to peek<br>
	 * 3.Peek the data and close the editor.
	 * @param rowIndex
	 * @param colIndex
	 * @param processer - the processer that will deal the edit task.
	 * @throws Exception
	 */
	public void editCell(int rowIndex,int colIndex,CellEditProcesser processer) throws Exception{
		/*
		 * Start editing firstly in order to render the editor component.
		 */
		colIndex += this.isShowLineNumber() ? 1 : 0;
		
		call("startEditing",rowIndex,colIndex);
		
		TimeUnit.MILLISECONDS.sleep(500);
		ScriptableObject editor = (ScriptableObject)jsObj.get("activeEditor");
		AOMComponentHandler handler = null;
		try{
			ScriptableObject field = (ScriptableObject)editor.get("field");
			String xtype = (String)callMethod(field, "getXType");
			// Only textfield, combo and datefield editors are wrapped; any other xtype throws
			// IllegalStateException, and the finally block still completes the edit.
			if("textfield".equals(xtype)){
				handler = new AOMTextField(session, field);
			}else if("combo".equals(xtype)){
				handler = new AOMCombo(session, field);
			}else if("datefield".equals(xtype)){
				handler = new AOMDateField(session, field);
			}
			if(handler == null){
				throw new IllegalStateException(xtype + " is not supported");
			}
			// The processor runs while holding the page's monitor, so code that locks the same
			// page waits for it to finish.
			synchronized (getPage()) {
				processer.process(handler);
			}
			// Lets the editor settle before completeEdit commits the value.
			TimeUnit.MILLISECONDS.sleep(500);
		}finally{
			//Must complete the editing.
			callMethod(editor,"completeEdit");
		}
	}
	
	
	
	/**
	 * T is the handler type the processor expects. editCell passes whatever handler matches the
	 * editor, so a processor typed for AOMCombo fails with a ClassCastException on a datefield
	 * cell.
	 */
	public static interface CellEditProcesser<T extends AOMComponentHandler>{
		/**
		 * The custom process theat will deal with the cell editor.
		 * @param editor - the AOM component handler of the editor field. 
		 */
		void process(T editor) throws Exception;
	}

}
