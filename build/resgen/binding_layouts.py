#!/usr/bin/env python3
# Part of build/resgen (see run.sh).
# Generates the data-binding layouts from app/ui/binding classes and DataBinderMapperImpl.
import re, os, glob, json, sys
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
SRC = ROOT + '/src/main/java'
RES = ROOT + '/src/main/res'
TMP = ROOT + '/target'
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
    'android.widget.Button': 'android.widget.TextView', 'android.widget.EditText': 'android.widget.TextView',
    'android.widget.CompoundButton': 'android.widget.Button', 'android.widget.CheckBox': 'android.widget.CompoundButton',
    'android.widget.Switch': 'android.widget.CompoundButton', 'android.widget.RadioButton': 'android.widget.CompoundButton',
    'android.widget.ToggleButton': 'android.widget.CompoundButton', 'android.widget.CheckedTextView': 'android.widget.TextView',
    'android.widget.AutoCompleteTextView': 'android.widget.EditText', 'android.widget.ImageButton': 'android.widget.ImageView',
    'androidx.appcompat.widget.AppCompatButton': 'android.widget.Button',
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

files = {}
for root, _, fs in os.walk(SRC):
    for f in fs:
        if f.endswith('.java'):
            p = os.path.join(root, f)
            files[p] = open(p, errors='ignore').read()

IDX = r'(?:app\.resources\.)?(?:ViewIds|R\.id)\.(\w+)'

seen_nav = set()

def looks_like_view(full):
    """A class that can stand as a layout element (a View), as far as its name and supers tell."""
    if '.' not in full or re.search(r'(Behavior|Helper|Manager|Adapter|Holder|Wrapper|Field|Listener|Controller|Presenter|Binding|Renderer|Model)$', full):
        return False
    if full.startswith(FRAMEWORK_PKGS) or full in KNOWN_GROUPS or full in KNOWN_SUPER or full in NOT_CONTAINER:
        return True
    if full in classfile:  # a project class: a view when its supers reach a framework/library view
        return any(s.startswith(FRAMEWORK_PKGS + ('androidx.', 'com.google.android.material.')) for s in supers(full)[1:])
    return True

def views_in(text, pkg):
    imps = imports_of(text)
    found = {}
    for m in re.finditer(r'findViewById\(\s*' + IDX + r'\s*\)', text):
        found.setdefault(m.group(1), None)
    containers = set()
    for m in re.finditer(r'\.(?:a|b|add|replace)\(\s*' + IDX + r'\s*,', text):
        containers.add(m.group(1))
    for m in re.finditer(r'super\(\s*\w+\s*,\s*' + IDX + r'\s*[,)]', text):
        containers.add(m.group(1))
    # navigators held in fields fill their container in this screen
    imps0 = imports_of(text)
    for m in re.finditer(r'^\s+(?:@\w+\s+)*(?:protected |private |public )?([A-Z]\w*)\s+\w+;', text, re.M):
        q = classfile.get(resolve(m.group(1), imps0, pkg))
        if q and q not in seen_nav:
            seen_nav.add(q)
            for n in re.finditer(r'super\(\s*\w+\s*,\s*' + IDX + r'\s*[,)]', open(q, errors='ignore').read()):
                containers.add(n.group(1))
            seen_nav.discard(q)
    CH = r'(?:[\w.()]|\s+(?=\.))*?'  # a call chain before findViewById (line breaks before a dot)
    for m in re.finditer(r'\(\s*([A-Z][\w.]*)\s*\)\s*' + CH + r'findViewById\(\s*' + IDX + r'\s*\)', text):
        found[m.group(2)] = m.group(1)
    for m in re.finditer(r'\b([A-Z][\w.]*)(?:<[^<>=;]*>)?\s+\w+\s*=\s*' + CH + r'findViewById\(\s*' + IDX + r'\s*\)', text):
        found.setdefault(m.group(2), m.group(1)) if found.get(m.group(2)) is None else None
        if found.get(m.group(2)) is None:
            found[m.group(2)] = m.group(1)
    for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*' + CH + r'findViewById\(\s*' + IDX + r'\s*\)', text):
        if found.get(m.group(2)):
            continue
        d = re.search(r'\b([A-Z][\w.]*)(?:<[^<>=;]*>)?\s+%s\s*[;=]' % re.escape(m.group(1)), text)
        if d:
            found[m.group(2)] = d.group(1)
    for m in re.finditer(r'<([A-Z][\w.]*)>\s*findViewById\(\s*' + IDX + r'\s*\)', text):
        found[m.group(2)] = m.group(1)
    out = {}
    for i, typ in found.items():
        full = resolve(typ, imps, pkg) if typ and typ not in ('View', 'T') else 'android.view.View'
        out[i] = full if looks_like_view(full) else 'android.view.View'
    # a view handed to a project class that looks its own children up: new X(x.findViewById(id))
    for m in re.finditer(r'\bnew\s+([A-Z]\w*)\s*\(\s*\w+\.findViewById\(\s*' + IDX + r'\s*\)\s*\)', text):
        q = classfile.get(resolve(m.group(1), imps, pkg))
        if q and 'findViewById' in files.get(q, '') and not looks_like_view(resolve(m.group(1), imps, pkg)):
            out[m.group(2)] = 'nest:' + q
    # the root of a bound layout, found by id and bound: (B) DataBindingUtil.bind(x.findViewById(id))
    for m in re.finditer(r'\(\s*(\w+Binding\w*)\s*\)\s*DataBindingUtil\.bind\(\s*\w+\.findViewById\(\s*' + IDX + r'\s*\)\s*\)', text):
        out[m.group(2)] = 'binding:' + m.group(1)
    for c in containers:
        if c not in out or out[c] == 'android.view.View':
            out[c] = 'android.widget.FrameLayout'
    return out


