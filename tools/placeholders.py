#!/usr/bin/env python3
"""Writes the app's placeholder art, sounds and fonts. Run by hand from the project root:

    python3 tools/placeholders.py

Standard library only. Output is deterministic and a file is rewritten only when its bytes
change, so running it again changes nothing. It never deletes files.

  src/main/res/drawable/*.png  one solid shape (circle, rounded square, triangle) on transparent;
                               48x48 icons, 96x96 thumbnails/compass/needle/dua/kalma images,
                               320x480 opaque dark backgrounds (bg_main, theme1..15, splash0001..7).
  src/main/res/raw/*.wav       azan1..7, azaan, bip: short 8 kHz mono 16-bit sine tones.
  src/main/assets/fonts/*.ttf, Raleway-Light.ttf   copies of DejaVu fonts under the names the code opens.
  src/main/assets/audio/k*.mp3 the kalma clips (WAV data; MediaPlayer sniffs the content).
  src/main/assets/anim.gif     32x32 animated GIF (3 frames, 200 ms each) for the live wallpaper.
  If src/main/assets/databases/99_names_duas.db exists: sound/<name>.mp3 and images/<name>_480.jpg
  (PNG data) for each row of `names`, dua/<name>.mp3 for each row of `duas`.
"""
import colorsys
import math
import os
import shutil
import sqlite3
import struct
import sys
import wave
import io
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, 'src', 'main', 'res')
ASSETS = os.path.join(ROOT, 'src', 'main', 'assets')
DEJAVU = '/usr/share/fonts/truetype/dejavu/'
made = {}


