#!/usr/bin/env python3
"""The Android part of the Maven build, run by maven-antrun-plugin in generate-sources.

Unpacks the AARs that maven-dependency-plugin copied (classes into target/classes, test AARs into
target/test-classes), rewrites their res folders for Debian's aapt 1, compiles src/main/res with them
into target/resources.ap_, writes the R classes (the app's, its module packages' and each library's,
all with the app's ids) and the test_config.properties that Robolectric reads.
usage: android.py <basedir> <target> <framework-res.apk>
"""
import os, re, shutil, subprocess, sys, zipfile

base, target, framework = sys.argv[1:4]
AAR_DIR = os.path.join(target, 'aar')
GEN = os.path.join(target, 'generated-sources', 'r')
APP_PACKAGE = 'com.mh.es'
MODULE_PACKAGES = ['com.mh.common', 'com.mh.doc2pdf', 'com.mh.archive', 'com.mh.player', 'com.mh.resource']
COMMITTED_R = {'androidx.cardview', 'androidx.lifecycle.service'}


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_DIR, name)
    if os.path.isdir(out):
        return out
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if not entry.startswith('META-INF/') or entry.endswith('.kotlin_module'):
                        z.extract(entry, classes_dir)
    res = os.path.join(out, 'res')
    if os.path.isdir(res):
        fix_res(res)
    return out


def fix_res(res):
    """Rewrites what only aapt2 reads into what aapt 1 reads."""
    for folder in os.listdir(res):
        m = re.search(r'-v(\d+)', folder)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
    for root, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            path = os.path.join(root, f)
            text = original = open(path, encoding='utf-8').read()
            text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            text = re.sub(r'<attr (format="[^"]*" )?(name="android:[^"]+")( format="[^"]*")?', r'<attr \2', text)
            text = re.sub(r'<dimen name="([^"]+)">(-?[\d.]+%)</dimen>', r'<item type="dimen" name="\1">\2</item>', text)
            text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
            text = text.replace('android:lStar=', 'app:android_lStar=')
            if 'layout' in os.path.basename(root):
                text = re.sub(r'"@id/', '"@+id/', text)
            if text != original:
                if 'app:android_lStar' in text and 'xmlns:app=' not in text:
                    text = re.sub(r'(<\w[\w.]*)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
                open(path, 'w', encoding='utf-8').write(text)


def manifest_package(folder):
    path = os.path.join(folder, 'AndroidManifest.xml')
    m = re.search(r'package="([^"]+)"', open(path, encoding='utf-8').read()) if os.path.exists(path) else None
    return m.group(1) if m else None


def read_symbols(path):
    """R.txt lines: '<int|int[]> <type> <name> <value>'."""
    symbols = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(' ', 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, symbols, names=None):
    by_type = {}
    for (rtype, name), (jtype, value) in sorted(symbols.items()):
        if names is None or (rtype, name) in names:
            by_type.setdefault(rtype, []).append('    public static final %s %s = %s;' % (
                jtype, name, value.replace('{', 'new int[] {') if jtype == 'int[]' else value))
    folder = os.path.join(GEN, *package.split('.'))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, 'R.java'), 'w', encoding='utf-8') as out:
        out.write('package %s;\n\npublic final class R {\n' % package)
        for rtype, fields in by_type.items():
            out.write('  public static final class %s {\n%s\n  }\n' % (rtype, '\n'.join(fields)))
        out.write('}\n')


def main():
    os.makedirs(AAR_DIR, exist_ok=True)
    libraries = []
    for scope, classes in (('main', 'classes'), ('test', 'test-classes')):
        folder = os.path.join(target, 'aar-files', scope)
        classes_dir = os.path.join(target, classes)
        os.makedirs(classes_dir, exist_ok=True)
        for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            out = unpack(os.path.join(folder, aar), classes_dir)
            if scope == 'main':
                libraries.append(out)

    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    symbols_dir = os.path.join(target, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-crunch', '--no-version-vectors',
               '-M', os.path.join(base, 'src/main/AndroidManifest.xml'), '-I', framework,
               '--custom-package', APP_PACKAGE, '-J', GEN, '--output-text-symbols', symbols_dir,
               '-F', os.path.join(target, 'resources.ap_')]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        command += ['-A', assets]
    for res in [os.path.join(base, 'src/main/res')] + [os.path.join(l, 'res') for l in libraries]:
        if os.path.isdir(res) and os.listdir(res):
            command += ['-S', res]
    subprocess.run(command, check=True)

    symbols = read_symbols(os.path.join(symbols_dir, 'R.txt'))
    for package in MODULE_PACKAGES:
        write_r(package, symbols)
    for library in libraries:
        package, txt = manifest_package(library), os.path.join(library, 'R.txt')
        if package and package not in COMMITTED_R and package != APP_PACKAGE and os.path.exists(txt):
            write_r(package, symbols, set(read_symbols(txt)))

    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_merged_manifest=%s\nandroid_merged_assets=%s\nandroid_resource_apk=%s\n'
                  'android_custom_package=%s\n' % (os.path.join(base, 'src/main/AndroidManifest.xml'), assets,
                                                   os.path.join(target, 'resources.ap_'), APP_PACKAGE))


main()
