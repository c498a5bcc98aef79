#!/usr/bin/env python3
"""Unpacks the Android libraries (AARs) for the JVM build and links every resource with Debian's aapt.

usage: prepare.py <aar dir> <app manifest> <app res dir> <target dir>

- each AAR's classes.jar (and its libs/*.jar) goes into <target>/classes;
- each AAR's res/ is copied to <target>/aar-res/<name>, changed so that aapt v1 reads it;
- aapt writes R.java for the app and every library package into <target>/r-src and the resource
  package into <target>/res.ap_;
- <target>/classes/com/android/tools/test_config.properties tells Robolectric where they are.
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"


def fix_values(text, macros):
    for name, value in macros.items():
        text = text.replace("@macro/" + name, value)
    text = re.sub(r"\s*<macro name=\"[^\"]*\">[^<]*</macro>", "", text)
    text = re.sub(r"<id name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<id name=(\"[^\"]*\")\s*>\s*</id>", r'<item type="id" name=\1/>', text)
    text = re.sub(r"<dimen name=(\"[^\"]*\")>([^<]*%)</dimen>",
                  r'<item name=\1 type="dimen" format="fraction">\2</item>', text)
    text = re.sub(r"<attr\b[^>]*name=\"android:[^>]*", lambda a: re.sub(r"\s+format=\"[^\"]*\"", "", a.group(0)), text)
    text = re.sub(r"\s*<attr name=\"android:lStar\"\s*/>", "", text)

    def dedupe(block):
        seen = set()

        def keep(attr):
            name = re.search(r"name=\"([^\"]*)\"", attr.group(1)).group(1)
            if name in seen:
                return ""
            seen.add(name)
            return attr.group(0)
        return re.sub(r"<attr\b([^>]*?)(?:/>|>.*?</attr>)", keep, block.group(0), flags=re.S)
    return re.sub(r"<declare-styleable.*?</declare-styleable>", dedupe, text, flags=re.S)


def fix_res(res, macros):
    for folder in os.listdir(res):
        version = re.search(r"-v(\d+)(-|$)", folder)
        if version and int(version.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, folder))
            continue
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith(".xml"):
                continue
            with open(path, encoding="utf-8") as f:
                text = f.read()
            if folder.startswith("values"):
                text = fix_values(text, macros)
            else:
                for macro, value in macros.items():
                    text = text.replace("@macro/" + macro, value)
                text = re.sub(r"\s*android:lStar=\"[^\"]*\"", "", text)
                if folder.startswith("layout"):
                    text = text.replace("\"@id/", "\"@+id/")
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)


def unpack(aar, classes, res_root):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        package = re.search(r"package=\"([^\"]+)\"", z.read("AndroidManifest.xml").decode()).group(1)
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(z.read(entry))) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if n.endswith(".class")])
        entries = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not entries:
            return package, None
        res = os.path.join(res_root, name)
        for entry in entries:
            path = os.path.join(res, entry[4:])
            os.makedirs(os.path.dirname(path), exist_ok=True)
            with open(path, "wb") as f:
                f.write(z.read(entry))
    macros = {}
    for folder in os.listdir(res):
        if folder.startswith("values"):
            for file in os.listdir(os.path.join(res, folder)):
                with open(os.path.join(res, folder, file), encoding="utf-8") as f:
                    macros.update(re.findall(r"<macro name=\"([^\"]*)\">([^<]*)</macro>", f.read()))
    fix_res(res, macros)
    return package, res


def stamp(*paths):
    digest = hashlib.sha256()
    for top in paths:
        for folder, _, files in sorted(os.walk(top)) if os.path.isdir(top) else [("", [], [top])]:
            for file in sorted(files):
                path = os.path.join(folder, file)
                digest.update(path.encode())
                with open(path, "rb") as f:
                    digest.update(f.read())
    return digest.hexdigest()


def main(aars, manifest, app_res, target):
    done = os.path.join(target, "prepare.stamp")
    inputs = stamp(__file__, aars, manifest, app_res)
    if os.path.exists(done) and open(done).read() == inputs:
        return
    classes = os.path.join(target, "classes")
    res_root = os.path.join(target, "aar-res")
    r_src = os.path.join(target, "r-src")
    for folder in (res_root, r_src):
        shutil.rmtree(folder, ignore_errors=True)
        os.makedirs(folder)
    packages, res_dirs = [], []
    for aar in sorted(os.listdir(aars)):
        if aar.endswith(".aar"):
            package, res = unpack(os.path.join(aars, aar), classes, res_root)
            packages.append(package)
            if res:
                res_dirs.append(res)
    apk = os.path.abspath(os.path.join(target, "res.ap_"))
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
    if os.path.isdir(app_res):
        command += ["-S", app_res]
    for res in res_dirs:
        command += ["-S", res]
    command += ["-I", FRAMEWORK, "-J", r_src, "-F", apk, "--extra-packages", ":".join(packages)]
    subprocess.run(command, check=True)
    # androidx.core reads this index, which the step above took out with the lStar attribute.
    for folder, _, files in os.walk(r_src):
        for file in files:
            path = os.path.join(folder, file)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            text = re.sub(r"(\n(\s*)public static (final )?int ColorStateListItem_lStar\s*=\s*(\d+);)",
                          r"\1\n\2public static \3int ColorStateListItem_android_lStar=\4;", text)
            with open(path, "w", encoding="utf-8") as f:
                f.write(text)
    config = os.path.join(classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    package = re.search(r"package=\"([^\"]+)\"", open(manifest, encoding="utf-8").read()).group(1)
    with open(os.path.join(config, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=%s\n"
                % (apk, os.path.abspath(manifest), package))
    with open(done, "w") as f:
        f.write(inputs)


if __name__ == "__main__":
    main(*sys.argv[1:5])
