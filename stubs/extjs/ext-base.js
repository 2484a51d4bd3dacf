/*
 * Stand-in for Ext JS (core), written for this project: only the members the library's
 * renderers and the 003 test handlers use. Plain ES3 for HtmlUnit 2.7's Rhino (IE or Firefox
 * mode). Load order: ext-base.js, ext-form.js, ext-data.js.
 */
var Ext = {};

Ext.apply = function(o, c, defaults) {
    if (defaults) Ext.apply(o, defaults);
    if (o && c) for (var p in c) o[p] = c[p];
    return o;
};
Ext.emptyFn = function() {};
Ext.isArray = function(v) { return v != null && typeof v == 'object' && typeof v.length == 'number' && typeof v.splice == 'function'; };
Ext.ns = function() {
    for (var i = 0; i < arguments.length; i++) {
        var parts = arguments[i].split('.'), o = window[parts[0]] = window[parts[0]] || {};
        for (var j = 1; j < parts.length; j++) o = o[parts[j]] = o[parts[j]] || {};
    }
};
Ext.ns('Ext.util', 'Ext.form', 'Ext.menu', 'Ext.ux', 'Ext.grid', 'Ext.tree', 'Ext.data');

/** Ext.extend(Super, overrides): overrides.constructor (if any) becomes the subclass. */
Ext.extend = function(sup, overrides) {
    var sub = overrides.constructor != Object.prototype.constructor ? overrides.constructor
            : function() { sup.apply(this, arguments); };
    var F = function() {};
    F.prototype = sup.prototype;
    sub.prototype = new F();
    Ext.apply(sub.prototype, overrides);
    sub.prototype.constructor = sub;
    sub.superclass = sup.prototype;
    return sub;
};

