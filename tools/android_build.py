#!/usr/bin/env python3
"""Android build steps that Maven has no plugin for, run by antrun at generate-sources.

1. Unpacks the classes of every AAR that copy-dependencies put in target/aar into target/classes.
2. Copies each AAR's resources to target/aar-res, rewritten into forms Debian's aapt 10 reads.
3. Runs aapt on src/main/AndroidManifest.xml, src/main/res and the library resources: the app's R,
   its R.txt and the resource APK (target/resources.ap_) that Robolectric loads.
4. Writes an R class for each library package and for the project's other R packages.
5. Copies src/main/java, less the files that build/excluded.txt names, to target/src.
6. Writes com/android/tools/test_config.properties for Robolectric into target/test-classes.
"""
import os, re, shutil, subprocess, sys, zipfile, fnmatch

ROOT = os.path.abspath(os.path.dirname(os.path.dirname(__file__)))
T = os.path.join(ROOT, "target")
AAR, RES, CLASSES, SRC = (os.path.join(T, d) for d in ("aar", "aar-res", "classes", "src"))
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ch.ethz.ethz"
PROJECT_R_PACKAGES = ["app", "ch.ethz.ethz.campus.map", "com.sytenix"]


def unpack_aars():
    libs = []
    os.makedirs(CLASSES, exist_ok=True)
    for name in sorted(os.listdir(AAR)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(RES, name[:-4])
        shutil.rmtree(out, ignore_errors=True)
        os.makedirs(out)
        with zipfile.ZipFile(os.path.join(AAR, name)) as aar:
            for entry in aar.namelist():
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    jar_path = os.path.join(out, entry.replace("/", "_"))
                    with open(jar_path, "wb") as f:
                        f.write(aar.read(entry))
                    with zipfile.ZipFile(jar_path) as jar:
                        jar.extractall(CLASSES)
                elif entry.startswith("res/") or entry in ("R.txt", "AndroidManifest.xml"):
                    aar.extract(entry, out)
        manifest = os.path.join(out, "AndroidManifest.xml")
        package = re.search(r'package="([^"]+)"', open(manifest).read()).group(1)
        libs.append((out, package))
    return libs


MACRO = re.compile(r'<macro name="([^"]+)">(.*?)</macro>', re.S)


def fix_resources(libs):
    macros = {}
    for out, _ in libs:
        for dirpath, _, files in os.walk(os.path.join(out, "res")):
            for f in files:
                if f.endswith(".xml"):
                    for m in MACRO.finditer(open(os.path.join(dirpath, f), encoding="utf-8").read()):
                        macros[m.group(1)] = m.group(2).strip()
    for out, _ in libs:
        res = os.path.join(out, "res")
        if not os.path.isdir(res):
            continue
        for folder in os.listdir(res):
            m = re.search(r"-v(\d+)", folder)
            if m and int(m.group(1)) >= 30:
                shutil.rmtree(os.path.join(res, folder))
                continue
            for f in os.listdir(os.path.join(res, folder)):
                if not f.endswith(".xml"):
                    continue
                path = os.path.join(res, folder, f)
                text = open(path, encoding="utf-8").read()
                new = MACRO.sub("", text)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
                new = re.sub(r'<dimen name="([^"]+)">(-?[0-9.]+%)</dimen>',
                             r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
                if folder.startswith("layout"):
                    new = new.replace('"@id/', '"@+id/')
                if "<declare-styleable" in new:
                    new = fix_styleables(new)
                if new != text:
                    open(path, "w", encoding="utf-8").write(new)


def fix_styleables(text):
    def one(m):
        body, seen, lines = m.group(2), set(), []
        for line in body.split("\n"):
            a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
            if a:
                name = a.group(1)
                if name in seen and line.strip().endswith("/>"):
                    continue
                seen.add(name)
                if name.startswith("android:"):
                    line = re.sub(r'\s+format="[^"]*"', "", line)
                if name == "android:lStar":
                    line = line.replace("android:lStar", "android_lStar")
            lines.append(line)
        return m.group(1) + "\n".join(lines) + m.group(3)
    text = re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', one, text, flags=re.S)
    if "android_lStar" in text and '<attr name="android_lStar" format="float"' not in text:
        text = text.replace("</resources>", '    <attr name="android_lStar" format="float"/>\n</resources>', 1)
    return text


def run_aapt(libs):
    gen = os.path.join(T, "r-gen")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(ROOT, "src/main/AndroidManifest.xml"), "-S", os.path.join(ROOT, "src/main/res")]
    for out, _ in libs:
        if os.path.isdir(os.path.join(out, "res")):
            cmd += ["-S", os.path.join(out, "res")]
    cmd += ["-I", FRAMEWORK, "-J", gen, "-F", os.path.join(T, "resources.ap_"), "--output-text-symbols", gen]
    subprocess.run(cmd, check=True)
    return os.path.join(gen, "R.txt"), next(os.path.join(d, "R.java") for d, _, fs in os.walk(gen) if "R.java" in fs)


def read_symbols(path):
    symbols = {}
    for line in open(path):
        parts = line.split(" ", 3)
        if len(parts) == 4:
            symbols[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return symbols


def write_r(package, wanted, symbols, final):
    classes = {}
    for kind, name in wanted:
        if (kind, name) in symbols:
            classes.setdefault(kind, []).append((name,) + symbols[(kind, name)])
    lines = [f"package {package};", "", "public final class R {"]
    for kind in sorted(classes):
        lines.append(f"  public static final class {kind} {{")
        for name, jtype, value in sorted(classes[kind]):
            mod = "final " if final and jtype == "int" else ""
            lines.append(f"    public static {mod}{jtype} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    path = os.path.join(SRC, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w").write("\n".join(lines) + "\n")


def copy_sources(app_r):
    shutil.rmtree(SRC, ignore_errors=True)
    excluded = [l.strip() for l in open(os.path.join(ROOT, "build/excluded.txt"))
                if l.strip() and not l.startswith("#")]
    java = os.path.join(ROOT, "src/main/java")
    for dirpath, _, files in os.walk(java):
        for f in files:
            rel = os.path.relpath(os.path.join(dirpath, f), java)
            if any(fnmatch.fnmatch(rel, p) or rel.startswith(p.rstrip("*")) and p.endswith("/**") for p in excluded):
                continue
            dest = os.path.join(SRC, rel)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copyfile(os.path.join(dirpath, f), dest)
    dest = os.path.join(SRC, *APP_PACKAGE.split("."), "R.java")
    os.makedirs(os.path.dirname(dest), exist_ok=True)
    shutil.copyfile(app_r, dest)


def write_test_config():
    folder = os.path.join(T, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_resource_apk={os.path.join(T, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={os.path.join(ROOT, 'src/main/AndroidManifest.xml')}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def main():
    libs = unpack_aars()
    fix_resources(libs)
    r_txt, app_r = run_aapt(libs)
    symbols = read_symbols(r_txt)
    copy_sources(app_r)
    for out, package in libs:
        lib_txt = os.path.join(out, "R.txt")
        if os.path.exists(lib_txt) and os.path.getsize(lib_txt) and package != APP_PACKAGE:
            write_r(package, read_symbols(lib_txt).keys(), symbols, final=False)
    for package in PROJECT_R_PACKAGES:
        write_r(package, symbols.keys(), symbols, final=True)
    write_test_config()


if __name__ == "__main__":
    sys.exit(main())