def holders_of(text, pkg):
    """Project classes that a file constructs and that look views up themselves (view holders, view wrappers)."""
    imps = imports_of(text)
    out = []
    for m in re.finditer(r'\bnew\s+([A-Z]\w*)\s*\(', text):
        q = classfile.get(resolve(m.group(1), imps, pkg))
        if q and q not in out and re.search(r'ViewHolder|Holder\b', m.group(1)) and 'findViewById' in files.get(q, ''):
            out.append(q)
    return out

def code_clicks(L):
    """clicks_in over the files that use layout L and the view holders that they make."""
    users = code_views_cache(L)[0]
    holders = [h for u in users for h in holders_of(files[u], pkgof(files[u]))]
    more = ''.join(files[h] for h in holders + users)
    # the files that make a holder which inflates L itself (its binder or adapter)
    makers = [p for u in users if re.search(r'Holder$', os.path.basename(u)[:-5])
              for p, t in files.items() if p not in users and re.search(r'\bnew\s+%s\s*\(' % os.path.basename(u)[:-5], t)]
    out = {}
    for u in users + holders + makers:
        out.update({k: h for k, h in clicks_in(files[u], more).items() if k not in out})
    return out

def code_views(L):
    """Files that use layout L, and the views {id: class} that they (and the holders they make) look up."""
    users = [p for p, t in files.items() if re.search(r'\b(?:LayoutIds|R\.layout)\.%s\b' % L, t)
             and not p.endswith(('/LayoutIds.java', '/DataBinderMapperImpl.java'))]
    views = {}
    for p in users + [h for u in users for h in holders_of(files[u], pkgof(files[u]))]:
        for i, full in views_in(files[p], pkgof(files[p])).items():
            if views.get(i) in (None, 'android.view.View', 'android.widget.FrameLayout'):
                views[i] = full
    return users, views

def pkgof(text):
    m = re.search(r'^package ([\w.]+);', text, re.M)
    return m.group(1) if m else ''


ROOT_ID = object()
FRAME_IDS = ('drawer_layout', 'nav_view', 'footer')
_cv = {}
def code_views_cache(L):
    if L not in _cv:
        _cv[L] = code_views(L)
    return _cv[L]

def supers(full, depth=0):
    out = [full]
    while depth < 15:
        depth += 1
        if full in KNOWN_SUPER:
            full = KNOWN_SUPER[full]
        else:
            p = classfile.get(full)
            if not p:
                break
            t = files.get(p) or open(p, errors='ignore').read()
            m = re.search(r'class\s+%s\b[^{]*?\bextends\s+([\w.]+)' % re.escape(full.split('.')[-1]), t)
            if not m:
                break
            full = resolve(m.group(1), imports_of(t), full.rsplit('.', 1)[0])
        out.append(full)
    return out

def is_sub(a, b):
    """a is b or a subclass of it (a plain View/ViewGroup is the base of every view)."""
    return b in ('android.view.View', 'android.view.ViewGroup') and a != b or b in supers(a)

def layout_ids(L):
    p = RES + '/layout/%s.xml' % L
    return set(re.findall(r'@\+id/(\w+)', open(p).read())) if os.path.exists(p) else set()

def extra_views(L, withids, root_full, cls=None):
    """{id: class} to add to binding layout L; key ROOT_ID gives an id for the root itself."""
    users, views = code_views_cache(L)
    have = set(v for v in withids.values() if v)
    have |= set(e['id'] for e in EDITS.get(L, {}).values() if isinstance(e, dict) and 'id' in e)
    have |= set(EDITS.get(L, {}).get('-', []))
    for u in users:  # ids that the code gives its own views at run time
        have |= set(re.findall(r'\.setId\(\s*' + IDX + r'\s*\)', files[u]))
    out = {}
    for i, full in views.items():
        if i in have or i in FRAME_IDS or (i == 'toolbar' and not L.startswith(('fragment', 'screen'))) \
                or (i == 'content' and not L.startswith(('activity', 'activty'))):
            continue
        # looked up by a file that also uses other layouts holding it: it belongs there
        others = set()
        for u in users:
            if re.search(r'ViewIds\.%s\b|R\.id\.%s\b' % (i, i), files[u]):
                others |= set(re.findall(r'\b(?:LayoutIds|R\.layout)\.(\w+)', files[u])) - {L}
                if u.endswith('Activity.java'):
                    others.add('activity_empty')  # BaseActivity's default layout
        if any(i in layout_ids(o) for o in others):
            continue
        if full.startswith('nest:'):
            full = 'android.widget.LinearLayout'
        if full.startswith('binding:'):
            if cls and ROOT_ID not in out and 'app.ui.binding.' + full[8:] in supers('app.ui.binding.' + cls):
                out[ROOT_ID] = i  # this layout's own root is the bound view
            continue
        if root_full and full == root_full and ROOT_ID not in out and not is_group(root_full):
            out[ROOT_ID] = i
            continue
        out[i] = full
    return out

