#!/usr/bin/env python3
"""Generates R (for com.alvora.tbapp and for every library package) and the resource APK that Robolectric
loads, with Debian's aapt (Android 10, API 29), at Maven's generate-sources.

Called by pom.xml as: python3 build/aapt.py --classpath <runtime class path>. The AARs' res folders and
packages come from build/aars.py (A-V-res/ and A-V.package beside each A-V.jar). Two fix-ups make the
libraries' resources readable by aapt 1: aapt2's <id name="x"/> becomes <item type="id" name="x"/>, and
framework attributes newer than API 29 (android:lStar ...) become local attributes named android_lStar, so
the R field names stay the same.
Writes target/generated-sources/r, target/tbapp.apk and target/aapt-stamp.
"""
import fcntl, glob, hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
TARGET = os.path.join(ROOT, "target")
LIBRES = os.path.join(TARGET, "aar-res")
APK = os.path.join(TARGET, "tbapp.apk")
RDIR = os.path.join(TARGET, "generated-sources", "r")


def framework_attrs():
    out = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r"android:attr/(\w+)", out))


def fix_library_res(src, dst, known, newer, macros):
    for path in glob.glob(os.path.join(src, "**", "*"), recursive=True):
        if os.path.isdir(path):
            continue
        rel = os.path.relpath(path, src)
        if re.search(r"-v(3\d|[4-9]\d)\b", rel.split(os.sep)[0]):
            continue  # folders for API 30 and newer name framework resources that API 29 lacks
        out = os.path.join(dst, rel)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if not path.endswith(".xml"):
            shutil.copyfile(path, out)
            continue
        text = open(path, encoding="utf-8", errors="replace").read()
        text = re.sub(r"<id name=\"([^\"]+)\"\s*(/>|>\s*</id>)", r'<item type="id" name="\1"/>', text)
        # aapt2-only values: font aliases, macros (substituted where they are used), formats on android: attrs
        text = re.sub(r"<font name=\"([^\"]+)\">([^<]*)</font>", r'<item type="font" name="\1">\2</item>', text)
        text = re.sub(r"\s*<macro name=\"[^\"]+\">[^<]*</macro>", "", text)
        for _ in range(5):
            text = re.sub(r"@macro/(\w+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<attr format="[^"]*" name="(android:\w+)"', r'<attr name="\1"', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', text)
        if os.sep + "layout" in os.sep + rel or rel.startswith("xml"):
            text = text.replace('"@id/', '"@+id/')  # aapt2 takes forward references without the +

        def local(pattern, replacement):
            """Framework attributes newer than API 29 become local ones named android_NAME."""
            def swap(m):
                if m.group(2) in known:
                    return m.group(0)
                newer.add(m.group(2))
                return replacement.format(m.group(1), m.group(2))
            return re.sub(pattern, swap, text)
        # android:xxx as an attribute on an element, as <item name="android:xxx"> / <attr name="android:xxx"/>,
        # and as a theme reference
        text = local(r'(\s)android:(\w+)(?==")', "{0}appns:android_{1}")
        text = local(r'(name=")android:(\w+)', "{0}android_{1}")
        text = local(r'(\?)android:attr/(\w+)', "?attr/android_{1}")
        text = local(r'(\?)android:(\w+)(?=")', "?attr/android_{1}")
        if "appns:android_" in text and 'xmlns:appns=' not in text:
            text = re.sub(r"(<\w[\w.:\-]*)", r'\1 xmlns:appns="http://schemas.android.com/apk/res-auto"', text, count=1)
        open(out, "w", encoding="utf-8").write(text)


def navigation_as_xml(appres):
    """aapt 1 knows no res/navigation folder: the graphs go in as xml resources (a separate res folder under
    target/), and navigation_r gives R a navigation class with their ids, so the code's R.navigation names hold."""
    src = os.path.join(appres, "navigation")
    if not os.path.isdir(src):
        return None
    dst = os.path.join(TARGET, "navigation-res", "xml")
    shutil.rmtree(os.path.dirname(dst), ignore_errors=True)
    shutil.copytree(src, dst)
    for name in os.listdir(dst):
        path = os.path.join(dst, name)
        text = open(path, encoding="utf-8").read()
        # forward references, as aapt2 takes them; graphs name each other as xml resources here
        open(path, "w", encoding="utf-8").write(text.replace('"@id/', '"@+id/').replace('"@navigation/', '"@xml/'))
    return dst


def navigation_r(app_symbols, navigation):
    names = {os.path.splitext(f)[0] for f in os.listdir(navigation)}
    fields = []
    for line in open(app_symbols):
        parts = line.split()
        if len(parts) == 4 and parts[1] == "xml" and parts[2] in names:
            fields.append(f"    public static final int {parts[2]} = {parts[3]};")
    r = os.path.join(RDIR, "com", "alvora", "tbapp", "R.java")
    text = open(r).read().rstrip()
    assert text.endswith("}")
    open(r, "w").write(text[:-1] + "  public static final class navigation {\n" + "\n".join(fields) + "\n  }\n}\n")


def library_r(app_symbols, libs):
    """R for each library package, with only the symbols of that library's R.txt and the app's final ids
    (aapt's --extra-packages would write every symbol into every package: too large for javac)."""
    ids = {}
    for line in open(app_symbols):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            ids[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    done = {"com.alvora.tbapp"}
    for b, pkg in libs:
        if not pkg or pkg in done or not os.path.exists(b + ".R.txt"):
            continue
        done.add(pkg)
        types = {}
        for line in open(b + ".R.txt"):
            parts = line.split(" ", 3)
            if len(parts) == 4 and (parts[1], parts[2]) in ids:
                jtype, value = ids[(parts[1], parts[2])]
                types.setdefault(parts[1], []).append(f"    public static final {jtype} {parts[2]} = {value};")
        body = "".join(f"  public static final class {t} {{\n" + "\n".join(fields) + "\n  }\n" for t, fields in sorted(types.items()))
        d = os.path.join(RDIR, *pkg.split("."))
        os.makedirs(d, exist_ok=True)
        open(os.path.join(d, "R.java"), "w").write(f"package {pkg};\n\npublic final class R {{\n{body}}}\n")


def main():
    cp = sys.argv[sys.argv.index("--classpath") + 1] if "--classpath" in sys.argv else ""
    libs = []
    for jar in cp.split(os.pathsep):
        if not jar.endswith(".jar"):
            continue
        b = jar[:-4]
        if os.path.exists(b + ".package"):
            libs.append((b, open(b + ".package").read().strip()))
    manifest = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
    appres = os.path.join(ROOT, "src", "main", "res")
    key = hashlib.sha1()
    for b, p in libs:
        key.update((b + p).encode())
    for path in sorted(glob.glob(os.path.join(appres, "**", "*"), recursive=True)) + [manifest, __file__]:
        if os.path.isfile(path):
            st = os.stat(path)
            key.update(f"{path}{st.st_mtime_ns}{st.st_size}".encode())
    stamp = os.path.join(TARGET, "aapt-stamp")
    if os.path.exists(stamp) and open(stamp).read() == key.hexdigest() and os.path.exists(APK):
        print("aapt: up to date")
        return
    known = framework_attrs()
    newer = set()
    shutil.rmtree(LIBRES, ignore_errors=True)
    macros = {}
    for b, p in libs:
        for path in glob.glob(os.path.join(b + "-res", "values*", "*.xml")):
            for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(path, errors="replace").read()):
                macros[name] = value.strip()
    resdirs, packages = [], []
    for b, p in libs:
        src = b + "-res"
        if not os.path.isdir(src) or not os.listdir(src):
            if p:
                packages.append(p)
            continue
        dst = os.path.join(LIBRES, os.path.basename(b))
        fix_library_res(src, dst, known, newer, macros)
        resdirs.append(dst)
        if p:
            packages.append(p)
    if newer:
        d = os.path.join(LIBRES, "zz-newer-attrs", "values")
        os.makedirs(d, exist_ok=True)
        body = "".join(f'  <attr name="android_{n}" format="reference|string|color|dimension|float|integer|boolean|enum|flags"/>\n'
                       for n in sorted(newer))
        open(os.path.join(d, "attrs.xml"), "w").write(f"<resources>\n{body}</resources>\n")
        resdirs.append(os.path.dirname(d))
    shutil.rmtree(RDIR, ignore_errors=True)
    os.makedirs(RDIR, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest, "-I", FRAMEWORK,
           "-J", RDIR, "-F", APK]
    navigation = navigation_as_xml(appres)
    if os.path.isdir(appres):
        cmd += ["-S", appres]
    if navigation:
        cmd += ["-S", os.path.dirname(navigation),
                "--ignore-assets", "!.svn:!.git:!.ds_store:!*.scc:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*~:<dir>navigation"]
    for d in resdirs:
        cmd += ["-S", d]
    pkgs = sorted(set(p for p in packages if p and p != "com.alvora.tbapp"))
    symbols = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols, exist_ok=True)
    cmd += ["--output-text-symbols", symbols]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stderr[-20000:])
        raise SystemExit("aapt failed")
    if navigation:
        navigation_r(os.path.join(symbols, "R.txt"), navigation)
    library_r(os.path.join(symbols, "R.txt"), libs)
    open(stamp, "w").write(key.hexdigest())
    print(f"aapt: R for {len(pkgs) + 1} packages, {len(resdirs)} library res folders")


if __name__ == "__main__":
    os.makedirs(TARGET, exist_ok=True)
    with open(os.path.join(TARGET, "aapt.lock"), "w") as lock:
        fcntl.flock(lock, fcntl.LOCK_EX)  # parallel builds share target/: one aapt run at a time
        main()
