/*
 * Stand-in for Ext JS (grids, paging toolbar and links, tree, window, tabs, panels), written for
 * this project: only the members the library's renderers and the 003 test handlers use. Plain ES3
 * for HtmlUnit 2.7's Rhino. Needs ext-base.js and ext-form.js (loaded before this file).
 * Every widget here takes id, name (posted name, default id), renderTo, hidden, cls, style, width,
 * height. Hidden inputs are posted under the names each widget lists.
 */
(function() {
var D = document;
function mk(tag, cls, p, text) {
    var e = D.createElement(tag);
    if (cls) e.className = cls;
    if (text != null) e.appendChild(D.createTextNode(String(text)));
    if (p) p.appendChild(e);
    return e;
}
function input(p, type, name, value) {
    var e = Ext.DomHelper.append(p, '<input type="' + type + '" name="' + Ext.util.Format.htmlEncode(name) + '">');
    e.value = value == null ? '' : value;
    return e;
}
function disp(e, b) { e.style.display = b ? '' : 'none'; }
function size(e, k, v) { if (v != null && v !== '') e.style[k] = /^\d+$/.test(String(v)) ? v + 'px' : String(v); }
function cls(e, c, on) { Ext.get(e)[on ? 'addClass' : 'removeClass'](c); }
function clear(e) { while (e.firstChild) e.removeChild(e.firstChild); }
function text(e, t) { clear(e); e.appendChild(D.createTextNode(t == null ? '' : String(t))); }
/** DOM click handler fn(event, target); the default action runs only when fn returns true. */
function onClick(e, fn) {
    e.onclick = function(ev) { ev = ev || window.event; return fn(ev, ev.target || ev.srcElement) === true; };
}
function iframe(p, url) {
    var f = mk('iframe', 'x-panel-iframe', p);
    f.frameBorder = 0; f.style.width = f.style.height = '100%'; f.src = url;
}
function cellText(row, j, col) {
    var v = Ext.isArray(row) ? row[j] : row[col.dataIndex];
    return v == null ? '' : String(v);
}

/**
 * xtype 'panel', also used for every xtype nobody registered. Config: title, contentEl (id of
 * an element, e.g. the rendered children, moved into the body), html. el = div#id > [header] body.
 */
Ext.Panel = Ext.extend(Ext.Component, {
    onRender: function(ct) {
        var el = mk('div', 'x-panel', ct);
        el.id = this.id;
        this.el = Ext.get(el);
        if (this.title != null) this.header = mk('div', 'x-panel-header', el, this.title);
        var b = mk('div', 'x-panel-body', el);
        this.body = Ext.get(b);
        if (this.html) b.innerHTML = this.html;
        if (this.contentEl) { var c = Ext.getDom(this.contentEl); b.appendChild(c); disp(c, true); }
        this.afterBody(b);
    },
    afterBody: Ext.emptyFn,
    setWidth: function(w) { this.width = w; if (this.rendered) size(this.el.dom, 'width', w); return this; },
    setHeight: function(h) { this.height = h; if (this.rendered) size(this.body.dom, 'height', h); return this; }
});
Ext.reg('panel', Ext.Panel);
var create = Ext.create;
Ext.create = function(c, d) {
    return c instanceof Ext.Component || Ext.ComponentMgr.types[c.xtype || d] ? create(c, d) : new Ext.Panel(c);
};

/**
 * xtype 'window'. Config: title, show (true: visible at once; default hidden), modal, closable
 * (default true), url (loaded in an iframe), contentEl, html. show(), close() (hides; event
 * 'close'), setModal, setWidth, setHeight, setUrl.
 */
Ext.Window = Ext.extend(Ext.Panel, {
    initComponent: function() {
        if (typeof this.show != 'function') { this.hidden = !this.show; delete this.show; }
        else if (this.hidden == null) this.hidden = true;
    },
    afterBody: function(b) {
        var w = this, el = w.el.dom;
        cls(el, 'x-window', true);
        el.style.position = 'absolute';
        el.style.zIndex = 9000;
        if (w.closable !== false) onClick(mk('div', 'x-tool x-tool-close', w.header || el), function() { w.close(); });
        if (w.url) w.setUrl(w.url);
        w.syncMask();
    },
    show: function() { Ext.Window.superclass.show.call(this); this.syncMask(); return this; },
    hide: function() { Ext.Window.superclass.hide.call(this); this.syncMask(); return this; },
    close: function() { this.hide(); this.fireEvent('close', this); },
    setModal: function(m) { this.modal = !!m; this.syncMask(); },
    syncMask: function() {
        var on = !!this.modal && !this.hidden;
        if (on && !this.mask) {
            this.mask = mk('div', 'ext-el-mask', D.body);
            this.mask.style.cssText = 'position:absolute;left:0;top:0;width:100%;height:100%;z-index:8999';
        }
        if (this.mask) disp(this.mask, on);
    },
    setUrl: function(u) { this.url = u; clear(this.body.dom); iframe(this.body.dom, u); }
});
Ext.reg('window', Ext.Window);

/**
 * xtype 'tabpanel'. Config: items [{id, title, iconCls, url, html, contentEl, closable}],
 * activeTab (index or tab id). Posts the active tab index under name. A tab is a plain object
 * {id, title, tabEl (li), el (Ext.Element of its body)}; own items is a MixedCollection of them.
 */
Ext.TabPanel = Ext.extend(Ext.Panel, {
    afterBody: function(b) {
        var p = this, its = p.items || [], a = p.activeTab;
        p.strip = mk('ul', 'x-tab-strip', p.el.dom.insertBefore(mk('div', 'x-tab-panel-header'), b));
        p.input = input(p.el.dom, 'hidden', p.name || p.id);
        p.items = new Ext.util.MixedCollection();
        p.activeTab = null;
        for (var i = 0; i < its.length; i++) p.addItem(its[i]);
        p.setActiveTab(a == null ? 0 : a);
    },
    addItem: function(c) {
        var p = this, t = Ext.apply({iconCls: c.iconClass}, c), b = mk('div', 'x-tab-panel-item', p.body.dom);
        t.id = t.id != null ? String(t.id) : Ext.id(p.id + '_tab');
        t.tabEl = mk('li', 'x-tab-strip-item', p.strip);
        mk('a', 'x-tab-strip-text' + (t.iconCls ? ' ' + t.iconCls : ''), t.tabEl, t.title || '');
        if (t.closable) t.closeEl = mk('a', 'x-tab-strip-close', t.tabEl);
        onClick(t.tabEl, function(e, tg) { if (tg == t.closeEl) p.removeTab(t); else p.setActiveTab(t); });
        t.el = Ext.get(b);
        if (t.html) b.innerHTML = t.html;
        if (t.contentEl) { var ce = Ext.getDom(t.contentEl); b.appendChild(ce); disp(ce, true); }
        if (t.url) iframe(b, t.url);
        disp(b, false);
        p.items.add(t.id, t);
        return t;
    },
    getActiveTab: function() { return this.activeTab; },
    /** The tab given, or of that index, id or plain id (the id after its last ':'). */
    tab: function(x) {
        if (x == null || typeof x == 'object') return x;
        if (typeof x == 'number') return this.items.get(x);
        x = String(x);
        return this.items.get(x) || this.items.find(function(t) { return t.id.substring(t.id.lastIndexOf(':') + 1) == x; });
    },
    /** The tab already made from a config (same id, or same title and url). */
    same: function(c) {
        return c.id != null && this.tab(c.id) || this.items.find(function(t) { return t.title == c.title && (t.url || null) == (c.url || null); });
    },
    setActiveTab: function(x) {
        var p = this, t = p.tab(x), old = p.activeTab;
        if (!t && p.items.getCount()) return;
        p.items.each(function(o) { disp(o.el.dom, o === t); cls(o.tabEl, 'x-tab-strip-active', o === t); });
        p.activeTab = t;
        p.input.value = t ? p.items.indexOf(t) : '';
        if (t !== old) p.fireEvent('tabchange', p, t);
    },
    /** addTab and addTabs skip a tab that exists: the widget may be built from the state they changed. */
    addTab: function(title, url, iconCls, config) {
        var c = Ext.apply({title: title, url: url, iconCls: iconCls, closable: true}, config), t = this.same(c) || this.addItem(c);
        this.setActiveTab(t);
        return t;
    },
    addTabs: function(items) {
        for (var i = 0; i < items.length; i++) if (!this.same(items[i])) this.addItem(items[i]);
        if (!this.activeTab) this.setActiveTab(0);
    },
    removeTab: function(k) {
        var p = this, t = p.tab(k), i = p.items.indexOf(t);
        if (i < 0) return;
        p.items.removeAt(i);
        p.strip.removeChild(t.tabEl);
        t.el.remove();
        if (p.activeTab === t) { p.activeTab = null; p.setActiveTab(Math.min(i, p.items.getCount() - 1)); }
        else p.setActiveTab(p.activeTab);
    },
    removeAllTab: function() { while (this.items.getCount()) this.removeTab(this.items.get(0)); }
});
Ext.reg('tabpanel', Ext.TabPanel);

/**
 * Rows of a grid: all (the data; each row keeps its index in the config as _i), the loaded page
 * (rows, from start, limit per page; 0 = all).
 */
function Store(g, all, limit, start) {
    this.grid = g; this.all = all; this.limit = limit; this.start = start; this.rows = []; this.bars = [];
    for (var i = 0; i < all.length; i++) all[i]._i = i;
}
Store.prototype = {
    getTotalCount: function() { return this.all.length; },
    getCount: function() { return this.rows.length; },
    /** load({params: {start}}): the page holding start (clamped), shown by the grid and its toolbars. */
    load: function(o) {
        var s = o && o.params && o.params.start != null ? Number(o.params.start) : this.start, l = this.limit;
        this.start = s = l ? Math.max(0, Math.min(s, (Math.ceil(this.all.length / l) - 1) * l)) : 0;
        this.rows = l ? this.all.slice(s, s + l) : this.all.slice(0);
        this.grid.onLoad();
        for (var i = 0; i < this.bars.length; i++) this.bars[i].onLoad(this);
        return true;
    },
    reload: function() { return this.load(); },
    /** Sorts all rows by data column j (numbers as numbers), dir 'ASC' or 'DESC', and reloads. */
    sort: function(j, dir) {
        var col = this.grid.cm.cols[j + this.grid.nb];
        this.sortInfo = {field: j, direction: dir};
        this.all.sort(function(a, b) {
            var x = cellText(a, j, col), y = cellText(b, j, col), num = x !== '' && y !== '' && !isNaN(x) && !isNaN(y);
            var r = num ? x - y : (x < y ? -1 : x > y ? 1 : 0);
            return dir == 'DESC' ? -r : r;
        });
        this.load();
    }
};
/** Row selection of the loaded page (page row indexes). */
function RowSelection(g) { this.grid = g; this.sel = []; }
RowSelection.prototype = {
    isSelected: function(r) {
        for (var i = 0; i < this.sel.length; i++) if (this.sel[i] == r) return true;
        return false;
    },
    selectRow: function(r, keep) { this.selectRows([r], keep); },
    selectRows: function(rows, keep) {
        var g = this.grid;
        if (!keep || g.singleSelect) this.sel = [];
        for (var i = 0; i < rows.length; i++) {
            var r = Number(rows[i]);
            if (r >= 0 && r < g.store.getCount() && !this.isSelected(r)) {
                if (g.singleSelect) this.sel = [];
                this.sel.push(r);
            }
        }
        this.update();
    },
    deselectRow: function(r) {
        for (var i = 0; i < this.sel.length; i++) if (this.sel[i] == r) this.sel.splice(i--, 1);
        this.update();
    },
    clearSelections: function() { this.sel = []; this.update(); },
    update: function() {
        var g = this.grid, rows = g.bodyEl.childNodes, abs = [];
        for (var i = 0; i < rows.length; i++) {
            var on = this.isSelected(i);
            cls(rows[i], 'x-grid3-row-selected', on);
            if (on) abs.push(g.store.rows[i]._i);
        }
        g.selInput.value = abs.join(',');
        g.fireEvent('selectionchange', this);
    }
};
function View(g) { this.grid = g; }
View.prototype = {
    getRow: function(r) { return this.grid.bodyEl.childNodes[r] || null; },
    getCell: function(r, c) { var row = this.getRow(r); return row && row.getElementsByTagName('td')[c] || null; },
    getHeaderCell: function(i) { return this.grid.hdRow.childNodes[i] || null; },
    refresh: function() {
        var g = this.grid, cols = g.cm.cols, rows = g.store.rows, b = g.bodyEl, nb = g.nb, mc = g.mergedColumns;
        clear(b);
        for (var r = 0; r < rows.length; r++) {
            var div = mk('div', 'x-grid3-row' + (g.stripeRows && r % 2 ? ' x-grid3-row-alt' : ''), b);
            var tr = mk('tr', null, mk('tbody', null, mk('table', 'x-grid3-row-table', div)));
            for (var c = 0; c < cols.length; c++) {
                var col = cols[c], t = c < nb ? g.store.start + r + 1 : cellText(rows[r], c - nb, col);
                var td = mk('td', 'x-grid3-col x-grid3-cell x-grid3-td-' + col.id, tr);
                mk('div', 'x-grid3-cell-inner x-grid3-col-' + col.id, td, t);
                var merged = g.viewConfig.merged && c >= nb && r > 0 && t == cellText(rows[r - 1], c - nb, col);
                if (merged && mc && mc.length) {
                    merged = false;
                    for (var k = 0; k < mc.length; k++) merged = merged || mc[k] == col.id || mc[k] == col.dataIndex;
                }
                if (col.hidden || merged) disp(td, false);
            }
            g.bindRow(div, r);
        }
        g.renderSummary();
    }
};
function summarize(f, rows, j, col) {
    var s = 0, n = 0, mx = null, mn = null;
    for (var i = 0; i < rows.length; i++) {
        var v = parseFloat(cellText(rows[i], j, col));
        if (isNaN(v)) continue;
        s += v; n++;
        mx = mx == null || v > mx ? v : mx;
        mn = mn == null || v < mn ? v : mn;
    }
    var r = {count: rows.length, sum: s, max: mx, min: mn, average: n ? s / n : null, avg: n ? s / n : null}[f];
    return r === undefined ? f : r;
}

/**
 * xtype 'datagrid'. Config: columns [{id (default its index, counting the numberer), header,
 * dataIndex, width, hidden, sortable (default true), summary ('sum' | 'count' | 'max' | 'min' |
 * 'average' | other text shown as is), editor (editgrid)}], data [[cell texts in column
 * order], ...] (all rows; `rows` when it is an array), pageSize (or rows when paged: the page
 * size; 0 = no paging), first (start row), pagingPosition ('top' | 'bottom'), showRowNumber,
 * singleSelect, selections (initial page row indexes), selectable (false = no selection),
 * disableSelection, multiSelectOnClick, stripeRows, hideHeaders, merged (or viewConfig.merged:
 * a cell equal to the one above is hidden), mergedColumns (ids/dataIndexes; default all),
 * summaryRowPosition ('top' | 'bottom'). A header click sorts all rows by that column.
 * Posts: name = the selected rows' indexes in data (comma separated), name + ':first' = start row,
 * (editgrid) name + ':cell:' + index in data + ':' + data column = an edited cell's value.
 */
Ext.grid.GridPanel = Ext.extend(Ext.Panel, {
    initComponent: function() {
        var vc = this.viewConfig = this.initialConfig.viewConfig = this.initialConfig.viewConfig || {};
        vc.merged = !!(this.merged || vc.merged);
    },
    afterBody: function(b) {
        var g = this, cols = (g.columns || []).slice(0), nm = g.name || g.id, i;
        g.nb = g.showRowNumber ? 1 : 0;
        if (g.nb) cols.unshift({id: 'numberer', header: '', width: 23, sortable: false});
        for (i = 0; i < cols.length; i++) if (cols[i].id == null) cols[i].id = i;
        g.cm = {cols: cols, getColumnId: function(i) { return cols[i] ? String(cols[i].id) : null; }};
        var rows = Ext.isArray(g.rows) ? g.rows : g.data || [];
        g.store = new Store(g, rows, Number(g.pageSize || (g.paged && !Ext.isArray(g.rows) && g.rows) || 0), Number(g.first || 0));
        g.view = new View(g);
        g.sm = new RowSelection(g);
        var vp = mk('div', 'x-grid3-viewport', mk('div', 'x-grid3', b)), hd = mk('div', 'x-grid3-header', vp);
        g.hdRow = mk('tr', null, mk('tbody', null, mk('table', null, hd)));
        for (i = 0; i < cols.length; i++) {
            var td = mk('td', 'x-grid3-hd x-grid3-cell x-grid3-td-' + cols[i].id, g.hdRow);
            mk('div', 'x-grid3-hd-inner', td, cols[i].header || '');
            size(td, 'width', cols[i].width);
            if (cols[i].hidden) disp(td, false);
            g.bindHeader(td, i);
        }
        if (g.hideHeaders) disp(hd, false);
        var sc = mk('div', 'x-grid3-scroller', vp);
        g.bodyEl = mk('div', 'x-grid3-body', sc);
        for (i = 0; i < cols.length; i++) {
            if (cols[i].summary != null && !g.sumEl) g.sumEl = vp.insertBefore(mk('div', 'x-grid3-summary-row gridsummary'), g.summaryRowPosition == 'top' ? sc : null);
        }
        g.selInput = input(b, 'hidden', nm);
        g.firstInput = input(b, 'hidden', nm + ':first');
        if (g.store.limit) {
            var top = g.pagingPosition == 'top', bc = mk('div', top ? 'x-panel-tbar' : 'x-panel-bbar');
            g.el.dom.insertBefore(bc, top ? b : null);
            g[top ? 'tbar' : 'bbar'] = Ext.create({xtype: 'paging', id: g.id + '_paging', renderTo: bc, store: g.store, pageSize: g.store.limit});
        }
        g.store.load();
        if (g.selections) g.sm.selectRows(g.selections);
    },
    bindHeader: function(td, c) {
        var g = this;
        onClick(td, function() {
            var col = g.cm.cols[c], si = g.store.sortInfo, j = c - g.nb;
            if (j < 0 || col.sortable === false) return;
            var dir = si && si.field == j && si.direction == 'ASC' ? 'DESC' : 'ASC';
            for (var i = 0; i < g.hdRow.childNodes.length; i++) {
                cls(g.hdRow.childNodes[i], 'sort-asc', i == c && dir == 'ASC');
                cls(g.hdRow.childNodes[i], 'sort-desc', i == c && dir == 'DESC');
            }
            g.store.sort(j, dir);
        });
    },
    bindRow: function(div, r) {
        var g = this;
        onClick(div, function(e) {
            if (g.selectable === false || g.disableSelection) return;
            var keep = e.ctrlKey || g.multiSelectOnClick;
            if (keep && g.sm.isSelected(r)) g.sm.deselectRow(r); else g.sm.selectRow(r, keep);
        });
    },
    onLoad: function() {
        this.view.refresh();
        this.sm.sel = [];
        this.sm.update();
        this.firstInput.value = this.store.start;
    },
    renderSummary: function() {
        var g = this, cols = g.cm.cols, e = g.sumEl;
        if (!e) return;
        clear(e);
        var tr = mk('tr', null, mk('tbody', null, mk('table', 'x-grid3-summary-table', e)));
        for (var c = 0; c < cols.length; c++) {
            var col = cols[c], t = col.summary != null && c >= g.nb ? summarize(col.summary, g.store.rows, c - g.nb, col) : '';
            mk('div', 'x-grid3-cell-inner x-grid3-col-' + col.id, mk('td', 'x-grid3-col x-grid3-cell x-grid3-td-' + col.id, tr), t == null ? '' : t);
        }
    },
    getGridEl: function() { return this.body; },
    getView: function() { return this.view; },
    getColumnModel: function() { return this.cm; },
    getSelectionModel: function() { return this.sm; },
    getStore: function() { return this.store; },
    getTopToolbar: function() { return this.tbar || null; },
    getBottomToolbar: function() { return this.bbar || null; },
    /** Shows the rows again from the data, on the same page. */
    reload: function() { this.store.reload(); },
    /** Binds the data again: config order, first page. */
    rebind: function() {
        for (var i = 0; i < this.hdRow.childNodes.length; i++) this.hdRow.childNodes[i].className = this.hdRow.childNodes[i].className.replace(/ ?sort-(asc|desc)/, '');
        this.store.sortInfo = null;
        this.store.all.sort(function(a, b) { return a._i - b._i; });
        this.store.load({params: {start: 0}});
    }
});
Ext.reg('datagrid', Ext.grid.GridPanel);

/**
 * xtype 'editgrid': a datagrid whose column editor configs (default {xtype: 'textfield'};
 * editable: false turns a column off) make the cell editors. startEditing(row, column) sets own
 * activeEditor {field, row, col, setValue, completeEdit}; completeEdit
 * writes the editor's text into the cell and the data and posts the value (see datagrid).
 */
Ext.grid.EditorGridPanel = Ext.extend(Ext.grid.GridPanel, {
    startEditing: function(r, c) {
        var g = this, col = g.cm.cols[c], td = g.view.getCell(r, c);
        if (g.activeEditor) g.activeEditor.completeEdit();
        if (!td || c < g.nb || col.editable === false) return;
        g.editors = g.editors || {};
        var f = g.editors[c];
        if (!f) {
            var h = mk('div', 'x-editor', g.el.dom), ec = Ext.apply({xtype: 'textfield', id: g.id + '_editor' + c}, col.editor);
            ec.renderTo = h;
            f = g.editors[c] = Ext.create(ec);
            f.holder = h;
        }
        disp(f.holder, true);
        var t = cellText(g.store.rows[r], c - g.nb, col);
        f.setValue(f.findValue ? f.findValue(t) : t);
        var ed = g.activeEditor = {field: f, row: r, col: c,
            setValue: function(v) { f.setValue(v); },
            completeEdit: function() { g.stopEditing(ed); }};
    },
    stopEditing: function(ed) {
        var g = this, f = ed.field;
        if (g.activeEditor !== ed) return;
        g.activeEditor = null;
        disp(f.holder, false);
        var raw = f.el.dom.value, v = f.getValue(), j = ed.col - g.nb, row = g.store.rows[ed.row], col = g.cm.cols[ed.col];
        if (v == null || v === '' || typeof v == 'object') v = raw;
        if (Ext.isArray(row)) row[j] = raw; else row[col.dataIndex] = raw;
        var td = g.view.getCell(ed.row, ed.col), nm = (g.name || g.id) + ':cell:' + row._i + ':' + j;
        text(td.firstChild, raw);
        cls(td, 'x-grid3-dirty-cell', true);
        g.edits = g.edits || {};
        (g.edits[nm] = g.edits[nm] || input(g.body.dom, 'hidden', nm)).value = v;
        g.fireEvent('afteredit', {grid: g, row: ed.row, column: ed.col, value: v});
    }
});
Ext.reg('editgrid', Ext.grid.EditorGridPanel);

/**
 * xtype 'simplegrid': a plain table. Config: columns [{header, dataIndex}], data (as datagrid),
 * selectable (a first column of checkboxes, posted under name with the row index as value).
 * DOM: div#id > div > div > [div > table (header), div > table > tbody > tr > td > div > div].
 */
Ext.ux.SimpleGrid = Ext.extend(Ext.Component, {
    onRender: function(ct) {
        var g = this, el = mk('div', 'x-simple-grid', ct), cols = g.columns || [], rows = Ext.isArray(g.rows) ? g.rows : g.data || [];
        el.id = g.id;
        g.el = Ext.get(el);
        var vp = mk('div', 'x-grid-viewport', mk('div', 'x-grid', el)), c;
        var htr = mk('tr', null, mk('tbody', null, mk('table', 'x-grid-header', mk('div', 'x-grid-header', vp))));
        if (g.selectable) mk('td', null, htr);
        for (c = 0; c < cols.length; c++) mk('td', null, htr, cols[c].header || '');
        var tb = mk('tbody', null, mk('table', 'x-grid-table', mk('div', 'x-grid-body', vp)));
        for (var r = 0; r < rows.length; r++) {
            var tr = mk('tr', 'x-grid-row', tb);
            if (g.selectable) input(mk('div', 'x-grid-cell-inner', mk('div', 'x-grid-cell', mk('td', null, tr))), 'checkbox', g.name || g.id, r);
            for (c = 0; c < cols.length; c++) mk('div', 'x-grid-cell-inner', mk('div', 'x-grid-cell', mk('td', null, tr)), ' ' + cellText(rows[r], c, cols[c]));
        }
    }
});
Ext.reg('simplegrid', Ext.ux.SimpleGrid);

/** A paging widget's store: given, or the one of the grid whose id is in target (bound lazily). */
function bindStore(p) {
    var g = !p.store && p.target && Ext.getCmp(p.target);
    if (g && g.getStore) {
        p.store = g.getStore();
        p.store.bars.push(p);
        if (!p.store.limit) { p.store.limit = p.pageSize; p.store.load(); }
    }
    return p.store;
}

/**
 * xtype 'paging'. Config: pageSize, store (set by datagrid) or target (a datagrid id) or, alone,
 * totalCount and first (start row; posted under name) with submit (true: a page change submits the
 * form). Own first, prev, next, last, loading: {el (Ext.Element of a table), disabled}; own field
 * (Ext.Element of the page number input; Enter goes to that page). getPageData().
 */
Ext.PagingToolbar = Ext.extend(Ext.Component, {
    onRender: function(ct) {
        var t = this, el = mk('div', 'x-toolbar x-paging', ct), tr = mk('tr', null, mk('tbody', null, mk('table', null, el)));
        el.id = t.id;
        t.el = Ext.get(el);
        t.pageSize = Number(t.pageSize || 10);
        t.cursor = Number(t.first || 0);
        t.first = t.button(tr, 'first', function() { t.doLoad(0); });
        t.prev = t.button(tr, 'prev', function() { t.doLoad(t.cursor - t.pageSize); });
        mk('span', 'x-toolbar-text', mk('td', null, tr), 'Page');
        t.field = Ext.get(input(mk('td', null, tr), 'text', ''));
        t.field.dom.className = 'x-tbar-page-number';
        t.field.dom.onkeydown = function(e) {
            e = e || window.event;
            if (e.keyCode != 13) return true;
            var n = parseInt(t.field.dom.value, 10), d = t.getPageData();
            if (!isNaN(n)) t.doLoad((Math.min(Math.max(n, 1), d.pages) - 1) * t.pageSize);
            return false;
        };
        t.afterText = mk('span', 'x-toolbar-text', mk('td', null, tr));
        t.next = t.button(tr, 'next', function() { t.doLoad(t.cursor + t.pageSize); });
        t.last = t.button(tr, 'last', function() { var d = t.getPageData(); t.doLoad((d.pages - 1) * t.pageSize); });
        t.loading = t.button(tr, 'loading', function() { t.doLoad(t.cursor); });
        t.info = mk('div', 'x-paging-info', mk('td', null, tr));
        if (t.store) t.store.bars.push(t); else t.input = input(el, 'hidden', t.name || t.id, t.cursor);
        t.update();
    },
    /** A button: table > tbody > tr > [td, td > (em, button), td], as Ext's button template. */
    button: function(tr, n, fn) {
        var tb = mk('table', 'x-btn', mk('td', null, tr)), r = mk('tr', null, mk('tbody', null, tb));
        mk('i', null, mk('td', 'x-btn-left', r));
        var c = mk('td', 'x-btn-center', r);
        mk('em', null, c);
        var b = Ext.DomHelper.append(c, '<button type="button" class="x-btn-text x-tbar-page-' + n + '"></button>');
        mk('i', null, mk('td', 'x-btn-right', r));
        b.onclick = function() { if (!b.disabled) fn(); return false; };
        return {el: Ext.get(tb), disabled: false, setDisabled: function(d) { this.disabled = b.disabled = !!d; }};
    },
    getPageData: function() {
        var t = this, s = bindStore(t), n = s ? s.getTotalCount() : Number(t.totalCount || 0);
        if (s) t.cursor = s.start;
        return {total: n, activePage: Math.ceil((t.cursor + t.pageSize) / t.pageSize), pages: n < t.pageSize ? 1 : Math.ceil(n / t.pageSize)};
    },
    doLoad: function(start) {
        var t = this, s = bindStore(t);
        if (s) { s.load({params: {start: start, limit: t.pageSize}}); return; }
        t.cursor = Math.max(0, Math.min(start, (t.getPageData().pages - 1) * t.pageSize));
        t.input.value = t.cursor;
        t.onLoad();
        if (t.submit) Ext.form.findForm(t).submit();
    },
    onLoad: function() { this.update(); this.fireEvent('change', this, this.getPageData()); },
    update: function() {
        var t = this, d = t.getPageData(), a = d.activePage;
        t.field.dom.value = a;
        text(t.afterText, 'of ' + d.pages);
        t.first.setDisabled(a <= 1);
        t.prev.setDisabled(a <= 1);
        t.next.setDisabled(a >= d.pages);
        t.last.setDisabled(a >= d.pages);
        text(t.info, d.total ? 'Displaying ' + (t.cursor + 1) + ' - ' + Math.min(t.cursor + t.pageSize, d.total) + ' of ' + d.total : 'No data to display');
    }
});
Ext.reg('paging', Ext.PagingToolbar);

/**
 * xtype 'pager' (page links). Config: pageSize (10), totalCount, activePage (1-based; else from
 * first), linkCount (links shown at once, 10), target (a datagrid id to page), submit (true: a
 * page change submits the form). Posts the active page under name. DOM: div#id > ul#id_list >
 * li.x-first-page, li.x-prev-page, li.x-page-number ('selected'; those outside the shown window
 * display:none), li.x-next-page, li.x-last-page ('disabled' when off); each li holds an <a>.
 */
Ext.ux.Pager = Ext.extend(Ext.Component, {
    onRender: function(ct) {
        var p = this, el = mk('div', 'x-pager', ct);
        el.id = p.id;
        p.el = Ext.get(el);
        p.pageSize = Number(p.pageSize || 10);
        p.ul = mk('ul', 'x-pager-list', el);
        p.ul.id = p.id + '_list';
        p.input = input(el, 'hidden', p.name || p.id);
        p.activePage = Number(p.activePage || Math.floor(Number(p.first || 0) / p.pageSize) + 1);
        p.refresh();
    },
    getPages: function() {
        var s = bindStore(this), n = s ? s.getTotalCount() : Number(this.totalCount || 0);
        return Math.max(1, Math.ceil(n / this.pageSize));
    },
    refresh: function() {
        var p = this, n = p.getPages(), a = p.activePage = Math.max(1, Math.min(p.activePage, n)), k = Number(p.linkCount || 10);
        var s = Math.max(1, Math.min(a - Math.floor(k / 2), n - k + 1));
        clear(p.ul);
        p.link('x-first-page', 'First', 1, a > 1);
        p.link('x-prev-page', 'Prev', a - 1, a > 1);
        for (var i = 1; i <= n; i++) disp(p.link('x-page-number' + (i == a ? ' selected' : ''), i, i, true), i >= s && i < s + k);
        p.link('x-next-page', 'Next', a + 1, a < n);
        p.link('x-last-page', 'Last', n, a < n);
        p.input.value = a;
    },
    link: function(c, label, page, on) {
        var p = this, li = mk('li', c + (on ? '' : ' disabled'), p.ul);
        onClick(mk('a', null, li, label), function() { if (on) p.changePage(page); });
        return li;
    },
    onLoad: function(s) { this.activePage = Math.floor(s.start / this.pageSize) + 1; this.refresh(); },
    changePage: function(n) {
        var p = this, s = bindStore(p);
        p.activePage = Number(n);
        p.refresh();
        if (s) s.load({params: {start: (p.activePage - 1) * p.pageSize}});
        p.fireEvent('change', p, p.activePage);
        if (p.submit) Ext.form.findForm(p).submit();
    }
});
Ext.reg('pager', Ext.ux.Pager);

/**
 * A tree node made from its config {id, text, leaf (default: no children), expanded, checked
 * (a checkbox when not null), cascade (checking applies to the children), icon, iconCls, cls,
 * href, hrefTarget, qtip, disabled, singleClickExpand, jsvar (a global variable set to the
 * node, for the node's own operations), children: [...]}.
 */
Ext.tree.TreeNode = function(a, tree) {
    this.attributes = a;
    this.id = a.id != null ? String(a.id) : Ext.id(tree.id + '_node');
    this.text = a.text == null ? '' : String(a.text);
    this.leaf = a.leaf != null ? !!a.leaf : !(a.children && a.children.length);
    this.disabled = !!a.disabled;
    this.expanded = false;
    this.childNodes = [];
    this.parentNode = null;
    this.ownerTree = tree;
    tree.nodeMap[this.id] = this;
    if (a.jsvar) window[a.jsvar] = this;
};
Ext.tree.TreeNode.prototype = {
    render: function(ct) {
        var n = this, a = n.attributes, li = mk('li', 'x-tree-node', ct), el = mk('div', 'x-tree-node-el' + (a.cls ? ' ' + a.cls : ''), li);
        var ui = n.ui = {wrap: li, elNode: el, ecNode: mk('img', 'x-tree-ec-icon', el),
            iconNode: mk('img', 'x-tree-node-icon' + (a.iconCls ? ' ' + a.iconCls : ''), el)};
        if (a.icon) ui.iconNode.src = a.icon;
        ui.anchor = mk('a', 'x-tree-node-anchor', el);
        if (a.href) { ui.anchor.href = a.href; if (a.hrefTarget) ui.anchor.target = a.hrefTarget; }
        if (a.qtip) ui.anchor.title = a.qtip;
        ui.textNode = mk('span', null, ui.anchor, n.text);
        ui.ctNode = mk('ul', 'x-tree-node-ct', li);
        onClick(el, function(e, tg) { return n.onClick(tg); });
        if (a.checked != null) n.setChecked(a.checked, true);
        n.renderChildren();
        if (a.expanded) n.expand(); else n.collapse();
    },
    renderChildren: function() {
        var cs = this.attributes.children || [];
        for (var i = 0; i < cs.length; i++) this.appendChild(new Ext.tree.TreeNode(cs[i], this.ownerTree));
    },
    onClick: function(tg) {
        var n = this, ui = n.ui;
        if (tg == ui.ecNode) n.toggle();
        else if (tg == ui.checkbox) n.setChecked(ui.checkbox.check != 'checked');
        else if (!n.disabled) {
            n.select();
            n.ownerTree.fireEvent('click', n);
            if (n.attributes.singleClickExpand) n.toggle();
            return !!n.attributes.href;
        }
    },
    /** The anchor: the element a handler built from the node's id clicks. */
    getEl: function() { return Ext.get(this.ui.anchor); },
    attr: function(k) { return k == 'text' ? this.text : k == 'id' ? this.id : this.attributes[k]; },
    cascade: function(fn) {
        fn(this);
        for (var i = 0; i < this.childNodes.length; i++) this.childNodes[i].cascade(fn);
    },
    updateUI: function() {
        var n = this, ui = n.ui;
        if (!ui) return;
        disp(ui.ctNode, n.expanded);
        ui.ecNode.className = 'x-tree-ec-icon x-tree-elbow' + (n.leaf ? '' : n.expanded ? '-minus' : '-plus');
        n.ownerTree.sync();
    },
    expand: function(deep) {
        var n = this;
        if (!n.leaf && !n.expanded) { n.expanded = true; n.ownerTree.fireEvent('expandnode', n); }
        n.updateUI();
        if (deep) for (var i = 0; i < n.childNodes.length; i++) n.childNodes[i].expand(true);
    },
    collapse: function(deep) {
        var n = this;
        if (n.expanded) { n.expanded = false; n.ownerTree.fireEvent('collapsenode', n); }
        n.updateUI();
        if (deep) for (var i = 0; i < n.childNodes.length; i++) n.childNodes[i].collapse(true);
    },
    toggle: function() { if (this.expanded) this.collapse(); else this.expand(); },
    select: function() { this.ownerTree.sm.select(this); },
    findChild: function(k, v) {
        for (var i = 0; i < this.childNodes.length; i++) if (this.childNodes[i].attr(k) == v) return this.childNodes[i];
        return null;
    },
    /** '/' + the attr values (default id) from the root down to this node, joined by '/'. */
    getPath: function(k) {
        var b = [];
        for (var p = this; p; p = p.parentNode) b.unshift(p.attr(k || 'id'));
        return '/' + b.join('/');
    },
    appendChild: function(c) {
        if (c.parentNode) c.parentNode.removeChild(c, true);
        c.parentNode = this;
        this.childNodes.push(c);
        if (c.ui) this.ui.ctNode.appendChild(c.ui.wrap); else c.render(this.ui.ctNode);
        this.leaf = false;
        this.updateUI();
        return c;
    },
    removeChild: function(c, keep) {
        var t = this.ownerTree;
        for (var i = 0; i < this.childNodes.length; i++) if (this.childNodes[i] === c) this.childNodes.splice(i, 1);
        if (c.ui) this.ui.ctNode.removeChild(c.ui.wrap);
        c.parentNode = null;
        if (!keep) c.cascade(function(n) { delete t.nodeMap[n.id]; if (t.sm.selNode === n) t.sm.selNode = null; });
        this.updateUI();
        return c;
    },
    remove: function() { if (this.parentNode) this.parentNode.removeChild(this); return this; },
    /** Adds a child: a node config, or the id of a node (moved here) or of a new leaf named by it. */
    add: function(c) {
        var t = this.ownerTree, n = c != null && typeof c == 'object' ? new Ext.tree.TreeNode(c, t)
                : t.getNodeById(c) || new Ext.tree.TreeNode({id: c, text: c}, t);
        this.appendChild(n);
        this.expand();
        return n;
    },
    /** Builds the children again from the node's config. */
    reloadChildren: function() {
        while (this.childNodes.length) this.removeChild(this.childNodes[0]);
        this.renderChildren();
        this.updateUI();
    },
    setChecked: function(b, silent) {
        var n = this, ui = n.ui;
        b = b === true || b == 'true' || b == 'checked';
        n.attributes.checked = b;
        if (!ui.checkbox) ui.checkbox = ui.elNode.insertBefore(mk('img'), ui.anchor);
        ui.checkbox.className = 'x-tree-checkbox' + (b ? ' x-tree-checkbox-checked' : '');
        ui.checkbox.check = b ? 'checked' : 'unchecked';
        if (n.attributes.cascade) for (var i = 0; i < n.childNodes.length; i++) n.childNodes[i].setChecked(b, silent);
        if (!silent) n.ownerTree.fireEvent('checkchange', n, b);
        n.ownerTree.sync();
    },
    setIcon: function(icon) { this.attributes.icon = icon; this.ui.iconNode.src = icon; },
    setText: function(t) {
        var old = this.text;
        this.text = this.attributes.text = t == null ? '' : String(t);
        text(this.ui.textNode, this.text);
        this.ownerTree.fireEvent('textchange', this, this.text, old);
    }
};

/**
 * xtype 'tree'. Config: root (node config, see Ext.tree.TreeNode; expanded unless it says
 * expanded: false) or nodes (the top nodes under a hidden root), rootVisible, expandAll (true: all expanded at load), expandedNodes and
 * selectedNode (node ids, comma separated for expandedNodes). Posts under name the selected
 * node id, under name + ':checked' and name + ':expanded' the checked / expanded node ids
 * (comma separated). Events click, expandnode, collapsenode, checkchange, selectionchange.
 */
Ext.tree.TreePanel = Ext.extend(Ext.Panel, {
    initComponent: function() {
        if (typeof this.expandAll != 'function') { this.expandAtLoad = this.expandAll; delete this.expandAll; }
    },
    afterBody: function(b) {
        var t = this, nm = t.name || t.id, r = t.root, i;
        t.nodeMap = {};
        t.selInput = input(b, 'hidden', nm);
        t.chkInput = input(b, 'hidden', nm + ':checked');
        t.expInput = input(b, 'hidden', nm + ':expanded');
        t.sm = {selNode: null,
            getSelectedNode: function() { return this.selNode; },
            select: function(n) {
                var old = this.selNode;
                if (old && old.ui) cls(old.ui.elNode, 'x-tree-selected', false);
                this.selNode = n;
                if (n && n.ui) cls(n.ui.elNode, 'x-tree-selected', true);
                t.sync();
                if (n !== old) t.fireEvent('selectionchange', this, n);
            }};
        var hide = t.rootVisible === false || !r && t.rootVisible == null;
        t.root = new Ext.tree.TreeNode(r || {id: t.id + '_root', text: '', children: t.nodes || []}, t);
        t.root.isRoot = true;
        t.root.render(mk('ul', 'x-tree-root-ct', b));
        if (hide) disp(t.root.ui.elNode, false);
        if (hide || t.root.attributes.expanded !== false) t.root.expand();
        if (t.expandAtLoad) t.expandAll();
        var ex = t.expandedNodes ? String(t.expandedNodes).split(',') : [];
        for (i = 0; i < ex.length; i++) t.expand(ex[i]);
        if (t.selectedNode && t.getNodeById(t.selectedNode)) t.getNodeById(t.selectedNode).select();
        t.sync();
    },
    sync: function() {
        var t = this, ch = [], ex = [], s = t.sm.selNode;
        if (!t.root || !t.root.cascade) return;
        t.root.cascade(function(n) {
            if (n.attributes.checked === true) ch.push(n.id);
            if (n.expanded) ex.push(n.id);
        });
        t.selInput.value = s ? s.id : '';
        t.chkInput.value = ch.join(',');
        t.expInput.value = ex.join(',');
    },
    getTreeEl: function() { return this.body; },
    getRootNode: function() { return this.root; },
    getSelectionModel: function() { return this.sm; },
    /** The node of that id, or of the part after its last ':' (operations pass client ids). */
    getNodeById: function(id) { id = String(id); return this.nodeMap[id] || this.nodeMap[id.substring(id.lastIndexOf(':') + 1)] || null; },
    /** Selects the node of a path like '/root/child/leaf' (attr default 'id'); the root may be left out. */
    selectPath: function(path, attr) {
        var ks = String(path).split('/'), n = this.root, k = attr || 'id', i = 1;
        if (n.attr(k) == ks[1]) i = 2;
        for (; n && i < ks.length; i++) {
            if (ks[i] === '') continue;
            n.expand();
            n = n.findChild(k, ks[i]);
        }
        if (n) n.select();
        return !!n;
    },
    expandAll: function() { this.root.expand(true); },
    collapseAll: function() {
        var r = this.root;
        if (r.ui.elNode.style.display == 'none') { for (var i = 0; i < r.childNodes.length; i++) r.childNodes[i].collapse(true); }
        else r.collapse(true);
    },
    reload: function() { this.root.reloadChildren(); },
    /** Expands the node of that id and its ancestors (all its descendants when deep). */
    expand: function(id, deep) {
        var n = this.getNodeById(id);
        if (!n) return;
        for (var p = n.parentNode; p; p = p.parentNode) p.expand();
        n.expand(deep);
    },
    collapse: function(id, deep) { var n = this.getNodeById(id); if (n) n.collapse(deep); }
});
Ext.reg('tree', Ext.tree.TreePanel);
})();