# ---- controls: the views that the code gives a click listener, and a word for them
STRINGS, STRING_NAMES = {}, set()
if os.path.exists(RES + '/values/strings.xml'):
    for n in re.findall(r'<string name="(\w+)"', open(RES + '/values/strings.xml').read()):
        STRINGS.setdefault(n.lower(), n)
        STRING_NAMES.add(n)

def handler_of(args):
    """The method that a click listener's argument calls (x -> vm.onSaveClick(), this::save, vm::save)."""
    for pattern in (r'::(\w+)', r'->\s*\{?\s*(?:[\w.]*\.)?(\w+)\s*\(', r'^\s*(?:new\s+)?(\w+)\b'):
        m = re.search(pattern, args)
        if m:
            return m.group(1)
    return None

def run_of(text, name):
    """The method that a binding's runnable (held in the variable name) calls when it runs."""
    d = re.search(r'\b([A-Z]\w*)\s+%s\s*[=;]' % re.escape(name), text)
    body = d and re.search(r'class\s+%s\b[^{]*\{.*?\brun\(\)\s*\{([^}]*)\}' % d.group(1), text, re.S)
    calls = body and re.findall(r'\.(\w+)\s*\(', body.group(1))
    return calls[-1] if calls else None

def clicks_in(text, more=''):
    """{id, or field of a binding: the handler's name} for what the code gives a click listener (more:
    the text of the classes that look the views up for it, such as its view holders)."""
    out = {}
    var = {m.group(1): m.group(2) for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*(?:\([\w.<>]+\)\s*)?[\w.()]*?findViewById\(\s*' + IDX + r'\s*\)', more + text)}
    for m in re.finditer(r'(?:findViewById\(\s*' + IDX + r'\s*\)\)?|\b(?:this\.)?([\w.]+))\.setOnClick(?:Listener|Runnable)\(([^;]{0,160})', text):
        target = m.group(1) or var.get(m.group(2).split('.')[-1]) or m.group(2).split('.')[-1]
        if not target[0].isupper():
            out.setdefault(target, handler_of(m.group(3)))
    for m in re.finditer(r'(?:setOnClickRunnable|setOnClick)\(\s*(?:this\.)?([\w.]+)\s*,\s*(\w+)', text):
        f = m.group(1).split('.')[-1]
        out.setdefault(var.get(f, f), run_of(text, m.group(2)) or m.group(2))
    for m in re.finditer(r'\bclicks\(\s*(?:this\.)?([\w.]+)\s*\)', text):
        f = m.group(1).split('.')[-1]
        out.setdefault(var.get(f, f), None)
    return out

def word_for(*names):
    """The string resource that one of the names (a handler, an id) names, or None."""
    for name in names:
        if not name:
            continue
        # a data-binding listener's name: the handler's own words come before its types
        name = re.sub(r'(Android|AppUi|Java)[A-Z].*$', '', name)
        name = re.sub(r'^(viewModel|presenter|pinModel|model|newsItem|textInputViewModel|filterState)(?=[A-Z])', '', name)
        snake = re.sub(r'(?<=[a-z0-9])(?=[A-Z])|(?<=[A-Z])(?=[A-Z][a-z])', '_', name).lower()
        tries = [name.lower(), snake, re.sub(r'^(btn|b)_', 'button_', snake)]  # btn_x: button_x
        for _ in range(3):
            snake = re.sub(r'^(btn|bt|b|iv|img|tv|txt|vgp|on|action|view_model|settings_layout|open|show|to)_', '', snake)
            snake = re.sub(r'_(button|btn|view|layout|row|container|click|clicked|text|item|pressed|runnable|view_model|listener|click_listener)$', '', snake)
            tries.append(snake)
        for t in tries:
            if t in STRING_NAMES:
                return t
            if t in STRINGS:
                return STRINGS[t]
    return None

def binding_fields(cls):
    """{field of the binding class: index of its view}."""
    t = open(B + cls + '.java').read()
    out = {m.group(1): int(m.group(2)) for m in re.finditer(r'(?:this\.)?(\w+)\s*=\s*\([\w.<>]+\)\s*\w+\[(\d+)\]', t)}
    m = re.search(r'super\(\s*\w+\s*,\s*\w+\s*,\s*\w+((?:\s*,\s*\([\w.<>]+\)\s*\w+\[\d+\])*)\s*\)', t)
    parent = re.search(r'class\s+%s\s+extends\s+([\w.]+)' % cls, t)
    parent = parent and parent.group(1).split('.')[-1]
    if m and parent and os.path.exists(B + parent + '.java'):
        idx = [int(x) for x in re.findall(r'\[(\d+)\]', m.group(1))]
        p = open(B + parent + '.java').read()
        c = re.search(r'\b%s\s*\(([^)]*)\)\s*\{(.*?)\n\s*\}' % parent, p, re.S)
        if c:
            params = [a.split()[-1] for a in c.group(1).split(',')][3:]
            for f, a in re.findall(r'this\.(\w+)\s*=\s*(\w+)\s*;', c.group(2)):
                if a in params and params.index(a) < len(idx):
                    out.setdefault(f, idx[params.index(a)])
    return out

LAYOUT_ROOT_MATCH = re.compile(r'^(activity|fragment|activty|screen|dialog_full)')

# Edits that the generated layouts keep (first made by hand in the res files): per layout, per view
# (the index of a bound view, 0 the root, or the id of a looked-up one):
#   type: the element to write; id: an id for a tagged view (no separate view of that id is added);
#   attrs: further attributes; width, height, orientation: in place of the generated ones;
#   parent: the view (key) that holds it; wrap: a group element put around it; label: a word
#   shown in a TextView inside it (a row that held an icon only).
# A plain layout (plain_layouts.py) takes from here the word (text) that a view of the id shows.
# '-': ids that the code gives its views itself at run time; 'note': said in the header comment.
BSB = 'app:layout_behavior="com.google.android.material.bottomsheet.BottomSheetBehavior"'
TOOLBAR = {'type': 'androidx.appcompat.widget.Toolbar'}
def text(name, *attrs):
    return {'attrs': list(attrs) + ['android:text="@string/%s"' % name]}
EDITS = {
    # 2: its handler (onResume) names no word; the screen's own action string
    'activity_car_activation_try_again': {1: text('try_again', 'android:layout_alignParentBottom="true"'),
                                          2: text('error_try_again_action_title'),
                                          'title': text('error_try_again_title'),
                                          'info': text('error_try_again_message')},
    'activity_car_connection_methods': {1: text('device_serial_number')},  # its handler: onSerialButtonClick
    'activity_car_connection_type': {1: text('car_connection_type_without_telematics')},
    'activity_connect_car_by_vin': {2: text('ok'), 4: text('ok')},  # submit (4: shown when offline)
    'activity_input_serial_number': {2: text('ok')},  # submit
    # the card fills the screen under the bar (a View of wrap_content height would take it all);
    # a card that can't be loaded shows the error view (placed: not stacked with the card); a tap on
    # it (binding_3, the whole panel) retries
    'activity_history_card': {'toolbar': {'height': '0dp'},
                              2: {'height': '0dp', 'attrs': ['android:layout_weight="1"',
                                                             'app:dc_errorView="@+id/errorLayout"']},
                              'container': {'parent': 2, 'height': 'match_parent'},
                              'errorLayout': {'parent': 2, 'height': 'match_parent', 'label': 'error_try_again_message',
                                              'attrs': ['android:layout_gravity="center"']},
                              3: {'parent': 'errorLayout', 'height': 'match_parent',
                                  'attrs': ['android:src="@drawable/ic_retry_g"', 'android:scaleType="center"']}},
    'activity_dealers_on_map': {'toolbar': TOOLBAR},
    'activity_dealers_on_map_honda': {'toolbar': TOOLBAR, 'infoPanel': {
        'type': 'android.widget.FrameLayout', 'attrs': [BSB, 'app:behavior_hideable="true"']}},
    'activity_eula_agreement': {2: text('eula_short'), 3: text('privacy_and_policy'), 4: text('eula_agree'),
                                5: text('eula_decline')},
    'activity_map': {5: {'attrs': [BSB]}},
    'activity_news_filter': {3: text('news_filter_apply')},  # saveSelection
    'activity_settings': {'-': ['content']},
    'fragment_auth_vin': {3: text('ok')},  # submit, as on the car's VIN screen
    'fragment_auth_user_data': {1: {'attrs': ['android:hint="@string/fill_profile_first_name"']},
                                2: {'attrs': ['android:hint="@string/fill_profile_last_name"']}},
    'fragment_dealers_selection_honda': {'toolbar': TOOLBAR, 'infoPanel': {'type': 'android.widget.FrameLayout', 'parent': 7, 'attrs': [BSB]},
                                         10: text('select_dealer_button')},  # its click selects the dealer
    'fragment_dialog_permission': {'btn_positive': text('permission_allow')},  # opens the app's settings
    # the score blocks fill the screen: the chart (daily_score) and the rest scroll under the toolbar
    'fragment_driving_efficiency': {'scroll': True, 2: {'id': 'daily_score'}},
    'fragment_expired_api_version': {1: text('app_status_update'),  # openGooglePlay
                                     'title': text('app_status_expired_api_version_title'),
                                     'desc': text('app_status_expired_api_version_desc_android')},
    'fragment_health_first': {'btnScan': text('health_check_scan')},  # startScan
    'fragment_history_filter': {'btn_apply': text('history_filter_apply')},
    'fragment_membership_details_status': {'expired_plans_btn': text('button_check_plans'),  # onCheckPlansClick
                                           'prolongation_plans_btn': text('button_check_plans')},
    'fragment_membership_state_notification': {'btn_later': text('app_status_later')},  # onLaterClick
    'fragment_nsc': {3: text('national_accept'), 4: text('national_change_country')},
    'fragment_phone_change': {0: {'id': 'vgpPhoneChange'}},
    # each name field in its input layout (the binding's 2 is the first name, 1 the last)
    'fragment_user_name_edit': {2: {'parent': 'inputLayoutName', 'attrs': ['android:hint="@string/fill_profile_first_name"']},
                                1: {'parent': 'inputLayoutLastName', 'attrs': ['android:hint="@string/fill_profile_last_name"']}},
    # 3: the avatar, whose tap edits the name; 6: the row whose tap picks the title
    'fragment_user_profile_honda': {3: {'height': '64dp', 'attrs': ['android:src="@drawable/ic_profile"']},
                                    6: {'label': 'profile_title_field_name'}},
    'fragment_period_select': {'apply': text('done')},  # applySelection: keeps the period and closes
    'fragment_phone': {1: text('phone_number_input_skip')},
    'fragment_pin_enter': {5: text('forgot_pin')},  # shown when isForgotPinEnabled
    'fragment_poo_notification': {'b_later': text('proof_of_ownership_later_button'),
                                  'b_not_owner': text('proof_of_ownership_not_owner'),
                                  'b_prove_it': text('proof_of_ownership_prove_it')},
    'fragment_poo_readiness': {'start_btn': text('proof_of_ownership_start')},
    'fragment_phone_honda': {2: text('phone_number_input_skip'), 5: text('next')},
    # each ToggleButton is narrower than its ToggleLayout, which leaves it a track to be swiped along;
    # the views under the toolbar scroll
    'fragment_rcc': {'note': '(each ToggleButton sits in a ToggleLayout)', 'scroll': True,
                     11: {'wrap': 'com.ralvadex.dm.lib.features.rcc.ui.ToggleLayout', 'width': '96dp'},
                     # the words of the lock and trunk toggles (their listeners call toggleLock, toggleTrunk)
                     12: {'wrap': 'com.ralvadex.dm.lib.features.rcc.ui.ToggleLayout', 'width': '96dp',
                          'attrs': ['app:toggleButtonText="@string/central_lock"']},
                     13: {'wrap': 'com.ralvadex.dm.lib.features.rcc.ui.ToggleLayout', 'width': '96dp',
                          'attrs': ['app:toggleButtonText="@string/trunk"']}},
    'fragment_stock_vehicle_info': {4: text('stock_contact_with_dealer')},
    'fragment_used_cars_models_shop': {2: {'id': 'viewPager'}},
    'layout_daily_score': {1: {'id': 'score_view', 'height': '200dp'}},  # its labels and paddings take 102dp
    'layout_dealer_details': {17: text('dealer_show_all')},
    # the inbox settings' switches: the setting each one's value comes from
    'layout_notification_marketing_preferences': {1: text('settings_notifications_special_offers'),
                                                  2: text('settings_notifications_personal_offers'),
                                                  3: text('settings_notifications_from_chat'),
                                                  4: text('settings_notifications_request_statuses'),
                                                  5: text('explicit_consents_membership_name')},
    'layout_dealer_details_honda': {23: text('dealer_show_all')},
    # opens the geofence settings (its handler: openOwnershipDocuments)
    'layout_notification_car_status': {6: text('settings_notify_select_a_zone')},
    'layout_info_row': {'note': 'The row\'s click goes to\n     binding_1, so it holds the icon, text and badge that the user taps.',
                        1: {'orientation': 'horizontal'}, 2: {'parent': 1, 'width': 'wrap_content'},
                        3: {'parent': 1, 'width': '0dp', 'attrs': ['android:layout_weight="1"']},
                        4: {'parent': 1, 'width': 'wrap_content'}},
    # the taxi or replacement car switch; its two rows (shown when it is on), each with its radio icon
    'layout_replacement_car_type': {1: text('replacement_transport'),
                                    3: {'parent': 2, 'label': 'replacement_taxi', 'orientation': 'horizontal'},
                                    4: {'parent': 3, 'width': 'wrap_content'},
                                    5: {'parent': 2, 'label': 'replacement_car', 'orientation': 'horizontal'},
                                    6: {'parent': 5, 'width': 'wrap_content'}},
    'view_schedule_expandable': {'changeWeekDays': text('settings_scheduled_start_change_day')},
    'view_scheduled_start_empty': {1: text('settings_scheduler_create_present')},  # addSchedule
}

def kind_of(full):
    """How a group places its children: 'relative', 'constraint', 'coord', 'frame' (stacked), else None."""
    s = supers(full)
    if 'androidx.coordinatorlayout.widget.CoordinatorLayout' in s:
        return 'coord'
    if 'androidx.constraintlayout.widget.ConstraintLayout' in s:
        return 'constraint'
    if 'android.widget.RelativeLayout' in s:
        return 'relative'
    if set(s) & SINGLE_CHILD or 'com.google.android.material.appbar.CollapsingToolbarLayout' in s:
        return None  # one child, or a collapsing bar (its toolbar lies over its picture)
    if set(s) & {'android.widget.FrameLayout', 'androidx.cardview.widget.CardView', 'android.view.ViewGroup'}:
        return 'frame'
    return None

def root_id_of(name):
    """The id of a layout's root element as written, or None."""
    p = RES + '/layout/%s.xml' % name
    m = re.search(r'<[\w.]+ [^>]*?android:id="@\+id/(\w+)"', open(p).read()) if os.path.exists(p) else None
    return m.group(1) if m else None

APP_BAR = 'com.google.android.material.appbar.AppBarLayout'
SCROLLING = 'app:layout_behavior="@string/appbar_scrolling_view_behavior"'
DC_STATES = (('error', 'dc_errorView'), ('empty', 'dc_emptyView'), ('loading', 'dc_loadingView'))

def place(layout, nodes, children, withids, edit, extra, ids):
    """Gives the children of each group that would lie over each other a place one under another:
    a RelativeLayout's below the one before, a ConstraintLayout's top to the bottom of the one before,
    a FrameLayout's (and a view built on one) in a vertical LinearLayout, a CoordinatorLayout's app bar
    (holding the toolbar) at the top, the content under it with the scrolling behaviour and the
    buttons at the bottom. A toolbar goes first. Included layouts stay children of the view that the
    binding finds them in; extra[key] gets the attributes, ids[key] the id that a placement names."""
    def full(c):
        return nodes.get(c, '') if not isinstance(c, tuple) else ''
    def is_a(c, cls):
        return not isinstance(c, tuple) and c in nodes and cls in supers(nodes[c])
    def key(c):
        return ('inc', c[2]) if isinstance(c, tuple) else c
    def id_of(c):
        k = key(c)
        if k not in ids:
            if isinstance(c, tuple):
                ids[k] = root_id_of(c[1]) or '%s_%s' % (layout, c[1])
            else:
                ids[k] = withids.get(c) or edit.get(c, {}).get('id') or '%s_%s' % (layout, c)
        return ids[k]
    def placed(c):  # told its place already (a behaviour, a rule of its own)
        return any(re.search(r'layout_(behavior|below|above|align|center|constraint|gravity|anchor)', a)
                   for a in edit.get(c, {}).get('attrs', [])) if not isinstance(c, tuple) else False
    def is_map(c):  # a map lies beneath the views over it (its buttons, its cards), filling the group
        if isinstance(c, tuple):
            p = RES + '/layout/%s.xml' % c[1]
            t = open(p).read() if os.path.exists(p) else ''
            return bool(re.search(r'<[\w.]*(BaseMapView|maps\.MapView)\b', t)) and len(re.findall(r'<[A-Za-z]', t)) <= 2
        return c in nodes and bool(set(supers(nodes[c])) & {'com.ralvadex.dm.lib.commons.map.BaseMapView', 'com.mapbox.mapboxsdk.maps.MapView'})
    def is_toolbar(c):
        return not isinstance(c, tuple) and (withids.get(c) == 'toolbar' or is_a(c, 'androidx.appcompat.widget.Toolbar')
                                             or is_a(c, APP_BAR))
    def wrap(parent, kids):
        w = 'w%d' % (len([k for k in nodes if isinstance(k, str) and k.startswith('w')]) + 1)
        nodes[w] = 'android.widget.LinearLayout'
        children[w] = kids
        i = children[parent].index(kids[0])
        children[parent][i:i + 1] = [w]
        for k in kids[1:]:
            children[parent].remove(k)
        return w
    for g in list(children):
        kids = children[g]
        kids.sort(key=lambda c: not is_toolbar(c))  # a toolbar goes first
        k = kind_of(nodes.get(g, 'android.widget.LinearLayout'))
        if not k or len(kids) < 2:
            continue
        maps = [c for c in kids if is_map(c)]
        kids[:] = maps + [c for c in kids if c not in maps]
        if len(kids) - len(maps) < 2 and k != 'coord':
            continue
        if k in ('relative', 'constraint'):
            prev = None
            for c in kids:
                if placed(c) or c in maps or is_a(c, 'androidx.constraintlayout.widget.Guideline'):
                    continue
                if k == 'relative' and prev is not None:
                    extra.setdefault(key(c), []).append('android:layout_below="@+id/%s"' % id_of(prev))
                if k == 'constraint':
                    extra.setdefault(key(c), []).append(
                        'app:layout_constraintTop_toBottomOf="@+id/%s"' % id_of(prev) if prev is not None
                        else 'app:layout_constraintTop_toTopOf="parent"')
                    id_of(c)
                prev = c
            continue
        if k == 'frame':
            if 'com.ralvadex.dm.lib.commons.ui.DataContainer' in supers(nodes[g]):
                # its error, empty and loading layouts show only in their state
                for c in [c for c in kids if isinstance(c, tuple)]:
                    for word, attr in DC_STATES:
                        if word in c[1]:
                            extra.setdefault(g, []).append('app:%s="@+id/%s"' % (attr, id_of(c)))
                            extra.setdefault(key(c), [])
                            kids.remove(c)
                            kids.append(c)
                            break
            stack = [c for c in kids if not isinstance(c, tuple) and not placed(c) and c not in maps]
            if len(stack) > 1:
                wrap(g, stack)
            continue
        # CoordinatorLayout
        bar = next((c for c in kids if is_a(c, APP_BAR)), None)
        if bar is not None:
            inner = next((c for c in kids if is_a(c, 'com.google.android.material.appbar.CollapsingToolbarLayout')), None)
            for c in list(kids):
                if c != bar and (c == inner or is_toolbar(c)):
                    kids.remove(c)
                    children.setdefault(inner if inner is not None and c != inner else bar, []).append(c)
        bottom = [c for c in kids if is_a(c, 'android.widget.Button') and not placed(c)]
        main = [c for c in kids if c != bar and c not in bottom and not placed(c) and c not in maps]
        # runs of views go into one LinearLayout each; an included layout stays a child here
        segs, run = [], []
        for c in main + [None]:
            if c is None or isinstance(c, tuple):
                if len(run) > 1:
                    segs.append(wrap(g, run))
                elif run:
                    segs.append(run[0])
                run = []
                if c is not None:
                    segs.append(c)
            else:
                run.append(c)
        for n, c in enumerate(segs):
            if n == 0:
                if bar is not None:
                    extra.setdefault(key(c), []).append(SCROLLING)
            else:
                extra.setdefault(key(c), []).extend([
                    'app:layout_anchor="@+id/%s"' % id_of(segs[n - 1]), 'app:layout_anchorGravity="bottom|start"',
                    'android:layout_gravity="bottom|end"'])
        if len(bottom) > 1:
            bottom = [wrap(g, bottom)]
        for c in bottom:
            extra.setdefault(key(c), []).append('android:layout_gravity="bottom"')

def drawn_height(full):
    """A height for a project view that draws itself on a plain View and does not measure itself (it
    would take all the height left, or none in a scrolling parent), else None."""
    s = supers(full)
    proj = [c for c in s if c in classfile]
    fw = [c for c in s if c not in classfile]
    if proj and fw and fw[0] == 'android.view.View' and not any('onMeasure' in files.get(classfile[c], '') for c in proj):
        return '64dp'
    return None

def bare_height(name):
    """A bare View measures to all the height left (its siblings below would not show): a line for
    a divider, else a thin strip."""
    return '1dp' if 'divider' in name.lower() else '8dp'

BUTTON_NAME = re.compile(r'^(btn|b|bt|button)_|Button$|^button')

def wordless(full, has_kids):
    """How a control of this class gets its word: 'text' (a TextView or button), 'label' (an empty
    group: a TextView inside it), 'view' (a bare View: it becomes a TextView), or None (an icon, a field)."""
    s = supers(full)
    if 'android.widget.EditText' in s or 'android.widget.ImageView' in s or 'android.widget.ImageButton' in s:
        return None
    if 'android.widget.TextView' in s:
        return 'text'
    if full in ('android.view.View', 'View'):
        return 'view'
    if is_group(full) and not has_kids and not (set(s) & NOT_CONTAINER):
        return 'label'
    return None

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
    edits = EDITS.get(layout, {})
    # views that the code using this layout looks up by id (findViewById) and the binding lacks
    root_id = None
    for i, full in sorted(extra_views(layout, withids, nodes.get(0), cls).items(), key=lambda kv: str(kv[0])):
        if i == ROOT_ID:
            root_id = full
            continue
        idx = 'x_' + i
        nodes[idx] = full
        withids[idx] = i
    for k, i in list(withids.items()):
        want = code_views_cache(layout)[1].get(i)
        if k in nodes and want and not want.startswith(('binding:', 'nest:')) and is_sub(want, nodes[k]) and want != nodes[k]:
            nodes[k] = want  # the code casts it to a narrower class
    key = {}  # an edit's key -> node
    for k in nodes:
        key[k] = k
        if withids.get(k):
            key[withids[k]] = k
    edit = {key[k]: e for k, e in edits.items() if k in key}
    for k, e in edit.items():
        if 'type' in e:
            nodes[k] = e['type']
        if k == 0 and 'id' in e:
            root_id = e['id']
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
    for i in sorted(nodes, key=lambda k: (isinstance(k, str), str(k) if isinstance(k, str) else '%09d' % k)):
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
    for i, e in edit.items():
        if 'parent' in e:
            children[host].remove(i)
            children.setdefault(key[e['parent']], []).append(i)
    if wrapper and children.get('w'):
        children[0].append('w')
    extra, ids = {}, {}
    # a control that shows nothing gets the word that its handler or id names
    fields = binding_fields(cls)
    byid = {v: k for k, v in withids.items() if v}
    clicked = clicks_in(open(B + cls + '.java').read())
    clicked.update({k: h for k, h in code_clicks(layout).items() if k not in clicked})
    labels = {}
    for k, handler in clicked.items():
        n = fields.get(k, byid.get(k))
        if n is None or n not in nodes or n == 0 or 'label' in edit.get(n, {}) \
                or any('android:text=' in a for a in edit.get(n, {}).get('attrs', [])):
            continue
        how = wordless(nodes[n], bool(children.get(n)))
        word = how and word_for(handler, k, withids.get(n))
        if word and how == 'view':
            nodes[n] = 'android.widget.Button' if BUTTON_NAME.search(k) else 'android.widget.TextView'
        if word and how in ('view', 'text'):
            extra.setdefault(n, []).append('android:text="@string/%s"' % word)
        elif word:
            labels[n] = word
    labels.update({k: e['label'] for k, e in edit.items() if 'label' in e})
    place(layout, nodes, children, withids, edit, extra, ids)
    if edits.get('scroll'):
        # the views under the toolbar (placed first) scroll: a ScrollView holds them in one LinearLayout
        nodes['ws'] = 'android.widget.LinearLayout'
        children['ws'], children[0][1:] = children[0][1:], ['ws']
        edit['ws'] = {'wrap': 'ScrollView'}
    for n, word in labels.items():
        children.setdefault(n, []).append(('label', word))
    full_root = bool(LAYOUT_ROOT_MATCH.match(layout))
    note = (' ' + edits['note']) if 'note' in edits else ''
    out = ['<?xml version="1.0" encoding="utf-8"?>',
           '<!-- Data-binding layout of %s: the views that it looks up.%s -->' % (cls, note)]

    def emit(node, depth, is_root=False, wrapped=False):
        ind = '  ' * depth
        ns = ' xmlns:android="http://schemas.android.com/apk/res/android"' if is_root else ''
        if isinstance(node, tuple) and node[0] == 'label':
            out.append('%s<TextView android:layout_width="match_parent" android:layout_height="wrap_content" android:text="@string/%s" />'
                       % (ind, node[1]))
            return
        if isinstance(node, tuple):
            _, name, i = node
            more = extra.get(('inc', i), [])
            if ('inc', i) in ids and ids[('inc', i)] != root_id_of(name):
                more = ['android:id="@+id/%s"' % ids[('inc', i)]] + more
            out.append('%s<include layout="@layout/%s" android:layout_width="match_parent" android:layout_height="wrap_content"%s />'
                       % (ind, name, ''.join(' ' + a for a in more)))
            return
        e = edit.get(node, {})
        if 'wrap' in e and not wrapped:
            out.append('%s<%s' % (ind, e['wrap']))
            out.append('%s    android:layout_width="match_parent"' % ind)
            out.append('%s    android:layout_height="wrap_content">' % ind)
            emit(node, depth + 1, wrapped=True)
            out.append('%s</%s>' % (ind, e['wrap']))
            return
        if isinstance(node, str) and node.startswith('w'):
            tag, attrs = 'LinearLayout', ['android:orientation="vertical"']
            if node in ids:
                attrs.insert(0, 'android:id="@+id/%s"' % ids[node])
        else:
            full = nodes[node]
            kids = children.get(node, [])
            tag = element(full, bool(kids))
            attrs = list(e.get('attrs', []))
            if node != 0 and ('id' in e or (node in ids and not withids.get(node))):
                attrs.append('android:id="@+id/%s"' % e.get('id', ids.get(node)))
            if node == 0 and re.match(r'(fragment|screen|dialog_full)', layout):
                # a screen that is added over another (a fragment) covers the one below
                attrs.append('android:background="?android:attr/colorBackground"')
            if node == 0:
                if root_id:
                    attrs.append('android:id="@+id/%s"' % root_id)
                attrs.append('android:tag="layout/%s_0"' % layout)
            elif node in withids and withids[node]:
                attrs.append('android:id="@+id/%s"' % withids[node])
            else:
                attrs.append('android:tag="binding_%d"' % node)
            if tag in ('LinearLayout', 'android.widget.LinearLayout', 'RadioGroup') or full.endswith('LinearLayoutCompat'):
                attrs.append('android:orientation="%s"' % e.get('orientation', 'vertical'))
        kids = children.get(node, [])
        w = e.get('width', 'match_parent')
        h = 'match_parent' if (is_root and full_root) else 'wrap_content'
        if not is_root and node in nodes and drawn_height(nodes[node]):
            h = drawn_height(nodes[node])
        if not is_root and tag == 'View' and not kids:
            h = bare_height(str(withids.get(node) or e.get('id') or ids.get(node)))
        h = e.get('height', h)
        out.append('%s<%s%s' % (ind, tag, ns))
        out.append('%s    android:layout_width="%s"' % (ind, w))
        out.append('%s    android:layout_height="%s"' % (ind, h))
        for a in extra.get(node, []) + attrs:
            out.append('%s    %s' % (ind, a))
        if kids:
            out[-1] += '>'
            for k in kids:
                emit(k, depth + 1)
            out.append('%s</%s>' % (ind, tag))
        else:
            out[-1] += ' />'
    emit(0, 0, True)
    if any(' app:' in line for line in out):
        out[2] += '\n    xmlns:app="http://schemas.android.com/apk/res-auto"'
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
json.dump(done, open(TMP + '/res_binding_layouts.json', 'w'))
print('written', len(done), 'skipped', skipped)
