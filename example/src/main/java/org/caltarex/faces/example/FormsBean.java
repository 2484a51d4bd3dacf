/*
 * Holds the form page's field values, with starting values the widgets show on load, and three
 * actions that each write a line into result for the page to display. save joins the main fields
 * and the two date-picker dates into one text; open reports the menu's wrap and zoom choices; copy
 * just marks itself. Each action returns null, so JSF redisplays the same view.
 */
package org.caltarex.faces.example;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Data and actions of the form and menu example pages (forms.xhtml, menus.xhtml).
 */
public class FormsBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name = "Ann";
    private String code;
    private String notes = "a note longer than ten";
    private Boolean agree = Boolean.FALSE;
    private String[] colors = {"g"};
    private String size = "m";
    private String fruit = "b";
    private Date day;
    private Date calDay;
    /**
     * Month 0 is January, so this is 1970-01-01 at 09:05 local time; the time field shows only the
     * time part, as "09:05".
     */
    private Date at = new GregorianCalendar(1970, 0, 1, 9, 5).getTime();
    private Date when;
    private Boolean wrap = Boolean.FALSE;
    private String zoom = "s";
    private String result = "";

    public String save() {
        // A new formatter is made per call, so no formatter instance is shared between requests.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        // With the start values and no dates this gives "saved Ann a note longer than ten false
        // [g] m b null null": a Boolean prints as true or false, a missing date prints as null,
        // and colors must not be null, since Arrays.asList rejects a null array.
        result = "saved " + name + " " + notes + " " + agree + " " + Arrays.asList(colors) + " " + size + " " + fruit
            + " " + (day == null ? null : f.format(day)) + " " + (calDay == null ? null : f.format(calDay));
        return null;
    }

    public String open() {
        result = "open wrap=" + wrap + " zoom=" + zoom;
        return null;
    }

    public String copy() {
        result = "copy";
        return null;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public Boolean getAgree() {
        return agree;
    }

    public void setAgree(Boolean agree) {
        this.agree = agree;
    }

    public String[] getColors() {
        return colors;
    }

    public void setColors(String[] colors) {
        this.colors = colors;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFruit() {
        return fruit;
    }

    public void setFruit(String fruit) {
        this.fruit = fruit;
    }

    public Date getDay() {
        return day;
    }

    public void setDay(Date day) {
        this.day = day;
    }

    public Date getCalDay() {
        return calDay;
    }

    public void setCalDay(Date calDay) {
        this.calDay = calDay;
    }

    public Date getAt() {
        return at;
    }

    public void setAt(Date at) {
        this.at = at;
    }

    public Date getWhen() {
        return when;
    }

    public void setWhen(Date when) {
        this.when = when;
    }

    public Boolean getWrap() {
        return wrap;
    }

    public void setWrap(Boolean wrap) {
        this.wrap = wrap;
    }

    public String getZoom() {
        return zoom;
    }

    public void setZoom(String zoom) {
        this.zoom = zoom;
    }

    public String getResult() {
        return result;
    }
}