Ext.idSeed = 0;
Ext.id = function(prefix) { return prefix + (++Ext.idSeed); };
Ext.util.Format = {
    htmlEncode: function(v) {
        return v == null ? '' : String(v).replace(/&/g, '&amp;').replace(/</g, '&lt;')
                .replace(/>/g, '&gt;').replace(/"/g, '&quot;');
    }
};
/** Stops default action and bubbling of a browser event (IE or W3C). */
Ext.stopEvent = function(e) {
    if (!e) return;
    if (e.preventDefault) e.preventDefault(); else e.returnValue = false;
    if (e.stopPropagation) e.stopPropagation(); else e.cancelBubble = true;
};

/** Wrapper of one DOM node; own `dom` and `id`. */
Ext.Element = function(dom) {
    this.dom = dom;
    this.id = dom.id;
};
Ext.Element.prototype = {
    /** Listens to a DOM event; fn(e, target) runs with scope (default the node). */
    on: function(evt, fn, scope) {
        var d = this.dom, h = function(e) {
            e = e || window.event;
            return fn.call(scope || d, e, e.target || e.srcElement);
        };
        if (d.addEventListener) d.addEventListener(evt, h, false); else d.attachEvent('on' + evt, h);
        return this;
    },
    hasClass: function(c) { return (' ' + this.dom.className + ' ').indexOf(' ' + c + ' ') != -1; },
    addClass: function(c) {
        if (!this.hasClass(c)) this.dom.className = (this.dom.className ? this.dom.className + ' ' : '') + c;
        return this;
    },
    removeClass: function(c) {
        this.dom.className = (' ' + this.dom.className + ' ').replace(' ' + c + ' ', ' ').replace(/^\s+|\s+$/g, '');
        return this;
    },
    setDisplayed: function(b) { this.dom.style.display = b ? '' : 'none'; return this; },
    /** True when neither the node nor an ancestor has inline display:none / visibility:hidden. */
    isVisible: function() {
        for (var n = this.dom; n && n.style; n = n.parentNode) {
            if (n.style.display == 'none' || n.style.visibility == 'hidden') return false;
        }
        return true;
    },
    setXY: function(xy) {
        this.dom.style.position = 'absolute';
        this.dom.style.left = (xy[0] || 0) + 'px';
        this.dom.style.top = (xy[1] || 0) + 'px';
        return this;
    },
    setWidth: function(w) { this.dom.style.width = typeof w == 'number' ? w + 'px' : w; return this; },
    setHeight: function(h) { this.dom.style.height = typeof h == 'number' ? h + 'px' : h; return this; },
    update: function(html) { this.dom.innerHTML = html; return this; },
    remove: function() { if (this.dom.parentNode) this.dom.parentNode.removeChild(this.dom); }
};
/** Ext.Element for an id, a DOM node or an Ext.Element; null when absent. */
Ext.get = function(el) {
    if (el == null) return null;
    if (el instanceof Ext.Element) return el;
    var d = typeof el == 'string' ? document.getElementById(el) : el;
    return d ? new Ext.Element(d) : null;
};
Ext.getDom = function(el) {
    if (el == null) return null;
    if (el instanceof Ext.Element) return el.dom;
    return typeof el == 'string' ? document.getElementById(el) : el;
};

/** Ext.DomHelper.append(parent, html): appends the nodes parsed from html, returns the first. */
Ext.DomHelper = {
    append: function(parent, html) {
        var p = Ext.getDom(parent), d = document.createElement('div'), first = null;
        d.innerHTML = html;
        while (d.firstChild) {
            if (!first) first = d.firstChild;
            p.appendChild(d.firstChild);
        }
        return first;
    }
};

/** Ordered collection with optional keys (key = item.id when not given). */
Ext.util.MixedCollection = function() {
    this.items = [];
    this.keys = [];
    this.map = {};
};
Ext.util.MixedCollection.prototype = {
    getKey: function(o) { return o ? o.id : null; },
    add: function(key, o) {
        if (arguments.length == 1) { o = key; key = this.getKey(o); }
        this.items.push(o);
        this.keys.push(key);
        if (key != null) this.map[key] = o;
        return o;
    },
    /** By index (number) or key (string); null when absent. */
    get: function(k) {
        var v = typeof k == 'string' ? this.map[k] : this.items[k];
        return typeof v == 'undefined' ? null : v;
    },
    getCount: function() { return this.items.length; },
    each: function(fn, scope) {
        var a = this.items.slice(0);
        for (var i = 0; i < a.length; i++) if (fn.call(scope || a[i], a[i], i, a.length) === false) break;
    },
    /** First item for which fn(item, key) is true, else null. */
    find: function(fn, scope) {
        for (var i = 0; i < this.items.length; i++) {
            if (fn.call(scope || window, this.items[i], this.keys[i])) return this.items[i];
        }
        return null;
    },
    indexOf: function(o) {
        for (var i = 0; i < this.items.length; i++) if (this.items[i] === o) return i;
        return -1;
    },
    removeAt: function(i) {
        if (i < 0 || i >= this.items.length) return false;
        var o = this.items[i], k = this.keys[i];
        this.items.splice(i, 1);
        this.keys.splice(i, 1);
        if (k != null && this.map[k] === o) delete this.map[k];
        return o;
    }
};

/** Events: on(name, fn, scope), fireEvent(name, args...) (false when a listener says false). */
Ext.util.Observable = function() {
    this.events = {};
};
Ext.util.Observable.prototype = {
    on: function(name, fn, scope) {
        name = name.toLowerCase();
        (this.events[name] = this.events[name] || []).push({fn: fn, scope: scope});
        return this;
    },
    fireEvent: function(name) {
        var a = (this.events[String(name).toLowerCase()] || []).slice(0), args = [];
        for (var i = 1; i < arguments.length; i++) args.push(arguments[i]);
        for (var j = 0; j < a.length; j++) {
            if (a[j].fn.apply(a[j].scope || this, args) === false) return false;
        }
        return true;
    }
};

/** Registry of components: all (MixedCollection keyed by id), types by xtype. */
Ext.ComponentMgr = {
    all: new Ext.util.MixedCollection(),
    types: {},
    register: function(c) { this.all.add(c); },
    get: function(id) { return this.all.get(id); }
};
Ext.getCmp = function(id) { return Ext.ComponentMgr.get(id); };
Ext.reg = function(xtype, cls) {
    Ext.ComponentMgr.types[xtype] = cls;
    cls.prototype.xtype = xtype;
};
/** New instance of the class registered for config.xtype (or defaultType); components pass through. */
Ext.create = function(config, defaultType) {
    if (config instanceof Ext.Component) return config;
    var cls = Ext.ComponentMgr.types[config.xtype || defaultType];
    if (!cls) throw new Error('Ext stand-in: no xtype ' + (config.xtype || defaultType));
    return new cls(config);
};

/**
 * Base widget. Config (all copied as own properties): id, renderTo (container id/node: rendered
 * at once), applyTo (existing element that becomes el), hidden, disabled, cls, style (css text),
 * width, height, plugins (configs, created here; a plugin's jsvar names a global variable set
 * to it).
 */
Ext.Component = Ext.extend(Ext.util.Observable, {
    constructor: function(config) {
        config = config || {};
        this.initialConfig = config;
        Ext.apply(this, config);
        if (!this.id) this.id = Ext.id('ext-comp-');
        Ext.util.Observable.call(this);
        Ext.ComponentMgr.register(this);
        for (var i = 0; this.plugins && i < this.plugins.length; i++) {
            var p = this.plugins[i] = Ext.create(this.plugins[i]);
            if (p.jsvar) window[p.jsvar] = p;
        }
        this.initComponent();
        if (this.applyTo) {
            this.el = Ext.get(this.applyTo);
            delete this.applyTo;
            this.render(this.el.dom.parentNode);
        } else if (this.renderTo) {
            var ct = this.renderTo;
            delete this.renderTo;
            this.render(ct);
        }
    },
    rendered: false,
    initComponent: Ext.emptyFn,
    render: function(container) {
        this.container = Ext.get(container);
        if (this.el) this.el = Ext.get(this.el); else this.onRender(this.container.dom);
        this.rendered = true;
        if (this.cls) this.el.addClass(this.cls);
        if (this.style) this.el.dom.style.cssText = this.style;
        if (this.width != null) this.setWidth(this.width);
        if (this.height != null) this.setHeight(this.height);
        if (this.hidden) this.hide();
        if (this.disabled) this.disable();
        this.afterRender();
        this.fireEvent('render', this);
        return this;
    },
    /** Default: a div with the component id appended to the container. */
    onRender: function(ct) {
        this.el = Ext.get(Ext.DomHelper.append(ct, '<div id="' + this.id + '"></div>'));
    },
    afterRender: Ext.emptyFn,
    getEl: function() { return this.el; },
    getXType: function() { return this.xtype; },
    isVisible: function() { return this.rendered ? !this.hidden && this.el.isVisible() : !this.hidden; },
    show: function() {
        this.hidden = false;
        if (this.rendered) this.el.setDisplayed(true);
        this.fireEvent('show', this);
        return this;
    },
    hide: function() {
        this.hidden = true;
        if (this.rendered) this.el.setDisplayed(false);
        this.fireEvent('hide', this);
        return this;
    },
    enable: function() {
        this.disabled = false;
        if (this.rendered) { this.el.removeClass('x-item-disabled'); this.onEnable(); }
        return this;
    },
    disable: function() {
        this.disabled = true;
        if (this.rendered) { this.el.addClass('x-item-disabled'); this.onDisable(); }
        return this;
    },
    onEnable: Ext.emptyFn,
    onDisable: Ext.emptyFn,
    setDisabled: function(d) { return d ? this.disable() : this.enable(); },
    setWidth: function(w) { this.width = w; if (this.rendered) this.el.setWidth(w); return this; },
    setHeight: function(h) { this.height = h; if (this.rendered) this.el.setHeight(h); return this; }
});

/**
 * Small selector engine: tag or *, #id, .class, [attr], [attr op v] and {style op v} with op one
 * of = != *=, :last-child, :has(sel), :not(simple sel), :nodeValue(v);
 * combinators ' ' (descendant) and '>' (child). The first step matches descendants of root.
 */
Ext.DomQuery = (function() {
    var run = 0;
    function parse(sel) {
        var parts = [], cur = null, comb = ' ', i = 0, n, m;
        sel = sel.replace(/^\s+|\s+$/g, '');
        n = sel.length;
        while (i < n) {
            var ch = sel.charAt(i);
            if (ch == ' ' || ch == '>') {
                comb = ' ';
                while (i < n && (sel.charAt(i) == ' ' || sel.charAt(i) == '>')) { if (sel.charAt(i) == '>') comb = '>'; i++; }
                if (cur) { parts.push(cur); cur = null; }
                continue;
            }
            if (!cur) cur = {comb: comb, tag: '*', f: []};
            if (ch == '[' || ch == '{') {
                var end = sel.indexOf(ch == '[' ? ']' : '}', i);
                m = /^\s*([\w\-]+)\s*(?:([!*]?=)\s*['"]?(.*?)['"]?)?\s*$/.exec(sel.substring(i + 1, end));
                cur.f.push({t: ch == '[' ? 'a' : 's', name: m[1], op: m[2], v: m[3]});
                i = end + 1;
            } else if (ch == ':') {
                m = /^:([\w\-]+)/.exec(sel.substring(i));
                i += m[0].length;
                var arg = null;
                if (sel.charAt(i) == '(') {
                    var depth = 0, j = i;
                    for (; j < n; j++) {
                        if (sel.charAt(j) == '(') depth++;
                        else if (sel.charAt(j) == ')' && --depth == 0) break;
                    }
                    arg = sel.substring(i + 1, j);
                    i = j + 1;
                }
                cur.f.push({t: ':', name: m[1], v: arg});
            } else {
                m = /^([#.]?)([\w\-*]+)/.exec(sel.substring(i));
                if (m[1] == '#') cur.f.push({t: 'a', name: 'id', op: '=', v: m[2]});
                else if (m[1] == '.') cur.f.push({t: 'a', name: 'class', op: '~=', v: m[2]});
                else cur.tag = m[2].toLowerCase();
                i += m[0].length;
            }
        }
        if (cur) parts.push(cur);
        return parts;
    }
    function attr(e, name) {
        if (name == 'class') return e.className;
        if (name == 'id') return e.id;
        var v = e.getAttribute(name);
        return v == null ? '' : String(v);
    }
    function cmp(a, op, v) {
        a = a == null ? '' : String(a);
        switch (op) {
            case '=': return a == v;
            case '!=': return a != v;
            case '*=': return a.indexOf(v) != -1;
            case '~=': return (' ' + a + ' ').indexOf(' ' + v + ' ') != -1;
        }
        return a != '';
    }
    function sibling(e, dir) {
        for (var s = e[dir]; s; s = s[dir]) if (s.nodeType == 1) return s;
        return null;
    }
    function matches(e, p) {
        if (e.nodeType != 1) return false;
        if (p.tag != '*' && e.tagName.toLowerCase() != p.tag) return false;
        for (var i = 0; i < p.f.length; i++) {
            var f = p.f[i];
            if (f.t == 'a') {
                if (f.op ? !cmp(attr(e, f.name), f.op, f.v) : (e.getAttribute(f.name) == null && attr(e, f.name) == '')) return false;
            } else if (f.t == 's') {
                if (!cmp(e.style[f.name], f.op, f.v)) return false;
            } else if (f.name == 'last-child') {
                if (sibling(e, 'nextSibling')) return false;
            } else if (f.name == 'has') {
                if (!select(f.v, e).length) return false;
            } else if (f.name == 'not') {
                if (matches(e, parse(f.v)[0])) return false;
            } else if (f.name == 'nodeValue') {
                if (!e.firstChild || e.firstChild.nodeValue != f.v) return false;
            }
        }
        return true;
    }
    function select(sel, root) {
        var ctx = [root || document], parts = parse(sel);
        for (var i = 0; i < parts.length; i++) {
            var p = parts[i], out = [], mark = ++run;
            for (var j = 0; j < ctx.length; j++) {
                var cand = p.comb == '>' ? ctx[j].childNodes : ctx[j].getElementsByTagName(p.tag);
                for (var k = 0; k < cand.length; k++) {
                    var c = cand[k];
                    if (c._dq !== mark && matches(c, p)) { c._dq = mark; out.push(c); }
                }
            }
            ctx = out;
        }
        return ctx;
    }
    return {
        select: select,
        selectNode: function(sel, root) { return select(sel, root)[0]; }
    };
})();
