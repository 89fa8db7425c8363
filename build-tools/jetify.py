#!/usr/bin/env python3
"""Build step: rewrites the android.support names that three served libraries still use (arouter-api,
arouter-compiler, sothree slidinguppanel) to their AndroidX names, in the class files of the given jars,
as Android's Jetifier does. Usage: jetify.py JAR..."""
import struct, sys, zipfile, shutil

MAP = [
    ("android/support/v4/app/DialogFragment", "androidx/fragment/app/DialogFragment"),
    ("android/support/v4/app/Fragment", "androidx/fragment/app/Fragment"),
    ("android/support/v4/app/ActivityCompat", "androidx/core/app/ActivityCompat"),
    ("android/support/v4/app/ActivityOptionsCompat", "androidx/core/app/ActivityOptionsCompat"),
    ("android/support/v4/view/accessibility/", "androidx/core/view/accessibility/"),
    ("android/support/v4/view/", "androidx/core/view/"),
    ("android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"),
    ("android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"),
    ("android/support/annotation/", "androidx/annotation/"),
]
MAP += [(a.replace("/", "."), b.replace("/", ".")) for a, b in MAP]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rewrite(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, pos, i = [data[:10]], 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            n = struct.unpack(">H", data[pos + 1:pos + 3])[0]
            s = data[pos + 3:pos + 3 + n]
            for a, b in MAP:
                s = s.replace(a.encode(), b.encode())
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            pos += 3 + n
        else:
            out.append(data[pos:pos + 1 + SIZES[tag]])
            pos += 1 + SIZES[tag]
        i += 2 if tag in (5, 6) else 1
    out.append(data[pos:])
    return b"".join(out)


for jar in sys.argv[1:]:
    tmp = jar + ".tmp"
    with zipfile.ZipFile(jar) as zin, zipfile.ZipFile(tmp, "w", zipfile.ZIP_DEFLATED) as zout:
        for item in zin.infolist():
            data = zin.read(item.filename)
            if item.filename.endswith(".class"):
                data = rewrite(data)
            zout.writestr(item, data)
    shutil.move(tmp, jar)
