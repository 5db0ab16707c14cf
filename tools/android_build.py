#!/usr/bin/env python3
"""What the Android Gradle plugin would do, for this Maven build.

1. Unpacks every AAR that Maven copied to target/aars (classes into target/classes) and to
   target/aars-test (test-only AARs, classes into target/test-classes).
2. Rewrites the AARs' res/ folders into forms that Debian's aapt (v1) reads.
3. Merges the libraries' manifest entries into target/AndroidManifest.xml.
4. Runs aapt once: R.java for the app and every library package, and the resource apk
   (target/resources.ap_) that Robolectric loads.
Usage: android_build.py <project dir>
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

ANDROID = 'http://schemas.android.com/apk/res/android'
APP_PACKAGE = 'com.lorvarix.driverapp'
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unzip_classes(jar_bytes, dest):
    import io
    with zipfile.ZipFile(io.BytesIO(jar_bytes)) as z:
        for n in z.namelist():
            if n.endswith('/') or n.startswith('META-INF/') and not n.endswith('.kotlin_module'):
                continue
            path = os.path.join(dest, n)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, 'wb') as f:
                f.write(z.read(n))


def framework_attrs():
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', out))


def drop_unknown_attrs(text, known):
    """Debian's framework-res is API 29: leave out newer android: attributes."""
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    text = re.sub(r'<item name="android:(\w+)">[^<]*</item>',
                  lambda m: m.group(0) if m.group(1) in known else '', text)
    return re.sub(r'\sandroid:(\w+)="[^"]*"',
                  lambda m: m.group(0) if m.group(1) in known else '', text)


def rewrite_values(text):
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<macro\b[^>]*>.*?</macro>', '', text, flags=re.S)
    text = re.sub(r'<macro\b[^>]*/>', '', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)

    def dedupe(m):
        seen, out = set(), []
        for line in re.split(r'(?=<attr )', m.group(0)):
            name = re.match(r'<attr name="([^"]+)"', line)
            if name and name.group(1) in seen and line.rstrip().endswith('/>'):
                continue
            if name:
                seen.add(name.group(1))
            out.append(line)
        return ''.join(out)
    return re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe, text, flags=re.S)


def copy_res(src, dest, known):
    for root, _, files in os.walk(src):
        for name in files:
            rel = os.path.relpath(os.path.join(root, name), src)
            out = os.path.join(dest, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            folder = rel.split(os.sep)[0]
            if name.endswith('.xml'):
                with open(os.path.join(root, name), encoding='utf-8') as f:
                    text = drop_unknown_attrs(f.read(), known)
                if folder.startswith('values'):
                    text = rewrite_values(text)
                elif folder.startswith('layout'):
                    text = text.replace('"@id/', '"@+id/')
                with open(out, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(os.path.join(root, name), out)


def merge_manifests(app_manifest, lib_manifests, out):
    ET.register_namespace('android', ANDROID)
    ET.register_namespace('tools', 'http://schemas.android.com/tools')
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    app = root.find('application')
    key = '{%s}name' % ANDROID
    perms = {p.get(key) for p in root.findall('uses-permission')}
    entries = {(e.tag, e.get(key)): e for e in app}
    for path in lib_manifests:
        text = open(path, encoding='utf-8').read().replace('${applicationId}', APP_PACKAGE)
        lib = ET.fromstring(text)
        for p in lib.findall('uses-permission'):
            if p.get(key) not in perms:
                perms.add(p.get(key))
                root.insert(0, p)
        lib_app = lib.find('application')
        if lib_app is None:
            continue
        for e in lib_app:
            k = (e.tag, e.get(key))
            if k in entries:
                have = {(c.tag, c.get(key)) for c in entries[k]}
                for c in e:
                    if (c.tag, c.get(key)) not in have:
                        entries[k].append(c)
            else:
                entries[k] = e
                app.append(e)
    for e in root.iter():
        for a in [a for a in e.attrib if a.startswith('{http://schemas.android.com/tools}')]:
            del e.attrib[a]
    tree.write(out, encoding='utf-8', xml_declaration=True)


def main(base):
    target = os.path.join(base, 'target')
    work = os.path.join(target, 'aar')
    shutil.rmtree(work, ignore_errors=True)
    res_dirs, packages, manifests = [], [], []
    known = framework_attrs()
    main_aars = set(os.listdir(os.path.join(target, 'aars')))
    all_aars = set(os.listdir(os.path.join(target, 'aars-test')))
    for folder, names, classes in (('aars', sorted(main_aars), 'classes'),
                                   ('aars-test', sorted(all_aars - main_aars), 'test-classes')):
        for name in names:
            if not name.endswith('.aar'):
                continue
            with zipfile.ZipFile(os.path.join(target, folder, name)) as z:
                members = z.namelist()
                dest_classes = os.path.join(target, classes)
                for m in members:
                    if m == 'classes.jar' or (m.startswith('libs/') and m.endswith('.jar')):
                        unzip_classes(z.read(m), dest_classes)
                unpacked = os.path.join(work, name[:-4])
                z.extractall(unpacked, [m for m in members if m == 'AndroidManifest.xml' or m.startswith('res/')])
            manifest = os.path.join(unpacked, 'AndroidManifest.xml')
            if os.path.exists(manifest) and classes == 'classes':
                manifests.append(manifest)
                package = ET.parse(manifest).getroot().get('package')
                res = os.path.join(unpacked, 'res')
                if os.path.isdir(res) and os.listdir(res):
                    fixed = os.path.join(work, 'res', name[:-4])
                    copy_res(res, fixed, known)
                    res_dirs.append(fixed)
                if package and package not in packages:
                    packages.append(package)
    merged = os.path.join(target, 'AndroidManifest.xml')
    merge_manifests(os.path.join(base, 'src/main/AndroidManifest.xml'), manifests, merged)
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', merged,
           '-S', os.path.join(base, 'src/main/res')]
    for r in res_dirs:
        cmd += ['-S', r]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-I', FRAMEWORK, '--extra-packages', ':'.join(p for p in packages if p != APP_PACKAGE),
            '-F', os.path.join(target, 'resources.ap_')]
    subprocess.run(cmd, check=True)


if __name__ == '__main__':
    main(os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else '.'))
