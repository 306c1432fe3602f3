#!/usr/bin/env python3
"""Build helper for Debian's aapt2 (API 29).

clean RES_DIR FRAMEWORK_ATTRS DROPPED_OUT
    Makes a library's res readable by aapt2 10: drops -v30+ folders, expands <macro>,
    drops android: attributes that framework-res does not define (recording the
    styleable ones in DROPPED_OUT as "styleable attr" lines).
patch-r R_DIR DROPPED ANDROID_ALL_JAR IDS_CACHE
    Puts each dropped styleable attribute back into the generated R.styleable arrays
    with its real id from android-all, keeping the arrays sorted and their indices right.
"""
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET

ANDROID_NS = "http://schemas.android.com/apk/res/android"


def clean(res, attrs_file, dropped_out):
    known = set(open(attrs_file).read().split())
    for d in list(os.listdir(res)):
        m = re.search(r"-v(\d+)(-|$)", d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    macros = {}
    for d in os.listdir(res):
        if not d.startswith("values"):
            continue
        for f in os.listdir(os.path.join(res, d)):
            text = open(os.path.join(res, d, f), encoding="utf-8").read()
            for name, body in re.findall(r'<macro name="([^"]+)">(.*?)</macro>', text, re.S):
                macros[name] = body.strip()
    dropped = set()
    for d in os.listdir(res):
        for f in os.listdir(os.path.join(res, d)):
            if not f.endswith(".xml"):
                continue
            path = os.path.join(res, d, f)
            text = open(path, encoding="utf-8").read()
            orig = text
            text = re.sub(r'\s*<macro name="[^"]+">.*?</macro>', "", text, flags=re.S)
            for _ in range(3):
                text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
            if d.startswith("values"):
                def styleable(m):
                    body = m.group(2)
                    def attr(a):
                        if a.group(1) in known:
                            return a.group(0)
                        dropped.add((m.group(1), a.group(1)))
                        return ""
                    body = re.sub(r'\s*<attr name="android:([A-Za-z0-9_]+)"\s*/>', attr, body)
                    return m.group(0)[: m.start(2) - m.start(0)] + body + "</declare-styleable>"
                text = re.sub(r'<declare-styleable name="([^"]+)"[^>]*>(.*?)</declare-styleable>', styleable, text, flags=re.S)
                text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>',
                              lambda a: a.group(0) if a.group(1) in known else "", text, flags=re.S)
                text = re.sub(r'\s*<item name="android:([A-Za-z0-9_]+)"[^>]*/>',
                              lambda a: a.group(0) if a.group(1) in known else "", text)
            else:
                text = re.sub(r'\s+android:([A-Za-z0-9_]+)="[^"]*"',
                              lambda a: a.group(0) if a.group(1) in known else "", text)
            if text != orig:
                open(path, "w", encoding="utf-8").write(text)
    with open(dropped_out, "a") as out:
        for s, a in sorted(dropped):
            out.write(f"{s} {a}\n")


def android_ids(jar, cache):
    if not os.path.exists(cache):
        out = subprocess.run(["javap", "-classpath", jar, "-constants", "android.R$attr"],
                             capture_output=True, text=True, check=True).stdout
        with open(cache, "w") as f:
            for name, value in re.findall(r"int (\w+) = (-?\d+);", out):
                f.write(f"{name} {value}\n")
    return dict(l.split() for l in open(cache))


def patch_r(rdir, dropped_file, jar, cache):
    if not os.path.exists(dropped_file):
        return
    wanted = {}
    for line in open(dropped_file):
        s, a = line.split()
        wanted.setdefault(s, set()).add(a)
    ids = android_ids(jar, cache)
    for root, _, files in os.walk(rdir):
        for f in files:
            if f != "R.java":
                continue
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            for s, attrs in wanted.items():
                arr = re.search(r"(public static (?:final )?int\[\] " + re.escape(s) + r"=\{)([^}]*)(\};)", text)
                if not arr:
                    continue
                values = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", arr.group(2))]
                field_re = r"public static (?:final )?int " + re.escape(s) + r"_(\w+)=(\d+);"
                fields = {int(i): n for n, i in re.findall(field_re, text)}
                entries = [(values[i], fields.get(i)) for i in range(len(values))]
                have = {n for _, n in entries}
                for a in attrs:
                    if "android_" + a not in have and a in ids:
                        entries.append((int(ids[a]) & 0xFFFFFFFF, "android_" + a))
                entries.sort(key=lambda e: e[0])
                body = ", ".join("0x%08x" % v for v, _ in entries)
                text = text[: arr.start(2)] + " " + body + " " + text[arr.end(2):]
                final = "final " if "public static final int " + s + "_" in text else ""
                text = re.sub(r"\s*public static (?:final )?int " + re.escape(s) + r"_(\w+)=(\d+);", "", text)
                decl = "".join(f"\n    public static {final}int {s}_{n}={i};" for i, (_, n) in enumerate(entries) if n)
                m = re.search(r"public static (?:final )?int\[\] " + re.escape(s) + r"=\{[^}]*\};", text)
                text = text[: m.end()] + decl + text[m.end():]
            open(path, "w", encoding="utf-8").write(text)


if __name__ == "__main__":
    cmd = sys.argv[1]
    if cmd == "clean":
        clean(*sys.argv[2:5])
    elif cmd == "patch-r":
        patch_r(*sys.argv[2:6])
