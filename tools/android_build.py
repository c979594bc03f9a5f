#!/usr/bin/env python3
"""Android build step for Maven (run by exec-maven-plugin in generate-sources).

1. Mirrors src/main/java and stubs/ into target/src, leaving out the globs of pom.xml's app.excludes.
2. Unpacks each AAR that copy-dependencies put in target/aars: its jars into target/classes, its res/
   rewritten so that Debian's aapt (v1) takes it.
3. Runs aapt over src/main/res and the libraries' res: target/resources.ap_ for Robolectric, R.txt.
4. Writes R for the app (also under com.velvivel.ctl and com.talsanix.fhfusheng.ty), an R for each library
   package with its own symbols, and a ViewBinding class for each app layout.
"""
import glob, fnmatch, os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
JAVA = os.path.join(BASE, 'src/main/java')
STUBS = os.path.join(BASE, 'stubs')  # stand-ins for outside services, compiled with the app
RES = os.path.join(BASE, 'src/main/res')
MANIFEST = os.path.join(BASE, 'src/main/AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
GEN = os.path.join(TARGET, 'generated-sources/android')
APP_PACKAGE = 'com.talsanix.fhfusheng'
R_ALIASES = ['com.velvivel.ctl', 'com.talsanix.fhfusheng.ty']
ANDROID_NS = 'http://schemas.android.com/apk/res/android'


def mirror_sources(excludes):
    out = os.path.join(TARGET, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for root, _, files in list(os.walk(JAVA)) + list(os.walk(STUBS)):
        for f in files:
            src = os.path.join(root, f)
            rel = os.path.relpath(src, JAVA if src.startswith(JAVA) else STUBS)
            if any(fnmatch.fnmatch(rel, e) or rel.startswith(e.rstrip('/') + '/') for e in excludes):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(src, dst)


def framework_attrs():
    """Names of the attributes that the API 29 framework aapt links against knows."""
    cache = os.path.join(TARGET, 'framework-attrs.txt')
    if not os.path.exists(cache):
        dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
        names = sorted(set(re.findall(r'spec resource 0x0101\w+ android:attr/(\w+)', dump)))
        with open(cache, 'w') as fh:
            fh.write('\n'.join(names))
    return set(open(cache).read().split())


def android_attr_ids():
    """android.R.attr of the android-all jar Robolectric runs (API 35): name -> id."""
    cache = os.path.join(TARGET, 'android-attr-ids.txt')
    if not os.path.exists(cache):
        repo = os.environ.get('MAVEN_REPO', os.path.expanduser('~/.m2/repository'))
        jar = glob.glob(os.path.join(repo, 'org/robolectric/android-all/15-robolectric-14663667-2/*.jar'))[0]
        out = subprocess.run(['javap', '-classpath', jar, '-constants', 'android.R$attr'],
                             capture_output=True, text=True).stdout
        with open(cache, 'w') as fh:
            for name, value in re.findall(r'int (\w+) = (-?\d+);', out):
                fh.write('%s %s\n' % (name, value))
    return {l.split()[0]: int(l.split()[1]) for l in open(cache) if l.strip()}


def api_level(folder):
    m = re.search(r'-v(\d+)(-|$)', folder)
    return int(m.group(1)) if m else 0


def rewrite_values(text, known, macros):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<macro name="[^"]*">.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)

    def styleable(m):
        seen, parts = set(), []
        for a in re.finditer(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', m.group(2), re.S):
            tag = a.group(0)
            name = re.search(r'name="([^"]+)"', tag).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith('android:'):
                if name[8:] not in known:
                    continue
                tag = re.sub(r'\s+format="[^"]*"', '', tag)
            parts.append(tag)
        return m.group(1) + '\n'.join(parts) + '</declare-styleable>'
    text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)</declare-styleable>', styleable, text, flags=re.S)
    text = re.sub(r'<item name="android:(\w+)"[^>]*>.*?</item>|<item name="android:(\w+)"[^>]*/>',
                  lambda m: m.group(0) if (m.group(1) or m.group(2)) in known else '', text, flags=re.S)
    return text


def rewrite_xml(text, known):
    text = text.replace('"@id/', '"@+id/')
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def unpack_aars():
    """Unpacks the AARs once; returns [(package, R.txt path, res dir)]."""
    libs = []
    aars = sorted(glob.glob(os.path.join(TARGET, 'aars', '*.aar')))
    stamp = os.path.join(TARGET, 'aar-res', '.stamp')
    names = '\n'.join(os.path.basename(a) for a in aars)
    fresh = os.path.exists(stamp) and open(stamp).read() == names
    known = framework_attrs()
    classes = os.path.join(TARGET, 'classes')
    for aar in aars:
        name = os.path.basename(aar)[:-4]
        out = os.path.join(TARGET, 'aar-res', name)
        if not fresh:
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(aar) as z:
                for entry in z.namelist():
                    if entry == 'classes.jar' or (entry.startswith('libs/') and entry.endswith('.jar')):
                        jar = os.path.join(out, os.path.basename(entry))
                        with open(jar, 'wb') as fh:
                            fh.write(z.read(entry))
                        with zipfile.ZipFile(jar) as j:
                            for c in j.namelist():
                                if not c.startswith('META-INF/') or c.endswith('.kotlin_module'):
                                    j.extract(c, classes)
                        os.remove(jar)
                    elif entry in ('R.txt', 'AndroidManifest.xml'):
                        z.extract(entry, out)
                values = [(e, z.read(e).decode('utf-8') if e.endswith('.xml') else None) for e in z.namelist()
                          if e.startswith('res/') and not e.endswith('/')]
            macros = {}
            for e, text in values:
                if '/values' in e and text:
                    macros.update(re.findall(r'<macro name="([^"]+)">\s*(.*?)\s*</macro>', text, re.S))

            def inline(text):
                for _ in range(5):
                    text = re.sub(r'@macro/(\w+)', lambda m: macros[m.group(1)], text)
                return text
            for e, text in values:
                folder = e.split('/')[1]
                if api_level(folder) > 29:
                    continue
                dst = os.path.join(out, e)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                if e.endswith('.xml'):
                    text = inline(text)
                    text = rewrite_values(text, known, macros) if folder.startswith('values') else rewrite_xml(text, known)
                    with open(dst, 'w') as fh:
                        fh.write(text)
                else:
                    with zipfile.ZipFile(aar) as z, open(dst, 'wb') as fh:
                        fh.write(z.read(e))
        manifest = os.path.join(out, 'AndroidManifest.xml')
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        rtxt = os.path.join(out, 'R.txt')
        res = os.path.join(out, 'res')
        libs.append((package, rtxt if os.path.exists(rtxt) else None, res if os.path.isdir(res) else None))
    with open(stamp, 'w') as fh:
        fh.write(names)
    return libs


def read_rtxt(path):
    """R.txt -> ({(type, name): value}, {styleable: [[attr id, attr name], ...] in index order})."""
    symbols, styleables, current = {}, {}, None
    for line in open(path):
        parts = line.split(None, 3)
        if len(parts) < 4:
            continue
        kind, rtype, name, value = parts
        if rtype != 'styleable':
            symbols[(rtype, name)] = int(value, 0)
        elif kind == 'int[]':
            ids = [int(v, 0) for v in re.findall(r'0x[0-9a-fA-F]+|\d+', value)]
            current, styleables[name] = name, [[i, None] for i in ids]
        else:
            styleables[current][int(value)][1] = name[len(current) + 1:]
    return symbols, styleables


def restore_framework_attrs(styleables, wanted):
    """Puts back, in sorted order, the framework attrs that libraries list in their styleables and that aapt
    dropped because the API 29 framework lacks them (android:lStar and others)."""
    ids = android_attr_ids()
    for name, entries in styleables.items():
        have = {a for _, a in entries}
        extra = [[ids[a], 'android_' + a] for a in wanted.get(name, ()) if a in ids and 'android_' + a not in have]
        if extra:
            entries += extra
            entries.sort(key=lambda e: e[0] - (1 << 32) if e[0] >= 0x80000000 else e[0])


def java_r(package, symbols, styleables, final):
    mod = 'public static final' if final else 'public static'
    by_type = {}
    for (rtype, name), value in symbols.items():
        by_type.setdefault(rtype, []).append('    %s int %s = 0x%x;' % (mod, name, value))
    for name, entries in styleables.items():
        lines = by_type.setdefault('styleable', [])
        lines.append('    %s int[] %s = {%s};' % (mod, name, ','.join('0x%08x' % e[0] for e in entries)))
        lines += ['    %s int %s_%s = %d;' % (mod, name, e[1], i) for i, e in enumerate(entries)]
    out = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(by_type):
        out += ['  public static final class %s {' % rtype] + by_type[rtype] + ['  }']
    out.append('}')
    path = os.path.join(GEN, package.replace('.', '/'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as fh:
        fh.write('\n'.join(out) + '\n')


def camel(name, upper):
    parts = [p for p in name.split('_') if p]
    s = ''.join(p[0].upper() + p[1:] for p in parts)
    return s if upper else s[0].lower() + s[1:]


VIEW_PACKAGES = {'View': 'android.view', 'ViewStub': 'android.view', 'SurfaceView': 'android.view',
                 'TextureView': 'android.view', 'WebView': 'android.webkit'}


def view_class(tag):
    return tag if '.' in tag else VIEW_PACKAGES.get(tag, 'android.widget') + '.' + tag


def write_bindings():
    existing = {os.path.basename(p)[:-5] for p in glob.glob(os.path.join(JAVA, '**/databinding/*.java'), recursive=True)}
    imports = {}
    for path in glob.glob(os.path.join(JAVA, '**/*.*'), recursive=True):
        if path.endswith(('.java', '.kt')):
            for pkg, cls in re.findall(r'import ([\w.]+\.databinding)\.(\w+Binding)', open(path, encoding='utf-8').read()):
                imports.setdefault(cls, set()).add(pkg)
    import xml.etree.ElementTree as ET
    for path in sorted(glob.glob(os.path.join(RES, 'layout*/*.xml'))):
        layout = os.path.basename(path)[:-4]
        cls = camel(layout, True) + 'Binding'
        if cls in existing:
            continue
        root = ET.parse(path).getroot()
        fields = []
        for el in root.iter():
            vid = el.get('{%s}id' % ANDROID_NS)
            if not vid or not vid.startswith('@+id/') or el is root and el.tag == 'merge':
                continue
            if el.tag == 'include':
                ftype = APP_PACKAGE + '.databinding.' + camel(el.get('layout').split('/')[1], True) + 'Binding'
            else:
                ftype = view_class(el.tag)
            fields.append((camel(vid[5:], False), vid[5:], ftype, el is root, el.tag == 'include'))
        root_type = view_class(root.tag)
        for pkg in imports.get(cls, {APP_PACKAGE + '.databinding'}):
            lines = ['package %s;' % pkg, '',
                     'import android.view.LayoutInflater;', 'import android.view.View;', 'import android.view.ViewGroup;',
                     'import androidx.viewbinding.ViewBinding;', 'import androidx.viewbinding.ViewBindings;', '',
                     '/** View binding of layout/%s.xml, generated by tools/android_build.py. */' % layout,
                     'public final class %s implements ViewBinding {' % cls,
                     '  private final %s rootView;' % root_type]
            lines += ['  public final %s %s;' % (t, f) for f, _, t, _, _ in fields]
            params = ', '.join(['%s rootView' % root_type] + ['%s %s' % (t, f) for f, _, t, _, _ in fields])
            lines += ['', '  public %s(%s) {' % (cls, params), '    this.rootView = rootView;']
            lines += ['    this.%s = %s;' % (f, f) for f, _, _, _, _ in fields]
            lines += ['  }', '', '  @Override', '  public %s getRoot() {' % root_type, '    return rootView;', '  }', '',
                      '  public static %s inflate(LayoutInflater inflater) {' % cls,
                      '    return inflate(inflater, null, false);', '  }', '',
                      '  public static %s inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {' % cls,
                      '    View root = inflater.inflate(%s.R.layout.%s, parent, false);' % (APP_PACKAGE, layout),
                      '    if (attachToParent) {', '      parent.addView(root);', '    }',
                      '    return bind(root);', '  }', '',
                      '  public static %s bind(View rootView) {' % cls]
            args = ['(%s) rootView' % root_type]
            for f, vid, t, is_root, include in fields:
                if is_root:
                    args.append('(%s) rootView' % t)
                elif include:
                    args.append('%s.bind(rootView.findViewById(%s.R.id.%s))' % (t, APP_PACKAGE, vid))
                else:
                    args.append('ViewBindings.<%s>findChildViewById(rootView, %s.R.id.%s)' % (t, APP_PACKAGE, vid))
            lines += ['    return new %s(%s);' % (cls, ',\n        '.join(args)), '  }', '}']
            out = os.path.join(GEN, pkg.replace('.', '/'), cls + '.java')
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'w') as fh:
                fh.write('\n'.join(lines) + '\n')


def main():
    excludes = ' '.join(sys.argv[1:]).split()
    mirror_sources(excludes)
    libs = unpack_aars()
    shutil.rmtree(GEN, ignore_errors=True)
    rdir = os.path.join(TARGET, 'aapt')
    os.makedirs(rdir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK,
           '-F', os.path.join(TARGET, 'resources.ap_'), '-J', rdir, '--output-text-symbols', rdir, '-S', RES]
    for _, _, res in libs:
        if res:
            cmd += ['-S', res]
    subprocess.run(cmd, check=True)
    symbols, styleables = read_rtxt(os.path.join(rdir, 'R.txt'))
    own = {}
    for package, rtxt, _ in libs:
        if rtxt:
            lib_symbols, lib_styleables = read_rtxt(rtxt)
            own.setdefault(package, (set(), set()))[0].update(lib_symbols)
            own[package][1].update(lib_styleables)
            wanted = {n: [a[8:] for _, a in e if a and a.startswith('android_')] for n, e in lib_styleables.items()}
            restore_framework_attrs({n: e for n, e in styleables.items() if n in wanted}, wanted)
    for package in [APP_PACKAGE] + R_ALIASES:
        java_r(package, symbols, styleables, True)
    for package, (keys, names) in own.items():
        if package != APP_PACKAGE:
            java_r(package, {k: symbols[k] for k in keys if k in symbols},
                   {n: styleables[n] for n in names if n in styleables}, False)
    write_bindings()


if __name__ == '__main__':
    main()
