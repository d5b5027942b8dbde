#!/usr/bin/env python3
# Part of build/resgen (see run.sh).
# Generates public.xml and the value/file resources that app/resources/*.java pins.
import re, os, json, glob, shutil, collections
ROOT = os.path.dirname(os.path.dirname(os.path.dirname(os.path.abspath(__file__))))
RES = ROOT + '/src/main/res'
TMP = ROOT + '/target'
J = ROOT + '/src/main/java/app/resources/'
aar = {k: set(v) for k, v in json.load(open(TMP + '/res_aar_defs.json')).items()}
rrefs = {k: set(v) for k, v in json.load(open(TMP + '/res_rrefs.json')).items()}

def ids_of(cls):
    s = open(J + cls + '.java').read()
    v = {}
    for m in re.finditer(r'public static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);', s):
        v[m.group(1)] = int(m.group(2), 0)
    for m in re.finditer(r'^\s*(\w+) = (0x[0-9a-fA-F]+|\d+);', s, re.M):
        v[m.group(1)] = int(m.group(2), 0)
    return v

pins = [  # (class, type)
    ('ResourceIds', 'string'), ('ViewIds', 'id'), ('DrawableIds', 'drawable'), ('LayoutIds2', 'menu'),
    ('AttrIds', 'array'), ('FontIds', 'font'), ('PluralsIds', 'plurals'), ('RawIds', 'raw'),
    ('LayoutIds', 'layout'), ('ColorResources', 'color'), ('DimenRes', 'dimen'), ('StyleIds', 'style'),
    ('AppIntegers', 'integer'),
]
pinned = collections.defaultdict(dict)
for cls, t in pins:
    for n, v in ids_of(cls).items():
        pinned[t][n] = v

def esc(s):
    return s.replace('&', '&amp;').replace('<', '&lt;').replace("'", "\\'").replace('"', '\\"')

def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, 'w').write(text)

HDR = '<?xml version="1.0" encoding="utf-8"?>\n'

# ---- public.xml
out = [HDR + '<!-- Pins the numeric ids that app/resources/*.java gives (values must equal those classes). -->', '<resources>']
for t in ['array', 'color', 'dimen', 'drawable', 'font', 'id', 'integer', 'layout', 'menu', 'plurals', 'raw', 'string', 'style']:
    for n, v in sorted(pinned[t].items(), key=lambda x: x[1]):
        out.append('  <public type="%s" name="%s" id="0x%08x" />' % (t, n, v))
# one entry of each remaining type keeps that type's id stable (these come from the libraries)
for t, n, v in [('attr', 'recyclerViewStyle', 0x7f010000), ('anim', 'abc_fade_in', 0x7f020000),
                ('animator', 'design_appbar_state_list_animator', 0x7f040000),
                ('interpolator', 'btn_checkbox_checked_mtrl_animation_interpolator_0', 0x7f050000),
                ('xml', 'standalone_badge', 0x7f0c0000), ('bool', 'mtrl_btn_textappearance_all_caps', 0x7f0f0000)]:
    out.append('  <public type="%s" name="%s" id="0x%08x" />' % (t, n, v))
out.append('</resources>')
write(RES + '/values/public.xml', '\n'.join(out) + '\n')

# ---- strings
config = {
    'api_url': 'http://localhost:18080', 'auth_url': 'http://localhost:18080',
    'analytics_url': 'http://localhost:18080', 'logging_url': 'http://localhost:18080',
    'api_key': 'local', 'mapbox_access_token': 'pk.local',
    'app_settings_auth_name': '', 'app_settings_auth_value': '',
    'app_settings_profile_name': '', 'app_settings_profile_value': '',
    'mapbox_api_url': 'http://localhost:18080/',  # read by name (getIdentifier) in the geocoding client
}
special = {n: 'sans-serif' for n in pinned['string'] if n.startswith('abc_font_family_')}
special.update({'abc_font_family_body_2_material': 'sans-serif-medium', 'abc_font_family_button_material': 'sans-serif-medium',
                'abc_font_family_menu_material': 'sans-serif', 'abc_font_family_title_material': 'sans-serif-medium'})
