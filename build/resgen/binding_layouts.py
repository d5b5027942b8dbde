#!/usr/bin/env python3
# Part of build/resgen (see run.sh).
# Generates the data-binding layouts from app/ui/binding classes and DataBinderMapperImpl.
import re, os, glob, json, sys
ROOT = '/work/main'
SRC = ROOT + '/src/main/java'
RES = ROOT + '/src/main/res'
B = SRC + '/app/ui/binding/'
mapper = open(SRC + '/app/resources/DataBinderMapperImpl.java').read()
pairs = re.findall(r'if \("layout/(\w+)_0"\.equals\(tag\)\) \{\s*return new (\w+)\(component, view\);', mapper)

# ---- class index of the project (simple name -> files), for extends chains
classfile = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f)
            pkg = re.search(r'^package ([\w.]+);', open(p, errors='ignore').read(), re.M)
            classfile[(pkg.group(1) if pkg else '') + '.' + f[:-5]] = p

def imports_of(text):
    m = {}
    for i in re.findall(r'^import ([\w.]+);', text, re.M):
        m[i.split('.')[-1]] = i
    return m

FRAMEWORK_PKGS = ('android.widget.', 'android.view.', 'android.webkit.')
FW_WIDGETS = set('''TextView EditText Button ImageView ImageButton CheckBox RadioButton RadioGroup Switch ToggleButton
ProgressBar SeekBar RatingBar Spinner ListView GridView ScrollView HorizontalScrollView FrameLayout LinearLayout
RelativeLayout TableLayout TableRow GridLayout ViewFlipper ViewAnimator ViewSwitcher TextSwitcher ImageSwitcher
CheckedTextView AutoCompleteTextView MultiAutoCompleteTextView DatePicker TimePicker NumberPicker CalendarView
VideoView Chronometer Space Toolbar SearchView TabHost TabWidget ExpandableListView AbsoluteLayout QuickContactBadge
CompoundButton AbsListView AdapterView AbsSeekBar'''.split())
FW_VIEWS = {'View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView', 'WebView'}

