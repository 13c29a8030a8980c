#!/usr/bin/env python3
"""Readies the Android side of the build; Maven runs it at generate-sources, after copy-dependencies.

1. Copies src/main/java and stubs/java into target/src-main, less the first-commit files that
   build/sources-out.txt lists as not in the build yet.
2. Unpacks each AAR under target/aar/, and its classes.jar and libs/*.jar into target/classes
   (target/test-classes for the AARs that only the tests bring).
3. Rewrites the AARs' values that Debian's aapt 1 rejects, then links src/main/res with every AAR's res/
   against the framework-res.apk: R classes for the app and each library go to target/generated-sources/r,
   the resource APK to target/resources.ap_, and Robolectric's test_config.properties to target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, 'target')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.fentalix.app'
# Libraries whose resources go first, after the app's own (aapt takes the first match).
FIRST = ['material', 'appcompat', 'appcompat-resources', 'constraintlayout', 'recyclerview',
         'coordinatorlayout', 'core']
# Packages whose R the code imports, though no AAR here brings them.
EXTRA_PACKAGES = ['com.tapjoy.sdk']


def copy_sources():
    out = os.path.join(TARGET, 'src-main')
    with open(os.path.join(BASE, 'build', 'sources-out.txt')) as f:
        left_out = {line.strip() for line in f if line.strip() and not line.startswith('#')}
    shutil.rmtree(out, ignore_errors=True)
    for root in ('src/main/java', 'stubs/java'):
        top = os.path.join(BASE, root)
        for folder, _, files in os.walk(top):
            for name in files:
                path = os.path.join(folder, name)
                rel = os.path.relpath(path, BASE)
                if rel in left_out:
                    continue
                dest = os.path.join(out, os.path.relpath(path, top))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                shutil.copy2(path, dest)


def unpack(aar, dest, classes):
    if os.path.exists(os.path.join(dest, '.unpacked')):
        return
    shutil.rmtree(dest, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(dest)
    jars = [os.path.join(dest, 'classes.jar')]
    libs = os.path.join(dest, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    if entry != 'META-INF/MANIFEST.MF' and not entry.endswith('/'):
                        z.extract(entry, classes)
    rewrite_values(os.path.join(dest, 'res'))
    open(os.path.join(dest, '.unpacked'), 'w').close()


def rewrite_values(res):
    """The four rewrites that aapt 1 needs and aapt2 does without."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        if not folder.startswith('values'):
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            with open(path, encoding='utf-8') as f:
                text = f.read()
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            new = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', new)
            new = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', new)
            new = re.sub(r'<string (?![^>]*formatted=)([^>]*)>((?:(?!</string>).)*%s(?:(?!</string>).)*%s)',
                         r'<string formatted="false" \1>\2', new, flags=re.S)
            if new != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(new)
    # Every @id that the library's layouts name gets a declaration of its own.
    named, declared = set(), set()
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith('.xml'):
                continue
            with open(os.path.join(folder, name), encoding='utf-8') as f:
                text = f.read()
            named |= set(re.findall(r'"@id/([A-Za-z0-9_.]+)"', text))
            declared |= set(re.findall(r'<item[^>]*type="id"[^>]*name="([^"]+)"', text))
            declared |= set(re.findall(r'<item[^>]*name="([^"]+)"[^>]*type="id"', text))
    missing = sorted(named - declared)
    if missing:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz-layout-ids.xml'), 'w') as f:
            f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            f.writelines(f'  <item type="id" name="{n}"/>\n' for n in missing)
            f.write('</resources>\n')


def package_of(folder):
    with open(os.path.join(folder, 'AndroidManifest.xml'), encoding='utf-8') as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def main():
    copy_sources()
    libraries = []
    main_aars = os.path.join(TARGET, 'aars', 'main')
    test_aars = os.path.join(TARGET, 'aars', 'test')
    in_main = set(os.listdir(main_aars)) if os.path.isdir(main_aars) else set()
    for folder, classes in ((main_aars, 'classes'), (test_aars, 'test-classes')):
        if not os.path.isdir(folder):
            continue
        for aar in sorted(os.listdir(folder)):
            if classes == 'test-classes' and aar in in_main:
                continue
            name = aar[:-4]
            dest = os.path.join(TARGET, 'aar', name)
            out = os.path.join(TARGET, classes)
            os.makedirs(out, exist_ok=True)
            unpack(os.path.join(folder, aar), dest, out)
            if classes == 'classes':
                libraries.append(dest)

    def rank(lib):
        artifact = re.sub(r'-[0-9][^-]*$', '', os.path.basename(lib))
        return (FIRST.index(artifact) if artifact in FIRST else len(FIRST), artifact)
    libraries.sort(key=rank)

    packages = sorted({package_of(lib) for lib in libraries} - {APP_PACKAGE}) + EXTRA_PACKAGES
    r_out = os.path.join(TARGET, 'src-main')
    assets = os.path.join(BASE, 'src', 'main', 'assets')
    if not os.path.isdir(assets):
        assets = os.path.join(TARGET, 'assets')
        os.makedirs(assets, exist_ok=True)
    manifest = os.path.join(BASE, 'src', 'main', 'AndroidManifest.xml')
    apk = os.path.join(TARGET, 'resources.ap_')
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', manifest,
               '-I', FRAMEWORK, '-J', r_out, '-F', apk, '-A', assets,
               '--extra-packages', ':'.join(packages), '-S', os.path.join(BASE, 'src', 'main', 'res')]
    for lib in libraries:
        if os.path.isdir(os.path.join(lib, 'res')):
            command += ['-S', os.path.join(lib, 'res')]
    result = subprocess.run(command, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout)
        sys.exit(result.returncode)

    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={APP_PACKAGE}\n')


if __name__ == '__main__':
    main()
