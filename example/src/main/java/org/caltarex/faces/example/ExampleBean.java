/*
 * Backs the example pages with a text, a number, a check box flag, a message and a five-row list;
 * submit turns the current text into the message shown after the post.
 */
package org.caltarex.faces.example;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The example pages' data and actions.
 */
public class ExampleBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String text = "hello";
    private Integer n = 42;
    private Boolean checked = Boolean.FALSE;
    /**
     * Empty until submit runs, so the page shows no message at first.
     */
    private String message = "";
    private List<Row> rows = new ArrayList<Row>();

    /**
     * Builds one row per name with amounts counting from 1, so apple gets 1 and elderberry 5.
     */
    public ExampleBean() {
        String[] names = {"apple", "banana", "cherry", "date", "elderberry"};
        for (int i = 0; i < names.length; i++) {
            rows.add(new Row(names[i], i + 1));
        }
    }

    /**
     * With text "hello", message becomes "submitted hello"; returning null keeps the same view.
     */
    public String submit() {
        message = "submitted " + text;
        return null;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public Integer getN() {
        return n;
    }

    public void setN(Integer n) {
        this.n = n;
    }

    public Boolean getChecked() {
        return checked;
    }

    public void setChecked(Boolean checked) {
        this.checked = checked;
    }

    public String getMessage() {
        return message;
    }

    public List<Row> getRows() {
        return rows;
    }

    /**
     * One grid row.
     */
    public static class Row implements Serializable {
        private static final long serialVersionUID = 1L;
        private final String name;
        private final int amount;

        public Row(String name, int amount) {
            this.name = name;
            this.amount = amount;
        }

        public String getName() {
            return name;
        }

        public int getAmount() {
            return amount;
        }
    }
}