# Texts of their own: strings that a screen shows as a sentence, character sets that input fields
# allow, and names that hold the maker's word (their values drop it).
texts = {
    'activation_is_not_activation_moment': 'The car could not be activated yet',
    'error_activation_block': 'Too many activation attempts. Try again in %1$s',
    'lock_time_days': '%1$d d', 'lock_time_hours': '%1$d h', 'lock_time_mins': '%1$d min', 'lock_time_secs': '%1$d s',
    'shop_filter_apply_cars_format': 'shop filter apply cars format %1$d',
    'several_month': '%1$s months', 'users_count': '%1$s users', 'string_only': '%1$s',
    'connect_step': 'step %1$s of %2$s', 'period': '%1$s - %2$s',
    'customer_service_working_hours': '%1$s %2$s - %3$s %4$s',
    'eula_description_reg': '<font color="%1$s">eula description reg</font>',  # read as HTML
    # VehicleEditFragment: VIN characters as AddCarViewModel.isValidVin allows them (no I, O, Q),
    # mileage digits, plate letters and digits (both fields upper-case what is typed)
    'vin_number_digits': '0123456789ABCDEFGHJKLMNPRSTUVWXYZ',
    'mileage_digits': '0123456789',
    'profile_car_plate_number_digits': '0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ',
    'honda_connection_button': 'connection button', 'honda_connection_main_text': 'connection main text',
    'honda_connection_next_button': 'connection next button', 'honda_connection_search_model': 'connection search model',
    'honda_connection_select_model_header': 'connection select model header',
    'honda_connection_subtext': 'connection subtext', 'honda_news_permission': 'news permission', 'my_honda': 'my',
}
# Strings that the code formats with arguments (getString(id, args), String.format(getString(id), args)):
# how many arguments; each gets a placeholder after the name's words unless texts gives the value.
formatted = {
    'buy_now_license_and_privacy_label': 2, 'catalog_vehicle_price': 1, 'connect_error_try_again_count_format': 1,
    'credit_initial_payment_amount': 1, 'dealer_nsc_and_home_dealer_nsc_not_equals': 1,
    'dealer_share_message_app_store_format': 1, 'dealer_share_message_google_play_format': 1,
    'dealer_share_message_location_format': 1, 'dealer_share_message_phone_number_format': 1,
    'dealer_share_message_subject': 1, 'dealer_share_message_title': 1, 'dealer_share_message_website_link_format': 1,
    'driving_efficiency_pips': 1, 'enter_sms': 1, 'enter_your_pin_name': 1, 'error_with_support_code': 1,
    'locked_description': 1, 'manage_users_invitation_sent': 1, 'message_dealer_time_close': 1,
    'message_dealer_time_open': 1, 'message_dealer_time_open_dayofweek': 2, 'message_dealer_time_open_tomorrow': 1,
    'opt_out_disabled_notification_dashboard_full_subtitle': 1, 'payment_process_description': 1,
    'phone_changed_subtitle': 1, 'profile_car_text_mileage': 1, 'proof_of_ownership_notification_title': 1,
    'proof_ownership_title_until_date': 1, 'remove_user_desc': 1, 'request_notification_calendar_message': 3,
    'resend_sms_delay': 1, 'service_attached_photo': 1, 'settings_current_utc': 1, 'settings_license_accepted': 1,
    'settings_running_duration_min': 1, 'settings_scheduler_presents': 1, 'share_body_parking': 3,
    'share_body_parking_characteristics': 2, 'share_body_route': 3, 'share_body_route_characteristics': 5,
    'share_body_towing': 3, 'share_body_towing_characteristics': 3, 'share_driving_style': 2,
    'share_route_driving_style': 2, 'support_body': 1, 'support_vehicle_not_editable': 2,
    'switch_confirm_dialog_description_format': 2,
}
for n, k in formatted.items():
    texts.setdefault(n, ' '.join([n.replace('_', ' ')] + ['%%%d$s' % i for i in range(1, k + 1)]))