def resolve(simple, imps, pkg):
    simple = re.sub(r'<.*>', '', simple)
    if '.' in simple:
        return simple
    if simple in imps:
        return imps[simple]
    if simple in FW_WIDGETS:
        return 'android.widget.' + simple
    if simple in ('View', 'ViewGroup', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + simple
    if simple == 'WebView':
        return 'android.webkit.WebView'
    if pkg + '.' + simple in classfile:
        return pkg + '.' + simple
    return simple

KNOWN_GROUPS = {
    'android.widget.FrameLayout', 'android.widget.LinearLayout', 'android.widget.RelativeLayout', 'android.widget.ScrollView',
    'android.widget.HorizontalScrollView', 'android.widget.GridLayout', 'android.widget.TableLayout', 'android.widget.TableRow',
    'android.view.ViewGroup', 'android.widget.RadioGroup', 'android.widget.ViewFlipper', 'android.widget.ViewAnimator',
    'androidx.constraintlayout.widget.ConstraintLayout', 'androidx.coordinatorlayout.widget.CoordinatorLayout',
    'com.google.android.material.appbar.AppBarLayout', 'com.google.android.material.appbar.CollapsingToolbarLayout',
    'androidx.appcompat.widget.Toolbar', 'androidx.cardview.widget.CardView', 'com.google.android.material.card.MaterialCardView',
    'androidx.core.widget.NestedScrollView', 'androidx.swiperefreshlayout.widget.SwipeRefreshLayout',
    'androidx.drawerlayout.widget.DrawerLayout', 'com.google.android.material.textfield.TextInputLayout',
    'com.google.android.material.chip.ChipGroup', 'androidx.appcompat.widget.LinearLayoutCompat',
}
SINGLE_CHILD = {'android.widget.ScrollView', 'android.widget.HorizontalScrollView', 'androidx.core.widget.NestedScrollView',
                'androidx.swiperefreshlayout.widget.SwipeRefreshLayout', 'com.google.android.material.textfield.TextInputLayout'}
NOT_CONTAINER = {'androidx.recyclerview.widget.RecyclerView', 'androidx.viewpager.widget.ViewPager', 'android.widget.ListView',
                 'android.widget.GridView', 'com.google.android.material.tabs.TabLayout', 'android.widget.Spinner',
                 'com.google.android.material.bottomnavigation.BottomNavigationView',
                 'com.google.android.material.navigation.NavigationView', 'androidx.viewpager2.widget.ViewPager2',
                 'com.google.android.material.button.MaterialButtonToggleGroup', 'android.widget.AdapterView',
                 'android.widget.AbsListView', 'android.widget.ExpandableListView'}
KNOWN_SUPER = {  # library classes: their superclass, enough to tell a ViewGroup
    'com.google.android.material.floatingactionbutton.FloatingActionButton': 'android.widget.ImageButton',
    'com.google.android.material.button.MaterialButton': 'android.widget.Button',
    'androidx.appcompat.widget.AppCompatTextView': 'android.widget.TextView',
    'androidx.appcompat.widget.AppCompatImageView': 'android.widget.ImageView',
    'androidx.appcompat.widget.AppCompatEditText': 'android.widget.EditText',
    'com.google.android.material.textfield.TextInputEditText': 'android.widget.EditText',
    'androidx.appcompat.widget.SwitchCompat': 'android.widget.CompoundButton',
}

def is_group(full, depth=0):
    if full in KNOWN_GROUPS:
        return True
    if full in NOT_CONTAINER or depth > 12:
        return False
    if full in KNOWN_SUPER:
        return is_group(KNOWN_SUPER[full], depth + 1)
    p = classfile.get(full)
    if not p:
        return False
    t = open(p, errors='ignore').read()
    m = re.search(r'class\s+%s\b[^{]*?\bextends\s+([\w.]+)' % re.escape(full.split('.')[-1]), t)
    if not m:
        return False
    pkg = full.rsplit('.', 1)[0]
    return is_group(resolve(m.group(1), imports_of(t), pkg), depth + 1)

def base_of(full, depth=0):
    """Nearest framework/library class of a project view (for tag name choice)."""
    p = classfile.get(full)
    if not p or depth > 12:
        return full
    t = open(p, errors='ignore').read()
    m = re.search(r'class\s+%s\b[^{]*?\bextends\s+([\w.]+)' % re.escape(full.split('.')[-1]), t)
    if not m:
        return full
    return base_of(resolve(m.group(1), imports_of(t), full.rsplit('.', 1)[0]), depth + 1)

def element(full, container=False):
    abstract = {'android.view.ViewGroup': 'FrameLayout', 'android.widget.CompoundButton': 'CheckBox',
                'android.widget.AbsListView': 'ListView', 'android.widget.AdapterView': 'ListView',
                'android.widget.AbsSeekBar': 'SeekBar'}
    if full in abstract:
        return abstract[full]
    if full == 'android.view.View' and container:
        return 'LinearLayout'
    for p in FRAMEWORK_PKGS:
        if full.startswith(p) and full.count('.') == 2:
            return full.split('.')[-1]
    if '.' not in full:
        return 'LinearLayout' if container else 'View'
    return full

def concrete(cls):
    p = B + cls + '.java'
    if not os.path.exists(p):
        return None
    t = open(p).read()
    if re.search(r'abstract\s+class\s+' + cls + r'\b', t):
        for f in glob.glob(B + '*.java'):
            if re.search(r'class\s+\w+\s+extends\s+' + cls + r'\b', open(f).read()) and 'mapBindings' in open(f).read():
                return os.path.basename(f)[:-5]
        return None
    return cls

def id_name(expr, viewids):
    expr = expr.strip()
    if re.match(r'^-?\d+$|^0x', expr):
        return viewids.get(int(expr, 0))
    return expr.split('.')[-1]

viewids = {}
vs = open(SRC + '/app/resources/ViewIds.java').read()
for m in re.finditer(r'(?:public static final int )?(\w+)\s*=\s*(\d+);', vs):
    viewids[int(m.group(2))] = m.group(1)

def parse(cls):
    t = open(B + cls + '.java').read()
    pkg = 'app.ui.binding'
    imps = imports_of(t)
    m = re.search(r'mapBindings\(\s*\w+\s*,\s*\w+\s*,\s*(\d+)', t)
    n = int(m.group(1)) if m else 1
    includes = []  # (parent, [names], [indexes])
    def arr(expr, kind):
        expr = expr.strip()
        m = re.match(r'new (?:String|int)\[\d*\]\s*\{(.*)\}$', expr, re.S) or re.match(r'\{(.*)\}$', expr, re.S)
        if m:
            body = m.group(1)
        else:
            m = re.search(r'\b%s\s*=\s*(?:new (?:String|int)\[\]\s*)?\{([^}]*)\}' % re.escape(expr), t)
            if m:
                body = m.group(1)
            else:
                items = sorted((int(k), v) for k, v in re.findall(r'\b%s\[(\d+)\]\s*=\s*([^;]+);' % re.escape(expr), t))
                body = ','.join(v for k, v in items)
        if kind == 's':
            return re.findall(r'"(\w+)"', body)
        return [int(x) for x in re.findall(r'\b\d+\b', body)]
    for m in re.finditer(r'setIncludes\(\s*(\d+)\s*,', t):
        # split the remaining three arguments at top-level commas
        i, depth, args, cur = m.end(), 0, [], ''
        while i < len(t):
            ch = t[i]
            if ch in '({[': depth += 1
            if ch in ')}]':
                if depth == 0: args.append(cur); break
                depth -= 1
            if ch == ',' and depth == 0:
                args.append(cur); cur = ''
            else:
                cur += ch
            i += 1
        includes.append((int(m.group(1)), arr(args[0], 's'), arr(args[1], 'i')))
    withids = {}
    for m in re.finditer(r'\.put\(\s*([\w.]+)\s*,\s*(\d+)\s*\)', t):
        withids[int(m.group(2))] = id_name(m.group(1), viewids)
    types = {}
    for m in re.finditer(r'\(\s*\(?\s*([\w.]+(?:<[^>()]*>)?)\s*\)\s*(\w+)\s*\[\s*(\d+)\s*\]', t):
        typ, arr, i = m.group(1), m.group(2), int(m.group(3))
        if typ in ('Object', 'int', 'String') or arr in ('args', 'ids'):
            continue
        types.setdefault(i, resolve(typ, imps, pkg))
    return n, includes, withids, types

LAYOUT_ROOT_MATCH = re.compile(r'^(activity|fragment|activty|screen|dialog_full)')

def build(layout, cls):
    n, includes, withids, types = parse(cls)
    inc_target = {}
    inc_parent = {}
    for parent, names, idxs in includes:
        for name, i in zip(names, idxs):
            inc_target[i] = name
            inc_parent[i] = parent
    parents = set(inc_parent.values())
    nodes = {}
    for i in range(n):
        if i in inc_target:
            continue
        full = types.get(i, 'android.view.View')
        container = (i == 0 and n > 1) or i in parents
        if container and not is_group(full):
            # a bound container typed only as View: make it a layout
            if full in ('android.view.View', 'android.view.ViewGroup') or '.' not in full:
                full = 'android.widget.LinearLayout'
        nodes[i] = full
    # decide host for the loose views
    root = nodes.get(0, 'android.widget.LinearLayout')
    children = {0: []}
    wrapper = False
    host = 0
    if root in SINGLE_CHILD or not is_group(root):
        groups = [i for i in nodes if i != 0 and is_group(nodes[i]) and nodes[i] not in SINGLE_CHILD]
        if groups:
            host = groups[0]
        else:
            wrapper = True
            host = 'w'
    children.setdefault(host, [])
    for i in sorted(nodes):
        if i == 0:
            continue
        if i == host:
            children[0].append(i)
            children.setdefault(i, [])
            continue
        children.setdefault(host, []).append(i)
    for i, name in sorted(inc_target.items()):
        p = inc_parent[i]
        if p not in nodes:
            p = host
        children.setdefault(p, []).append(('inc', name, i))
    if wrapper and children.get('w'):
        children[0].append('w')
    full_root = bool(LAYOUT_ROOT_MATCH.match(layout))
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- Data-binding layout of %s: the views that it looks up. -->' % cls]

    def emit(node, depth, is_root=False):
        ind = '  ' * depth
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"' if is_root else ''
        if isinstance(node, tuple):
            _, name, i = node
            out.append('%s<include layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content" />' % (ind, name))
            return
        if node == 'w':
            tag, attrs = 'LinearLayout', ['android:orientation="vertical"']
        else:
            full = nodes[node]
            kids = children.get(node, [])
            tag = element(full, bool(kids))
            attrs = []
            if node == 0:
                attrs.append('android:tag="layout/%s_0"' % layout)
            elif node in withids and withids[node]:
                attrs.append('android:id="@+id/%s"' % withids[node])
            else:
                attrs.append('android:tag="binding_%d"' % node)
            if tag in ('LinearLayout', 'android.widget.LinearLayout', 'RadioGroup') or full.endswith('LinearLayoutCompat'):
                attrs.append('android:orientation="vertical"')
        kids = children.get(node, [])
        w = 'match_parent'
        h = 'match_parent' if (is_root and full_root) else 'wrap_content'
        out.append('%s<%s%s' % (ind, tag, ns))
        out.append('%s    android:layout_width="%s"' % (ind, w))
        out.append('%s    android:layout_height="%s"' % (ind, h))
        for a in attrs:
            out.append('%s    %s' % (ind, a))
        if kids:
            out[-1] += '>'
            for k in kids:
                emit(k, depth + 1)
            out.append('%s</%s>' % (ind, tag))
        else:
            out[-1] += ' />'
    emit(0, 0, True)
    return '\n'.join(out) + '\n'

done, skipped = [], []
only = set(sys.argv[1:])
for layout, cls in pairs:
    if only and layout not in only:
        continue
    c = concrete(cls)
    if not c:
        skipped.append((layout, cls))
        continue
    try:
        text = build(layout, c)
    except Exception as e:
        skipped.append((layout, cls, repr(e)))
        continue
    path = RES + '/layout/%s.xml' % layout
    if os.path.exists(path):
        second = (open(path).read().split('\n') + ['', ''])[1]
        if not (second.startswith('<!-- Data-binding layout of') or second.startswith('<FrameLayout xmlns')
                or second.startswith('<!-- Views that')):
            continue  # written by hand: keep
    open(path, 'w').write(text)
    done.append(layout)
json.dump(done, open('/tmp/res_binding_layouts.json', 'w'))
print('written', len(done), 'skipped', skipped)
