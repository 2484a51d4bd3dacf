/*
 * Stand-in for Ext JS (buttons, form fields, date widgets, menus), written for this project: only
 * the members the library's renderers and the 003 test handlers use. Needs ext-base.js.
 * Posting: input widgets post their value under `name` (default the id); a button or menu item
 * that submits adds a hidden input name=value=its name (default id) to its form and submits it.
 */
(function() {
var enc = Ext.util.Format.htmlEncode;

/** Runs a handler given as a function or as JS code text (this = the widget); false cancels. */
function callHandler(c, e) {
    var h = c.handler;
    if (typeof h == 'string') h = c.handler = new Function('widget', 'e', h);
    return h ? h.call(c.scope || c, c, e) : true;
}
/** The form of the widget: around its renderTo container, its element, or its owner's; else forms[0]. */
Ext.form.findForm = function(c) {
    for (; c; c = c.parentMenu || c.ownerCt) {
        var n = document.getElementById(c.id + '_ct') || (c.el && c.el.dom);
        for (; n; n = n.parentNode) if (n.tagName && n.tagName.toLowerCase() == 'form') return n;
    }
    return document.forms[0];
};
/** Posts the widget's action: hidden input name = value = c.name || c.id, then form.submit(). */
Ext.form.submitAction = function(c) {
    var f = Ext.form.findForm(c), n = enc(c.name || c.id);
    Ext.DomHelper.append(f, '<input type="hidden" name="' + n + '" value="' + n + '">');
    f.submit();
};

/* Date helpers for format strings with Y y m n d j H G i s (other chars literal, \ escapes). */
function pad(n) { return (n < 10 ? '0' : '') + n; }
Date.prototype.format = function(f) {
    var d = this, t = {Y: d.getFullYear(), y: pad(d.getFullYear() % 100), m: pad(d.getMonth() + 1), n: d.getMonth() + 1,
        d: pad(d.getDate()), j: d.getDate(), H: pad(d.getHours()), G: d.getHours(), i: pad(d.getMinutes()), s: pad(d.getSeconds())};
    return f.replace(/\\(.)|([YymndjHGis])/g, function(m, esc, c) { return esc || String(t[c]); });
};
Date.parseDate = function(s, f) {
    var re = '^', keys = [], v = {Y: 1970, m: 1, d: 1, H: 0, i: 0, s: 0};
    for (var i = 0; i < f.length; i++) {
        var c = f.charAt(i);
        if ('YymndjHGis'.indexOf(c) != -1) { re += c == 'Y' ? '(\\d{4})' : '(\\d{1,2})'; keys.push(c); }
        else re += (c == '\\' ? f.charAt(++i) : c).replace(/([.*+?^${}()|\[\]\/\\])/g, '\\$1');
    }
    var m = new RegExp(re + '$').exec(s || '');
    if (!m) return null;
    for (var k = 0; k < keys.length; k++) {
        var key = {y: 'Y', n: 'm', j: 'd', G: 'H'}[keys[k]] || keys[k], n = parseInt(m[k + 1], 10);
        v[key] = keys[k] == 'y' ? 2000 + n : n;
    }
    var r = new Date(v.Y, v.m - 1, v.d, v.H, v.i, v.s);
    return r.getMonth() == v.m - 1 && r.getDate() == v.d ? r : null;
};

/**
 * xtype 'button'. Config: id, name (posted name, default id), text, icon (img url), disabled,
 * handler (function or JS code; false cancels the post), submit (default true: a click posts
 * name=name, see Ext.form.submitAction). getEl().dom is a <table id=id> holding the <button>.
 */
Ext.Button = Ext.extend(Ext.Component, {
    submit: true,
    onRender: function(ct) {
        this.el = Ext.get(Ext.DomHelper.append(ct, '<table id="' + this.id + '" class="x-btn" cellspacing="0"><tbody><tr><td>'
                + '<button type="button" class="x-btn-text">' + (this.icon ? '<img src="' + enc(this.icon) + '">' : '')
                + enc(this.text) + '</button></td></tr></tbody></table>'));
        this.btnEl = Ext.get(this.el.dom.getElementsByTagName('button')[0]);
        this.btnEl.on('click', this.onClick, this);
    },
    onClick: function(e) {
        if (this.disabled) return;
        if (this.fireEvent('click', this, e) !== false && callHandler(this, e) !== false && this.submit) {
            Ext.form.submitAction(this);
        }
    },
    onEnable: function() { this.btnEl.dom.disabled = false; },
    onDisable: function() { this.btnEl.dom.disabled = true; }
});
Ext.reg('button', Ext.Button);

/**
 * xtype 'textfield' (base of the fields). Config: id, name (input name, default id), value,
 * inputType ('text'), disabled, readOnly, msgTarget ('qtip' (default) | 'title' | 'under' |
 * 'side'), allowBlank (true), blankText, minLength, minLengthText, maxLength, maxLengthText,
 * regex (RegExp or its source text), regexText ({0} in texts = the limit). DOM:
 * <table><tbody><tr><td><input id=id name=name></td>[<td>side icon</td>]</tr></tbody></table>
 * [<div> under message]; with applyTo (an existing input or textarea) the side icon and the under
 * message are divs appended to its parent. Checks on keyup, blur, change and setValue (also at
 * render when a value is configured); while invalid the input's class holds x-form-invalid.
 */
Ext.form.Field = Ext.extend(Ext.Component, {
    inputType: 'text',
    msgTarget: 'qtip',
    allowBlank: true,
    blankText: 'This field is required',
    minLength: 0,
    minLengthText: 'The minimum length for this field is {0}',
    maxLength: Number.MAX_VALUE,
    maxLengthText: 'The maximum length for this field is {0}',
    regexText: '',
    fieldHtml: function() {
        return '<input type="' + this.inputType + '" id="' + this.id + '" name="' + enc(this.name || this.id)
                + '" class="x-form-text x-form-field"' + (this.readOnly ? ' readonly' : '') + '>';
    },
    onRender: function(ct) {
        var t = this.msgTarget;
        this.wrap = Ext.get(Ext.DomHelper.append(ct, '<table class="x-form-field-wrap" cellspacing="0"><tbody><tr><td>'
                + this.fieldHtml() + '</td>' + (t == 'side' ? '<td><div class="x-form-invalid-icon"></div></td>' : '')
                + '</tr></tbody></table>'));
        this.el = Ext.get(this.wrap.dom.getElementsByTagName(this.inputType == 'textarea' ? 'textarea' : 'input')[0]);
        if (t == 'side') this.errorIcon = Ext.get(this.wrap.dom.getElementsByTagName('div')[0]);
    },
    afterRender: function() {
        // here, not in onRender, so that a field made with applyTo gets them too
        var t = this.msgTarget, ct = this.container.dom;
        if (t == 'side' && !this.errorIcon) this.errorIcon = Ext.get(Ext.DomHelper.append(ct, '<div class="x-form-invalid-icon"></div>'));
        if (t == 'under') this.errorEl = Ext.get(Ext.DomHelper.append(ct, '<div class="x-form-invalid-msg"></div>'));
        this.initEvents();
        this.clearInvalid();
        if (this.value !== undefined) this.setValue(this.value);
    },
    initEvents: function() {
        var v = function() { this.validate(); };
        this.el.on('keyup', v, this).on('blur', v, this).on('change', v, this);
    },
    getName: function() { return this.rendered && this.el.dom.name ? this.el.dom.name : (this.name || ''); },
    getRawValue: function() { return this.rendered ? this.el.dom.value : (this.value == null ? '' : String(this.value)); },
    getValue: function() { return this.getRawValue(); },
    setRawValue: function(v) { if (this.rendered) this.el.dom.value = v == null ? '' : v; },
    setValue: function(v) {
        this.value = v;
        if (this.rendered) { this.setRawValue(v); this.validate(); }
    },
    onEnable: function() { this.el.dom.disabled = false; },
    onDisable: function() { this.el.dom.disabled = true; },
    /** The first failed check's message, or null. */
    getErrors: function(v) {
        v = v == null ? '' : String(v);
        if (!v.length) return this.allowBlank ? null : this.blankText;
        if (v.length < this.minLength) return this.minLengthText.replace('{0}', this.minLength);
        if (v.length > this.maxLength) return this.maxLengthText.replace('{0}', this.maxLength);
        var re = this.regex;
        if (re && !(typeof re == 'string' ? new RegExp(re) : re).test(v)) return this.regexText;
        return null;
    },
    validate: function() {
        var msg = this.disabled ? null : this.getErrors(this.getRawValue());
        if (msg == null) { this.clearInvalid(); return true; }
        this.markInvalid(msg);
        return false;
    },
    markInvalid: function(msg) {
        if (!this.rendered) return;
        this.el.addClass('x-form-invalid');
        this.showMsg(msg);
        this.fireEvent('invalid', this, msg);
    },
    clearInvalid: function() {
        if (!this.rendered) return;
        this.el.removeClass('x-form-invalid');
        this.showMsg('');
    },
    showMsg: function(msg) {
        var t = this.msgTarget;
        if (t == 'qtip') this.el.dom.qtip = msg;
        else if (t == 'title') this.el.dom.setAttribute('title', msg);
        else if (t == 'under') this.errorEl.update(enc(msg)).setDisplayed(msg != '');
        else if (t == 'side') { this.errorIcon.dom.qtip = msg; this.errorIcon.setDisplayed(msg != ''); }
    }
});
Ext.form.TextField = Ext.extend(Ext.form.Field, {});
Ext.reg('textfield', Ext.form.TextField);

/** xtype 'textarea': a textfield whose element is <textarea id=id name=name>. */
Ext.form.TextArea = Ext.extend(Ext.form.TextField, {
    inputType: 'textarea',
    fieldHtml: function() {
        return '<textarea id="' + this.id + '" name="' + enc(this.name || this.id) + '" class="x-form-textarea x-form-field"'
                + (this.readOnly ? ' readonly' : '') + '></textarea>';
    }
});
Ext.reg('textarea', Ext.form.TextArea);

/** xtype 'timefield': a textfield showing a Date value in its format (default 'H:i'). */
Ext.form.TimeField = Ext.extend(Ext.form.TextField, {
    format: 'H:i',
    setValue: function(v) {
        Ext.form.TimeField.superclass.setValue.call(this, v instanceof Date ? v.format(this.format) : v);
    }
});
Ext.reg('timefield', Ext.form.TimeField);

/**
 * xtype 'checkbox'. Config: id, name (default id), boxLabel, checked, inputValue (posted when
 * checked, default 'true'), disabled; or applyTo (an existing input, as groups do). DOM:
 * <div><input type=checkbox id=id name=name value=inputValue><label for=id>boxLabel</label></div>.
 * getValue() is the checked state; setValue(boolean or 'true'/'on'/'1').
 */
Ext.form.Checkbox = Ext.extend(Ext.form.Field, {
    inputType: 'checkbox',
    fieldHtml: function() {
        return '<input type="' + this.inputType + '" id="' + this.id + '" name="' + enc(this.name || this.id) + '" value="'
                + enc(this.inputValue == null ? 'true' : this.inputValue) + '"' + (this.checked ? ' checked' : '')
                + '><label for="' + this.id + '">' + enc(this.boxLabel) + '</label>';
    },
    onRender: function(ct) {
        this.el = Ext.get(Ext.DomHelper.append(ct, '<div class="x-form-check-wrap">' + this.fieldHtml() + '</div>').firstChild);
    },
    afterRender: function() {
        var c = this;
        this.el.on('click', function() { c.fireEvent('check', c, c.el.dom.checked); });
    },
    getValue: function() { return this.rendered ? this.el.dom.checked == true : !!this.checked; },
    setValue: function(v) {
        v = v === true || v == 'true' || v == 'on' || v == '1';
        this.checked = v;
        if (this.rendered) this.el.dom.checked = v;
        this.fireEvent('check', this, v);
    }
});
Ext.reg('checkbox', Ext.form.Checkbox);

/** xtype 'radio': a checkbox of type radio; setValue(true) checks it and unchecks the others of its name. */
Ext.form.Radio = Ext.extend(Ext.form.Checkbox, {
    inputType: 'radio',
    setValue: function(v) {
        v = v === true || v == 'true' || v == 'on' || v == '1';
        if (v && this.rendered) {
            var name = this.getName(), me = this;
            Ext.ComponentMgr.all.each(function(o) {
                if (o !== me && o instanceof Ext.form.Radio && o.getName() == name && o.rendered) o.el.dom.checked = false;
            });
        }
        Ext.form.Radio.superclass.setValue.call(this, v);
    }
});
Ext.reg('radio', Ext.form.Radio);

/**
 * xtype 'checkboxgroup'. Config: id, name (default id), outerContainerId (id of the outer element
 * made inside the container), columns (inputs per row; default all in one row),
 * disabled, items [{id, boxLabel, inputValue, checked}]. DOM: <div id=outerContainerId><table>
 * of inputs (id = item.id, default id + '_' + index) each followed by its label. Each checkbox
 * posts inputValue (default 'true') under its own id; one Ext.form.Checkbox per input (in `items`).
 */
Ext.form.CheckboxGroup = Ext.extend(Ext.Component, {
    itemType: 'checkbox',
    onRender: function(ct) {
        var outer = Ext.DomHelper.append(ct, '<div id="' + (this.outerContainerId || this.id) + '"></div>');
        var cfgs = this.items || [], cols = this.columns || cfgs.length, html = '<table class="x-form-check-group"><tbody><tr>', i;
        for (i = 0; i < cfgs.length; i++) {
            var it = cfgs[i], id = it.id || this.id + '_' + i;
            if (i && i % cols == 0) html += '</tr><tr>';
            html += '<td><input type="' + this.itemType + '" id="' + id + '" name="' + enc(this.itemType == 'radio' ? (this.name || this.id) : id)
                    + '" value="' + enc(it.inputValue == null ? 'true' : it.inputValue) + '"' + (it.checked ? ' checked' : '')
                    + (this.disabled || it.disabled ? ' disabled' : '') + '><label for="' + id + '">' + enc(it.boxLabel) + '</label></td>';
        }
        var d = document.createElement('div'), inputs;
        d.innerHTML = html + '</tr></tbody></table>';
        inputs = d.firstChild.getElementsByTagName('input');
        outer.insertBefore(d.firstChild, outer.firstChild);
        this.el = Ext.get(outer);
        this.items = new Ext.util.MixedCollection();
        for (i = 0; i < inputs.length; i++) this.items.add(Ext.create({xtype: this.itemType, id: inputs[i].id, applyTo: inputs[i]}));
    },
    onEnable: function() { this.items.each(function(c) { c.enable(); }); },
    onDisable: function() { this.items.each(function(c) { c.disable(); }); }
});
Ext.reg('checkboxgroup', Ext.form.CheckboxGroup);

/** xtype 'radiogroup': as checkboxgroup with radios all named `name` (default id), posting the checked inputValue. */
Ext.form.RadioGroup = Ext.extend(Ext.form.CheckboxGroup, {itemType: 'radio'});
Ext.reg('radiogroup', Ext.form.RadioGroup);

/** Field with a trigger <img> right after the input; onTriggerClick is the subclass's action. */
Ext.form.TriggerField = Ext.extend(Ext.form.TextField, {
    fieldHtml: function() {
        return Ext.form.TriggerField.superclass.fieldHtml.call(this) + '<img class="x-form-trigger" alt="">';
    },
    initEvents: function() {
        Ext.form.TriggerField.superclass.initEvents.call(this);
        this.trigger = Ext.get(this.el.dom.nextSibling);
        this.trigger.on('click', function() { if (!this.disabled) this.onTriggerClick(); }, this);
    }
});
Ext.reg('trigger', Ext.form.TriggerField);

/**
 * xtype 'combo'. Config: id, name (posted name, default id), value (an item value), items
 * [[value, text], ...] (a plain string item is both), editable (true), disabled, plus the
 * textfield checks. DOM: the text input (id=id, shows the text), the trigger <img>, a hidden
 * input name=name holding the value. A trigger click toggles the list: own innerList.dom is a
 * <div> whose child <div>s are the item texts (typing filters them by prefix); clicking one
 * selects it. setValue(value) shows the matching text (else the value itself).
 */
Ext.form.ComboBox = Ext.extend(Ext.form.TriggerField, {
    editable: true,
    fieldHtml: function() {
        var name = this.name || this.id;
        this.name = name + '_text';
        var h = Ext.form.ComboBox.superclass.fieldHtml.call(this);
        this.name = name;
        return h + '<input type="hidden" id="' + this.id + '_value" name="' + enc(name) + '">';
    },
    onRender: function(ct) {
        Ext.form.ComboBox.superclass.onRender.call(this, ct);
        this.hiddenField = this.wrap.dom.getElementsByTagName('input')[1];
        if (!this.editable) this.el.dom.readOnly = true;
    },
    initEvents: function() {
        Ext.form.ComboBox.superclass.initEvents.call(this);
        this.el.on('keyup', function() {
            this.hiddenField.value = this.findValue(this.el.dom.value);
            if (this.editable) this.expand(this.el.dom.value);
        }, this);
    },
    getName: function() { return this.name; },
    entries: function() {
        var a = this.items || [], r = [];
        for (var i = 0; i < a.length; i++) r.push(typeof a[i] == 'object' ? a[i] : [a[i], a[i]]);
        return r;
    },
    textOf: function(v) {
        var a = this.entries();
        for (var i = 0; i < a.length; i++) if (String(a[i][0]) == String(v)) return a[i][1];
        return v;
    },
    findValue: function(t) {
        var a = this.entries();
        for (var i = 0; i < a.length; i++) if (String(a[i][1]) == t) return a[i][0];
        return t;
    },
    getValue: function() { return this.rendered ? this.hiddenField.value : (this.value == null ? '' : this.value); },
    setValue: function(v) {
        this.value = v;
        if (this.rendered) {
            this.hiddenField.value = v == null ? '' : v;
            this.setRawValue(this.textOf(v));
            this.validate();
        }
    },
    onTriggerClick: function() {
        if (this.isExpanded()) this.collapse(); else this.expand('');
    },
    isExpanded: function() { return this.list != null && this.list.isVisible(); },
    /** Shows the list of the items whose text starts with q (case ignored). */
    expand: function(q) {
        if (!this.list) {
            this.list = Ext.get(Ext.DomHelper.append(this.wrap.dom.parentNode,
                    '<div class="x-combo-list" style="position:absolute"><div class="x-combo-list-inner"></div></div>'));
            this.innerList = Ext.get(this.list.dom.firstChild);
            this.innerList.on('click', function(e, t) {
                if (t.getAttribute('idx') != null && t.getAttribute('idx') !== '') this.select(this.shown[parseInt(t.getAttribute('idx'), 10)]);
            }, this);
        }
        var a = this.entries(), html = '';
        q = String(q || '').toLowerCase();
        this.shown = [];
        for (var i = 0; i < a.length; i++) {
            if (String(a[i][1]).toLowerCase().indexOf(q) == 0) {
                html += '<div class="x-combo-list-item" idx="' + this.shown.length + '">' + enc(a[i][1]) + '</div>';
                this.shown.push(a[i]);
            }
        }
        this.innerList.update(html);
        this.list.setDisplayed(true);
        this.fireEvent('expand', this);
    },
    collapse: function() {
        if (this.list) this.list.setDisplayed(false);
        this.fireEvent('collapse', this);
    },
    select: function(entry) {
        this.setValue(entry[0]);
        this.collapse();
        this.fireEvent('select', this, entry[0]);
    }
});
Ext.reg('combo', Ext.form.ComboBox);

/**
 * xtype 'datefield'. Config: id, name (default id), format (default 'm/d/Y'), value (Date or
 * text), plus the textfield checks (an unparsable text fails with invalidText). The input shows
 * and posts the formatted date; the trigger opens a DateMenu (own `menu`) whose select sets it.
 * getValue() is a Date ('' when empty or unparsable); setValue(Date or text).
 */
Ext.form.DateField = Ext.extend(Ext.form.TriggerField, {
    format: 'm/d/Y',
    invalidText: '{0} is not a valid date - it must be in the format {1}',
    setValue: function(v) {
        Ext.form.DateField.superclass.setValue.call(this, v instanceof Date ? v.format(this.format) : v);
    },
    getValue: function() { return Date.parseDate(this.getRawValue(), this.format) || ''; },
    getErrors: function(v) {
        var msg = Ext.form.DateField.superclass.getErrors.call(this, v);
        if (msg == null && v && !Date.parseDate(v, this.format)) msg = this.invalidText.replace('{0}', v).replace('{1}', this.format);
        return msg;
    },
    onTriggerClick: function() {
        if (!this.menu) {
            this.menu = new Ext.menu.DateMenu({format: this.format});
            this.menu.on('select', function(m, d) { this.setValue(d); this.fireEvent('select', this, d); }, this);
        }
        this.menu.picker.setValue(this.getValue() || new Date());
        this.menu.showAt([0, 0]);
    }
});
Ext.reg('datefield', Ext.form.DateField);

/**
 * xtype 'datepicker' (Ext.DatePicker). Config: id, value (Date; default today), format
 * ('m/d/Y'), name (when given, a hidden input name=name in the form, as a date menu renders
 * into the body, posts the formatted value). Shows the month of the value; a day click or
 * fireEvent('select', picker, date) sets the value.
 */
Ext.DatePicker = Ext.extend(Ext.Component, {
    format: 'm/d/Y',
    initComponent: function() {
        this.value = this.value ? new Date(this.value.getTime()) : new Date();
        this.on('select', function(p, d) { this.setValue(d); }, this);
    },
    onRender: function(ct) {
        this.el = Ext.get(Ext.DomHelper.append(ct, '<div id="' + this.id + '" class="x-date-picker"><div></div></div>'));
        if (this.name) this.input = Ext.DomHelper.append(Ext.form.findForm(this), '<input type="hidden" name="' + enc(this.name) + '">');
        this.el.on('click', function(e, t) {
            var d = t.getAttribute('date'), m = t.getAttribute('month');
            if (d) this.fireEvent('select', this, new Date(parseFloat(d)));
            else if (m) this.update(new Date(this.activeDate.getFullYear(), this.activeDate.getMonth() + parseInt(m, 10), 1));
        }, this);
        this.update(this.value);
    },
    /** Draws the month of date: a header row and 6 weeks of day links (attribute date = ms). */
    update: function(date) {
        var first = new Date(date.getFullYear(), date.getMonth(), 1), html = '<table class="x-date-inner"><tbody><tr>'
                + '<td><a class="x-date-prev" month="-1">&lt;</a></td><td colspan="5" class="x-date-middle">'
                + first.format('Y-m') + '</td><td><a class="x-date-next" month="1">&gt;</a></td></tr>';
        this.activeDate = first;
        for (var w = 0; w < 6; w++) {
            html += '<tr>';
            for (var d = 0; d < 7; d++) {
                var day = new Date(first.getFullYear(), first.getMonth(), 1 - first.getDay() + w * 7 + d);
                var sel = day.format('Ymd') == this.value.format('Ymd') ? ' x-date-selected' : '';
                html += '<td class="x-date-date' + sel + '"><a date="' + day.getTime() + '">' + day.getDate() + '</a></td>';
            }
            html += '</tr>';
        }
        this.el.dom.firstChild.innerHTML = html + '</tbody></table>';
        if (this.input) this.input.value = this.value.format(this.format);
    },
    getValue: function() { return this.value; },
    setValue: function(d) {
        this.value = new Date(d.getTime());
        if (this.rendered) this.update(this.value);
    }
});
Ext.reg('datepicker', Ext.DatePicker);
/** xtype 'calendar': a datepicker (give `name` to post the formatted date). */
Ext.Calendar = Ext.extend(Ext.DatePicker, {});
Ext.reg('calendar', Ext.Calendar);

/*
 * Menus. A menu renders at once (hidden, absolute) into its renderTo container, else the body.
 * items: configs (default xtype 'menuitem'), '-' for a separator, or created components. An
 * item's `menu` is a menu or a config (default xtype 'columnmenu'; the handlers walk only
 * columnmenu and datemenu submenus). Nested components are reached with Ext.getCmp(id).
 */

/**
 * xtype 'menu' (Ext.menu.Menu). Config: id, items, floating (true; false for bars). Own `items`
 * (MixedCollection). showAt([x, y]) / showAt() (at 0,0) / show(); hide(deep) also closes parents.
 */
Ext.menu.Menu = Ext.extend(Ext.Component, {
    floating: true,
    initComponent: function() {
        var cfgs = this.items || [];
        this.items = new Ext.util.MixedCollection();
        for (var i = 0; i < cfgs.length; i++) this.add(cfgs[i]);
        if (!this.rendered && document.body && !this.renderTo) this.render(document.body);
    },
    add: function(c) {
        c = c == '-' ? new Ext.menu.Separator() : Ext.create(c, 'menuitem');
        c.parentMenu = this;
        this.items.add(c);
        if (this.rendered) this.renderItem(c);
        return c;
    },
    onRender: function(ct) {
        this.el = Ext.get(Ext.DomHelper.append(ct, '<div id="' + this.id + '" class="x-menu"'
                + (this.floating ? ' style="position:absolute;display:none"' : '') + '><ul class="x-menu-list"></ul></div>'));
        this.ul = this.el.dom.firstChild;
        this.hidden = this.floating;
        this.items.each(this.renderItem, this);
    },
    renderItem: function(c) {
        var li = Ext.DomHelper.append(this.ul, '<li class="x-menu-list-item"' + (this.floating ? '' : ' style="display:inline"') + '></li>');
        c.render(li);
        if (c instanceof Ext.menu.BaseItem) {
            var m = this;
            Ext.get(li).on('mouseover', function() { m.setActiveItem(c); }).on('click', function(e) { Ext.stopEvent(e); c.onClick(e); });
        }
    },
    setActiveItem: function(c) {
        if (this.activeItem && this.activeItem !== c && this.activeItem.menu) this.activeItem.menu.hide();
        this.activeItem = c;
        if (c.menu && !c.disabled) c.menu.show(c.el, null, this);
    },
    showAt: function(xy, parentMenu) {
        if (!this.rendered) this.render(document.body);
        if (parentMenu) this.parentMenu = parentMenu;
        if (this.floating) this.el.setXY(xy || [0, 0]);
        this.hidden = false;
        this.el.setDisplayed(true);
        this.fireEvent('show', this);
        return this;
    },
    show: function(el, pos, parentMenu) { return this.showAt(null, parentMenu); },
    hide: function(deep) {
        if (this.activeItem && this.activeItem.menu) this.activeItem.menu.hide();
        if (this.floating && this.rendered && !this.hidden) {
            this.hidden = true;
            this.el.setDisplayed(false);
            this.fireEvent('hide', this);
        }
        if (deep === true && this.parentMenu) this.parentMenu.hide(true);
        return this;
    }
});
Ext.reg('menu', Ext.menu.Menu);

/** xtype 'columnmenu' (Ext.ux.ColumnMenu): a menu (config columnHeight accepted, no layout). */
Ext.ux.ColumnMenu = Ext.extend(Ext.menu.Menu, {});
Ext.reg('columnmenu', Ext.ux.ColumnMenu);

/** xtype 'toolbar': a menu shown in place (not floating), items side by side; getEl().dom its div. */
Ext.menu.MenuBar = Ext.extend(Ext.menu.Menu, {floating: false});
Ext.reg('toolbar', Ext.menu.MenuBar);

/**
 * xtype 'contextmenu': a menu shown at the mouse on `eventType` (default 'contextmenu') over
 * element `target` (id; default the document body).
 */
Ext.menu.ContextMenu = Ext.extend(Ext.menu.Menu, {
    eventType: 'contextmenu',
    afterRender: function() {
        var t = Ext.get(this.target || document.body);
        if (t) t.on(this.eventType, function(e) { Ext.stopEvent(e); this.showAt([e.clientX, e.clientY]); }, this);
    }
});
Ext.reg('contextmenu', Ext.menu.ContextMenu);

/** Base of what a menu holds: rendered into the menu's <li>, onClick(e) from that <li>. */
Ext.menu.BaseItem = Ext.extend(Ext.Component, {
    onClick: Ext.emptyFn
});
/** xtype 'menuseparator' (also the item '-'). */
Ext.menu.Separator = Ext.extend(Ext.menu.BaseItem, {
    onRender: function(ct) { this.el = Ext.get(Ext.DomHelper.append(ct, '<span class="x-menu-sep"></span>')); }
});
Ext.reg('menuseparator', Ext.menu.Separator);

/**
 * xtype 'menuitem' (Ext.menu.Item). Config: id, name (posted name, default id), text, icon (img
 * url), disabled, menu (submenu), handler (function or JS code), href, submit (default false:
 * when true a click posts name=name, see Ext.form.submitAction). el.dom is the <a id=id>, its
 * parent <li> takes mouseover (opens the submenu) and click (submenu; else click event,
 * handler, href or submit, then the floating menus close).
 */
Ext.menu.Item = Ext.extend(Ext.menu.BaseItem, {
    submit: false,
    initComponent: function() {
        if (this.menu) this.menu = Ext.create(this.menu, 'columnmenu');
    },
    onRender: function(ct) {
        this.el = Ext.get(Ext.DomHelper.append(ct, '<a id="' + this.id + '" class="x-menu-item' + (this.menu ? ' x-menu-item-arrow' : '')
                + '">' + (this.icon ? '<img src="' + enc(this.icon) + '">' : '') + '<span>' + enc(this.text) + '</span></a>'));
    },
    onClick: function(e) {
        if (this.disabled) return;
        if (this.menu) { this.parentMenu.setActiveItem(this); return; }
        if (this.fireEvent('click', this, e) === false || callHandler(this, e) === false) return;
        if (this.parentMenu) this.parentMenu.hide(true);
        if (this.href) window.location.href = this.href;
        else if (this.submit) Ext.form.submitAction(this);
    }
});
Ext.reg('menuitem', Ext.menu.Item);

/**
 * xtype 'menucheckitem' (Ext.menu.CheckItem). Config as menuitem plus checked, group (one
 * checked per group), inputValue. A click toggles (fires beforecheckchange, then checkchange);
 * with `name`, a hidden input name=name in the form posts 'true' / 'false', or with inputValue
 * posts inputValue while checked.
 */
Ext.menu.CheckItem = Ext.extend(Ext.menu.Item, {
    afterRender: function() {
        if (this.name) this.input = Ext.DomHelper.append(Ext.form.findForm(this), '<input type="hidden" name="' + enc(this.name) + '">');
        this.setChecked(!!this.checked, true);
    },
    setChecked: function(v, quiet) {
        if (!quiet && this.fireEvent('beforecheckchange', this, v) === false) return;
        this.checked = v;
        if (this.rendered) {
            this.el[v ? 'addClass' : 'removeClass']('x-menu-item-checked');
            if (this.input) {
                this.input.value = this.inputValue != null ? this.inputValue : String(v);
                this.input.disabled = this.inputValue != null && !v;
            }
        }
        if (v && this.group) {
            var me = this;
            Ext.ComponentMgr.all.each(function(o) { if (o !== me && o.group == me.group && o instanceof Ext.menu.CheckItem && o.checked) o.setChecked(false); });
        }
        if (!quiet) this.fireEvent('checkchange', this, v);
    },
    onClick: function(e) {
        if (!this.disabled) this.setChecked(this.group ? true : !this.checked);
        Ext.menu.CheckItem.superclass.onClick.call(this, e);
    }
});
Ext.reg('menucheckitem', Ext.menu.CheckItem);

/**
 * xtype 'datemenu' (Ext.menu.DateMenu). Config: id, format, value, picker (a datepicker or
 * calendar config; format and value go into it). Own `picker` (an Ext.DatePicker with own `el`,
 * rendered with the menu); the picker's select fires the menu's select(menu, date) and closes it.
 */
Ext.menu.DateMenu = Ext.extend(Ext.menu.Menu, {
    initComponent: function() {
        var cfg = Ext.apply({}, this.picker);
        if (this.format) cfg.format = this.format;
        if (this.value) cfg.value = this.value;
        this.picker = Ext.create(cfg, 'datepicker');
        this.picker.on('select', function(p, d) { this.fireEvent('select', this, d); this.hide(true); }, this);
        this.items = [];
        Ext.menu.DateMenu.superclass.initComponent.call(this);
    },
    onRender: function(ct) {
        Ext.menu.DateMenu.superclass.onRender.call(this, ct);
        this.picker.render(Ext.DomHelper.append(this.ul, '<li class="x-menu-list-item"></li>'));
    }
});
Ext.reg('datemenu', Ext.menu.DateMenu);
})();