have = set()
for f in glob.glob(RES + '/values/*.xml'):
    if os.path.basename(f) in ('strings.xml', 'config.xml', 'public.xml'):
        continue
    for m in re.finditer(r'<string name="(\w+)"', open(f).read()):
        have.add(m.group(1))
# words that name a control whose layout the code gives none for (the remote control's lock and trunk toggles)
named = {'central_lock', 'trunk'}
names = sorted((set(pinned['string']) | rrefs.get('string', set()) | set(config) | named) - aar.get('string', set()) - have)
out = [HDR + '<!-- Plain text for each string resource: the name with underscores as spaces (placeholders for the '
       'arguments that the code formats it with), unless it has a text of its own. -->', '<resources>']
cfg = [HDR + '<!-- Settings read through string resources (the backend address of this machine, plain config). -->', '<resources>']
for n in names:
    if n in config:
        cfg.append('  <string name="%s">%s</string>' % (n, esc(config[n])))
    else:
        out.append('  <string name="%s">%s</string>' % (n, esc(texts.get(n, special.get(n, n.replace('_', ' '))))))
out.append('</resources>'); cfg.append('</resources>')
write(RES + '/values/strings.xml', '\n'.join(out) + '\n')
write(RES + '/values/config.xml', '\n'.join(cfg) + '\n')

# ---- ids
names = sorted((set(pinned['id']) | rrefs.get('id', set())))
out = [HDR + '<resources>'] + ['  <item type="id" name="%s" />' % n for n in names] + ['</resources>']
write(RES + '/values/ids.xml', '\n'.join(out) + '\n')

# ---- colors
def color_for(n):
    if n == 'transparent': return '#00000000'
    if re.search(r'alert|attention|error', n): return '#D32F2F'
    if re.search(r'success', n): return '#388E3C'
    if re.search(r'warning', n): return '#F57C00'
    if re.search(r'selected', n): return '#388E3C'
    # blue: the brand's colour stays apart from an error's red (the PIN's dots turn red on a wrong PIN)
    if re.search(r'brand|primary|zoneStroke|notify', n): return '#1565C0' if 'dark' not in n else '#003C8F'
    if re.search(r'disable', n): return '#9E9E9E'
    if re.search(r'secondary|soft', n): return '#616161'
    if re.search(r'^(bg_|screen_bg|month_bg|ic_light|light)', n) or n.endswith('_light') or n == 'light': return '#FFFFFF'
    if re.search(r'zoneSolid', n): return '#331565C0'
    return '#212121'
names = sorted((set(pinned['color']) | rrefs.get('color', set())) - aar.get('color', set()))
out = [HDR + '<resources>'] + ['  <color name="%s">%s</color>' % (n, color_for(n)) for n in names] + ['</resources>']
write(RES + '/values/colors.xml', '\n'.join(out) + '\n')

# ---- dimens
def dimen_for(n):
    m = re.search(r'_(\d+)$', n)
    if m: return m.group(1) + ('sp' if n.startswith('text_') else 'dp')
    if 'text_size' in n: return '14sp'
    if 'radius' in n: return '16dp'
    if 'padding' in n or 'margin' in n: return '8dp'
    if 'calendar_height' in n or 'calendar_calendar_height' in n: return '280dp'
    if 'half_height' in n: return '16dp'
    return '48dp'
names = sorted((set(pinned['dimen']) | rrefs.get('dimen', set())) - aar.get('dimen', set()))
out = [HDR + '<resources>'] + ['  <dimen name="%s">%s</dimen>' % (n, dimen_for(n)) for n in names] + ['</resources>']
write(RES + '/values/dimens.xml', '\n'.join(out) + '\n')

# ---- integers, styles
write(RES + '/values/integers.xml', HDR + '<resources>\n' + ''.join(
    '  <integer name="%s">10</integer>\n' % n for n in sorted(pinned['integer'])) + '</resources>\n')