def put(path, data):
    """Writes data to path unless the file already holds exactly these bytes."""
    full = os.path.join(ROOT, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    old = None
    if os.path.exists(full):
        with open(full, 'rb') as f:
            old = f.read()
    if old != data:
        with open(full, 'wb') as f:
            f.write(data)
    folder = os.path.dirname(path)
    made[folder] = made.get(folder, 0) + 1


# ---------------------------------------------------------------- PNG

def hexrgb(h, a=255):
    h = h.lstrip('#')
    return (int(h[0:2], 16), int(h[2:4], 16), int(h[4:6], 16), a)


def hsv(h, s, v):
    r, g, b = colorsys.hsv_to_rgb(h % 1.0, s, v)
    return (round(r * 255), round(g * 255), round(b * 255), 255)


def sd_rrect(x, y, cx, cy, hw, hh, r):
    qx, qy = abs(x - cx) - (hw - r), abs(y - cy) - (hh - r)
    return math.hypot(max(qx, 0), max(qy, 0)) + min(max(qx, qy), 0) - r


def sd_poly(x, y, pts):
    """Signed distance (approximate outside the corners) to a convex counter-clockwise polygon."""
    d = -1e9
    for i in range(len(pts)):
        (x0, y0), (x1, y1) = pts[i], pts[(i + 1) % len(pts)]
        ex, ey = x1 - x0, y1 - y0
        n = math.hypot(ex, ey)
        d = max(d, ((x - x0) * ey - (y - y0) * ex) / n)
    return d


def triangle(w, h, direction, thin=False):
    m = min(w, h)
    cx, cy = w / 2, h / 2
    a = 0.42 * m                      # half length along the pointing axis
    b = (0.12 if thin else 0.38) * m  # half width of the base
    # pointing up: tip at top; y grows downwards, points in screen order kept convex
    base = [(0, -a), (b, a), (-b, a)]
    rot = {'up': (1, 0), 'right': (0, 1), 'down': (-1, 0), 'left': (0, -1)}[direction]
    c, s = rot
    pts = [(cx + px * c - py * s, cy + px * s + py * c) for px, py in base]
    # make orientation consistent for sd_poly (interior negative)
    area = sum(pts[i][0] * pts[(i + 1) % 3][1] - pts[(i + 1) % 3][0] * pts[i][1] for i in range(3))
    if area < 0:
        pts = pts[::-1]
    return lambda x, y: sd_poly(x, y, pts)


def shape_sd(kind, w, h):
    m = min(w, h)
    if kind == 'circle':
        return lambda x, y: math.hypot(x - w / 2, y - h / 2) - 0.42 * m
    if kind == 'square':
        return lambda x, y: sd_rrect(x, y, w / 2, h / 2, 0.4 * m, 0.4 * m, 0.18 * m)
    if kind == 'frame':
        t = max(2.0, 0.07 * m)
        return lambda x, y: abs(sd_rrect(x, y, w / 2, h / 2, w / 2 - t, h / 2 - t, 0.12 * m)) - t / 2
    if kind == 'full':
        return lambda x, y: -1.0
    if kind == 'needle':
        return triangle(w, h, 'up', thin=True)
    if kind.startswith('arrow_'):
        return triangle(w, h, kind[6:])
    raise ValueError(kind)


def png(w, h, layers):
    """layers: list of (shape kind, RGBA colour), painted in order over transparent."""
    fns = [(shape_sd(k, w, h), col) for k, col in layers]
    rows = []
    if [k for k, _ in layers] == ['full']:  # opaque background: one colour everywhere
        rows = [b'\0' + bytes(layers[0][1]) * w] * h
    for y in range(h if not rows else 0):
        row = bytearray(b'\0')
        for x in range(w):
            r = g = b = a = 0.0
            for sd, (cr, cg, cb, ca) in fns:
                cov = min(1.0, max(0.0, 0.5 - sd(x + 0.5, y + 0.5))) * ca / 255.0
                if cov <= 0:
                    continue
                na = cov + a * (1 - cov)
                r = (cr * cov + r * a * (1 - cov)) / na
                g = (cg * cov + g * a * (1 - cov)) / na
                b = (cb * cov + b * a * (1 - cov)) / na
                a = na
            row += bytes((round(r), round(g), round(b), round(a * 255)))
        rows.append(bytes(row))

    def chunk(tag, data):
        return struct.pack('>I', len(data)) + tag + data + struct.pack('>I', zlib.crc32(tag + data))

    return (b'\x89PNG\r\n\x1a\n'
            + chunk(b'IHDR', struct.pack('>IIBBBBB', w, h, 8, 6, 0, 0, 0))
            + chunk(b'IDAT', zlib.compress(b''.join(rows), 9))
            + chunk(b'IEND', b''))


def drawables():
    d = {}  # name -> (w, h, layers)

    def icon(name, kind, col, size=48):
        d[name] = (size, size, [(kind, col)])

    grey, grey2 = hexrgb('#9E9E9E'), hexrgb('#BDBDBD')
    # pairs that show state: normal vs disabled (grey) / clicked, selected (bright)
    for i, (p, col) in enumerate([('fajar', '#5C6BC0'), ('shorook', '#FFA726'), ('zuher', '#FDD835'),
                                  ('maghrib', '#EF5350'), ('isha', '#7E57C2'), ('midnight', '#26A69A')]):
        icon(p + '_icon', 'circle', hexrgb(col))
        icon(p + '_icon_disabled', 'circle', grey)
    icon('alarm_icon', 'circle', hexrgb('#607D8B'))
    icon('alarm_icon_clicked', 'circle', hexrgb('#FFEA00'))
    icon('ic_happy', 'circle', hexrgb('#7A9A7C'))
    icon('ic_happy_selected', 'circle', hexrgb('#00E676'))
    icon('ic_sad', 'circle', hexrgb('#7C7F9E'))
    icon('ic_sad_selected', 'circle', hexrgb('#FF1744'))
    icon('zoom', 'circle', hexrgb('#2196F3'))
    icon('zoomin_disable', 'circle', grey2)
    icon('zoomout', 'circle', hexrgb('#00BCD4'))
    icon('zoomout_disable', 'circle', grey)
    icon('play', 'arrow_right', hexrgb('#43A047'))
    icon('stop', 'square', hexrgb('#E53935'))
    icon('ic_play', 'arrow_right', hexrgb('#00C853'))
    icon('ic_pause', 'square', hexrgb('#FFAB00'))
    icon('music', 'circle', hexrgb('#ECEFF1'))
    icon('music_black', 'circle', hexrgb('#212121'))
    icon('ic_dled', 'circle', hexrgb('#43A047'))
    icon('ic_download', 'arrow_down', hexrgb('#1E88E5'))
    icon('ic_error', 'circle', hexrgb('#E53935'))
    icon('ic_stopped', 'square', hexrgb('#757575'))
    icon('ic_notify', 'circle', hexrgb('#FFFFFF'))
    icon('ic_launcher', 'square', hexrgb('#2E7D32'))
    icon('icon_widget', 'circle', hexrgb('#26A69A'))
    icon('ic_back', 'arrow_left', hexrgb('#FFFFFF'))
    icon('abc_ic_ab_back_mtrl_am_alpha', 'arrow_left', hexrgb('#FAFAFA'))
    icon('map_type_1', 'square', hexrgb('#4CAF50'))
    icon('map_type_2', 'square', hexrgb('#8D6E63'))
    icon('map_type_3', 'square', hexrgb('#3F51B5'))
    icon('mecca_marker', 'circle', hexrgb('#2E7D32'))
    icon('north_marker', 'arrow_up', hexrgb('#D32F2F'))
    icon('south_marker', 'arrow_up', hexrgb('#1976D2'))  # the code rotates it by 180
    icon('watch', 'circle', hexrgb('#4FC3F7'))
    icon('timer', 'circle', hexrgb('#FFB74D'))
    # calendar cells and list selector (backgrounds behind text)
    icon('cell_bg', 'square', hexrgb('#E3F2FD'))
    icon('disable_cell', 'square', grey)
    icon('apptheme_list_selector_pressed', 'square', hexrgb('#4FC3F7'))
    d['red_border'] = (48, 48, [('frame', hexrgb('#E53935'))])
    d['red_border_gray_bg'] = (48, 48, [('square', hexrgb('#BDBDBD')), ('frame', hexrgb('#E53935'))])

    # drawer menu icons (AdapterMenu): one hue each
    menu = ['ic_home', 'ic_ramadan_rewards', 'ic_greeting_cards', 'ic_qibla', 'ic_prayer',
            'ic_prayer_calendar', 'ic_ramadan_prayer', 'ic_quran', 'ic_countdown', 'ic_dua', 'ic_99',
            'wallpaper', 'dailyduas', 'sixkalma', 'ic_calendar', 'ic_converter', 'ic_comp_theme',
            'ic_tasbee_counter', 'ic_muslimcompanion', 'ic_buy', 'ic_share', 'ic_rate', 'ic_more',
            'ic_tutorial']
    for i, n in enumerate(menu):
        icon(n, 'circle', hsv(i * 0.618034, 0.6, 0.9))

    # the 25 rewards: ic_<deed> (48 circle) and thumb_<deed> (96 rounded square), same hue
    deeds = ['ask_allah_forgiveness', 'contact_family_friend', 'donate_money_charity',
             'feed_homeless_person', 'feed_poor_person', 'five_prayer_masjid', 'fruits_open_fast',
             'greet_everyone_smile', 'invite_nonmuslim_openfast', 'isha_fajar_masjid',
             'lesstv_read_islam', 'makedua_for_poor', 'memorize_ayat_quran', 'more_quran_chapters',
             'new_things_ramadan', 'one_quran_chapter', 'open_fast_nonmuslim', 'pay_your_zakat',
             'perform_taraweeh_prayer', 'provide_food_iftar', 'ramadan_msg_nonmuslims',
             'remind_parents_payzakat', 'say_salaam_all', 'send_iftar_snacks', 'spend_10days_masjid']
    for i, n in enumerate(deeds):
        col = hsv(0.05 + i / 25.0, 0.65, 0.85)
        icon('ic_' + n, 'circle', col)
        icon('thumb_' + n, 'square', col, 96)

    # themes: dark full backgrounds and bright thumbnails, one hue each (0 = bg_main/default_theme)
    d['bg_main'] = (320, 480, [('full', hexrgb('#1B2A3A'))])
    icon('default_theme', 'square', hexrgb('#3D5A80'), 96)
    for i in range(1, 16):
        hue = (i - 1) / 15.0
        d['theme%d' % i] = (320, 480, [('full', hsv(hue, 0.7, 0.3))])
        icon('theme%d_thumb' % i, 'square', hsv(hue, 0.7, 0.85), 96)
    # live wallpaper frames: dark, hue steps
    for i in range(1, 8):
        d['splash%04d' % i] = (320, 480, [('full', hsv(0.5 + i / 14.0, 0.6, 0.25))])

    # compass skins: 0 = compass/needle, 1..COMPASS_SKINS = compassN/needleN
    icon('compass', 'circle', hexrgb('#8D6E63'), 96)
    icon('needle', 'needle', hexrgb('#D32F2F'), 96)
    for i in range(1, COMPASS_SKINS + 1):
        hue = i / float(COMPASS_SKINS + 1)
        icon('compass%d' % i, 'circle', hsv(hue, 0.45, 0.75), 96)
        icon('needle%d' % i, 'needle', hsv(hue + 0.5, 0.9, 0.95), 96)

    # images for the typed arrays (daily duas 30, kalmas 6)
    for i in range(1, 31):
        icon('dua%d' % i, 'square', hsv(i / 30.0, 0.5, 0.8), 96)
    for i in range(1, 7):
        icon('kalma%d' % i, 'circle', hsv(0.1 + i / 6.0, 0.6, 0.8), 96)
    return d


# Number of compass/needle skins beyond the default. AdapterCompass (which fixes the count) is
# not in the tree yet; 6 is the agreed default.
COMPASS_SKINS = 6


# ---------------------------------------------------------------- sound

def tone(freq, seconds, volume=0.4):
    rate = 8000
    n = int(rate * seconds)
    fade = min(n // 4, int(rate * 0.01))
    frames = bytearray()
    for i in range(n):
        env = min(1.0, i / fade, (n - 1 - i) / fade) if fade else 1.0
        frames += struct.pack('<h', int(32767 * volume * env * math.sin(2 * math.pi * freq * i / rate)))
    buf = io.BytesIO()
    with wave.open(buf, 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(rate)
        w.writeframes(bytes(frames))
    return buf.getvalue()


# ---------------------------------------------------------------- GIF

def gif_frames(size, frames, delay_cs):
    """Animated GIF89a; each frame: 2-colour local palette (background, disc)."""
    out = bytearray(b'GIF89a')
    out += struct.pack('<HHBBB', size, size, 0x00, 0, 0)             # no global colour table
    out += b'\x21\xff\x0bNETSCAPE2.0\x03\x01\x00\x00\x00'          # loop forever
    r = size * 0.4
    for bg, fg in frames:
        out += b'\x21\xf9\x04' + struct.pack('<BHBB', 0x04, delay_cs, 0, 0)   # GCE: delay
        out += b'\x2c' + struct.pack('<HHHHB', 0, 0, size, size, 0x80)     # local table, 2 colours
        out += bytes(bg) + bytes(fg)
        px = [1 if math.hypot(x + 0.5 - size / 2, y + 0.5 - size / 2) < r else 0
              for y in range(size) for x in range(size)]
        # LZW with minimum code size 2, codes 3 bits wide: a clear code before every two
        # literal pixels keeps the decoder's table below 8 entries, so the width never grows.
        codes = []
        for i in range(0, len(px), 2):
            codes.append(4)
            codes.extend(px[i:i + 2])
        codes.append(5)
        bits, nbits, data = 0, 0, bytearray()
        for c in codes:
            bits |= c << nbits
            nbits += 3
            while nbits >= 8:
                data.append(bits & 0xff)
                bits >>= 8
                nbits -= 8
        if nbits:
            data.append(bits & 0xff)
        out += b'\x02'
        for i in range(0, len(data), 255):
            block = data[i:i + 255]
            out += bytes([len(block)]) + block
        out += b'\x00'
    out += b'\x3b'
    return bytes(out)


# ---------------------------------------------------------------- main

def main():
    for name, (w, h, layers) in sorted(drawables().items()):
        put('src/main/res/drawable/%s.png' % name, png(w, h, layers))

    for i, f in enumerate([392, 440, 494, 523, 587, 659, 698], 1):
        put('src/main/res/raw/azan%d.wav' % i, tone(f, 0.8))
    put('src/main/res/raw/azaan.wav', tone(330, 1.0))
    put('src/main/res/raw/bip.wav', tone(1760, 0.04))

    light = open(DEJAVU + 'DejaVuSans-ExtraLight.ttf', 'rb').read()
    regular = open(DEJAVU + 'DejaVuSans.ttf', 'rb').read()   # has Arabic glyphs
    put('src/main/assets/fonts/Roboto-Light.ttf', light)
    put('src/main/assets/Raleway-Light.ttf', light)
    put('src/main/assets/fonts/Roboto-Regular.ttf', regular)
    put('src/main/assets/fonts/XBZar.ttf', regular)
    put('src/main/assets/fonts/Aceh-Darusalam.ttf', regular)

    # Activity_KalmaDetail opens audio/<k...>.mp3 (WAV data: MediaPlayer decodes by content)
    for i, k in enumerate(['kone', 'ktwo', 'kthree', 'kfour', 'kfive', 'ksix']):
        put('src/main/assets/audio/%s.mp3' % k, tone(262 + 40 * i, 0.5))

    put('src/main/assets/anim.gif', gif_frames(32, [((20, 40, 60), (110, 159, 193)),
                                                    ((20, 50, 40), (110, 193, 150)),
                                                    ((50, 40, 20), (193, 175, 110))], 20))

    # FragmentNames / FragmentDua build asset names from the database rows
    db = os.path.join(ASSETS, 'databases', '99_names_duas.db')
    if os.path.exists(db):
        con = sqlite3.connect('file:%s?mode=ro' % db, uri=True)
        try:
            for i, (name,) in enumerate(con.execute('SELECT name FROM names ORDER BY id')):
                put('src/main/assets/sound/%s.mp3' % name, tone(200 + 7 * i, 0.2))
                put('src/main/assets/images/%s_480.jpg' % name,   # PNG data; decoders sniff it
                    png(96, 96, [('circle', hsv(i * 0.618034, 0.5, 0.85))]))
            for i, (name,) in enumerate(con.execute('SELECT name FROM duas ORDER BY id')):
                put('src/main/assets/dua/%s.mp3' % name, tone(300 + 25 * i, 0.5))
        finally:
            con.close()
    else:
        print('note: %s missing; sound/, images/ and dua/ assets not made' % os.path.relpath(db, ROOT))

    for folder in sorted(made):
        print('%4d  %s' % (made[folder], folder))


if __name__ == '__main__':
    main()