write(RES + '/values/styles.xml', HDR + '<resources>\n' + ''.join(
    '  <style name="%s" parent="Theme.MaterialComponents.Light.Dialog" />\n' % n for n in sorted(pinned['style'])) + '</resources>\n')

# ---- arrays
arrays = {
    'arabic_short_weekdays': ('string', ['ح', 'ن', 'ث', 'ر', 'خ', 'ج', 'س']),
    'credit_periods': ('integer', ['1', '2', '3', '4', '5']),
    'insurance_periods': ('integer', ['3', '6', '12']),
    'feed_image_width': ('integer', ['640', '320']),
    'feed_image_height': ('integer', ['360', '180']),
    'gender': ('string', ['male', 'female']),
    'photo_menu': ('string', ['view photo', 'pick photo', 'update user']),
    'punch_alert': ('string', ['off', 'low', 'medium', 'high']),
    'temp_border': ('string', ['off', '0 °C', '5 °C', '10 °C']),
}
out = [HDR + '<resources>']
for n in sorted(pinned['array']):
    t, items = arrays.get(n, ('string', [n.replace('_', ' ')]))
    out.append('  <%s-array name="%s">' % (t, n))
    out += ['    <item>%s</item>' % esc(i) for i in items]
    out.append('  </%s-array>' % t)
out.append('</resources>')
write(RES + '/values/arrays.xml', '\n'.join(out) + '\n')

# ---- plurals
forms = {'days': 'day', 'days_left': 'day left', 'models': 'model', 'months': 'month', 'points': 'point',
         'users': 'user', 'weeks': 'week', 'years': 'year'}
out = [HDR + '<resources>']
for n in sorted(pinned['plurals']):
    base = re.sub(r'_(count|plurals)$', '', n)
    one = forms.get(base, base.replace('_', ' '))
    other = one.replace('day left', 'days left') if 'left' in one else one + 's'
    out.append('  <plurals name="%s">' % n)
    out.append('    <item quantity="one">%%1$s %s</item>' % one)
    out.append('    <item quantity="other">%%1$s %s</item>' % other)
    out.append('  </plurals>')
out.append('</resources>')
write(RES + '/values/plurals.xml', '\n'.join(out) + '\n')

# ---- fonts
fontsrc = {'default_font': 'DejaVuSans', 'mini_serif_regular': 'DejaVuSerif', 'roboto_condensed_regular': 'DejaVuSansCondensed',
           'roboto_italic': 'DejaVuSans-Oblique', 'roboto_medium': 'DejaVuSans-Bold', 'roboto_regular': 'DejaVuSans',
           'roboto_thin': 'DejaVuSans-ExtraLight'}
os.makedirs(RES + '/font', exist_ok=True)
for n in pinned['font']:
    dst = RES + '/font/%s.ttf' % n
    if not os.path.exists(dst):
        shutil.copy('/usr/share/fonts/truetype/dejavu/%s.ttf' % fontsrc.get(n, 'DejaVuSans'), dst)

# ---- raw
os.makedirs(RES + '/raw', exist_ok=True)
if not os.path.exists(RES + '/raw/appconfig.json'):
    # the bundle name that push subscriptions carry is the app's package (the manifest's)
    package = re.search(r'package="([^"]+)"', open(ROOT + '/src/main/AndroidManifest.xml').read()).group(1)
    write(RES + '/raw/appconfig.json', json.dumps({'app': {'buildSettings': {'bundleName': package}}}, indent=2) + '\n')
if 'zxing_beep' not in aar.get('raw', set()) and not glob.glob(RES + '/raw/zxing_beep.*'):
    import wave, struct, math
    w = wave.open(RES + '/raw/zxing_beep.wav', 'wb'); w.setnchannels(1); w.setsampwidth(2); w.setframerate(8000)
    w.writeframes(b''.join(struct.pack('<h', int(8000 * math.sin(2 * math.pi * 1000 * i / 8000))) for i in range(1200)))
    w.close()

# ---- drawables
os.makedirs(RES + '/drawable', exist_ok=True)
# Placeholder art: one solid shape each, coloured by the state that its name tells (as colors.xml):
# good/success/on/active/selected/closed green, warn orange, bad/error/alert red, off/disabled/unknown grey,
# other slate; backgrounds (text lies on them) take a light tint of the same state.
STATES = [  # (name words, icon colour, background colour); the first that a word of the name matches
    (r'bad|error|alert|atention|attention|wrong|red', '#D32F2F', '#FFCDD2'),
    (r'warn|warning|orange|yellow', '#F57C00', '#FFE0B2'),
    (r'off|disabled|unknown|null|empty|not|notdone|non|unconnected|disconnected|desconnect|grey|gray', '#BDBDBD', '#E0E0E0'),
    # (a car's lock, trunk or doors shown closed: "close" alone names a button that closes)
    (r'good|success|on|active|selected|checked|done|filled|connected|liked|green|closed|(lock|trunk|left|right)_close',
     '#388E3C', '#C8E6C9'),
]
def state_colour(n, bg):
    for words, icon, light in STATES:
        if re.search(r'(^|_)(%s)(_|\d|$)' % words, n):
            return light if bg else icon
    return '#F0F0F0' if bg else '#546E7A'
def shape_for(n):
    if re.search(r'(^bg_|background|_bg$|_bg_|selector|ripple|overlay|divider|shape|border|rounded|frame|gradient)', n):
        col = '#33000000' if 'overlay' in n else state_colour(n, True)
        return HDR + '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n  <solid android:color="%s" />\n</shape>\n' % col
    return HDR + '<shape xmlns:android="http://schemas.android.com/apk/res/android" android:shape="rectangle">\n  <solid android:color="%s" />\n  <size android:width="24dp" android:height="24dp" />\n</shape>\n' % state_colour(n, False)
# a file that is just such a shape was made here and is made again; other files were written by hand
GENERATED = re.compile(r'<\?xml[^>]*>\n<shape xmlns:android="[^"]+" android:shape="rectangle">\n  <solid android:color="#\w+" />\n'
                       r'(  <size android:width="24dp" android:height="24dp" />\n)?</shape>\n')
avd = {'ic_health_status_processing'}
names = (set(pinned['drawable']) | rrefs.get('drawable', set())) - aar.get('drawable', set())
for n in sorted(names):
    found = glob.glob(RES + '/drawable*/%s.*' % n)
    if found and not (found == [RES + '/drawable/%s.xml' % n] and GENERATED.fullmatch(open(found[0]).read())):
        continue
    if n in avd:
        write(RES + '/drawable/%s.xml' % n, HDR +
              '<animated-vector xmlns:android="http://schemas.android.com/apk/res/android"\n'
              '    android:drawable="@drawable/health_status_processing_vector" />\n')
        write(RES + '/drawable/health_status_processing_vector.xml', HDR +
              '<vector xmlns:android="http://schemas.android.com/apk/res/android" android:width="24dp" android:height="24dp"\n'
              '    android:viewportWidth="24" android:viewportHeight="24">\n'
              '  <group android:name="spinner" android:pivotX="12" android:pivotY="12">\n'
              '    <path android:fillColor="#9E9E9E" android:pathData="M12,2a10,10 0 1,0 0.01,0z" />\n'
              '  </group>\n</vector>\n')
        continue
    write(RES + '/drawable/%s.xml' % n, shape_for(n))

# ---- menus (empty unless present)
for n in sorted((set(pinned['menu']) | rrefs.get('menu', set()))):
    p = RES + '/menu/%s.xml' % n
    if not os.path.exists(p):
        write(p, HDR + '<menu xmlns:android="http://schemas.android.com/apk/res/android" />\n')

# ---- layouts: placeholder where none exists yet
for n in sorted((set(pinned['layout']) | rrefs.get('layout', set())) - aar.get('layout', set())):
    p = RES + '/layout/%s.xml' % n
    if not os.path.exists(p):
        write(p, HDR + '<FrameLayout xmlns:android="http://schemas.android.com/apk/res/android"\n'
              '    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n')
print('ok')
